import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Jobs 11, 12 and 14: pause and resume, save and continue, hidden and shown by the host. */
public class PauseTest {

	static Field field(String name) throws Exception {
		Field f = PuzzleCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static long clock(PuzzleCanvas canvas) throws Exception {
		Phone.frame(canvas);
		return field("elapsedSeconds").getLong(canvas);
	}

	/** Moves the clock's start back, as if that many seconds had passed. */
	static void passSeconds(final PuzzleCanvas canvas, final long seconds) throws Exception {
		final Field start = field("startTime");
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

	static String cells(PuzzleCanvas c) {
		return c.levelIndex + "/" + c.hintCount + ": " + c.gridCols + c.gridRows + " " + c.babyX + c.curY + " "
				+ c.babyY + c.dirCol;
	}

	static void startPlay(PuzzleCanvas canvas) throws Exception {
		Phone.press(canvas, -5);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		if (canvas.musicOn) {
			Phone.press(canvas, 53);
		}
	}

	@Test
	public void pauseThenRowZeroResumesTheSameBoardAndClock() throws Exception {
		PuzzleCanvas canvas = Phone.menu();
		startPlay(canvas);
		passSeconds(canvas, 30);
		long before = clock(canvas);
		String board = cells(canvas);
		Phone.press(canvas, -7);
		assertEquals(8, canvas.screenState);
		assertEquals(0, canvas.level);
		assertNull(field("boardImage").get(null));
		assertNotNull(field("menuButtonsImage").get(null));
		passSeconds(canvas, 600);
		Phone.press(canvas, -5);
		assertEquals(4, canvas.screenState);
		assertNotNull(field("boardImage").get(null));
		assertEquals(board, cells(canvas));
		long after = clock(canvas);
		System.out.println("before " + before + " after " + after + " bestTime " + field("bestTime").get(canvas)
				+ " elapsedOffset " + field("elapsedOffset").get(canvas));
		assertTrue(before + " then " + after, after >= before && after < before + 5);
	}
}
