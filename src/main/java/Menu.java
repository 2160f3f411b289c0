/* The menu's entries under the name the pause keys read. */
public class Menu {
	public static final String[] ITEMS = MenuText.items;
}
