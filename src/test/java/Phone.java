import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the game as the phone host does and waits on its canvas. */
final class Phone {

	static MIDlet midlet;

	/** Starts CatchTheBabes headless; rms is "memory", or "file" to keep stores across starts. */
	static PuzzleCanvas start(String rms) throws Exception {
		Headless.main(new String[] { "--rms", rms, "--appclassloader", "system",
				"--resizableDevice", "360", "640", "CatchTheBabes" });
		midlet = MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && !(current() instanceof PuzzleCanvas); i++) {
			Thread.sleep(50);
		}
		return (PuzzleCanvas) current();
	}

	/** Starts the game and waits past the logo and splash for the main menu. */
	static PuzzleCanvas menu() throws Exception {
		PuzzleCanvas canvas = start("memory");
		waitForState(canvas, 2, 8000);
		return canvas;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static boolean waitForState(PuzzleCanvas canvas, int state, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (canvas.screenState != state && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		return canvas.screenState == state;
	}

	/** Paints one frame into an off-screen image, as the host's repaint does. */
	static Image paint(PuzzleCanvas canvas) {
		Image image = Image.createImage(360, 640);
		canvas.paint(image.getGraphics());
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** Runs on the host's event thread, in turn with its repaints, and waits for it. */
	static void onHost(final Runnable action) throws InterruptedException {
		final boolean[] done = new boolean[1];
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				action.run();
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			if (!done[0]) {
				done.wait(2000);
			}
		}
		if (!done[0]) {
			throw new AssertionError("host event thread did not run the action");
		}
	}

	static void press(final PuzzleCanvas canvas, final int key) throws InterruptedException {
		onHost(new Runnable() {
			public void run() {
				canvas.keyPressed(key);
			}
		});
	}

	/** Paints one frame on the host's event thread. */
	static Image frame(final PuzzleCanvas canvas) throws InterruptedException {
		final Image[] image = new Image[1];
		onHost(new Runnable() {
			public void run() {
				image[0] = paint(canvas);
			}
		});
		return image[0];
	}

	/** A field of the canvas, private ones too. */
	static Field declared(String name) throws Exception {
		Field f = PuzzleCanvas.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static Object field(PuzzleCanvas canvas, String name) throws Exception {
		return declared(name).get(canvas);
	}
}
