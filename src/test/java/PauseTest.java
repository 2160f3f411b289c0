import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Pause and resume, save and continue, hidden and shown by the host. */
public class PauseTest {

	/** The clock as the next play frame shows it. */
	static long clock(PuzzleCanvas canvas) throws Exception {
		Phone.frame(canvas);
		return Phone.declared("elapsedSeconds").getLong(canvas);
	}

	/** Moves the clock's start back, as if that many seconds had passed. */
	static void passSeconds(final PuzzleCanvas canvas, final long seconds) throws Exception {
		final Field start = Phone.declared("startTime");
		Phone.onHost(new Runnable() {
			public void run() {
				try {
					start.setLong(canvas, start.getLong(canvas) - seconds * 1000L);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** Level, layout, player and chaser cells, and the walls. */
	static String board(PuzzleCanvas c) throws Exception {
		return c.levelIndex + "/" + c.layoutNumber + " " + c.playerRow + c.playerCol + " " + c.chaserRow + c.chaserCol + " "
				+ c.secondChaserRow + c.secondChaserCol + Arrays.deepToString((Object[]) Phone.declared("horizontalWalls").get(c))
				+ Arrays.deepToString((Object[]) Phone.declared("verticalWalls").get(c));
	}

	/** Mode select and the first mode from the menu; a key first clears a level message. */
	static void startPlay(PuzzleCanvas canvas) throws Exception {
		Phone.press(canvas, -5);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		if (canvas.bannerShown) {
			Phone.press(canvas, 53);
		}
	}

	@Test
	public void pauseThenRowZeroResumesTheSameBoardAndTheClockSkipsThePause() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		startPlay(canvas);
		passSeconds(canvas, 30);
		long before = clock(canvas);
		String board = board(canvas);
		Phone.press(canvas, -7);
		assertEquals(8, canvas.screenState);
		assertEquals(0, canvas.menuRow);
		assertNull("play art unloaded", Phone.declared("boardImage").get(null));
		assertNotNull("menu art loaded", Phone.declared("menuButtonsImage").get(null));
		passSeconds(canvas, 600);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		assertNotNull(Phone.declared("boardImage").get(null));
		assertEquals(board, board(canvas));
		long after = clock(canvas);
		assertTrue(before + " then " + after, after >= before && after < before + 5);
	}

	/** Deletes every record store, between the host's paints (an open store cannot be deleted). */
	static void deleteStores() throws Exception {
		Phone.onHost(new Runnable() {
			public void run() {
				String[] names = RecordStore.listRecordStores();
				for (int i = 0; names != null && i < names.length; i++) {
					try {
						RecordStore.openRecordStore(names[i], false).closeRecordStore();
						RecordStore.deleteRecordStore(names[i]);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		});
	}

	/** The marker store's record count, then records 1 to 8 of the saved game. */
	static String[] saved() throws Exception {
		final String[] rows = new String[9];
		Phone.onHost(new Runnable() {
			public void run() {
				try {
					rows[0] = "" + RecordStore.openRecordStore("Digeebird", true).getNumRecords();
					RecordStore store = RecordStore.openRecordStore("sudo434", true);
					for (int id = 1; id < rows.length; id++) {
						rows[id] = new String(store.getRecord(id));
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		return rows;
	}

	/** File record stores, kept by the host between two MIDlets as between two starts. */
	static PuzzleCanvas menuOnFile() throws Exception {
		PuzzleCanvas canvas = Phone.start("file");
		assertTrue(Phone.waitForState(canvas, 2, 8000));
		// The menu's first paint notes whether a save exists; the left soft key relies on it.
		Phone.frame(canvas);
		return canvas;
	}

	@Test
	public void aSavedGameContinuesInANewMIDletAtItsLevelAndCells() throws Exception {
		final PuzzleCanvas canvas = menuOnFile();
		deleteStores();
		try {
			// The menu as a first start shows it, with no save.
			Phone.frame(canvas);
			startPlay(canvas);
			// The level-complete screen of level 7 leads to level 8; its layout is digit 1 of the
			// group's code (board 6).
			Phone.onHost(new Runnable() {
				public void run() {
					canvas.levelIndex = 6;
					canvas.layoutCode = 34521;
					canvas.screenState = 14;
				}
			});
			Phone.press(canvas, -7);
			assertEquals(6, canvas.layoutNumber);
			Phone.press(canvas, 53);
			for (int i = 0; i < 60 && (canvas.playerStep != 0 || canvas.chaserStep != 0
					|| canvas.chaserSecondStep != 0); i++) {
				Thread.sleep(50);
			}
			assertEquals(4, canvas.screenState);
			passSeconds(canvas, 125);
			long clock = clock(canvas);
			String board = board(canvas);
			Phone.press(canvas, -6);
			assertArrayEquals(new String[] { "1", "8", "" + canvas.chaserRow, "" + canvas.chaserCol, "" + canvas.playerRow,
					"" + canvas.playerCol, "" + clock, "1", "34521" }, saved());

			PuzzleCanvas next = menuOnFile();
			assertFalse(next == canvas);
			Phone.press(next, -1);
			assertEquals("up from row 1 reaches the continue row", 0, next.menuRow);
			Phone.press(next, -5);
			assertEquals(4, next.screenState);
			assertEquals(board, board(next));
			assertEquals("the clock goes on from the saved time", clock, clock(next), 1);
			assertNotNull(Phone.declared("boardImage").get(null));
			// The continued game draws a new five-digit layout code at the next group of five.
			Phone.onHost(new Runnable() {
				public void run() {
					next.levelIndex = 9;
					next.screenState = 14;
				}
			});
			Phone.press(next, -7);
			assertEquals(10, next.levelIndex);
			assertTrue("code " + next.layoutCodeAtLevel, next.layoutCodeAtLevel > 10000);
		} finally {
			deleteStores();
		}
	}

	static boolean musicPlaying(PuzzleCanvas canvas) throws Exception {
		Player player = (Player) Phone.declared("player").get(canvas);
		return player != null && player.getState() == Player.STARTED;
	}

	/** Makes the displayable current as the host does for a call, and waits for it. */
	static void show(Displayable displayable) throws Exception {
		Display.getDisplay(Phone.midlet).setCurrent(displayable);
		for (int i = 0; i < 50 && Phone.current() != displayable; i++) {
			Thread.sleep(20);
		}
		assertSame(displayable, Phone.current());
		Phone.onHost(new Runnable() {
			public void run() {
			}
		});
	}

	/** True when the host paints the canvas: each frame steps the menu's girl animation. */
	static boolean painting(PuzzleCanvas canvas) throws InterruptedException {
		int frame = canvas.frameCounter * 10 + canvas.babeFrame;
		for (int i = 0; i < 40 && frame == canvas.frameCounter * 10 + canvas.babeFrame; i++) {
			Thread.sleep(20);
		}
		return frame != canvas.frameCounter * 10 + canvas.babeFrame;
	}

	@Test
	public void hiddenInPlayGoesToTheMenuAndStopsMusicShownPaintsPlaysAndResumes() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		startPlay(canvas);
		assertTrue(musicPlaying(canvas));
		long before = clock(canvas);
		show(new Form("Call"));
		passSeconds(canvas, 600);
		assertEquals(8, canvas.screenState);
		assertEquals(0, canvas.menuRow);
		assertFalse(musicPlaying(canvas));
		assertFalse("a hidden canvas is not painted", painting(canvas));
		show(canvas);
		assertTrue(canvas.thread.isAlive());
		assertTrue(painting(canvas));
		assertTrue(musicPlaying(canvas));
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		assertTrue("the hidden time is left out", clock(canvas) < before + 5);
	}
}
