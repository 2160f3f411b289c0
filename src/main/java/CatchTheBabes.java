/*
 * The MIDlet the phone starts: it builds the game canvas once, shows it (a resume keeps the screen
 * the display holds), and gives the canvas the display, the info screen of the About row, and the
 * ways to show the game again and to end.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CatchTheBabes extends MIDlet {

	public Display display;
	public Loader infoScreen;
	private PuzzleCanvas canvas;

	protected void startApp() {
		if (canvas == null) {
			display = Display.getDisplay(this);
			infoScreen = new Loader(this);
			canvas = new PuzzleCanvas(this, infoScreen);
			display.setCurrent(canvas);
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/** Shows the game canvas again. */
	public void startGame() {
		display.setCurrent(canvas);
	}

	public void exitGame() {
		destroyApp(true);
		notifyDestroyed();
	}
}
