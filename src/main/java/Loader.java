/*
 * The info screen of the About row: setText shows one line for each part of the text between
 * '\r' characters, and Back shows the game canvas again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class Loader extends Form implements CommandListener {

	private CatchTheBabes game;

	public Loader(CatchTheBabes game) {
		super("About");
		this.game = game;
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}

	public void setText(String text) {
		deleteAll();
		int start = 0;
		int end;
		while ((end = text.indexOf('\r', start)) >= 0) {
			append(new StringItem(null, text.substring(start, end) + "\n"));
			start = end + 1;
		}
		append(new StringItem(null, text.substring(start)));
	}

	public void commandAction(Command command, Displayable displayable) {
		game.startGame();
	}
}
