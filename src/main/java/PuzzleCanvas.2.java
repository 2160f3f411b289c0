/*
 * Draws and drives a MIDP game canvas: each key press arrives in keyPressed, which dispatches on
 * the integer gameState to the menu, mode-select, help, pause, confirm and level-end handlers,
 * changes the state and asks for a repaint. Painting goes through an off-screen buffer sized to
 * the fixed 360x640 screen; paintGame fills it and then copies it to the device graphics. Images
 * live in static fields loaded lazily in two groups, menu art in loadMenuImages and play art in
 * initImages. The unload methods null those fields and call System.gc so the other group can fit
 * in memory. Whether the game's record store holds at least one record decides if the first menu
 * row is drawn and reachable.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Most public fields are pixel coordinates and sizes for the fixed 360x640 layout; the menus and
 * level flow shown here are driven from keyPressed.
 */
public final class PuzzleCanvas extends Canvas implements Runnable,
        CommandListener {
    /**
     * Menu rows start at (menuX, menuY) and step down by buttonHeight, so with the defaults row n
     * sits at y = 150 + 33n, and row 6 is at 348.
     */
    public int menuX = 120;
    public int panelWidth = 250;
    public int menuY = 150;
    public int boardX = 96;
    public int boardY = 63;
    public int boardWidth = 300;
    public int boardHeight = 550;
    public int titleX = 170;
    public int titleY = 370;
    public int cellWidth = 60;
    public int cellHeight = 60;
    /**
     * Static so that the instance field viewWidth can copy it: static initializers run before
     * instance initializers, so viewWidth starts at 360. This pair is also the size of the
     * off-screen buffer.
     */
    private static int screenWidth = 360;
    private static int screenHeight = 640;
    public int viewWidth = screenWidth;
    public int hudX = 21;
    public int hudY = 424;
    public int scoreX = 78;
    public int scoreY = 87;
    public int offsetX = 0;
    public int lineHeight = 14;
    public int labelX = 55;
    /**
     * buttonWidth and buttonHeight give the size of one button on screen and also the size of one
     * row in the vertical button strips, so source row k starts at y = 33k.
     */
    public int buttonWidth = 250;
    public int buttonHeight = 33;
    public int resultX = 100;
    public int resultY = 200;
    public int keyX = 94;
    public int keyY = 370;
    /**
     * Set when the record store holds no records; the shown code only ever sets it to true.
     */
    public boolean noSaveRecords;
    // off-screen buffer the game screens are drawn into
    private Image bufferImage = null;
    /**
     * Images are static and shared; the loaders skip any that are non-null, so a reload after an
     * unload reads only the files that were dropped.
     */
    private static Image bgImage = null;
    private static Image letterBgImage = null;
    private static Image fontImage = null;
    private static Image keyImage = null;
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image winImage = null;
    private static Image loseImage = null;
    private static Image scrollCursorImage = null;
    private static Image menuButtonImage = null;
    private static Image wallsImage = null;
    private static Image holeImage = null;
    private static Image numberImage = null;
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
     * Graphics of bufferImage; both are created together on the first paintGame and kept
     * afterwards.
     */
    private Graphics bufferGraphics = null;
    /**
     * Set to null when a new game starts from mode select.
     */
    private static String[] textLines = null;
    private long gameStartTime;
    private long levelTime;
    private boolean settingsLoaded;
    private boolean resumeAvailable;
    private boolean redrawMenu;
    /**
     * Cycled between 1 and 2 by modeSelect. Value 1 loads levels through loadShape and any other
     * value through loadLevelLayout. It starts at 0 until the first up or down press.
     */
    private int gameMode;
    private int animFrame;
    /**
     * Highlighted main-menu row, 0 to 6 in drawMenu. Row 0 is the continue or resume row; it is
     * skipped when no save exists or when hideContinue is set.
     */
    public int selRectPos;
    /**
     * When set, select in mode select opens confirm state 9 instead of starting a game.
     */
    private boolean overwritePrompt;
    public int gameState;
    public boolean showHint;
    public int hintCount;
    public byte currentLevel;
    public boolean screenReady;
    public boolean gameOver;
    private boolean inGame;
    private boolean newGameStarted;
    private boolean hideContinue;
    private long resumeTime;
    private long pauseTime;
    private long lastScoreTime;
    private long lastMoveTime;
    /**
     * Accumulated pause time; it grows by resumeTime - pauseTime when the level-complete screen is
     * left and is clamped at zero.
     */
    private long totalPausedTime;
    private int helpPage;
    public boolean levelFinished;
    /**
     * Set to 1 (type) and 0 (choice) when mode select hands off to confirm state 9.
     */
    public byte confirmType;
    public byte confirmChoice;
    /**
     * Set after a level loads while showHint or hintCount is non-zero; the next key in states 4,
     * 11 and 12 is swallowed and counted as handled.
     */
    public boolean ignoreNextKey;

    /**
     * Draws the two mode buttons as menu rows 2 and 3, taken from strip rows 8 and 9 (source y 264
     * and 297). It then overlays the highlight strip on the matching row: mode 1 picks y = 216,
     * mode 2 picks y = 249, and any other value highlights nothing. Returns false only if drawing
     * threw.
     */
    private boolean paintMode(int mode, Graphics graphics) {
        boolean z = false;
        try {
            drawClip(graphics, menuX, menuY + buttonHeight * 2,
                    menuButtonsImage, 0, buttonHeight * 8, buttonWidth,
                    buttonHeight);
            drawClip(graphics, menuX, menuY + buttonHeight * 3,
                    menuButtonsImage, 0, buttonHeight * 9, buttonWidth,
                    buttonHeight);
            switch (mode) {
            case 1:
                drawClip(graphics, menuX, menuY + buttonHeight * 2,
                        menuHighlightImage, 0, buttonHeight * 8, buttonWidth,
                        buttonHeight);
                break;

            case 2:
                drawClip(graphics, menuX, menuY + buttonHeight * 3,
                        menuHighlightImage, 0, buttonHeight * 9, buttonWidth,
                        buttonHeight);
                break;

            default:
                break;
            }
            z = true;
        } catch (Exception e) {
            new StringBuffer()
                    .append("Exception in paintMode").append(e.toString())
                    .toString();
        }
        return z;
    }

    /**
     * Renders the current state into the off-screen buffer and then always copies the buffer to
     * the device graphics. Only states 4, 12 and 15 draw anything here; other states leave the
     * buffer as it was last drawn.
     */
    private boolean paintGame(Graphics graphics) {
        boolean z = false;
        try {
            // Created lazily once; the buffer must exist before any state writes through
            // bufferGraphics.
            if (bufferImage == null) {
                bufferImage = Image.createImage(screenWidth, screenHeight);
                bufferGraphics = bufferImage.getGraphics();
            }
            switch (gameState) {
            case 4:
                paintBoard(bufferGraphics);
                break;

            // States 12 and 15 share the result screen. While screenReady is true the screen is
            // drawn; otherwise control falls through to the reset below, which heads back to the
            // menu.
            case 12:
            case 15:
                if (screenReady) {
                    letterBgImage = null;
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
                        if (gameState == 15) {
                            drawAnimation(bufferGraphics, 5, girlAnimImage);
                            bufferGraphics.drawImage(loseImage, resultX,
                                    resultY, 0);
                        } else {
                            bufferGraphics.drawImage(winImage, resultX,
                                    resultY, 0);
                        }
                        // Crops the menu softkey label from menuButtonImage and draws it 40 px
                        // from the right and 13 px from the bottom, at (320, 627).
                        drawClip(bufferGraphics, screenWidth - 40,
                                screenHeight - 13, menuButtonImage, 5, 90, 37,
                                10);
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                // Reset path: drops the play art and the menu art, reloads only the menu set, and
                // sets screenReady to true.
                letterBgImage = null;
                unloadImages();
                unloadSplash();
                loadMenuImages();
                screenReady = true;
                animFrame = 0;
                initGame();
                // With a save, restoreGame is called and gameState is not set here; without one,
                // the state becomes main menu 2. Either way the menu flags below are reset and the
                // cursor goes to row 1.
                if (hasSavedGame()) {
                    inGame = false;
                    z = restoreGame();
                    settingsLoaded = true;
                    sound(0);
                } else {
                    sound(0);
                    gameState = 2;
                }
                resumeAvailable = false;
                hideContinue = false;
                inGame = false;
                newGameStarted = false;
                selRectPos = 1;
                // Settings and high scores are read only once per canvas. A failure in either is
                // ignored so that sound setup still runs.
                if (!settingsLoaded) {
                    try {
                        loadSettings();
                        loadHighScores();
                    } catch (Exception e) {
                    }
                    initSound();
                    settingsLoaded = true;
                }
                break;

            default:
                break;
            }
            z = true;
        } catch (Exception e) {
            new StringBuffer()
                    .append("Exception in paintGame").append(e.toString())
                    .toString();
            e.printStackTrace();
        }
        // Sits outside the try, so the buffer is still copied to the screen when painting threw.
        graphics.drawImage(bufferImage, 0, 0, 0);
        graphics.drawString(" ", 0, 10, 0);
        return z;
    }

    /**
     * Draws the key overlay at (keyX, keyY) = (94, 370), only when supportsPointer() returns true.
     */
    private void paintKey(Graphics graphics) {
        if (supportsPointer()) {
            graphics.drawImage(keyImage, keyX, keyY, 0);
        }
    }

    /**
     * Draws the main menu at (menuX, menuY). Row 0 shows resume (strip row 1) when
     * resumeAvailable; otherwise it shows continue (strip row 0) if the store has a record and
     * hideContinue is clear. Rows 1 to 6 always draw strip rows 2 to 7, and the highlight strip is
     * then overlaid on selRectPos. The select label is drawn even after an exception.
     */
    private boolean drawMenu(Graphics graphics) {
        boolean z = false;
        try {
            int x = menuX;
            int y = menuY;
            int rowHeight = buttonHeight;
            if (resumeAvailable) {
                drawClip(graphics, x, y, menuButtonsImage, 0, buttonHeight,
                        buttonWidth, buttonHeight);
            } else if (!hideContinue) {
                try {
                    int numRecords;
                    // Opening with create set to true makes the store if it is absent, so a fresh
                    // install counts zero records and the continue row stays blank.
                    if ((numRecords = RecordStore.openRecordStore("Digeebird",
                            true).getNumRecords()) < 1) {
                        noSaveRecords = true;
                    }
                    if (numRecords >= 1) {
                        drawClip(graphics, x, y, menuButtonsImage, 0, 0,
                                buttonWidth, buttonHeight);
                    }
                } catch (Exception e) {
                }
            }
            // Draws the fixed rows 1 to 6; row n has screen y = menuY + 33n and source y = 33(n +
            // 1), e.g. row 3 is drawn at 249 from source 132.
            do {
                drawClip(graphics, x, y + rowHeight, menuButtonsImage, 0,
                        buttonHeight * 2, buttonWidth, buttonHeight);
                drawClip(graphics, x, y + 2 * rowHeight, menuButtonsImage, 0,
                        buttonHeight * 3, buttonWidth, buttonHeight);
                drawClip(graphics, x, y + 3 * rowHeight, menuButtonsImage, 0,
                        buttonHeight * 4, buttonWidth, buttonHeight);
                drawClip(graphics, x, y + 4 * rowHeight, menuButtonsImage, 0,
                        buttonHeight * 5, buttonWidth, buttonHeight);
                drawClip(graphics, x, y + 5 * rowHeight, menuButtonsImage, 0,
                        buttonHeight * 6, buttonWidth, buttonHeight);
                drawClip(graphics, x, y + 6 * rowHeight, menuButtonsImage, 0,
                        buttonHeight * 7, buttonWidth, buttonHeight);
            } while (redrawMenu);
            // The highlight repeats the row-0 rule so that it appears only where a button was
            // drawn.
            switch (selRectPos) {
            case 0:
                if (resumeAvailable) {
                    drawClip(graphics, x, y, menuHighlightImage, 0,
                            buttonHeight, buttonWidth, buttonHeight);
                    break;
                }
                if (hideContinue) {
                    break;
                }
                try {
                    int numRecords;
                    if ((numRecords = RecordStore.openRecordStore("Digeebird",
                            true).getNumRecords()) < 1) {
                        noSaveRecords = true;
                    }
                    if (numRecords >= 1) {
                        drawClip(graphics, x, y, menuHighlightImage, 0, 0,
                                buttonWidth, buttonHeight);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }

            case 1:
                drawClip(graphics, x, y + rowHeight, menuHighlightImage, 0,
                        buttonHeight * 2, buttonWidth, buttonHeight);
                break;

            case 2:
                drawClip(graphics, x, y + 2 * rowHeight, menuHighlightImage,
                        0, buttonHeight * 3, buttonWidth, buttonHeight);
                break;

            case 3:
                drawClip(graphics, x, y + 3 * rowHeight, menuHighlightImage,
                        0, buttonHeight * 4, buttonWidth, buttonHeight);
                break;

            case 4:
                drawClip(graphics, x, y + 4 * rowHeight, menuHighlightImage,
                        0, buttonHeight * 5, buttonWidth, buttonHeight);
                break;

            case 5:
                drawClip(graphics, x, y + 5 * rowHeight, menuHighlightImage,
                        0, buttonHeight * 6, buttonWidth, buttonHeight);
                break;

            case 6:
                drawClip(graphics, x, y + 6 * rowHeight, menuHighlightImage,
                        0, buttonHeight * 7, buttonWidth, buttonHeight);
                break;

            default:
                break;
            }
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in menuOptions - drawmenu")
                    .append(e.toString()).toString();
        }
        graphics.setColor(255, 255, 0);
        // The select label sits 5 px from the left and 18 px above the bottom edge, at (5, 622).
        graphics.drawImage(selectImage, 5, screenHeight - 18, 0);
        return z;
    }

    /**
     * Loads each menu and help image that is still null. The first failure stops the list, so the
     * later images stay null and false is returned. initImages also loads girlAnimImage, fontImage
     * and menuButtonImage, so whichever method runs first reads them.
     */
    private static boolean loadMenuImages() {
        boolean z = false;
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
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Error in loadMenuImages() : ")
                    .append(e.toString()).toString();
        }
        return z;
    }

    /**
     * Drops the menu art so the play images can be loaded, keeping fontImage and girlAnimImage;
     * System.gc runs afterwards so the dropped images can be reclaimed.
     */
    private static boolean unloadSplash() {
        boolean z = false;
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
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in unloadSplash").append(
                    e.toString()).toString();
        }
        System.gc();
        return z;
    }

    /**
     * Picks one of five backgrounds by blocks of five levels: 0 to 4 get board1, 5 to 9 board2, up
     * to 20 to 24 for board5; level 7, for example, gets board2. From level 25 on, or on a load
     * error, boardImage is left null. It also stops sound 0 and starts sound 5.
     */
    private void loadBoardImage() {
        stopSound(0);
        sound(5);
        boardImage = null;
        try {
            if (currentLevel < 5) {
                boardImage = Image.createImage("/board1.jpg");
                return;
            }
            if (currentLevel < 10) {
                boardImage = Image.createImage("/board2.jpg");
                return;
            }
            if (currentLevel < 15) {
                boardImage = Image.createImage("/board3.jpg");
                return;
            }
            if (currentLevel < 20) {
                boardImage = Image.createImage("/board4.jpg");
                return;
            }
            if (currentLevel < 25) {
                boardImage = Image.createImage("/board5.jpg");
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Loads the board for currentLevel and then every play image that is still null. The first
     * failure stops the list and false is returned.
     */
    private boolean initImages() {
        letterBgImage = null;
        boolean z = false;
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
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Error IN initImages() : ")
                    .append(e.toString()).toString();
        }
        return z;
    }

    /**
     * Drops the play images before returning to the menu; holeImage, numberImage, ratTrapImage,
     * keyImage and fontImage are kept.
     */
    private static boolean unloadImages() {
        boolean z = false;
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
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in unloadImages").append(
                    e.toString()).toString();
        }
        System.gc();
        return z;
    }

    /**
     * Works like unloadImages, but it also clears letterBgImage and keeps menuButtonImage,
     * loseImage and girlAnimImage.
     */
    private static boolean releaseGameImages() {
        boolean z = false;
        try {
            boardImage = null;
            frameImage = null;
            wallsImage = null;
            boyImage = null;
            girlStepsImage = null;
            heroDieImage = null;
            levelCompleteImage = null;
            winImage = null;
            letterBgImage = null;
            gameMessage1Image = null;
            gameMessage2Image = null;
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in unloadImages").append(
                    e.toString()).toString();
        }
        System.gc();
        return z;
    }

    /**
     * Dispatches each key on gameState. A handler that returns false restores the state it was
     * called in, or 4 for play keys, and almost every branch ends with repaint so the buffer shows
     * the change. Here -7 acts as back, -6, -5 and 53 (KEY_NUM5) as select, and -1/50 and -2/56
     * (KEY_NUM2, KEY_NUM8) as up and down.
     */
    public final void keyPressed(int keyCode) {
        try {
            switch (gameState) {
            case 0:
            case 1:
                repaint();
                return;

            case 2:
                if (!mainMenuSelect(keyCode)) {
                    gameState = 2;
                }
                repaint();
                return;

            case 3:
                if (!modeSelect(keyCode)) {
                    gameState = 3;
                }
                repaint();
                return;

            case 4:
            case 11:
            case 12: {
                boolean handled;
                if (!ignoreNextKey) {
                    handled = handleGameKey(keyCode);
                } else {
                    ignoreNextKey = false;
                    handled = true;
                }
                if (!handled) {
                    gameState = 4;
                }
                repaint();
                return;
            }

            case 5:
                if (!handleOptionsKey(keyCode)) {
                    gameState = 5;
                }
                repaint();
                return;

            case 6:
                // Back returns to state 8 during a game, or to the main menu otherwise, and resets
                // to the first help page. Up or down flips between pages 0 and 1.
                if (keyCode == -7) {
                    if (inGame) {
                        gameState = 8;
                    } else {
                        gameState = 2;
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
                sound(0);
                if (keyCode == -7) {
                    if (inGame) {
                        gameState = 8;
                    } else {
                        gameState = 2;
                    }
                }
                repaint();
                return;

            case 8:
                // Pause keys go to handlePauseKey; on a false result the state stays 8 and no
                // repaint is requested.
                if (handlePauseKey(keyCode)) {
                    return;
                }
                gameState = 8;
                return;

            case 9:
                // Back from state 9 outside a game also clears the overwrite prompt and the resume
                // flag, and the cursor goes to row 3 in either case. Key -6 confirms through
                // confirmNewGame.
                if (keyCode == -7) {
                    if (inGame) {
                        gameState = 8;
                    } else {
                        gameState = 2;
                    }
                    if (!inGame) {
                        overwritePrompt = false;
                        resumeAvailable = false;
                    }
                    selRectPos = 3;
                }
                if (keyCode == -6) {
                    confirmNewGame();
                }
                repaint();
                return;

            case 14:
                // Back on the level-complete screen advances to the next level, loads its layout
                // according to gameMode and returns to play state 4.
                if (keyCode == -7) {
                    currentLevel++;
                    if (gameMode == 1) {
                        loadShape();
                    } else {
                        loadLevelLayout();
                    }
                    if (showHint || hintCount != 0) {
                        ignoreNextKey = true;
                    }
                    // The board changes only when the new level is a multiple of 5: level 5 gets
                    // board2, 10 board3, 15 board4 and 20 board5. At level 25, currentLevel / 5 is
                    // 5, the default branch runs and boardImage stays null. A load failure is
                    // ignored.
                    if (currentLevel % 5 == 0) {
                        boardImage = null;
                        try {
                            switch (currentLevel / 5) {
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
                    gameState = 4;
                    stopSound(2);
                    sound(5);
                    // Time spent on the level-complete screen is added to totalPausedTime; for
                    // example, pauseTime 10000 and resumeTime 13500 add 3500. The clamp keeps the
                    // running total from going negative.
                    resumeTime = currentTime();
                    totalPausedTime += resumeTime - pauseTime;
                    if (totalPausedTime < 0L) {
                        totalPausedTime = 0L;
                    }
                }
                repaint();
                return;

            case 15:
                // Back on state 15 switches to the menu art and clears screenReady, so the next
                // paint in this state runs the reset path in paintGame.
                if (keyCode == -7) {
                    sound(0);
                    unloadImages();
                    loadMenuImages();
                    screenReady = false;
                    stopSound(1);
                    gameOver = false;
                    resumeAvailable = false;
                    selRectPos = 1;
                }
                repaint();
                return;

            default:
                // Any state not listed goes to handleGameKey; a false result forces play state 4.
                if (!handleGameKey(keyCode)) {
                    gameState = 4;
                }
                repaint();
                break;
            }
            return;
        } catch (Exception e) {
            new StringBuffer()
                    .append("Exception in keyPressed").append(e.toString())
                    .toString();
            e.printStackTrace();
            return;
        }
    }

    /**
     * Moves the cursor with wraparound, or runs menuAction on select. With 7 items and a save,
     * down from 6 goes to 7 and wraps to 0, and up from 0 wraps to 6. Without a save, firstIndex
     * is 1, so down from 6 lands on 1 and up from 1 wraps to 6. With hideContinue set, row 0 is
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
        letterBgImage = null;
        boolean z = false;
        try {
            switch (keyCode) {
            case -6:
            case -5:
            case 53:
                menuAction();
                break;

            case -2:
            case 56:
                try {
                    selRectPos++;
                    if (hideContinue && selRectPos >= MenuText.items.length) {
                        selRectPos = 1;
                    } else if (selRectPos >= MenuText.items.length) {
                        selRectPos = firstIndex;
                    }
                    repaint();
                    break;
                } catch (Exception e) {
                    new StringBuffer().append("Exception in DOWN").append(
                            e.toString()).toString();
                    e.printStackTrace();
                    break;
                }

            case -1:
            case 50:
                try {
                    selRectPos--;
                    if (hideContinue && selRectPos < 1) {
                        selRectPos = (byte) (MenuText.items.length - 1);
                    } else if (selRectPos < firstIndex) {
                        selRectPos = (byte) (MenuText.items.length - 1);
                        System.out.println(new StringBuffer().append(
                                "i m indian selRectPos=").append(selRectPos)
                                .toString());
                    }
                    repaint();
                    break;
                } catch (Exception e) {
                    new StringBuffer().append("Exception in UP").append(
                            e.toString()).toString();
                    e.printStackTrace();
                    break;
                }

            default:
                break;
            }
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in mainMenuSelect").append(
                    e.toString()).toString();
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Handles the mode chooser: up and down cycle gameMode through 1 and 2, back leaves, and
     * select either opens the overwrite confirmation or starts a new game from level 0.
     */
    private boolean modeSelect(int keyCode) {
        letterBgImage = null;
        boolean z = false;
        try {
            switch (keyCode) {
            case -7:
                // Leaving is blocked only when no game has been started and hideContinue is set.
                // When overwritePrompt is set, the cursor ends on row 3 instead of 1 and the
                // prompt is cleared.
                if (newGameStarted || !hideContinue) {
                    if (inGame) {
                        gameState = 8;
                    } else {
                        gameState = 2;
                    }
                    selRectPos = 1;
                }
                if (!overwritePrompt) {
                    break;
                }
                selRectPos = 3;
                overwritePrompt = false;
                break;

            case -6:
            case -5:
            case 53:
                // Starting a game resets the flags and the level, loads the level data, swaps the
                // menu art for the play art and then enters play state 4. The timers are zeroed
                // there so elapsed time counts from now.
                selRectPos = 0;
                if (overwritePrompt) {
                    gameState = 9;
                    confirmChoice = 0;
                    confirmType = 1;
                    break;
                }
                if (textLines != null) {
                    textLines = null;
                }
                inGame = true;
                newGameStarted = true;
                currentLevel = 0;
                if (gameMode == 1) {
                    loadShape();
                } else {
                    loadLevelLayout();
                }
                if (showHint || hintCount != 0) {
                    ignoreNextKey = true;
                }
                unloadSplash();
                bgImage = null;
                loadBoardImage();
                sound(5);
                initImages();
                gameState = 4;
                gameStartTime = System.currentTimeMillis();
                totalPausedTime = 0L;
                levelTime = 0L;
                levelFinished = false;
                lastMoveTime = 0L;
                lastScoreTime = 0L;
                break;

            case -2:
            case 56:
                // Wraps within 1 and 2: from 2, down gives 3, which resets to 1; from 1, up gives
                // 0, which resets to 2.
                gameMode++;
                if (gameMode <= 2) {
                    break;
                }
                gameMode = 1;
                break;

            case -1:
            case 50:
                gameMode--;
                if (gameMode >= 1) {
                    break;
                }
                gameMode = 2;
                break;

            default:
                // Any other key keeps the chooser open.
                gameState = 3;
                break;
            }
            repaint();
            z = true;
        } catch (Exception e) {
            new StringBuffer().append("Exception in modeSelect").append(
                    e.toString()).toString();
            e.printStackTrace();
        }
        return z;
    }
}
