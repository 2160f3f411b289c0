import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** The name entry after a result, and the high-score table per mode. */
public class ScoresTest {

	private static final String DEFAULT = "Player*0:120000";

	/**
	 * Reads the high-score store, or first writes it when rows are given (row i is record id i + 1).
	 * The host's store is one shared object that any close shuts, so this runs between its paints.
	 */
	private static String[] records(final String[] seed) throws Exception {
		final Object[] result = new Object[1];
		Phone.onHost(new Runnable() {
			public void run() {
				try {
					RecordStore store = RecordStore.openRecordStore(Constants.recordStoreName, true);
					for (int id = 1; seed != null && id <= seed.length; id++) {
						byte[] b = seed[id - 1].getBytes();
						if (id <= store.getNumRecords()) {
							store.setRecord(id, b, 0, b.length);
						} else {
							store.addRecord(b, 0, b.length);
						}
					}
					String[] rows = new String[store.getNumRecords()];
					for (int id = 1; id <= rows.length; id++) {
						rows[id - 1] = new String(store.getRecord(id));
					}
					store.closeRecordStore();
					result[0] = rows;
				} catch (Exception e) {
					result[0] = e;
				}
			}
		});
		if (result[0] instanceof Exception) {
			throw (Exception) result[0];
		}
		return (String[]) result[0];
	}

	private static boolean waitForForm(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!(Phone.current() instanceof Form) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return Phone.current() instanceof Form;
	}

	/** Types the name into the form's field and fires its Menu command as the host does. */
	private static void enterName(final PuzzleCanvas canvas, String name) throws Exception {
		final Form form = (Form) Phone.current();
		((TextField) form.get(0)).setString(name);
		final Command menu = (Command) Phone.field(canvas, "menuCommand");
		Phone.onHost(new Runnable() {
			public void run() {
				canvas.commandAction(menu, form);
			}
		});
		for (int i = 0; i < 100 && Phone.current() != canvas; i++) {
			Thread.sleep(20);
		}
		assertTrue("back on the canvas", Phone.current() == canvas);
	}

	private static void waitIdle(PuzzleCanvas canvas) throws InterruptedException {
		for (int i = 0; i < 60 && (canvas.playerStep != 0 || canvas.chaserStep != 0
				|| canvas.chaserSecondStep != 0); i++) {
			Thread.sleep(50);
		}
	}

	/** Plays level 1 of mode 1 from the menu, walking at the chaser (or waiting, 5) until caught. */
	private static void loseByPlay(PuzzleCanvas canvas, int levelIndex) throws Exception {
		Phone.press(canvas, -5);
		assertEquals(3, canvas.screenState);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		canvas.levelIndex = (byte) levelIndex;
		int tries = 0;
		for (int i = 0; i < 60 && canvas.screenState == 4; i++) {
			waitIdle(canvas);
			int before = canvas.playerRow * 10 + canvas.playerCol;
			if (before == canvas.chaserRow * 10 + canvas.chaserCol) {
				Thread.sleep(100);
				continue;
			}
			int col = canvas.chaserRow > canvas.playerRow ? 56 : 50;
			int row = canvas.chaserCol > canvas.playerCol ? 54 : 52;
			int[] keys = canvas.chaserRow == canvas.playerRow ? new int[] { row, col, 106 - col, 106 - row, 53 }
					: new int[] { col, row, 106 - row, 106 - col, 53 };
			Phone.press(canvas, keys[tries % keys.length]);
			Thread.sleep(100);
			waitIdle(canvas);
			tries = canvas.playerRow * 10 + canvas.playerCol == before ? tries + 1 : 0;
		}
		assertTrue("lose screen", Phone.waitForState(canvas, 15, 5000));
	}

	@Test
	public void aQualifyingLossAsksTheNameStoresItAndShowsTheMenu() throws Exception {
		long started = System.currentTimeMillis();
		PuzzleCanvas canvas = Phone.menu();
		loseByPlay(canvas, 2);
		Phone.press(canvas, -7);
		assertTrue("name form", waitForForm(3000));
		Form form = (Form) Phone.current();
		assertEquals("High Score", form.getTitle());
		TextField name = (TextField) form.get(0);
		assertEquals(Texts.nameLabel, name.getLabel());
		assertEquals(Texts.defaultName, name.getString());
		assertEquals(6, name.getMaxSize());

		enterName(canvas, "  ");
		assertEquals(2, canvas.screenState);
		String[] rows = records(null);
		assertEquals(9, rows.length);
		assertTrue(rows[0], rows[0].matches("Player\\*2:\\d+"));
		long seconds = Long.parseLong(rows[0].substring(rows[0].indexOf(':') + 1));
		assertTrue("time in seconds", seconds <= (System.currentTimeMillis() - started) / 1000);
		for (int i = 1; i < 9; i++) {
			assertEquals(DEFAULT, rows[i]);
		}
	}

	/** Seeds the table, opens it from menu row 3 and checks the drawn rows, the reset and back. */
	@Test
	public void theTableShowsTheModeRowsAndTheLeftSoftKeyResetsThem() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		String[] seeded = { "Bob*7:3725", "Player*3:100", "Player*3:200", "Player*3:300",
				"Ann*4:50", "Ann*4:60", "Ann*4:70", "Ann*4:80", "Ann*4:90" };
		records(seeded);
		Phone.press(canvas, -2);
		Phone.press(canvas, -2);
		assertEquals(3, canvas.menuRow);
		Phone.press(canvas, -5);
		assertEquals(3, canvas.screenState);
		Phone.press(canvas, -5);
		assertEquals(9, canvas.screenState);

		// Rows are 80 px apart from y 237; names start at x 50 in 8 px glyphs: "Bob" ends at 74,
		// "Player" at 98.
		Image image = Phone.frame(canvas);
		int background = Phone.pixel(image, 30, 239);
		assertNotEquals(background, Phone.pixel(image, 52, 239));
		assertEquals(background, Phone.pixel(image, 90, 239));
		for (int row = 1; row < 4; row++) {
			assertNotEquals(background, Phone.pixel(image, 90, 239 + 80 * row));
		}
		assertEquals(background, Phone.pixel(image, 52, 239 + 80 * 4));

		Phone.press(canvas, -6);
		String[] rows = records(null);
		for (int i = 0; i < 9; i++) {
			assertEquals(i < 4 ? DEFAULT : seeded[i], rows[i]);
		}
		image = Phone.frame(canvas);
		assertNotEquals(background, Phone.pixel(image, 90, 239));

		Phone.press(canvas, -7);
		assertEquals(2, canvas.screenState);
	}

	/** Starts a game of mode 1 from the menu, ends it on the lose screen with the given result
	 * and leaves that screen by the back key; tells whether the name was asked. */
	private static boolean result(final PuzzleCanvas canvas, final int levelIndex, final long seconds) throws Exception {
		Phone.press(canvas, -5);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		final Field elapsed = PuzzleCanvas.class.getDeclaredField("elapsedSeconds");
		elapsed.setAccessible(true);
		Phone.onHost(new Runnable() {
			public void run() {
				try {
					elapsed.setLong(canvas, seconds);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
				canvas.levelIndex = (byte) levelIndex;
				canvas.resultShown = true;
				canvas.screenState = 15;
			}
		});
		Phone.press(canvas, -7);
		long end = System.currentTimeMillis() + 3000;
		while (!canvas.resultShown && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// The reset to the menu runs in the host's paint; its display change is done after it.
		Phone.onHost(new Runnable() {
			public void run() {
			}
		});
		boolean asked = Phone.current() instanceof Form;
		assertTrue(asked || canvas.screenState == 2 && Phone.current() == canvas);
		return asked;
	}

	@Test
	public void aResultQualifiesAgainstTheLastRowAndTakesItsPlaceInOrder() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		records(new String[] { "A*3:100", "B*3:200", "C*3:300", "D*3:400",
				DEFAULT, DEFAULT, DEFAULT, DEFAULT, DEFAULT });
		assertFalse("level 0 never qualifies", result(canvas, 0, 5));
		assertFalse("same level, slower than the last row", result(canvas, 3, 500));
		assertFalse("lower level", result(canvas, 2, 1));
		assertTrue("same level, faster than the last row", result(canvas, 3, 350));
		enterName(canvas, "C*y:"); // a name may hold the separators
		assertTrue(result(canvas, 4, 999));
		// The form's field holds at most 6 characters; the save itself also cuts longer names.
		java.lang.reflect.Method save = PuzzleCanvas.class.getDeclaredMethod("saveHighScore", String.class);
		save.setAccessible(true);
		assertEquals(Boolean.TRUE, save.invoke(canvas, "Dianne7"));
		String[] rows = records(null);
		assertEquals("Dianne*4:999", rows[0]);
		assertEquals("A*3:100", rows[1]);
		assertEquals("B*3:200", rows[2]);
		assertEquals("C*3:300", rows[3]);
		for (int i = 4; i < 9; i++) {
			assertEquals(DEFAULT, rows[i]);
		}
	}

	/** A win in mode 2 is stored in the mode's own rows; the mode-2 table resets only those. */
	@Test
	public void eachModeKeepsItsOwnRecordRange() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		records(new String[] { "Bob*7:3725", "Bob*6:1", "Bob*5:1", "Bob*4:1",
				DEFAULT, DEFAULT, DEFAULT, DEFAULT, DEFAULT });
		Phone.press(canvas, -5);
		Phone.press(canvas, -2);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		Phone.onHost(new Runnable() {
			public void run() {
				canvas.levelIndex = 25;
				canvas.bannerShown = false;
				canvas.resultShown = true;
				canvas.screenState = 12;
			}
		});
		Phone.press(canvas, -7);
		assertTrue("name form after the win", waitForForm(3000));
		enterName(canvas, "Alexan");
		assertEquals(2, canvas.screenState);
		String[] rows = records(null);
		assertEquals("Bob*7:3725", rows[0]);
		assertEquals("Bob*4:1", rows[3]);
		assertTrue(rows[4], rows[4].matches("Alexan\\*25:\\d+"));
		for (int i = 5; i < 9; i++) {
			assertEquals(DEFAULT, rows[i]);
		}

		Phone.press(canvas, -2);
		Phone.press(canvas, -2);
		Phone.press(canvas, -5);
		Phone.press(canvas, -2);
		Phone.press(canvas, -5);
		assertEquals(9, canvas.screenState);
		Phone.press(canvas, -6);
		rows = records(null);
		assertEquals("Bob*4:1", rows[3]);
		assertEquals(DEFAULT, rows[4]);
	}
}
