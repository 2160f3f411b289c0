import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Test;

/** A new game in each mode, the level flow (lose, key and exit, next level, win) and the clock. */
public class LevelTest {

	/** Player start cell (row, column) of layouts 1 to 5: loadMode1Layout (mode 1), then loadMode2Layout (mode 2). */
	static final int[][][] START = { { { 4, 6 }, { 5, 3 }, { 5, 5 }, { 2, 3 }, { 6, 1 } },
			{ { 5, 2 }, { 4, 5 }, { 1, 1 }, { 3, 2 }, { 4, 3 } } };

	static Object saved;

	/** Scripts the game's random draws so generateUniqueCode draws these digits in turn. */
	static void draws(final int... digits) throws Exception {
		saved = Phone.declared("random").get(null);
		Phone.declared("random").set(null, new Random() {
			int i;

			public int nextInt() {
				return 2 * (digits[i++ % digits.length] - 1);
			}
		});
	}

	@After
	public void restore() throws Exception {
		if (saved != null) {
			Phone.declared("random").set(null, saved);
		}
	}

	static int colour(String resource) throws Exception {
		return Phone.pixel(Image.createImage(resource), 0, 0);
	}

	/** From the main menu: row 1 opens mode select; down picks mode 2, select starts level 1, or a tap on the mode's row. */
	static PuzzleCanvas newGame(final int mode, boolean tap) throws Exception {
		final PuzzleCanvas canvas = MenuTest.menu();
		Phone.press(canvas, -5);
		assertEquals(3, canvas.screenState);
		for (int m = 1; m < mode && !tap; m++) {
			Phone.press(canvas, -2);
		}
		int lit = tap ? 1 : mode;
		Image image = Phone.frame(canvas);
		assertEquals(MenuTest.HIGHLIGHT, Phone.pixel(image, MenuTest.X, MenuTest.rowY(1 + lit)));
		assertEquals(MenuTest.ROW, Phone.pixel(image, MenuTest.X, MenuTest.rowY(4 - lit)));
		if (tap) {
			Phone.onHost(new Runnable() {
				public void run() {
					canvas.pointerReleased(MenuTest.X, MenuTest.rowY(1 + mode));
				}
			});
		} else {
			Phone.press(canvas, -5);
		}
		assertEquals(4, canvas.screenState);
		return canvas;
	}

	/** Presses 2, 4, 6, 8 and 5 (u l r d w), each after the last move's walks end. */
	static void play(PuzzleCanvas canvas, String keys) throws Exception {
		for (char k : keys.toCharArray()) {
			Phone.press(canvas, "24685".charAt("ulrdw".indexOf(k)));
			for (int i = 0; i < 100 && canvas.screenState == 4 && (canvas.playerStep != 0
					|| canvas.chaserStep != 0 || canvas.chaserSecondStep != 0); i++) {
				Thread.sleep(20);
			}
		}
	}

	/** Mode 1 by keys, mode 2 by a tap on its row while mode 1 is lit; levels 1 and 2 come from the mode's table. */
	@Test
	public void aNewGameLoadsItsModesLayoutsByTheDigitsOfTheCode() throws Exception {
		for (int mode = 1; mode <= 2; mode++) {
			PuzzleCanvas canvas = newGame(mode, mode == 2);
			assertEquals(colour("/board1.jpg"), Phone.pixel((Image) Phone.declared("boardImage").get(null), 0, 0));
			assertEquals("gameplay music", Player.STARTED, ((Player) Phone.declared("player").get(canvas)).getState());
			String code = String.valueOf(canvas.layoutCodeAtLevel);
			assertEquals(code, "12345", new String(sorted(code)));
			for (int level = 0; level < 2; level++) {
				if (level > 0) {
					canvas.screenState = 14;
					Phone.press(canvas, -7);
				}
				assertEquals(level, canvas.levelIndex);
				int layout = canvas.layoutNumber;
				assertEquals(code.charAt(4 - level) - '0', layout);
				assertEquals(START[mode - 1][layout - 1][0], canvas.playerRow);
				assertEquals(START[mode - 1][layout - 1][1], canvas.playerCol);
			}
		}
	}

	static char[] sorted(String s) {
		char[] c = s.toCharArray();
		java.util.Arrays.sort(c);
		return c;
	}

	@Test
	public void aChaserOnThePlayerPlaysTheDeathAndShowsTheLoseScreen() throws Exception {
		draws(1, 2, 3, 4, 5);
		PuzzleCanvas canvas = newGame(1, false);
		assertEquals(1, canvas.layoutNumber);
		play(canvas, "www");
		assertEquals(4, canvas.screenState);
		play(canvas, "w");
		assertTrue("caught", canvas.caught);
		assertTrue("lose screen after the death", Phone.waitForState(canvas, 15, 3000));
		assertEquals(colour("/lose_image.png"), Phone.pixel(Phone.frame(canvas), 105, 205));
	}

	@Test
	public void theKeyOpensTheGateTheExitCompletesTheLevelAndBackLoadsTheNext() throws Exception {
		draws(3, 1, 2, 4, 5);
		PuzzleCanvas canvas = newGame(2, false);
		assertEquals(3, canvas.layoutNumber);
		play(canvas, "ddrruurrrdd");
		Phone.press(canvas, 48);
		assertFalse("undo leaves the gate shut", canvas.gateOpen);
		play(canvas, "d");
		assertFalse("gate shut", canvas.gateOpen);
		play(canvas, "d");
		assertTrue("the key opens the gate", canvas.gateOpen);
		// The way down to the exit passes the chaser: the player steps in beside the exit.
		Phone.onHost(new Runnable() {
			public void run() {
				canvas.playerRow = canvas.playerDrawnRow = 6;
				canvas.playerCol = canvas.playerDrawnCol = 2;
				canvas.chaserRow = canvas.chaserDrawnRow = 1;
				canvas.chaserCol = canvas.chaserDrawnCol = 1;
			}
		});
		play(canvas, "l");
		assertTrue("level complete", Phone.waitForState(canvas, 14, 3000));
		Image image = Phone.frame(canvas);
		int hole = colour("/hole.png");
		assertEquals("level 1: one cell of the stack", hole, Phone.pixel(image, 25, 430));
		assertEquals(colour("/levelcomplete.jpg"), Phone.pixel(image, 25, 350));

		Phone.press(canvas, -7);
		assertEquals(4, canvas.screenState);
		assertEquals(1, canvas.levelIndex);
		assertEquals("the code's second digit", 1, canvas.layoutNumber);
		assertEquals(START[1][0][0], canvas.playerRow);
		assertEquals(START[1][0][1], canvas.playerCol);
	}

	@Test
	public void theExitOfLevel25ShowsTheWinScreen() throws Exception {
		draws(1, 2, 3, 4, 5);
		PuzzleCanvas canvas = newGame(1, false);
		canvas.levelIndex = 24;
		play(canvas, "dluuuu");
		assertTrue("win screen", Phone.waitForState(canvas, 12, 3000));
		assertEquals(colour("/win_image.png"), Phone.pixel(Phone.frame(canvas), 105, 205));
	}

	@Test
	public void theClockShowsThePlayTimeAsHoursMinutesSeconds() throws Exception {
		draws(1, 2, 3, 4, 5);
		final PuzzleCanvas canvas = newGame(1, false);
		// A font whose glyph for character c is one flat colour, red = c.
		Image font = Image.createImage(64, 64);
		Graphics g = font.getGraphics();
		for (int c = 32; c < 96; c++) {
			g.setColor(c, 0, 0);
			g.fillRect((c - 32) % 8 * 8, (c - 32) / 8 * 8, 8, 8);
		}
		Object real = Phone.declared("fontImage").get(null);
		Phone.declared("fontImage").set(null, font);
		try {
			assertEquals("00:00:00", clock(canvas));
			Phone.declared("startTime").setLong(canvas, System.currentTimeMillis() - 3725000L);
			assertEquals("01:02:05", clock(canvas));
		} finally {
			Phone.declared("fontImage").set(null, real);
		}
	}

	/**
	 * The rule under the level flow: each group of five levels draws a new code, a permutation of
	 * 1 to 5, and level n of the group plays layout 5 * group + the code's n-th digit from the
	 * right, on the group's board; so 25 levels play the 25 layouts of the mode once each.
	 */
	@Test
	public void eachGroupOfFiveDrawsACodeThatPlaysItsFiveLayoutsOnceOnItsBoard() throws Exception {
		for (int mode = 1; mode <= 2; mode++) {
			PuzzleCanvas canvas = newGame(mode, false);
			boolean[] played = new boolean[26];
			String code = "";
			for (int level = 0; level < 25; level++) {
				if (level > 0) {
					canvas.screenState = 14;
					Phone.press(canvas, -7);
				}
				assertEquals(level, canvas.levelIndex);
				if (level % 5 == 0) {
					code = String.valueOf(canvas.layoutCodeAtLevel);
					assertEquals(code, "12345", new String(sorted(code)));
					assertEquals(colour("/board" + (level / 5 + 1) + ".jpg"),
							Phone.pixel((Image) Phone.declared("boardImage").get(null), 0, 0));
				}
				int layout = canvas.layoutNumber;
				assertEquals(level / 5 * 5 + code.charAt(4 - level % 5) - '0', layout);
				assertFalse("layout " + layout + " twice", played[layout]);
				played[layout] = true;
				assertTrue(canvas.playerRow >= 1 && canvas.playerRow <= 6 && canvas.playerCol >= 1 && canvas.playerCol <= 6);
			}
		}
	}

	/** Reads the eight glyphs paintTime draws at (40, 390). */
	static String clock(PuzzleCanvas canvas) throws Exception {
		Image image = Phone.frame(canvas);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			s.append((char) (Phone.pixel(image, 44 + 8 * i, 394) >> 16));
		}
		return s.toString();
	}
}
