/*
 * A game canvas that keeps a grid divided by walls, a position that steps toward a target cell, a
 * running clock and a save slot in a record store. stepTowardTarget moves the position (boardY,
 * dirY) at most two cells toward (cellX, cellY). It checks the two wall tables, stores each step's
 * direction in timerB and timerD, and calls checkPrevPosition after every single step. Saved state
 * is thirteen records of one decimal string each: openDB must run before readDB or writeRecords,
 * while storeData does the whole open, write and close sequence itself. The clock adds the seconds
 * since startTime to bestTime, which is loaded from and saved to record 6. drawClipped draws a
 * window of an image and then restores the full-screen clip.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener {
    public int menuX = 120;
    public int areaHeight = 250;
    public int catcherX = 96;
    public int backButtonWidth = 63;
    public int boardBottomY = 190;
    /**
     * Full screen size; drawClipped resets the clip to this rectangle after each draw.
     */
    private static int screenWidth = 360;
    private static int screenHeight = 640;
    public int fontHeight = 21;
    public int babyRowHeight = 69;
    public int hudLineHeight = 26;
    public int accentRed = 87;
    public int accentGreen = 0;
    public int accentBlue = 14;
    public int accentAlpha = 55;
    private long startTime;
    private int currentMode;
    private RecordStore recordStore;
    /**
     * An entry of 1 blocks a step, and both tables are indexed from 1-based positions.
     * horizontalWalls[boardY-1][dirY-1] blocks dirY rising by one and [boardY-1][dirY-2] blocks it
     * falling by one. verticalWalls[boardY-1][dirY-1] blocks boardY rising and [boardY-2][dirY-1]
     * blocks it falling.
     */
    private byte[][] horizontalWalls;
    private byte[][] verticalWalls;
    public int boardX;
    public int boardY;
    public int dirX;
    public int dirY;
    /**
     * The target that stepTowardTarget moves toward: cellX is compared with boardY and cellY with
     * dirY.
     */
    public int cellX;
    public int cellY;
    /**
     * The start and save fields are copies that readDB makes of the values it has just loaded, so
     * the loaded layout is still there after the live fields change.
     */
    public int startCellX;
    public int startCellY;
    public int startBoardX;
    public int startBoardY;
    public int saveX;
    public int saveDir;
    /**
     * Upper bound on boardY and dirY in the step checks of stepTowardTarget.
     */
    public byte boardSize;
    /**
     * Holds record 1 minus one; readDB presets it to -1 before reading.
     */
    public byte startDir;
    /**
     * At 2 or more, stepTowardTarget skips the follow-up dirY step after a first boardY step when
     * the target is one dirY step away.
     */
    public byte moveDelay;
    /**
     * Direction codes of the first (timerB) and second (timerD) step of a move: 1 is boardY down,
     * 2 boardY up, 3 dirY down, 4 dirY up. They are set only when a step happens, so a one-step
     * move leaves timerD at its earlier value.
     */
    public byte timerB;
    public byte timerD;
    /**
     * True exactly when record 1 holds 0.
     */
    private boolean animating2;
    /**
     * Saved as record 6 by storeData.
     */
    private long elapsedSeconds;
    /**
     * Seconds loaded from record 6; getElapsedSeconds adds them, so the clock resumes from a saved
     * total.
     */
    private long bestTime;
    /**
     * Seconds subtracted from the running clock in getElapsedSeconds.
     */
    private long elapsedOffset;
    public int levelTens;
    public int hintCount;
    /**
     * Saved as record 8, which readDB loads into levelTens.
     */
    public int levelCode;
    /**
     * Mirrors babiesSaved: true exactly when record 12 is 0, and storeData writes it back the same
     * way.
     */
    public boolean idleFlag;
    public int babiesSaved;
    /**
     * Reset to 0 at the end of every stepTowardTarget call.
     */
    public int moveTicks;
    /**
     * Shared generator used by randomInRange.
     */
    private static Random random = new Random();

    // Moves the board position up to two steps toward the target cell, going around walls.
    private void stepTowardTarget() {
        // Same dirY as the target, so only boardY changes: a double step needs both wall entries
        // along the way clear, otherwise a single step needs only the first one clear.
        if (cellY == dirY) {
            // Example: boardY 5, cellX 2, dirY 3. If verticalWalls[3][2] and [2][2] are clear,
            // boardY goes 5 to 4 to 3 with timerB 1 and timerD 1; if only [3][2] is clear, it
            // stops at 4.
            if (cellX < boardY) {
                if (boardY > 2) {
                    // checkPrevPosition runs after each single step, so it sees the middle cell as
                    // well as the final one.
                    if ((verticalWalls[boardY - 2][dirY - 1] != 1) &&
                        (verticalWalls[(boardY - 3)][dirY - 1] != 1) && ((boardY >= 2)))
                    {
                        boardY -= 1;
                        timerB = 1;
                        checkPrevPosition();
                        boardY -= 1;
                        timerD = 1;
                        checkPrevPosition();
                    }
                    else if ((verticalWalls[boardY - 2][dirY - 1] != 1) && ((boardY >= 1)))
                    {
                        boardY -= 1;
                        timerB = 1;
                        checkPrevPosition();
                    }
                }
                else if ((verticalWalls[boardY - 2][dirY - 1] != 1) && ((boardY >= 1)))
                {
                    timerB = 1;
                    checkPrevPosition();
                }
            }
            else if (cellX > boardY) {
                // A double step upward is tried only while boardY is below 5; at 5 or more, one
                // step is the most it takes.
                if (boardY < 5) {
                    if ((verticalWalls[boardY][dirY - 1] != 1) &&
                        (verticalWalls[(boardY - 1)][dirY - 1] != 1) && ((boardY <= boardSize - 2)))
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();
                        boardY += 1;
                        timerD = 2;
                        checkPrevPosition();
                    }
                    else if ((verticalWalls[boardY - 1][dirY - 1] != 1) && ((boardY <= boardSize - 1)))
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();
                    }
                }
                else if ((verticalWalls[(boardY - 1)][dirY - 1] != 1) && ((boardY <= boardSize - 1)))
                {
                    boardY += 1;
                    timerB = 2;
                    checkPrevPosition();
                }
            }
        }
        else if (cellX == boardY)
        {
            if (cellY < dirY) {
                // dirY must be above 2 for the double step, so that dirY-3 is still a valid index.
                if (dirY > 2) {
                    if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) &&
                        (horizontalWalls[(boardY - 1)][dirY - 3] != 1)) {
                        dirY -= 1;
                        timerB = 3;
                        checkPrevPosition();
                        dirY -= 1;
                        timerD = 3;
                        checkPrevPosition();
                    }
                    else if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                    {
                        dirY -= 1;
                        timerB = 3;
                        checkPrevPosition();
                    }
                }
                else if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                {
                    dirY -= 1;
                    timerB = 3;
                    checkPrevPosition();
                }
            }
            else if (cellY > dirY) {
                // A double step is taken only while dirY is below boardSize - 1, leaving room for
                // two cells.
                if (dirY < boardSize - 1) {
                    if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) &&
                        (horizontalWalls[(boardY - 1)][dirY] != 1) && ((dirY <= boardSize - 2)))
                    {
                        dirY += 1;
                        timerB = 4;
                        checkPrevPosition();
                        dirY += 1;
                        timerD = 4;
                        checkPrevPosition();
                    }
                    else if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) && ((dirY <= boardSize - 1)))
                    {
                        dirY += 1;
                        timerB = 4;
                        checkPrevPosition();
                    }
                }
                else if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) && ((dirY <= boardSize - 1)))
                {
                    dirY += 1;
                    timerB = 4;
                    checkPrevPosition();
                }
            }
        }
        else if (cellY < dirY)
        {
            // Two or more dirY steps away: an open double dirY step wins. If only one dirY step is
            // open, the second step goes toward cellX. If dirY is blocked at once, boardY moves
            // first and dirY is tried again from the new boardY.
            if (dirY - cellY > 1) {
                if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) &&
                    (horizontalWalls[(boardY - 1)][dirY - 3] != 1) && ((dirY >= 2)))
                {
                    dirY -= 1;
                    timerB = 3;
                    checkPrevPosition();
                    dirY -= 1;
                    timerD = 3;
                    checkPrevPosition();
                }
                else if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                {
                    dirY -= 1;
                    timerB = 3;
                    checkPrevPosition();

                    if (cellX > boardY) {
                        if ((verticalWalls[(boardY - 1)][dirY - 1] != 1) && (boardY <= boardSize - 1))
                        {
                            boardY += 1;
                            timerD = 2;
                            checkPrevPosition();
                        }
                    }
                    else if ((cellX < boardY) &&
                        (verticalWalls[(boardY - 2)][dirY - 1] != 1) && (boardY >= 1))
                    {
                        boardY -= 1;
                        timerD = 1;
                        checkPrevPosition();
                    }
                }
                else if (cellX > boardY) {
                    if ((verticalWalls[(boardY - 1)][dirY - 1] != 1) && (boardY <= boardSize - 1))
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();

                        if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                        {
                            dirY -= 1;
                            timerD = 3;
                            checkPrevPosition();
                        }
                    }
                }
                else if ((cellX < boardY) &&
                    (verticalWalls[(boardY - 2)][dirY - 1] != 1) && (boardY >= 1))
                {
                    boardY -= 1;
                    timerB = 1;
                    checkPrevPosition();

                    if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                    {
                        dirY -= 1;
                        timerD = 3;
                        checkPrevPosition();
                    }
                }
            }
            else if (dirY - cellY == 1) {
                if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) && ((dirY >= 1)))
                {
                    dirY -= 1;
                    timerB = 3;
                    checkPrevPosition();

                    if (cellX < boardY) {
                        if ((verticalWalls[(boardY - 2)][dirY - 1] != 1) && (boardY >= 1))
                        {
                            boardY -= 1;
                            timerD = 1;
                            checkPrevPosition();
                        }
                    }
                    else if ((cellX > boardY) &&
                        (verticalWalls[(boardY - 1)][dirY - 1] != 1) && (boardY <= boardSize - 1))
                    {
                        boardY += 1;
                        timerD = 2;
                        checkPrevPosition();
                    }
                }
                else if (cellX < boardY) {
                    if ((verticalWalls[(boardY - 2)][dirY - 1] != 1) && (boardY >= 1))
                    {
                        boardY -= 1;
                        timerB = 1;
                        checkPrevPosition();

                        if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) &&
                            (dirY >= 1) && (moveDelay < 2)) {
                            dirY -= 1;
                            timerD = 3;
                            checkPrevPosition();
                        }
                    }
                }
                else if (cellX > boardY) {
                    if ((verticalWalls[(boardY - 1)][dirY - 1] != 1) && (boardY <= boardSize - 1))
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();

                        if ((horizontalWalls[(boardY - 1)][dirY - 2] != 1) &&
                            (dirY >= 1) && (moveDelay < 2)) {
                            dirY -= 1;
                            timerD = 3;
                            checkPrevPosition();
                        }
                    }
                }
            }
        }
        else if (cellY > dirY) {
            if (cellY - dirY > 1) {
                if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) &&
                    (horizontalWalls[(boardY - 1)][dirY] != 1)) {
                    dirY += 1;
                    timerB = 4;
                    checkPrevPosition();
                    dirY += 1;
                    timerD = 4;
                    checkPrevPosition();
                }
                else if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1))
                {
                    dirY += 1;
                    timerB = 4;
                    checkPrevPosition();
                }
                else if (cellX > boardY) {
                    if (verticalWalls[(boardY - 1)][(dirY - 1)] != 1)
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();
                        if (horizontalWalls[(boardY - 1)][(dirY - 1)] != 1)
                        {
                            dirY += 1;
                            timerD = 4;
                            checkPrevPosition();
                        }
                    }
                }
                else if ((cellX < boardY) &&
                    (verticalWalls[(boardY - 2)][dirY - 1] != 1) && (boardY >= 1))
                {
                    boardY -= 1;
                    timerB = 1;
                    checkPrevPosition();

                    if ((horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) && (boardY <= boardSize - 1))
                    {
                        dirY += 1;
                        timerD = 4;
                        checkPrevPosition();
                    }
                }
            }
            else if (cellY - dirY == 1) {
                if (horizontalWalls[(boardY - 1)][(dirY - 1)] != 1)
                {
                    dirY += 1;
                    timerB = 4;
                    checkPrevPosition();
                    if (cellX > boardY) {
                        if (verticalWalls[(boardY - 1)][(dirY - 1)] != 1)
                        {
                            boardY += 1;
                            timerD = 2;
                            checkPrevPosition();
                        }
                    }
                    else if ((cellX < boardY) &&
                        (verticalWalls[(boardY - 2)][dirY - 1] != 1))
                    {
                        boardY -= 1;
                        timerD = 1;
                        checkPrevPosition();
                    }
                }
                else if (cellX < boardY) {
                    if (verticalWalls[(boardY - 2)][dirY - 1] != 1)
                    {
                        boardY -= 1;
                        timerB = 1;
                        checkPrevPosition();

                        // This follow-up dirY step also needs dirY below 6 and moveDelay below 2.
                        if ((dirY < 6) && (moveDelay < 2) &&
                            (horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) &&
                            (moveDelay < 2)) {
                            dirY += 1;
                            timerD = 4;
                            checkPrevPosition();
                        }
                    }
                }
                else if (cellX > boardY) {
                    if (verticalWalls[(boardY - 1)][(dirY - 1)] != 1)
                    {
                        boardY += 1;
                        timerB = 2;
                        checkPrevPosition();
                        // This follow-up dirY step needs dirY below boardSize and moveDelay below
                        // 2.
                        if ((moveDelay < 2) && (dirY < boardSize) &&
                            (horizontalWalls[(boardY - 1)][(dirY - 1)] != 1) &&
                            (moveDelay < 2)) {
                            dirY += 1;
                            timerD = 4;
                            checkPrevPosition();
                        }
                    }
                }
            }
        }
        // Runs whether or not any step was taken.
        moveTicks = 0;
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
            String numRecords = new StringBuffer().append("openDB ").append(e.toString()).toString();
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
            String a = new StringBuffer().append("Error in closeDB - ").append(e.toString()).toString();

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
                // Preset so that a failure before record 1 is parsed leaves startDir at -1.
                startDir = -1;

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

                // Record 1 is stored one higher than startDir, since storeData adds 1. The seeded
                // value 0 therefore gives animating2 true and startDir -1.
                startDir = (byte)Integer.parseInt(tempRecord1);

                if (startDir == 0)
                    animating2 = true;
                else {
                    animating2 = false;
                }

                startDir = (byte)(startDir - 1);

                // Records map out of order: 2 is boardX, 3 dirX, 10 boardY, 11 dirY, 4 cellX and 5
                // cellY. Each live value is also copied into its start or save field.
                boardX = Integer.parseInt(tempRecord2);
                dirX = Integer.parseInt(tempRecord3);
                startBoardX = boardX;
                saveX = dirX;
                boardY = Integer.parseInt(tempRecord10);
                dirY = Integer.parseInt(tempRecord11);
                startBoardY = boardY;
                saveDir = dirY;
                cellX = Integer.parseInt(tempRecord4);
                cellY = Integer.parseInt(tempRecord5);
                startCellY = cellY;
                startCellX = cellX;
                // Record 6 holds the saved clock seconds that getElapsedSeconds adds on.
                bestTime = Integer.parseInt(tempRecord6);

                currentMode = Integer.parseInt(tempRecord7);
                // Record 8 is written from levelCode but loaded here into levelTens.
                levelTens = Integer.parseInt(tempRecord8);
                hintCount = Integer.parseInt(tempRecord9);
                babiesSaved = Integer.parseInt(tempRecord12);
                if (babiesSaved == 0)
                    idleFlag = true;
                else {
                    idleFlag = false;
                }
                // A failure partway through leaves the fields parsed before it already updated.
                flag = true;
            } catch (Exception e) {
                flag = false;
                String numRecords1 = new StringBuffer().append("readDB 1 - ").append(e.toString()).toString();
            }
            else {
                flag = true;
            }
        }
        catch (Exception e)
        {
            String numRecords2 = new StringBuffer().append("readDB 2 -").append(e.toString()).toString();
        }
        return flag;
    }

    /**
     * Writes each argument as its decimal string into records 1 to 12, in parameter order. The
     * records must already exist, because setRecord does not create IDs; openDB's seeding provides
     * them. The string length equals the byte count for digits and a minus sign. An exception
     * stops the remaining writes without notice, and 1 is always returned.
     */
    private int writeRecords(int paramDifficultyLevel, int paramX, int yStart, int numRecords, int paramBabiesSaved, long paramClockTime1, int paramY2, int paramCellPosY, int paramCellPosY2, int paramX1, int paramY1, int paramX2) {
        try {
            recordStore.setRecord(1, new StringBuffer().append("").append(paramDifficultyLevel).toString().getBytes(), 0, (new StringBuffer().append("").append(paramDifficultyLevel).toString()).length());
            recordStore.setRecord(2, new StringBuffer().append("").append(paramX).toString().getBytes(), 0, (new StringBuffer().append("").append(paramX).toString()).length());
            recordStore.setRecord(3, new StringBuffer().append("").append(yStart).toString().getBytes(), 0, (new StringBuffer().append("").append(yStart).toString()).length());
            recordStore.setRecord(4, new StringBuffer().append("").append(numRecords).toString().getBytes(), 0, (new StringBuffer().append("").append(numRecords).toString()).length());
            recordStore.setRecord(5, new StringBuffer().append("").append(paramBabiesSaved).toString().getBytes(), 0, (new StringBuffer().append("").append(paramBabiesSaved).toString()).length());
            recordStore.setRecord(6, new StringBuffer().append("").append(paramClockTime1).toString().getBytes(), 0, (new StringBuffer().append("").append(paramClockTime1).toString()).length());
            recordStore.setRecord(7, new StringBuffer().append("").append(paramY2).toString().getBytes(), 0, (new StringBuffer().append("").append(paramY2).toString()).length());
            recordStore.setRecord(8, new StringBuffer().append("").append(paramCellPosY).toString().getBytes(), 0, (new StringBuffer().append("").append(paramCellPosY).toString()).length());
            recordStore.setRecord(9, new StringBuffer().append("").append(paramCellPosY2).toString().getBytes(), 0, (new StringBuffer().append("").append(paramCellPosY2).toString()).length());
            recordStore.setRecord(10, new StringBuffer().append("").append(paramX1).toString().getBytes(), 0, (new StringBuffer().append("").append(paramX1).toString()).length());
            recordStore.setRecord(11, new StringBuffer().append("").append(paramY1).toString().getBytes(), 0, (new StringBuffer().append("").append(paramY1).toString()).length());
            recordStore.setRecord(12, new StringBuffer().append("").append(paramX2).toString().getBytes(), 0, (new StringBuffer().append("").append(paramX2).toString()).length());
        } catch (Exception e) {
            String a = new StringBuffer().append("addRecords - ").append(e.toString()).toString();
        }

        return 1;
    }

    /**
     * Opens the store, writes one full save and closes it, so callers need no open store. Records
     * 1 to 5 take difficultyLevel1+1, xStart1 (boardX), yStart1 (dirX), cellPosY1 (cellX) and
     * cellPosX1 (cellY); records 10 and 11 take x (boardY) and difficultyLevel (dirY). Records 6
     * to 9 and 12 take elapsedSeconds, currentMode, levelCode, hintCount and babiesSaved.
     */
    private int storeData(int difficultyLevel1, int xStart1, int yStart1, int cellPosY1, int cellPosX1, int x, int difficultyLevel)
    {
        try
        {
            openDB();
            // The reverse of readDB: idleFlag true stores 0, which readDB turns back into idleFlag
            // true.
            if (idleFlag)
                babiesSaved = 0;
            else
                babiesSaved = 1;
            // The +1 matches readDB's decrement of record 1, so startDir comes back unchanged
            // after a save and a load.
            writeRecords(difficultyLevel1 + 1, xStart1, yStart1, cellPosY1, cellPosX1, elapsedSeconds, currentMode, levelCode, hintCount, x, difficultyLevel, babiesSaved);
            closeDB();
        }
        catch (Exception e) {
            String a = new StringBuffer().append("Error in storeData  : ").append(e.toString()).toString();
        }
        return 1;
    }

    private long getElapsedSeconds()
    {
        // Example: 12,700 ms since startTime with elapsedOffset 2 gives 12 - 2 = 10; integer
        // division drops the partial second.
        long l = (System.currentTimeMillis() - startTime) / 1000L - elapsedOffset;

        // Adding the loaded bestTime continues a saved total; with bestTime 100 the example above
        // returns 110.
        l += bestTime;

        return l;
    }

    // Draws the part of the image starting at (clipX, clipY) into a clipWidth x clipHeight area at (x1, y1).
    private static boolean drawClipped(Graphics g, int x1, int y1, Image image, int clipX, int clipY, int clipWidth, int clipHeight)
    {
        // Always returns false, and exceptions are swallowed.
        try
        {
            // The clip keeps only the clipWidth by clipHeight window at (x1, y1).
            g.setClip(x1, y1, clipWidth, clipHeight);
            // Offsetting by (clipX, clipY) puts image point (clipX, clipY) at (x1, y1). Example:
            // x1 10 and clipX 40 draws the image at x -30, so image column 40 lands on screen
            // column 10. Anchor 0 is treated as top-left.
            g.drawImage(image, x1 - clipX, y1 - clipY, 0);
            // Restoring the full-screen clip keeps later drawing from being cut to this window.
            g.setClip(0, 0, screenWidth, screenHeight);
        }
        catch (Exception localException) {
        }
        return false;
    }
}
