/*
 * Builds the puzzle board for the current stage from a table of 25 fixed layouts. loadLevelLayout
 * drops the shared background image and calls resetGame. It may then draw a new level code with
 * generateUniqueCode, and adds the lowest decimal digit of levelTens to the stage's base multiple
 * of five to get a board number. A switch on that number sets 1s in two byte wall grids and writes
 * the board's start values into public fields. Those start values are then copied into a second
 * set of working fields, and updateBabies runs last, once all of them are in place.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

/**
 * Holds all board state in mutable instance fields that loadLevelLayout overwrites on each load;
 * most are public, so other classes can read or change them between loads.
 */
public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener {

    public int catcherX = 96;
    public int optionsLeft = 90;
    public int boxWidth = 156;
    public int boxHeight = 60;

    /**
     * Static, so one reference is shared by every PuzzleCanvas instance; loadLevelLayout sets it
     * to null at the start of every load, so code that draws it cannot count on an image from the
     * previous board still being held here.
     */
    private static Image backgroundImage = null;

    /**
     * The layout switch writes a 1 here for each wall. The boards write first indices 0 to 5 and
     * second indices 0 to 4, so this grid must be allocated at least 6 by 5 before loadLevelLayout
     * runs, or a write throws ArrayIndexOutOfBoundsException.
     */
    private byte[][] horizontalWalls;
    /**
     * Filled the same way as horizontalWalls, but the boards write first indices 0 to 4 and second
     * indices 0 to 5, so it needs at least 5 rows of 6 entries.
     */
    private byte[][] verticalWalls;

    /**
     * Set by every board to a value from 1 to 6, alongside basketStateByte.
     */
    public byte babyStateByte;
    public byte basketStateByte;
    /**
     * Set by every board to a value from 1 to 6 and copied into copyA once the switch ends.
     */
    public int babyX;
    /**
     * Set only by boards 4, 5, 11, 15 and 24, yet copied into copyB after every load, so on other
     * boards copyB receives whatever value babyY already held.
     */
    public int babyY;
    /**
     * Set by every board to a value from 1 to 6 and copied into copyC after the switch.
     */
    public int curY;
    /**
     * Written by the same five boards as babyY and copied into copyD after every load, with the
     * same carry-over of an older value on the other boards.
     */
    public int dirCol;
    /**
     * Set by every board to a value from 1 to 6 and copied into drawCols after the switch;
     * gridRows pairs with it and is copied into drawRows.
     */
    public int gridCols;
    public int gridRows;
    /**
     * Working copies of gridCols and gridRows taken at the end of each load, so the two pairs are
     * equal right after a load.
     */
    public int drawCols;
    public int drawRows;
    /**
     * copyA, copyB, copyC and copyD are working copies of babyX, babyY, curY and dirCol
     * respectively, refreshed from them at the end of every load.
     */
    public int copyA;
    public int copyB;
    /**
     * loadLevelLayout only ever sets this to true, and only for the five boards that also set
     * babyY and dirCol; it never sets it back to false.
     */
    public boolean bonusActive;
    public int copyC;
    public int copyD;
    /**
     * Written only by boards 8, 17 and 23, together with altY1.
     */
    public int altX1;
    public int altY1;
    /**
     * Written only by boards 3, 7 and 21, together with boxY; those same boards also clear
     * animating.
     */
    public int boxX;
    public int boxY;
    /**
     * stageIndex / 5 * 5 uses integer division to round the stage down to a multiple of five, so
     * stages 10 to 14 all get base 10. As a byte it holds at most 127.
     */
    public byte stageIndex;
    /**
     * A new code is drawn only when this flag and levelCodeDue are both true and stageIndex is
     * divisible by five; if either flag is false, levelTens keeps its old digits.
     */
    private boolean randomLevels;
    private boolean levelCodeDue;
    /**
     * Works as a queue of board digits: each load reads the lowest decimal digit and then divides
     * by ten, so 342 yields 2, then 4, then 3, and after that 0.
     */
    public int levelTens;
    /**
     * Holds the board number chosen by the last load, base plus digit, and is the key of the
     * layout switch.
     */
    public int hintCount;
    /**
     * Holds levelTens as it was just before the last load removed its lowest digit; for a drawn
     * code of 342 it is 342 after the first load and 34 after the second.
     */
    public int levelCode;
    /**
     * Cleared only by boards 3, 7 and 21, the ones that also set boxX and boxY; loadLevelLayout
     * never sets it to true.
     */
    public boolean animating;

    /**
     * The order of steps matters. resetGame runs before any field is written, so it cannot
     * overwrite the values the switch sets. The copies after the switch then read the values this
     * board has just written.
     */
    private void loadLevelLayout() {

        // Done before the new board is built, so no image reference from the previous board
        // survives the load.
        backgroundImage = null;

        int count = 0;

        resetGame();

        // a fresh level code is drawn at the start of every block of five stages
        if (stageIndex % 5 == 0 && randomLevels && levelCodeDue) {
            // Runs only when stageIndex is a multiple of five and both randomLevels and
            // levelCodeDue are true; otherwise the remaining digits of the existing levelTens
            // carry on into this load.
            levelTens = generateUniqueCode();
        }

        // Lowest decimal digit of levelTens, 0 to 9 for a non-negative value; for example,
        // levelTens 342 gives 2.
        int levelNumber = levelTens % 10;

        // Saved before the division below, so the value this digit was taken from stays readable.
        levelCode = levelTens;

        // Strips the digit just used so the next load reads the next one; 342 becomes 34.
        levelTens = levelTens / 10;

        // the actual board number
        hintCount = stageIndex / 5 * 5 + levelNumber;

        // Example: stageIndex 7 and digit 2 give 7 / 5 * 5 + 2 = 5 + 2 = 7, so board 7 is loaded.
        // The digit can reach 9, so a board need not lie in the stage's own block of five: stage 0
        // with digit 9 loads board 9. Digit 0 at stage 0, a base of 25 or more with a digit above
        // 0, or a negative levelTens all go to default.
        switch (hintCount) {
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
            basketStateByte = 5;
            babyStateByte = 1;
            babyX = 2;
            curY = 5;
            gridCols = 5;
            gridRows = 2;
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
            basketStateByte = 3;
            babyStateByte = 1;
            babyX = 2;
            curY = 4;
            gridCols = 4;
            gridRows = 5;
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
            basketStateByte = 1;
            babyStateByte = 6;
            babyX = 4;
            curY = 1;
            gridCols = 1;
            gridRows = 1;
            // Board 3 is one of three, with boards 7 and 21, that set boxX and boxY and clear
            // animating.
            boxX = 4;
            boxY = 6;
            animating = false;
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
            basketStateByte = 6;
            babyStateByte = 1;
            babyX = 1;
            // Board 4 is one of five, with boards 5, 11, 15 and 24, that set babyY, dirCol and
            // bonusActive. The copyB and copyD values written here equal babyY and dirCol, and the
            // copies after the switch write those same values again.
            babyY = 2;
            curY = 5;
            dirCol = 6;
            copyB = 2;
            copyD = 6;
            gridCols = 3;
            gridRows = 2;
            bonusActive = true;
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
            basketStateByte = 1;
            babyStateByte = 6;
            babyX = 6;
            curY = 2;
            gridCols = 4;
            gridRows = 3;
            babyY = 4;
            dirCol = 6;
            copyB = 4;
            copyD = 6;
            bonusActive = true;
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
            basketStateByte = 1;
            babyStateByte = 1;
            babyX = 1;
            curY = 3;
            gridCols = 4;
            gridRows = 1;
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
            basketStateByte = 1;
            babyStateByte = 5;
            babyX = 5;
            curY = 1;
            gridCols = 5;
            gridRows = 6;
            boxX = 3;
            boxY = 1;
            animating = false;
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
            basketStateByte = 5;
            babyStateByte = 1;
            babyX = 2;
            curY = 6;
            // Board 8 is one of three, with boards 17 and 23, that set altX1 and altY1.
            altX1 = 4;
            altY1 = 6;
            gridCols = 4;
            gridRows = 3;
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
            basketStateByte = 3;
            babyStateByte = 6;
            babyX = 5;
            curY = 5;
            gridCols = 2;
            gridRows = 3;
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
            basketStateByte = 4;
            babyStateByte = 1;
            babyX = 2;
            curY = 5;
            gridCols = 3;
            gridRows = 3;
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
            basketStateByte = 1;
            babyStateByte = 3;
            babyX = 5;
            curY = 2;
            gridCols = 1;
            gridRows = 1;
            babyY = 4;
            dirCol = 4;
            copyB = 4;
            copyD = 4;
            bonusActive = true;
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
            basketStateByte = 2;
            babyStateByte = 6;
            babyX = 6;
            curY = 1;
            gridCols = 1;
            gridRows = 6;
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
            basketStateByte = 3;
            babyStateByte = 6;
            babyX = 6;
            curY = 1;
            gridCols = 1;
            gridRows = 5;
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
            basketStateByte = 6;
            babyStateByte = 3;
            babyX = 3;
            curY = 5;
            gridCols = 1;
            gridRows = 2;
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
            basketStateByte = 1;
            babyStateByte = 6;
            babyX = 3;
            curY = 1;
            gridCols = 3;
            gridRows = 6;
            babyY = 5;
            dirCol = 1;
            copyB = 5;
            copyD = 1;
            bonusActive = true;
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
            basketStateByte = 3;
            babyStateByte = 6;
            babyX = 6;
            curY = 3;
            gridCols = 1;
            gridRows = 1;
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
            basketStateByte = 5;
            babyStateByte = 6;
            babyX = 6;
            curY = 6;
            altX1 = 3;
            altY1 = 5;
            gridCols = 1;
            gridRows = 1;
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
            basketStateByte = 1;
            babyStateByte = 1;
            babyX = 1;
            curY = 3;
            gridCols = 4;
            gridRows = 1;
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
            basketStateByte = 1;
            babyStateByte = 5;
            babyX = 1;
            curY = 3;
            gridCols = 1;
            gridRows = 6;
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
            basketStateByte = 4;
            babyStateByte = 1;
            babyX = 2;
            curY = 2;
            gridCols = 3;
            gridRows = 1;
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
            basketStateByte = 4;
            babyStateByte = 6;
            babyX = 6;
            curY = 1;
            gridCols = 5;
            gridRows = 4;
            boxX = 6;
            boxY = 1;
            animating = false;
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
            basketStateByte = 1;
            babyStateByte = 5;
            babyX = 6;
            curY = 2;
            gridCols = 4;
            gridRows = 1;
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
            basketStateByte = 5;
            babyStateByte = 6;
            babyX = 6;
            curY = 6;
            gridCols = 1;
            gridRows = 1;
            altX1 = 3;
            altY1 = 5;
            break;
        case 24:
            // The start values match board 4 except gridRows, which is 1 here and 2 there; the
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
            basketStateByte = 6;
            babyStateByte = 1;
            babyX = 1;
            curY = 5;
            gridCols = 3;
            gridRows = 1;
            babyY = 2;
            dirCol = 6;
            copyB = 2;
            copyD = 6;
            bonusActive = true;
            break;
        case 25:
            // The walls match boards 6 and 18, but the start values differ: babyX 3, curY 4,
            // gridCols 6 and gridRows 4.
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
            basketStateByte = 1;
            babyStateByte = 1;
            babyX = 3;
            curY = 4;
            gridCols = 6;
            gridRows = 4;
            break;
        // Reached for any board number outside 1 to 25. No wall or start field is written, so the
        // copies below take whatever the fields held after resetGame returned.
        default:
            break;
        }

        // working positions start at the layout's initial values
        copyA = babyX;
        // Written for every board, including those that set neither babyY nor dirCol, so copyB and
        // copyD then take the values those two fields already held.
        copyB = babyY;
        copyD = dirCol;
        copyC = curY;
        drawCols = gridCols;
        drawRows = gridRows;
        // Called last, after every working copy and the drawing size are set, so it sees the
        // complete new board.
        updateBabies();
    }
}
