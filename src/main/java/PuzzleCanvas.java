/*
 * Drives the game's single full-screen canvas. A background thread repaints it about every 100 ms,
 * paint draws whichever screen the integer screenState selects, and pointerReleased maps tap
 * rectangles on each screen to key codes sent to keyPressed and to screenState changes. Screen
 * geometry lives in many public integer fields, so the drawing code and the hit tests must agree
 * on the same values. A one-boolean sound setting is kept in a record store: the constructor
 * creates it on first launch and reads it back into soundOn. showNotify and hideNotify work as a
 * pair, restarting the repaint thread and stopping and later resuming music through savedSound and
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
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Main game canvas responsible for rendering screens and handling touch input.
 *
 * <p>The current screen is selected by the {@code screenState} integer.</p>
 */
public final class PuzzleCanvas extends Canvas
		implements Runnable, CommandListener {
	/**
	 * menuLeft and menuRight bound the menu buttons horizontally and menuTop is the top of the first row; because
	 * every comparison is strict, the first row accepts x 121..249 and y 151..182.
	 */
	/**
	 * Menu rows start at (menuLeft, menuTop) and step down by buttonHeight, so with the defaults row n
	 * sits at y = 150 + 33n, and row 6 is at 348.
	 */
	/**
	 * Pixel positions and sizes read by the drawing code; menuLeft and menuTop place the menu column,
	 * and each entry sits buttonHeight below the one before it.
	 */
	/**
	 * drawLevelStack reads neither menuLeft nor menuRight. Like the other layout ints here they are
	 * public and mutable, so other code can change them without moving any stack cell.
	 */
	public int menuLeft = 120;
	public int menuRight = 250;
	public int menuTop = 150;
	/**
	 * These four start at the fixed values shown and are not final, so other code may change them;
	 * loadMode1Layout never touches them.
	 */
	/**
	 * helpTapBottom, helpTapLeftInset and helpTapRightInset bound the help screen's tap area for
	 * the down key; any other tap there sends the up key, and either one flips the page.
	 */
	public int helpTapBottom = 96;
	/**
	 * selectKeyRight, backKeyLeft and softKeyTop define the soft key regions: select covers x 1..62 and exit covers x
	 * above 300, both with y above 550, so on a 360 by 640 screen they sit in the bottom 90
	 * pixels.
	 */
	public int selectKeyRight = 63;
	public int backKeyLeft = 300;
	public int softKeyTop = 550;
	public int helpTapLeftInset = 170;
	public int helpTapRightInset = 190;
	/**
	 * padLeft, padStep, padSize, padMiddleTop, padMiddleLeft and padTop lay out the in-game pad: the left cell is x 91..149, y
	 * 425..483, and the right cell is x 211..269; the upper cell is x 157..215, y 371..429, and
	 * the lower cell is y 491..549.
	 */
	public int padLeft = 90;
	public int padMiddleTop = 424;
	public int padMiddleLeft = 156;
	public int padTop = 370;
	public int padSize = 60;
	public int padStep = 60;
	public int babeY = 550;
	public int bannerScroll = -40;
	/**
	 * width and height are static defaults that the constructor overwrites with the real canvas
	 * size; paint positions the back and mode icons from them.
	 */
	/**
	 * Static so that the instance field babeX can copy it: static initializers run before
	 * instance initializers, so babeX starts at 360. This pair is also the size of the
	 * off-screen buffer.
	 */
	/**
	 * Static, so shared by every instance; paintHelp centres its 10-pixel cursor with them:
	 * 360 / 2 - 5 = 175, and 640 - 10 = 630 puts it on the bottom row.
	 */
	/**
	 * Static base width of 360. drawCaught and drawTrapped copy it into babeX minus 30,
	 * giving 330.
	 */
	/**
	 * Full screen size; drawClippedImage resets the clip to this rectangle after each draw.
	 */
	/**
	 * Static screen size, 360 by 640, used by every clip reset and by the right- and
	 * bottom-aligned positions.
	 */
	private static int width = 360;
	private static int height = 640;
	/**
	 * Field initializers run before the constructor body, so babeX takes the static width as
	 * it was at creation, not the size the constructor later reads from getWidth.
	 */
	/**
	 * Copied once, when the instance is created; later changes to width do not reach it.
	 */
	/**
	 * Current x of the sliding sprite in animateBabe; it starts at the right edge and wraps to
	 * width + 20 after passing -20.
	 */
	public int babeX = width;
	public int stackLeft = 21;
	/**
	 * stackLeft is the x of the leftmost stack column and stackBottom the y of the bottom row; each
	 * higher row subtracts one more stackRowStep from it.
	 */
	public int stackBottom = 424;
	/**
	 * stackColumnStep is the horizontal step between stack columns, giving x = 21, 89, 157, 225 and
	 * 293 for columns 0 to 4. stackRowStep is the vertical step between rows, giving y = 424, 346, 268,
	 * 190 and 112 for rows 0 to 4. The top row's y stays above zero only while stackBottom is larger
	 * than 4 * stackRowStep = 312.
	 */
	public int stackColumnStep = 68;
	public int stackRowStep = 78;
	/**
	 * These four values follow holeImage as the last four arguments of every drawClippedImage call
	 * in drawLevelStack, always unchanged and in this order. Changing one therefore changes every cell
	 * of every level alike, steady and blinking.
	 */
	public int holeSrcX = 2;
	public int holeSrcY = 4;
	public int holeWidth = 50;
	public int holeHeight = 69;
	/**
	 * Integer division makes 480 / 480 equal 1, so this is 25; drawPlay uses it with
	 * boardY (26) as the background image offset.
	 */
	public int boardX = 25;
	public int boardY = 26;
	/**
	 * drawBoard passes these four values (87, 0, 14, 55), in this order, after the tile image when
	 * drawing each horizontal wall segment. They are used as numbers there, not as a colour.
	 */
	public int horizontalWallSrcX = 87;
	public int horizontalWallSrcY = 0;
	public int wallThickness = 14;
	public int wallLength = 55;
	/**
	 * Together with verticalWallSrcY, wallLength and wallThickness, this gives the vertical-wall call its
	 * values (0, 29, 55, 14). The last two are the horizontal-wall pair swapped.
	 */
	public int verticalWallSrcX = 0;
	public int verticalWallSrcY = 29;
	public int verticalWallShiftX = -2;
	public int verticalWallShiftY = 1;
	public int horizontalWallShiftX = -6;
	public int horizontalWallShiftY = 4;
	/**
	 * A 1-based cell index c maps to (c - 1) * cellSize plus an offset. For example, column 3
	 * gives 100 + 30 = 130 before any sprite adjustment.
	 */
	/**
	 * These place a figure on screen. The left edge is (column − 1)·cellSize + chaserShiftX +
	 * boardLeft, so column 3 gives 2·50 + 14 + 30 = 144. The top edge uses chaserShiftY and
	 * boardTop, so row 2 gives 50 + 10 + 24 = 84.
	 */
	public int boardLeft = 30;
	public int boardTop = 24;
	public int cellSize = 50;
	/**
	 * playerShiftX and playerShiftY are added to the column and row of the player.
	 * chaserShiftX and chaserShiftY play the same role for the sprite drawn by drawChasersMeet.
	 */
	public int playerShiftX = 14;
	public int playerShiftY = 10;
	public int chaserShiftX = 14;
	public int chaserShiftY = 10;
	/**
	 * These give the size of one sprite frame. Every draw call takes a frame from source row 0 or
	 * chaserFrameHeight, at a column offset that is a multiple of chaserFrameWidth, up to 5·35 = 175.
	 */
	public int chaserFrameWidth = 35;
	public int chaserFrameHeight = 37;
	/**
	 * Size of one frame of the player in girlStepsImage. Frame k of a strip starts at k *
	 * (playerFrameWidth + playerFrameGap); with playerFrameGap 0, frame 5 starts at 145.
	 */
	public int playerFrameWidth = 29;
	public int playerFrameHeight = 33;
	public int playerFrameGap = 0;
	public int verticalGateSrcX = 73;
	public int verticalGateSrcY = 14;
	public int horizontalGateSrcX = 0;
	public int horizontalGateSrcY = 15;
	public int verticalGateX = 17;
	public int verticalGateY = 31;
	public int horizontalGateX = 30;
	public int horizontalGateY = 22;
	public int exitMarkSrcX = 58;
	public int exitMarkLength = 50;
	public int exitMarkThickness = 13;
	public int exitMarkAcross = 16;
	public int exitMarkAlong = 11;
	public int horizontalMarkShiftX = 5;
	public int horizontalMarkShiftY = -1;
	public int verticalMarkShiftX = 2;
	public int verticalMarkShiftY = 7;
	public int bannerX = 80;
	public int bannerY = -15;
	public int trapX = 35;
	public int trapY = 43;
	public int trapSrcX = 88;
	public int trapSrcY = 34;
	public int trapWidth = 29;
	public int trapHeight = 31;
	public int keyItemShiftX = 30;
	public int keyItemShiftY = 25;
	public int keyItemSrcX = 121;
	public int keyItemSrcY = 35;
	public int keyItemWidth = 29;
	public int keyItemHeight = 29;
	public int keyItemBlinkSrcX = 150;
	public int digitLeft = 37;
	public int digitBottom = 450;
	public int digitWidth = 18;
	public int digitHeight = 26;
	public int digitColumnStep = 67;
	public int digitRowStep = 88;
	public int twoDigitLeft = 35;
	/** Position of the elapsed time display */
	public int clockX = 40;
	public int clockY = 390;
	/**
	 * buttonWidth and buttonHeight give the size of one button on screen and also the size of one
	 * row in the vertical button strips, so source row k starts at y = 33k.
	 */
	/** Size of a single menu entry */
	public int buttonWidth = 250;
	/**
	 * buttonHeight is the row pitch of every menu grid: row n, counting from 0, covers y from menuTop +
	 * n*33 to menuTop + (n+1)*33 exclusive, so row 6 is y 349..380.
	 */
	public int buttonHeight = 33;
	/** Position of the scrolled page images */
	public int helpX = 90;
	public int helpY = 160;
	public int screenWidth = 360;
	public int screenHeight = 640;
	public int scoreNameShift = 14;
	public int scoreColumnUnit = 30;
	public int scoreNameX = 50;
	public int resultX = 100;
	public int resultY = 200;
	public int padImageX = 94;
	public int padImageY = 370;
	public int dieFrameWidth = 27;
	public int dieFrameHeight = 27;
	public int trapFrameWidth = 31;
	public int trapFrameHeight = 31;
	public int babeFrameWidth = 40;
	public int babeFrameHeight = 59;
	/**
	 * Pixels animateBabe moves the sprite left on each frame step.
	 */
	public int babeStep = 30;
	/**
	 * Set when the record store holds no records; the shown code only ever sets it to true.
	 */
	/**
	 * Decides whether the save written by the -6 key adds a new record or replaces record 1.
	 */
	public boolean noSaveRecords;
	/**
	 * Used by menu entry 5 and by the default entry; if it is still null there, the
	 * NullPointerException is caught and handleMenuSelection returns false.
	 */
	private CatchTheBabes game = null;
	/**
	 * Thread used to repaint the canvas.
	 */
	public Thread thread = null;
	/**
	 * Flag indicating whether the canvas thread should keep repainting.
	 */
	private boolean running = true;
	// off-screen buffer the game screens are drawn into
	private Image backBuffer = null;
	/**
	 * Images are static and shared; the loaders skip any that are non-null, so a reload after an
	 * unload reads only the files that were dropped.
	 */
	private static Image bgImage = null;
	/**
	 * backgroundImage is the single slot that loadImage fills, and it loads only while the slot is
	 * null, which is why paint nulls it when leaving the logo and splash screens.
	 */
	/**
	 * Static, so one reference is shared by every instance of this canvas; loadMode1Layout drops it to
	 * null at the start of each level load.
	 */
	/**
	 * Static, so one reference is shared by every PuzzleCanvas instance; loadMode2Layout sets it
	 * to null at the start of every load, so code that draws it cannot count on an image from the
	 * previous board still being held here.
	 */
	/**
	 * Static images shared across instances; handleMenuSelection clears backgroundImage on every
	 * selection.
	 */
	private static Image backgroundImage = null;
	private static Image fontImage = null;
	private static Image keyImage = null;
	private static Image boardImage = null;
	private static Image frameImage = null;
	private static Image winImage = null;
	private static Image loseImage = null;
	private static Image scrollCursorImage = null;
	private static Image menuButtonImage = null;
	/**
	 * Static, so all instances share these images. They start null.
	 */
	private static Image wallsImage = null;
	/**
	 * Static, so every PuzzleCanvas instance shares one image. It starts null, and drawLevelStack
	 * passes whatever it holds at call time to each cell draw. Every cell on every level, steady
	 * or blinking, uses this same image.
	 */
	private static Image holeImage = null;
	private static Image numberImage = null;
	/**
	 * One strip is shared by both figures and by every instance, since the field is static.
	 * drawChaser and drawSecondChaser differ only in which position fields and frame counter they use.
	 */
	private static Image boyImage = null;
	private static Image heroDieImage = null;
	private static Image ratTrapImage = null;
	private static Image levelCompleteImage = null;
	private static Image girlAnimImage = null;
	private static Image gameMessage1Image = null;
	private static Image gameMessage2Image = null;
	private static Image menuButtonsImage = null;
	private static Image selectImage = null;
	private static Image backImage = null;
	private static Image menuHighlightImage = null;
	private static Image girlStepsImage = null;
	private static Image aboutImage = null;
	private static Image help1Image = null;
	private static Image help2Image = null;
	/**
	 * Graphics of backBuffer; both are created together on the first paintGame and kept
	 * afterwards.
	 */
	private Graphics bufferGraphics = null;
	/**
	 * Set to null when a new game starts from mode select.
	 */
	private static String[] loadingMessages = null;
	private static String scoreLevelText;
	private static String scoreTimeText;
	/**
	 * MIDP Font.getFont(face, style, size): 32 is the proportional face; this one is plain and
	 * small, the next is bold and medium. wrapText measures with both.
	 */
	private final static Font smallFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private final static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * The only player; playSound replaces it, and after closeSound it is null, so stopSound and
	 * the start calls in playSound then throw and end in their catch blocks.
	 */
	private Player player;
	/**
	 * soundOn starts false and stays false if the constructor cannot read the settings record.
	 */
	/**
	 * Sound setting, stored as a single boolean record by the settings key handler.
	 */
	/** Has the sound been successfully turned on? */
	private boolean soundOn;
	private long startTime = 0;
	/**
	 * The elapsedSeconds value at which elapsedMinutes was last bumped, so one minute mark seen over
	 * several frames counts only once.
	 */
	private long lastElapsed = 0;
	private long nowTime = 0;
	private boolean initialized = false;
	private boolean resumable = false;
	private boolean repeatMenu = false;
	/**
	 * Cycled between 1 and 2 by modeSelect. Value 1 loads levels through loadMode1Layout and any other
	 * value through loadMode2Layout. It starts at 0 until the first up or down press.
	 */
	private int currentMode = 1;
	/**
	 * Frames counted while flashing; drawSoftKeys ends the flash once this passes 10.
	 */
	private int flashTicks = 0;
	/**
	 * Highlighted main-menu row, 0 to 6 in drawMenu. Row 0 is the continue or resume row; it is
	 * skipped when no save exists or when continueHidden is set.
	 */
	/**
	 * Index of the highlighted menu entry; it wraps across MenuText.items in both directions.
	 */
	/**
	 * Selects the branch taken in handleMenuSelection: 0 to 5 are handled, and any other value,
	 * negative ones included, exits the game.
	 */
	/**
	 * The values written here are 14 and 12 (drawExitWalk) and 15 (drawCaught and drawTrapped).
	 */
	public int menuRow = 1;
	/**
	 * When set, select in mode select opens confirm state 9 instead of starting a game.
	 */
	private boolean choosingScores = false;
	/**
	 * screenState selects what paint draws and how pointerReleased reads taps; paint turns any
	 * value it has no case for into 4.
	 */
	/**
	 * Screen to draw; handleMenuSelection sets values 3 to 7.
	 */
	public int screenState = 0;
	private Command menuCommand;
	/** RMS values */
	/**
	 * Record id range walked by drawHighScores after setRecordRange reports that records exist.
	 */
	private int firstRecordId = 0;
	private int lastRecordId = 0;
	private RecordStore recordStore = null;
	/**
	 * horizontalWalls is 6 rows of 5 and verticalWalls is 5 rows of 6, and both start all zero.
	 */
	/**
	 * Wall flags between vertically adjacent cells, indexed [playerRow - 1][row]; a value of 1 blocks
	 * that move. resetGame clears a 6 by 5 block.
	 */
	/**
	 * The switch writes this array at first index 0 to 5 and second index 0 to 4, so it must be at
	 * least 6 by 5 before loadMode1Layout runs. loadMode1Layout only ever writes 1 here, never 0, so cells
	 * start from whatever the array holds after resetGame.
	 */
	/**
	 * The layout switch writes a 1 here for each wall. The boards write first indices 0 to 5 and
	 * second indices 0 to 4, so this grid must be allocated at least 6 by 5 before loadMode2Layout
	 * runs, or a write throws ArrayIndexOutOfBoundsException.
	 */
	/**
	 * drawBoard reads horizontalWalls as 6 rows by 5 columns and verticalWalls as 5 rows by 6
	 * columns. Only entries equal to 1 draw a segment, and smaller arrays would throw.
	 */
	/**
	 * Value 1 blocks a chaserCol step, and any other value is open. For a walker at 1-based (chaserRow r,
	 * chaserCol c), entry [r−1][c−1] guards the step to c+1 and entry [r−1][c−2] guards the step to
	 * c−1.
	 */
	/**
	 * An entry of 1 blocks a step, and both tables are indexed from 1-based positions.
	 * horizontalWalls[secondChaserRow-1][secondChaserCol-1] blocks secondChaserCol rising by one and [secondChaserRow-1][secondChaserCol-2] blocks it
	 * falling by one. verticalWalls[secondChaserRow-1][secondChaserCol-1] blocks secondChaserRow rising and [secondChaserRow-2][secondChaserCol-1]
	 * blocks it falling.
	 */
	private byte horizontalWalls[][] = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0 } };
	/**
	 * Wall flags between horizontally adjacent cells, indexed [column][playerCol - 1]; a value of 1
	 * blocks that move. resetGame clears a 5 by 6 block.
	 */
	/**
	 * The switch writes this array at first index 0 to 4 and second index 0 to 5, so it needs at
	 * least 5 by 6 cells. As with horizontalWalls, loadMode1Layout only sets cells to 1.
	 */
	/**
	 * Filled the same way as horizontalWalls, but the boards write first indices 0 to 4 and second
	 * indices 0 to 5, so it needs at least 5 rows of 6 entries.
	 */
	/**
	 * Value 1 blocks a chaserRow step. For a walker at (r, c), entry [r−1][c−1] guards the step to
	 * r+1 and entry [r−2][c−1] guards the step to r−1.
	 */
	private byte verticalWalls[][] = { { 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0 } };
	/**
	 * Every case of the layout switch sets both state bytes, always to a value from 1 to 6.
	 */
	/**
	 * Set by every board to a value from 1 to 6, alongside exitCol.
	 */
	/**
	 * Read as a 1-based column (exitCol) and row (exitRow). A column of 1 or 6, or
	 * otherwise a row of 1, selects which board edge the player, marker and drawExitWalk animation
	 * use.
	 */
	/**
	 * These two are compared with playerDrawnRow and playerDrawnCol in checkPositions's exitReached test.
	 */
	public byte exitRow;
	public byte exitCol;
	/**
	 * chaserRow and chaserCol are set by every case, with values from 1 to 6, and are copied into chaserDrawnRow and
	 * chaserDrawnCol after the switch.
	 */
	/**
	 * Set by every board to a value from 1 to 6 and copied into chaserDrawnRow once the switch ends.
	 */
	/**
	 * chaserRow and chaserCol are the 1-based position that moveChaser changes immediately. secondChaserRow and secondChaserCol
	 * are compared with the target only in checkSecondChaserStep.
	 */
	public int chaserRow;
	/**
	 * Only the secondChaser layouts (cases 9 and 22) assign secondChaserRow and secondChaserCol. Every other layout
	 * keeps whatever value they held before, and that value still flows into secondChaserDrawnRow and secondChaserDrawnCol after
	 * the switch.
	 */
	/**
	 * Set only by boards 4, 5, 11, 15 and 24, yet copied into secondChaserDrawnRow after every load, so on other
	 * boards secondChaserDrawnRow receives whatever value secondChaserRow already held.
	 */
	public int secondChaserRow;
	/**
	 * Set by every board to a value from 1 to 6 and copied into chaserDrawnCol after the switch.
	 */
	public int chaserCol = -1;
	/**
	 * Written by the same five boards as secondChaserRow and copied into secondChaserDrawnCol after every load, with the
	 * same carry-over of an older value on the other boards.
	 */
	public int secondChaserCol = -1;
	/**
	 * From undoChaserCol through undoSecondChaserRow: the one-step snapshot taken by saveUndoState and applied by
	 * restoreState.
	 */
	public int undoChaserCol;
	public int undoSecondChaserCol;
	public int undoPlayerRow;
	public int undoPlayerCol;
	public int undoChaserRow;
	public int undoSecondChaserRow;
	/**
	 * Current cell, 1-based: the move guards need a value above 1 before decrementing and subtract
	 * 1 when indexing the wall arrays.
	 */
	/**
	 * Every case sets playerRow and playerCol, each between 1 and 6; they are then mirrored into
	 * playerDrawnRow and playerDrawnCol.
	 */
	/**
	 * Set by every board to a value from 1 to 6 and copied into playerDrawnRow after the switch;
	 * playerCol pairs with it and is copied into playerDrawnCol.
	 */
	/**
	 * This is the target that moveChaser steps towards. checkPositions and checkSecondChaserStep block when
	 * a tracked position equals it.
	 */
	/**
	 * The target that moveSecondChaser moves toward: playerRow is compared with secondChaserRow and playerCol with
	 * secondChaserCol.
	 */
	public int playerRow;
	public int playerCol;
	/**
	 * Copies of playerRow and playerCol, refreshed at the end of every loadMode1Layout call.
	 */
	/**
	 * Working copies of playerRow and playerCol taken at the end of each load, so the two pairs are
	 * equal right after a load.
	 */
	/**
	 * The start and save fields are copies that readDB makes of the values it has just loaded, so
	 * the loaded layout is still there after the live fields change.
	 */
	public int playerDrawnRow;
	public int playerDrawnCol;
	/**
	 * chaserDrawnRow and chaserDrawnCol receive chaserRow and chaserCol once the layout is chosen, before saveUndoState runs.
	 */
	/**
	 * chaserDrawnRow, secondChaserDrawnRow, chaserDrawnCol and secondChaserDrawnCol are working copies of chaserRow, secondChaserRow, chaserCol and secondChaserCol
	 * respectively, refreshed from them at the end of every load.
	 */
	/**
	 * chaserDrawnRow with chaserDrawnCol is the row and column drawn for the first figure. secondChaserDrawnRow with
	 * secondChaserDrawnCol is the row and column drawn for the second figure. Each pair changes only when a
	 * walk animation ends.
	 */
	public int chaserDrawnRow;
	public int secondChaserDrawnRow;
	/**
	 * Set to true by cases 9 and 22; loadMode1Layout never sets it back to false.
	 */
	/**
	 * loadMode2Layout only ever sets this to true, and only for the five boards that also set
	 * secondChaserRow and secondChaserCol; it never sets it back to false.
	 */
	public boolean secondChaser = false;
	public int chaserDrawnCol = -1;
	public int secondChaserDrawnCol = -1;
	/**
	 * trapRow and trapCol are set by cases 5, 15, 18 and 24, but secondTrapRow and secondTrapCol only by 15, 18
	 * and 24. Case 5 therefore leaves secondTrapRow and secondTrapCol with their earlier values.
	 */
	/**
	 * Written only by boards 8, 17 and 23, together with trapCol.
	 */
	/**
	 * trapRow/trapCol and secondTrapRow/secondTrapCol are two cells tested against (playerDrawnRow,
	 * playerDrawnCol). A match on either sets caughtBy 1 and blocks.
	 */
	public int trapRow = 0;
	public int trapCol = 0;
	public int secondTrapRow = 0;
	public int secondTrapCol = 0;
	/**
	 * Set only by cases 6 and 23, which also clear gateOpen.
	 */
	/**
	 * Written only by boards 3, 7 and 21, together with keyCol; those same boards also clear
	 * gateOpen.
	 */
	/**
	 * keyRow and keyCol form the cell that checkKeyTaken compares with (playerRow, playerCol).
	 */
	public int keyRow = 0;
	public int keyCol = 0;
	/**
	 * This is the upper bound in moveChaser's range checks on chaserRow and chaserCol.
	 */
	/**
	 * Upper bound on secondChaserRow and secondChaserCol in the step checks of moveSecondChaser.
	 */
	public byte gridSize = 6;
	/**
	 * Levels are grouped in fives. levelIndex / 5 picks the group base for layoutNumber, and
	 * levelIndex % 5 == 0 marks a group's first level.
	 */
	/**
	 * levelIndex / 5 * 5 uses integer division to round the stage down to a multiple of five, so
	 * stages 10 to 14 all get base 10. As a byte it holds at most 127.
	 */
	/**
	 * Zero-based level number. drawLevelStack switches on levelIndex + 1, so 0 to 24 select levels 1 to
	 * 25. Any other value, including every negative byte, matches no case and draws no cells and
	 * no grid, though blinkOn still flips.
	 */
	/**
	 * Holds record 1 minus one; readDB presets it to -1 before reading.
	 */
	public byte levelIndex = 0;
	/**
	 * moveChaser resets this to 0, and checkPositions and checkSecondChaserStep each add one. While it is
	 * below 2, moveChaser allows some second steps.
	 */
	/**
	 * At 2 or more, moveSecondChaser skips the follow-up secondChaserCol step after a first secondChaserRow step when
	 * the target is one secondChaserCol step away.
	 */
	public byte moveCount = 0;
	/**
	 * Zero when no move is under way; the four move keys set it to 1 through 4, and every move and
	 * undo waits for zero.
	 */
	public byte playerStep = 0;
	public boolean chasersMet = false;
	public boolean chaserDying = false;
	public boolean resultShown = true;
	/**
	 * chaserStep and chaserSecondStep must both be zero before moves, undo or the save key take effect.
	 */
	/**
	 * chaserStep and chaserSecondStep hold the first and second step codes written by moveChaser: 1 = chaserRow−1, 2
	 * = chaserRow+1, 3 = chaserCol−1, 4 = chaserCol+1. drawChaser sets them to 0 when a step's animation ends.
	 * drawSecondChaser does the same with secondChaserStep and secondChaserSecondStep.
	 */
	public byte chaserStep = 0;
	/**
	 * Direction codes of the first (secondChaserStep) and second (secondChaserSecondStep) step of a move: 1 is secondChaserRow down,
	 * 2 secondChaserRow up, 3 secondChaserCol down, 4 secondChaserCol up. They are set only when a step happens, so a one-step
	 * move leaves secondChaserSecondStep at its earlier value.
	 */
	public byte secondChaserStep = 0;
	public byte chaserSecondStep = 0;
	public byte secondChaserSecondStep = 0;
	public boolean caught = false;
	private boolean exitReached = false;
	private boolean flashing = false;
	/**
	 * Set by resetGame; it picks which menu state the soft keys return to and which entry the
	 * pause menu highlights.
	 */
	/**
	 * Both inGame and playing must be true for loadMode1Layout to draw a new layout code at a group
	 * start.
	 */
	/**
	 * A new code is drawn only when this flag and playing are both true and levelIndex is
	 * divisible by five; if either flag is false, layoutCode keeps its old digits.
	 */
	private boolean inGame = false;
	private boolean playing = false;
	/**
	 * True exactly when record 1 holds 0.
	 */
	private boolean continueHidden = false;
	/** Time variables */
	/**
	 * Saved as record 6 by storeData.
	 */
	/**
	 * Seconds shown by paintTime, refreshed each frame in drawPlay and clamped at zero;
	 * elapsedMinutes counts the whole minutes of it.
	 */
	private long elapsedSeconds;
	private long resumeSeconds;
	private long pauseStartSeconds;
	private long elapsedMinutes = 0;
	/**
	 * Seconds loaded from record 6; getElapsedSeconds adds them, so the clock resumes from a saved
	 * total.
	 */
	private long savedSeconds = 0;
	/**
	 * Sum of every pause interval, resumeSeconds - pauseStartSeconds, so the pauses can be left out of the
	 * game time.
	 */
	/**
	 * Accumulated pause time; it grows by resumeSeconds - pauseStartSeconds when the level-complete screen is
	 * left and is clamped at zero.
	 */
	/**
	 * Seconds subtracted from the running clock in getElapsedSeconds.
	 */
	private long pausedSeconds = 0;
	private int helpPage = 0;
	/**
	 * Holds the not yet used decimal digits of the layout code. Each loadMode1Layout call removes the
	 * lowest digit.
	 */
	/**
	 * Works as a queue of board digits: each load reads the lowest decimal digit and then divides
	 * by ten, so 342 yields 2, then 4, then 3, and after that 0.
	 */
	public int layoutCode = 0;
	/**
	 * The layout number that picks a case in loadMode1Layout: group base plus one code digit. Values
	 * outside 1 to 25 match no case.
	 */
	/**
	 * Holds the board number chosen by the last load, base plus digit, and is the key of the
	 * layout switch.
	 */
	public int layoutNumber;
	/**
	 * The full remaining code as it stood before this level's digit was removed.
	 */
	/**
	 * Holds layoutCode as it was just before the last load removed its lowest digit; for a drawn
	 * code of 342 it is 342 after the first load and 34 after the second.
	 */
	/**
	 * Saved as record 8, which readDB loads into layoutCode.
	 */
	public int layoutCodeAtLevel;
	public Form highScoreForm;
	private TextField nameField;
	public boolean paused = false;
	/**
	 * Set to 1 (type) and 0 (choice) when mode select hands off to confirm state 9.
	 */
	/**
	 * Current sprite cell chosen in animateBabe's switch, and the counter that paces how often it
	 * advances.
	 */
	public byte babeFrame = 1;
	public byte frameCounter = 0;
	/**
	 * Set after a level loads while secondChaser or trapRow is non-zero; the next key in states 4,
	 * 11 and 12 is swallowed and counted as handled.
	 */
	public boolean bannerShown = false;
	public boolean bannerHidden = false;
	/**
	 * Starts false, so the first drawLevelStack call flips it to true and shows the blinking cell;
	 * later calls then alternate between showing and hiding it. It is per instance and private,
	 * and drawLevelStack is the only method here that changes it.
	 */
	private boolean blinkOn = false;
	public int horizontalGateFrame = 0;
	public int verticalGateFrame = 0;
	/**
	 * Cleared by cases 6 and 23 only; no case sets it to true.
	 */
	/**
	 * Cleared only by boards 3, 7 and 21, the ones that also set keyRow and keyCol; loadMode2Layout
	 * never sets it to true.
	 */
	/**
	 * Set by checkKeyTaken. checkPositions sets exitReached only after this is true.
	 */
	/**
	 * Mirrors gateShut: true exactly when record 12 is 0, and storeData writes it back the same
	 * way.
	 */
	public boolean gateOpen = true;
	public int gateShut = 0;
	/**
	 * Per-animation frame counters: playerFrame for drawPlayer, exitFrame for drawExitWalk,
	 * chaserDeathFrame for drawChasersMeet. caughtFrame is shared by drawCaught and drawTrapped, so running both
	 * would interleave their frames.
	 */
	public int playerFrame = 0;
	public int exitFrame = 0;
	public int caughtFrame = 0;
	public int chaserDeathFrame = 0;
	/**
	 * This is the frame counter for drawChaser. It advances by 2 per call, and moveChaser resets it
	 * to 0.
	 */
	/**
	 * Reset to 0 at the end of every moveSecondChaser call.
	 */
	public int chaserFrame = 0;
	public int secondChaserFrame = 0;
	public int savedSound;
	public boolean movedWithGateOpen = false;
	/**
	 * Shared generator used by randomInRange.
	 */
	private static Random random = new Random();
	/**
	 * checkPositions sets this to 0 when a figure blocks or when the figures meet. It sets 1 when a
	 * trap cell matches.
	 */
	private int caughtBy = 0;
	private boolean showTraps;
	public byte[] recordBytes;
	public boolean restoreNeeded;

	public PuzzleCanvas(CatchTheBabes game, Loader loader) {
		// Full screen mode is set before getWidth and getHeight are read, so the stored size is
		// that of the full-screen canvas.
		setFullScreenMode(true);
		this.game = game;
		width = getWidth();
		height = getHeight();
		initSound();
		// The logo screen in paint measures its display time from this value.
		startTime = System.currentTimeMillis();
		// Create the settings record on first launch.
		try {
			// Passing true creates the store if it is absent; on a fresh store the record added
			// below gets id 1, which the second block reads back.
			RecordStore store = RecordStore.openRecordStore("DigeebirdDK", true);
			System.out.println("1-total record : " + store.getNumRecords());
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
			// Main menu rows: row 0 sets menuRow 0 only when inGame, rows 1 to 6 set menuRow 1 to 6
			// and call handleMenuSelection, and row 6 also starts the game; for example, a tap at y 200
			// falls in 183..216 and picks menuRow 1.
			if (x > menuLeft && x < menuRight && y > menuTop && y < menuTop + buttonHeight) {
				if (inGame) {
					menuRow = 0;
					handleMenuSelection();
				}
			} else if (x > menuLeft && x < menuRight && y > menuTop + buttonHeight
					&& y < menuTop + 2 * buttonHeight) {
				menuRow = 1;
				handleMenuSelection();
			} else if (x > menuLeft && x < menuRight && y > menuTop + 2 * buttonHeight
					&& y < menuTop + 3 * buttonHeight) {
				menuRow = 2;
				handleMenuSelection();
			} else if (x > menuLeft && x < menuRight && y > menuTop + 3 * buttonHeight
					&& y < menuTop + 4 * buttonHeight) {
				menuRow = 3;
				handleMenuSelection();
			} else if (x > menuLeft && x < menuRight && y > menuTop + 4 * buttonHeight
					&& y < menuTop + 5 * buttonHeight) {
				menuRow = 4;
				handleMenuSelection();
			} else if (x > menuLeft && x < menuRight && y > menuTop + 5 * buttonHeight
					&& y < menuTop + 6 * buttonHeight) {
				menuRow = 5;
				handleMenuSelection();
			} else if (x > menuLeft && x < menuRight && y > menuTop + 6 * buttonHeight
					&& y < menuTop + 7 * buttonHeight) {
				menuRow = 6;
				handleMenuSelection();
				game.startGame();
			}
			// The soft keys are tested whatever the row result was; their region lies below every
			// row (y above 550, while rows end by 381), so both can never match at once.
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 3:// Mode Select
			// On mode select, rows 2 (y 217..248) and 3 (y 250..281) pick game mode 1 or 2
			// respectively and go to state 9 when choosingScores; otherwise they start it as the
			// select key does, in game screen 4.
			if (x > menuLeft && x < menuRight && y > menuTop + 2 * buttonHeight
					&& y < menuTop + 3 * buttonHeight) {
				currentMode = 1;
				if (choosingScores) {
					keyPressed(-5);
					screenState = 9;

				} else {
					keyPressed(-5);
					screenState = 4;

				}
				handleSelectTap(x, y);
				handleExitTap(x, y);
			} else if (x > menuLeft && x < menuRight && y > menuTop + 3 * buttonHeight
					&& y < menuTop + 4 * buttonHeight) {
				currentMode = 2;
				if (choosingScores) {
					keyPressed(-5);
					screenState = 9;

				} else {
					keyPressed(-5);
					screenState = 4;

				}
			}
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 4:// Main Game
			// In game, the exit area returns to menu state 8, the select area only sends its key
			// code, and each pad cell sends one code.
			if (x > backKeyLeft && y > softKeyTop) {
				keyPressed(-7);
				screenState = 8;
			}
			// for return
			else if (x > 0 && x < selectKeyRight && y > softKeyTop) {
				keyPressed(-6);
			} else if (x > padLeft && x < padLeft + padStep && y > padMiddleTop && y < padMiddleTop + padSize) {
				keyPressed(-3);
			} else if (x > padLeft + padStep * 2 && x < padLeft + padStep * 3 && y > padMiddleTop
					&& y < padMiddleTop + padSize) {
				keyPressed(-4);
			} else if (x > padMiddleLeft && x < padMiddleLeft + padSize && y > padTop && y < padTop + padStep) {
				keyPressed(-1);
			} else if (x > padMiddleLeft && x < padMiddleLeft + padSize && y > padTop + padStep * 2
					&& y < padTop + padStep * 3) {
				keyPressed(-2);
			}
			break;
		case 5:// Setting
			// Settings rows 4 (y 283..314) and 5 (y 316..347) send the up and down keys, which store
			// the choice, and switch sound on and play sound 0, or stop sound 0 and clear the flag;
			// the screen stays on 5.
			if (x > menuLeft && x < menuRight && y > menuTop + buttonHeight * 4
					&& y < menuTop + buttonHeight * 5) {
				keyPressed(-1);
				soundOn = true;
				playSound(0);
				screenState = 5;
			}
			if (x > menuLeft && x < menuRight && y > menuTop + buttonHeight * 5
					&& y < menuTop + buttonHeight * 6) {
				keyPressed(-2);
				stopSound(0);
				soundOn = false;
				screenState = 5;
			}
			handleExitTap(x, y);
			handleSelectTap(x, y);
			break;
		case 6:
			if (x > menuLeft + helpTapLeftInset && x < menuRight - helpTapRightInset && y < helpTapBottom) {
				keyPressed(-2);
			} else {
				keyPressed(-1);
			}
			handleExitTap(x, y);
			break;

		case 7:
			if (x > backKeyLeft && y > softKeyTop) {
				keyPressed(-7);
				screenState = 8;
			}
			break;
		case 9:
			// In state 9 the select area resets the scores and keeps the same screen.
			if (x > 0 && x < selectKeyRight && y > softKeyTop) {
				keyPressed(-6);
				resetRecords();
				screenState = 9;
			}
			handleExitTap(x, y);
			break;

		case 14: // Intro
			if (x > backKeyLeft && y > softKeyTop) {
				keyPressed(-7);

			}
			break;

		case 15:
			if (x > backKeyLeft && y > softKeyTop) {
				resultShown = true;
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
		// keyPressed sets the screen the back key leads to.
		if (x > backKeyLeft && y > softKeyTop) {
			keyPressed(-7);
		}
	}

	/**
	 * Handles a tap on the select soft key area.
	 */
	private void handleSelectTap(int x, int y) {
		if (x > 0 && x < selectKeyRight && y > softKeyTop) {
			keyPressed(-5);
		}
	}
	private boolean supportsPointer() {
		// Returns true only when the device reports both press and drag pointer events.
		return hasPointerEvents() && hasPointerMotionEvents();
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
			playSound(savedSound);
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
			// On the game screen, menuRow is reset to 0, and loadMenuImages is called only when
			// unloadGameImages is true.
			if (screenState == 4) {
				if (unloadGameImages()) {
					loadMenuImages();
				}
				if (inGame) {
					resumable = true;
				}
				menuRow = 0;
			}
			try {
				// A started player is flagged for showNotify to resume; exceptions from this check
				// are caught so the screen change below still runs.
				if (player.getState() == Player.STARTED) {
					restoreNeeded = true;
					stopSound(savedSound);

				}
			} catch (Exception e) {
			}
		} catch (Exception e) {
			screenState = 2;
		}
		pauseStartSeconds = elapsedSeconds;
		// Unless exitReached, hiding always leaves the current screen: to 8 when inGame,
		// otherwise to 2.
		if (!exitReached) {
			if (inGame) {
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
			// The splash shows for at least 2000 ms; on leaving, loadMenuImages is called only when
			// unloadMenuImages returns true.
			if (((nowTime - lastElapsed) / 1000) >= 2) {
				this.screenState = 2;
				continueHidden = false;
				startTime = 0;
				nowTime = 0;
				boolean loadState = unloadMenuImages();
				lastElapsed = 0;
				backgroundImage = null;
				if (loadState) {
					loadMenuImages();
				}
			}
			resumable = false;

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
				g.drawImage(bgImage, 0, 0, 0);
				animateBabe(g, 5, girlAnimImage);
				drawMenu(g);
			} catch (Exception e) {
			}
			break;

		case 3: // mode select screen
			g.setColor(0x24, 0x1C, 0x13);
			g.fillRect(0, 0, width, height);

			g.drawImage(bgImage, 0, 0, 0);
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

			// States 4, 11, 12 and 15 are all drawn by paintGame, and its result is ignored.
			paintGame(g);
			break;

		case 5:// setting
		case 6:
		case 7:
		case 9:
			try {
				g.drawImage(bgImage, 0, 0, 0);
				animateBabe(g, 5, girlAnimImage);
				// The back icon is drawn 42 pixels from the right edge and 18 from the bottom.
				g.drawImage(backImage, width - 42, height - 18, 0);
				if (screenState == 5) {
					paintSettingsScreen(g);
				} else if (screenState == 6) {
					paintHelp(g);
				} else if (screenState == 7) {
					// Every frame drawn in state 7 sets menuRow to 5.
					menuRow = 5;
					g.drawImage(backImage, width - 42, height - 18, 0);

				} else {
					try {
						// State 9 draws the saved data; failures here are printed and do not stop
						// the frame.
						openRecordStore();
						drawHighScores(g);
						drawClippedImage(g, -3, height - 11,
								menuButtonImage, 0, 23, 51, 23);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
			break;
		case 14:
			drawLevelComplete(g);

			break;

		default:
			// An unknown state is redirected to 4 and nothing is drawn this frame; the next
			// repaint draws through paintGame.
			this.screenState = 4;
		}
		g.setColor(0, 0, 255);
	}

	/**
	 * Draws the mode selection screen.
	 */
	private boolean paintModeSelect(Graphics g) {
		boolean ok = false;
		try {
			// currentMode 2 or 3 selects its own section, and any other value, including 1, draws
			// section 1.
			switch (currentMode) {

			case 2:
				ok = paintMode(2, g);
				break;
			case 3:
				ok = paintMode(3, g);
				break;
			default:
				ok = paintMode(1, g);
				break;
			}
			g.drawImage(selectImage, 5, height - 18, 0);
			g.drawImage(backImage, width - 42, height - 18, 0);
		} catch (Exception e) {
		}
		// Returns paintMode's result, or false if an exception came first, which sends paint
		// back to the menu.
		return ok;
	}

/*
 * Draws and drives a MIDP game canvas: each key press arrives in keyPressed, which dispatches on
 * the integer screenState to the menu, mode-select, help, pause, confirm and level-end handlers,
 * changes the state and asks for a repaint. Painting goes through an off-screen buffer sized to
 * the fixed 360x640 screen; paintGame fills it and then copies it to the device graphics. Images
 * live in static fields loaded lazily in two groups, menu art in loadMenuImages and play art in
 * loadGameImages. The unload methods null those fields and call System.gc so the other group can fit
 * in memory. Whether the game's record store holds at least one record decides if the first menu
 * row is drawn and reachable.
 */
/**
 * Most public fields are pixel coordinates and sizes for the fixed 360x640 layout; the menus and
 * level flow shown here are driven from keyPressed.
 */
	/**
	 * Draws the two mode buttons as menu rows 2 and 3, taken from strip rows 8 and 9 (source y 264
	 * and 297). It then overlays the highlight strip on the matching row: mode 1 picks y = 216,
	 * mode 2 picks y = 249, and any other value highlights nothing. Returns false only if drawing
	 * threw.
	 */
	private boolean paintMode(int mode, Graphics graphics) {
		boolean ok = false;
		try {
			drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 2,
					menuButtonsImage, 0, buttonHeight * 8, buttonWidth,
					buttonHeight);
			drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 3,
					menuButtonsImage, 0, buttonHeight * 9, buttonWidth,
					buttonHeight);
			switch (mode) {
			case 1:
				drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 2,
						menuHighlightImage, 0, buttonHeight * 8, buttonWidth,
						buttonHeight);
				break;

			case 2:
				drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 3,
						menuHighlightImage, 0, buttonHeight * 9, buttonWidth,
						buttonHeight);
				break;

			default:
				break;
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	/**
	 * Renders the current state into the off-screen buffer and then always copies the buffer to
	 * the device graphics. Only states 4, 12 and 15 draw anything here; other states leave the
	 * buffer as it was last drawn.
	 */
	private boolean paintGame(Graphics graphics) {
		boolean ok = false;
		try {
			// Created lazily once; the buffer must exist before any state writes through
			// bufferGraphics.
			if (backBuffer == null) {
				backBuffer = Image.createImage(width, height);
				bufferGraphics = backBuffer.getGraphics();
			}
			switch (screenState) {
			case 4:
				drawPlay(bufferGraphics);
				break;

			// States 12 and 15 share the result screen. While resultShown is true the screen is
			// drawn; otherwise control falls through to the reset below, which heads back to the
			// menu.
			case 12:
			case 15:
				if (resultShown) {
					backgroundImage = null;
					// The break inside this try leaves the switch, so the reset code is skipped
					// once the result screen is drawn. An image failure also breaks, and nothing
					// further is drawn.
					try {
						if (bgImage == null) {
							bgImage = Image.createImage("/storyBg.jpg");
						}
						bufferGraphics.drawImage(bgImage, 0, 0, 0);
						// State 15 adds frame 5 of the girl animation and the lose image; state 12
						// shows the win image. Both images go at (resultX, resultY) = (100, 200).
						if (screenState == 15) {
							animateBabe(bufferGraphics, 5, girlAnimImage);
							bufferGraphics.drawImage(loseImage, resultX,
									resultY, 0);
						} else {
							bufferGraphics.drawImage(winImage, resultX,
									resultY, 0);
						}
						// Crops the menu softkey label from menuButtonImage and draws it 40 px
						// from the right and 13 px from the bottom, at (320, 627).
						drawClippedImage(bufferGraphics, width - 40,
								height - 13, menuButtonImage, 5, 90, 37,
								10);
						break;
					} catch (Exception e) {
						break;
					}
				}
				// Reset path: drops the play art and the menu art, reloads only the menu set, and
				// sets resultShown to true.
				backgroundImage = null;
				unloadGameImages();
				unloadMenuImages();
				loadMenuImages();
				resultShown = true;
				flashTicks = 0;
				openRecordStore();
				// With a save, showNameEntry is called and screenState is not set here; without one,
				// the state becomes main menu 2. Either way the menu flags below are reset and the
				// cursor goes to row 1.
				if (isHighScore()) {
					inGame = false;
					ok = showNameEntry();
					initialized = true;
					playSound(0);
				} else {
					playSound(0);
					screenState = 2;
				}
				resumable = false;
				continueHidden = false;
				inGame = false;
				playing = false;
				menuRow = 1;
				// Settings and high scores are read only once per canvas. A failure in either is
				// ignored so that sound setup still runs.
				if (!initialized) {
					try {
						openDB();
						readDB();
					} catch (Exception e) {
					}
					initSound();
					initialized = true;
				}
				break;

			default:
				break;
			}
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so the buffer is still copied to the screen when painting threw.
		graphics.drawImage(backBuffer, 0, 0, 0);
		graphics.drawString(" ", 0, 10, 0);
		return ok;
	}

	/**
	 * Draws the key overlay at (padImageX, padImageY) = (94, 370), only when supportsPointer() returns true.
	 */
	private void paintKey(Graphics graphics) {
		if (supportsPointer()) {
			graphics.drawImage(keyImage, padImageX, padImageY, 0);
		}
	}

	/**
	 * Draws the main menu at (menuLeft, menuTop). Row 0 shows resume (strip row 1) when
	 * resumable; otherwise it shows continue (strip row 0) if the store has a record and
	 * continueHidden is clear. Rows 1 to 6 always draw strip rows 2 to 7, and the highlight strip is
	 * then overlaid on menuRow. The select label is drawn even after an exception.
	 */
	private boolean drawMenu(Graphics graphics) {
		boolean ok = false;
		try {
			int x = menuLeft;
			int y = menuTop;
			int rowHeight = buttonHeight;
			if (resumable) {
				drawClippedImage(graphics, x, y, menuButtonsImage, 0, buttonHeight,
						buttonWidth, buttonHeight);
			} else if (!continueHidden) {
				try {
					int numRecords;
					// Opening with create set to true makes the store if it is absent, so a fresh
					// install counts zero records and the continue row stays blank.
					if ((numRecords = RecordStore.openRecordStore("Digeebird",
							true).getNumRecords()) < 1) {
						noSaveRecords = true;
					}
					if (numRecords >= 1) {
						drawClippedImage(graphics, x, y, menuButtonsImage, 0, 0,
								buttonWidth, buttonHeight);
					}
				} catch (Exception e) {
				}
			}
			// Draws the fixed rows 1 to 6; row n has screen y = menuTop + 33n and source y = 33(n +
			// 1), e.g. row 3 is drawn at 249 from source 132.
			do {
				drawClippedImage(graphics, x, y + rowHeight, menuButtonsImage, 0,
						buttonHeight * 2, buttonWidth, buttonHeight);
				drawClippedImage(graphics, x, y + 2 * rowHeight, menuButtonsImage, 0,
						buttonHeight * 3, buttonWidth, buttonHeight);
				drawClippedImage(graphics, x, y + 3 * rowHeight, menuButtonsImage, 0,
						buttonHeight * 4, buttonWidth, buttonHeight);
				drawClippedImage(graphics, x, y + 4 * rowHeight, menuButtonsImage, 0,
						buttonHeight * 5, buttonWidth, buttonHeight);
				drawClippedImage(graphics, x, y + 5 * rowHeight, menuButtonsImage, 0,
						buttonHeight * 6, buttonWidth, buttonHeight);
				drawClippedImage(graphics, x, y + 6 * rowHeight, menuButtonsImage, 0,
						buttonHeight * 7, buttonWidth, buttonHeight);
			} while (repeatMenu);
			// The highlight repeats the row-0 rule so that it appears only where a button was
			// drawn.
			switch (menuRow) {
			case 0:
				if (resumable) {
					drawClippedImage(graphics, x, y, menuHighlightImage, 0,
							buttonHeight, buttonWidth, buttonHeight);
					break;
				}
				if (continueHidden) {
					break;
				}
				try {
					int numRecords;
					if ((numRecords = RecordStore.openRecordStore("Digeebird",
							true).getNumRecords()) < 1) {
						noSaveRecords = true;
					}
					if (numRecords >= 1) {
						drawClippedImage(graphics, x, y, menuHighlightImage, 0, 0,
								buttonWidth, buttonHeight);
					}
					break;
				} catch (Exception e) {
					break;
				}

			case 1:
				drawClippedImage(graphics, x, y + rowHeight, menuHighlightImage, 0,
						buttonHeight * 2, buttonWidth, buttonHeight);
				break;

			case 2:
				drawClippedImage(graphics, x, y + 2 * rowHeight, menuHighlightImage,
						0, buttonHeight * 3, buttonWidth, buttonHeight);
				break;

			case 3:
				drawClippedImage(graphics, x, y + 3 * rowHeight, menuHighlightImage,
						0, buttonHeight * 4, buttonWidth, buttonHeight);
				break;

			case 4:
				drawClippedImage(graphics, x, y + 4 * rowHeight, menuHighlightImage,
						0, buttonHeight * 5, buttonWidth, buttonHeight);
				break;

			case 5:
				drawClippedImage(graphics, x, y + 5 * rowHeight, menuHighlightImage,
						0, buttonHeight * 6, buttonWidth, buttonHeight);
				break;

			case 6:
				drawClippedImage(graphics, x, y + 6 * rowHeight, menuHighlightImage,
						0, buttonHeight * 7, buttonWidth, buttonHeight);
				break;

			default:
				break;
			}
			ok = true;
		} catch (Exception e) {
		}
		graphics.setColor(255, 255, 0);
		// The select label sits 5 px from the left and 18 px above the bottom edge, at (5, 622).
		graphics.drawImage(selectImage, 5, height - 18, 0);
		return ok;
	}

	/**
	 * Loads each menu and help image that is still null. The first failure stops the list, so the
	 * later images stay null and false is returned. loadGameImages also loads girlAnimImage, fontImage
	 * and menuButtonImage, so whichever method runs first reads them.
	 */
	private static boolean loadMenuImages() {
		boolean ok = false;
		try {
			if (bgImage == null) {
				bgImage = Image.createImage("/storyBg.jpg");
			}
			if (scrollCursorImage == null) {
				scrollCursorImage = Image.createImage("/scrollcursor.png");
			}
			if (fontImage == null) {
				fontImage = Image.createImage("/fonts.png");
			}
			if (menuButtonsImage == null) {
				menuButtonsImage = Image.createImage("/menu-buttons h19.png");
			}
			if (menuHighlightImage == null) {
				menuHighlightImage = Image.createImage("/mrbutton h19.png");
			}
			if (backImage == null) {
				backImage = Image.createImage("/back1.png");
			}
			if (selectImage == null) {
				selectImage = Image.createImage("/select1.png");
			}
			if (menuButtonImage == null) {
				menuButtonImage = Image.createImage("/menuButton.png");
			}
			if (girlAnimImage == null) {
				girlAnimImage = Image.createImage("/girlAnimImage.png");
			}
			if (help1Image == null) {
				help1Image = Image.createImage("/h1.png");
			}
			if (help2Image == null) {
				help2Image = Image.createImage("/h2.png");
			}
			if (aboutImage == null) {
				aboutImage = Image.createImage("/abtus.jpg");
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	/**
	 * Drops the menu art so the play images can be loaded, keeping fontImage and girlAnimImage;
	 * System.gc runs afterwards so the dropped images can be reclaimed.
	 */
	private static boolean unloadMenuImages() {
		boolean ok = false;
		try {
			bgImage = null;
			menuButtonsImage = null;
			menuHighlightImage = null;
			backImage = null;
			selectImage = null;
			scrollCursorImage = null;
			menuButtonImage = null;
			help1Image = null;
			help2Image = null;
			aboutImage = null;
			ok = true;
		} catch (Exception e) {
		}
		System.gc();
		return ok;
	}

	/**
	 * Picks one of five backgrounds by blocks of five levels: 0 to 4 get board1, 5 to 9 board2, up
	 * to 20 to 24 for board5; level 7, for example, gets board2. From level 25 on, or on a load
	 * error, boardImage is left null. It also stops sound 0 and starts sound 5.
	 */
	private void loadBoardImage() {
		stopSound(0);
		playSound(5);
		boardImage = null;
		try {
			if (levelIndex < 5) {
				boardImage = Image.createImage("/board1.jpg");
				return;
			}
			if (levelIndex < 10) {
				boardImage = Image.createImage("/board2.jpg");
				return;
			}
			if (levelIndex < 15) {
				boardImage = Image.createImage("/board3.jpg");
				return;
			}
			if (levelIndex < 20) {
				boardImage = Image.createImage("/board4.jpg");
				return;
			}
			if (levelIndex < 25) {
				boardImage = Image.createImage("/board5.jpg");
			}
			return;
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Loads the board for levelIndex and then every play image that is still null. The first
	 * failure stops the list and false is returned.
	 */
	private boolean loadGameImages() {
		backgroundImage = null;
		boolean ok = false;
		try {
			loadBoardImage();
			if (wallsImage == null) {
				wallsImage = Image.createImage("/walls.png");
			}
			if (holeImage == null) {
				holeImage = Image.createImage("/hole.png");
			}
			if (numberImage == null) {
				numberImage = Image.createImage("/number.png");
			}
			if (boyImage == null) {
				boyImage = Image.createImage("/boy_strip.png");
			}
			if (girlStepsImage == null) {
				girlStepsImage = Image.createImage("/girl-steps.png");
			}
			if (heroDieImage == null) {
				heroDieImage = Image.createImage("/hero_Diestrip.png");
			}
			if (ratTrapImage == null) {
				ratTrapImage = Image.createImage("/rat_trap.png");
			}
			if (frameImage == null) {
				frameImage = Image.createImage("/frame.png");
			}
			if (menuButtonImage == null) {
				menuButtonImage = Image.createImage("/menuButton.png");
			}
			if (fontImage == null) {
				fontImage = Image.createImage("/fonts.png");
			}
			if (keyImage == null) {
				keyImage = Image.createImage("/key.png");
			}
			if (levelCompleteImage == null) {
				levelCompleteImage = Image.createImage("/levelcomplete.jpg");
			}
			if (winImage == null) {
				winImage = Image.createImage("/win_image.png");
			}
			if (loseImage == null) {
				loseImage = Image.createImage("/lose_image.png");
			}
			if (girlAnimImage == null) {
				girlAnimImage = Image.createImage("/girlAnimImage.png");
			}
			if (gameMessage1Image == null) {
				gameMessage1Image = Image.createImage("/gamemessage1.png");
			}
			if (gameMessage2Image == null) {
				gameMessage2Image = Image.createImage("/gamemessage2.png");
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	/**
	 * Drops the play images before returning to the menu; holeImage, numberImage, ratTrapImage,
	 * keyImage and fontImage are kept.
	 */
	private static boolean unloadGameImages() {
		boolean ok = false;
		try {
			boardImage = null;
			frameImage = null;
			wallsImage = null;
			boyImage = null;
			girlStepsImage = null;
			heroDieImage = null;
			menuButtonImage = null;
			levelCompleteImage = null;
			winImage = null;
			loseImage = null;
			girlAnimImage = null;
			gameMessage1Image = null;
			gameMessage2Image = null;
			ok = true;
		} catch (Exception e) {
		}
		System.gc();
		return ok;
	}

	/**
	 * Works like unloadGameImages, but it also clears backgroundImage and keeps menuButtonImage,
	 * loseImage and girlAnimImage.
	 */
	private static boolean releaseGameImages() {
		boolean ok = false;
		try {
			boardImage = null;
			frameImage = null;
			wallsImage = null;
			boyImage = null;
			girlStepsImage = null;
			heroDieImage = null;
			levelCompleteImage = null;
			winImage = null;
			backgroundImage = null;
			gameMessage1Image = null;
			gameMessage2Image = null;
			ok = true;
		} catch (Exception e) {
		}
		System.gc();
		return ok;
	}

	/**
	 * Dispatches each key on screenState. A handler that returns false restores the state it was
	 * called in, or 4 for play keys, and almost every branch ends with repaint so the buffer shows
	 * the change. Here -7 acts as back, -6, -5 and KEY_NUM5 as select, and -1/KEY_NUM2 and
	 * -2/KEY_NUM8 as up and down.
	 */
	public final void keyPressed(int keyCode) {
		try {
			switch (screenState) {
			case 0:
			case 1:
				repaint();
				return;

			case 2:
				if (!mainMenuSelect(keyCode)) {
					screenState = 2;
				}
				repaint();
				return;

			case 3:
				if (!modeSelect(keyCode)) {
					screenState = 3;
				}
				repaint();
				return;

			case 4:
			case 11:
			case 12: {
				boolean handled;
				if (!bannerShown) {
					handled = gameKey(keyCode);
				} else {
					bannerShown = false;
					handled = true;
				}
				if (!handled) {
					screenState = 4;
				}
				repaint();
				return;
			}

			case 5:
				if (!settingsSelect(keyCode)) {
					screenState = 5;
				}
				repaint();
				return;

			case 6:
				// Back returns to state 8 during a game, or to the main menu otherwise, and resets
				// to the first help page. Up or down flips between pages 0 and 1.
				if (keyCode == -7) {
					if (inGame) {
						screenState = 8;
					} else {
						screenState = 2;
					}
					helpPage = 0;
				}
				if (keyCode == -1 || keyCode == -2) {
					if (helpPage == 0) {
						helpPage = 1;
					} else if (helpPage == 1) {
						helpPage = 0;
					}
				}
				repaint();
				return;

			case 7:
				playSound(0);
				if (keyCode == -7) {
					if (inGame) {
						screenState = 8;
					} else {
						screenState = 2;
					}
				}
				repaint();
				return;

			case 8:
				// Pause keys go to pauseMenuSelect; on a false result the state stays 8 and no
				// repaint is requested.
				if (pauseMenuSelect(keyCode)) {
					return;
				}
				screenState = 8;
				return;

			case 9:
				// Back from state 9 outside a game also clears the overwrite prompt and the resume
				// flag, and the cursor goes to row 3 in either case. Key -6 confirms through
				// resetRecords.
				if (keyCode == -7) {
					if (inGame) {
						screenState = 8;
					} else {
						screenState = 2;
					}
					if (!inGame) {
						choosingScores = false;
						resumable = false;
					}
					menuRow = 3;
				}
				if (keyCode == -6) {
					resetRecords();
				}
				repaint();
				return;

			case 14:
				// Back on the level-complete screen advances to the next level, loads its layout
				// according to currentMode and returns to play state 4.
				if (keyCode == -7) {
					levelIndex++;
					if (currentMode == 1) {
						loadMode1Layout();
					} else {
						loadMode2Layout();
					}
					if (secondChaser || trapRow != 0) {
						bannerShown = true;
					}
					// The board changes only when the new level is a multiple of 5: level 5 gets
					// board2, 10 board3, 15 board4 and 20 board5. At level 25, levelIndex / 5 is
					// 5, the default branch runs and boardImage stays null. A load failure is
					// ignored.
					if (levelIndex % 5 == 0) {
						boardImage = null;
						try {
							switch (levelIndex / 5) {
							case 1:
								if (boardImage != null) {
									break;
								}
								boardImage = Image.createImage("/board2.jpg");
								break;

							case 2:
								if (boardImage != null) {
									break;
								}
								boardImage = Image.createImage("/board3.jpg");
								break;

							case 3:
								if (boardImage != null) {
									break;
								}
								boardImage = Image.createImage("/board4.jpg");
								break;

							case 4:
								if (boardImage != null) {
									break;
								}
								boardImage = Image.createImage("/board5.jpg");
								break;

							default:
								break;
							}
						} catch (Exception e) {
						}
					}
					screenState = 4;
					stopSound(2);
					playSound(5);
					// Time spent on the level-complete screen is added to pausedSeconds; for
					// example, pauseStartSeconds 10000 and resumeSeconds 13500 add 3500. The clamp keeps the
					// running total from going negative.
					resumeSeconds = getElapsedSeconds();
					pausedSeconds += resumeSeconds - pauseStartSeconds;
					if (pausedSeconds < 0L) {
						pausedSeconds = 0L;
					}
				}
				repaint();
				return;

			case 15:
				// Back on state 15 switches to the menu art and clears resultShown, so the next
				// paint in this state runs the reset path in paintGame.
				if (keyCode == -7) {
					playSound(0);
					unloadGameImages();
					loadMenuImages();
					resultShown = false;
					stopSound(1);
					caught = false;
					resumable = false;
					menuRow = 1;
				}
				repaint();
				return;

			default:
				// Any state not listed goes to gameKey; a false result forces play state 4.
				if (!gameKey(keyCode)) {
					screenState = 4;
				}
				repaint();
				break;
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Moves the cursor with wraparound, or runs handleMenuSelection on select. With 7 items and a save,
	 * down from 6 goes to 7 and wraps to 0, and up from 0 wraps to 6. Without a save, firstIndex
	 * is 1, so down from 6 lands on 1 and up from 1 wraps to 6. With continueHidden set, row 0 is
	 * skipped whatever the store holds.
	 */
	private boolean mainMenuSelect(int keyCode) {
		// the first entry (continue) can be selected only when a save exists
		int firstIndex = 1;
		// An error opening the store leaves firstIndex at 1, as if no save existed.
		try {
			if (RecordStore.openRecordStore("Digeebird", true)
					.getNumRecords() >= 1) {
				firstIndex = 0;
			}
		} catch (Exception e) {
		}
		backgroundImage = null;
		boolean ok = false;
		try {
			switch (keyCode) {
			case -6:
			case -5:
			case KEY_NUM5:
				handleMenuSelection();
				break;

			case -2:
			case KEY_NUM8:
				try {
					menuRow++;
					if (continueHidden && menuRow >= MenuText.items.length) {
						menuRow = 1;
					} else if (menuRow >= MenuText.items.length) {
						menuRow = firstIndex;
					}
					repaint();
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}

			case -1:
			case KEY_NUM2:
				try {
					menuRow--;
					if (continueHidden && menuRow < 1) {
						menuRow = MenuText.items.length - 1;
					} else if (menuRow < firstIndex) {
						menuRow = MenuText.items.length - 1;
						System.out.println("i m indian selRectPos=" + menuRow);
					}
					repaint();
					break;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}

			default:
				break;
			}
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}

	/**
	 * Handles the mode chooser: up and down cycle currentMode through 1 and 2, back leaves, and
	 * select either opens the overwrite confirmation or starts a new game from level 0.
	 */
	private boolean modeSelect(int keyCode) {
		backgroundImage = null;
		boolean ok = false;
		try {
			switch (keyCode) {
			case -7:
				// Leaving is blocked only when no game has been started and continueHidden is set.
				// When choosingScores is set, the cursor ends on row 3 instead of 1 and the
				// prompt is cleared.
				if (playing || !continueHidden) {
					if (inGame) {
						screenState = 8;
					} else {
						screenState = 2;
					}
					menuRow = 1;
				}
				if (!choosingScores) {
					break;
				}
				menuRow = 3;
				choosingScores = false;
				break;

			case -6:
			case -5:
			case KEY_NUM5:
				// Starting a game resets the flags and the level, loads the level data, swaps the
				// menu art for the play art and then enters play state 4. The timers are zeroed
				// there so elapsed time counts from now.
				menuRow = 0;
				if (choosingScores) {
					screenState = 9;
					frameCounter = 0;
					babeFrame = 1;
					break;
				}
				loadingMessages = null;
				inGame = true;
				playing = true;
				levelIndex = 0;
				if (currentMode == 1) {
					loadMode1Layout();
				} else {
					loadMode2Layout();
				}
				if (secondChaser || trapRow != 0) {
					bannerShown = true;
				}
				unloadMenuImages();
				bgImage = null;
				loadBoardImage();
				playSound(5);
				loadGameImages();
				screenState = 4;
				startTime = System.currentTimeMillis();
				pausedSeconds = 0L;
				lastElapsed = 0L;
				paused = false;
				savedSeconds = 0L;
				elapsedMinutes = 0L;
				break;

			case -2:
			case KEY_NUM8:
				// Wraps within 1 and 2: from 2, down gives 3, which resets to 1; from 1, up gives
				// 0, which resets to 2.
				currentMode++;
				if (currentMode <= 2) {
					break;
				}
				currentMode = 1;
				break;

			case -1:
			case KEY_NUM2:
				currentMode--;
				if (currentMode >= 1) {
					break;
				}
				currentMode = 2;
				break;

			default:
				// Any other key keeps the chooser open.
				screenState = 3;
				break;
			}
			repaint();
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}

/*
 * Handles key input and state for a grid puzzle on a MIDP canvas: key handlers step a 1-based cell
 * position across a board whose walls sit in two byte grids, drive a wrap-around menu, pause the
 * game, and store the sound choice in a record store. All methods share the instance fields, so
 * the order of writes matters. Before each move, saveUndoState copies the start and save fields
 * into the prev fields, which gives restoreState a single step to take back. resetGame zeroes
 * every counter, flag and wall, so both wall arrays must already be allocated at their full size.
 */
	// Settings menu: switches the sound on or off and stores the choice.
	private boolean settingsSelect(int key) {
		boolean result = false;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(baos);
			// Created if absent, so this open succeeds on first launch; a RecordStoreException
			// here is caught by the outer handler and leaves the result false.
			RecordStore r = RecordStore.openRecordStore("DigeebirdDK", true);

			try {
				switch (key) {
					case -7:
						// The -7 key leaves the settings screen without saving, returning to state
						// 8 in a first run and state 2 otherwise.
						if (inGame)
							screenState = 8;
						else
							screenState = 2;
						break;

					case -2:
					case KEY_NUM8: {
						// The current sound is stopped before the flag is cleared, so nothing
						// keeps playing once sound is off.
						stopSound(0);
						soundOn = false;
						dataOutputStream.writeBoolean(soundOn);

						byte[] data = baos.toByteArray();

						System.out.println("2-total record : " + r.getNumRecords());
						// An empty store gets its first record, which becomes record 1; after
						// that, record 1 is overwritten, so the store always holds one setting.
						if (r.getNumRecords() == 0) {
							r.addRecord(data, 0, data.length);
						} else {
							r.setRecord(1, data, 0, data.length);
						}
						try {
							baos.flush();
							baos.close();
							r.closeRecordStore();
						} catch (Exception e) {
						}
						break;
					}

					case -1:
					case KEY_NUM2: {
						soundOn = true;
						dataOutputStream.writeBoolean(soundOn);

						byte[] data = baos.toByteArray();

						System.out.println("2-total record : " + r.getNumRecords());
						if (r.getNumRecords() == 0) {
							r.addRecord(data, 0, data.length);
						} else {
							r.setRecord(1, data, 0, data.length);
						}
						try {
							baos.flush();
							baos.close();
							r.closeRecordStore();
						} catch (Exception e) {
						}
						// Plays only after the store is closed, as audible confirmation that sound
						// is on.
						playSound(0);
						break;
					}

					default:
						break;
				}
				// Reached for any key, including ones with no case, so the method returns true
				// unless a write or close threw.
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (RecordStoreException rse) {
			rse.printStackTrace();
		}

		System.out.println("sound=" + soundOn + "=i=" + result);
		return result;
	}

	private boolean pauseMenuSelect(int key) {
		boolean result = false;

		try {
			switch (key) {
				case -6:
				case -5:
				case KEY_NUM5:
					// Selection keys hand off to handleMenuSelection; its return value is then replaced
					// by the true at the end of the try.
					result = handleMenuSelection();
					break;
				case -2:
				case KEY_NUM8:
					// Moving down wraps to the top. For example, with four items, selected 3
					// becomes 0.
					if (menuRow >= MenuText.items.length - 1) {
						menuRow = 0;
					} else
						menuRow++;
					break;
				case -1:
				case KEY_NUM2:
					// Moving up from the first entry wraps to the last index, MenuText.items.length -
					// 1.
					if (menuRow <= 0) {
						menuRow = MenuText.items.length - 1;
					} else
						menuRow--;
					break;
				default:
					break;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private boolean gameKey(int key) {
		boolean result = false;

		try {
			switch (key) {
				case -7:
					playSound(0);
					// In state 12 this key only hides the info display and stops sound 3, and the
					// game is not paused.
					if (screenState == 12) {
						resultShown = false;
						stopSound(3);
						break;
					}
					paused = true;
					continueHidden = false;
					// The elapsed time is kept in pauseStartSeconds so that it can be restored when play
					// resumes.
					pauseStartSeconds = elapsedSeconds;
					if (paused) {
						screenState = 8;
						if (result = unloadGameImages()) {
							loadMenuImages();
						}
						// In a first run the pause menu opens on entry 0 and records that the
						// pause came during the first run; otherwise it opens on entry 1.
						if (inGame) {
							resumable = true;
							menuRow = 0;
						} else {
							menuRow = 1;
						}
					}
					if (paused) {
						break;
					}
					paused = true;
					break;

				case -6:
					// Saving is allowed only while no move step or timer is active, so the stored
					// position is never caught partway through a move.
					if (playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0) {
						flashing = true;
						flashTicks = 0;
						try {
							byte[] data = new byte[0];
							RecordStore r = RecordStore.openRecordStore("Digeebird", true);
							// Record store errors are swallowed, and storeData still runs with
							// the current level, board and cell values.
							if (noSaveRecords) {
								r.addRecord(data, 0, data.length);
							} else {
								r.setRecord(1, data, 0, data.length);
							}
						} catch (Exception e) {
						}
						storeData(levelIndex, chaserRow, chaserCol, playerRow, playerCol, secondChaserRow, secondChaserCol);
					}
					break;

				case -4:
				case KEY_NUM6:
					// Guard for the key that increments playerCol. The row must stay within gridSize
					// and below 6, and the wall below must not be set. For example, at playerRow 2 and
					// playerCol 3 it reads horizontalWalls[1][2].
					if (playerCol < 6 && playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0
							&& secondChaserStep == 0 && secondChaserSecondStep == 0 && !caught && !exitReached
							&& horizontalWalls[playerRow - 1][playerCol - 1] != 1
							&& playerCol <= gridSize - 1) {
						// The snapshot must be taken before playerCol changes, so that undo returns to
						// the cell the move started from.
						saveUndoState();
						playerCol++;

						// Marks that a move was made while gateOpen (the gate open) was set;
						// restoreState then leaves the gate's opening as it is.
						if (gateOpen)
							movedWithGateOpen = true;

						playerStep = 4;
						playerFrame = 0;
						checkKeyTaken();
						moveCount = 0;
						moveChaser();

						if (!chasersMet && secondChaser)
							moveSecondChaser();
					}
					break;

				case -3:
				case KEY_NUM4:
					// Mirror of the case above: the wall between rows playerCol - 1 and playerCol sits at
					// index playerCol - 2, so at playerCol 3 it reads horizontalWalls[playerRow - 1][1].
					if (playerCol > 1 && playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0
							&& secondChaserStep == 0 && secondChaserSecondStep == 0 && !caught && !exitReached
							&& horizontalWalls[playerRow - 1][playerCol - 2] != 1
							&& playerCol >= 1) {
						saveUndoState();
						playerCol--;

						if (gateOpen)
							movedWithGateOpen = true;

						playerStep = 3;
						moveCount = 0;
						playerFrame = 0;
						checkKeyTaken();
						moveChaser();

						if (!chasersMet && secondChaser)
							moveSecondChaser();
					}
					break;

				case -2:
				case KEY_NUM8:
					// Checks the wall to the right of the current column at verticalWalls[playerRow -
					// 1][playerCol - 1] and limits playerRow to both gridSize and 6.
					if (playerRow < 6 && playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0
							&& secondChaserStep == 0 && secondChaserSecondStep == 0 && !caught && !exitReached
							&& verticalWalls[playerRow - 1][playerCol - 1] != 1
							&& playerRow <= gridSize - 1) {
						saveUndoState();
						playerRow++;
						playerStep = 2;

						if (gateOpen)
							movedWithGateOpen = true;

						playerFrame = 0;
						moveCount = 0;
						checkKeyTaken();
						moveChaser();

						if (!chasersMet && secondChaser)
							moveSecondChaser();
					}
					break;

				case -1:
				case KEY_NUM2:
					// Checks the wall between columns playerRow - 1 and playerRow, at index playerRow - 2. For
					// example, playerRow 4 reads verticalWalls[2][playerCol - 1].
					if (playerRow > 1 && playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0
							&& secondChaserStep == 0 && secondChaserSecondStep == 0 && !exitReached && !caught
							&& verticalWalls[playerRow - 2][playerCol - 1] != 1
							&& playerRow >= 1 && !caught) {
						saveUndoState();
						playerRow--;
						playerStep = 1;
						playerFrame = 0;
						moveCount = 0;

						if (gateOpen)
							movedWithGateOpen = true;

						checkKeyTaken();
						moveChaser();

						if (!chasersMet && secondChaser)
							moveSecondChaser();
					}
					break;

				// '*' and '0' take back the last move
				case KEY_STAR:
				case KEY_NUM0:
					// Undo is refused during movement, while caught or chaserDying is set, and
					// whenever a timer is running.
					if (playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0
							&& secondChaserStep == 0 && secondChaserSecondStep == 0 && !caught && !chaserDying) {
						restoreState();
					}
					break;

				case KEY_NUM5:
					if (playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0 && secondChaserStep == 0
							&& secondChaserSecondStep == 0) {
						moveChaser();
						if (!chasersMet && secondChaser)
							moveSecondChaser();
						// saveUndoState runs only if moveChaser or moveSecondChaser started chaserStep
						// or chaserSecondStep, so a snapshot is taken only when this key started something.
						if (chaserStep == 0 && chaserSecondStep == 0) {
							break;
						}
						saveUndoState();
					}
					break;

				default:
					break;
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final void keyRepeated(int key) {
		// A held key is treated the same as repeated presses.
		keyPressed(key);
	}

	public final void keyReleased(int key) {
		repaint();
	}

	// Builds a five digit number from the digits 1..5, each used once, in random order.
	private static int generateUniqueCode() {
		int code = 0;
		int digits[] = { 0, 0, 0, 0, 0 };
		int count = 0;

		while (true) {
			// random number generation
			code = PuzzleCanvas.randomInRange(1, 5);
			// Only entries 0 to count are checked. Entry count is still 0 and cannot match a
			// draw of 1 or more, so a new value is stored there and a repeated value is discarded.
			for (int j = 0; j <= count; j++) {

				if (code == digits[j]) {
					break;
				} else if (j == count) {

					digits[j] = code;
					count++;
					break;
				}
			}
			if (count == 5)
				break;
		}
		// The first digit drawn becomes the units digit. For example, digits {3,1,5,2,4} gives
		// 42513.
		code = digits[4] * 10000 + digits[3] * 1000 + digits[2] * 100
				+ digits[1] * 10 + digits[0];
		return code;
	}

	private void saveUndoState() {
		// Copies the state the current move starts from into the prev fields, replacing any older
		// snapshot.
		undoChaserCol = chaserDrawnCol;
		undoPlayerRow = playerDrawnRow;
		undoPlayerCol = playerDrawnCol;
		undoChaserRow = chaserDrawnRow;
		undoSecondChaserRow = secondChaserDrawnRow;
		undoSecondChaserCol = secondChaserDrawnCol;
		// A saved direction of -1 turns off secondChaser, so the move keys stop calling
		// moveSecondChaser.
		if (undoSecondChaserCol == -1)
			secondChaser = false;
	}

	private void restoreState() {
		// chaserCol and secondChaserCol come back from undoChaserCol and undoSecondChaserCol. The start and save fields are reset too,
		// so the next saveUndoState snapshot equals this restored state.
		chaserCol = undoChaserCol;
		secondChaserCol = undoSecondChaserCol;
		playerRow = undoPlayerRow;
		playerCol = undoPlayerCol;
		chaserRow = undoChaserRow;
		secondChaserRow = undoSecondChaserRow;
		chaserDrawnCol = undoChaserCol;
		secondChaserDrawnCol = undoSecondChaserCol;
		playerDrawnRow = undoPlayerRow;
		playerDrawnCol = undoPlayerCol;
		chaserDrawnRow = undoChaserRow;
		secondChaserDrawnRow = undoSecondChaserRow;

		chasersMet = false;
		chaserDying = false;

		// Until a move is made with the gate open, undo replays the gate's opening; a gate still
		// shut (its key not taken) stays shut.
		if (!movedWithGateOpen && gateOpen) {
			gateOpen = true;
			horizontalGateFrame = 0;
			verticalGateFrame = 0;
		}
	}

	private void resetGame() {
		chaserRow = 0;
		// inGame is set here, so after a reset the soft keys treat the next menu as the first
		// run.
		inGame = true;
		secondChaserRow = 0;
		chaserCol = 0;
		secondChaserCol = 0;
		playerRow = 0;
		playerCol = 0;
		playerDrawnRow = 0;
		playerDrawnCol = 0;
		chaserDrawnRow = 0;
		secondChaserDrawnRow = 0;

		secondChaser = false;
		chaserDrawnCol = 0;
		secondChaserDrawnCol = 0;

		trapRow = 0;
		trapCol = 0;
		secondTrapRow = 0;
		secondTrapCol = 0;
		moveCount = 0;
		playerStep = 0;

		caughtFrame = 0;
		chasersMet = false;
		chaserDying = false;
		chaserStep = 0;
		secondChaserStep = 0;
		chaserSecondStep = 0;
		secondChaserSecondStep = 0;
		caught = false;
		exitReached = false;
		bannerShown = false;
		bannerHidden = false;
		movedWithGateOpen = false;

		keyCol = 0;

		keyRow = 0;

		horizontalGateFrame = 0;
		verticalGateFrame = 0;
		gateOpen = true;

		// The clearing bounds match the guards: playerRow - 1 runs from 0 to 5 and a row index from 0
		// to 4 in horizontalWalls, with the axes swapped in verticalWalls.
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 5; y++) {
				horizontalWalls[x][y] = 0;
			}
		}

		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 6; y++) {
				verticalWalls[x][y] = 0;
			}
		}
	}

/*
 * Loads one puzzle level onto the game canvas: loadMode1Layout turns a level number plus one decimal
 * digit of a stored layout code into a fixed wall pattern, start positions and grid size. The
 * digit is peeled off layoutCode, and layoutCode is refilled from generateUniqueCode only at the
 * first level of each block of five, and only when both inGame and playing are set. The layout
 * number layoutNumber selects one case of a large switch, which writes 1s into the two wall arrays
 * and sets the level's public position fields. The method then copies several of those fields into
 * their working counterparts and calls saveUndoState last, so that call sees the new level's
 * values.
 */
/**
 * Every game field below is public and mutable, so other code reads and changes the level state
 * directly; loadMode1Layout is the point where all of it is refreshed for a new level.
 */
	/**
	 * Builds the current level. It resets state, then takes the next code digit and derives
	 * layoutNumber. It then fills the wall arrays and positions from the matching case, copies values
	 * into the working fields, and finally calls saveUndoState. Calling it again for the same
	 * levelIndex without a new code consumes a further digit, so it yields a different layout.
	 */
	private void loadMode1Layout() {
		// Cleared before anything else, so no level starts with the previous image still
		// referenced by this class.
		backgroundImage = null;

		// Reset game state
		resetGame();

		// At the start of every group of five levels, draw a new layout code
		if (levelIndex % 5 == 0 && inGame && playing) {
			// A fresh code is taken only here. At the other four levels of a group, or when
			// inGame or playing is false, the digits left from the last code keep being used.
			layoutCode = generateUniqueCode();
		}

		// Each level consumes the lowest digit of the layout code
		int ones = layoutCode % 10;
		// Saved before the division below, so layoutCodeAtLevel still includes the digit this level is
		// about to use.
		layoutCodeAtLevel = layoutCode;
		// Integer division drops the used digit: for example 4213 becomes 421, then 42, 4 and 0 on
		// later calls. Once the code runs out, every further digit is 0.
		layoutCode = layoutCode / 10;
		// Group base plus digit. For example, levelIndex 7 with layoutCode 4213 gives ones 3, base
		// (7 / 5) * 5 = 5 and layoutNumber 8, so case 8 runs. Groups overlap: group 0 reaches 0 to 9
		// and group 1 reaches 5 to 14, so one layout can come up in two groups.
		layoutNumber = (levelIndex / 5) * 5 + ones;

		// There is no default branch. A layoutNumber of 0 or above 25, such as digit 0 in group 0,
		// sets no walls and keeps the position fields from before the switch.
		switch(layoutNumber) {
			// Plain layout: walls, the two state bytes, chaserRow and chaserCol, and grid size. Most cases
			// follow this same pattern.
			case 1:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][0] = 1; horizontalWalls[1][1] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[3][3] = 1; horizontalWalls[3][4] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][3] = 1;
				verticalWalls[0][3] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[2][5] = 1;
				verticalWalls[3][1] = 1; verticalWalls[3][3] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][2] = 1; verticalWalls[4][4] = 1;
				// The state bytes, chaserRow, chaserCol and grid size are set after the walls. The
				// assignments are independent, so their order within a case does not matter.
				exitCol = 5;
				exitRow = 1;
				chaserRow = 6;
				chaserCol = 2;
				playerRow = 4;
				playerCol = 6;
				break;
			case 2:
				horizontalWalls[1][2] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[2][0] = 1;
				horizontalWalls[3][1] = 1;
				verticalWalls[0][2] = 1;
				verticalWalls[1][2] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][1] = 1; verticalWalls[3][5] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][4] = 1; verticalWalls[4][5] = 1;
				exitCol = 1;
				exitRow = 4;
				chaserRow = 1;
				chaserCol = 1;
				playerRow = 5;
				playerCol = 3;
				break;
			case 3:
				horizontalWalls[0][3] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][0] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][4] = 1;
				exitCol = 1;
				exitRow = 2;
				chaserRow = 2;
				chaserCol = 3;
				playerRow = 5;
				playerCol = 5;
				break;
			case 4:
				horizontalWalls[0][0] = 1;
				horizontalWalls[1][3] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][2] = 1; horizontalWalls[3][4] = 1;
				exitCol = 2;
				exitRow = 6;
				chaserRow = 4;
				chaserCol = 6;
				playerRow = 2;
				playerCol = 3;
				break;
			// One of the trapRow layouts. It sets trapRow 2 and trapCol 4 but leaves secondTrapRow and
			// secondTrapCol untouched.
			case 5:
				horizontalWalls[3][3] = 1; horizontalWalls[3][4] = 1;
				horizontalWalls[4][4] = 1;
				verticalWalls[0][1] = 1; verticalWalls[0][4] = 1;
				verticalWalls[1][2] = 1; verticalWalls[1][3] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][4] = 1; verticalWalls[4][5] = 1;
				exitCol = 1;
				exitRow = 1;
				chaserRow = 1;
				chaserCol = 2;
				// trapRow and trapCol are written only in this case and in cases 15, 18 and 24.
				trapRow = 2;
				trapCol = 4;
				playerRow = 6;
				playerCol = 1;
				break;
			// Besides the usual fields, this case sets keyRow 3 and keyCol 4 and clears gateOpen.
			// Only case 23 does the same.
			case 6:
				horizontalWalls[1][0] = 1; horizontalWalls[1][1] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[5][1] = 1; horizontalWalls[5][3] = 1;
				verticalWalls[0][1] = 1; verticalWalls[0][3] = 1; verticalWalls[0][4] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][2] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][1] = 1; verticalWalls[4][4] = 1;
				exitCol = 1;
				exitRow = 6;
				chaserRow = 5;
				chaserCol = 5;
				playerRow = 2;
				playerCol = 5;
				keyRow = 3;
				keyCol = 4;
				gateOpen = false;
				break;
			case 7:
				horizontalWalls[0][4] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[3][1] = 1; horizontalWalls[3][4] = 1;
				horizontalWalls[4][4] = 1;
				horizontalWalls[5][2] = 1;
				verticalWalls[1][2] = 1; verticalWalls[1][4] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][0] = 1; verticalWalls[3][2] = 1; verticalWalls[3][3] = 1;
				verticalWalls[4][4] = 1;
				exitCol = 5;
				exitRow = 6;
				chaserRow = 5;
				chaserCol = 6;
				playerRow = 3;
				playerCol = 2;
				break;
			case 8:
				horizontalWalls[0][1] = 1; horizontalWalls[0][3] = 1; horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1; horizontalWalls[1][1] = 1;
				horizontalWalls[2][0] = 1; horizontalWalls[2][2] = 1; horizontalWalls[2][4] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][3] = 1;
				horizontalWalls[5][2] = 1;
				verticalWalls[0][2] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][2] = 1; verticalWalls[2][3] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][0] = 1;
				verticalWalls[4][4] = 1; verticalWalls[4][5] = 1;
				exitCol = 4;
				exitRow = 1;
				chaserRow = 1;
				chaserCol = 4;
				playerRow = 3;
				playerCol = 2;
				break;
			// Layout with secondChaser. It sets secondChaserRow 4 and secondChaserCol 6, and also writes secondChaserDrawnRow 4 and
			// secondChaserDrawnCol 6.
			case 9:
				horizontalWalls[0][3] = 1; horizontalWalls[0][4] = 1;
				horizontalWalls[2][0] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[4][2] = 1; horizontalWalls[4][3] = 1; horizontalWalls[4][4] = 1;
				horizontalWalls[5][4] = 1;
				verticalWalls[1][0] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][3] = 1;
				verticalWalls[3][0] = 1; verticalWalls[3][2] = 1;
				verticalWalls[4][1] = 1; verticalWalls[4][2] = 1;
				exitCol = 6;
				exitRow = 4;
				chaserRow = 6;
				chaserCol = 4;
				secondChaserRow = 4;
				secondChaserCol = 6;
				// These two writes match the values secondChaserRow and secondChaserCol receive here, so the copy
				// after the switch leaves secondChaserDrawnRow at 4 and secondChaserDrawnCol at 6.
				secondChaserDrawnRow = 4;
				secondChaserDrawnCol = 6;
				secondChaser = true;
				playerRow = 1;
				playerCol = 1;
				break;
			case 10:
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[2][1] = 1; horizontalWalls[2][3] = 1;
				horizontalWalls[4][0] = 1; horizontalWalls[4][2] = 1;
				verticalWalls[0][2] = 1; verticalWalls[0][3] = 1; verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][4] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][2] = 1; verticalWalls[3][3] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][3] = 1; verticalWalls[4][5] = 1;
				exitCol = 3;
				exitRow = 1;
				chaserRow = 2;
				chaserCol = 1;
				playerRow = 3;
				playerCol = 2;
				break;
			case 11:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][1] = 1; horizontalWalls[1][2] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][2] = 1; horizontalWalls[3][4] = 1;
				horizontalWalls[4][3] = 1;
				horizontalWalls[5][4] = 1;
				verticalWalls[0][1] = 1; verticalWalls[0][2] = 1; verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[3][0] = 1; verticalWalls[3][2] = 1; verticalWalls[3][4] = 1; verticalWalls[3][5] = 1;
				verticalWalls[4][1] = 1; verticalWalls[4][2] = 1; verticalWalls[4][3] = 1;
				exitCol = 6;
				exitRow = 2;
				chaserRow = 1;
				chaserCol = 5;
				playerRow = 2;
				playerCol = 2;
				break;
			case 12:
				horizontalWalls[2][2] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[4][2] = 1;
				verticalWalls[0][0] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[4][1] = 1;
				exitCol = 1;
				exitRow = 1;
				chaserRow = 1;
				chaserCol = 1;
				playerRow = 3;
				playerCol = 1;
				break;
			case 13:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][2] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[2][0] = 1; horizontalWalls[2][1] = 1;
				horizontalWalls[3][2] = 1; horizontalWalls[3][4] = 1;
				horizontalWalls[4][0] = 1; horizontalWalls[4][2] = 1; horizontalWalls[4][4] = 1;
				horizontalWalls[5][4] = 1;
				verticalWalls[0][1] = 1; verticalWalls[0][3] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][0] = 1; verticalWalls[2][2] = 1; verticalWalls[2][3] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][1] = 1; verticalWalls[4][4] = 1;
				exitCol = 1;
				exitRow = 1;
				chaserRow = 1;
				chaserCol = 3;
				playerRow = 4;
				playerCol = 1;
				break;
			case 14:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][0] = 1; horizontalWalls[1][3] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[4][0] = 1;
				verticalWalls[0][0] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[3][1] = 1; verticalWalls[3][5] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][1] = 1;
				exitCol = 6;
				exitRow = 3;
				chaserRow = 3;
				chaserCol = 5;
				playerRow = 1;
				playerCol = 2;
				break;
			// A trapRow layout that sets all of trapRow 3, trapCol 4, secondTrapRow 1 and secondTrapCol 1.
			case 15:
				horizontalWalls[0][1] = 1;
				horizontalWalls[1][3] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[3][1] = 1; horizontalWalls[3][3] = 1;
				horizontalWalls[4][2] = 1;
				horizontalWalls[5][3] = 1;
				verticalWalls[0][4] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][2] = 1; verticalWalls[2][4] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][0] = 1;
				exitCol = 6;
				exitRow = 5;
				chaserRow = 6;
				chaserCol = 1;
				playerRow = 3;
				playerCol = 6;
				trapRow = 3;
				trapCol = 4;
				secondTrapRow = 1;
				secondTrapCol = 1;
				break;
			case 16:
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[2][1] = 1; horizontalWalls[2][3] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][2] = 1; horizontalWalls[4][4] = 1;
				horizontalWalls[5][3] = 1;
				verticalWalls[0][0] = 1; verticalWalls[0][1] = 1; verticalWalls[0][2] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][3] = 1; verticalWalls[2][5] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][1] = 1;
				exitCol = 1;
				exitRow = 4;
				chaserRow = 1;
				chaserCol = 3;
				playerRow = 4;
				playerCol = 6;
				break;
			case 17:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][1] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][3] = 1;
				verticalWalls[0][3] = 1;
				verticalWalls[1][0] = 1; verticalWalls[1][4] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][3] = 1; verticalWalls[4][4] = 1;
				exitCol = 4;
				exitRow = 1;
				chaserRow = 2;
				chaserCol = 1;
				playerRow = 4;
				playerCol = 6;
				break;
			// A trapRow layout with trapRow 2, trapCol 5, secondTrapRow 1 and secondTrapCol 1.
			case 18:
				horizontalWalls[1][1] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[2][1] = 1; horizontalWalls[2][2] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][2] = 1;
				verticalWalls[1][1] = 1; verticalWalls[1][2] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][1] = 1;
				exitCol = 1;
				exitRow = 3;
				chaserRow = 4;
				chaserCol = 5;
				playerRow = 5;
				playerCol = 3;
				trapRow = 2;
				trapCol = 5;
				secondTrapRow = 1;
				secondTrapCol = 1;
				break;
			case 19:
				horizontalWalls[0][1] = 1;
				horizontalWalls[1][0] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[2][2] = 1; horizontalWalls[2][3] = 1; horizontalWalls[2][4] = 1;
				horizontalWalls[3][0] = 1; horizontalWalls[3][1] = 1; horizontalWalls[3][3] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][2] = 1; horizontalWalls[4][3] = 1;
				verticalWalls[0][1] = 1;
				verticalWalls[1][2] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][4] = 1;
				verticalWalls[3][3] = 1; verticalWalls[3][5] = 1;
				verticalWalls[4][2] = 1; verticalWalls[4][4] = 1;
				exitCol = 3;
				exitRow = 6;
				chaserRow = 6;
				chaserCol = 3;
				playerRow = 1;
				playerCol = 1;
				break;
			case 20:
				horizontalWalls[1][1] = 1; horizontalWalls[1][2] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[4][2] = 1;
				verticalWalls[0][1] = 1; verticalWalls[0][2] = 1; verticalWalls[0][3] = 1; verticalWalls[0][4] = 1; verticalWalls[0][5] = 1;
				verticalWalls[1][0] = 1; verticalWalls[1][3] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][2] = 1; verticalWalls[2][3] = 1;
				verticalWalls[3][2] = 1; verticalWalls[3][3] = 1; verticalWalls[3][5] = 1;
				verticalWalls[4][3] = 1; verticalWalls[4][4] = 1;
				exitCol = 6;
				exitRow = 3;
				chaserRow = 2;
				chaserCol = 4;
				playerRow = 5;
				playerCol = 4;
				break;
			case 21:
				horizontalWalls[0][1] = 1; horizontalWalls[0][3] = 1;
				horizontalWalls[1][1] = 1; horizontalWalls[1][3] = 1; horizontalWalls[1][4] = 1;
				horizontalWalls[2][0] = 1; horizontalWalls[2][2] = 1;
				horizontalWalls[3][1] = 1; horizontalWalls[3][2] = 1;
				horizontalWalls[4][0] = 1; horizontalWalls[4][4] = 1;
				horizontalWalls[5][1] = 1; horizontalWalls[5][2] = 1; horizontalWalls[5][3] = 1;
				verticalWalls[0][2] = 1;
				verticalWalls[2][1] = 1; verticalWalls[2][2] = 1; verticalWalls[2][3] = 1; verticalWalls[2][4] = 1;
				verticalWalls[4][1] = 1;
				exitCol = 1;
				exitRow = 5;
				chaserRow = 6;
				chaserCol = 2;
				playerRow = 4;
				playerCol = 1;
				break;
			// The second secondChaser layout. Here secondChaserRow 2 and secondChaserCol 5 equal the secondChaserDrawnRow 2 and secondChaserDrawnCol 5
			// it writes, so the copy after the switch keeps them.
			case 22:
				horizontalWalls[1][1] = 1; horizontalWalls[1][3] = 1;
				horizontalWalls[3][0] = 1; horizontalWalls[3][2] = 1; horizontalWalls[3][3] = 1;
				horizontalWalls[4][3] = 1; horizontalWalls[4][4] = 1;
				verticalWalls[0][0] = 1; verticalWalls[0][3] = 1;
				verticalWalls[1][1] = 1; verticalWalls[1][4] = 1; verticalWalls[1][5] = 1;
				verticalWalls[2][2] = 1; verticalWalls[2][3] = 1;
				verticalWalls[3][1] = 1; verticalWalls[3][2] = 1;
				verticalWalls[4][0] = 1; verticalWalls[4][3] = 1;
				exitCol = 1;
				exitRow = 1;
				chaserRow = 1;
				secondChaserRow = 2;
				chaserCol = 3;
				secondChaserCol = 5;
				secondChaserDrawnRow = 2;
				secondChaserDrawnCol = 5;
				playerRow = 4;
				playerCol = 6;
				secondChaser = true;
				break;
			// Like case 6, this sets keyRow and keyCol, here both 1, and clears gateOpen.
			case 23:
				horizontalWalls[1][0] = 1;
				horizontalWalls[2][1] = 1; horizontalWalls[2][4] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][2] = 1; horizontalWalls[4][4] = 1;
				verticalWalls[0][0] = 1; verticalWalls[0][1] = 1; verticalWalls[0][2] = 1; verticalWalls[0][3] = 1; verticalWalls[0][5] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[3][0] = 1; verticalWalls[3][2] = 1; verticalWalls[3][3] = 1;
				verticalWalls[4][1] = 1; verticalWalls[4][4] = 1;
				exitCol = 4;
				exitRow = 6;
				chaserRow = 6;
				chaserCol = 1;
				playerRow = 5;
				playerCol = 4;
				keyRow = 1;
				keyCol = 1;
				gateOpen = false;
				break;
			// A trapRow layout with trapRow 1, trapCol 1, secondTrapRow 4 and secondTrapCol 5.
			case 24:
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1; horizontalWalls[1][2] = 1; horizontalWalls[1][3] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][1] = 1; horizontalWalls[3][3] = 1;
				horizontalWalls[4][1] = 1; horizontalWalls[4][2] = 1; horizontalWalls[4][4] = 1;
				horizontalWalls[5][3] = 1;
				verticalWalls[0][1] = 1;
				verticalWalls[2][0] = 1; verticalWalls[2][3] = 1; verticalWalls[2][4] = 1;
				verticalWalls[3][0] = 1;
				verticalWalls[4][1] = 1; verticalWalls[4][2] = 1;
				exitCol = 4;
				exitRow = 1;
				chaserRow = 2;
				chaserCol = 6;
				playerRow = 1;
				playerCol = 2;
				trapRow = 1;
				trapCol = 1;
				secondTrapRow = 4;
				secondTrapCol = 5;
				break;
			// The highest layout. It is reached by group 4 with digit 5 or group 5 with digit 0;
			// higher sums fall through the switch.
			case 25:
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[2][2] = 1; horizontalWalls[2][3] = 1;
				horizontalWalls[3][4] = 1;
				horizontalWalls[4][3] = 1;
				verticalWalls[0][0] = 1; verticalWalls[0][2] = 1; verticalWalls[0][4] = 1;
				verticalWalls[1][2] = 1; verticalWalls[1][4] = 1;
				verticalWalls[3][0] = 1; verticalWalls[3][1] = 1; verticalWalls[3][3] = 1; verticalWalls[3][4] = 1;
				verticalWalls[4][2] = 1; verticalWalls[4][3] = 1; verticalWalls[4][4] = 1;
				exitCol = 1;
				exitRow = 3;
				chaserRow = 4;
				chaserCol = 1;
				playerRow = 3;
				playerCol = 2;
				break;
		}

		// These copies run after the switch, so they take the chosen layout's start values, or the
		// earlier values when no case matched.
		chaserDrawnRow = chaserRow;
		chaserDrawnCol = chaserCol;
		// This replaces whatever a case wrote to secondChaserDrawnRow and secondChaserDrawnCol with secondChaserRow and secondChaserCol. In cases 9
		// and 22 the pairs are equal, so nothing changes. In all other cases secondChaserDrawnRow and secondChaserDrawnCol take
		// over the older secondChaserRow and secondChaserCol.
		secondChaserDrawnRow = secondChaserRow;
		secondChaserDrawnCol = secondChaserCol;

		// Mirrors the layout's grid size into the fields that saveUndoState and later drawing can
		// read.
		playerDrawnRow = playerRow;
		playerDrawnCol = playerCol;

		// Must stay last: it runs only after every layout field and copy above has been updated
		// for the new level.
		saveUndoState();
	}

/*
 * Builds the puzzle board for the current stage from a table of 25 fixed layouts. loadMode2Layout
 * drops the shared background image and calls resetGame. It may then draw a new level code with
 * generateUniqueCode, and adds the lowest decimal digit of layoutCode to the stage's base multiple
 * of five to get a board number. A switch on that number sets 1s in two byte wall grids and writes
 * the board's start values into public fields. Those start values are then copied into a second
 * set of working fields, and saveUndoState runs last, once all of them are in place.
 */
/**
 * Holds all board state in mutable instance fields that loadMode2Layout overwrites on each load;
 * most are public, so other classes can read or change them between loads.
 */
	/**
	 * The order of steps matters. resetGame runs before any field is written, so it cannot
	 * overwrite the values the switch sets. The copies after the switch then read the values this
	 * board has just written.
	 */
	private void loadMode2Layout() {

		// Done before the new board is built, so no image reference from the previous board
		// survives the load.
		backgroundImage = null;


		resetGame();

		// a fresh level code is drawn at the start of every block of five stages
		if (levelIndex % 5 == 0 && inGame && playing) {
			// Runs only when levelIndex is a multiple of five and both inGame and
			// playing are true; otherwise the remaining digits of the existing layoutCode
			// carry on into this load.
			layoutCode = generateUniqueCode();
		}

		// Lowest decimal digit of layoutCode, 0 to 9 for a non-negative value; for example,
		// layoutCode 342 gives 2.
		int digit = layoutCode % 10;

		// Saved before the division below, so the value this digit was taken from stays readable.
		layoutCodeAtLevel = layoutCode;

		// Strips the digit just used so the next load reads the next one; 342 becomes 34.
		layoutCode = layoutCode / 10;

		// the actual board number
		layoutNumber = levelIndex / 5 * 5 + digit;

		// Example: levelIndex 7 and digit 2 give 7 / 5 * 5 + 2 = 5 + 2 = 7, so board 7 is loaded.
		// The digit can reach 9, so a board need not lie in the stage's own block of five: stage 0
		// with digit 9 loads board 9. Digit 0 at stage 0, a base of 25 or more with a digit above
		// 0, or a negative layoutCode all go to default.
		switch (layoutNumber) {
		case 1:
			// Each board only writes 1 into the wall grids and never 0, so its walls are added to
			// whatever the grids hold when the switch starts.
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][5] = (byte) (1);
			// Every board sets these six start fields, each to a value from 1 to 6; the optional
			// fields that only a few boards set follow after them.
			exitCol = 5;
			exitRow = 1;
			chaserRow = 2;
			chaserCol = 5;
			playerRow = 5;
			playerCol = 2;
			break;
		case 2:
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[1][0] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			exitCol = 3;
			exitRow = 1;
			chaserRow = 2;
			chaserCol = 4;
			playerRow = 4;
			playerCol = 5;
			break;
		case 3:
			horizontalWalls[0][0] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][3] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			exitCol = 1;
			exitRow = 6;
			chaserRow = 4;
			chaserCol = 1;
			playerRow = 1;
			playerCol = 1;
			// Board 3 is one of three, with boards 7 and 21, that set keyRow and keyCol and clear
			// gateOpen.
			keyRow = 4;
			keyCol = 6;
			gateOpen = false;
			break;
		case 4:
			horizontalWalls[0][0] = (byte) (1);
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[5][0] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[1][5] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 6;
			exitRow = 1;
			chaserRow = 1;
			// Board 4 is one of five, with boards 5, 11, 15 and 24, that set secondChaserRow, secondChaserCol and
			// secondChaser. The secondChaserDrawnRow and secondChaserDrawnCol values written here equal secondChaserRow and secondChaserCol, and the
			// copies after the switch write those same values again.
			secondChaserRow = 2;
			chaserCol = 5;
			secondChaserCol = 6;
			secondChaserDrawnRow = 2;
			secondChaserDrawnCol = 6;
			playerRow = 3;
			playerCol = 2;
			secondChaser = true;
			break;
		case 5:
			horizontalWalls[1][3] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][0] = (byte) (1);
			verticalWalls[3][3] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 1;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 2;
			playerRow = 4;
			playerCol = 3;
			secondChaserRow = 4;
			secondChaserCol = 6;
			secondChaserDrawnRow = 4;
			secondChaserDrawnCol = 6;
			secondChaser = true;
			break;
		case 6:
			// Board 6 has the same walls and start values as board 18; board 25 uses these walls
			// too, but with different start values.
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 1;
			exitRow = 1;
			chaserRow = 1;
			chaserCol = 3;
			playerRow = 4;
			playerCol = 1;
			break;
		case 7:
			horizontalWalls[0][0] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][3] = (byte) (1);
			horizontalWalls[5][2] = (byte) (1);
			horizontalWalls[5][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][0] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][2] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 1;
			exitRow = 5;
			chaserRow = 5;
			chaserCol = 1;
			playerRow = 5;
			playerCol = 6;
			keyRow = 3;
			keyCol = 1;
			gateOpen = false;
			break;
		case 8:
			horizontalWalls[0][1] = (byte) (1);
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[0][4] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[1][0] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][5] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][2] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][5] = (byte) (1);
			exitCol = 5;
			exitRow = 1;
			chaserRow = 2;
			chaserCol = 6;
			// Board 8 is one of three, with boards 17 and 23, that set trapRow and trapCol.
			trapRow = 4;
			trapCol = 6;
			playerRow = 4;
			playerCol = 3;
			break;
		case 9:
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][1] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[1][0] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			exitCol = 3;
			exitRow = 6;
			chaserRow = 5;
			chaserCol = 5;
			playerRow = 2;
			playerCol = 3;
			break;
		case 10:
			horizontalWalls[0][1] = (byte) (1);
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[4][3] = (byte) (1);
			verticalWalls[0][0] = (byte) (1);
			verticalWalls[0][5] = (byte) (1);
			verticalWalls[1][5] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 4;
			exitRow = 1;
			chaserRow = 2;
			chaserCol = 5;
			playerRow = 3;
			playerCol = 3;
			break;
		case 11:
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[0][5] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[2][5] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			exitCol = 1;
			exitRow = 3;
			chaserRow = 5;
			chaserCol = 2;
			playerRow = 1;
			playerCol = 1;
			secondChaserRow = 4;
			secondChaserCol = 4;
			secondChaserDrawnRow = 4;
			secondChaserDrawnCol = 4;
			secondChaser = true;
			break;
		case 12:
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[5][1] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[1][0] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[1][5] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[2][5] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][5] = (byte) (1);
			exitCol = 2;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 1;
			playerRow = 1;
			playerCol = 6;
			break;
		case 13:
			horizontalWalls[0][1] = (byte) (1);
			horizontalWalls[0][4] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][0] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][0] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 3;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 1;
			playerRow = 1;
			playerCol = 5;
			break;
		case 14:
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[1][3] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			verticalWalls[0][0] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][5] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			exitCol = 6;
			exitRow = 3;
			chaserRow = 3;
			chaserCol = 5;
			playerRow = 1;
			playerCol = 2;
			break;
		case 15:
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][0] = (byte) (1);
			horizontalWalls[5][2] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][0] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[0][5] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[1][5] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			exitCol = 1;
			exitRow = 6;
			chaserRow = 3;
			chaserCol = 1;
			playerRow = 3;
			playerCol = 6;
			secondChaserRow = 5;
			secondChaserCol = 1;
			secondChaserDrawnRow = 5;
			secondChaserDrawnCol = 1;
			secondChaser = true;
			break;
		case 16:
			horizontalWalls[0][1] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][3] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][3] = (byte) (1);
			verticalWalls[3][5] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 3;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 3;
			playerRow = 1;
			playerCol = 1;
			break;
		case 17:
			// Board 17 matches board 23 in its walls and in every start value; only the order of
			// the writes differs.
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][5] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 5;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 6;
			trapRow = 3;
			trapCol = 5;
			playerRow = 1;
			playerCol = 1;
			break;
		case 18:
			// Same walls and start values as board 6.
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 1;
			exitRow = 1;
			chaserRow = 1;
			chaserCol = 3;
			playerRow = 4;
			playerCol = 1;
			break;
		case 19:
			horizontalWalls[0][0] = (byte) (1);
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[1][3] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[3][0] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][3] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[0][5] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][5] = (byte) (1);
			exitCol = 1;
			exitRow = 5;
			chaserRow = 1;
			chaserCol = 3;
			playerRow = 1;
			playerCol = 6;
			break;
		case 20:
			horizontalWalls[0][4] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][0] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][2] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			verticalWalls[4][5] = (byte) (1);
			exitCol = 4;
			exitRow = 1;
			chaserRow = 2;
			chaserCol = 2;
			playerRow = 3;
			playerCol = 1;
			break;
		case 21:
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[2][4] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			verticalWalls[0][0] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[0][5] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[3][0] = (byte) (1);
			verticalWalls[3][0] = (byte) (1);
			verticalWalls[3][2] = (byte) (1);
			verticalWalls[3][3] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 4;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 1;
			playerRow = 5;
			playerCol = 4;
			keyRow = 6;
			keyCol = 1;
			gateOpen = false;
			break;
		case 22:
			horizontalWalls[0][1] = (byte) (1);
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][1] = (byte) (1);
			horizontalWalls[1][3] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][1] = (byte) (1);
			horizontalWalls[5][2] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][3] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			exitCol = 1;
			exitRow = 5;
			chaserRow = 6;
			chaserCol = 2;
			playerRow = 4;
			playerCol = 1;
			break;
		case 23:
			horizontalWalls[0][2] = (byte) (1);
			horizontalWalls[1][0] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][2] = (byte) (1);
			horizontalWalls[3][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][1] = (byte) (1);
			horizontalWalls[5][3] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[1][1] = (byte) (1);
			verticalWalls[1][3] = (byte) (1);
			verticalWalls[2][4] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][5] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 5;
			exitRow = 6;
			chaserRow = 6;
			chaserCol = 6;
			playerRow = 1;
			playerCol = 1;
			trapRow = 3;
			trapCol = 5;
			break;
		case 24:
			// The start values match board 4 except playerCol, which is 1 here and 2 there; the
			// walls differ.
			horizontalWalls[0][0] = (byte) (1);
			horizontalWalls[2][3] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][3] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][2] = (byte) (1);
			verticalWalls[0][4] = (byte) (1);
			verticalWalls[1][2] = (byte) (1);
			verticalWalls[2][1] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[3][1] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[3][5] = (byte) (1);
			verticalWalls[4][2] = (byte) (1);
			verticalWalls[4][3] = (byte) (1);
			exitCol = 6;
			exitRow = 1;
			chaserRow = 1;
			chaserCol = 5;
			playerRow = 3;
			playerCol = 1;
			secondChaserRow = 2;
			secondChaserCol = 6;
			secondChaserDrawnRow = 2;
			secondChaserDrawnCol = 6;
			secondChaser = true;
			break;
		case 25:
			// The walls match boards 6 and 18, but the start values differ: chaserRow 3, chaserCol 4,
			// playerRow 6 and playerCol 4.
			horizontalWalls[0][3] = (byte) (1);
			horizontalWalls[1][2] = (byte) (1);
			horizontalWalls[1][4] = (byte) (1);
			horizontalWalls[2][0] = (byte) (1);
			horizontalWalls[2][1] = (byte) (1);
			horizontalWalls[3][2] = (byte) (1);
			horizontalWalls[3][4] = (byte) (1);
			horizontalWalls[4][0] = (byte) (1);
			horizontalWalls[4][2] = (byte) (1);
			horizontalWalls[4][4] = (byte) (1);
			horizontalWalls[5][4] = (byte) (1);
			verticalWalls[0][1] = (byte) (1);
			verticalWalls[0][3] = (byte) (1);
			verticalWalls[1][4] = (byte) (1);
			verticalWalls[2][0] = (byte) (1);
			verticalWalls[2][2] = (byte) (1);
			verticalWalls[2][3] = (byte) (1);
			verticalWalls[3][4] = (byte) (1);
			verticalWalls[4][1] = (byte) (1);
			verticalWalls[4][0] = (byte) (1);
			verticalWalls[4][4] = (byte) (1);
			exitCol = 1;
			exitRow = 1;
			chaserRow = 3;
			chaserCol = 4;
			playerRow = 6;
			playerCol = 4;
			break;
		// Reached for any board number outside 1 to 25. No wall or start field is written, so the
		// copies below take whatever the fields held after resetGame returned.
		default:
			break;
		}

		// working positions start at the layout's initial values
		chaserDrawnRow = chaserRow;
		// Written for every board, including those that set neither secondChaserRow nor secondChaserCol, so secondChaserDrawnRow and
		// secondChaserDrawnCol then take the values those two fields already held.
		secondChaserDrawnRow = secondChaserRow;
		secondChaserDrawnCol = secondChaserCol;
		chaserDrawnCol = chaserCol;
		playerDrawnRow = playerRow;
		playerDrawnCol = playerCol;
		// Called last, after every working copy and the drawing size are set, so it sees the
		// complete new board.
		saveUndoState();
	}

/*
 * Runs the menu, settings, scrolling-page and timer screens of a canvas game, and keeps one shared
 * MIDI Player plus a RecordStore of best results. A menu selection sets screenState and currentMode and
 * calls repaint. Starting a game chains loading of stored state, level setup and a sound change,
 * then counts time from startTime minus any paused intervals. Every sound change goes through
 * playSound, which closes the current player before loadSound builds the next. High-score records
 * are text "name*level:time" kept under record ids chosen per game mode by setRecordRange, which
 * must run before any method that reads firstRecordId and lastRecordId.
 */
/**
 * Canvas application.
 */
	/** Acts on the entry selected in the main menu */
	private boolean handleMenuSelection() {
		backgroundImage = null;
		boolean ok = false;
		try {
			switch (menuRow) {
			case 0: {
				screenState = 4;
				exitReached = false;
				ok = unloadMenuImages();
				loadGameImages();
				// From here on ok is already true, so a failure later in case 0 still makes the
				// method report success.
				ok = true;
				flashTicks = 0;
				paused = false;
				// Fresh-start path, taken when no game has ended and play is not returning from
				// pause. Stored state is loaded, mode setup runs (easy setup when currentMode is 1,
				// hard otherwise), and stored state is loaded again after the setup.
				if (!playing && !inGame) {
					openDB();
					readDB();
					closeDB();
					menuRow = 2;
					stopSound(0);
					layoutNumber = levelIndex;
					resumable = true;
					if (currentMode == 1) {
						loadMode1Layout();
					} else {
						loadMode2Layout();
					}
					openDB();
					readDB();
					closeDB();
					// Integer division, so 257 becomes 25.
					layoutCode /= 10;
					// As for a new game, the next group of five draws a new layout code.
					playing = true;
					if (secondChaser || trapRow != 0) {
						bannerShown = true;
					}
					// A secondChaserCol of -1 clears both resume flags, even if bannerShown was set
					// just above.
					if (secondChaserCol == -1) {
						secondChaser = false;
						chasersMet = false;
					}
					loadBoardImage();
					stopSound(0);
					playSound(5);
					startTime = System.currentTimeMillis();
					// Whole minutes only: 125 seconds gives 2.
					elapsedMinutes = savedSeconds / 60L;
					// The loaded clock is not paused time for the resume below to leave out
					pauseStartSeconds = savedSeconds;
				}
				// Because && binds tighter than ||, this reads as (!playing && continueHidden) ||
				// inGame, so returning from pause takes the resume branch even after
				// the game has ended.
				if (!playing && continueHidden || inGame) {
					// Leave the time spent paused out of the game time
					resumeSeconds = getElapsedSeconds();
					pausedSeconds += resumeSeconds - pauseStartSeconds;
					// Clamped so that a resumeSeconds earlier than pauseStartSeconds cannot push the total
					// below zero.
					if (pausedSeconds < 0L) {
						pausedSeconds = 0L;
					}
				} else {
					openDB();
					readDB();
					closeDB();
				}
				repaint();
				break;
			}
			// Entries 1 and 3 both open screen 3 in game mode 1 and differ only in choosingScores.
			case 1:
				choosingScores = false;
				exitReached = false;
				currentMode = 1;
				screenState = 3;
				repaint();
				break;
			case 2:
				screenState = 5;
				repaint();
				break;
			case 3:
				screenState = 3;
				currentMode = 1;
				choosingScores = true;
				repaint();
				break;
			case 4:
				screenState = 6;
				repaint();
				break;
			case 5:
				screenState = 7;
				// The \r characters split the text into separate lines on the info screen.
				game.infoScreen.setText("Developed by:\rExample Studio\rApplication Name:\rCatch The Babes \rVersion:\r1.0");
				game.display.setCurrent(game.infoScreen);
				repaint();
				break;
			default: {
				stopSound(0);
				game.exitGame();
				break;
			}
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	/** Paints the settings screen */
	private boolean paintSettingsScreen(Graphics graphics) {
		boolean ok = false;
		try {
			// Draws three menuButtonsImage strips, at rows 4, 1 and 5 below menuTop, taken from source rows
			// 11, 10 and 12. Row 4, for example, lands at y = 150 + 33 × 4 = 282 and comes from
			// source y = 33 × 11 = 363.
			drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 4, menuButtonsImage, 0, buttonHeight * 11, buttonWidth, buttonHeight);
			drawClippedImage(graphics, menuLeft, menuTop + buttonHeight, menuButtonsImage, 0, buttonHeight * 10, buttonWidth, buttonHeight);
			drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 5, menuButtonsImage, 0, buttonHeight * 12, buttonWidth, buttonHeight);
			// Redraws the sound row from menuHighlightImage so that it shows as selected: row 4 when
			// sound is on, row 5 when it is off.
			if (soundOn) {
				drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 4, menuHighlightImage, 0, buttonHeight * 11, buttonWidth, buttonHeight);
			} else {
				drawClippedImage(graphics, menuLeft, menuTop + buttonHeight * 5, menuHighlightImage, 0, buttonHeight * 12, buttonWidth, buttonHeight);
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	/** Paints the current page image and the scroll cursor */
	private boolean paintHelp(Graphics graphics) {
		boolean ok = false;
		try {
			// Loaded on first use and kept in a static field for later paints.
			if (scrollCursorImage == null) {
				scrollCursorImage = Image.createImage("/scrollcursor.png");
			}
			// Only pages 0 and 1 have images; any other helpPage draws nothing and still returns
			// true.
			if (helpPage == 0) {
				graphics.drawImage(help1Image, helpX, helpY, 0);
			} else if (helpPage == 1) {
				graphics.drawImage(help2Image, helpX, helpY, 0);
			}
			if (helpPage == 0) {
				// Page 0 takes the cursor half at source x 10 and page 1 the half at x 0, so the
				// cursor shows which page is in view.
				drawClippedImage(graphics, width / 2 - 5, height - 10, scrollCursorImage, 10, 0, 10, 10);
			} else if (helpPage == 1) {
				drawClippedImage(graphics, width / 2 - 5, height - 10, scrollCursorImage, 0, 0, 10, 10);
			}
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	private boolean initSound() {
		boolean ok = false;
		try {
			ok = true;
		} catch (Exception e) {
			soundOn = false;
		}
		return ok;
	}

	/** Creates the player for the given sound id */
	private void loadSound(int soundId) {
		try {
			switch (soundId) {
			case 0:
				try {
					player = Manager.createPlayer(getClass().getResourceAsStream("/sound/intro.mid"),
							"audio/midi");
					player.setLoopCount(-1);
					break;
				} catch (Exception e) {
					break;
				}
			case 1:
				player = Manager.createPlayer(getClass().getResourceAsStream("/sound/loose.mid"),
						"audio/midi");
				break;
			case 2:
				try {
					player = Manager.createPlayer(getClass()
							.getResourceAsStream("/sound/levelcomplete.mid"), "audio/midi");
					player.setLoopCount(-1);
					break;
				} catch (Exception e) {
					break;
				}
			case 3:
				player = Manager.createPlayer(getClass().getResourceAsStream("/sound/levelcomplete.mid"),
						"audio/midi");
				player.setLoopCount(-1);
				break;
			case 4:
				player = Manager.createPlayer(getClass().getResourceAsStream("/sound/keyCollect.mid"),
						"audio/midi");
				break;
			case 5:
				try {
					player = Manager.createPlayer(getClass().getResourceAsStream("/sound/GamePlay.mid"),
							"audio/midi");
					player.setLoopCount(-1);
					break;
				} catch (Exception e) {
					return;
				}
			default:
				return;
			}
		} catch (Exception e) {
			soundOn = false;
		}
	}

	/** Replaces the current player with the given sound and starts it if sound is on */
	private boolean playSound(int soundId) {
		boolean ok = true;
		closeSound();
		loadSound(soundId);
		if (soundOn) {
			try {
				switch (soundId) {
				case 0:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 1:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 2:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 3:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 4:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 5:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				case 6:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				default:
					player.stop();
					if (player.getState() == Player.STARTED) {
						break;
					}
					player.start();
					break;
				}
			} catch (Exception e) {
				// Reached, for example, when loading failed and sound is null; the player is
				// released and the method returns false.
				closeSound();
				ok = false;
				System.out.println("i am soundplay");
			}
		}
		return ok;
	}

	/**
	 * For ids 0 to 5, only a started player is stopped; a null player throws, and the exception is
	 * caught and dropped.
	 */
	private void stopSound(int soundId) {
		try {
			switch (soundId) {
			case 0:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			case 1:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			case 2:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			case 3:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			case 4:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			case 5:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.stop();
				return;
			default:
				if (player.getState() != Player.STARTED) {
					return;
				}
				player.start();
				break;
			}
			return;
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * If sound is already null, close throws and the catch leaves the field null.
	 */
	private void closeSound() {
		try {
			player.close();
			player = null;
		} catch (Exception e) {
			return;
		}
	}

	/** Opens the record store and fills it with default records when empty */
	private boolean openRecordStore() {
		String s = "Player*0:120000";
		boolean ok;
		try {
			// The second argument creates the store when it does not exist yet.
			recordStore = RecordStore.openRecordStore(Constants.recordStoreName, true);
			if (recordStore.getNumRecords() == 0) {
				// An empty store gets nine copies of the default record, which RMS numbers as ids
				// 1 to 9: ids 1 to 4 for game mode 1 and 5 to 8 for game mode 2.
				for (int recordNum = 1; recordNum <= 9; recordNum++) {
					// s.length() serves as the byte count, which matches the byte array for this
					// plain ASCII text.
					recordStore.addRecord(s.getBytes(), 0, s.length());
				}
			}
			ok = true;
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	/** Resets the records of the current game mode to the default record */
	private boolean resetRecords() {
		String s = "Player*0:120000";
		// The range comes from the current currentMode; for any other mode the previous range stays
		// in place.
		setRecordRange();
		boolean ok;
		try {
			recordStore = RecordStore.openRecordStore(Constants.recordStoreName, true);
			// Writes ids from firstRecordId through lastRecordId + 1; in game mode 1 that means ids 1
			// to 4.
			for (int recordId = this.firstRecordId; recordId <= lastRecordId + 1; recordId++) {
				recordStore.setRecord(recordId, s.getBytes(), 0, s.length());
			}
			ok = true;
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	private String readRecord(int recordId) {
		// If currentMode is not 1 to 3, or getRecord throws, this untouched 20-byte buffer is turned
		// into the string that is returned.
		byte[] data = new byte[20];
		try {
			switch (currentMode) {
			case 1:
				data = recordStore.getRecord(recordId);
				break;
			case 2:
				data = recordStore.getRecord(recordId);
				break;
			case 3:
				data = recordStore.getRecord(recordId);
				break;
			default:
				break;
			}
		} catch (Exception e) {}
		return new String(data);
	}

	/** Records are stored as "name*level:time" */
	private boolean isHighScore() {
		boolean ok = false;
		long time = 0L;
		int recordLevel = 0;
		boolean rangeSet = setRecordRange();
		try {
			if (rangeSet) {
				// Parsing "Player*0:120000" gives starIndex 6 and colonIndex 8, so level "0" and
				// time 120000. Each pass overwrites time and recordLevel, so the comparison below
				// uses the last record read.
				for (int recordId = this.firstRecordId; recordId <= lastRecordId + 1; recordId++) {
					String record = readRecord(recordId);
					int starIndex = record.lastIndexOf('*');
					int colonIndex = record.lastIndexOf(':');
					String levelText = record.substring(starIndex + 1, colonIndex);
					time = Integer.parseInt(record.substring(colonIndex + 1));
					recordLevel = Integer.parseInt(levelText);
				}
				// The current result qualifies if it reached a higher level, or the same level in
				// a shorter time; level 0 never qualifies.
				if (recordLevel < levelIndex && levelIndex != 0) {
					ok = true;
				} else if (time > elapsedSeconds && recordLevel == levelIndex && levelIndex != 0) {
					ok = true;
				}
			}
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	/** Sets the range of record ids that belongs to the current game mode */
	private boolean setRecordRange() {
		boolean ok = false;
		try {
			switch (currentMode) {
			case 1:
				firstRecordId = 1;
				lastRecordId = 3;
				break;
			case 2:
				firstRecordId = 5;
				lastRecordId = 7;
				break;
			case 3:
				firstRecordId = 7;
				lastRecordId = 9;
				break;
			// Any other mode keeps the range from the previous call and still returns true.
			default:
				break;
			}
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}

	/** Inserts the current result under the given name and stores the sorted table */
	private boolean saveHighScore(String name) {
		int count = 0;
		long[] levels = new long[10];
		long[] times = new long[10];
		String[] records = new String[10];
		// A blank name becomes "Player", and longer names are cut to six characters, so
		// "Alexander" becomes "Alexan".
		if (name.trim().length() == 0) {
			name = "Player";
		}
		if (name.length() >= 6) {
			name = name.substring(0, 6);
		}
		String newRecord = name + "*" + levelIndex + ":" + elapsedSeconds;
		boolean ok;
		try {
			// Relies on the range from an earlier setRecordRange call. In game mode 1 it reads ids
			// 1 to 4 into slots 0 to 3, and the new result goes into slot 4.
			for (int index = firstRecordId - 1; index < lastRecordId + 1; index++) {
				String record = readRecord(index + 1);
				int colonIndex = record.lastIndexOf(':');
				int starIndex = record.lastIndexOf('*');
				String timeText = record.substring(colonIndex + 1);
				String levelText = record.substring(starIndex + 1, colonIndex);
				times[count] = Integer.parseInt(timeText);
				levels[count] = Integer.parseInt(levelText);
				records[count] = record;
				count++;
			}
			times[count] = elapsedSeconds;
			levels[count] = levelIndex;
			records[count] = newRecord;
			// Highest level first
			for (int index = 0; index < 5; index++) {
				for (int other = index + 1; other < 5; other++) {
					if (levels[index] <= levels[other]) {
						long levelSwap = levels[index];
						levels[index] = levels[other];
						levels[other] = levelSwap;
						long timeSwap = times[index];
						times[index] = times[other];
						times[other] = timeSwap;
						String recordSwap = records[index];
						records[index] = records[other];
						records[other] = recordSwap;
					}
				}
			}
			// Within the same level the shorter time first
			for (int index = 0; index < 5; index++) {
				for (int other = index + 1; other < 5; other++) {
					if (levels[index] == levels[other] && times[index] >= times[other]) {
						long levelSwap = levels[index];
						levels[index] = levels[other];
						levels[other] = levelSwap;
						long timeSwap = times[index];
						times[index] = times[other];
						times[other] = timeSwap;
						String recordSwap = records[index];
						records[index] = records[other];
						records[other] = recordSwap;
					}
				}
			}
			// Writes slot n back to id firstRecordId + n; game mode 1 writes slots 0 to 3 to ids 1 to 4.
			for (int index = 0; index < count; index++) {
				byte[] bytes = records[index].getBytes();
				recordStore.setRecord(firstRecordId + index, bytes, 0, bytes.length);
			}
			// Closes the store, so metastore must be opened again before further record calls.
			recordStore.closeRecordStore();
			ok = true;
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	/** Paints the given number of seconds as hh:mm:ss */
	private void paintTime(Graphics graphics, long seconds) {
		// The seconds are split into hours, minutes and seconds: 3725 becomes 1, 2 and 5, drawn as
		// 01:02:05.
		int total = (int) seconds;
		int hours = total / 3600;
		int minutes = total % 3600 / 60;
		int secs = total % 3600 % 60;
		int y = this.clockY;
		int x = this.clockX;
		String hoursPad;
		String hoursText;
		if (hours < 10) {
			hoursPad = "0";
			hoursText = String.valueOf(hours);
		} else {
			hoursPad = "";
			hoursText = String.valueOf(hours);
		}
		String minutesPad;
		String minutesText;
		if (minutes < 10) {
			minutesPad = "0";
			minutesText = String.valueOf(minutes);
		} else {
			minutesPad = "";
			minutesText = String.valueOf(minutes);
		}
		String secsPad;
		String secsText;
		if (secs < 10) {
			secsPad = "0";
			secsText = String.valueOf(secs);
		} else {
			secsPad = "";
			secsText = String.valueOf(secs);
		}
		// Each character takes 8 pixels: hours at x and x + 8, colons at x + 16 and x + 40,
		// minutes at x + 24 and x + 32, seconds at x + 48 and x + 56.
		if (hours > 9) {
			drawChars(graphics, hoursText.toCharArray(), x, y);
		} else {
			drawChars(graphics, hoursPad.toCharArray(), x, y);
			drawChars(graphics, hoursText.toCharArray(), x + 8, y);
		}
		drawChars(graphics, ":".toCharArray(), x + 16, y);
		if (minutes > 9) {
			drawChars(graphics, minutesText.toCharArray(), x + 24, y);
		} else {
			drawChars(graphics, minutesPad.toCharArray(), x + 24, y);
			drawChars(graphics, minutesText.toCharArray(), x + 32, y);
		}
		drawChars(graphics, ":".toCharArray(), x + 40, y);
		if (secs > 9) {
			drawChars(graphics, secsText.toCharArray(), x + 48, y);
			return;
		}
		drawChars(graphics, secsPad.toCharArray(), x + 48, y);
		drawChars(graphics, secsText.toCharArray(), x + 56, y);
	}

/*
 * Paints a level's stack of holeImage cells on a five-column grid that grows upward from stackBottom.
 * For level N (levelIndex + 1, from 1 to 25), drawLevelStack paints N steady cells, then calls drawLevelNumbers
 * with N, then paints cell N only on every other call. Cell k sits at column k % 5 and row k / 5,
 * with x = stackLeft + stackColumnStep * column and y = stackBottom - stackRowStep * row. The public layout
 * fields are read afresh on every call. blinkOn is the only state drawLevelStack changes.
 */
/**
 * Final Canvas subclass whose instance fields hold the pixel layout and level state that drawLevelStack
 * reads, so one canvas draws one level's stack at a time. With the default field values, cell k
 * lands at x = 21 + 68 * (k % 5) and y = 424 - 78 * (k / 5), so cell 0 is at (21, 424) and cell 24
 * is at (293, 112).
 */
	//显示Javame的内容
	/* 画本关卡数字和底下基座 */
	private void drawLevelStack(Graphics g) {
		// The flip runs before the switch and on every call, whatever the level, so each call
		// draws the opposite blink phase from the call before. Drawing therefore changes state:
		// two drawLevelStack calls in a row leave blinkOn where it started, and a call for an
		// out-of-range level still shifts the phase seen by the next call.
		if(blinkOn) blinkOn = false;
		else blinkOn = true;
		// levelIndex is widened to int before the addition, so the sum cannot wrap: 127 + 1 is
		// 128, which matches no case. Every case follows one pattern: steady cells 0 to N-1 in
		// row-major order, then drawLevelNumbers(g, N), then cell N under the blinkOn test. Positions are
		// recomputed from the fields in each case, so one cell's arithmetic repeats in every later
		// case.
		switch(levelIndex + 1) {
		// Level 1: one steady cell, cell 0, at the bottom-left corner (21, 424); the blinking cell
		// is the next one to its right.
		case 1:
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// drawLevelNumbers runs after the steady cells and before the blinking one. Later draws on a
			// Graphics paint over earlier ones, so where they overlap, drawLevelNumbers's output covers
			// the steady cells and is itself covered by the blinking cell.
			drawLevelNumbers(g, 1);
			// With the default fields the blinking cell is cell 1 at x = 21 + 68 = 89, y = 424. On
			// calls where blinkOn is false this draw is skipped, so only the single steady cell
			// and the grid are painted.
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// Each case ends with break; without it control would fall into the next case and
			// paint that level's cells and grid as well, over this level's.
			break;
		// Level 2: steady cells 0 and 1 at x 21 and 89 on the bottom row; the blinking cell is
		// cell 2 in column 2, at x = 21 + 68 * 2 = 157, y = 424.
		case 2:
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// The count passed to drawLevelNumbers equals the level number in every case, which is also
			// the number of steady cells drawn just before it.
			drawLevelNumbers(g, 2);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 3: three steady cells on the bottom row at x 21, 89 and 157; the blinking cell is
		// cell 3 in column 3, at (225, 424).
		case 3:// 底座是3格
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g, 3);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 4: four steady cells fill columns 0 to 3 of the bottom row; the blinking cell is
		// its last column, x = 21 + 68 * 4 = 293, y = 424.
		case 4:// 底座是4格
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,4);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 5: the five steady cells fill the whole bottom row, so the blinking cell cannot go
		// further right and wraps to column 0 of the next row up.
		case 5:// 底座是5格
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,5);
			// Cell 5 is column 5 % 5 = 0 and row 5 / 5 = 1, so x stays at stackLeft = 21 and y
			// becomes stackBottom - stackRowStep = 424 - 78 = 346.
			if(blinkOn)
				drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 6: the full bottom row plus cell 5 at (21, 346) are steady; the blinking cell is
		// cell 6 at (89, 346).
		case 6:// ----------------------------------------6-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// Row-1 cells reuse the bottom-row x offsets and subtract a single stackRowStep from
			// stackBottom; only the y term differs from the row-0 calls above.
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,6);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 7: seven steady cells, five on row 0 and two on row 1 at x 21 and 89; the blinking
		// cell is cell 7 in column 2, at (157, 346).
		case 7:// ----------------------------------------7-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g, 7);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 8: eight steady cells, with row 1 filled through column 2; the blinking cell is
		// cell 8 in column 3, at (225, 346).
		case 8:// ----------------------------------------8-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,8);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 9: row 1 holds four steady cells at x 21 to 225; the blinking cell fills its last
		// column at (293, 346).
		case 9:// ----------------------------------------9-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,9);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 10: rows 0 and 1 are full with ten steady cells, so the blinking cell wraps to row
		// 2.
		case 10:// ----------------------------------------10-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g, 10);
			if(blinkOn)
				drawClippedImage(g, stackLeft , stackBottom - stackRowStep*2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 11: cell 10 at (21, 268) is now steady, giving eleven steady cells; the blinking
		// cell is cell 11 at (89, 268).
		case 11:// ----------------------------------------11-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// First cell of row 2. Rows 2, 3 and 4 subtract stackRowStep * 2, * 3 and * 4 from stackBottom,
			// giving y 268, 190 and 112.
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,11);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 12: twelve steady cells, two of them on row 2; the blinking cell is cell 12 in
		// column 2, at (157, 268).
		case 12:// ----------------------------------------12-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,12);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*2, stackBottom - stackRowStep*2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 13: thirteen steady cells, rows 0 and 1 full plus three on row 2 at x 21, 89 and
		// 157; the blinking cell is cell 13 at (225, 268).
		case 13:// ----------------------------------------13-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,13);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom - stackRowStep*2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 14: row 2 holds four steady cells; the blinking cell closes it at (293, 268).
		case 14:// ----------------------------------------14-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,14);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom - stackRowStep*2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 15: rows 0 to 2 are full with fifteen steady cells, and the blinking cell wraps to
		// row 3, column 0, at (21, 424 - 234) = (21, 190).
		case 15:// ----------------------------------------15-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,15);
			if(blinkOn)
				drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 16: cell 15 at (21, 190) turns steady, giving sixteen; the blinking cell is cell
		// 16 at (89, 190).
		case 16:// ----------------------------------------16-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// Row 3 starts here at y = 424 - 78 * 3 = 190, the first steady cell drawn that high.
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g, 16);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 17: seventeen steady cells, two of them on row 3; the blinking cell is cell 17 at
		// (157, 190).
		case 17:// ----------------------------------------17-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,17);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 18: eighteen steady cells, with row 3 filled through column 2; the blinking cell
		// is cell 18 at (225, 190).
		case 18:// ----------------------------------------18-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g, 18);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 19: row 3 holds four steady cells; the blinking cell closes it at (293, 190).
		case 19:// ----------------------------------------19-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,19);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 20: four full rows give twenty steady cells, so the blinking cell wraps to the top
		// row, column 0.
		case 20:// ----------------------------------------20-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,20);
			if(blinkOn)
				drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 21: cell 20 at (21, 112) turns steady, giving twenty-one; the blinking cell is
		// cell 21 at (89, 112).
		case 21:// ----------------------------------------21-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,21);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 22: twenty-two steady cells, two of them on the top row; the blinking cell is cell
		// 22 at (157, 112).
		case 22:// ----------------------------------------22-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,22);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*2, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 23: twenty-three steady cells, with the top row filled through column 2; the
		// blinking cell is cell 23 at (225, 112).
		case 23:// ----------------------------------------23-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,23);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 24: twenty-four steady cells; the blinking cell is cell 24 at (293, 112), the last
		// position of the 5 by 5 grid.
		case 24:// ----------------------------------------24-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawLevelNumbers(g,24);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		// Level 25: all twenty-five positions of the 5 by 5 grid are drawn as steady cells, from
		// (21, 424) at the bottom left to (293, 112) at the top right.
		case 25:// ----------------------------------------25-----------------
			drawClippedImage(g, stackLeft, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 3, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 4, stackBottom - stackRowStep * 2, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep , stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *2, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *3, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep *4, stackBottom - stackRowStep*3, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep * 2, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep*3, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			// drawLevelNumbers gets 25 here, the largest count any case passes.
			drawLevelNumbers(g,25);
			if(blinkOn)
				drawClippedImage(g, stackLeft + stackColumnStep*4, stackBottom - stackRowStep*4, holeImage, holeSrcX, holeSrcY, holeWidth, holeHeight);
			break;
		}
	}

/*
 * Draws a grid-based puzzle board and its animated sprites onto an MIDP Canvas. Positions come
 * from 1-based cell indices: index times cellSize (50), plus fixed pixel offsets. Each draw method
 * is meant to run once per paint and advances its own frame counter (playerFrame, exitFrame, caughtFrame,
 * chaserDeathFrame, verticalGateFrame/horizontalGateFrame, blinkOn), so successive paints step through an animation.
 * When a counter passes its last case, the method resets it and commits the result: it moves a
 * cell index, changes screenState or clears flags. The counters, cell indices and static images
 * are all shared instance or class state, so only one animation should drive a given counter at a
 * time.
 */
	/**
	 * Draws a strip sprite at the board edge picked by exitCol/exitRow. Its length
	 * is 35 minus a growing counter, so the visible part shrinks each paint while gateOpen is set.
	 */
	private void drawGate(Graphics graphics)
	{
		// Counters run one after the other: verticalGateFrame climbs to 35 first, and only then does
		// horizontalGateFrame climb to 35. Both stop growing when gateOpen is false.
		if ((this.verticalGateFrame < 35) && (this.gateOpen)){
			this.verticalGateFrame += 1;
		}else if ((this.horizontalGateFrame < 35) && (this.gateOpen)){
			this.horizontalGateFrame += 1;
		}
		if (this.exitCol == 1){
			// Column 1 draws a vertical strip at x = verticalGateX (17). As verticalGateFrame grows, the
			// source start moves down and the height shrinks. With verticalGateFrame 10, the source y is
			// 14 + 10 = 24 and the height is 25.
			drawClippedImage(graphics, 0 + this.verticalGateX, (this.exitRow - 1) * this.cellSize + this.verticalGateY, wallsImage, this.verticalGateSrcX, this.verticalGateSrcY + this.verticalGateFrame, 14, 35 - this.verticalGateFrame);
			return;
		}
		if (this.exitCol == 6){
			// Column 6 uses the same vertical strip, shifted right by 6 * 50, so x = 317.
			drawClippedImage(graphics, this.exitCol * this.cellSize + 0 + this.verticalGateX, (this.exitRow - 1) * this.cellSize + this.verticalGateY, wallsImage, this.verticalGateSrcX, this.verticalGateSrcY + this.verticalGateFrame, 14, 35 - this.verticalGateFrame);
			return;
		}
		// Neither side column: a horizontal strip shrinking by horizontalGateFrame is drawn instead. Row 1
		// uses a height of 14 at the row's own line; other rows use 11 and are placed one row
		// lower.
		if (this.exitRow == 1)
		{
			drawClippedImage(graphics, (this.exitCol - 1) * this.cellSize + 0 + this.horizontalGateX, (this.exitRow - 1) * this.cellSize + this.horizontalGateY, wallsImage, this.horizontalGateSrcX + this.horizontalGateFrame, this.horizontalGateSrcY, 35 - this.horizontalGateFrame, 14);
			return;
		}
		drawClippedImage(graphics, (this.exitCol - 1) * this.cellSize + 0 + this.horizontalGateX, this.exitRow * this.cellSize + this.horizontalGateY, wallsImage, this.horizontalGateSrcX + this.horizontalGateFrame, this.horizontalGateSrcY, 35 - this.horizontalGateFrame, 11);
	}

	/**
	 * Draws wall segments from the two grids, then the edge marker. It also draws the one-frame
	 * crosses when showTraps is set, and the blinking key sprite when gateOpen is clear.
	 */
	private void drawBoard(Graphics graphics)
	{
		// Horizontal segment (row, col) sits at x = (col + 1) * 50 + 30 - 6 and y = row * 50 + 24
		// + 4. Row 0, column 0 lands at (74, 28).
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 5; col++) {
				if (this.horizontalWalls[row][col] == 1) {
					drawClippedImage(graphics, (col + 1) * this.cellSize + this.boardLeft + this.horizontalWallShiftX, row * this.cellSize + this.boardTop + this.horizontalWallShiftY, wallsImage, this.horizontalWallSrcX, this.horizontalWallSrcY, this.wallThickness, this.wallLength);
				}
			}
		}
		// Vertical segment (row, col) sits at x = col * 50 + 30 - 2 and y = (row + 1) * 50 + 24 +
		// 1. Row 0, column 0 lands at (28, 75).
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 6; col++) {
				if (this.verticalWalls[row][col] == 1) {
					drawClippedImage(graphics, col * this.cellSize + this.boardLeft + this.verticalWallShiftX, (row + 1) * this.cellSize + this.boardTop + this.verticalWallShiftY, wallsImage, this.verticalWallSrcX, this.verticalWallSrcY, this.wallLength, this.wallThickness);
				}
			}
		}
		// The marker follows the same edge choice as drawGate. Side columns pass (exitMarkSrcX, 0,
		// 13, 50); otherwise (0, 0, 50, 13) is passed, one orientation rotated from the other.
		if (this.exitCol == 1){
			drawClippedImage(graphics, this.verticalMarkShiftX + this.exitMarkAcross, (this.exitRow - 1) * this.cellSize + 11 + this.verticalMarkShiftY + this.exitMarkAlong, wallsImage, this.exitMarkSrcX, 0, this.exitMarkThickness, this.exitMarkLength);
		}else if (this.exitCol == 6){
			drawClippedImage(graphics, this.exitCol * this.cellSize + 13 + this.verticalMarkShiftX + this.exitMarkAlong, (this.exitRow - 1) * this.cellSize + 12 + this.verticalMarkShiftY + this.exitMarkAlong, wallsImage, this.exitMarkSrcX, 0, this.exitMarkThickness, this.exitMarkLength);
		}else if (this.exitRow == 1){
			drawClippedImage(graphics, (this.exitCol - 1) * this.cellSize + 11 + this.horizontalMarkShiftX + this.exitMarkAlong, (this.exitRow - 1) * this.cellSize + this.horizontalMarkShiftY + this.exitMarkAcross, wallsImage, 0, 0, this.exitMarkLength, this.exitMarkThickness);
		}else{
			drawClippedImage(graphics, (this.exitCol - 1) * this.cellSize + 13 + this.horizontalMarkShiftX + this.exitMarkAlong, this.exitRow * this.cellSize + 12 + this.horizontalMarkShiftY + this.exitMarkAcross, wallsImage, 0, 0, this.exitMarkLength, this.exitMarkThickness);
		}
		// Draws the cross at cell (column trapCol, row trapRow) and again at (secondTrapCol,
		// secondTrapRow), then clears showTraps, so the crosses appear in a single paint only.
		// trapCol 2 gives x = 50 + 35 = 85.
		if (this.showTraps)
		{
			drawClippedImage(graphics, (this.trapCol - 1) * this.cellSize + this.trapX, (this.trapRow - 1) * this.cellSize + this.trapY, girlStepsImage, this.trapSrcX, this.trapSrcY, this.trapWidth, this.trapHeight);
			drawClippedImage(graphics, (this.secondTrapCol - 1) * this.cellSize + this.trapX, (this.secondTrapRow - 1) * this.cellSize + this.trapY, girlStepsImage, this.trapSrcX, this.trapSrcY, this.trapWidth, this.trapHeight);
			this.showTraps = false;
		}
		if (!this.gateOpen) {
			// alternate between the two key frames on every call
			if (this.blinkOn)
			{
				this.blinkOn = false;
				// The two key calls differ only in source x, 121 versus 150, which is exactly
				// keyItemWidth apart. Returning here keeps blinkOn false until the next call.
				drawClippedImage(graphics, (this.keyCol - 1) * this.cellSize + 23 + this.keyItemShiftX, (this.keyRow - 1) * this.cellSize + 20 + this.keyItemShiftY, girlStepsImage, this.keyItemSrcX, this.keyItemSrcY, this.keyItemWidth, this.keyItemHeight);
				return;
			}
			this.blinkOn = true;
			drawClippedImage(graphics, (this.keyCol - 1) * this.cellSize + 23 + this.keyItemShiftX, (this.keyRow - 1) * this.cellSize + 20 + this.keyItemShiftY, girlStepsImage, this.keyItemBlinkSrcX, this.keyItemSrcY, this.keyItemWidth, this.keyItemHeight);
		}
	}

	/**
	 * Animates the player at column playerDrawnCol and row playerDrawnRow according to playerStep: 0
	 * idle, 1 up, 2 down, 3 left, 4 right. When a move finishes, it commits it to the cell index.
	 */
	private void drawPlayer(Graphics graphics)
	{
		int left = (this.playerDrawnCol - 1) * this.cellSize + this.playerShiftX;
		int top = (this.playerDrawnRow - 1) * this.cellSize + this.playerShiftY;
		int x = left + this.boardLeft;
		int y = top + this.boardTop;
		switch (this.playerStep)
		{
		// Idle cycle: playerFrame 0 to 12 draws at rest, 13 to 19 nudges the player 2 px left and 1 px
		// down, and 20 or more resets.
		case 0:
			switch (this.playerFrame) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				drawClippedImage(graphics, x, y, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				drawClippedImage(graphics, x - 2, y + 1, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x, y, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				this.playerFrame = 0;
				break;
			}
			break;

		case 1:
			// step up one cell
			switch (this.playerFrame) {
			case 0:
				// Up alternates source frames 2 and 3, at x 58 and 87, while rising 4 px per
				// frame.
				drawClippedImage(graphics, x, y, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 1:
				drawClippedImage(graphics, x, y - 4, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x, y - 8, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y - 12, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y - 16, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y - 20, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			default:
				// The seventh call holds the 20 px offset, then decrements playerDrawnRow. The next
				// call's base y is a full cellSize (50 px) higher, so the player jumps the
				// remaining 30 px.
				drawClippedImage(graphics, x, y - 20, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
				this.playerFrame = 0;
				this.playerDrawnRow -= 1;
				this.playerStep = 0;
				break;
			}
			break;

		case 2:
			// step down one cell
			switch (this.playerFrame) {
			case 0:
				drawClippedImage(graphics, x, y, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 1:
				// Down alternates frames 0 and 29 while dropping 4 px per frame. It takes seven
				// calls in total before playerDrawnRow is incremented.
				drawClippedImage(graphics, x, y + 4, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x, y + 8, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y + 12, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y + 16, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y + 20, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x, y + 20, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
				this.playerFrame = 0;
				this.playerDrawnRow += 1;
				this.playerStep = 0;
				break;
			}
			break;

		case 3:
			// step left one cell
			switch (this.playerFrame) {
			case 0:
				// Left alternates frames at 145 and 174 while moving 4 px per frame. It reaches 24
				// px by case 6 and needs eight calls before playerDrawnCol is decremented.
				drawClippedImage(graphics, x, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 1:
				drawClippedImage(graphics, x - 4, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x - 8, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x - 12, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x - 16, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x - 20, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 6:
				drawClippedImage(graphics, x - 24, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x - 24, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
				this.playerFrame = 0;
				this.playerDrawnCol -= 1;
				this.playerStep = 0;
				break;
			}
			break;

		case 4:
			// step right one cell
			switch (this.playerFrame) {
			case 0:
				// Right uses the second frame row, at source y = playerFrameHeight (33), alternating x 0
				// and 29. It takes eight calls before playerDrawnCol is incremented.
				drawClippedImage(graphics, x, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 1:
				drawClippedImage(graphics, x + 4, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x + 8, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x + 12, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x + 16, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x + 20, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			case 6:
				drawClippedImage(graphics, x + 24, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x + 24, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
				this.playerFrame = 0;
				this.playerDrawnCol += 1;
				this.playerStep = 0;
				break;
			}
			break;

		default:
			break;
		}
		// The increment runs after every reset too, so playerFrame is 1, not 0, on the call after any
		// default branch.
		this.playerFrame += 1;
	}

	/**
	 * Plays the player's exit walk in the direction of the board edge that
	 * exitCol/exitRow selects: column 1 left, column 6 right, row 1 up, otherwise
	 * down. It counts frames with exitFrame instead of playerFrame.
	 */
	private void drawExitWalk(Graphics graphics)
	{
		try
		{
			int left = (this.playerDrawnCol - 1) * this.cellSize + this.playerShiftX;
			int top = (this.playerDrawnRow - 1) * this.cellSize + this.playerShiftY;
			int x = left + this.boardLeft;
			int y = top + this.boardTop;
			if (this.exitCol == 1) {
				switch (this.exitFrame)
				{
				case 0:
					drawClippedImage(graphics, x, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 1:
					drawClippedImage(graphics, x - 4, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 2:
					drawClippedImage(graphics, x - 8, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 3:
					drawClippedImage(graphics, x - 12, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 4:
					drawClippedImage(graphics, x - 16, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 5:
					drawClippedImage(graphics, x - 20, y, girlStepsImage, this.playerFrameWidth * 6 + this.playerFrameGap * 6, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				default:
					// The closing frame draws at 16 px, although case 5 reached 20. It then sets
					// screenState 14, copies elapsedSeconds into pauseStartSeconds and calls
					// randomInRange(1, 5).
					drawClippedImage(graphics, x - 16, y, girlStepsImage, this.playerFrameWidth * 5 + this.playerFrameGap * 5, 0, this.playerFrameWidth, this.playerFrameHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.pauseStartSeconds = this.elapsedSeconds;
					// levelIndex is a byte. When it is 24, it is set to 25 and the closing step
					// becomes screenState 12 with resultShown set, instead of 14.
					if (this.levelIndex + 1 == 25)
					{
						this.levelIndex = 25;
						this.screenState = 12;
						this.resultShown = true;
					}
					this.exitFrame = 0;
					break;
				}
			}
			else if (this.exitCol == 6) {
				switch (this.exitFrame)
				{
				case 0:
					drawClippedImage(graphics, x, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 1:
					drawClippedImage(graphics, x + 4, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 2:
					drawClippedImage(graphics, x + 8, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 3:
					drawClippedImage(graphics, x + 12, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 4:
					// In frame 4, both the 16 px and 20 px images are drawn in the same paint.
					drawClippedImage(graphics, x + 16, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					// falls through: frame 4 also draws the frame of step 5
				case 5:
					drawClippedImage(graphics, x + 20, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					break;
				default:
					drawClippedImage(graphics, x + 16, y, girlStepsImage, 0, this.playerFrameHeight, this.playerFrameWidth, this.playerFrameHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.pauseStartSeconds = this.elapsedSeconds;
					if (this.levelIndex + 1 == 25)
					{
						this.levelIndex = 25;
						this.screenState = 12;
						this.resultShown = true;
					}
					this.exitFrame = 0;
					break;
				}
			}
			else if (this.exitRow == 1) {
				switch (this.exitFrame)
				{
				case 0:
					drawClippedImage(graphics, x, y, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 1:
					drawClippedImage(graphics, x, y - 4, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 2:
					drawClippedImage(graphics, x, y - 8, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 3:
					drawClippedImage(graphics, x, y - 12, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 4:
					drawClippedImage(graphics, x, y - 16, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 5:
					drawClippedImage(graphics, x, y - 20, girlStepsImage, this.playerFrameWidth * 3 + this.playerFrameGap * 3, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				default:
					drawClippedImage(graphics, x, y - 20, girlStepsImage, this.playerFrameWidth * 2 + this.playerFrameGap * 2, 0, this.playerFrameWidth, this.playerFrameHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.pauseStartSeconds = this.elapsedSeconds;
					if (this.levelIndex + 1 == 25)
					{
						this.levelIndex = 25;
						this.screenState = 12;
						this.resultShown = true;
					}
					this.exitFrame = 0;
					break;
				}
			}
			else {
				switch (this.exitFrame)
				{
				case 0:
					drawClippedImage(graphics, x, y, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 1:
					drawClippedImage(graphics, x, y + 4, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 2:
					drawClippedImage(graphics, x, y + 8, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 3:
					drawClippedImage(graphics, x, y + 12, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 4:
					drawClippedImage(graphics, x, y + 16, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				case 5:
					drawClippedImage(graphics, x, y + 20, girlStepsImage, 0, 0, this.playerFrameWidth, this.playerFrameHeight);
					break;
				default:
					drawClippedImage(graphics, x, y + 16, girlStepsImage, this.playerFrameWidth + this.playerFrameGap * 1, 0, this.playerFrameWidth, this.playerFrameHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.pauseStartSeconds = this.elapsedSeconds;
					if (this.levelIndex + 1 == 25)
					{
						this.levelIndex = 25;
						this.screenState = 12;
						this.resultShown = true;
					}
					this.exitFrame = 0;
					break;
				}
			}
			// exitFrame is 1 after a reset, like playerFrame in drawPlayer.
			this.exitFrame += 1;
			// This test runs on every call, not just the closing frame. The sound plays whenever
			// screenState already holds 12 or 14.
			if (this.screenState == 12) {
				playSound(3);
			} else if (this.screenState == 14) {
				playSound(2);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Outside the try block, so another paint is requested even when an exception was caught.
		repaint();
	}

	/**
	 * Plays an eight-step sprite sequence at column playerCol and row playerRow from heroDieImage. Step 0
	 * triggers sound 1. The final step switches screenState to 15 and reinitialises screen flags.
	 */
	private void drawCaught(Graphics graphics)
	{
		try
		{
			int left = (this.playerCol - 1) * this.cellSize + this.playerShiftX;
			int top = (this.playerRow - 1) * this.cellSize + this.playerShiftY;
			int x = left + this.boardLeft;
			int y = top + this.boardTop;
			switch (this.caughtFrame) {
			case 0:
				playSound(1);
				// Frames are taken at multiples of dieFrameWidth (27): 0, 27, 54, 27, then 81 for the
				// rest.
				drawClippedImage(graphics, x, y, heroDieImage, 0, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 1:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x - 1, y, heroDieImage, this.dieFrameWidth * 2, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 3, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 3, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			case 6:
				// There is no break here, so caughtFrame 6 draws the same frame twice.
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 3, 0, this.dieFrameWidth, this.dieFrameHeight);
			case 7:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 3, 0, this.dieFrameWidth, this.dieFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 3, 0, this.dieFrameWidth, this.dieFrameHeight);

				// On the ninth call (caughtFrame 8 or more), babeX becomes 330 and
				// menuRow becomes 1. resumable, inGame and playing are cleared,
				// and continueHidden and resultShown are set. releaseGameImages() is called and its result is
				// discarded.
				this.screenState = 15;

				System.gc();
				this.babeX = (PuzzleCanvas.width - 30);
				this.resumable = false;
				this.continueHidden = true;
				this.inGame = false;
				this.menuRow = 1;
				this.playing = false;
				this.resultShown = true;

				// Because of the trailing increment, caughtFrame is 1 on the call that follows.
				this.caughtFrame = 0;
				releaseGameImages();
				break;
			}
			this.caughtFrame += 1;
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Same sequence and closing step as drawCaught, but with ratTrapImage and trapFrameWidth (31). It
	 * alternates source x 0 and 31, and caughtFrame 6 also falls through.
	 */
	private void drawTrapped(Graphics graphics)
	{
		try
		{
			int left = (this.playerCol - 1) * this.cellSize + this.playerShiftX;
			int top = (this.playerRow - 1) * this.cellSize + this.playerShiftY;
			int x = left + this.boardLeft;
			int y = top + this.boardTop;
			switch (this.caughtFrame) {
			case 0:
				playSound(1);
				drawClippedImage(graphics, x, y, ratTrapImage, 0, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 1:
				drawClippedImage(graphics, x, y, ratTrapImage, this.trapFrameWidth, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 2:
				drawClippedImage(graphics, x - 1, y, ratTrapImage, 0, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y, ratTrapImage, this.trapFrameWidth, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y, ratTrapImage, 0, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y, ratTrapImage, this.trapFrameWidth, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			case 6:
				drawClippedImage(graphics, x, y, ratTrapImage, 0, 0, this.trapFrameWidth, this.trapFrameHeight);
			case 7:
				drawClippedImage(graphics, x, y, ratTrapImage, this.trapFrameWidth, 0, this.trapFrameWidth, this.trapFrameHeight);
				break;
			default:
				drawClippedImage(graphics, x, y, ratTrapImage, 0, 0, this.trapFrameWidth, this.trapFrameHeight);

				this.screenState = 15;

				System.gc();
				this.babeX = (PuzzleCanvas.width - 30);
				this.resumable = false;
				this.continueHidden = true;
				this.inGame = false;
				this.menuRow = 1;
				this.playing = false;
				this.resultShown = true;

				this.caughtFrame = 0;
				releaseGameImages();
				break;
			}
			this.caughtFrame += 1;
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Plays a five-step sprite from heroDieImage at column chaserCol and row chaserRow. It then clears
	 * secondChaserRow, secondChaserCol and chaserDying. For example, chaserCol 2 and chaserRow 3 give x = 50 + 14 + 30 = 94 and y
	 * = 100 + 10 + 24 = 134.
	 */
	private void drawChasersMeet(Graphics graphics)
	{
		int left = (this.chaserCol - 1) * this.cellSize + this.chaserShiftX;
		int top = (this.chaserRow - 1) * this.cellSize + this.chaserShiftY;
		int x = left + this.boardLeft;
		int y = top + this.boardTop;
		// Steps 0 to 3 use source x 108, 135, 108 and 162, which are dieFrameWidth times 4, 5, 4 and
		// 6. Step 2 is drawn 1 px to the left.
		switch (this.chaserDeathFrame)
		{
		case 0:
			drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 4, 0, this.dieFrameWidth, this.dieFrameHeight);
			break;
		case 1:
			drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 5, 0, this.dieFrameWidth, this.dieFrameHeight);
			break;
		case 2:
			drawClippedImage(graphics, x - 1, y, heroDieImage, this.dieFrameWidth * 4, 0, this.dieFrameWidth, this.dieFrameHeight);
			break;
		case 3:
			drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 6, 0, this.dieFrameWidth, this.dieFrameHeight);
			break;
		default:
			drawClippedImage(graphics, x, y, heroDieImage, this.dieFrameWidth * 4, 0, this.dieFrameWidth, this.dieFrameHeight);
			this.chaserDeathFrame = 0;
			// Sets secondChaserRow and secondChaserCol to -1, and chaserDeathFrame ends at 1 after the increment below.
			this.secondChaserRow = -1;
			this.secondChaserCol = -1;
			this.chaserDying = false;
			break;
		}
		this.chaserDeathFrame += 1;
	}

/*
 * Runs a grid chase on a Java ME canvas. moveChaser moves a walker from (chaserRow, chaserCol) one or two
 * cells towards the target (playerRow, playerCol), using two wall tables, and stores each step as a
 * direction code in chaserStep and chaserSecondStep. drawChaser and drawSecondChaser animate two figures from one sprite
 * strip. Each figure's drawn row and column change only on the last frame of a step, which also
 * clears the matching timer so that checkPositions runs. checkPositions compares figure and marker
 * positions to set caught, caughtBy, exitReached or chasersMet, and it counts itself in moveCount,
 * which moveChaser reads and then resets. The methods return nothing and share state only through
 * instance fields, so they depend on the order in which they are called.
 */
	// Draws one walking frame in the given direction; after the last frame the cell position is updated.
	private void drawChaser(Graphics g, int state, int stepNumber) {
		// Example: chaserDrawnCol = 3 and chaserDrawnRow = 2 give chaserLeft = 2·50 + 14 + 30 = 144 and chaserTop = 50
		// + 10 + 24 = 84.
		int tileX = (chaserDrawnCol - 1) * cellSize + chaserShiftX;
		int tileY = (chaserDrawnRow - 1) * cellSize + chaserShiftY;
		int chaserLeft = tileX + boardLeft;
		int chaserTop = tileY + boardTop;
		// State 0 stands still. States 1 and 2 walk towards lower and higher chaserDrawnRow, drawn up
		// and down. States 3 and 4 walk towards lower and higher chaserDrawnCol. These codes match
		// moveChaser's step codes: 1 lowers the first coordinate and 3 lowers the second.
		switch (state) {
		case 0:
			// Because chaserFrame rises by 2 per call, a start from 0 shows cases 0, 2, 4 and then
			// default. Default sets chaserFrame to 1, so the figure then alternates between case 3
			// and default, shifting between chaserLeft and chaserLeft − 1.
			switch (chaserFrame) {
			case 0:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth * 3, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, chaserLeft - 1, chaserTop, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth * 3, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, chaserLeft - 1, chaserTop, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				chaserFrame = 1;
				break;
			}
			break;

		case 1:
			// From 0, the frames drawn are cases 0, 2, 4 and default, at 0, 8, 16 and 20 pixels
			// up. The odd cases appear only after a default has set chaserFrame to 1.
			switch (chaserFrame) {
			case 0:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, chaserLeft, chaserTop - 4, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, chaserLeft, chaserTop - 8, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, chaserLeft, chaserTop - 12, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, chaserLeft, chaserTop - 16, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, chaserLeft, chaserTop - 20, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, chaserLeft, chaserTop - 20, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				chaserFrame = 1;
				// The drawn row changes only on this final frame, so chaserDrawnRow trails the
				// position that moveChaser has already set until the animation ends.
				chaserDrawnRow--;
				// stepNumber == 1 marks the first planned step, so chaserStep is cleared. Any other value
				// clears chaserSecondStep, which holds the second step.
				if (stepNumber == 1) {
					chaserStep = 0;
					break;
				}
				chaserSecondStep = 0;
				break;
			}
			break;

		// This mirrors state 1 downwards, with offsets from +4 to +20 and chaserDrawnRow++ on the
		// last frame.
		case 2:
			switch (chaserFrame) {
			case 0:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, chaserLeft, chaserTop + 4, boyImage, 0, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, chaserLeft, chaserTop + 8, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, chaserLeft, chaserTop + 12, boyImage, 0, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, chaserLeft, chaserTop + 16, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, chaserLeft, chaserTop + 20, boyImage, 0, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, chaserLeft, chaserTop + 20, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				chaserFrame = 1;
				chaserDrawnRow++;
				if (stepNumber == 1) {
					chaserStep = 0;
					break;
				}
				chaserSecondStep = 0;
				break;
			}
			break;

		case 3:
			// Horizontal walks have an extra case 6. From 0 they take five calls (0, 2, 4, 6,
			// default) and reach 24 pixels before chaserDrawnCol changes.
			switch (chaserFrame) {
			case 0:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, chaserLeft - 4, chaserTop, boyImage, chaserFrameWidth * 5, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, chaserLeft - 8, chaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, chaserLeft - 12, chaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, chaserLeft - 16, chaserTop, boyImage, chaserFrameWidth * 5, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, chaserLeft - 20, chaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 6:
				drawClippedImage(g, chaserLeft - 24, chaserTop, boyImage, chaserFrameWidth * 5, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, chaserLeft - 24, chaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				chaserFrame = 1;
				chaserDrawnCol--;
				if (stepNumber == 1) {
					chaserStep = 0;
					break;
				}
				chaserSecondStep = 0;
				break;
			}
			break;

		// This mirrors state 3 to the right and ends with chaserDrawnCol++.
		case 4:
			switch (chaserFrame) {
			case 0:
				drawClippedImage(g, chaserLeft, chaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, chaserLeft + 4, chaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, chaserLeft + 8, chaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, chaserLeft + 12, chaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, chaserLeft + 16, chaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, chaserLeft + 20, chaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 6:
				drawClippedImage(g, chaserLeft + 24, chaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, chaserLeft + 24, chaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				chaserFrame = 1;
				chaserDrawnCol++;
				if (stepNumber == 1) {
					chaserStep = 0;
					break;
				}
				chaserSecondStep = 0;
				break;
			}
			break;
		}
		// This test runs on every call, not only on a final frame. checkPositions therefore runs each
		// time drawChaser is called while either timer is zero.
		if ((chaserStep == 0) || (chaserSecondStep == 0)) {
			checkPositions();
		}
		// The double increment produces the even/odd frame pattern described above. A single
		// increment would show every case in turn and lengthen each walk.
		chaserFrame++;
		chaserFrame++;
	}

	// Same walk animation as drawChaser, for the second figure.
	private void drawSecondChaser(Graphics g, int state, int stepNumber) {
		// The layout matches drawChaser, with secondChaserDrawnCol as the column and secondChaserDrawnRow as the row.
		// After checkPositions sets both to −1, the second chaser is drawn at x = (−2)·50 + 14 + 30 = −56, so
		// its 35-pixel width lies entirely left of x = 0.
		int tileX = (secondChaserDrawnCol - 1) * cellSize + chaserShiftX;
		int tileY = (secondChaserDrawnRow - 1) * cellSize + chaserShiftY;
		int secondChaserLeft = tileX + boardLeft;
		int secondChaserTop = tileY + boardTop;
		switch (state) {
		case 0:
			// secondChaserFrame rises by 1 per call, so every case is shown. In the idle state, default
			// sets it to 0 and the final ++ makes it 1, giving the repeating cycle 1, 2, 3, 4,
			// default.
			switch (secondChaserFrame) {
			case 0:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, chaserFrameWidth * 3, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, secondChaserLeft - 1, secondChaserTop, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, chaserFrameWidth * 3, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, secondChaserLeft - 1, secondChaserTop, boyImage, chaserFrameWidth, 0, chaserFrameWidth, chaserFrameHeight);
				secondChaserFrame = 0;
				break;
			}
			break;

		case 1:
			switch (secondChaserFrame) {
			case 0:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 4, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 8, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 12, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 16, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 20, boyImage, chaserFrameWidth * 3, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			// A vertical walk takes seven calls (cases 0–5, then default) at 4 pixels per frame,
			// and the row changes on the last call. stepNumber == 1 clears secondChaserStep; any other value
			// clears secondChaserSecondStep.
			default:
				drawClippedImage(g, secondChaserLeft, secondChaserTop - 20, boyImage, chaserFrameWidth * 2, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				secondChaserFrame = 0;
				secondChaserDrawnRow--;
				if (stepNumber == 1) {
					secondChaserStep = 0;
					break;
				}
				secondChaserSecondStep = 0;
				break;
			}
			break;

		// Walking down reuses the sprite frame at source (0, 0) on every frame; only the y offset
		// changes.
		case 2:
			switch (secondChaserFrame) {
			case 0:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 4, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 8, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 12, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 16, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 20, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, secondChaserLeft, secondChaserTop + 20, boyImage, 0, 0, chaserFrameWidth, chaserFrameHeight);
				secondChaserFrame = 0;
				secondChaserDrawnRow++;
				if (stepNumber == 1) {
					secondChaserStep = 0;
					break;
				}
				secondChaserSecondStep = 0;
				break;
			}
			break;

		// A horizontal walk takes eight calls (cases 0–6, then default) before secondChaserDrawnCol changes.
		case 3:
			switch (secondChaserFrame) {
			case 0:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, secondChaserLeft - 4, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, secondChaserLeft - 8, secondChaserTop, boyImage, chaserFrameWidth * 5, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, secondChaserLeft - 12, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, secondChaserLeft - 16, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, secondChaserLeft - 20, secondChaserTop, boyImage, chaserFrameWidth * 5, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			case 6:
				drawClippedImage(g, secondChaserLeft - 24, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, secondChaserLeft - 24, secondChaserTop, boyImage, chaserFrameWidth * 4, chaserFrameHeight, chaserFrameWidth, chaserFrameHeight);
				secondChaserFrame = 0;
				secondChaserDrawnCol--;
				if (stepNumber == 1) {
					secondChaserStep = 0;
					break;
				}
				secondChaserSecondStep = 0;
				break;
			}
			break;

		case 4:
			switch (secondChaserFrame) {
			case 0:
				drawClippedImage(g, secondChaserLeft, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 1:
				drawClippedImage(g, secondChaserLeft + 4, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 2:
				drawClippedImage(g, secondChaserLeft + 8, secondChaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 3:
				drawClippedImage(g, secondChaserLeft + 12, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 4:
				drawClippedImage(g, secondChaserLeft + 16, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 5:
				drawClippedImage(g, secondChaserLeft + 20, secondChaserTop, boyImage, chaserFrameWidth * 5, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			case 6:
				drawClippedImage(g, secondChaserLeft + 24, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				break;
			default:
				drawClippedImage(g, secondChaserLeft + 24, secondChaserTop, boyImage, chaserFrameWidth * 4, 0, chaserFrameWidth, chaserFrameHeight);
				secondChaserFrame = 0;
				secondChaserDrawnCol++;
				if (stepNumber == 1) {
					secondChaserStep = 0;
					break;
				}
				secondChaserSecondStep = 0;
				break;
			}
			break;
		}
		// As in drawChaser, checkPositions is called on every call while secondChaserStep or secondChaserSecondStep is zero.
		if ((secondChaserStep == 0) || (secondChaserSecondStep == 0)) {
			checkPositions();
		}
		// This advances by one per call, so the second chaser walks at half the frame rate of drawChaser's
		// double step.
		secondChaserFrame++;
	}

	/**
	 * Tests whether (playerRow, playerCol) equals (keyRow, keyCol). playSound(4) fires only on the
	 * first match, because gateOpen is set afterwards. playSound(5) fires on every call while the
	 * two cells match.
	 */
	private void checkKeyTaken() {
		if ((playerRow == keyRow) && (playerCol == keyCol)) {
			if (!gateOpen) {
				playSound(4);
			}
			playSound(5);
			gateOpen = true;
		}
	}

	// Evaluates the positions after a step: collisions, reached targets and meetings of the two figures.
	private void checkPositions() {
		// exitReached is set only when (playerDrawnRow, playerDrawnCol) equals (exitRow,
		// exitCol), chaserSecondStep and secondChaserSecondStep are both zero, and gateOpen is true. Every branch
		// below that sets caught clears it again.
		if ((playerDrawnCol == exitCol) && (playerDrawnRow == exitRow) && (chaserSecondStep == 0) && (secondChaserSecondStep == 0) && gateOpen) {
			exitReached = true;
		}

		// Only the first matching branch runs, in this order. A figure on (playerRow, playerCol) takes
		// priority over a trap match, and a meeting of the two figures is checked last.
		// Example: chaserDrawnRow = 3, chaserDrawnCol = 5, playerRow = 3 and playerCol = 5 give caughtBy 0 even if a
		// trap test would also match.
		if ((chaserDrawnRow == playerRow) && (chaserDrawnCol == playerCol)) {
			caughtBy = 0;
			caught = true;
			chaserSecondStep = 0;
			exitReached = false;
		} else if ((secondChaserDrawnRow == playerRow) && (secondChaserDrawnCol == playerCol)) {
			caughtBy = 0;
			caught = true;
			chaserSecondStep = 0;
			exitReached = false;
		} else if ((playerDrawnRow == trapRow) && (playerDrawnCol == trapCol)) {
			caughtBy = 1;
			caught = true;
			chaserSecondStep = 0;
			exitReached = false;
		} else if ((playerDrawnRow == secondTrapRow) && (playerDrawnCol == secondTrapCol)) {
			caughtBy = 1;
			caught = true;
			chaserSecondStep = 0;
			exitReached = false;
		} else if ((chaserDrawnRow == secondChaserDrawnRow) && (chaserDrawnCol == secondChaserDrawnCol)) {
			caughtBy = 0;
			chasersMet = true;
			chaserDying = true;
			// Setting −1 moves the second figure off the 1-based board. Its row and column then
			// cannot equal any board cell in the tests above.
			secondChaserDrawnRow = -1;
			secondChaserDrawnCol = -1;
		}

		// These steps run after every branch, including when none matched. moveCount therefore
		// counts the checkPositions calls since moveChaser last reset it.
		resumable = false;
		continueHidden = true;
		menuRow = 2;
		moveCount++;
	}

	/**
	 * Blocks when (secondChaserRow, secondChaserCol) equals (playerRow, playerCol), clearing exitReached as checkPositions does but
	 * leaving caughtBy and chaserSecondStep unchanged. moveCount is incremented either way.
	 */
	private void checkSecondChaserStep() {
		if ((secondChaserRow == playerRow) && (secondChaserCol == playerCol)) {
			caught = true;
			exitReached = false;
		}
		moveCount++;
	}

	// Plans up to two steps from (chaserRow, chaserCol) towards (playerRow, playerCol), avoiding walls.
	private void moveChaser() {
		// The cases are chosen in order. If chaserCol already matches the target, the walker moves only
		// along chaserRow. If chaserRow matches, it moves only along chaserCol. Otherwise the chaserCol axis is
		// tried first and chaserRow is the fallback. Each accepted step changes chaserRow or chaserCol
		// immediately, and its code goes to chaserStep for the first step or chaserSecondStep for the second.
		if (playerCol == chaserCol) {
			if (playerRow < chaserRow) {
				// Two steps down in chaserRow need both edges open: verticalWalls[chaserRow−2] and then
				// [chaserRow−3], in column chaserCol−1. Example: chaserRow = 5 and chaserCol = 2 read [3][1] and
				// [2][1], and if neither is 1 the walker ends at chaserRow = 3.
				if (chaserRow > 2) {
					if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (verticalWalls[chaserRow - 3][chaserCol - 1] != 1) && (chaserRow >= 2)) {
						chaserRow--;
						chaserStep = 1;
						chaserRow--;
						chaserSecondStep = 1;
					} else if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
						chaserRow--;
						chaserStep = 1;
					}
				} else if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
					chaserStep = 1;
				}
			} else if (playerRow > chaserRow) {
				// Moving up in chaserRow, the first edge is verticalWalls[chaserRow−1] and the second is
				// verticalWalls[chaserRow]. Two steps are taken only while chaserRow < 5 and chaserRow ≤
				// gridSize − 2; otherwise the walker takes at most one step.
				if (chaserRow < 5) {
					if ((verticalWalls[chaserRow][chaserCol - 1] != 1) && (verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 2))) {
						chaserRow++;
						chaserStep = 2;
						chaserRow++;
						chaserSecondStep = 2;
					} else if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
						chaserRow++;
						chaserStep = 2;
					}
				} else if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
					chaserRow++;
					chaserStep = 2;
				}
			}
		} else if (playerRow == chaserRow) {
			if (playerCol < chaserCol) {
				if (chaserCol > 2) {
					if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (horizontalWalls[chaserRow - 1][chaserCol - 3] != 1)) {
						chaserCol--;
						chaserStep = 3;
						chaserCol--;
						chaserSecondStep = 3;
					} else if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
						chaserCol--;
						chaserStep = 3;
					}
				} else if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
					chaserCol--;
					chaserStep = 3;
				}
			} else if (playerCol > chaserCol) {
				// Example with gridSize 7: chaserRow = 4, chaserCol = 3 and playerCol = 6, with
				// horizontalWalls[3][2] and [3][3] not equal to 1, give chaserCol = 5 and chaserStep =
				// chaserSecondStep = 4.
				if (chaserCol < gridSize - 1) {
					if ((horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (horizontalWalls[chaserRow - 1][chaserCol] != 1) && (chaserCol <= (gridSize - 2))) {
						chaserCol++;
						chaserStep = 4;
						chaserCol++;
						chaserSecondStep = 4;
					} else if ((horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserCol <= (gridSize - 1))) {
						chaserCol++;
						chaserStep = 4;
					}
				} else if ((horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserCol <= (gridSize - 1))) {
					chaserCol++;
					chaserStep = 4;
				}
			}
		} else if (playerCol < chaserCol) {
			if ((chaserCol - playerCol) > 1) {
				if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (horizontalWalls[chaserRow - 1][chaserCol - 3] != 1) && (chaserCol >= 2)) {
					chaserCol--;
					chaserStep = 3;
					chaserCol--;
					chaserSecondStep = 3;
				} else if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
					chaserCol--;
					chaserStep = 3;
					if (playerRow > chaserRow) {
						// These wall reads use chaserCol after its decrement, so the chaserRow step is
						// checked in the column just entered.
						if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
							chaserRow++;
							chaserSecondStep = 2;
						}
					} else if (playerRow < chaserRow) {
						if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
							chaserRow--;
							chaserSecondStep = 1;
						}
					}
				} else if (playerRow > chaserRow) {
					if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
						chaserRow++;
						chaserStep = 2;
						if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
							chaserCol--;
							chaserSecondStep = 3;
						}
					}
				} else if (playerRow < chaserRow) {
					if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
						chaserRow--;
						chaserStep = 1;
						if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
							chaserCol--;
							chaserSecondStep = 3;
						}
					}
				}
			} else if ((chaserCol - playerCol) == 1) {
				if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1)) {
					chaserCol--;
					chaserStep = 3;
					if (playerRow < chaserRow) {
						if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
							chaserRow--;
							chaserSecondStep = 1;
						}
					} else if (playerRow > chaserRow) {
						if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
							chaserRow++;
							chaserSecondStep = 2;
						}
					}
				} else if (playerRow < chaserRow) {
					if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
						chaserRow--;
						chaserStep = 1;
						// When the chaserCol edge was walled, the chaserCol step after a chaserRow step is
						// added only while moveCount < 2. That means fewer than two checkPositions or
						// checkSecondChaserStep calls since the last plan.
						if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1) && (moveCount < 2)) {
							chaserCol--;
							chaserSecondStep = 3;
						}
					}
				} else if (playerRow > chaserRow) {
					if ((verticalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
						chaserRow++;
						chaserStep = 2;
						if ((horizontalWalls[chaserRow - 1][chaserCol - 2] != 1) && (chaserCol >= 1) && (moveCount < 2)) {
							chaserCol--;
							chaserSecondStep = 3;
						}
					}
				}
			}
		} else if (playerCol > chaserCol) {
			if ((playerCol - chaserCol) > 1) {
				// Two chaserCol steps read horizontalWalls[chaserRow−1][chaserCol−1] and then [chaserRow−1][chaserCol],
				// the edges leaving chaserCol and chaserCol+1.
				if ((horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (horizontalWalls[chaserRow - 1][chaserCol] != 1)) {
					chaserCol++;
					chaserStep = 4;
					chaserCol++;
					chaserSecondStep = 4;
				} else if (horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) {
					chaserCol++;
					chaserStep = 4;
				} else if (playerRow > chaserRow) {
					if (verticalWalls[chaserRow - 1][chaserCol - 1] != 1) {
						chaserRow++;
						chaserStep = 2;
						if (horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) {
							chaserCol++;
							chaserSecondStep = 4;
						}
					}
				} else if (playerRow < chaserRow) {
					if ((verticalWalls[chaserRow - 2][chaserCol - 1] != 1) && (chaserRow >= 1)) {
						chaserRow--;
						chaserStep = 1;
						if ((horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (chaserRow <= (gridSize - 1))) {
							chaserCol++;
							chaserSecondStep = 4;
						}
					}
				}
			} else if ((playerCol - chaserCol) == 1) {
				if (horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) {
					chaserCol++;
					chaserStep = 4;
					if (playerRow > chaserRow) {
						if (verticalWalls[chaserRow - 1][chaserCol - 1] != 1) {
							chaserRow++;
							chaserSecondStep = 2;
						}
					} else if (playerRow < chaserRow) {
						if (verticalWalls[chaserRow - 2][chaserCol - 1] != 1) {
							chaserRow--;
							chaserSecondStep = 1;
						}
					}
				} else if (playerRow < chaserRow) {
					if (verticalWalls[chaserRow - 2][chaserCol - 1] != 1) {
						chaserRow--;
						chaserStep = 1;
						// The follow-up chaserCol step needs moveCount < 2 and chaserCol < 6. Its sibling
						// branch below bounds chaserCol by gridSize instead.
						if ((chaserCol < 6) && (moveCount < 2) && (horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (moveCount < 2)) {
							chaserCol++;
							chaserSecondStep = 4;
						}
					}
				} else if (playerRow > chaserRow) {
					if (verticalWalls[chaserRow - 1][chaserCol - 1] != 1) {
						chaserRow++;
						chaserStep = 2;
						if ((moveCount < 2) && (chaserCol < gridSize) && (horizontalWalls[chaserRow - 1][chaserCol - 1] != 1) && (moveCount < 2)) {
							chaserCol++;
							chaserSecondStep = 4;
						}
					}
				}
			}
		}
		// Both counters are reset only after the moveCount tests above have read the old value.
		// checkPositions and checkSecondChaserStep then count afresh for the next plan, and drawChaser
		// restarts at frame 0.
		moveCount = 0;
		chaserFrame = 0;
	}

/*
 * A game canvas that keeps a grid divided by walls, a position that steps toward a target cell, a
 * running clock and a save slot in a record store. moveSecondChaser moves the position (secondChaserRow,
 * secondChaserCol) at most two cells toward (playerRow, playerCol). It checks the two wall tables, stores each step's
 * direction in secondChaserStep and secondChaserSecondStep, and calls checkSecondChaserStep after every single step. Saved state
 * is thirteen records of one decimal string each: openDB must run before readDB or writeRecords,
 * while storeData does the whole open, write and close sequence itself. The clock adds the seconds
 * since startTime to savedSeconds, which is loaded from and saved to record 6. drawClippedImage draws a
 * window of an image and then restores the full-screen clip.
 */
	// Moves the board position up to two steps toward the target cell, going around walls.
	private void moveSecondChaser() {
		// Same secondChaserCol as the target, so only secondChaserRow changes: a double step needs both wall entries
		// along the way clear, otherwise a single step needs only the first one clear.
		if (playerCol == secondChaserCol) {
			// Example: secondChaserRow 5, playerRow 2, secondChaserCol 3. If verticalWalls[3][2] and [2][2] are clear,
			// secondChaserRow goes 5 to 4 to 3 with secondChaserStep 1 and secondChaserSecondStep 1; if only [3][2] is clear, it
			// stops at 4.
			if (playerRow < secondChaserRow) {
				if (secondChaserRow > 2) {
					// checkSecondChaserStep runs after each single step, so it sees the middle cell as
					// well as the final one.
					if ((verticalWalls[secondChaserRow - 2][secondChaserCol - 1] != 1) &&
						(verticalWalls[(secondChaserRow - 3)][secondChaserCol - 1] != 1) && ((secondChaserRow >= 2)))
					{
						secondChaserRow -= 1;
						secondChaserStep = 1;
						checkSecondChaserStep();
						secondChaserRow -= 1;
						secondChaserSecondStep = 1;
						checkSecondChaserStep();
					}
					else if ((verticalWalls[secondChaserRow - 2][secondChaserCol - 1] != 1) && ((secondChaserRow >= 1)))
					{
						secondChaserRow -= 1;
						secondChaserStep = 1;
						checkSecondChaserStep();
					}
				}
				else if ((verticalWalls[secondChaserRow - 2][secondChaserCol - 1] != 1) && ((secondChaserRow >= 1)))
				{
					secondChaserStep = 1;
					checkSecondChaserStep();
				}
			}
			else if (playerRow > secondChaserRow) {
				// A double step upward is tried only while secondChaserRow is below 5; at 5 or more, one
				// step is the most it takes.
				if (secondChaserRow < 5) {
					if ((verticalWalls[secondChaserRow][secondChaserCol - 1] != 1) &&
						(verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && ((secondChaserRow <= gridSize - 2)))
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();
						secondChaserRow += 1;
						secondChaserSecondStep = 2;
						checkSecondChaserStep();
					}
					else if ((verticalWalls[secondChaserRow - 1][secondChaserCol - 1] != 1) && ((secondChaserRow <= gridSize - 1)))
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();
					}
				}
				else if ((verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && ((secondChaserRow <= gridSize - 1)))
				{
					secondChaserRow += 1;
					secondChaserStep = 2;
					checkSecondChaserStep();
				}
			}
		}
		else if (playerRow == secondChaserRow)
		{
			if (playerCol < secondChaserCol) {
				// secondChaserCol must be above 2 for the double step, so that secondChaserCol-3 is still a valid index.
				if (secondChaserCol > 2) {
					if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) &&
						(horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 3] != 1)) {
						secondChaserCol -= 1;
						secondChaserStep = 3;
						checkSecondChaserStep();
						secondChaserCol -= 1;
						secondChaserSecondStep = 3;
						checkSecondChaserStep();
					}
					else if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
					{
						secondChaserCol -= 1;
						secondChaserStep = 3;
						checkSecondChaserStep();
					}
				}
				else if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
				{
					secondChaserCol -= 1;
					secondChaserStep = 3;
					checkSecondChaserStep();
				}
			}
			else if (playerCol > secondChaserCol) {
				// A double step is taken only while secondChaserCol is below gridSize - 1, leaving room for
				// two cells.
				if (secondChaserCol < gridSize - 1) {
					if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) &&
						(horizontalWalls[(secondChaserRow - 1)][secondChaserCol] != 1) && ((secondChaserCol <= gridSize - 2)))
					{
						secondChaserCol += 1;
						secondChaserStep = 4;
						checkSecondChaserStep();
						secondChaserCol += 1;
						secondChaserSecondStep = 4;
						checkSecondChaserStep();
					}
					else if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) && ((secondChaserCol <= gridSize - 1)))
					{
						secondChaserCol += 1;
						secondChaserStep = 4;
						checkSecondChaserStep();
					}
				}
				else if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) && ((secondChaserCol <= gridSize - 1)))
				{
					secondChaserCol += 1;
					secondChaserStep = 4;
					checkSecondChaserStep();
				}
			}
		}
		else if (playerCol < secondChaserCol)
		{
			// Two or more secondChaserCol steps away: an open double secondChaserCol step wins. If only one secondChaserCol step is
			// open, the second step goes toward playerRow. If secondChaserCol is blocked at once, secondChaserRow moves
			// first and secondChaserCol is tried again from the new secondChaserRow.
			if (secondChaserCol - playerCol > 1) {
				if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) &&
					(horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 3] != 1) && ((secondChaserCol >= 2)))
				{
					secondChaserCol -= 1;
					secondChaserStep = 3;
					checkSecondChaserStep();
					secondChaserCol -= 1;
					secondChaserSecondStep = 3;
					checkSecondChaserStep();
				}
				else if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
				{
					secondChaserCol -= 1;
					secondChaserStep = 3;
					checkSecondChaserStep();

					if (playerRow > secondChaserRow) {
						if ((verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && (secondChaserRow <= gridSize - 1))
						{
							secondChaserRow += 1;
							secondChaserSecondStep = 2;
							checkSecondChaserStep();
						}
					}
					else if ((playerRow < secondChaserRow) &&
						(verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1) && (secondChaserRow >= 1))
					{
						secondChaserRow -= 1;
						secondChaserSecondStep = 1;
						checkSecondChaserStep();
					}
				}
				else if (playerRow > secondChaserRow) {
					if ((verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && (secondChaserRow <= gridSize - 1))
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();

						if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
						{
							secondChaserCol -= 1;
							secondChaserSecondStep = 3;
							checkSecondChaserStep();
						}
					}
				}
				else if ((playerRow < secondChaserRow) &&
					(verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1) && (secondChaserRow >= 1))
				{
					secondChaserRow -= 1;
					secondChaserStep = 1;
					checkSecondChaserStep();

					if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
					{
						secondChaserCol -= 1;
						secondChaserSecondStep = 3;
						checkSecondChaserStep();
					}
				}
			}
			else if (secondChaserCol - playerCol == 1) {
				if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) && ((secondChaserCol >= 1)))
				{
					secondChaserCol -= 1;
					secondChaserStep = 3;
					checkSecondChaserStep();

					if (playerRow < secondChaserRow) {
						if ((verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1) && (secondChaserRow >= 1))
						{
							secondChaserRow -= 1;
							secondChaserSecondStep = 1;
							checkSecondChaserStep();
						}
					}
					else if ((playerRow > secondChaserRow) &&
						(verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && (secondChaserRow <= gridSize - 1))
					{
						secondChaserRow += 1;
						secondChaserSecondStep = 2;
						checkSecondChaserStep();
					}
				}
				else if (playerRow < secondChaserRow) {
					if ((verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1) && (secondChaserRow >= 1))
					{
						secondChaserRow -= 1;
						secondChaserStep = 1;
						checkSecondChaserStep();

						if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) &&
							(secondChaserCol >= 1) && (moveCount < 2)) {
							secondChaserCol -= 1;
							secondChaserSecondStep = 3;
							checkSecondChaserStep();
						}
					}
				}
				else if (playerRow > secondChaserRow) {
					if ((verticalWalls[(secondChaserRow - 1)][secondChaserCol - 1] != 1) && (secondChaserRow <= gridSize - 1))
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();

						if ((horizontalWalls[(secondChaserRow - 1)][secondChaserCol - 2] != 1) &&
							(secondChaserCol >= 1) && (moveCount < 2)) {
							secondChaserCol -= 1;
							secondChaserSecondStep = 3;
							checkSecondChaserStep();
						}
					}
				}
			}
		}
		else if (playerCol > secondChaserCol) {
			if (playerCol - secondChaserCol > 1) {
				if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) &&
					(horizontalWalls[(secondChaserRow - 1)][secondChaserCol] != 1)) {
					secondChaserCol += 1;
					secondChaserStep = 4;
					checkSecondChaserStep();
					secondChaserCol += 1;
					secondChaserSecondStep = 4;
					checkSecondChaserStep();
				}
				else if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1))
				{
					secondChaserCol += 1;
					secondChaserStep = 4;
					checkSecondChaserStep();
				}
				else if (playerRow > secondChaserRow) {
					if (verticalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1)
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();
						if (horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1)
						{
							secondChaserCol += 1;
							secondChaserSecondStep = 4;
							checkSecondChaserStep();
						}
					}
				}
				else if ((playerRow < secondChaserRow) &&
					(verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1) && (secondChaserRow >= 1))
				{
					secondChaserRow -= 1;
					secondChaserStep = 1;
					checkSecondChaserStep();

					if ((horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) && (secondChaserRow <= gridSize - 1))
					{
						secondChaserCol += 1;
						secondChaserSecondStep = 4;
						checkSecondChaserStep();
					}
				}
			}
			else if (playerCol - secondChaserCol == 1) {
				if (horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1)
				{
					secondChaserCol += 1;
					secondChaserStep = 4;
					checkSecondChaserStep();
					if (playerRow > secondChaserRow) {
						if (verticalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1)
						{
							secondChaserRow += 1;
							secondChaserSecondStep = 2;
							checkSecondChaserStep();
						}
					}
					else if ((playerRow < secondChaserRow) &&
						(verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1))
					{
						secondChaserRow -= 1;
						secondChaserSecondStep = 1;
						checkSecondChaserStep();
					}
				}
				else if (playerRow < secondChaserRow) {
					if (verticalWalls[(secondChaserRow - 2)][secondChaserCol - 1] != 1)
					{
						secondChaserRow -= 1;
						secondChaserStep = 1;
						checkSecondChaserStep();

						// This follow-up secondChaserCol step also needs secondChaserCol below 6 and moveCount below 2.
						if ((secondChaserCol < 6) && (moveCount < 2) &&
							(horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) &&
							(moveCount < 2)) {
							secondChaserCol += 1;
							secondChaserSecondStep = 4;
							checkSecondChaserStep();
						}
					}
				}
				else if (playerRow > secondChaserRow) {
					if (verticalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1)
					{
						secondChaserRow += 1;
						secondChaserStep = 2;
						checkSecondChaserStep();
						// This follow-up secondChaserCol step needs secondChaserCol below gridSize and moveCount below
						// 2.
						if ((moveCount < 2) && (secondChaserCol < gridSize) &&
							(horizontalWalls[(secondChaserRow - 1)][(secondChaserCol - 1)] != 1) &&
							(moveCount < 2)) {
							secondChaserCol += 1;
							secondChaserSecondStep = 4;
							checkSecondChaserStep();
						}
					}
				}
			}
		}
		// Runs whether or not any step was taken.
		chaserFrame = 0;
	}

	/**
	 * Needs high >= low; with high = low - 1 the modulus is zero and the division throws
	 * ArithmeticException.
	 */
	private static int randomInRange(int low, int high)
	{
		// The unsigned shift clears the sign bit, so the remainder lies in 0..high-low. Example:
		// low 1, high 6 gives 1 + n % 6, a value from 1 to 6.
		return low + Math.abs(random.nextInt() >>> 1) % (high - low + 1);
	}

	/**
	 * Opens the store, creating it if needed, and returns false if opening or seeding throws.
	 */
	private boolean openDB()
	{
		try {
			recordStore = RecordStore.openRecordStore("sudo434", true);

			// Only a store with no records is seeded; record IDs start at 1, so this creates
			// records 1 to 13, each the single character 0, ready for getRecord and setRecord.
			if (recordStore.getNumRecords() == 0) {
				for (int i = 1; i <= 13; i++) {
					recordStore.addRecord("0".getBytes(), 0, 1);
				}
			}
			return true;
		}
		catch (Exception e) {
		}

		return false;
	}

	/**
	 * Clears the field on both success and failure, so openDB has to run again before the next
	 * record access. Returns false only when closing throws.
	 */
	private boolean closeDB()
	{
		try
		{
			recordStore.closeRecordStore();
		} catch (Exception e) {

			recordStore = null;
			return false;
		}

		recordStore = null;
		System.gc();
		return true;
	}

	// Loads the saved game state from records 1 to 12.
	private boolean readDB()
	{
		String tempRecord1 = null;
		String tempRecord2 = null;
		String tempRecord3 = null;
		String tempRecord4 = null;
		String tempRecord5 = null;
		String tempRecord6 = null;
		String tempRecord7 = null;
		String tempRecord8 = null;
		String tempRecord9 = null;
		String tempRecord10 = null;
		String tempRecord11 = null;
		String tempRecord12 = null;

		// True when all twelve values parse, or when the store is empty and nothing is loaded (no
		// field changes then). False when a read or parse throws, including when no store is open.
		boolean flag = false;
		try
		{
			if (recordStore.getNumRecords() > 0) try
			{
				// Preset so that a failure before record 1 is parsed leaves levelIndex at -1.
				levelIndex = -1;

				tempRecord1 = new String(recordStore.getRecord(1));
				tempRecord2 = new String(recordStore.getRecord(2));
				tempRecord3 = new String(recordStore.getRecord(3));
				tempRecord4 = new String(recordStore.getRecord(4));
				tempRecord5 = new String(recordStore.getRecord(5));
				tempRecord6 = new String(recordStore.getRecord(6));
				tempRecord7 = new String(recordStore.getRecord(7));
				tempRecord8 = new String(recordStore.getRecord(8));
				tempRecord9 = new String(recordStore.getRecord(9));
				tempRecord10 = new String(recordStore.getRecord(10));
				tempRecord11 = new String(recordStore.getRecord(11));
				tempRecord12 = new String(recordStore.getRecord(12));

				// Record 1 is stored one higher than levelIndex, since storeData adds 1. The seeded
				// value 0 therefore gives continueHidden true and levelIndex -1.
				levelIndex = (byte)Integer.parseInt(tempRecord1);

				if (levelIndex == 0)
					continueHidden = true;
				else {
					continueHidden = false;
				}

				levelIndex = (byte)(levelIndex - 1);

				// Records map out of order: 2 is chaserRow, 3 chaserCol, 10 secondChaserRow, 11 secondChaserCol, 4 playerRow and 5
				// playerCol. Each live value is also copied into its start or save field.
				chaserRow = Integer.parseInt(tempRecord2);
				chaserCol = Integer.parseInt(tempRecord3);
				chaserDrawnRow = chaserRow;
				chaserDrawnCol = chaserCol;
				secondChaserRow = Integer.parseInt(tempRecord10);
				secondChaserCol = Integer.parseInt(tempRecord11);
				secondChaserDrawnRow = secondChaserRow;
				secondChaserDrawnCol = secondChaserCol;
				playerRow = Integer.parseInt(tempRecord4);
				playerCol = Integer.parseInt(tempRecord5);
				playerDrawnCol = playerCol;
				playerDrawnRow = playerRow;
				// Record 6 holds the saved clock seconds that getElapsedSeconds adds on.
				savedSeconds = Integer.parseInt(tempRecord6);

				currentMode = Integer.parseInt(tempRecord7);
				// Record 8 is written from layoutCodeAtLevel but loaded here into layoutCode.
				layoutCode = Integer.parseInt(tempRecord8);
				layoutNumber = Integer.parseInt(tempRecord9);
				gateShut = Integer.parseInt(tempRecord12);
				if (gateShut == 0)
					gateOpen = true;
				else {
					gateOpen = false;
				}
				// A failure partway through leaves the fields parsed before it already updated.
				flag = true;
			} catch (Exception e) {
				flag = false;
			}
			else {
				flag = true;
			}
		}
		catch (Exception e)
		{
		}
		return flag;
	}

	/**
	 * Writes each argument as its decimal string into records 1 to 12, in parameter order. The
	 * records must already exist, because setRecord does not create IDs; openDB's seeding provides
	 * them. The string length equals the byte count for digits and a minus sign. An exception
	 * stops the remaining writes without notice, and 1 is always returned.
	 */
	private int writeRecords(int levelNumber, int chaserRow, int chaserCol, int playerRow, int playerCol, long seconds, int mode, int layoutCode, int layoutNumber, int secondChaserRow, int secondChaserCol, int gateShut) {
		try {
			recordStore.setRecord(1, String.valueOf(levelNumber).getBytes(), 0, String.valueOf(levelNumber).length());
			recordStore.setRecord(2, String.valueOf(chaserRow).getBytes(), 0, String.valueOf(chaserRow).length());
			recordStore.setRecord(3, String.valueOf(chaserCol).getBytes(), 0, String.valueOf(chaserCol).length());
			recordStore.setRecord(4, String.valueOf(playerRow).getBytes(), 0, String.valueOf(playerRow).length());
			recordStore.setRecord(5, String.valueOf(playerCol).getBytes(), 0, String.valueOf(playerCol).length());
			recordStore.setRecord(6, String.valueOf(seconds).getBytes(), 0, String.valueOf(seconds).length());
			recordStore.setRecord(7, String.valueOf(mode).getBytes(), 0, String.valueOf(mode).length());
			recordStore.setRecord(8, String.valueOf(layoutCode).getBytes(), 0, String.valueOf(layoutCode).length());
			recordStore.setRecord(9, String.valueOf(layoutNumber).getBytes(), 0, String.valueOf(layoutNumber).length());
			recordStore.setRecord(10, String.valueOf(secondChaserRow).getBytes(), 0, String.valueOf(secondChaserRow).length());
			recordStore.setRecord(11, String.valueOf(secondChaserCol).getBytes(), 0, String.valueOf(secondChaserCol).length());
			recordStore.setRecord(12, String.valueOf(gateShut).getBytes(), 0, String.valueOf(gateShut).length());
		} catch (Exception e) {
		}

		return 1;
	}

	/**
	 * Opens the store, writes one full save and closes it, so callers need no open store. Records
	 * 1 to 5 take levelIndex+1, chaserRow, chaserCol, playerRow and playerCol; records 10 and 11
	 * take secondChaserRow and secondChaserCol. Records 6 to 9 and 12 take elapsedSeconds,
	 * currentMode, layoutCodeAtLevel, layoutNumber and gateShut.
	 */
	private int storeData(int levelIndex, int chaserRow, int chaserCol, int playerRow, int playerCol, int secondChaserRow, int secondChaserCol)
	{
		try
		{
			openDB();
			// The reverse of readDB: gateOpen true stores 0, which readDB turns back into gateOpen
			// true.
			if (gateOpen)
				gateShut = 0;
			else
				gateShut = 1;
			// The +1 matches readDB's decrement of record 1, so levelIndex comes back unchanged
			// after a save and a load.
			writeRecords(levelIndex + 1, chaserRow, chaserCol, playerRow, playerCol, elapsedSeconds, currentMode, layoutCodeAtLevel, layoutNumber, secondChaserRow, secondChaserCol, gateShut);
			closeDB();
		}
		catch (Exception e) {
		}
		return 1;
	}

	private long getElapsedSeconds()
	{
		// Example: 12,700 ms since startTime with pausedSeconds 2 gives 12 - 2 = 10; integer
		// division drops the partial second.
		long seconds = (System.currentTimeMillis() - startTime) / 1000L - pausedSeconds;

		// Adding the loaded savedSeconds continues a saved total; with savedSeconds 100 the example above
		// returns 110.
		seconds += savedSeconds;

		return seconds;
	}

/*
 * Draws the screens of a MIDP canvas game and collects a high-score name. drawPlay builds one
 * play frame in fixed layers, each later layer painting over earlier ones, and picks the optional
 * layers from byte and boolean flags held in fields. drawHighScores reads score records from the
 * RecordStore and lays them out as a table of name, level and hh:mm:ss time. Text goes through
 * drawChars, which cuts 8x8 glyphs out of fontImage, and sprites go through drawClippedImage,
 * which shows one cell of a sheet by clipping; both restore the clip to the full width by
 * height so later drawing is not cut off. The static images must be loaded before any draw
 * call. showNameEntry swaps the display to a Form, and commandAction swaps back to this canvas
 * with screenState 2 once saveHighScore accepts the typed name.
 */
	private boolean drawPlay(Graphics graphics) {
		// The whole frame runs in one try, so an exception in any layer prints its trace and
		// leaves the remaining layers undrawn for this frame; the method still returns true.
		try {
			graphics.drawImage(boardImage, boardX, boardY, 0);
			graphics.drawImage(frameImage, 0, 0, 0);
			paintKey(graphics);

			// Negative values are clamped so paintTime never gets a negative time.
			elapsedSeconds = getElapsedSeconds();
			if (elapsedSeconds < 0L) {
				elapsedSeconds = 0L;
			}

			drawBoard(graphics);
			// The exit walk replaces the player walk only while both exitReached and
			// gateOpen are set.
			if (exitReached && gateOpen) {
				drawExitWalk(graphics);
			} else {
				drawPlayer(graphics);
			}

			drawGate(graphics);

			// A non-zero chaserStep is drawn in style 1; otherwise both remaining branches draw
			// chaserSecondStep in style 2, including when it is zero.
			if (chaserStep != 0) {
				drawChaser(graphics, chaserStep, 1);
			} else if (chaserSecondStep != 0 && chaserStep == 0) {
				drawChaser(graphics, chaserSecondStep, 2);
			} else if (chaserStep == 0 && chaserSecondStep == 0) {
				drawChaser(graphics, chaserSecondStep, 2);
			}

			// The second chaser follows the same pattern as the first, but only while secondChaser:
			// secondChaserStep in style 1, else secondChaserSecondStep in style 2.
			if (secondChaserStep != 0 && secondChaser) {
				drawSecondChaser(graphics, secondChaserStep, 1);
			} else if (secondChaserSecondStep != 0 && secondChaserStep == 0 && secondChaser) {
				drawSecondChaser(graphics, secondChaserSecondStep, 2);
			} else if (secondChaserStep == 0 && secondChaserSecondStep == 0 && secondChaser) {
				drawSecondChaser(graphics, secondChaserSecondStep, 2);
			}

			// The chasers meeting takes precedence; the trap or caught animation appears only when caught is set and
			// playerStep, chaserSecondStep and chaserStep are all zero. Modes other than 0 and 1
			// draw neither.
			if (chaserDying) {
				drawChasersMeet(graphics);
			} else if (caught && playerStep == 0 && chaserSecondStep == 0 && chaserStep == 0) {
				if (caughtBy == 1) {
					drawTrapped(graphics);
				} else if (caughtBy == 0) {
					drawCaught(graphics);
				}
			}

			// Banner state 2 is used while secondChaser is set, and state 1 when only trapRow is
			// non-zero; bannerHidden suppresses both.
			if (secondChaser && !bannerHidden) {
				drawBanner(graphics, 2);
			} else if (trapRow != 0 && !bannerHidden) {
				drawBanner(graphics, 1);
			}

			drawSoftKeys(graphics);
			// updateElapsed runs before paintTime, so a minute boundary reached in this frame is
			// counted in the same frame.
			updateElapsed();
			paintTime(graphics, elapsedSeconds);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return true;
	}

	private void drawHighScores(Graphics graphics) {
		// With screenWidth 360 and screenHeight 640, left is 40, rowY is 71 and nameX is
		// 54, so the headers sit at y 152 and at x 49, 162 and 273.
		int left = screenWidth / 9;
		int rowY = screenHeight / 9;
		int nameX = left + scoreNameShift;
		int unit = scoreColumnUnit;

		drawChars(graphics, "Name".toCharArray(), nameX - 5, rowY + screenHeight / 8 + 1);
		drawChars(graphics, "Level".toCharArray(), nameX * 9 / 3, rowY + screenHeight / 8 + 1);
		drawChars(graphics, "Time".toCharArray(), nameX * 9 / 2 + 30, rowY + screenHeight / 8 + 1);

		// With no records only the headers are drawn.
		boolean hasRecords = setRecordRange();
		int recordId = firstRecordId;

		if (hasRecords) {
			try {
				// Rows start at y rowY + 166, which is 237 for the first one, and move down 80
				// pixels per record.
				for (; recordId <= lastRecordId + 1; ++recordId) {
					byte[] record = recordStore.getRecord(recordId);
					// record format: name*level:seconds
					String line = new String(record);
					// Fields are split at the last '*' and the last ':', which a name may hold too. A
					// record lacking either makes substring or parseInt throw; that is caught below
					// and ends drawing at that row without reaching closeRecordStore.
					int sepStar = line.lastIndexOf('*');
					int sepColon = line.lastIndexOf(':');
					String name = line.substring(0, sepStar);
					scoreLevelText = line.substring(sepStar + 1, sepColon);
					scoreTimeText = line.substring(sepColon + 1);
					int totalSeconds = Integer.parseInt(scoreTimeText);
					// Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, drawn as
					// 01:02:05.
					int hours = totalSeconds / 3600;
					int minutes = totalSeconds % 3600 / 60;
					int seconds = totalSeconds % 3600 % 60;

					String hourPad = "";
					String hourText;
					String minPad;
					String minText;
					String secPad;
					String secText;
					// Values below 10 get a '0' pad drawn in its own glyph slot, so every field
					// shows two digits.
					if (hours < 10) {
						hourPad = "0";
						hourText = String.valueOf(hours);
					} else {
						hourText = String.valueOf(hours);
					}

					if (minutes < 10) {
						minPad = "0";
						minText = String.valueOf(minutes);
					} else {
						minText = String.valueOf(minutes);
						minPad = "";
					}

					if (seconds < 10) {
						secPad = "0";
						secText = String.valueOf(seconds);
					} else {
						secText = String.valueOf(seconds);
						secPad = "";
					}

					// 120000 is shown as 00:00:00
					if (totalSeconds == 120000) {
						minutes = 0;
						hours = 0;
						seconds = 0;
						hourPad = "0";
						hourText = "0";
						minPad = "0";
						minText = "0";
						secPad = "0";
						secText = "0";
					}

					graphics.setColor(255, 255, 0);
					// The name is drawn at x 50 and the level text at x 160 (70 + unit * 3 with
					// unit 30), both on the row's y.
					drawChars(graphics, name.toCharArray(), scoreNameX, rowY + screenHeight / 4 + 6);
					drawChars(graphics, scoreLevelText.toCharArray(), 70 + unit * 3, rowY + screenHeight / 4 + 6);
					// Each field's two digits sit 8 pixels apart, matching the glyph width: hours
					// at x 244 and 252, minutes at 272 and 280, seconds at 300 and 307. The colons
					// at 264 and 292 are raised 2 pixels.
					if (hours > 9) {
						drawChars(graphics, hourText.toCharArray(), 94 + unit * 5, rowY + screenHeight / 4 + 6);
					} else {
						drawChars(graphics, hourPad.toCharArray(), 94 + unit * 5, rowY + screenHeight / 4 + 6);
						drawChars(graphics, hourText.toCharArray(), 102 + unit * 5, rowY + screenHeight / 4 + 6);
					}

					drawChars(graphics, ":".toCharArray(), 114 + unit * 5, rowY + screenHeight / 4 + 4);
					if (minutes > 9) {
						drawChars(graphics, minText.toCharArray(), 122 + unit * 5, rowY + screenHeight / 4 + 6);
					} else {
						drawChars(graphics, minPad.toCharArray(), 122 + unit * 5, rowY + screenHeight / 4 + 6);
						drawChars(graphics, minText.toCharArray(), 130 + unit * 5, rowY + screenHeight / 4 + 6);
					}

					drawChars(graphics, ":".toCharArray(), 142 + unit * 5, rowY + screenHeight / 4 + 4);
					if (seconds > 9) {
						drawChars(graphics, secText.toCharArray(), 150 + unit * 5, rowY + screenHeight / 4 + 6);
					} else {
						drawChars(graphics, secPad.toCharArray(), 150 + unit * 5, rowY + screenHeight / 4 + 6);
						drawChars(graphics, secText.toCharArray(), 157 + unit * 5, rowY + screenHeight / 4 + 6);
					}

					// One eighth of 640, so each record row is 80 pixels below the previous one.
					rowY += screenHeight / 8;
				}

				// The store is closed only after the loop finishes.
				recordStore.closeRecordStore();
				return;
			} catch (Exception ex) {
				return;
			}
		}
	}

	private boolean showNameEntry() {
		boolean ok = false;
		try {
			// commandAction matches this command by identity.
			menuCommand = new Command("Menu", Command.OK, 1);
			highScoreForm = new Form("High Score");
			// The text field holds at most 6 characters.
			nameField = new TextField(Texts.nameLabel, Texts.defaultName, 6, TextField.ANY);
			highScoreForm.append(nameField);
			highScoreForm.addCommand(menuCommand);
			highScoreForm.setCommandListener(this);
			// Showing the form hides this canvas until commandAction makes it current again.
			game.display.setCurrent(highScoreForm);
			ok = true;
		} catch (Exception ex) {
		}

		// True only if every step above completed without an exception.
		return ok;
	}

	public final void commandAction(Command command, Displayable displayable) {
		// saveHighScore is evaluated only for this form's Menu command; if it returns false, the form
		// stays on screen and nothing changes.
		if (command == menuCommand && displayable == highScoreForm && saveHighScore(nameField.getString())) {
			screenState = 2;
			game.display.setCurrent(this);
			repaint();
		}
	}

	private static boolean drawClippedImage(Graphics graphics, int x, int y, Image image, int srcX, int srcY, int w, int h) {
		boolean ok = true;
		try {
			// Clipping to the destination rectangle and shifting the whole image by (srcX, srcY)
			// shows only the w by h cell at (x, y). Example: source (0, 69) drawn at (4, 630)
			// places the image at (4, 561). Anchor 0 is top-left.
			graphics.setClip(x, y, w, h);
			graphics.drawImage(image, x - srcX, y - srcY, 0);
			// Restoring the full-screen clip keeps later drawing from being cut to this cell.
			graphics.setClip(0, 0, width, height);
		} catch (Exception ex) {
			ok = false;
		}

		// False only when drawing threw.
		return ok;
	}

	// bitmap font: 8x8 glyphs, 8 per row, starting at character 32
	private static boolean drawChars(Graphics graphics, char[] chars, int x, int y) {
		boolean ok = false;
		try {
			int index = 0;
			while (index++ < chars.length) {
				// The glyph index is the character code minus 32. For 'A' (65), code 33 gives col
				// 8 and row 32, which is the second cell of the fifth glyph row.
				int code = chars[index - 1] - 32;
				int col = code % 8 * 8;
				int row = code / 8 * 8;
				try {
					graphics.setClip(x, y, 8, 8);
					graphics.drawImage(fontImage, x - col, y - row, Graphics.TOP | Graphics.LEFT);
					graphics.setClip(0, 0, width, height);
					ok = true;
				} catch (Exception ex) {
				}
				// Advances 8 pixels per character whether or not its glyph drew.
				x += 8;
			}
			// Returns true after the loop, even when single glyphs failed and for an empty array.
			ok = true;
		} catch (Exception ex) {
		}
		return ok;
	}

	// splits text into lines at spaces; '*' forces a line break
	private static String[] wrapText(String s, int start, int lineX) {
		byte lineIndex = 0;
		StringBuffer buffer = new StringBuffer();
		int from = start;
		int posX = lineX;
		// The array length is the bold width of the whole text divided by the screen width, plus 4
		// spare lines.
		String[] lines = new String[boldFont.stringWidth(s) / width + 4];

		for (int k = from; k < s.length(); k++) {
			// The '*' itself is never copied into a line.
			if (s.charAt(k) != '*') {
				buffer.append(s.charAt(k));
			}

			// A word is committed only at a space or a '*'; characters after the last one stay in
			// the buffer and are not returned.
			if (s.charAt(k) == ' ' || s.charAt(k) == '*') {
				// A word that still fits is appended to the current line, and posX moves past it.
				if (posX + smallFont.stringWidth(buffer.toString()) < width && s.charAt(k) != '*') {
					posX += smallFont.stringWidth(buffer.toString());
					if (lines[lineIndex] != null) {
						lines[lineIndex] = lines[lineIndex] + buffer;
					} else {
						lines[lineIndex] = buffer.toString();
					}
				} else {
					// On overflow or a '*', lineIndex advances first and the word opens the new
					// line, with posX restarted at that word's width.
					posX = smallFont.stringWidth(buffer.toString());
					lineIndex += 1;
					if (lines[lineIndex] != null) {
						lines[lineIndex] = lines[lineIndex] + buffer;
					} else {
						lines[lineIndex] = buffer.toString();
					}
				}
				// The buffer is cleared after each committed word.
				buffer.delete(0, buffer.length());
			}
		}
		return lines;
	}

	private void drawSoftKeys(Graphics graphics) {
		if (flashing) {
			flashTicks++;
			// The flash cell (source y 69) appears only while neither the player nor the chaser is walking, so it
			// can stay hidden for the whole flash.
			if (playerStep == 0 && chaserStep == 0 && chaserSecondStep == 0) {
				drawClippedImage(graphics, 4, height - 10, menuButtonImage, 0, 69, 51, 23);
			}

			if (flashTicks > 10) {
				flashing = false;
			}
		} else {
			// Without a flash, the cell at source y 46 is drawn 4 pixels left of the edge instead.
			drawClippedImage(graphics, -4, height - 10, menuButtonImage, 0, 46, 51, 23);
		}

		// The right-hand button, source y 0, is drawn on every call at x 315.
		drawClippedImage(graphics, width - 45, height - 12, menuButtonImage, 0, 0, 51, 23);
	}

	private boolean animateBabe(Graphics graphics, int interval, Image image) {
		try {
			// Cells are babeFrameWidth (40) wide and babeFrameHeight (59) tall. Frames 1 to 4 step through
			// source x 120, 80, 40 and 0, and frames 5 to 8 repeat that order.
			switch (babeFrame) {
				case 1:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth * 3, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 2:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth * 2, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 3:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 4:
					drawClippedImage(graphics, babeX, babeY, image, 0, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 5:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth * 3, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 6:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth * 2, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 7:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 8:
					drawClippedImage(graphics, babeX, babeY, image, 0, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 9:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth, 0, babeFrameWidth, babeFrameHeight);
					break;

				case 10:
					drawClippedImage(graphics, babeX, babeY, image, babeFrameWidth * 4, 0, babeFrameWidth, babeFrameHeight);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The frame and position advance once every interval calls. With interval 3, frameCounter
		// reads 0, 1, 2 and 3, and the fourth call resets it and steps.
		if (frameCounter == interval) {
			frameCounter = 0;
			babeFrame += 1;
			// The sprite moves left by babeStep. Starting at 360, it passes 0 to reach -30, and
			// the next step jumps it to width + 20, which is 380, off the right edge.
			if (babeX > -20) {
				babeX -= babeStep;
			} else {
				babeX = width + 20;
			}
		}

		// Wrapping at 9 keeps the loop on frames 1 to 8.
		if (babeFrame == 9) {
			babeFrame = 1;
		}

		frameCounter += 1;
		// Always returns false.
		return false;
	}

	private void updateElapsed() {
		// Bumps elapsedMinutes once per whole minute. Seconds read across frames as 59, 60, 60, 61
		// give one bump at 60, and 0 never counts.
		if (lastElapsed != elapsedSeconds && elapsedSeconds % 60L == 0L && elapsedSeconds != 0L) {
			elapsedMinutes += 1L;
			lastElapsed = elapsedSeconds;
		}
	}

	private void drawLevelComplete(Graphics graphics) {
		// The full-screen image is drawn first, then the stack layer, then a 37 by 10 button cell
		// near the bottom right at (320, 629).
		graphics.drawImage(levelCompleteImage, 0, 0, 0);
		drawLevelStack(graphics);
		drawClippedImage(graphics, width - 40, height - 11, menuButtonImage, 5, 90, 37, 10);
	}

	private void drawBanner(Graphics graphics, int state) {
		if (state == 1) {
			showTraps = true;
			// Drawn at y = bannerY - bannerScroll, so a growing scroll value moves the
			// banner up; the start value -40 puts it at y 25.
			graphics.drawImage(gameMessage1Image, bannerX, -bannerScroll + bannerY, 0);
		} else {
			graphics.drawImage(gameMessage2Image, bannerX, -bannerScroll + bannerY, 0);
		}

		// With music off, it rises 5 pixels per call until the value reaches 85, then alternates
		// between 80 and 85. With music on, the value drops by 5 per call until it goes below 0.
		if (!bannerShown && bannerScroll < 81) {
			bannerScroll += 5;
		} else if (bannerScroll >= 0) {
			bannerScroll -= 5;
		}
	}

	private void drawLevelNumbers(Graphics graphics, int count) {
		// Icon cells are digitWidth (18) wide and digitHeight (26) tall, and cell n sits at source x
		// n * 18. Rows stack upward from digitBottom 450 in steps of digitRowStep 88, with columns 67
		// apart.
		if (count > 9) {
			int startX = digitLeft;
			int n = 1;
			int k;
			// The first five counts fill the bottom row with cells 1 to 5 at x 37, 104, 171, 238
			// and 305.
			for (k = 0; k < 5 && k < count; ++k) {
				drawClippedImage(graphics, startX, digitBottom, numberImage, n * digitWidth, 0, digitWidth, digitHeight);
				startX += digitColumnStep;
				++n;
			}

			int startX2 = digitLeft;
			int icon = 6;
			int m;
			// Counts 6 to 9 put cells 6 to 9 on the second row, at y 362.
			for (m = 5; m < 9 && m < count; ++m) {
				drawClippedImage(graphics, startX2, digitBottom - digitRowStep, numberImage, icon * digitWidth, 0, digitWidth, digitHeight);
				startX2 += digitColumnStep;
				++icon;
			}

			int labelX = twoDigitLeft;
			int labelX2 = twoDigitLeft + digitWidth;
			// Above 9, the second row also always gets the pair of cells 1 and 0 at its fifth
			// position, x 303 and 321.
			drawClippedImage(graphics, labelX + 4 * digitColumnStep, digitBottom - digitRowStep, numberImage, digitWidth, 0, digitWidth, digitHeight);
			drawClippedImage(graphics, labelX2 + 4 * digitColumnStep, digitBottom - digitRowStep, numberImage, 0, 0, digitWidth, digitHeight);
			int j = 1;
			int q;
			// Counts 10 to 14 fill the third row (y 274) with pairs: cell 1 on the left and cells
			// 1 to 5 on the right.
			for (q = 10; q < 15 && q < count; ++q) {
				drawClippedImage(graphics, labelX, digitBottom - 2 * digitRowStep, numberImage, digitWidth, 0, digitWidth, digitHeight);
				drawClippedImage(graphics, labelX2, digitBottom - 2 * digitRowStep, numberImage, j * digitWidth, 0, digitWidth, digitHeight);
				labelX += digitColumnStep;
				labelX2 += digitColumnStep;
				++j;
			}

			int labelX3 = twoDigitLeft;
			int labelX4 = twoDigitLeft + digitWidth;
			int col = 6;
			int s;
			// Counts 15 to 19 fill the fourth row (y 186), pairing cell 1 with cells 6 to 10.
			for (s = 15; s < 20 && s < count; ++s) {
				drawClippedImage(graphics, labelX3, digitBottom - 3 * digitRowStep, numberImage, digitWidth, 0, digitWidth, digitHeight);
				drawClippedImage(graphics, labelX4, digitBottom - 3 * digitRowStep, numberImage, digitWidth * col, 0, digitWidth, digitHeight);
				labelX3 += digitColumnStep;
				labelX4 += digitColumnStep;
				++col;
			}

			int labelX5 = twoDigitLeft;
			int labelX6 = twoDigitLeft + digitWidth;
			// From 20 on, the pair of cells 2 and 0 is drawn at the fourth row's fifth position.
			if (count > 19) {
				drawClippedImage(graphics, labelX5 + 4 * digitColumnStep, digitBottom - 3 * digitRowStep, numberImage, digitWidth * 2, 0, digitWidth, digitHeight);
				drawClippedImage(graphics, labelX6 + 4 * digitColumnStep, digitBottom - 3 * digitRowStep, numberImage, 0, 0, digitWidth, digitHeight);
			}

			int labelX7 = twoDigitLeft;
			int labelX8 = twoDigitLeft + digitWidth;
			int step = 1;
			// Counts 20 to 25 fill the fifth row (y 98), pairing cell 2 with cells 1 to 6.
			for (int t = 20; t < 26 && t < count; ++t) {
				drawClippedImage(graphics, labelX7, digitBottom - 4 * digitRowStep, numberImage, digitWidth * 2, 0, digitWidth, digitHeight);
				drawClippedImage(graphics, labelX8, digitBottom - 4 * digitRowStep, numberImage, step * digitWidth, 0, digitWidth, digitHeight);
				labelX7 += digitColumnStep;
				labelX8 += digitColumnStep;
				++step;
			}
		} else if (count <= 9) {
			int labelX = digitLeft;
			int col = 1;

			int j;
			for (j = 0; j < 5 && j < count; ++j) {
				drawClippedImage(graphics, labelX, digitBottom, numberImage, col * digitWidth, 0, digitWidth, digitHeight);
				labelX += digitColumnStep;
				++col;
			}

			int labelX2 = digitLeft;
			col = 6;
			for (j = 5; j < 9 && j < count; ++j) {
				drawClippedImage(graphics, labelX2, digitBottom - digitRowStep, numberImage, col * digitWidth, 0, digitWidth, digitHeight);
				labelX2 += digitColumnStep;
				++col;
			}
		}
	}

}
