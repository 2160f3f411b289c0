/*
 * Draws the screens of a MIDP canvas game and collects a high-score name. drawBasket builds one
 * play frame in fixed layers, each later layer painting over earlier ones, and picks the optional
 * layers from byte and boolean flags held in fields. drawBabies reads score records from the
 * RecordStore and lays them out as a table of name, level and hh:mm:ss time. Text goes through
 * drawChars, which cuts 8x8 glyphs out of fontImage, and sprites go through drawClippedImage,
 * which shows one cell of a sheet by clipping; both restore the clip to the full screenWidth by
 * screenHeight so later drawing is not cut off. The static images must be loaded before any draw
 * call. showNameEntry swaps the display to a Form, and commandAction swaps back to this canvas
 * with screenState 2 once loadSound accepts the typed name.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public final class AppScreen extends Canvas implements Runnable, CommandListener {

    public int panelX = 120;
    public int areaHeight = 250;
    public int catcherX = 480 / 5;          // 96
    public int backButtonWidth = 63;
    public int boardRightX = 520 + 30;       // 550
    public int bannerY = 200 - 30;
    public int boardBottomY = 370 - 180;  // 190
    public int optionsLeft = 90;

    public int bottomLimit = 424;

    public int boxWidth = 156;
    public int bannerX2 = 320 + 50;
    public int boxHeight = 60;
    public int iconGap = 60;
    public int bottomRowBottom = 270 + 280;  // 550
    public int bannerScrollY = -40;

    /**
     * Static screen size, 360 by 640, used by every clip reset and by the right- and
     * bottom-aligned positions.
     */
    private static int screenWidth = 360;
    private static int screenHeight = 640;
    /**
     * Current x of the sliding sprite in animateBabe; it starts at the right edge and wraps to
     * screenWidth + 20 after passing -20.
     */
    public int screenWidth2 = screenWidth;

    public int fontHeight = 17 + 2 * 2;
    public int buttonY = 18 * 4 + 6;

    public int babeSpeed = 2;
    /**
     * Integer division makes 480 / 480 equal 1, so this is 25; drawBasket uses it with
     * hudLineHeight (26) as the background image offset.
     */
    public int hudMargin = 480 / 480 * 25;
    public int hudLineHeight = 12 + 14;

    public int accentAlpha = 55;
    public int bannerX = 80;
    public int bannerOffsetY = -15;
    public int gridStartX = 37;
    public int gridBaseY = 450;
    public int iconWidth = 14 + 4;
    public int iconHeight = 26;
    public int columnSpacing = 67;
    public int labelHeight = 88;
    public int labelGap = 35;
    public int screenHeightConst = 360;
    public int screenWidthMax = 640;
    public int smallGap = 14;
    public int columnUnit = 300 / 10;
    public int halfSize = 50;
    public int fontSize = 38 + 2 * 1; // 40
    public int spriteHeight = 57 + 2; // 59
    /**
     * Pixels animateBabe moves the sprite left on each frame step.
     */
    public int slideStep = 30;

    private CatchTheBabes game = null;
    private static Image fontImage = null;
    private static Image backgroundImage2 = null;
    private static Image frameImage = null;
    private static Image buttonImage2 = null;
    private static Image iconImage = null;
    private static Image levelCompleteImage = null;
    private static Image bannerOnImage = null;
    private static Image bannerOffImage = null;
    private static String playerName;
    private static String lastError;
    /**
     * MIDP Font.getFont(face, style, size): 32 is the proportional face; this one is plain and
     * small, the next is bold and medium. wrapText measures with both.
     */
    private static final Font smallFont = Font.getFont(32, 0, 8);
    private static final Font boldFont = Font.getFont(32, 1, 0);
    /**
     * The elapsedSeconds value at which elapsedBase was last bumped, so one minute mark seen over
     * several frames counts only once.
     */
    private long lastElapsed;
    /**
     * Frames counted while flashing; drawButtons ends the flash once this passes 10.
     */
    private int flashTicks;

    public int screenState;

    private Command menuCommand;
    /**
     * Record id range walked by drawBabies after setRecordRange reports that records exist.
     */
    private int firstRecordId;
    private int lastRecordId;
    private RecordStore recordStore;

    public boolean bonusActive;
    public int bonusLevel;
    public byte pendingBabe;
    public boolean boxDone;
    public byte leftBabeState;
    public byte boxDirX;
    public byte leftBabeTimer;
    public byte boxExtraDir;
    public boolean bonusActive2;
    private boolean pauseFlag;
    private boolean flashing;

    /**
     * Seconds shown by drawTime, refreshed each frame in drawBasket and clamped at zero;
     * elapsedBase counts the whole minutes of it.
     */
    private long elapsedSeconds;
    private long elapsedBase;

    public Form highScoreForm;
    private TextField nameField;

    /**
     * Current sprite cell chosen in animateBabe's switch, and the counter that paces how often it
     * advances.
     */
    public byte babeFrame;
    public byte frameCounter;
    public boolean musicOn;
    public boolean hidden;
    public boolean animating;
    public boolean restoreFlag;
    private int mode;
    private boolean bannerOn;

    // ---- drawing ----

    private boolean drawBasket(Graphics graphics) {
        // The whole frame runs in one try, so an exception in any layer prints its trace and
        // leaves the remaining layers undrawn for this frame; the method still returns true.
        try {
            int counter = 0;
            graphics.drawImage(backgroundImage2, hudMargin, hudLineHeight, 0);
            graphics.drawImage(frameImage, 0, 0, 0);
            drawHud(graphics);

            // Negative values are clamped so drawTime never gets a negative time.
            elapsedSeconds = getElapsedSeconds();
            if (elapsedSeconds < 0L) {
                elapsedSeconds = 0L;
            }

            drawBoard(graphics);
            // The game-over overlay replaces the level-select layer only while both pauseFlag and
            // animating are set.
            if (pauseFlag && animating) {
                drawGameOver(graphics);
            } else {
                drawLevelSelect(graphics);
            }

            drawPlayer(graphics);

            // A non-zero leftBabeState is drawn in style 1; otherwise both remaining branches draw
            // leftBabeTimer in style 2, including when it is zero.
            if (leftBabeState != 0) {
                drawLeftBabe(graphics, leftBabeState, 1);
            } else if (leftBabeTimer != 0 && leftBabeState == 0) {
                drawLeftBabe(graphics, leftBabeTimer, 2);
            } else if (leftBabeState == 0 && leftBabeTimer == 0) {
                drawLeftBabe(graphics, leftBabeTimer, 2);
            }

            // The box follows the same pattern as the left babe, but only while bonusActive:
            // boxDirX in style 1, else boxExtraDir in style 2.
            if (boxDirX != 0 && bonusActive) {
                drawBox(graphics, boxDirX, 1);
            } else if (boxExtraDir != 0 && boxDirX == 0 && bonusActive) {
                drawBox(graphics, boxExtraDir, 2);
            } else if (boxDirX == 0 && boxExtraDir == 0 && bonusActive) {
                drawBox(graphics, boxExtraDir, 2);
            }

            // The fade takes precedence; outro or credits appear only when bonusActive2 is set and
            // pendingBabe, leftBabeTimer and leftBabeState are all zero. Modes other than 0 and 1
            // draw neither.
            if (boxDone) {
                drawFade(graphics);
            } else if (bonusActive2 && pendingBabe == 0 && leftBabeTimer == 0 && leftBabeState == 0) {
                if (mode == 1) {
                    drawOutro(graphics);
                } else if (mode == 0) {
                    drawCredits(graphics);
                }
            }

            // Banner state 2 is used while a bonus is active, and state 1 when only bonusLevel is
            // non-zero; hidden suppresses both.
            if (bonusActive && !hidden) {
                drawBanner(graphics, 2);
            } else if (bonusLevel != 0 && !hidden) {
                drawBanner(graphics, 1);
            }

            drawButtons(graphics);
            // updateElapsed runs before drawTime, so a minute boundary reached in this frame is
            // counted in the same frame.
            updateElapsed();
            drawTime(graphics, elapsedSeconds);
        } catch (Exception ex) {
            Exception error = ex;
            ex.printStackTrace();
        }

        return true;
    }

    private void drawBabies(Graphics graphics) {
        // With screenHeightConst 360 and screenWidthMax 640, top is 40, rowY is 71 and nameX is
        // 54, so the headers sit at y 152 and at x 49, 162 and 273.
        int top = screenHeightConst / 9;
        int rowY = screenWidthMax / 9;
        int nameX = top + smallGap;
        int unit = columnUnit;

        drawChars(graphics, "Name".toCharArray(), nameX - 5, rowY + screenWidthMax / 8 + 1);
        drawChars(graphics, "Level".toCharArray(), nameX * 9 / 3, rowY + screenWidthMax / 8 + 1);
        drawChars(graphics, "Time".toCharArray(), nameX * 9 / 2 + 30, rowY + screenWidthMax / 8 + 1);

        int counter = 0;
        Object unused0 = null;
        Object unused1 = null;
        Object unused2 = null;
        Object unused3 = null;
        Object unused4 = null;
        Object unused5 = null;
        Object unused6 = null;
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
                    // Fields are split at the first '*' and the first ':'. A record lacking either
                    // makes substring or parseInt throw; that is caught below and ends drawing at
                    // that row without reaching closeRecordStore.
                    int sepStar = line.indexOf('*');
                    int sepColon = line.indexOf(':');
                    String name = line.substring(0, sepStar);
                    playerName = line.substring(sepStar + 1, sepColon);
                    lastError = line.substring(sepColon + 1);
                    int totalSeconds = Integer.parseInt(lastError);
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
                    drawChars(graphics, (new StringBuffer()).append("").append(name).
                            toString().toCharArray(), halfSize, rowY + screenWidthMax / 4 + 6);
                    drawChars(graphics, (new StringBuffer()).append("").append(playerName).
                            toString().toCharArray(), 70 + unit * 3, rowY + screenWidthMax / 4 + 6);
                    // Each field's two digits sit 8 pixels apart, matching the glyph width: hours
                    // at x 244 and 252, minutes at 272 and 280, seconds at 300 and 307. The colons
                    // at 264 and 292 are raised 2 pixels.
                    if (hours > 9) {
                        drawChars(graphics, (new StringBuffer()).append("").append(hourText).
                                toString().toCharArray(), 94 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    } else {
                        drawChars(graphics, (new StringBuffer()).append("").append(hourPad).
                                toString().toCharArray(), 94 + unit * 5, rowY + screenWidthMax / 4 + 6);
                        drawChars(graphics, (new StringBuffer()).append("").append(hourText).
                                toString().toCharArray(), 102 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    }

                    drawChars(graphics, ":".toCharArray(), 114 + unit * 5, rowY + screenWidthMax / 4 + 4);
                    if (minutes > 9) {
                        drawChars(graphics, (new StringBuffer()).append("").append(minText).
                                toString().toCharArray(), 122 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    } else {
                        drawChars(graphics, (new StringBuffer()).append("").append(minPad).
                                toString().toCharArray(), 122 + unit * 5, rowY + screenWidthMax / 4 + 6);
                        drawChars(graphics, (new StringBuffer()).append("").append(minText).
                                toString().toCharArray(), 130 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    }

                    drawChars(graphics, ":".toCharArray(), 142 + unit * 5, rowY + screenWidthMax / 4 + 4);
                    if (seconds > 9) {
                        drawChars(graphics, (new StringBuffer()).append("").append(secText).
                                toString().toCharArray(), 150 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    } else {
                        drawChars(graphics, (new StringBuffer()).append("").append(secPad).
                                toString().toCharArray(), 150 + unit * 5, rowY + screenWidthMax / 4 + 6);
                        drawChars(graphics, (new StringBuffer()).append("").append(secText).
                                toString().toCharArray(), 157 + unit * 5, rowY + screenWidthMax / 4 + 6);
                    }

                    // One eighth of 640, so each record row is 80 pixels below the previous one.
                    rowY += screenWidthMax / 8;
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
            // Command type 4 is Command.OK, with priority 1; commandAction matches this command by
            // identity.
            menuCommand = new Command("Menu", 4, 1);
            highScoreForm = new Form("High Score");
            // The text field holds at most 6 characters, and constraint 0 allows any text.
            nameField = new TextField(Texts.nameLabel, Texts.defaultName, 6, 0);
            highScoreForm.append(nameField);
            highScoreForm.addCommand(menuCommand);
            highScoreForm.setCommandListener(this);
            // Showing the form hides this canvas until commandAction makes it current again.
            game.display.setCurrent(highScoreForm);
            ok = true;
        } catch (Exception ex) {
            (new StringBuffer()).append("Exception   AppScreen.getPlayerName()").
                    append(ex.toString()).toString();
        }

        // True only if every step above completed without an exception.
        return ok;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // loadSound is evaluated only for this form's Menu command; if it returns false, the form
        // stays on screen and nothing changes.
        if (command == menuCommand && displayable == highScoreForm && loadSound(nameField.getString())) {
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
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception ex) {
            ok = false;
            (new StringBuffer()).append("133 in clip Image ").append(ex.toString()).
                    toString();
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
                    // Anchor 20 is TOP | LEFT.
                    graphics.drawImage(fontImage, x - col, y - row, 20);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    ok = true;
                } catch (Exception ex) {
                    (new StringBuffer()).append("Exception in drawChars").append(ex).
                            toString();
                }
                // Advances 8 pixels per character whether or not its glyph drew.
                x += 8;
            }
            // Returns true after the loop, even when single glyphs failed and for an empty array.
            ok = true;
        } catch (Exception ex) {
            (new StringBuffer()).append("Exception in drawChars").append(ex).toString();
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
        String[] lines = new String[boldFont.stringWidth(s) / screenWidth + 4];

        for (int k = from; k < s.length(); k++) {
            // The '*' itself is never copied into a line.
            if (s.charAt(k) != '*') {
                buffer.append((new StringBuffer()).append("").append(s.charAt(k)).toString());
            }

            // A word is committed only at a space or a '*'; characters after the last one stay in
            // the buffer and are not returned.
            if (s.charAt(k) == ' ' || s.charAt(k) == '*') {
                // A word that still fits is appended to the current line, and posX moves past it.
                if (posX + smallFont.stringWidth(buffer.toString()) < screenWidth && s.charAt(k) != '*') {
                    posX += smallFont.stringWidth(buffer.toString());
                    if (lines[lineIndex] != null) {
                        lines[lineIndex] = (new StringBuffer()).append(lines[lineIndex]).append((Object) buffer).toString();
                    } else {
                        lines[lineIndex] = buffer.toString();
                    }
                } else {
                    // On overflow or a '*', lineIndex advances first and the word opens the new
                    // line, with posX restarted at that word's width.
                    posX = smallFont.stringWidth(buffer.toString());
                    lineIndex += 1;
                    if (lines[lineIndex] != null) {
                        lines[lineIndex] = (new StringBuffer()).append(lines[lineIndex]).append(buffer.toString()).toString();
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

    private void drawButtons(Graphics graphics) {
        if (flashing) {
            flashTicks++;
            // The flash cell (source y 69) appears only while no babe is pending or leaving, so it
            // can stay hidden for the whole flash.
            if (pendingBabe == 0 && leftBabeState == 0 && leftBabeTimer == 0) {
                drawClippedImage(graphics, 4, screenHeight - 10, buttonImage2, 0, 69, 51, 23);
            }

            if (flashTicks > 10) {
                flashing = false;
            }
        } else {
            // Without a flash, the cell at source y 46 is drawn 4 pixels left of the edge instead.
            drawClippedImage(graphics, -4, screenHeight - 10, buttonImage2, 0, 46, 51, 23);
        }

        // The right-hand button, source y 0, is drawn on every call at x 315.
        drawClippedImage(graphics, screenWidth - 45, screenHeight - 12, buttonImage2, 0, 0, 51, 23);
    }

    private boolean animateBabe(Graphics graphics, int interval, Image image) {
        try {
            // Cells are fontSize (40) wide and spriteHeight (59) tall. Frames 1 to 4 step through
            // source x 120, 80, 40 and 0, and frames 5 to 8 repeat that order.
            switch (babeFrame) {
                case 1:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize * 3, 0, fontSize, spriteHeight);
                    break;

                case 2:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize * 2, 0, fontSize, spriteHeight);
                    break;

                case 3:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize, 0, fontSize, spriteHeight);
                    break;

                case 4:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, 0, 0, fontSize, spriteHeight);
                    break;

                case 5:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize * 3, 0, fontSize, spriteHeight);
                    break;

                case 6:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize * 2, 0, fontSize, spriteHeight);
                    break;

                case 7:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize, 0, fontSize, spriteHeight);
                    break;

                case 8:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, 0, 0, fontSize, spriteHeight);
                    break;

                case 9:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize, 0, fontSize, spriteHeight);
                    break;

                case 10:
                    drawClipped(graphics, screenWidth2, bottomRowBottom, image, fontSize * 4, 0, fontSize, spriteHeight);
                    break;
            }
        } catch (Exception ex) {
            Exception error = ex;
            ex.printStackTrace();
        }

        // The frame and position advance once every interval calls. With interval 3, frameCounter
        // reads 0, 1, 2 and 3, and the fourth call resets it and steps.
        if (frameCounter == interval) {
            frameCounter = 0;
            babeFrame += 1;
            // The sprite moves left by slideStep. Starting at 360, it passes 0 to reach -30, and
            // the next step jumps it to screenWidth + 20, which is 380, off the right edge.
            if (screenWidth2 > -20) {
                screenWidth2 -= slideStep;
            } else {
                screenWidth2 = screenWidth + 20;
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
        // Bumps elapsedBase once per whole minute. Seconds read across frames as 59, 60, 60, 61
        // give one bump at 60, and 0 never counts.
        if (lastElapsed != elapsedSeconds && elapsedSeconds % 60L == 0L && elapsedSeconds != 0L) {
            elapsedBase += 1L;
            lastElapsed = elapsedSeconds;
        }
    }

    private void drawIntro(Graphics graphics) {
        // The full-screen image is drawn first, then the stack layer, then a 37 by 10 button cell
        // near the bottom right at (320, 629).
        graphics.drawImage(levelCompleteImage, 0, 0, 0);
        drawStack(graphics);
        drawClippedImage(graphics, screenWidth - 40, screenHeight - 11, buttonImage2, 5, 90, 37, 10);
    }

    private void drawBanner(Graphics graphics, int state) {
        if (state == 1) {
            bannerOn = true;
            // Drawn at y = bannerOffsetY - bannerScrollY, so a growing scroll value moves the
            // banner up; the start value -40 puts it at y 25.
            graphics.drawImage(bannerOnImage, bannerX, -bannerScrollY + bannerOffsetY, 0);
        } else {
            graphics.drawImage(bannerOffImage, bannerX, -bannerScrollY + bannerOffsetY, 0);
        }

        // With music off, it rises 5 pixels per call until the value reaches 85, then alternates
        // between 80 and 85. With music on, the value drops by 5 per call until it goes below 0.
        if (!musicOn && bannerScrollY < 81) {
            bannerScrollY += 5;
        } else if (bannerScrollY >= 0) {
            bannerScrollY -= 5;
        }
    }

    private void drawGrid(Graphics graphics, int count) {
        // Icon cells are iconWidth (18) wide and iconHeight (26) tall, and cell n sits at source x
        // n * 18. Rows stack upward from gridBaseY 450 in steps of labelHeight 88, with columns 67
        // apart.
        if (count > 9) {
            int startX = gridStartX;
            int n = 1;
            int k;
            // The first five counts fill the bottom row with cells 1 to 5 at x 37, 104, 171, 238
            // and 305.
            for (k = 0; k < 5 && k < count; ++k) {
                drawClippedImage(graphics, startX, gridBaseY, iconImage, n * iconWidth, 0, iconWidth, iconHeight);
                startX += columnSpacing;
                ++n;
            }

            int startX2 = gridStartX;
            int icon = 6;
            int m;
            // Counts 6 to 9 put cells 6 to 9 on the second row, at y 362.
            for (m = 5; m < 9 && m < count; ++m) {
                drawClippedImage(graphics, startX2, gridBaseY - labelHeight, iconImage, icon * iconWidth, 0, iconWidth, iconHeight);
                startX2 += columnSpacing;
                ++icon;
            }

            int labelX = labelGap;
            int labelX2 = labelGap + iconWidth;
            // Above 9, the second row also always gets the pair of cells 1 and 0 at its fifth
            // position, x 303 and 321.
            drawClippedImage(graphics, labelX + 4 * columnSpacing, gridBaseY - labelHeight, iconImage, iconWidth, 0, iconWidth, iconHeight);
            drawClippedImage(graphics, labelX2 + 4 * columnSpacing, gridBaseY - labelHeight, iconImage, 0, 0, iconWidth, iconHeight);
            int j = 1;
            int q;
            // Counts 10 to 14 fill the third row (y 274) with pairs: cell 1 on the left and cells
            // 1 to 5 on the right.
            for (q = 10; q < 15 && q < count; ++q) {
                drawClippedImage(graphics, labelX, gridBaseY - 2 * labelHeight, iconImage, iconWidth, 0, iconWidth, iconHeight);
                drawClippedImage(graphics, labelX2, gridBaseY - 2 * labelHeight, iconImage, j * iconWidth, 0, iconWidth, iconHeight);
                labelX += columnSpacing;
                labelX2 += columnSpacing;
                ++j;
            }

            int labelX3 = labelGap;
            int labelX4 = labelGap + iconWidth;
            int col = 6;
            int s;
            // Counts 15 to 19 fill the fourth row (y 186), pairing cell 1 with cells 6 to 10.
            for (s = 15; s < 20 && s < count; ++s) {
                drawClippedImage(graphics, labelX3, gridBaseY - 3 * labelHeight, iconImage, iconWidth, 0, iconWidth, iconHeight);
                drawClippedImage(graphics, labelX4, gridBaseY - 3 * labelHeight, iconImage, iconWidth * col, 0, iconWidth, iconHeight);
                labelX3 += columnSpacing;
                labelX4 += columnSpacing;
                ++col;
            }

            int labelX5 = labelGap;
            int labelX6 = labelGap + iconWidth;
            // From 20 on, the pair of cells 2 and 0 is drawn at the fourth row's fifth position.
            if (count > 19) {
                drawClippedImage(graphics, labelX5 + 4 * columnSpacing, gridBaseY - 3 * labelHeight, iconImage, iconWidth * 2, 0, iconWidth, iconHeight);
                drawClippedImage(graphics, labelX6 + 4 * columnSpacing, gridBaseY - 3 * labelHeight, iconImage, 0, 0, iconWidth, iconHeight);
            }

            int labelX7 = labelGap;
            int labelX8 = labelGap + iconWidth;
            int step = 1;
            // Counts 20 to 25 fill the fifth row (y 98), pairing cell 2 with cells 1 to 6.
            for (int t = 20; t < 26 && t < count; ++t) {
                drawClippedImage(graphics, labelX7, gridBaseY - 4 * labelHeight, iconImage, iconWidth * 2, 0, iconWidth, iconHeight);
                drawClippedImage(graphics, labelX8, gridBaseY - 4 * labelHeight, iconImage, step * iconWidth, 0, iconWidth, iconHeight);
                labelX7 += columnSpacing;
                labelX8 += columnSpacing;
                ++step;
            }
        } else if (count <= 9) {
            int labelX = gridStartX;
            int col = 1;

            int j;
            for (j = 0; j < 5 && j < count; ++j) {
                drawClippedImage(graphics, labelX, gridBaseY, iconImage, col * iconWidth, 0, iconWidth, iconHeight);
                labelX += columnSpacing;
                ++col;
            }

            int labelX2 = gridStartX;
            col = 6;
            for (j = 5; j < 9 && j < count; ++j) {
                drawClippedImage(graphics, labelX2, gridBaseY - labelHeight, iconImage, col * iconWidth, 0, iconWidth, iconHeight);
                labelX2 += columnSpacing;
                ++col;
            }
        }
    }
}
