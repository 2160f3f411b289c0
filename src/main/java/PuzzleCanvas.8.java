/*
 * Draws a grid-based puzzle board and its animated sprites onto an MIDP Canvas. Positions come
 * from 1-based cell indices: index times cellSize (50), plus fixed pixel offsets. Each draw method
 * is meant to run once per paint and advances its own frame counter (counterL, animStep, counterN,
 * levelsPassed, idleCount/idleTicks, blinkOn), so successive paints step through an animation.
 * When a counter passes its last case, the method resets it and commits the result: it moves a
 * cell index, changes screenState or clears flags. The counters, cell indices and static images
 * are all shared instance or class state, so only one animation should drive a given counter at a
 * time.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener
{

	public int panelX = 120, catcherX = 96, labelY = 63,  scoreX = 550, menuX = 170, menuY = 190,  buttonY = 156, bannerX2 = 370, boxHeight = 60,  titleY = 60, bottomRowBottom = 550, bannerScrollY = -40;

	/**
	 * Static base width of 360. drawCredits and drawOutro copy it into screenWidth2 minus 30,
	 * giving 330.
	 */
	private static int screenWidth = 360;

	public int screenWidth2 = screenWidth;

	/**
	 * drawBoard passes these four values (87, 0, 14, 55), in this order, after the tile image when
	 * drawing each horizontal wall segment. They are used as numbers there, not as a colour.
	 */
	public int accentRed = 87, accentGreen = 0,  accentBlue = 14, accentAlpha = 55;

	/**
	 * Together with hudTextY, accentAlpha and accentBlue, this gives the vertical-wall call its
	 * values (0, 29, 55, 14). The last two are the horizontal-wall pair swapped.
	 */
	public int scrollOffset = 0;
	public int hudTextY = 29;

	public int offsetXAdjust = -2, offsetYAdjust = 1, offsetX = -6, offsetY = 4;
	/**
	 * A 1-based cell index c maps to (c - 1) * cellSize plus an offset. For example, column 3
	 * gives 100 + 30 = 130 before any sprite adjustment.
	 */
	public int cellOffsetX = 30, cellOffsetY = 24, cellSize = 50;
	/**
	 * basketHalfWidth and basketStepX are added to the column and row of the sliding piece.
	 * dirOffsetX and boardOffsetY play the same role for the sprite drawn by drawFade.
	 */
	public int basketHalfWidth = 14,  basketStepX = 10, dirOffsetX = 14, boardOffsetY = 10;
	/**
	 * Size of one frame of the sliding piece in crossImage. Frame k of a strip starts at k *
	 * (bombWidth + bonusCount); with bonusCount 0, frame 5 starts at 145.
	 */
	public int bombWidth = 29, bombHeight = 33;
	public int bonusCount = 0;

	public int frameSrcX = 73;
	public int comboCounter = 14;
	public int frameSrcY = 0, frameH = 15;
	public int arrowBaseX = 17, arrowBaseY = 31, cursorBaseX = 30, cursorBaseY = 22;
	public int fadeTimer = 58;
	public int markH = 50;
	public int bounceCount = 13;
	public int flashTimer = 16;
	public int flashStep = 11;
	public int markShiftX = 5;
	public int markShiftY = -1;
	public int currentLevel = 2;
	public int levelCap = 7;

	public int creditsLeft = 35,  creditsWidth = 43,  creditsHeight = 88;
	public int flagSrcY = 34;
	public int flagW = 29;
	public int flagH = 31;
	public int buttonSpacing = 30, buttonHeight2 = 25;
	public int doorSrcX = 121;
	public int doorSrcY = 35;
	public int doorW = 29;
	public int doorH = 29;
	public int doorSrcX2 = 150;

	public int dialRadius = 27, dialOffset = 27;
	public int dotSize = 31;
	public int dotOffset = 31;

	/**
	 * Static, so all instances share these images. They start null.
	 */
	private static Image imgTiles = null;
	private static Image creditsImage = null;
	private static Image gameOverImage = null;
	private static Image crossImage = null;

	private boolean resetRequested;
	/**
	 * The values written here are 14 and 12 (drawGameOver) and 15 (drawCredits and drawOutro).
	 */
	public int selectedIndex, screenState;

	/**
	 * drawBoard reads horizontalWalls as 6 rows by 5 columns and verticalWalls as 5 rows by 6
	 * columns. Only entries equal to 1 draw a segment, and smaller arrays would throw.
	 */
	private byte[][] horizontalWalls;
	private byte[][] verticalWalls;

	/**
	 * Read as a 1-based column (babyStateByte) and row (basketStateByte). A column of 1 or 6, or
	 * otherwise a row of 1, selects which board edge the player, marker and drawGameOver animation
	 * use.
	 */
	public byte basketStateByte, babyStateByte;

	public int boardX, boardY, dirX, dirY;
	public int cellX, cellY, startCellX, startCellY;
	public int hitCount, stepCount, moveCount, turnCount, frameCount, animCount;

	public byte startDir, moveStep;
	public boolean lockFlag, exitFlag;
	private boolean firstRunFlag;
	private boolean fadeIn;
	private boolean tickFlag;
	private long startTime;
	private long lastMoveTime;
	private boolean blinkOn;
	public int idleTicks, idleCount;
	public boolean idleFlag;
	/**
	 * Per-animation frame counters: counterL for drawLevelSelect, animStep for drawGameOver,
	 * levelsPassed for drawFade. counterN is shared by drawCredits and drawOutro, so running both
	 * would interleave their frames.
	 */
	public int counterL, animStep, counterN, levelsPassed;
	private boolean bannerOn;

	/**
	 * Draws a strip sprite at the board edge picked by babyStateByte/basketStateByte. Its length
	 * is 35 minus a growing counter, so the visible part shrinks each paint while idleFlag is set.
	 */
	private void drawPlayer(Graphics graphics)
	{
		// Counters run one after the other: idleCount climbs to 35 first, and only then does
		// idleTicks climb to 35. Both stop growing when idleFlag is false.
		if ((this.idleCount < 35) && (this.idleFlag)){
			this.idleCount += 1;
		}else if ((this.idleTicks < 35) && (this.idleFlag)){
			this.idleTicks += 1;
		}
		if (this.babyStateByte == 1){
			// Column 1 draws a vertical strip at x = arrowBaseX (17). As idleCount grows, the
			// source start moves down and the height shrinks. With idleCount 10, the source y is
			// 14 + 10 = 24 and the height is 25.
			drawClippedImage(graphics, 0 + this.arrowBaseX, (this.basketStateByte - 1) * this.cellSize + this.arrowBaseY, imgTiles, this.frameSrcX, this.comboCounter + this.idleCount, 14, 35 - this.idleCount);
			return;
		}
		if (this.babyStateByte == 6){
			// Column 6 uses the same vertical strip, shifted right by 6 * 50, so x = 317.
			drawClippedImage(graphics, this.babyStateByte * this.cellSize + 0 + this.arrowBaseX, (this.basketStateByte - 1) * this.cellSize + this.arrowBaseY, imgTiles, this.frameSrcX, this.comboCounter + this.idleCount, 14, 35 - this.idleCount);
			return;
		}
		// Neither side column: a horizontal strip shrinking by idleTicks is drawn instead. Row 1
		// uses a height of 14 at the row's own line; other rows use 11 and are placed one row
		// lower.
		if (this.basketStateByte == 1)
		{
			drawClippedImage(graphics, (this.babyStateByte - 1) * this.cellSize + 0 + this.cursorBaseX, (this.basketStateByte - 1) * this.cellSize + this.cursorBaseY, imgTiles, this.frameSrcY + this.idleTicks, this.frameH, 35 - this.idleTicks, 14);
			return;
		}
		drawClippedImage(graphics, (this.babyStateByte - 1) * this.cellSize + 0 + this.cursorBaseX, this.basketStateByte * this.cellSize + this.cursorBaseY, imgTiles, this.frameSrcY + this.idleTicks, this.frameH, 35 - this.idleTicks, 11);
	}

	/**
	 * Draws wall segments from the two grids, then the edge marker. It also draws the one-frame
	 * crosses when bannerOn is set, and the blinking door sprite when idleFlag is clear.
	 */
	private void drawBoard(Graphics graphics)
	{
		int i = 0;
		// Horizontal segment (row, col) sits at x = (col + 1) * 50 + 30 - 6 and y = row * 50 + 24
		// + 4. Row 0, column 0 lands at (74, 28).
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 5; col++) {
				if (this.horizontalWalls[row][col] == 1) {
					drawClippedImage(graphics, (col + 1) * this.cellSize + this.cellOffsetX + this.offsetX, row * this.cellSize + this.cellOffsetY + this.offsetY, imgTiles, this.accentRed, this.accentGreen, this.accentBlue, this.accentAlpha);
				}
			}
		}
		// Vertical segment (row, col) sits at x = col * 50 + 30 - 2 and y = (row + 1) * 50 + 24 +
		// 1. Row 0, column 0 lands at (28, 75).
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 6; col++) {
				if (this.verticalWalls[row][col] == 1) {
					drawClippedImage(graphics, col * this.cellSize + this.cellOffsetX + this.offsetXAdjust, (row + 1) * this.cellSize + this.cellOffsetY + this.offsetYAdjust, imgTiles, this.scrollOffset, this.hudTextY, this.accentAlpha, this.accentBlue);
				}
			}
		}
		// The marker follows the same edge choice as drawPlayer. Side columns pass (fadeTimer, 0,
		// 13, 50); otherwise (0, 0, 50, 13) is passed, one orientation rotated from the other.
		if (this.babyStateByte == 1){
			drawClippedImage(graphics, this.currentLevel + this.flashTimer, (this.basketStateByte - 1) * this.cellSize + 11 + this.levelCap + this.flashStep, imgTiles, this.fadeTimer, 0, this.bounceCount, this.markH);
		}else if (this.babyStateByte == 6){
			drawClippedImage(graphics, this.babyStateByte * this.cellSize + 13 + this.currentLevel + this.flashStep, (this.basketStateByte - 1) * this.cellSize + 12 + this.levelCap + this.flashStep, imgTiles, this.fadeTimer, 0, this.bounceCount, this.markH);
		}else if (this.basketStateByte == 1){
			drawClippedImage(graphics, (this.babyStateByte - 1) * this.cellSize + 11 + this.markShiftX + this.flashStep, (this.basketStateByte - 1) * this.cellSize + this.markShiftY + this.flashTimer, imgTiles, 0, 0, this.markH, this.bounceCount);
		}else{
			drawClippedImage(graphics, (this.babyStateByte - 1) * this.cellSize + 13 + this.markShiftX + this.flashStep, this.basketStateByte * this.cellSize + 12 + this.markShiftY + this.flashTimer, imgTiles, 0, 0, this.markH, this.bounceCount);
		}
		// Draws the cross at cell (column stepCount, row hitCount) and again at (turnCount,
		// moveCount), then clears bannerOn, so the crosses appear in a single paint only.
		// stepCount 2 gives x = 50 + 35 = 85.
		if (this.bannerOn)
		{
			drawClippedImage(graphics, (this.stepCount - 1) * this.cellSize + this.creditsLeft, (this.hitCount - 1) * this.cellSize + this.creditsWidth, crossImage, this.creditsHeight, this.flagSrcY, this.flagW, this.flagH);
			drawClippedImage(graphics, (this.turnCount - 1) * this.cellSize + this.creditsLeft, (this.moveCount - 1) * this.cellSize + this.creditsWidth, crossImage, this.creditsHeight, this.flagSrcY, this.flagW, this.flagH);
			this.bannerOn = false;
		}
		if (!this.idleFlag) {
			// alternate between the two door frames on every call
			if (this.blinkOn)
			{
				this.blinkOn = false;
				// The two door calls differ only in source x, 121 versus 150, which is exactly
				// doorW apart. Returning here keeps blinkOn false until the next call.
				drawClippedImage(graphics, (this.animCount - 1) * this.cellSize + 23 + this.buttonSpacing, (this.frameCount - 1) * this.cellSize + 20 + this.buttonHeight2, crossImage, this.doorSrcX, this.doorSrcY, this.doorW, this.doorH);
				return;
			}
			this.blinkOn = true;
			drawClippedImage(graphics, (this.animCount - 1) * this.cellSize + 23 + this.buttonSpacing, (this.frameCount - 1) * this.cellSize + 20 + this.buttonHeight2, crossImage, this.doorSrcX2, this.doorSrcY, this.doorW, this.doorH);
		}
	}

	/**
	 * Animates the sliding piece at column startCellY and row startCellX according to moveStep: 0
	 * idle, 1 up, 2 down, 3 left, 4 right. When a move finishes, it commits it to the cell index.
	 */
	private void drawLevelSelect(Graphics graphics)
	{
		int left = (this.startCellY - 1) * this.cellSize + this.basketHalfWidth;
		int top = (this.startCellX - 1) * this.cellSize + this.basketStepX;
		int x = left + this.cellOffsetX;
		int y = top + this.cellOffsetY;
		switch (this.moveStep)
		{
		// Idle cycle: counterL 0 to 12 draws at rest, 13 to 19 nudges the piece 2 px left and 1 px
		// down, and 20 or more resets.
		case 0:
			switch (this.counterL) {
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
				drawClippedImage(graphics, x, y, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				break;
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
				drawClippedImage(graphics, x - 2, y + 1, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				break;
			default:
				drawClippedImage(graphics, x, y, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				this.counterL = 0;
				break;
			}
			break;

		case 1:
			// step up one cell
			switch (this.counterL) {
			case 0:
				// Up alternates source frames 2 and 3, at x 58 and 87, while rising 4 px per
				// frame.
				drawClippedImage(graphics, x, y, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
				break;
			case 1:
				drawClippedImage(graphics, x, y - 4, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
				break;
			case 2:
				drawClippedImage(graphics, x, y - 8, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y - 12, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y - 16, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y - 20, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
				break;
			default:
				// The seventh call holds the 20 px offset, then decrements startCellX. The next
				// call's base y is a full cellSize (50 px) higher, so the piece jumps the
				// remaining 30 px.
				drawClippedImage(graphics, x, y - 20, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
				this.counterL = 0;
				this.startCellX -= 1;
				this.moveStep = 0;
				break;
			}
			break;

		case 2:
			// step down one cell
			switch (this.counterL) {
			case 0:
				drawClippedImage(graphics, x, y, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				break;
			case 1:
				// Down alternates frames 0 and 29 while dropping 4 px per frame. It takes seven
				// calls in total before startCellX is incremented.
				drawClippedImage(graphics, x, y + 4, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
				break;
			case 2:
				drawClippedImage(graphics, x, y + 8, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				break;
			case 3:
				drawClippedImage(graphics, x, y + 12, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
				break;
			case 4:
				drawClippedImage(graphics, x, y + 16, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				break;
			case 5:
				drawClippedImage(graphics, x, y + 20, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
				break;
			default:
				drawClippedImage(graphics, x, y + 20, crossImage, 0, 0, this.bombWidth, this.bombHeight);
				this.counterL = 0;
				this.startCellX += 1;
				this.moveStep = 0;
				break;
			}
			break;

		case 3:
			// step left one cell
			switch (this.counterL) {
			case 0:
				// Left alternates frames at 145 and 174 while moving 4 px per frame. It reaches 24
				// px by case 6 and needs eight calls before startCellY is decremented.
				drawClippedImage(graphics, x, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
				break;
			case 1:
				drawClippedImage(graphics, x - 4, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
				break;
			case 2:
				drawClippedImage(graphics, x - 8, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
				break;
			case 3:
				drawClippedImage(graphics, x - 12, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
				break;
			case 4:
				drawClippedImage(graphics, x - 16, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
				break;
			case 5:
				drawClippedImage(graphics, x - 20, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
				break;
			case 6:
				drawClippedImage(graphics, x - 24, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
				break;
			default:
				drawClippedImage(graphics, x - 24, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
				this.counterL = 0;
				this.startCellY -= 1;
				this.moveStep = 0;
				break;
			}
			break;

		case 4:
			// step right one cell
			switch (this.counterL) {
			case 0:
				// Right uses the second frame row, at source y = bombHeight (33), alternating x 0
				// and 29. It takes eight calls before startCellY is incremented.
				drawClippedImage(graphics, x, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 1:
				drawClippedImage(graphics, x + 4, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 2:
				drawClippedImage(graphics, x + 8, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 3:
				drawClippedImage(graphics, x + 12, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 4:
				drawClippedImage(graphics, x + 16, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 5:
				drawClippedImage(graphics, x + 20, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			case 6:
				drawClippedImage(graphics, x + 24, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
				break;
			default:
				drawClippedImage(graphics, x + 24, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
				this.counterL = 0;
				this.startCellY += 1;
				this.moveStep = 0;
				break;
			}
			break;

		default:
			break;
		}
		// The increment runs after every reset too, so counterL is 1, not 0, on the call after any
		// default branch.
		this.counterL += 1;
	}

	/**
	 * Plays the sliding-piece animation in the direction of the board edge that
	 * babyStateByte/basketStateByte selects: column 1 left, column 6 right, row 1 up, otherwise
	 * down. It counts frames with animStep instead of counterL.
	 */
	private void drawGameOver(Graphics graphics)
	{
		try
		{
			int left = (this.startCellY - 1) * this.cellSize + this.basketHalfWidth;
			int top = (this.startCellX - 1) * this.cellSize + this.basketStepX;
			int x = left + this.cellOffsetX;
			int y = top + this.cellOffsetY;
			if (this.babyStateByte == 1) {
				switch (this.animStep)
				{
				case 0:
					drawClippedImage(graphics, x, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
					break;
				case 1:
					drawClippedImage(graphics, x - 4, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
					break;
				case 2:
					drawClippedImage(graphics, x - 8, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
					break;
				case 3:
					drawClippedImage(graphics, x - 12, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
					break;
				case 4:
					drawClippedImage(graphics, x - 16, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
					break;
				case 5:
					drawClippedImage(graphics, x - 20, y, crossImage, this.bombWidth * 6 + this.bonusCount * 6, 0, this.bombWidth, this.bombHeight);
					break;
				default:
					// The closing frame draws at 16 px, although case 5 reached 20. It then sets
					// screenState 14, copies startTime into lastMoveTime and calls
					// randomInRange(1, 5).
					drawClippedImage(graphics, x - 16, y, crossImage, this.bombWidth * 5 + this.bonusCount * 5, 0, this.bombWidth, this.bombHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.lastMoveTime = this.startTime;
					// startDir is a byte. When it is 24, it is set to 25 and the closing step
					// becomes screenState 12 with exitFlag set, instead of 14.
					if (this.startDir + 1 == 25)
					{
						this.startDir = 25;
						this.screenState = 12;
						this.exitFlag = true;
					}
					this.animStep = 0;
					break;
				}
			}
			else if (this.babyStateByte == 6) {
				switch (this.animStep)
				{
				case 0:
					drawClippedImage(graphics, x, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
					break;
				case 1:
					drawClippedImage(graphics, x + 4, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
					break;
				case 2:
					drawClippedImage(graphics, x + 8, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
					break;
				case 3:
					drawClippedImage(graphics, x + 12, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
					break;
				case 4:
					// In frame 4, both the 16 px and 20 px images are drawn in the same paint.
					drawClippedImage(graphics, x + 16, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
					// falls through: frame 4 also draws the frame of step 5
				case 5:
					drawClippedImage(graphics, x + 20, y, crossImage, this.bombWidth + this.bonusCount * 1, this.bombHeight, this.bombWidth, this.bombHeight);
					break;
				default:
					drawClippedImage(graphics, x + 16, y, crossImage, 0, this.bombHeight, this.bombWidth, this.bombHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.lastMoveTime = this.startTime;
					if (this.startDir + 1 == 25)
					{
						this.startDir = 25;
						this.screenState = 12;
						this.exitFlag = true;
					}
					this.animStep = 0;
					break;
				}
			}
			else if (this.basketStateByte == 1) {
				switch (this.animStep)
				{
				case 0:
					drawClippedImage(graphics, x, y, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
					break;
				case 1:
					drawClippedImage(graphics, x, y - 4, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
					break;
				case 2:
					drawClippedImage(graphics, x, y - 8, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
					break;
				case 3:
					drawClippedImage(graphics, x, y - 12, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
					break;
				case 4:
					drawClippedImage(graphics, x, y - 16, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
					break;
				case 5:
					drawClippedImage(graphics, x, y - 20, crossImage, this.bombWidth * 3 + this.bonusCount * 3, 0, this.bombWidth, this.bombHeight);
					break;
				default:
					drawClippedImage(graphics, x, y - 20, crossImage, this.bombWidth * 2 + this.bonusCount * 2, 0, this.bombWidth, this.bombHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.lastMoveTime = this.startTime;
					if (this.startDir + 1 == 25)
					{
						this.startDir = 25;
						this.screenState = 12;
						this.exitFlag = true;
					}
					this.animStep = 0;
					break;
				}
			}
			else {
				switch (this.animStep)
				{
				case 0:
					drawClippedImage(graphics, x, y, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
					break;
				case 1:
					drawClippedImage(graphics, x, y + 4, crossImage, 0, 0, this.bombWidth, this.bombHeight);
					break;
				case 2:
					drawClippedImage(graphics, x, y + 8, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
					break;
				case 3:
					drawClippedImage(graphics, x, y + 12, crossImage, 0, 0, this.bombWidth, this.bombHeight);
					break;
				case 4:
					drawClippedImage(graphics, x, y + 16, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
					break;
				case 5:
					drawClippedImage(graphics, x, y + 20, crossImage, 0, 0, this.bombWidth, this.bombHeight);
					break;
				default:
					drawClippedImage(graphics, x, y + 16, crossImage, this.bombWidth + this.bonusCount * 1, 0, this.bombWidth, this.bombHeight);
					this.screenState = 14;
					randomInRange(1, 5);
					this.lastMoveTime = this.startTime;
					if (this.startDir + 1 == 25)
					{
						this.startDir = 25;
						this.screenState = 12;
						this.exitFlag = true;
					}
					this.animStep = 0;
					break;
				}
			}
			// animStep is 1 after a reset, like counterL in drawLevelSelect.
			this.animStep += 1;
			// This test runs on every call, not just the closing frame. The sound plays whenever
			// screenState already holds 12 or 14.
			if (this.screenState == 12) {
				playSound(3);
			} else if (this.screenState == 14) {
				playSound(2);
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		// Outside the try block, so another paint is requested even when an exception was caught.
		repaint();
	}

	/**
	 * Plays an eight-step sprite sequence at column cellY and row cellX from creditsImage. Step 0
	 * triggers sound 1. The final step switches screenState to 15 and reinitialises screen flags.
	 */
	private void drawCredits(Graphics graphics)
	{
		try
		{
			int left = (this.cellY - 1) * this.cellSize + this.basketHalfWidth;
			int top = (this.cellX - 1) * this.cellSize + this.basketStepX;
			int x = left + this.cellOffsetX;
			int y = top + this.cellOffsetY;
			switch (this.counterN) {
			case 0:
				playSound(1);
				// Frames are taken at multiples of dialRadius (27): 0, 27, 54, 27, then 81 for the
				// rest.
				drawClippedImage(graphics, x, y, creditsImage, 0, 0, this.dialRadius, this.dialOffset);
				break;
			case 1:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius, 0, this.dialRadius, this.dialOffset);
				break;
			case 2:
				drawClippedImage(graphics, x - 1, y, creditsImage, this.dialRadius * 2, 0, this.dialRadius, this.dialOffset);
				break;
			case 3:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius, 0, this.dialRadius, this.dialOffset);
				break;
			case 4:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 3, 0, this.dialRadius, this.dialOffset);
				break;
			case 5:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 3, 0, this.dialRadius, this.dialOffset);
				break;
			case 6:
				// There is no break here, so counterN 6 draws the same frame twice.
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 3, 0, this.dialRadius, this.dialOffset);
			case 7:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 3, 0, this.dialRadius, this.dialOffset);
				break;
			default:
				drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 3, 0, this.dialRadius, this.dialOffset);

				// On the ninth call (counterN 8 or more), screenWidth2 becomes 330 and
				// selectedIndex becomes 1. resetRequested, firstRunFlag and fadeIn are cleared,
				// and tickFlag and exitFlag are set. isPaused() is called and its result is
				// discarded.
				this.screenState = 15;

				System.gc();
				this.screenWidth2 = (PuzzleCanvas.screenWidth - 30);
				this.resetRequested = false;
				this.tickFlag = true;
				this.firstRunFlag = false;
				this.selectedIndex = 1;
				this.fadeIn = false;
				this.exitFlag = true;

				// Because of the trailing increment, counterN is 1 on the call that follows.
				this.counterN = 0;
				isPaused();
				break;
			}
			this.counterN += 1;
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			return;
		}
	}

	/**
	 * Same sequence and closing step as drawCredits, but with gameOverImage and dotSize (31). It
	 * alternates source x 0 and 31, and counterN 6 also falls through.
	 */
	private void drawOutro(Graphics graphics)
	{
		try
		{
			int left = (this.cellY - 1) * this.cellSize + this.basketHalfWidth;
			int top = (this.cellX - 1) * this.cellSize + this.basketStepX;
			int x = left + this.cellOffsetX;
			int y = top + this.cellOffsetY;
			switch (this.counterN) {
			case 0:
				playSound(1);
				drawClippedImage(graphics, x, y, gameOverImage, 0, 0, this.dotSize, this.dotOffset);
				break;
			case 1:
				drawClippedImage(graphics, x, y, gameOverImage, this.dotSize, 0, this.dotSize, this.dotOffset);
				break;
			case 2:
				drawClippedImage(graphics, x - 1, y, gameOverImage, 0, 0, this.dotSize, this.dotOffset);
				break;
			case 3:
				drawClippedImage(graphics, x, y, gameOverImage, this.dotSize, 0, this.dotSize, this.dotOffset);
				break;
			case 4:
				drawClippedImage(graphics, x, y, gameOverImage, 0, 0, this.dotSize, this.dotOffset);
				break;
			case 5:
				drawClippedImage(graphics, x, y, gameOverImage, this.dotSize, 0, this.dotSize, this.dotOffset);
				break;
			case 6:
				drawClippedImage(graphics, x, y, gameOverImage, 0, 0, this.dotSize, this.dotOffset);
			case 7:
				drawClippedImage(graphics, x, y, gameOverImage, this.dotSize, 0, this.dotSize, this.dotOffset);
				break;
			default:
				drawClippedImage(graphics, x, y, gameOverImage, 0, 0, this.dotSize, this.dotOffset);

				this.screenState = 15;

				System.gc();
				this.screenWidth2 = (PuzzleCanvas.screenWidth - 30);
				this.resetRequested = false;
				this.tickFlag = true;
				this.firstRunFlag = false;
				this.selectedIndex = 1;
				this.fadeIn = false;
				this.exitFlag = true;

				this.counterN = 0;
				isPaused();
				break;
			}
			this.counterN += 1;
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			return;
		}
	}

	/**
	 * Plays a five-step sprite from creditsImage at column dirX and row boardX. It then clears
	 * boardY, dirY and lockFlag. For example, dirX 2 and boardX 3 give x = 50 + 14 + 30 = 94 and y
	 * = 100 + 10 + 24 = 134.
	 */
	private void drawFade(Graphics graphics)
	{
		int left = (this.dirX - 1) * this.cellSize + this.dirOffsetX;
		int top = (this.boardX - 1) * this.cellSize + this.boardOffsetY;
		int x = left + this.cellOffsetX;
		int y = top + this.cellOffsetY;
		// Steps 0 to 3 use source x 108, 135, 108 and 162, which are dialRadius times 4, 5, 4 and
		// 6. Step 2 is drawn 1 px to the left.
		switch (this.levelsPassed)
		{
		case 0:
			drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 4, 0, this.dialRadius, this.dialOffset);
			break;
		case 1:
			drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 5, 0, this.dialRadius, this.dialOffset);
			break;
		case 2:
			drawClippedImage(graphics, x - 1, y, creditsImage, this.dialRadius * 4, 0, this.dialRadius, this.dialOffset);
			break;
		case 3:
			drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 6, 0, this.dialRadius, this.dialOffset);
			break;
		default:
			drawClippedImage(graphics, x, y, creditsImage, this.dialRadius * 4, 0, this.dialRadius, this.dialOffset);
			this.levelsPassed = 0;
			// Sets boardY and dirY to -1, and levelsPassed ends at 1 after the increment below.
			this.boardY = -1;
			this.dirY = -1;
			this.lockFlag = false;
			break;
		}
		this.levelsPassed += 1;
	}

}
