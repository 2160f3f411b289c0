/* Names shared by the game's record stores. */
public class Constants {
	/** The high-score store; the saved game and the sound setting have stores of their own. */
	public static final String recordStoreName = "DigeebirdScores";
}
