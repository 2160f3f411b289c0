/*
 * Paints a level's stack of holeImage cells on a five-column grid that grows upward from baseY2.
 * For level N (levelIndex + 1, from 1 to 25), drawStack paints N steady cells, then calls drawGrid
 * with N, then paints cell N only on every other call. Cell k sits at column k % 5 and row k / 5,
 * with x = fontHeight + lineSpacing * column and y = baseY2 - buttonY * row. The public layout
 * fields are read afresh on every call. blinkOn is the only state drawStack changes.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Final Canvas subclass whose instance fields hold the pixel layout and level state that drawStack
 * reads, so one canvas draws one level's stack at a time. With the default field values, cell k
 * lands at x = 21 + 68 * (k % 5) and y = 424 - 78 * (k / 5), so cell 0 is at (21, 424) and cell 24
 * is at (293, 112).
 */
public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener	//显示Javame的内容
{


	/**
	 * drawStack reads neither menuX nor areaHeight. Like the other layout ints here they are
	 * public and mutable, so other code can change them without moving any stack cell.
	 */
	public int menuX = 120;
	public int areaHeight = 250;

	/**
	 * drawStack does not read catcherX. It uses fontHeight (21) only as the x of the leftmost
	 * stack column, and every other column adds a multiple of lineSpacing to it. bottomLimit (424)
	 * matters here only as the value copied into baseY2 on the next line.
	 */
	public int catcherX = 96,bottomLimit = 424,fontHeight= 21;
	/**
	 * Java runs instance field initializers in textual order, so bottomLimit is already 424 when
	 * this copy is made. Because it is a plain int copy, assigning bottomLimit later leaves baseY2
	 * at 424. baseY2 is the y of the bottom row, and each higher row subtracts one more buttonY
	 * from it.
	 */
	public int baseY2 = bottomLimit;
	/**
	 * lineSpacing is the horizontal step between stack columns, giving x = 21, 89, 157, 225 and
	 * 293 for columns 0 to 4. buttonY is the vertical step between rows, giving y = 424, 346, 268,
	 * 190 and 112 for rows 0 to 4. The top row's y stays above zero only while baseY2 is larger
	 * than 4 * buttonY = 312.
	 */
	public int lineSpacing = 68, buttonY = 78;
 
	
	/**
	 * These four values follow holeImage as the last four arguments of every drawClippedImage call
	 * in drawStack, always unchanged and in this order. Changing one therefore changes every cell
	 * of every level alike, steady and blinking.
	 */
	public int babeSpeed = 2, cropY = 4,babyRowOffset = 50, babyRowHeight = 69;

	/**
	 * Static, so every PuzzleCanvas instance shares one image. It starts null, and drawStack
	 * passes whatever it holds at call time to each cell draw. Every cell on every level, steady
	 * or blinking, uses this same image.
	 */
	private static Image holeImage = null;
	/**
	 * Zero-based level number. drawStack switches on levelIndex + 1, so 0 to 24 select levels 1 to
	 * 25. Any other value, including every negative byte, matches no case and draws no cells and
	 * no grid, though blinkOn still flips.
	 */
	public byte levelIndex; 
	/**
	 * Starts false, so the first drawStack call flips it to true and shows the blinking cell;
	 * later calls then alternate between showing and hiding it. It is per instance and private,
	 * and drawStack is the only method here that changes it.
	 */
	private boolean blinkOn;
	


	/* 画本关卡数字和底下基座 */
	private void drawStack(Graphics g) {
		// The flip runs before the switch and on every call, whatever the level, so each call
		// draws the opposite blink phase from the call before. Drawing therefore changes state:
		// two drawStack calls in a row leave blinkOn where it started, and a call for an
		// out-of-range level still shifts the phase seen by the next call.
		if(blinkOn) blinkOn = false;
		else blinkOn = true;
		// levelIndex is widened to int before the addition, so the sum cannot wrap: 127 + 1 is
		// 128, which matches no case. Every case follows one pattern: steady cells 0 to N-1 in
		// row-major order, then drawGrid(g, N), then cell N under the blinkOn test. Positions are
		// recomputed from the fields in each case, so one cell's arithmetic repeats in every later
		// case.
		switch(levelIndex + 1) {
		// Level 1: one steady cell, cell 0, at the bottom-left corner (21, 424); the blinking cell
		// is the next one to its right.
		case 1:
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// drawGrid runs after the steady cells and before the blinking one. Later draws on a
			// Graphics paint over earlier ones, so where they overlap, drawGrid's output covers
			// the steady cells and is itself covered by the blinking cell.
			drawGrid(g, 1);
			// With the default fields the blinking cell is cell 1 at x = 21 + 68 = 89, y = 424. On
			// calls where blinkOn is false this draw is skipped, so only the single steady cell
			// and the grid are painted.
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// Each case ends with break; without it control would fall into the next case and
			// paint that level's cells and grid as well, over this level's.
			break;
		// Level 2: steady cells 0 and 1 at x 21 and 89 on the bottom row; the blinking cell is
		// cell 2 in column 2, at x = 21 + 68 * 2 = 157, y = 424.
		case 2:
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// The count passed to drawGrid equals the level number in every case, which is also
			// the number of steady cells drawn just before it.
			drawGrid(g, 2);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 3: three steady cells on the bottom row at x 21, 89 and 157; the blinking cell is
		// cell 3 in column 3, at (225, 424).
		case 3:// 底座是3格
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g, 3);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 4: four steady cells fill columns 0 to 3 of the bottom row; the blinking cell is
		// its last column, x = 21 + 68 * 4 = 293, y = 424.
		case 4:// 底座是4格
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,4);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 5: the five steady cells fill the whole bottom row, so the blinking cell cannot go
		// further right and wraps to column 0 of the next row up.
		case 5:// 底座是5格
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,5);
			// Cell 5 is column 5 % 5 = 0 and row 5 / 5 = 1, so x stays at fontHeight = 21 and y
			// becomes baseY2 - buttonY = 424 - 78 = 346.
			if(blinkOn)
				drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 6: the full bottom row plus cell 5 at (21, 346) are steady; the blinking cell is
		// cell 6 at (89, 346).
		case 6:// ----------------------------------------6-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// Row-1 cells reuse the bottom-row x offsets and subtract a single buttonY from
			// baseY2; only the y term differs from the row-0 calls above.
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,6);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 7: seven steady cells, five on row 0 and two on row 1 at x 21 and 89; the blinking
		// cell is cell 7 in column 2, at (157, 346).
		case 7:// ----------------------------------------7-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g, 7);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 8: eight steady cells, with row 1 filled through column 2; the blinking cell is
		// cell 8 in column 3, at (225, 346).
		case 8:// ----------------------------------------8-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,8);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 9: row 1 holds four steady cells at x 21 to 225; the blinking cell fills its last
		// column at (293, 346).
		case 9:// ----------------------------------------9-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,9);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 10: rows 0 and 1 are full with ten steady cells, so the blinking cell wraps to row
		// 2.
		case 10:// ----------------------------------------10-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g, 10);
			if(blinkOn)
				drawClippedImage(g, fontHeight , baseY2 - buttonY*2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 11: cell 10 at (21, 268) is now steady, giving eleven steady cells; the blinking
		// cell is cell 11 at (89, 268).
		case 11:// ----------------------------------------11-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// First cell of row 2. Rows 2, 3 and 4 subtract buttonY * 2, * 3 and * 4 from baseY2,
			// giving y 268, 190 and 112.
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,11);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 12: twelve steady cells, two of them on row 2; the blinking cell is cell 12 in
		// column 2, at (157, 268).
		case 12:// ----------------------------------------12-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,12);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*2, baseY2 - buttonY*2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 13: thirteen steady cells, rows 0 and 1 full plus three on row 2 at x 21, 89 and
		// 157; the blinking cell is cell 13 at (225, 268).
		case 13:// ----------------------------------------13-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,13);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*3, baseY2 - buttonY*2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 14: row 2 holds four steady cells; the blinking cell closes it at (293, 268).
		case 14:// ----------------------------------------14-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,14);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*4, baseY2 - buttonY*2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 15: rows 0 to 2 are full with fifteen steady cells, and the blinking cell wraps to
		// row 3, column 0, at (21, 424 - 234) = (21, 190).
		case 15:// ----------------------------------------15-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,15);
			if(blinkOn)
				drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 16: cell 15 at (21, 190) turns steady, giving sixteen; the blinking cell is cell
		// 16 at (89, 190).
		case 16:// ----------------------------------------16-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// Row 3 starts here at y = 424 - 78 * 3 = 190, the first steady cell drawn that high.
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g, 16);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 17: seventeen steady cells, two of them on row 3; the blinking cell is cell 17 at
		// (157, 190).
		case 17:// ----------------------------------------17-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,17);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 18: eighteen steady cells, with row 3 filled through column 2; the blinking cell
		// is cell 18 at (225, 190).
		case 18:// ----------------------------------------18-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g, 18);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 19: row 3 holds four steady cells; the blinking cell closes it at (293, 190).
		case 19:// ----------------------------------------19-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,19);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 20: four full rows give twenty steady cells, so the blinking cell wraps to the top
		// row, column 0.
		case 20:// ----------------------------------------20-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,20);
			if(blinkOn)
				drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 21: cell 20 at (21, 112) turns steady, giving twenty-one; the blinking cell is
		// cell 21 at (89, 112).
		case 21:// ----------------------------------------21-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,21);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 22: twenty-two steady cells, two of them on the top row; the blinking cell is cell
		// 22 at (157, 112).
		case 22:// ----------------------------------------22-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,22);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*2, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 23: twenty-three steady cells, with the top row filled through column 2; the
		// blinking cell is cell 23 at (225, 112).
		case 23:// ----------------------------------------23-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,23);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*3, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 24: twenty-four steady cells; the blinking cell is cell 24 at (293, 112), the last
		// position of the 5 by 5 grid.
		case 24:// ----------------------------------------24-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing*3, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawGrid(g,24);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*4, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		// Level 25: all twenty-five positions of the 5 by 5 grid are drawn as steady cells, from
		// (21, 424) at the bottom left to (293, 112) at the top right.
		case 25:// ----------------------------------------25-----------------
			drawClippedImage(g, fontHeight, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 3, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 4, baseY2 - buttonY * 2, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing , baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *2, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *3, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing *4, baseY2 - buttonY*3, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing * 2, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing*3, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			drawClippedImage(g, fontHeight + lineSpacing*4, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			// drawGrid gets 25 here, the largest count any case passes.
			drawGrid(g,25);
			if(blinkOn)
				drawClippedImage(g, fontHeight + lineSpacing*4, baseY2 - buttonY*4, holeImage, babeSpeed, cropY, babyRowOffset, babyRowHeight);
			break;
		}
	}

}
