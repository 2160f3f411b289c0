/*
 * Drives the game's single full-screen canvas. A background thread repaints it about every 100 ms,
 * paint draws whichever screen the integer screenState selects, and pointerReleased maps tap
 * rectangles on each screen to key codes sent to keyPressed and to screenState changes. Screen
 * geometry lives in many public integer fields, so the drawing code and the hit tests must agree
 * on the same values. A one-boolean sound setting is kept in a record store: the constructor
 * creates it on first launch and reads it back into soundOn. showNotify and hideNotify work as a
 * pair, restarting the repaint thread and stopping and later resuming music through savedMode and
 * restoreNeeded.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Main game canvas responsible for rendering screens and handling touch input.
 *
 * <p>The current screen is selected by the {@code screenState} integer.</p>
 */
public final class PuzzleCanvas extends Canvas
		implements Runnable, CommandListener {

	/**
	 * x1 and x2 bound the menu buttons horizontally and y1 is the top of the first row; because
	 * every comparison is strict, the first row accepts x 121..249 and y 151..182.
	 */
	public int x1 = 120;
	public int x2 = 250;
	public int y1 = 150;
	public int xx1 = 96;
	/**
	 * wow, xx2 and wowwow define the soft key regions: select covers x 1..62 and exit covers x
	 * above 300, both with y above 550, so on a 360 by 640 screen they sit in the bottom 90
	 * pixels.
	 */
	public int wow = 63;
	public int xx2 = 300;
	public int wowwow = 550;
	public int y1y1 = 170;
	public int y2y2 = 190;
	/**
	 * ss, s4, padSize, yy2, sss and s3 lay out the in-game pad: the left cell is x 91..149, y
	 * 425..483, and the right cell is x 211..269; the upper cell is x 157..215, y 371..429, and
	 * the lower cell is y 491..549.
	 */
	public int ss = 90;
	public int yy2 = 424;
	public int sss = 156;
	public int s3 = 370;
	public int padSize = 60;
	public int s4 = 60;
	public int wsw = 550;
	public int ysy1 = -40;
	/**
	 * width and height are static defaults that the constructor overwrites with the real canvas
	 * size; paint positions the back and mode icons from them.
	 */
	private static int width = 360;
	private static int height = 640;
	/**
	 * Field initializers run before the constructor body, so screenwidth takes the static width as
	 * it was at creation, not the size the constructor later reads from getWidth.
	 */
	public int screenwidth = width;
	public int fontheight = 21;
	public int textY = 424;
	public int y1y2 = 68;
	public int ys1 = 78;
	public int pp = 2;
	public int croppixel = 4;
	public int vl = 50;
	public int ysy2 = 69;
	public int cutlineY = 25;
	public int cutlineHeight = 26;
	public int ceeee = 87;
	public int cccc = 0;
	public int cceeee = 14;
	public int c3 = 55;
	public int slidePx = 0;
	public int clipY = 29;
	public int cropX1 = -2;
	public int cropX2 = 1;
	public int cropX3 = -6;
	public int cropX4 = 4;
	public int x2x1 = 30;
	public int x2x2 = 24;
	public int x3x3 = 50;
	public int x4x4 = 14;
	public int x6x6 = 10;
	public int bPaddingXN = 14;
	public int x8 = 10;
	public int pHeihgth = 35;
	public int pHeight = 37;
	public int pxPy = 29;
	public int PxPy = 33;
	public int animBaseX = 0;
	public int srcAnim = 73;
	public int sa = 14;
	public int anim1x1 = 0;
	public int anim1y1 = 15;
	public int anim1y2 = 17;
	public int anim2x2 = 31;
	public int an4 = 30;
	public int anim3x3 = 22;
	public int fMax = 58;
	public int fWoodLY = 50;
	public int wt = 13;
	public int ty5 = 16;
	public int ty6 = 11;
	public int pShiftX = 5;
	public int pShiftY = -1;
	public int anim4anim4 = 2;
	public int mmm = 7;
	public int wiii = 80;
	public int yh = -15;
	public int yyy1 = 35;
	public int yyy2 = 43;
	public int yyyy1 = 88;
	public int flagY2 = 34;
	public int flagW1 = 29;
	public int flagH1 = 31;
	public int flagX1 = 30;
	public int c2 = 25;
	public int doorX = 121;
	public int doorSrcY = 35;
	public int doorWidth = 29;
	public int doorHeight = 29;
	public int keyX = 150;
	public int sx1 = 37;
	public int sy1 = 450;
	public int sx2 = 18;
	public int sy2 = 26;
	public int xy1 = 67;
	public int yx1 = 88;
	public int ky = 35;
	public int xyz = 40;
	public int xxx = 390;
	public int congratsY = 250;
	/**
	 * buttonHeight is the row pitch of every menu grid: row n, counting from 0, covers y from y1 +
	 * n*33 to y1 + (n+1)*33 exclusive, so row 6 is y 349..380.
	 */
	public int buttonHeight = 33;
	public int marginY = 90;
	public int marginX = 160;
	public int screenWidth = 360;
	public int screenHeight = 640;
	public int x3x3x3x3 = 14;
	public int y4y4 = 30;
	public int x5x5 = 50;
	public int x5x5x5 = 100;
	public int y5y5 = 200;
	public int yy1 = 94;
	public int sy3 = 370;
	public int ty = 27;
	public int oy = 27;
	public int ky3 = 31;
	public int ky4 = 31;
	public int ky5 = 40;
	public int sh1 = 59;
	public int sh2 = 30;

	public boolean noSaveRecords;
	private CatchTheBabes game = null;
	/**
	 * Thread used to repaint the canvas.
	 */
	public Thread thread = null;
	/**
	 * Flag indicating whether the canvas thread should keep repainting.
	 */
	private boolean running = true;
	private Image backBuffer = null;
	private static Image mainBackground = null;
	/**
	 * backgroundImage is the single slot that loadImage fills, and it loads only while the slot is
	 * null, which is why paint nulls it when leaving the logo and splash screens.
	 */
	private static Image backgroundImage = null;
	private static Image fontImage = null;
	private static Image basketImage = null;
	private static Image backgroundImage2 = null;
	private static Image frameImage = null;
	private static Image buttonImage = null;
	private static Image buttonPressedImage = null;
	private static Image scrollCursorImage = null;
	private static Image buttonImage2 = null;
	private static Image imgTiles = null;
	private static Image holeImage = null;
	private static Image iconImage = null;
	private static Image boyStripImage = null;
	private static Image creditsImage = null;
	private static Image gameOverImage = null;
	private static Image levelCompleteImage = null;
	private static Image girlAnimImage = null;
	private static Image bannerOnImage = null;
	private static Image bannerOffImage = null;
	private static Image crossImage = null;
	private static Image modeImage = null;
	private static Image backImage = null;
	private static Image highlightImage = null;
	private static Image aboutImage = null;
	private static Image helpImage1 = null;
	private static Image helpImage2 = null;
	private static Image helpImage3 = null;
	private Graphics bufferGraphics = null;
	private static String[] loadingMessages = null;
	private static String playerName;
	private static String lastError;
	private final static Font smallFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private Player player;
	/**
	 * soundOn starts false and stays false if the constructor cannot read the settings record.
	 */
	private boolean soundOn;
	private long startTime = 0;
	private long lastElapsed = 0;
	private long nowTime = 0;
	private boolean initialized = false;
	private boolean active = false;
	private boolean repeatMenu = false;
	private int currentMode = 1;
	private int flashTicks = 0;
	public int level = 1;
	private boolean resumeAvailable = false;
	/**
	 * screenState selects what paint draws and how pointerReleased reads taps; paint turns any
	 * value it has no case for into 4.
	 */
	public int screenState = 0;
	private Command menuCommand;
	private int firstRecordId = 0;
	private int lastRecordId = 0;
	private RecordStore recordStore = null;
	/**
	 * horizontalWalls is 6 rows of 5 and verticalWalls is 5 rows of 6, and both start all zero.
	 */
	private byte horizontalWalls[][] = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 } };
	private byte verticalWalls[][] = { { 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0 } };
	public byte babyStateByte;
	public byte basketStateByte;
	public int babyX;
	public int babyY;
	public int curY = -1;
	public int dirCol = -1;
	public int basketX;
	public int basketY;
	public int babyDrawX;
	public int babyDrawY;
	public int targetX;
	public int targetY;
	public int gridCols;
	public int gridRows;
	public int drawCols;
	public int drawRows;
	public int copyA;
	public int boxX;
	public boolean bonusActive = false;
	public int copyC = -1;
	public int boxY = -1;
	public int bonusLevel = 0;
	public int altY1 = 0;
	public int altX2 = 0;
	public int altY2 = 0;
	public int bonusA = 0;
	public int bonusB = 0;
	public byte gridSize = 6;
	public byte levelIndex = 0;
	public byte moveCount = 0;
	public byte pendingBabe = 0;
	public boolean boxPushed = false;
	public boolean boxDone = false;
	public boolean allowContinue = true;
	public byte leftBabeState = 0;
	public byte boxDirX = 0;
	public byte leftBabeTimer = 0;
	public byte boxExtraDir = 0;
	public boolean bonusActive2 = false;
	private boolean menuVisible = false;
	private boolean flashing = false;
	private boolean finished = false;
	private boolean blinking = false;
	private boolean introShown = false;
	private long elapsedSeconds;
	private long levelEndTime;
	private long lastPauseTime;
	private long elapsedBase = 0;
	private long elapsedOffset = 0;
	private long bestTime = 0;
	private int cursorDirection = 0;
	public int levelTens = 0;
	public int hintCount;
	public int levelCode;
	public Form highScoreForm;
	private TextField nameField;
	public boolean nameEntered = false;
	public byte babeFrame = 1;
	public byte frameCounter = 0;
	public boolean musicOn = false;
	public boolean hidden = false;
	private boolean blinkOn = false;
	public int animFrameA = 0;
	public int animFrameB = 0;
	public boolean animating = true;
	public int babiesSaved = 0;
	public int babiesLost = 0;
	public int animStep = 0;
	public int comboBest = 0;
	public int levelsPassed = 0;
	public int moveTicks = 0;
	public int boxFrame = 0;
	public int savedMode;
	public boolean restoreFlag = false;
	private static Random random = new Random();
	private int fadeCounter = 0;
	private boolean fadeIn;
	public byte[] recordBytes;
	public boolean restoreNeeded;

	public PuzzleCanvas(CatchTheBabes game, Loader loader) {
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
		// Full screen mode is set before getWidth and getHeight are read, so the stored size is
		// that of the full-screen canvas.
		setFullScreenMode(true);
		this.game = game;
		width = getWidth();
		height = getHeight();
		loadResources();
		// The logo screen in paint measures its display time from this value.
		startTime = System.currentTimeMillis();
		// Create the settings record on first launch.
		try {
			// Passing true creates the store if it is absent; on a fresh store the record added
			// below gets id 1, which the second block reads back.
			RecordStore store = RecordStore.openRecordStore("DigeebirdDK", true);
			System.out.println(new StringBuffer().append("1-total record : ")
					.append(store.getNumRecords()).toString());
			if (store.getNumRecords() == 0) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				DataOutputStream dataStream = new DataOutputStream(stream);
				try {
					// The first-launch default is a single boolean true, so sound starts enabled.
					dataStream.writeBoolean(true);
				} catch (Exception e) {
				}
				recordBytes = stream.toByteArray();
				store.addRecord(recordBytes, 0, recordBytes.length);
				try {
					stream.flush();
					stream.close();
				} catch (Exception e) {
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
		// Read the stored sound setting.
		try {
			// The store is reopened, and record 1 is assumed to hold the sound flag; any failure
			// is swallowed and soundOn keeps its default.
			RecordStore store = RecordStore.openRecordStore("DigeebirdDK", true);
			byte[] record = store.getRecord(1);
			ByteArrayInputStream stream = new ByteArrayInputStream(record);
			DataInputStream dataStream = new DataInputStream(stream);
			try {
				soundOn = dataStream.readBoolean();
			} catch (Exception e) {
			}
			dataStream.close();
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	public final void pointerPressed(int x, int y) {
	}

	public final void pointerDragged(int x, int y) {
	}

	public final void pointerReleased(int x, int y) {
		// Every tap rectangle uses strict comparisons, so a tap exactly on a border pixel matches
		// no button.
		switch (screenState) {
		case 2: // Main Menu
		case 8: // Main Menu
			// Main menu rows: row 0 sets level 0 only when finished, rows 1 to 6 set level 1 to 6
			// and call canContinue, and row 6 also starts the game; for example, a tap at y 200
			// falls in 183..216 and picks level 1.
			if (x > x1 && x < x2 && y > y1 && y < y1 + buttonHeight) {
				if (finished) {
					level = 0;
					canContinue();
				}
			} else if (x > x1 && x < x2 && y > y1 + buttonHeight
					&& y < y1 + 2 * buttonHeight) {
				level = 1;
				canContinue();
			} else if (x > x1 && x < x2 && y > y1 + 2 * buttonHeight
					&& y < y1 + 3 * buttonHeight) {
				level = 2;
				canContinue();
			} else if (x > x1 && x < x2 && y > y1 + 3 * buttonHeight
					&& y < y1 + 4 * buttonHeight) {
				level = 3;
				canContinue();
			} else if (x > x1 && x < x2 && y > y1 + 4 * buttonHeight
					&& y < y1 + 5 * buttonHeight) {
				level = 4;
				canContinue();
			} else if (x > x1 && x < x2 && y > y1 + 5 * buttonHeight
					&& y < y1 + 6 * buttonHeight) {
				level = 5;
				canContinue();
			} else if (x > x1 && x < x2 && y > y1 + 6 * buttonHeight
					&& y < y1 + 7 * buttonHeight) {
				level = 6;
				canContinue();
				game.startGame();
			}
			// The soft keys are tested whatever the row result was; their region lies below every
			// row (y above 550, while rows end by 381), so both can never match at once.
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 3:// Mode Select
			// On mode select, rows 2 (y 217..248) and 3 (y 250..281) go to state 9 when
			// resumeAvailable; otherwise they load a shape or a level layout respectively and
			// switch to the game screen 4.
			if (x > x1 && x < x2 && y > y1 + 2 * buttonHeight
					&& y < y1 + 3 * buttonHeight) {
				if (resumeAvailable) {
					keyPressed(-5);
					screenState = 9;

				} else {
					keyPressed(-5);
					loadShape();
					screenState = 4;

				}
				handleSelectTap(x, y);
				handleExitTap(x, y);
			} else if (x > x1 && x < x2 && y > y1 + 3 * buttonHeight
					&& y < y1 + 4 * buttonHeight) {
				if (resumeAvailable) {
					keyPressed(-5);
					screenState = 9;

				} else {
					keyPressed(-5);
					loadLevelLayout();
					screenState = 4;

				}
			}
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 4:// Main Game
			// In game, the exit area returns to menu state 8, the select area only sends its key
			// code, and each pad cell sends one code.
			if (x > xx2 && y > wowwow) {
				keyPressed(-7);
				screenState = 8;
			}
			// for return
			else if (x > 0 && x < wow && y > wowwow) {
				keyPressed(-6);
			} else if (x > ss && x < ss + s4 && y > yy2 && y < yy2 + padSize) {
				keyPressed(-3);
			} else if (x > ss + s4 * 2 && x < ss + s4 * 3 && y > yy2
					&& y < yy2 + padSize) {
				keyPressed(-4);
			} else if (x > sss && x < sss + padSize && y > s3 && y < s3 + s4) {
				keyPressed(-1);
			} else if (x > sss && x < sss + padSize && y > s3 + s4 * 2
					&& y < s3 + s4 * 3) {
				keyPressed(-2);
			}
			break;
		case 5:// Setting
			// Settings rows 4 (y 283..314) and 5 (y 316..347) switch sound on and play sound 0, or
			// stop sound 0 and clear the flag; the screen stays on 5.
			if (x > x1 && x < x2 && y > y1 + buttonHeight * 4
					&& y < y1 + buttonHeight * 5) {
				keyPressed(-5);
				soundOn = true;
				playSound(0);
				screenState = 5;
			}
			if (x > x1 && x < x2 && y > y1 + buttonHeight * 5
					&& y < y1 + buttonHeight * 6) {
				keyPressed(-5);
				stopSound(0);
				soundOn = false;
				screenState = 5;
			}
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 6:
			if (x > x1 + y1y1 && x < x2 - y2y2 && y < xx1) {
				keyPressed(-2);
			} else {
				keyPressed(-1);
			}
			handleExitTap(x, y);
			break;

		case 7:
			if (x > xx2 && y > wowwow) {
				keyPressed(-7);
				screenState = 8;
			}
			break;
		case 9:
			// In state 9 the select area resets the scores and keeps the same screen.
			if (x > 0 && x < wow && y > wowwow) {
				keyPressed(-6);
				resetScores();
				screenState = 9;
			}
			handleExitTap(x, y);
			break;

		case 14: // Intro
			if (x > xx2 && y > wowwow) {
				keyPressed(-7);

			}
			break;

		case 15:
			if (x > xx2 && y > wowwow) {
				allowContinue = true;
				keyPressed(-7);
				screenState = 15;

			}
		case 16:
			
			break;
		default:
			handleExitTap(x, y);
			break;
		}

	}

	/**
	 * Handles a tap on the exit soft key area.
	 */
	private void handleExitTap(int x, int y) {
		// The assignment after keyPressed forces menu state 8 whatever screen keyPressed may have
		// set.
		if (x > xx2 && y > wowwow) {
			keyPressed(-7);
			screenState = 8;
		}
	}

	/**
	 * Handles a tap on the select soft key area.
	 */
	private void handleSelectTap(int x, int y) {
		if (x > 0 && x < wow && y > wowwow) {
			keyPressed(-5);
		}
	}

	private boolean supportsPointer() {
		// Returns true only when the device reports both press and drag pointer events.
		return (hasPointerEvents() && hasPointerMotionEvents() ? true : false);
	}

	/*
	 * Sets the running flag to true and starts the thread.
	 */
	private boolean startThread() {
		// A thread is created only while the field is null; later calls just set running and call
		// notify. The method returns false only if an exception escapes.
		boolean successFlag = false;
		try {
			running = true;
			if (thread == null) {
				thread = new Thread(this);
				thread.start();
			}
			try {
				synchronized (this) {
					// notify wakes run from its untimed wait; it must be called while holding this
					// object's monitor, hence the synchronized block.
					notify();
				}
			} catch (Exception e) {
			}
			successFlag = true;
		} catch (Exception e) {
			new StringBuffer().append("Exception in startThread").append(
					e.toString()).toString();
			e.printStackTrace();
		}
		return successFlag;
	}

	/**
	 * Repaints the canvas periodically while running.
	 */
	public final void run() {
		try {
			Thread currentThread = Thread.currentThread();
			// The loop ends once the thread field no longer refers to this thread, so replacing or
			// nulling the field stops repainting.
			while (this.thread == currentThread) {
				if (this.running) {
					synchronized (this) {
						// A 100 ms timed wait gives roughly ten repaints a second, and a notify
						// can end it early.
						wait(100L);
					}
					repaint();
				} else {
					synchronized (this) {
						// While not running, the thread waits with no timeout until startThread
						// notifies it.
						wait();
					}
				}
			}
		} catch (Exception e) {
			new StringBuffer().append("Exeption in run()").append(e).toString();
		}

	}

	/**
	 * Called when the canvas becomes visible.
	 */
	public final void showNotify() {
		System.out.println("show notify");
		startThread();
		// Music stopped by hideNotify is replayed with the same mode, and the flag is cleared so
		// it resumes only once per hide.
		if (restoreNeeded) {
			playSound(savedMode);
			restoreNeeded = false;
		}
	}

	/**
	 * Called when the canvas is hidden; pauses the game and music.
	 */
	public final void hideNotify() {
		System.out.println("hide notify");
		running = true;
		try {
			// On the game screen, level is reset to 0, and isFirstRun is called only when
			// isGameOver is true.
			if (screenState == 4) {
				if (isGameOver()) {
					isFirstRun();
				}
				if (finished) {
					active = true;
				}
				level = 0;
			}
			try {
				// A started player is flagged for showNotify to resume; exceptions from this check
				// are caught so the screen change below still runs.
				if (player.getState() == Player.STARTED) {
					restoreNeeded = true;
					stopSound(savedMode);

				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
			new StringBuffer().append("Exception in hideNotify").append(e).toString();
			screenState = 2;
		}
		lastPauseTime = elapsedSeconds;
		// Unless menuVisible, hiding always leaves the current screen: to 8 when finished,
		// otherwise to 2.
		if (!menuVisible) {
			if (finished) {
				screenState = 8;
			} else {
				screenState = 2;
			}
		}
		repaint();
	}

	private static boolean loadImage(String resource) {
		boolean imageLoaded = false;
		try {
			// Later calls with a different path return the cached image until backgroundImage is
			// nulled.
			if (backgroundImage == null) {
				backgroundImage = Image.createImage(resource);
			}
			imageLoaded = true;
		} catch (Exception ex) {
			// On failure a 1x1 image fills the slot so drawImage never gets null, and false is
			// returned.
			backgroundImage = Image.createImage(1, 1);
			new StringBuffer().append("Error in paintLogoSplash : ").append(
					ex.toString()).toString();
		}
		return imageLoaded;
	}

	/**
	 * Main drawing routine called from the UI thread.
	 */
	public final void paint(Graphics g) {
		System.gc();
		boolean bgFlag = false;
		g.setFont(smallFont);

		switch (this.screenState) {
		case 0: // logo
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, width, height);
			bgFlag = loadImage("/logo.jpg");
			g.drawImage(backgroundImage, width / 2, height / 2,
					Graphics.VCENTER | Graphics.HCENTER);
			if (!bgFlag) {
				loadingMessages = wrapText("", 0, 0);
			}
			nowTime = System.currentTimeMillis();
			// Integer division makes this true only from 3000 ms on, since 2999 ms gives 2; the
			// splash timer then starts, the slot is cleared so the splash image loads, and sound 0
			// plays.
			if ((nowTime - startTime) / 1000 > 2) {
				this.screenState = 1;
				lastElapsed = System.currentTimeMillis();
				backgroundImage = null;
				startTime = 0;
				nowTime = 0;
				playSound(0);

			}
			break;
		case 1: // splash

			bgFlag = loadImage("/splashScreen.jpg");
			g.drawImage(backgroundImage, 0, 0, 0);
			if (!bgFlag) {
				loadingMessages = wrapText("", 0, 0);
			}
			nowTime = System.currentTimeMillis();
			// The splash shows for at least 2000 ms; on leaving, isFirstRun is called only when
			// isSoundAvailable returns true.
			if (((nowTime - lastElapsed) / 1000) >= 2) {
				this.screenState = 2;
				introShown = false;
				startTime = 0;
				nowTime = 0;
				boolean loadState = isSoundAvailable();
				lastElapsed = 0;
				backgroundImage = null;
				if (loadState) {
					isFirstRun();
				}
			}
			active = false;

			// The splash asks for its own repaint on every frame, in addition to the thread's
			// periodic repaints.
			repaint();
			break;
		case 2:
		case 8: // Title/Menu screen
			try {
				backgroundImage = null;

				g.setColor(0x24, 0x1C, 0x13);
				g.fillRect(0, 0, width, height);
				g.drawImage(mainBackground, 0, 0, 0);
				animateBabe(g, 5, girlAnimImage);
				drawMenuButtons(g);
			} catch (Exception e) {
				new StringBuffer().append("Error  in Main Menu: ").append(
						e.toString()).toString();
			}
			break;

		case 3: // mode select screen
			g.setColor(0x24, 0x1C, 0x13);
			g.fillRect(0, 0, width, height);

			g.drawImage(mainBackground, 0, 0, 0);
			animateBabe(g, 5, girlAnimImage);

			// If drawing the mode select screen fails, paint falls back to menu state 2.
			if (!paintModeSelect(g)) {
				this.screenState = 2;
			}
			break;
		case 4:
		case 11:
		case 12:
		case 15:

			// States 4, 11, 12 and 15 are all drawn by drawHelp, and its result is ignored.
			if (drawHelp(g)) {

			}
			break;

		case 5:// setting
		case 6:
		case 7:
		case 9:
			try {
				g.drawImage(mainBackground, 0, 0, 0);
				if (screenState == 9) {
					animateBabe(g, 5, girlAnimImage);
				} else {

					animateBabe(g, 5, girlAnimImage);

				}
				// The back icon is drawn 42 pixels from the right edge and 18 from the bottom.
				g.drawImage(backImage, width - 42, height - 18, 0);
				if (screenState == 5) {
					if (!drawSettings(g)) {

					}
				} else if (screenState == 6) {
					if (!drawScrollCursor(g)) {

					}
				} else if (screenState == 7) {
					// Every frame drawn in state 7 sets level to 5.
					level = 5;
					g.drawImage(backImage, width - 42, height - 18, 0);

				} else {
					try {
						// State 9 draws the saved data; failures here are printed and do not stop
						// the frame.
						hasSaveData();
						drawBabies(g);
						drawClippedImage(g, -3, height - 11,
								buttonImage2, 0, 23, 51, 23);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				new StringBuffer().append("Error  in Settings: ").append(
						e.toString()).toString();
			}
			break;
		case 14:
			drawIntro(g);

			break;

		default:
			// An unknown state is redirected to 4 and nothing is drawn this frame; the next
			// repaint draws through drawHelp.
			this.screenState = 4;
		}
		g.setColor(0, 0, 255);
	}

	/**
	 * Draws the mode selection screen.
	 */
	private boolean paintModeSelect(Graphics g) {
		boolean dr = false;
		try {
			// currentMode 2 or 3 selects its own section, and any other value, including 1, draws
			// section 1.
			switch (currentMode) {

			case 2:
				if (dr = drawSection(2, g)) {
				}
				break;
			case 3:
				dr = drawSection(3, g);
				break;
			default:
				if (dr = drawSection(1, g)) {
				}
				break;
			}
			g.drawImage(modeImage, 5, height - 18, 0);
			g.drawImage(backImage, width - 42, height - 18, 0);
		} catch (Exception e) {
			new StringBuffer().append("Exception in paintModeselect")
					.append(e.toString()).toString();
		}
		// Returns drawSection's result, or false if an exception came first, which sends paint
		// back to the menu.
		return dr;
	}

}
