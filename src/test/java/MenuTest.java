/*
 * Drives the main menu and its settings, help, about and exit screens through keyPressed and
 * pointerReleased, as keys and taps would. It checks screenState, menuRow and the colours of
 * frames painted off-screen. Two record stores matter: any record in "Digeebird" makes the
 * continue row reachable, and record 1 of "DigeebirdDK" holds the sound choice as a boolean. Each
 * test starts from menu(), which waits until the menu art is loaded, so the colours it samples
 * come from that art.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Main menu, settings, help, about and exit, driven by keys and taps as a player does. */
public class MenuTest {

	// Flat colours of the placeholder art: storyBg.jpg, a menu row, a highlighted row, help pages 1 and 2.
	static final int BACKGROUND = 0x463C32, ROW = 0x465A82, HIGHLIGHT = 0xAA8246;
	static final int PAGE1 = 0x827D64, PAGE2 = 0x737D82;
	/**
	 * Column at which every row colour is sampled.
	 */
	static final int X = 185;

	/** Middle of menu row n: rows start at y 151 and are 33 high. */
	static int rowY(int n) {
		// For example, row 0 gives 151 + 16 = 167, and row 4 gives 167 + 132 = 299.
		return 167 + 33 * n;
	}

	static int rowColour(PuzzleCanvas canvas, int n) {
		// Paints on the calling thread through Phone.paint, not on the host's event thread.
		return Phone.pixel(Phone.paint(canvas), X, rowY(n));
	}

	/**
	 * Phone.menu returns as soon as the splash frame sets state 2, before that frame has reloaded the
	 * menu art; a call queued on the display runs after it.
	 */
	static PuzzleCanvas menu() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		CountDownLatch painted = new CountDownLatch(1);
		// The latch counts down only once the display has run this call, and the await fails the
		// test after two seconds.
		Display.getDisplay(Phone.midlet).callSerially(painted::countDown);
		assertTrue(painted.await(2, TimeUnit.SECONDS));
		return canvas;
	}

	/**
	 * Reads a declared field, private ones too; for a static field the owner is null.
	 */
	static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static boolean storedSound() throws Exception {
		// Opens the store without creating it, so the test fails when no choice was ever stored.
		RecordStore store = RecordStore.openRecordStore("DigeebirdDK", false);
		try {
			assertEquals(1, store.getNumRecords());
			return new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readBoolean();
		} finally {
			// Closed in finally even if the assertion fails, so the store is not left open.
			store.closeRecordStore();
		}
	}

	static boolean introPlaying(PuzzleCanvas canvas) throws Exception {
		Player player = (Player) field(canvas, PuzzleCanvas.class, "player");
		// No player at all counts as not playing.
		return player != null && player.getState() == Player.STARTED;
	}

	static void waitForCurrent(Displayable displayable) throws InterruptedException {
		// Polls up to 50 times at 20 ms, about one second, before the assertion.
		for (int i = 0; i < 50 && Phone.current() != displayable; i++) {
			Thread.sleep(20);
		}
		assertSame(displayable, Phone.current());
	}

	@Test
	public void menuWrapsAndReachesTheContinueRowOnlyWithASave() throws Exception {
		PuzzleCanvas canvas = menu();
		assertEquals(1, canvas.menuRow);
		// Key -1 moves up a row and -2 moves down.
		canvas.keyPressed(-1);
		assertEquals("up from row 1 skips the continue row", 6, canvas.menuRow);
		canvas.keyPressed(-2);
		assertEquals("down from row 6 wraps past the continue row", 1, canvas.menuRow);
		assertEquals("no save: no continue row", BACKGROUND, rowColour(canvas, 0));

		// A one-byte record in the marker store is enough to make row 0 reachable.
		RecordStore save = RecordStore.openRecordStore("Digeebird", true);
		int id = save.addRecord(new byte[1], 0, 1);
		try {
			canvas.keyPressed(-1);
			assertEquals(0, canvas.menuRow);
			assertEquals(HIGHLIGHT, rowColour(canvas, 0));
			assertEquals(ROW, rowColour(canvas, 1));
			canvas.keyPressed(-1);
			assertEquals(6, canvas.menuRow);
			canvas.keyPressed(-2);
			assertEquals("with a save down from row 6 wraps to row 0", 0, canvas.menuRow);
		} finally {
			// Removing the record afterwards leaves no save behind.
			save.deleteRecord(id);
			save.closeRecordStore();
		}
	}

	@Test
	public void tapsOnRowsAndSoftKeysActLikeTheKeys() throws Exception {
		PuzzleCanvas canvas = menu();
		canvas.pointerReleased(X, rowY(2));
		assertEquals("settings row", 5, canvas.screenState);
		// The tap at the bottom right corner acts as the back soft key.
		canvas.pointerReleased(330, 600);
		assertEquals("back soft key: the main menu, as key -7 gives", 2, canvas.screenState);
		canvas.keyPressed(-1);
		canvas.keyPressed(-1);
		assertEquals("still no continue row without a save", 6, canvas.menuRow);
		// Without a save, a tap on row 0 leaves the canvas on the main menu (state 2).
		canvas.pointerReleased(X, rowY(0));
		assertEquals(2, canvas.screenState);
		canvas.keyPressed(-1);
		canvas.keyPressed(-1);
		// The tap at the bottom left corner acts as the select soft key; two presses up from row 6
		// reach row 4, Help.
		canvas.pointerReleased(30, 600);
		assertEquals("select soft key acts on the highlighted row 4", 6, canvas.screenState);
	}

	@Test
	public void soundOffIsStoredAndReadByTheNextCanvas() throws Exception {
		PuzzleCanvas canvas = menu();
		CatchTheBabes midlet = (CatchTheBabes) Phone.midlet;
		// Down from row 1 reaches row 2, Settings, and -5 selects it.
		canvas.keyPressed(-2);
		canvas.keyPressed(-5);
		assertEquals(5, canvas.screenState);
		// On the settings screen, row 4 is sound on and row 5 is sound off.
		assertEquals("sound on is highlighted", HIGHLIGHT, rowColour(canvas, 4));

		canvas.keyPressed(-2);
		assertEquals(ROW, rowColour(canvas, 4));
		assertEquals(HIGHLIGHT, rowColour(canvas, 5));
		assertFalse(introPlaying(canvas));
		assertFalse(storedSound());
		// A new canvas reads the stored choice when it is built, without any menu action.
		PuzzleCanvas next = new PuzzleCanvas(midlet, midlet.infoScreen);
		assertEquals(Boolean.FALSE, field(next, PuzzleCanvas.class, "soundOn"));

		// A tap on a settings row acts at once, with no select needed.
		canvas.pointerReleased(X, rowY(4));
		assertTrue("a tap on sound on plays the intro", introPlaying(canvas));
		assertTrue("and stores the choice", storedSound());
		assertEquals(Boolean.TRUE, field(new PuzzleCanvas(midlet, midlet.infoScreen), PuzzleCanvas.class, "soundOn"));
		canvas.pointerReleased(X, rowY(5));
		assertFalse(introPlaying(canvas));
		assertFalse(storedSound());

		canvas.keyPressed(-7);
		assertEquals(2, canvas.screenState);
	}

	@Test
	public void helpFlipsItsTwoPagesAndBackReturnsToTheMenu() throws Exception {
		PuzzleCanvas canvas = menu();
		// Three presses down from row 1 reach row 4, Help.
		canvas.keyPressed(-2);
		canvas.keyPressed(-2);
		canvas.keyPressed(-2);
		canvas.keyPressed(-5);
		assertEquals(6, canvas.screenState);
		assertEquals(PAGE1, Phone.pixel(Phone.paint(canvas), 180, 300));
		// Down turns to page 2 and up turns back to page 1.
		canvas.keyPressed(-2);
		assertEquals(PAGE2, Phone.pixel(Phone.paint(canvas), 180, 300));
		canvas.keyPressed(-1);
		assertEquals(PAGE1, Phone.pixel(Phone.paint(canvas), 180, 300));
		canvas.keyPressed(-7);
		assertEquals(2, canvas.screenState);
		assertEquals(HIGHLIGHT, rowColour(canvas, 4));
	}

	@Test
	public void aboutShowsTheInfoLinesAndBackReturnsTheCanvas() throws Exception {
		PuzzleCanvas canvas = menu();
		Loader info = ((CatchTheBabes) Phone.midlet).infoScreen;
		// Two presses up from row 1 wrap past row 0 to row 6, then reach row 5, About.
		canvas.keyPressed(-1);
		canvas.keyPressed(-1);
		canvas.keyPressed(-5);
		waitForCurrent(info);
		String[] lines = { "Developed by:", "Example Studio", "Application Name:", "Catch The Babes", "Version:", "1.0" };
		assertEquals(lines.length, info.size());
		for (int i = 0; i < lines.length; i++) {
			assertEquals(lines[i], ((StringItem) info.get(i)).getText().trim());
		}

		// Displayable has no public getter for its commands, so the host's getCommands is called
		// by reflection.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Command back = (Command) ((Vector<?>) commands.invoke(info)).elementAt(0);
		assertEquals(Command.BACK, back.getCommandType());
		// Calls the listener as the host would when Back is chosen.
		info.commandAction(back, info);
		waitForCurrent(canvas);
		assertTrue("the canvas shows the menu again", Phone.waitForState(canvas, 2, 1000));
		// The About row stays highlighted after the return.
		assertEquals(HIGHLIGHT, rowColour(canvas, 5));
	}

	@Test
	public void exitByKeyAndByTapEndsTheMIDlet() throws Exception {
		// The host ends the JVM when a MIDlet started from the command line is destroyed.
		Field exit = org.microemu.app.Common.class.getDeclaredField("exitOnMIDletDestroy");
		exit.setAccessible(true);
		// The first pass exits by keys, going up from row 1 to row 6 and selecting; the second
		// pass taps row 6.
		for (int tap = 0; tap < 2; tap++) {
			PuzzleCanvas canvas = menu();
			MIDlet midlet = Phone.midlet;
			// Cleared after each start and before the exit, so destroying the MIDlet does not end
			// the test JVM.
			exit.setBoolean(field(null, org.microemu.app.Common.class, "instance"), false);
			if (tap == 1) {
				canvas.pointerReleased(X, rowY(6));
			} else {
				canvas.keyPressed(-1);
				canvas.keyPressed(-5);
			}
			// Exit must mark the MIDlet destroyed and stop the host from holding it as current.
			assertEquals(Boolean.TRUE, field(midlet, MIDlet.class, "destroyed"));
			assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		}
	}
}
