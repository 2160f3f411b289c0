/*
 * Handles key input and state for a grid puzzle on a MIDP canvas: key handlers step a 1-based cell
 * position across a board whose walls sit in two byte grids, drive a wrap-around menu, pause the
 * game, and store the sound choice in a record store. All methods share the instance fields, so
 * the order of writes matters. Before each move, updateBabies copies the start and save fields
 * into the prev fields, which gives restoreState a single step to take back. resetGame zeroes
 * every counter, flag and wall, so both wall arrays must already be allocated at their full size.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class PuzzleCanvas extends Canvas
        implements Runnable, CommandListener {

    public int panelWidth = 120;
    public int panelHeight = 96;
    public int labelY = 63;
    public int scorePanelX = 550;
    public int scoreBgHeight = 170;
    public int menuY = 190;
    public int pauseOverlayY = 90;
    public int buttonX = 424;
    public int infoTextX = 156;
    public int scoreColWidth = 60;
    public int textOffsetX = 4;
    public int cellSize = 25;
    public int cellStride = 26;
    /**
     * Decides whether the save written by the -6 key adds a new record or replaces record 1.
     */
    public boolean recordMissing;
    /**
     * Sound setting, stored as a single boolean record by the settings key handler.
     */
    private boolean sound;
    private boolean pausedOnFirstRun;
    private int resumeCounter;
    /**
     * Index of the highlighted menu entry; it wraps across Menu.ITEMS in both directions.
     */
    public int selected;
    public int state;
    /**
     * Wall flags between vertically adjacent cells, indexed [cellX - 1][row]; a value of 1 blocks
     * that move. resetGame clears a 6 by 5 block.
     */
    private byte[][] horizontalWalls;
    /**
     * Wall flags between horizontally adjacent cells, indexed [column][cellY - 1]; a value of 1
     * blocks that move. resetGame clears a 5 by 6 block.
     */
    private byte[][] verticalWalls;
    public int boardX;
    public int boardY;
    public int dirX;
    public int dirY;
    /**
     * From prevX through prevBoardY: the one-step snapshot taken by updateBabies and applied by
     * restoreState.
     */
    public int prevX;
    public int prevDir;
    public int prevCellX;
    public int prevCellY;
    public int prevBoardX;
    public int prevBoardY;
    /**
     * Current cell, 1-based: the move guards need a value above 1 before decrementing and subtract
     * 1 when indexing the wall arrays.
     */
    public int cellX;
    public int cellY;
    public int startCellX;
    public int startCellY;
    public int startBoardX;
    public int startBoardY;
    public boolean autoMove;
    public int saveX;
    public int saveDir;
    public int hitCount;
    public int stepCount;
    public int moveCount;
    public int turnCount;
    public int animCount;
    public int frameCount;
    public byte boardSize;
    public byte level;
    public byte moveDelay;
    /**
     * Zero when no move is under way; the four move keys set it to 1 through 4, and every move and
     * undo waits for zero.
     */
    public byte moveStep;
    public boolean pendingFlag;
    public boolean lockFlag;
    public boolean infoShown;
    /**
     * timerA and timerC must both be zero before moves, undo or the save key take effect.
     */
    public byte timerA;
    public byte timerB;
    public byte timerC;
    public byte timerD;
    public boolean blockedFlag;
    private boolean pauseFlag;
    private boolean saveRequested;
    /**
     * Set by resetGame; it picks which menu state the soft keys return to and which entry the
     * pause menu highlights.
     */
    private boolean firstRun;
    private boolean timerRunning;
    private long elapsedTime;
    private long pausedTime;
    public boolean paused;
    public boolean flagF;
    public boolean flagG;
    public int idleTicks;
    public int idleCount;
    public boolean idleFlag;
    public int n;
    public int counterN;
    public boolean undoFlag;

    // Settings menu: switches the sound on or off and stores the choice.
    private boolean isKeyLeft(int key) {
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
                        if (firstRun)
                            state = 8;
                        else
                            state = 2;
                        break;

                    case -2:
                    case 56: {
                        // The current sound is stopped before the flag is cleared, so nothing
                        // keeps playing once sound is off.
                        stopSound(0);
                        sound = false;
                        dataOutputStream.writeBoolean(sound);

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
                    case 50: {
                        sound = true;
                        dataOutputStream.writeBoolean(sound);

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
            } catch (Exception rse) {
                ("Exception in settingsSelect").concat(rse.toString());
                rse.printStackTrace();
            }
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }

        System.out.println("sound=" + sound + "=i=" + result);
        return result;
    }

    private boolean isKeyRight(int key) {
        boolean result = false;

        try {
            switch (key) {
                case -6:
                case -5:
                case 53:
                    // Selection keys hand off to continueSelect; its return value is then replaced
                    // by the true at the end of the try.
                    result = continueSelect();
                    break;
                case -2:
                case 56:
                    // Moving down wraps to the top. For example, with four items, selected 3
                    // becomes 0.
                    if (selected >= Menu.ITEMS.length - 1) {
                        selected = 0;
                    } else
                        selected++;
                    break;
                case -1:
                case 50:
                    // Moving up from the first entry wraps to the last index, Menu.ITEMS.length -
                    // 1.
                    if (selected <= 0) {
                        selected = (byte) (Menu.ITEMS.length - 1);
                    } else
                        selected--;
                    break;
                default:
                    break;
            }
            result = true;
        } catch (Exception e) {
            ("Exception in continueSelect").concat(e.toString());
            e.printStackTrace();
        }
        return result;
    }

    private boolean isKeyFire(int key) {
        boolean result = false;

        try {
            switch (key) {
                case -7:
                    playSound(0);
                    // In state 12 this key only hides the info display and stops sound 3, and the
                    // game is not paused.
                    if (state == 12) {
                        infoShown = false;
                        stopSound(3);
                        break;
                    }
                    paused = true;
                    timerRunning = false;
                    // The elapsed time is kept in pausedTime so that it can be restored when play
                    // resumes.
                    pausedTime = elapsedTime;
                    if (paused) {
                        state = 8;
                        if (result = checkPauseEntry()) {
                            onPauseEntry();
                        }
                        // In a first run the pause menu opens on entry 0 and records that the
                        // pause came during the first run; otherwise it opens on entry 1.
                        if (firstRun) {
                            pausedOnFirstRun = true;
                            selected = 0;
                        } else {
                            selected = 1;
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
                    if (moveStep == 0 && timerA == 0 && timerC == 0) {
                        saveRequested = true;
                        resumeCounter = 0;
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            new DataOutputStream(baos);
                            byte[] data = baos.toByteArray();
                            RecordStore r = RecordStore.openRecordStore("Digeebird", true);
                            // Record store errors are swallowed, and saveProgress still runs with
                            // the current level, board and cell values.
                            if (recordMissing) {
                                r.addRecord(data, 0, data.length);
                            } else {
                                r.setRecord(1, data, 0, data.length);
                            }
                        } catch (Exception e) {
                        }
                        saveProgress(level, boardX, dirX, cellX, cellY, boardY, dirY);
                    }
                    break;

                case -4:
                case 54:
                    // Guard for the key that increments cellY. The row must stay within boardSize
                    // and below 6, and the wall below must not be set. For example, at cellX 2 and
                    // cellY 3 it reads horizontalWalls[1][2].
                    if (cellY < 6 && moveStep == 0 && timerA == 0 && timerC == 0
                            && !blockedFlag && !pauseFlag
                            && horizontalWalls[cellX - 1][cellY - 1] != 1
                            && cellY <= boardSize - 1) {
                        // The snapshot must be taken before cellY changes, so that undo returns to
                        // the cell the move started from.
                        updateBabies();
                        cellY++;

                        // Marks that a move was made while idleFlag was set; restoreState then
                        // skips resetting the idle counters.
                        if (idleFlag)
                            undoFlag = true;

                        moveStep = 4;
                        n = 0;
                        sleepingDots();
                        moveDelay = 0;
                        fienState();

                        if (!pendingFlag && autoMove)
                            SelectButtonPane();
                    }
                    break;

                case -3:
                case 52:
                    // Mirror of the case above: the wall between rows cellY - 1 and cellY sits at
                    // index cellY - 2, so at cellY 3 it reads horizontalWalls[cellX - 1][1].
                    if (cellY > 1 && moveStep == 0 && timerA == 0 && timerC == 0
                            && !blockedFlag && !pauseFlag
                            && horizontalWalls[cellX - 1][cellY - 2] != 1
                            && cellY >= 1) {
                        updateBabies();
                        cellY--;

                        if (idleFlag)
                            undoFlag = true;

                        moveStep = 3;
                        moveDelay = 0;
                        n = 0;
                        sleepingDots();
                        fienState();

                        if (!pendingFlag && autoMove)
                            SelectButtonPane();
                    }
                    break;

                case -2:
                case 56:
                    // Checks the wall to the right of the current column at verticalWalls[cellX -
                    // 1][cellY - 1] and limits cellX to both boardSize and 6.
                    if (cellX < 6 && moveStep == 0 && timerA == 0 && timerC == 0
                            && !blockedFlag && !pauseFlag
                            && verticalWalls[cellX - 1][cellY - 1] != 1
                            && cellX <= boardSize - 1) {
                        updateBabies();
                        cellX++;
                        moveStep = 2;

                        if (idleFlag)
                            undoFlag = true;

                        n = 0;
                        moveDelay = 0;
                        sleepingDots();
                        fienState();

                        if (!pendingFlag && autoMove)
                            SelectButtonPane();
                    }
                    break;

                case -1:
                case 50:
                    // Checks the wall between columns cellX - 1 and cellX, at index cellX - 2. For
                    // example, cellX 4 reads verticalWalls[2][cellY - 1].
                    if (cellX > 1 && moveStep == 0 && timerA == 0 && timerC == 0
                            && !pauseFlag && !blockedFlag
                            && verticalWalls[cellX - 2][cellY - 1] != 1
                            && cellX >= 1 && !blockedFlag) {
                        updateBabies();
                        cellX--;
                        moveStep = 1;
                        n = 0;
                        moveDelay = 0;

                        if (idleFlag)
                            undoFlag = true;

                        sleepingDots();
                        fienState();

                        if (!pendingFlag && autoMove)
                            SelectButtonPane();
                    }
                    break;

                // '*' and '0' take back the last move
                case 42:
                case 48:
                    // Undo is refused during movement, while blockedFlag or lockFlag is set, and
                    // whenever a timer is running.
                    if (moveStep == 0 && timerA == 0 && timerC == 0
                            && !blockedFlag && !lockFlag) {
                        restoreState();
                    }
                    break;

                case 53:
                    if (moveStep == 0 && timerA == 0 && timerC == 0) {
                        fienState();
                        if (!pendingFlag && autoMove)
                            SelectButtonPane();
                        // updateBabies runs only if fienState or SelectButtonPane started timerA
                        // or timerC, so a snapshot is taken only when this key started something.
                        if (timerA == 0 && timerC == 0) {
                            break;
                        }
                        updateBabies();
                    }
                    break;

                default:
                    break;
            }
            result = true;
        } catch (Exception e) {
            ("Exception in gameKey").concat(e.toString());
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
        int uniqueIntCode = 0;
        int temArr[] = { 0, 0, 0, 0, 0 };
        int countEqu = 0;

        while (true) {
            // random number generation
            uniqueIntCode = PuzzleCanvas.randomInRange(1, 5);
            // Only entries 0 to countEqu are checked. Entry countEqu is still 0 and cannot match a
            // draw of 1 or more, so a new value is stored there and a repeated value is discarded.
            for (int j = 0; j <= countEqu; j++) {

                if (uniqueIntCode == temArr[j]) {
                    break;
                } else if (j == countEqu) {

                    temArr[j] = uniqueIntCode;
                    countEqu++;
                    break;
                }
            }
            if (countEqu == 5)
                break;
        }
        // The first digit drawn becomes the units digit. For example, temArr {3,1,5,2,4} gives
        // 42513.
        uniqueIntCode = temArr[4] * 10000 + temArr[3] * 1000 + temArr[2] * 100
                + temArr[1] * 10 + temArr[0];
        return uniqueIntCode;
    }

    private void updateBabies() {
        // Copies the state the current move starts from into the prev fields, replacing any older
        // snapshot.
        prevX = saveX;
        prevCellX = startCellX;
        prevCellY = startCellY;
        prevBoardX = startBoardX;
        prevBoardY = startBoardY;
        prevDir = saveDir;
        // A saved direction of -1 turns off autoMove, so the move keys stop calling
        // SelectButtonPane.
        if (prevDir == -1)
            autoMove = false;
    }

    private void restoreState() {
        // dirX and dirY come back from prevX and prevDir. The start and save fields are reset too,
        // so the next updateBabies snapshot equals this restored state.
        dirX = prevX;
        dirY = prevDir;
        cellX = prevCellX;
        cellY = prevCellY;
        boardX = prevBoardX;
        boardY = prevBoardY;
        saveX = prevX;
        saveDir = prevDir;
        startCellX = prevCellX;
        startCellY = prevCellY;
        startBoardX = prevBoardX;
        startBoardY = prevBoardY;

        pendingFlag = false;
        lockFlag = false;

        // If no move was made while idle, undo re-arms idle tracking from zero; after such a move
        // the idle counters are left as they are.
        if (!undoFlag) {
            idleFlag = true;
            idleTicks = 0;
            idleCount = 0;
        }
    }

    private void resetGame() {
        boardX = 0;
        // firstRun is set here, so after a reset the soft keys treat the next menu as the first
        // run.
        firstRun = true;
        boardY = 0;
        dirX = 0;
        dirY = 0;
        cellX = 0;
        cellY = 0;
        startCellX = 0;
        startCellY = 0;
        startBoardX = 0;
        startBoardY = 0;

        autoMove = false;
        saveX = 0;
        saveDir = 0;

        hitCount = 0;
        stepCount = 0;
        moveCount = 0;
        turnCount = 0;
        moveDelay = 0;
        moveStep = 0;

        counterN = 0;
        pendingFlag = false;
        lockFlag = false;
        timerA = 0;
        timerB = 0;
        timerC = 0;
        timerD = 0;
        blockedFlag = false;
        pauseFlag = false;
        flagF = false;
        flagG = false;
        undoFlag = false;

        animCount = 0;

        frameCount = 0;

        idleTicks = 0;
        idleCount = 0;
        idleFlag = true;

        // The clearing bounds match the guards: cellX - 1 runs from 0 to 5 and a row index from 0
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

}
