/*
 * Runs a grid chase on a Java ME canvas. planMove moves a walker from (boardX, dirX) one or two
 * cells towards the target (cellX, cellY), using two wall tables, and stores each step as a
 * direction code in timerA and timerC. drawPlayer and drawBox animate two figures from one sprite
 * strip. Each figure's drawn row and column change only on the last frame of a step, which also
 * clears the matching timer so that finishMove runs. finishMove compares figure and marker
 * positions to set blockedFlag, mode, pauseFlag or pendingFlag, and it counts itself in moveDelay,
 * which planMove reads and then resets. The methods return nothing and share state only through
 * instance fields, so they depend on the order in which they are called.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PuzzleCanvas extends Canvas implements Runnable, CommandListener {

    public int menuX = 120;
    public int areaHeight = 250;
    public int catcherX = 96;
    public int boardRightX = 550;
    public int cropY = 4;
    public int babyRowOffset = 50;
    public int babyRowHeight = 69;
    public int hudMargin = 25;
    /**
     * These place a figure on screen. The left edge is (column − 1)·cellSize + originX +
     * cellOffsetX, so column 3 gives 2·50 + 14 + 30 = 144. The top edge uses babyStepY and
     * cellOffsetY, so row 2 gives 50 + 10 + 24 = 84.
     */
    public int cellOffsetX = 30;
    public int cellOffsetY = 24;
    public int cellSize = 50;
    public int originX = 14;
    public int babyStepY = 10;
    /**
     * These give the size of one sprite frame. Every draw call takes a frame from source row 0 or
     * babyHeight, at a column offset that is a multiple of babyWidth, up to 5·35 = 175.
     */
    public int babyWidth = 35;
    public int babyHeight = 37;
    /**
     * One strip is shared by both figures and by every instance, since the field is static.
     * drawPlayer and drawBox differ only in which position fields and frame counter they use.
     */
    private static Image boyStripImage = null;

    private boolean resetRequested;
    public int selectedIndex;
    /**
     * Value 1 blocks a dirX step, and any other value is open. For a walker at 1-based (boardX r,
     * dirX c), entry [r−1][c−1] guards the step to c+1 and entry [r−1][c−2] guards the step to
     * c−1.
     */
    private byte[][] horizontalWalls;
    /**
     * Value 1 blocks a boardX step. For a walker at (r, c), entry [r−1][c−1] guards the step to
     * r+1 and entry [r−2][c−1] guards the step to r−1.
     */
    private byte[][] verticalWalls;
    /**
     * These two are compared with startCellX and startCellY in finishMove's pauseFlag test.
     */
    public byte babyStateByte;
    public byte basketStateByte;
    /**
     * boardX and dirX are the 1-based position that planMove changes immediately. boardY and dirY
     * are compared with the target only in checkPrevPosition.
     */
    public int boardX;
    public int boardY;
    public int dirX;
    public int dirY;
    /**
     * This is the target that planMove steps towards. finishMove and checkPrevPosition block when
     * a tracked position equals it.
     */
    public int cellX;
    public int cellY;
    public int startCellX;
    public int startCellY;
    /**
     * startBoardX with saveX is the row and column drawn for the first figure. startBoardY with
     * saveDir is the row and column drawn for the second figure. Each pair changes only when a
     * walk animation ends.
     */
    public int startBoardX;
    public int startBoardY;
    public int saveX;
    public int saveDir;
    /**
     * hitCount/stepCount and moveCount/turnCount are two cells tested against (startCellX,
     * startCellY). A match on either sets mode 1 and blocks.
     */
    public int hitCount;
    public int stepCount;
    public int moveCount;
    public int turnCount;
    /**
     * frameCount and animCount form the cell that checkGoalReached compares with (cellX, cellY).
     */
    public int frameCount;
    public int animCount;
    /**
     * This is the upper bound in planMove's range checks on boardX and dirX.
     */
    public byte boardSize;
    /**
     * planMove resets this to 0, and finishMove and checkPrevPosition each add one. While it is
     * below 2, planMove allows some second steps.
     */
    public byte moveDelay;
    public boolean pendingFlag;
    public boolean lockFlag;
    /**
     * timerA and timerC hold the first and second step codes written by planMove: 1 = boardX−1, 2
     * = boardX+1, 3 = dirX−1, 4 = dirX+1. drawPlayer sets them to 0 when a step's animation ends.
     * drawBox does the same with timerB and timerD.
     */
    public byte timerA;
    public byte timerB;
    public byte timerC;
    public byte timerD;
    public boolean blockedFlag;
    private boolean pauseFlag;
    private boolean tickFlag;
    /**
     * Set by checkGoalReached. finishMove sets pauseFlag only after this is true.
     */
    public boolean idleFlag;
    /**
     * This is the frame counter for drawPlayer. It advances by 2 per call, and planMove resets it
     * to 0.
     */
    public int moveTicks;
    public int boxFrame;
    /**
     * finishMove sets this to 0 when a figure blocks or when the figures meet. It sets 1 when a
     * startCell marker matches.
     */
    private int mode;


    // Draws one walking frame in the given direction; after the last frame the cell position is updated.
    private void drawPlayer(Graphics g, int state, int cheat) {
        // Example: saveX = 3 and startBoardX = 2 give babyX = 2·50 + 14 + 30 = 144 and babyY = 50
        // + 10 + 24 = 84.
        int tileX = (saveX - 1) * cellSize + originX;
        int tileY = (startBoardX - 1) * cellSize + babyStepY;
        int babyX = tileX + cellOffsetX;
        int babyY = tileY + cellOffsetY;
        // State 0 stands still. States 1 and 2 walk towards lower and higher startBoardX, drawn up
        // and down. States 3 and 4 walk towards lower and higher saveX. These codes match
        // planMove's step codes: 1 lowers the first coordinate and 3 lowers the second.
        switch (state) {
        case 0:
            // Because moveTicks rises by 2 per call, a start from 0 shows cases 0, 2, 4 and then
            // default. Default sets moveTicks to 1, so the figure then alternates between case 3
            // and default, shifting between babyX and babyX − 1.
            switch (moveTicks) {
            case 0:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth * 3, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, babyX, babyY, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, babyX - 1, babyY, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, babyX, babyY, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth * 3, 0, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, babyX - 1, babyY, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                moveTicks = 1;
                break;
            }
            break;

        case 1:
            // From 0, the frames drawn are cases 0, 2, 4 and default, at 0, 8, 16 and 20 pixels
            // up. The odd cases appear only after a default has set moveTicks to 1.
            switch (moveTicks) {
            case 0:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, babyX, babyY - 4, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, babyX, babyY - 8, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, babyX, babyY - 12, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, babyX, babyY - 16, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, babyX, babyY - 20, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, babyX, babyY - 20, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                moveTicks = 1;
                // The drawn row changes only on this final frame, so startBoardX trails the
                // position that planMove has already set until the animation ends.
                startBoardX--;
                // cheat == 1 marks the first planned step, so timerA is cleared. Any other value
                // clears timerC, which holds the second step.
                if (cheat == 1) {
                    timerA = 0;
                    break;
                }
                timerC = 0;
                break;
            }
            break;

        // This mirrors state 1 downwards, with offsets from +4 to +20 and startBoardX++ on the
        // last frame.
        case 2:
            switch (moveTicks) {
            case 0:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, babyX, babyY + 4, boyStripImage, 0, babyHeight, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, babyX, babyY + 8, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, babyX, babyY + 12, boyStripImage, 0, babyHeight, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, babyX, babyY + 16, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, babyX, babyY + 20, boyStripImage, 0, babyHeight, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, babyX, babyY + 20, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                moveTicks = 1;
                startBoardX++;
                if (cheat == 1) {
                    timerA = 0;
                    break;
                }
                timerC = 0;
                break;
            }
            break;

        case 3:
            // Horizontal walks have an extra case 6. From 0 they take five calls (0, 2, 4, 6,
            // default) and reach 24 pixels before saveX changes.
            switch (moveTicks) {
            case 0:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, babyX - 4, babyY, boyStripImage, babyWidth * 5, babyHeight, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, babyX - 8, babyY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, babyX - 12, babyY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, babyX - 16, babyY, boyStripImage, babyWidth * 5, babyHeight, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, babyX - 20, babyY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 6:
                drawClippedImage(g, babyX - 24, babyY, boyStripImage, babyWidth * 5, babyHeight, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, babyX - 24, babyY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                moveTicks = 1;
                saveX--;
                if (cheat == 1) {
                    timerA = 0;
                    break;
                }
                timerC = 0;
                break;
            }
            break;

        // This mirrors state 3 to the right and ends with saveX++.
        case 4:
            switch (moveTicks) {
            case 0:
                drawClippedImage(g, babyX, babyY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, babyX + 4, babyY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, babyX + 8, babyY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, babyX + 12, babyY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, babyX + 16, babyY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, babyX + 20, babyY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                break;
            case 6:
                drawClippedImage(g, babyX + 24, babyY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, babyX + 24, babyY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                moveTicks = 1;
                saveX++;
                if (cheat == 1) {
                    timerA = 0;
                    break;
                }
                timerC = 0;
                break;
            }
            break;
        }
        // This test runs on every call, not only on a final frame. finishMove therefore runs each
        // time drawPlayer is called while either timer is zero.
        if ((timerA == 0) || (timerC == 0)) {
            finishMove();
        }
        // The double increment produces the even/odd frame pattern described above. A single
        // increment would show every case in turn and lengthen each walk.
        moveTicks++;
        moveTicks++;
    }


    // Same walk animation as drawPlayer, for the second figure.
    private void drawBox(Graphics g, int state, int cheat) {
        // The layout matches drawPlayer, with saveDir as the column and startBoardY as the row.
        // After finishMove sets both to −1, the box is drawn at x = (−2)·50 + 14 + 30 = −56, so
        // its 35-pixel width lies entirely left of x = 0.
        int tileX = (saveDir - 1) * cellSize + originX;
        int tileY = (startBoardY - 1) * cellSize + babyStepY;
        int boxX = tileX + cellOffsetX;
        int boxY = tileY + cellOffsetY;
        switch (state) {
        case 0:
            // boxFrame rises by 1 per call, so every case is shown. In the idle state, default
            // sets it to 0 and the final ++ makes it 1, giving the repeating cycle 1, 2, 3, 4,
            // default.
            switch (boxFrame) {
            case 0:
                drawClippedImage(g, boxX, boxY, boyStripImage, babyWidth * 3, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, boxX, boxY, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, boxX - 1, boxY, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, boxX, boxY, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, boxX, boxY, boyStripImage, babyWidth * 3, 0, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, boxX - 1, boxY, boyStripImage, babyWidth, 0, babyWidth, babyHeight);
                boxFrame = 0;
                break;
            }
            break;

        case 1:
            switch (boxFrame) {
            case 0:
                drawClippedImage(g, boxX, boxY, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, boxX, boxY - 4, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, boxX, boxY - 8, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, boxX, boxY - 12, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, boxX, boxY - 16, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, boxX, boxY - 20, boyStripImage, babyWidth * 3, babyHeight, babyWidth, babyHeight);
                break;
            // A vertical walk takes seven calls (cases 0–5, then default) at 4 pixels per frame,
            // and the row changes on the last call. cheat == 1 clears timerB; any other value
            // clears timerD.
            default:
                drawClippedImage(g, boxX, boxY - 20, boyStripImage, babyWidth * 2, babyHeight, babyWidth, babyHeight);
                boxFrame = 0;
                startBoardY--;
                if (cheat == 1) {
                    timerB = 0;
                    break;
                }
                timerD = 0;
                break;
            }
            break;

        // Walking down reuses the sprite frame at source (0, 0) on every frame; only the y offset
        // changes.
        case 2:
            switch (boxFrame) {
            case 0:
                drawClippedImage(g, boxX, boxY, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, boxX, boxY + 4, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, boxX, boxY + 8, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, boxX, boxY + 12, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, boxX, boxY + 16, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, boxX, boxY + 20, boyStripImage, 0, 0, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, boxX, boxY + 20, boyStripImage, 0, 0, babyWidth, babyHeight);
                boxFrame = 0;
                startBoardY++;
                if (cheat == 1) {
                    timerB = 0;
                    break;
                }
                timerD = 0;
                break;
            }
            break;

        // A horizontal walk takes eight calls (cases 0–6, then default) before saveDir changes.
        case 3:
            switch (boxFrame) {
            case 0:
                drawClippedImage(g, boxX, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, boxX - 4, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, boxX - 8, boxY, boyStripImage, babyWidth * 5, babyHeight, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, boxX - 12, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, boxX - 16, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, boxX - 20, boxY, boyStripImage, babyWidth * 5, babyHeight, babyWidth, babyHeight);
                break;
            case 6:
                drawClippedImage(g, boxX - 24, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, boxX - 24, boxY, boyStripImage, babyWidth * 4, babyHeight, babyWidth, babyHeight);
                boxFrame = 0;
                saveDir--;
                if (cheat == 1) {
                    timerB = 0;
                    break;
                }
                timerD = 0;
                break;
            }
            break;

        case 4:
            switch (boxFrame) {
            case 0:
                drawClippedImage(g, boxX, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 1:
                drawClippedImage(g, boxX + 4, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 2:
                drawClippedImage(g, boxX + 8, boxY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                break;
            case 3:
                drawClippedImage(g, boxX + 12, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 4:
                drawClippedImage(g, boxX + 16, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            case 5:
                drawClippedImage(g, boxX + 20, boxY, boyStripImage, babyWidth * 5, 0, babyWidth, babyHeight);
                break;
            case 6:
                drawClippedImage(g, boxX + 24, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                break;
            default:
                drawClippedImage(g, boxX + 24, boxY, boyStripImage, babyWidth * 4, 0, babyWidth, babyHeight);
                boxFrame = 0;
                saveDir++;
                if (cheat == 1) {
                    timerB = 0;
                    break;
                }
                timerD = 0;
                break;
            }
            break;
        }
        // As in drawPlayer, finishMove is called on every call while timerB or timerD is zero.
        if ((timerB == 0) || (timerD == 0)) {
            finishMove();
        }
        // This advances by one per call, so the box walks at half the frame rate of drawPlayer's
        // double step.
        boxFrame++;
    }


    /**
     * Tests whether (cellX, cellY) equals (frameCount, animCount). playSound(4) fires only on the
     * first match, because idleFlag is set afterwards. playSound(5) fires on every call while the
     * two cells match.
     */
    private void checkGoalReached() {
        if ((cellX == frameCount) && (cellY == animCount)) {
            if (!idleFlag) {
                playSound(4);
            }
            playSound(5);
            idleFlag = true;
        }
    }

    // Evaluates the positions after a step: collisions, reached targets and meetings of the two figures.
    private void finishMove() {
        // pauseFlag is set only when (startCellX, startCellY) equals (babyStateByte,
        // basketStateByte), timerC and timerD are both zero, and idleFlag is true. Every branch
        // below that sets blockedFlag clears it again.
        if ((startCellY == basketStateByte) && (startCellX == babyStateByte) && (timerC == 0) && (timerD == 0) && idleFlag) {
            pauseFlag = true;
        }

        // Only the first matching branch runs, in this order. A figure on (cellX, cellY) takes
        // priority over a startCell match, and a meeting of the two figures is checked last.
        // Example: startBoardX = 3, saveX = 5, cellX = 3 and cellY = 5 give mode 0 even if a
        // startCell test would also match.
        if ((startBoardX == cellX) && (saveX == cellY)) {
            mode = 0;
            blockedFlag = true;
            timerC = 0;
            pauseFlag = false;
        } else if ((startBoardY == cellX) && (saveDir == cellY)) {
            mode = 0;
            blockedFlag = true;
            timerC = 0;
            pauseFlag = false;
        } else if ((startCellX == hitCount) && (startCellY == stepCount)) {
            mode = 1;
            blockedFlag = true;
            timerC = 0;
            pauseFlag = false;
        } else if ((startCellX == moveCount) && (startCellY == turnCount)) {
            mode = 1;
            blockedFlag = true;
            timerC = 0;
            pauseFlag = false;
        } else if ((startBoardX == startBoardY) && (saveX == saveDir)) {
            mode = 0;
            pendingFlag = true;
            lockFlag = true;
            // Setting −1 moves the second figure off the 1-based board. Its row and column then
            // cannot equal any board cell in the tests above.
            startBoardY = -1;
            saveDir = -1;
        }

        // These steps run after every branch, including when none matched. moveDelay therefore
        // counts the finishMove calls since planMove last reset it.
        resetRequested = false;
        tickFlag = true;
        selectedIndex = 2;
        moveDelay++;
    }

    /**
     * Blocks when (boardY, dirY) equals (cellX, cellY), clearing pauseFlag as finishMove does but
     * leaving mode and timerC unchanged. moveDelay is incremented either way.
     */
    private void checkPrevPosition() {
        if ((boardY == cellX) && (dirY == cellY)) {
            blockedFlag = true;
            pauseFlag = false;
        }
        moveDelay++;
    }


    // Plans up to two steps from (boardX, dirX) towards (cellX, cellY), avoiding walls.
    private void planMove() {
        // The cases are chosen in order. If dirX already matches the target, the walker moves only
        // along boardX. If boardX matches, it moves only along dirX. Otherwise the dirX axis is
        // tried first and boardX is the fallback. Each accepted step changes boardX or dirX
        // immediately, and its code goes to timerA for the first step or timerC for the second.
        if (cellY == dirX) {
            if (cellX < boardX) {
                // Two steps down in boardX need both edges open: verticalWalls[boardX−2] and then
                // [boardX−3], in column dirX−1. Example: boardX = 5 and dirX = 2 read [3][1] and
                // [2][1], and if neither is 1 the walker ends at boardX = 3.
                if (boardX > 2) {
                    if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (verticalWalls[boardX - 3][dirX - 1] != 1) && (boardX >= 2)) {
                        boardX--;
                        timerA = 1;
                        boardX--;
                        timerC = 1;
                    } else if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                        boardX--;
                        timerA = 1;
                    }
                } else if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                    timerA = 1;
                }
            } else if (cellX > boardX) {
                // Moving up in boardX, the first edge is verticalWalls[boardX−1] and the second is
                // verticalWalls[boardX]. Two steps are taken only while boardX < 5 and boardX ≤
                // boardSize − 2; otherwise the walker takes at most one step.
                if (boardX < 5) {
                    if ((verticalWalls[boardX][dirX - 1] != 1) && (verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 2))) {
                        boardX++;
                        timerA = 2;
                        boardX++;
                        timerC = 2;
                    } else if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                        boardX++;
                        timerA = 2;
                    }
                } else if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                    boardX++;
                    timerA = 2;
                }
            }
        } else if (cellX == boardX) {
            if (cellY < dirX) {
                if (dirX > 2) {
                    if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (horizontalWalls[boardX - 1][dirX - 3] != 1)) {
                        dirX--;
                        timerA = 3;
                        dirX--;
                        timerC = 3;
                    } else if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                        dirX--;
                        timerA = 3;
                    }
                } else if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                    dirX--;
                    timerA = 3;
                }
            } else if (cellY > dirX) {
                // Example with boardSize 7: boardX = 4, dirX = 3 and cellY = 6, with
                // horizontalWalls[3][2] and [3][3] not equal to 1, give dirX = 5 and timerA =
                // timerC = 4.
                if (dirX < boardSize - 1) {
                    if ((horizontalWalls[boardX - 1][dirX - 1] != 1) && (horizontalWalls[boardX - 1][dirX] != 1) && (dirX <= (boardSize - 2))) {
                        dirX++;
                        timerA = 4;
                        dirX++;
                        timerC = 4;
                    } else if ((horizontalWalls[boardX - 1][dirX - 1] != 1) && (dirX <= (boardSize - 1))) {
                        dirX++;
                        timerA = 4;
                    }
                } else if ((horizontalWalls[boardX - 1][dirX - 1] != 1) && (dirX <= (boardSize - 1))) {
                    dirX++;
                    timerA = 4;
                }
            }
        } else if (cellY < dirX) {
            if ((dirX - cellY) > 1) {
                if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (horizontalWalls[boardX - 1][dirX - 3] != 1) && (dirX >= 2)) {
                    dirX--;
                    timerA = 3;
                    dirX--;
                    timerC = 3;
                } else if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                    dirX--;
                    timerA = 3;
                    if (cellX > boardX) {
                        // These wall reads use dirX after its decrement, so the boardX step is
                        // checked in the column just entered.
                        if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                            boardX++;
                            timerC = 2;
                        }
                    } else if (cellX < boardX) {
                        if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                            boardX--;
                            timerC = 1;
                        }
                    }
                } else if (cellX > boardX) {
                    if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                        boardX++;
                        timerA = 2;
                        if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                            dirX--;
                            timerC = 3;
                        }
                    }
                } else if (cellX < boardX) {
                    if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                        boardX--;
                        timerA = 1;
                        if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                            dirX--;
                            timerC = 3;
                        }
                    }
                }
            } else if ((dirX - cellY) == 1) {
                if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1)) {
                    dirX--;
                    timerA = 3;
                    if (cellX < boardX) {
                        if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                            boardX--;
                            timerC = 1;
                        }
                    } else if (cellX > boardX) {
                        if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                            boardX++;
                            timerC = 2;
                        }
                    }
                } else if (cellX < boardX) {
                    if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                        boardX--;
                        timerA = 1;
                        // When the dirX edge was walled, the dirX step after a boardX step is
                        // added only while moveDelay < 2. That means fewer than two finishMove or
                        // checkPrevPosition calls since the last plan.
                        if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1) && (moveDelay < 2)) {
                            dirX--;
                            timerC = 3;
                        }
                    }
                } else if (cellX > boardX) {
                    if ((verticalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                        boardX++;
                        timerA = 2;
                        if ((horizontalWalls[boardX - 1][dirX - 2] != 1) && (dirX >= 1) && (moveDelay < 2)) {
                            dirX--;
                            timerC = 3;
                        }
                    }
                }
            }
        } else if (cellY > dirX) {
            if ((cellY - dirX) > 1) {
                // Two dirX steps read horizontalWalls[boardX−1][dirX−1] and then [boardX−1][dirX],
                // the edges leaving dirX and dirX+1.
                if ((horizontalWalls[boardX - 1][dirX - 1] != 1) && (horizontalWalls[boardX - 1][dirX] != 1)) {
                    dirX++;
                    timerA = 4;
                    dirX++;
                    timerC = 4;
                } else if (horizontalWalls[boardX - 1][dirX - 1] != 1) {
                    dirX++;
                    timerA = 4;
                } else if (cellX > boardX) {
                    if (verticalWalls[boardX - 1][dirX - 1] != 1) {
                        boardX++;
                        timerA = 2;
                        if (horizontalWalls[boardX - 1][dirX - 1] != 1) {
                            dirX++;
                            timerC = 4;
                        }
                    }
                } else if (cellX < boardX) {
                    if ((verticalWalls[boardX - 2][dirX - 1] != 1) && (boardX >= 1)) {
                        boardX--;
                        timerA = 1;
                        if ((horizontalWalls[boardX - 1][dirX - 1] != 1) && (boardX <= (boardSize - 1))) {
                            dirX++;
                            timerC = 4;
                        }
                    }
                }
            } else if ((cellY - dirX) == 1) {
                if (horizontalWalls[boardX - 1][dirX - 1] != 1) {
                    dirX++;
                    timerA = 4;
                    if (cellX > boardX) {
                        if (verticalWalls[boardX - 1][dirX - 1] != 1) {
                            boardX++;
                            timerC = 2;
                        }
                    } else if (cellX < boardX) {
                        if (verticalWalls[boardX - 2][dirX - 1] != 1) {
                            boardX--;
                            timerC = 1;
                        }
                    }
                } else if (cellX < boardX) {
                    if (verticalWalls[boardX - 2][dirX - 1] != 1) {
                        boardX--;
                        timerA = 1;
                        // The follow-up dirX step needs moveDelay < 2 and dirX < 6. Its sibling
                        // branch below bounds dirX by boardSize instead.
                        if ((dirX < 6) && (moveDelay < 2) && (horizontalWalls[boardX - 1][dirX - 1] != 1) && (moveDelay < 2)) {
                            dirX++;
                            timerC = 4;
                        }
                    }
                } else if (cellX > boardX) {
                    if (verticalWalls[boardX - 1][dirX - 1] != 1) {
                        boardX++;
                        timerA = 2;
                        if ((moveDelay < 2) && (dirX < boardSize) && (horizontalWalls[boardX - 1][dirX - 1] != 1) && (moveDelay < 2)) {
                            dirX++;
                            timerC = 4;
                        }
                    }
                }
            }
        }
        // Both counters are reset only after the moveDelay tests above have read the old value.
        // finishMove and checkPrevPosition then count afresh for the next plan, and drawPlayer
        // restarts at frame 0.
        moveDelay = 0;
        moveTicks = 0;
    }
}
