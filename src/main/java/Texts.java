/* Texts of the high-score name form. */
public class Texts {
	public static final String nameLabel = "Name";
	public static final String defaultName = "Player";
}
