import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Moves, walls, the chasers' answers and undo in play, by keys and taps. */
public class PlayTest {

	/** Flat colour of the placeholder girl-steps.png, the player's sprite. */
	static final int PLAYER = 0x825082;

	/** From the main menu: new game (row 1), mode 1. */
	static PuzzleCanvas play() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		Phone.press(canvas, -5);
		assertEquals(3, canvas.screenState);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		return canvas;
	}

	/**
	 * Goes on to mode-1 layout n (1..25) the way the level-complete screen does: its back key takes
	 * the next level, whose layout is the level's group base plus the code's lowest digit.
	 */
	static void layout(final PuzzleCanvas canvas, final int n) throws Exception {
		Phone.onHost(new Runnable() {
			public void run() {
				canvas.levelIndex = (byte) ((n - 1) / 5 * 5);
				canvas.layoutCode = n - canvas.levelIndex;
				canvas.screenState = 14;
			}
		});
		Phone.press(canvas, -7);
		assertEquals(4, canvas.screenState);
		assertEquals(n, canvas.layoutNumber);
		if (canvas.bannerShown) {
			Phone.press(canvas, 35); // the key that closes the layout's banner
		}
	}

	/** Waits until the player's and both chasers' walks are drawn to their end. */
	static void idle(PuzzleCanvas c) throws InterruptedException {
		for (int i = 0; i < 150 && (c.playerStep != 0 || c.chaserStep != 0 || c.chaserSecondStep != 0
				|| c.secondChaser && (c.secondChaserStep != 0 || c.secondChaserSecondStep != 0)); i++) {
			Thread.sleep(20);
		}
	}

	/** Player, first and second chaser as row,col. */
	static String cells(PuzzleCanvas c) {
		return "P" + c.playerRow + "," + c.playerCol + " C" + c.chaserRow + "," + c.chaserCol + " C" + c.secondChaserRow + "," + c.secondChaserCol;
	}

	/** The same as drawn (the cells a walk has reached). */
	static String drawn(PuzzleCanvas c) {
		return "P" + c.playerDrawnRow + "," + c.playerDrawnCol + " C" + c.chaserDrawnRow + "," + c.chaserDrawnCol + " C" + c.secondChaserDrawnRow + "," + c.secondChaserDrawnCol;
	}

	static void tap(final PuzzleCanvas canvas, final int x, final int y) throws InterruptedException {
		Phone.onHost(new Runnable() {
			public void run() {
				canvas.pointerReleased(x, y);
			}
		});
	}

	/** Layout 22: up (2); each chaser takes up to two steps toward the player, the second's row step is walled. */
	@Test
	public void aMoveIsAnsweredByBothChasers() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 22);
		assertEquals("P4,6 C1,3 C2,5", cells(canvas));
		Phone.press(canvas, 50);
		assertEquals("P3,6 C1,5 C2,6", cells(canvas));
		idle(canvas);
		assertEquals("P3,6 C1,5 C2,6", drawn(canvas));
		assertFalse(canvas.caught);
	}

	/** Layout 1 starts at row 4, column 6: right is the edge, left and up are walls; down is open. */
	@Test
	public void wallsAndTheEdgeRefuseMoves() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 1);
		for (int key : new int[] { -4, 54, -3, 52, -1, 50 }) {
			Phone.press(canvas, key);
			assertEquals("key " + key, "P4,6 C6,2 C0,0", cells(canvas));
			assertEquals(0, canvas.playerStep + canvas.chaserStep);
		}
		Phone.press(canvas, -2);
		assertEquals("P5,6 C6,4 C0,0", cells(canvas));
	}

	/** Undo (* or 0) after a move and after a wait puts the player and both chasers back. */
	@Test
	public void undoRestoresThePlayerAndTheChasers() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 22);
		Phone.press(canvas, 52);
		idle(canvas);
		assertNotEquals("P4,6 C1,3 C2,5", cells(canvas));
		Phone.press(canvas, 42);
		assertEquals("P4,6 C1,3 C2,5", cells(canvas));
		assertEquals("P4,6 C1,3 C2,5", drawn(canvas));
		Phone.press(canvas, 53);
		idle(canvas);
		assertEquals("P4,6 C1,5 C2,6", cells(canvas));
		Phone.press(canvas, 48);
		assertEquals("P4,6 C1,3 C2,5", cells(canvas));
		assertEquals("P4,6 C1,3 C2,5", drawn(canvas));
	}

	/** Mode 2, layout 15: a key is refused while the second chaser still walks, so it is drawn on its own cell. */
	@Test
	public void aMoveWaitsForTheSecondChasersWalk() throws Exception {
		PuzzleCanvas canvas = LevelTest.newGame(2, false);
		layout(canvas, 15);
		LevelTest.play(canvas, "l");
		assertEquals("P3,5 C3,2 C4,2", cells(canvas));
		assertTrue("the second chaser still walks", canvas.secondChaserStep + canvas.secondChaserSecondStep != 0);
		Phone.press(canvas, 50);
		assertEquals("P3,5 C3,2 C4,2", cells(canvas));
		idle(canvas);
		assertEquals("P3,5 C3,2 C4,2", drawn(canvas));
	}

	/** With the placeholder art a move is drawn to its end, and then the next move (a pad tap) is taken. */
	@Test
	public void aMoveFinishesAndTheNextIsTaken() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 1);
		Phone.press(canvas, 56);
		Phone.press(canvas, 50); // refused while the walk is drawn
		assertEquals(5, canvas.playerRow);
		idle(canvas);
		assertEquals("P5,6 C6,4 C0,0", drawn(canvas));
		// Cell (r, c) is drawn from x 50c - 6, y 50r - 16.
		Image frame = Phone.frame(canvas);
		assertEquals(PLAYER, Phone.pixel(frame, 308, 250));
		assertNotEquals(PLAYER, Phone.pixel(frame, 308, 200));
		tap(canvas, 186, 400); // the pad's up cell
		assertEquals("P4,6 C6,6 C0,0", cells(canvas));
		idle(canvas);
		assertEquals("P4,6 C6,6 C0,0", drawn(canvas));
	}

	/**
	 * Layout 4, waiting (5): the chaser at 4,6 is walled off column 5, so it steps up a row instead,
	 * where a wall stops its second step; next turn it steps up and then left.
	 */
	@Test
	public void theChaserGoesAroundWalls() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 4);
		Phone.press(canvas, 53);
		assertEquals("P2,3 C3,6 C0,0", cells(canvas));
		idle(canvas);
		Phone.press(canvas, 53);
		assertEquals("P2,3 C2,5 C0,0", cells(canvas));
	}

	/** Layout 22, two waits: the chasers meet on 2,6 and one is left, which alone answers the next move. */
	@Test
	public void chasersMeetingLeavesOne() throws Exception {
		PuzzleCanvas canvas = play();
		layout(canvas, 22);
		Phone.press(canvas, 53);
		idle(canvas);
		Phone.press(canvas, 53);
		idle(canvas);
		for (int i = 0; i < 50 && canvas.secondChaserRow != -1; i++) {
			Thread.sleep(20);
		}
		assertEquals("P4,6 C2,6 C-1,-1", cells(canvas));
		assertEquals("P4,6 C2,6 C-1,-1", drawn(canvas));
		assertFalse(canvas.caught);
		Phone.press(canvas, 52);
		assertFalse(canvas.secondChaser);
		assertEquals("P4,5 C2,5 C-1,-1", cells(canvas));
	}
}
