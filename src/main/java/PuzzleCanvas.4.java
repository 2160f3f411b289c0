/*
 * Loads one puzzle level onto the game canvas: loadShape turns a level number plus one decimal
 * digit of a stored layout code into a fixed wall pattern, start positions and grid size. The
 * digit is peeled off levelTens, and levelTens is refilled from generateUniqueCode only at the
 * first level of each block of five, and only when both finished and fadeIn are set. The layout
 * number hintCount selects one case of a large switch, which writes 1s into the two wall arrays
 * and sets the level's public position fields. The method then copies several of those fields into
 * their working counterparts and calls updateBabies last, so that call sees the new level's
 * values.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

/**
 * Every game field below is public and mutable, so other code reads and changes the level state
 * directly; loadShape is the point where all of it is refreshed for a new level.
 */
public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener {
    /**
     * These four start at the fixed values shown and are not final, so other code may change them;
     * loadShape never touches them.
     */
    public int catcherX = 96;
    public int optionsLeft = 90;
    public int boxWidth = 156;
    public int bannerX2 = 370;
    /**
     * Static, so one reference is shared by every instance of this canvas; loadShape drops it to
     * null at the start of each level load.
     */
    private static Image backgroundImage = null;
    /**
     * The switch writes this array at first index 0 to 5 and second index 0 to 4, so it must be at
     * least 6 by 5 before loadShape runs. loadShape only ever writes 1 here, never 0, so cells
     * start from whatever the array holds after resetGame.
     */
    private byte[][] horizontalWalls;
    /**
     * The switch writes this array at first index 0 to 4 and second index 0 to 5, so it needs at
     * least 5 by 6 cells. As with horizontalWalls, loadShape only sets cells to 1.
     */
    private byte[][] verticalWalls;
    /**
     * Every case of the layout switch sets both state bytes, always to a value from 1 to 6.
     */
    public byte babyStateByte;
    public byte basketStateByte;
    /**
     * babyX and curY are set by every case, with values from 1 to 6, and are copied into copyA and
     * copyC after the switch.
     */
    public int babyX;
    /**
     * Only the bonusActive layouts (cases 9 and 22) assign babyY and dirCol. Every other layout
     * keeps whatever value they held before, and that value still flows into boxX and boxY after
     * the switch.
     */
    public int babyY;
    public int curY;
    public int dirCol;
    /**
     * Every case sets gridCols and gridRows, each between 1 and 6; they are then mirrored into
     * drawCols and drawRows.
     */
    public int gridCols;
    public int gridRows;
    /**
     * Copies of gridCols and gridRows, refreshed at the end of every loadShape call.
     */
    public int drawCols;
    public int drawRows;
    /**
     * copyA and copyC receive babyX and curY once the layout is chosen, before updateBabies runs.
     */
    public int copyA;
    public int boxX;
    /**
     * Set to true by cases 9 and 22; loadShape never sets it back to false.
     */
    public boolean bonusActive;
    public int copyC;
    public int boxY;
    /**
     * bonusLevel and altY1 are set by cases 5, 15, 18 and 24, but altX2 and altY2 only by 15, 18
     * and 24. Case 5 therefore leaves altX2 and altY2 with their earlier values.
     */
    public int bonusLevel;
    public int altY1;
    public int altX2;
    public int altY2;
    /**
     * Set only by cases 6 and 23, which also clear animating.
     */
    public int bonusA;
    public int bonusB;
    /**
     * Levels are grouped in fives. levelIndex / 5 picks the group base for hintCount, and
     * levelIndex % 5 == 0 marks a group's first level.
     */
    public byte levelIndex;
    /**
     * Both finished and fadeIn must be true for loadShape to draw a new layout code at a group
     * start.
     */
    private boolean finished;
    private boolean fadeIn;
    /**
     * Holds the not yet used decimal digits of the layout code. Each loadShape call removes the
     * lowest digit.
     */
    public int levelTens;
    /**
     * The layout number that picks a case in loadShape: group base plus one code digit. Values
     * outside 1 to 25 match no case.
     */
    public int hintCount;
    /**
     * The full remaining code as it stood before this level's digit was removed.
     */
    public int levelCode;
    /**
     * Cleared by cases 6 and 23 only; no case sets it to true.
     */
    public boolean animating;
    
    /**
     * Builds the current level. It resets state, then takes the next code digit and derives
     * hintCount. It then fills the wall arrays and positions from the matching case, copies values
     * into the working fields, and finally calls updateBabies. Calling it again for the same
     * levelIndex without a new code consumes a further digit, so it yields a different layout.
     */
    private void loadShape() {
        // Cleared before anything else, so no level starts with the previous image still
        // referenced by this class.
        backgroundImage = null;
        int start = 0;
        
        // Reset game state
        resetGame();
        
        // At the start of every group of five levels, draw a new layout code
        if (levelIndex % 5 == 0 && finished && fadeIn) {
            // A fresh code is taken only here. At the other four levels of a group, or when
            // finished or fadeIn is false, the digits left from the last code keep being used.
            levelTens = generateUniqueCode();
        }
        
        // Each level consumes the lowest digit of the layout code
        int ones = levelTens % 10;
        // Saved before the division below, so levelCode still includes the digit this level is
        // about to use.
        levelCode = levelTens;
        // Integer division drops the used digit: for example 4213 becomes 421, then 42, 4 and 0 on
        // later calls. Once the code runs out, every further digit is 0.
        levelTens = levelTens / 10;
        // Group base plus digit. For example, levelIndex 7 with levelTens 4213 gives ones 3, base
        // (7 / 5) * 5 = 5 and hintCount 8, so case 8 runs. Groups overlap: group 0 reaches 0 to 9
        // and group 1 reaches 5 to 14, so one layout can come up in two groups.
        hintCount = (levelIndex / 5) * 5 + ones;

        // There is no default branch. A hintCount of 0 or above 25, such as digit 0 in group 0,
        // sets no walls and keeps the position fields from before the switch.
        switch(hintCount) {
            // Plain layout: walls, the two state bytes, babyX and curY, and grid size. Most cases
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
                // The state bytes, babyX, curY and grid size are set after the walls. The
                // assignments are independent, so their order within a case does not matter.
                basketStateByte = 5;
                babyStateByte = 1;
                babyX = 6;
                curY = 2;
                gridCols = 4;
                gridRows = 6;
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
                basketStateByte = 1;
                babyStateByte = 4;
                babyX = 1;
                curY = 1;
                gridCols = 5;
                gridRows = 3;
                break;
            case 3:
                horizontalWalls[0][3] = 1;
                horizontalWalls[2][3] = 1;
                horizontalWalls[3][0] = 1;
                verticalWalls[1][0] = 1;
                verticalWalls[2][1] = 1; verticalWalls[2][4] = 1;
                basketStateByte = 1;
                babyStateByte = 2;
                babyX = 2;
                curY = 3;
                gridCols = 5;
                gridRows = 5;
                break;
            case 4:
                horizontalWalls[0][0] = 1;
                horizontalWalls[1][3] = 1;
                horizontalWalls[2][4] = 1;
                horizontalWalls[3][2] = 1; horizontalWalls[3][4] = 1;
                basketStateByte = 2;
                babyStateByte = 6;
                babyX = 4;
                curY = 6;
                gridCols = 2;
                gridRows = 3;
                break;
            // One of the bonusLevel layouts. It sets bonusLevel 2 and altY1 4 but leaves altX2 and
            // altY2 untouched.
            case 5:
                horizontalWalls[3][3] = 1; horizontalWalls[3][4] = 1;
                horizontalWalls[4][4] = 1;
                verticalWalls[0][1] = 1; verticalWalls[0][4] = 1;
                verticalWalls[1][2] = 1; verticalWalls[1][3] = 1;
                verticalWalls[3][1] = 1;
                verticalWalls[4][4] = 1; verticalWalls[4][5] = 1;
                basketStateByte = 1;
                babyStateByte = 1;
                babyX = 1;
                curY = 2;
                // bonusLevel and altY1 are written only in this case and in cases 15, 18 and 24.
                bonusLevel = 2;
                altY1 = 4;
                gridCols = 6;
                gridRows = 1;
                break;
            // Besides the usual fields, this case sets bonusA 3 and bonusB 4 and clears animating.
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
                basketStateByte = 1;
                babyStateByte = 6;
                babyX = 5;
                curY = 5;
                gridCols = 2;
                gridRows = 5;
                bonusA = 3;
                bonusB = 4;
                animating = false;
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
                basketStateByte = 5;
                babyStateByte = 6;
                babyX = 5;
                curY = 6;
                gridCols = 3;
                gridRows = 2;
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
                basketStateByte = 4;
                babyStateByte = 1;
                babyX = 1;
                curY = 4;
                gridCols = 3;
                gridRows = 2;
                break;
            // Layout with bonusActive. It sets babyY 4 and dirCol 6, and also writes boxX 4 and
            // boxY 6.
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
                basketStateByte = 6;
                babyStateByte = 4;
                babyX = 6;
                curY = 4;
                babyY = 4;
                dirCol = 6;
                // These two writes match the values babyY and dirCol receive here, so the copy
                // after the switch leaves boxX at 4 and boxY at 6.
                boxX = 4;
                boxY = 6;
                bonusActive = true;
                gridCols = 1;
                gridRows = 1;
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
                basketStateByte = 3;
                babyStateByte = 1;
                babyX = 2;
                curY = 1;
                gridCols = 3;
                gridRows = 2;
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
                basketStateByte = 6;
                babyStateByte = 2;
                babyX = 1;
                curY = 5;
                gridCols = 2;
                gridRows = 2;
                break;
            case 12:
                horizontalWalls[2][2] = 1;
                horizontalWalls[3][2] = 1;
                horizontalWalls[4][2] = 1;
                verticalWalls[0][0] = 1;
                verticalWalls[1][4] = 1;
                verticalWalls[4][1] = 1;
                basketStateByte = 1;
                babyStateByte = 1;
                babyX = 1;
                curY = 1;
                gridCols = 3;
                gridRows = 1;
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
                basketStateByte = 1;
                babyStateByte = 1;
                babyX = 1;
                curY = 3;
                gridCols = 4;
                gridRows = 1;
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
                basketStateByte = 6;
                babyStateByte = 3;
                babyX = 3;
                curY = 5;
                gridCols = 1;
                gridRows = 2;
                break;
            // A bonusLevel layout that sets all of bonusLevel 3, altY1 4, altX2 1 and altY2 1.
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
                basketStateByte = 6;
                babyStateByte = 5;
                babyX = 6;
                curY = 1;
                gridCols = 3;
                gridRows = 6;
                bonusLevel = 3;
                altY1 = 4;
                altX2 = 1;
                altY2 = 1;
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
                basketStateByte = 1;
                babyStateByte = 4;
                babyX = 1;
                curY = 3;
                gridCols = 4;
                gridRows = 6;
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
                basketStateByte = 4;
                babyStateByte = 1;
                babyX = 2;
                curY = 1;
                gridCols = 4;
                gridRows = 6;
                break;
            // A bonusLevel layout with bonusLevel 2, altY1 5, altX2 1 and altY2 1.
            case 18:
                horizontalWalls[1][1] = 1; horizontalWalls[1][4] = 1;
                horizontalWalls[2][1] = 1; horizontalWalls[2][2] = 1;
                horizontalWalls[4][1] = 1; horizontalWalls[4][2] = 1;
                verticalWalls[1][1] = 1; verticalWalls[1][2] = 1;
                verticalWalls[2][3] = 1;
                verticalWalls[3][1] = 1;
                verticalWalls[4][1] = 1;
                basketStateByte = 1;
                babyStateByte = 3;
                babyX = 4;
                curY = 5;
                gridCols = 5;
                gridRows = 3;
                bonusLevel = 2;
                altY1 = 5;
                altX2 = 1;
                altY2 = 1;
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
                basketStateByte = 3;
                babyStateByte = 6;
                babyX = 6;
                curY = 3;
                gridCols = 1;
                gridRows = 1;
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
                basketStateByte = 6;
                babyStateByte = 3;
                babyX = 2;
                curY = 4;
                gridCols = 5;
                gridRows = 4;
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
                basketStateByte = 1;
                babyStateByte = 5;
                babyX = 6;
                curY = 2;
                gridCols = 4;
                gridRows = 1;
                break;
            // The second bonusActive layout. Here babyY 2 and dirCol 5 equal the boxX 2 and boxY 5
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
                basketStateByte = 1;
                babyStateByte = 1;
                babyX = 1;
                babyY = 2;
                curY = 3;
                dirCol = 5;
                boxX = 2;
                boxY = 5;
                gridCols = 4;
                gridRows = 6;
                bonusActive = true;
                break;
            // Like case 6, this sets bonusA and bonusB, here both 1, and clears animating.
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
                basketStateByte = 4;
                babyStateByte = 6;
                babyX = 6;
                curY = 1;
                gridCols = 5;
                gridRows = 4;
                bonusA = 1;
                bonusB = 1;
                animating = false;
                break;
            // A bonusLevel layout with bonusLevel 1, altY1 1, altX2 4 and altY2 5.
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
                basketStateByte = 4;
                babyStateByte = 1;
                babyX = 2;
                curY = 6;
                gridCols = 1;
                gridRows = 2;
                bonusLevel = 1;
                altY1 = 1;
                altX2 = 4;
                altY2 = 5;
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
                basketStateByte = 1;
                babyStateByte = 3;
                babyX = 4;
                curY = 1;
                gridCols = 3;
                gridRows = 2;
                break;
        }
        
        // These copies run after the switch, so they take the chosen layout's start values, or the
        // earlier values when no case matched.
        copyA = babyX;
        copyC = curY;
        // This replaces whatever a case wrote to boxX and boxY with babyY and dirCol. In cases 9
        // and 22 the pairs are equal, so nothing changes. In all other cases boxX and boxY take
        // over the older babyY and dirCol.
        boxX = babyY;
        boxY = dirCol;
        
        // Mirrors the layout's grid size into the fields that updateBabies and later drawing can
        // read.
        drawCols = gridCols;
        drawRows = gridRows;
        
        // Must stay last: it runs only after every layout field and copy above has been updated
        // for the new level.
        updateBabies();
    }
    
}
