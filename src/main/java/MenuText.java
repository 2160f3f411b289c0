/* The main and pause menu's entries, rows 0 to 6; the canvas draws them from its menu art. */
public class MenuText {
	public static final String[] items = { "Continue", "New Game", "Settings", "High Scores", "Help", "About", "Exit" };
}
