/*
 * Runs the menu, settings, scrolling-page and timer screens of a canvas game, and keeps one shared
 * MIDI Player plus a RecordStore of best results. A menu selection sets screenId and gameMode and
 * calls repaint. Starting a game chains loading of stored state, level setup and a sound change,
 * then counts time from startTime minus any paused intervals. Every sound change goes through
 * playSound, which closes the current player before loadSound builds the next. High-score records
 * are text "name*level:time" kept under record ids chosen per game mode by setRecordRange, which
 * must run before any method that reads recordStart and recordEnd.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Canvas application.
 */
public final class PuzzleCanvas extends Canvas implements Runnable,
		CommandListener {

	/**
	 * Pixel positions and sizes read by the drawing code; makanX and bMenu place the menu column,
	 * and each entry sits menuItemHeight below the one before it.
	 */
	public int makanX = 120;
	public int yMavo = 250;
	public int bMenu = 150;
	public int catx = 96;
	public int m2x = 63;
	public int m3x = 300;
	public int cantwidth = 550;
	public int obj1Y = 170;
	public int rectHeight = 190;
	public int obj4Width = 156;
	public int potionX = 370;
	public int rectWidth = 60;
	public int gateWidth = 60;
	public int slideDownY = 550;
	public int catY = -30 - 10;

	/**
	 * Static, so shared by every instance; paintScrollPages centres its 10-pixel cursor with them:
	 * 360 / 2 - 5 = 175, and 640 - 10 = 630 puts it on the bottom row.
	 */
	private static int canvasWidth = 360;
	private static int canvasHeight = 640;

	/**
	 * Copied once, when the instance is created; later changes to canvasWidth do not reach it.
	 */
	public int screenWidth = canvasWidth;
	public int charSpace = 21;
	public int bottomY = 424;
	public int bottomHeight = 68;
	public int bRed = 87;
	public int bGreen = 0;
	public int bBlue = 14;
	public int titleHeight = 55;

	/** Position of the elapsed time display */
	public int timeX = 40;
	public int timeY = 390;

	/** Size of a single menu entry */
	public int menuItemWidth = 250;
	public int menuItemHeight = 33;

	/** Position of the scrolled page images */
	public int scrollImageX = 90;
	public int scrollImageY = 160;

	/**
	 * Used by menu entry 5 and by the default entry; if it is still null there, the
	 * NullPointerException is caught and handleMenuSelection returns false.
	 */
	private CatchTheBabes mshots = null;

	/**
	 * Static images shared across instances; handleMenuSelection clears introImage on every
	 * selection.
	 */
	private static Image introImage = null;
	private static Image scrollCursorImage = null;
	private static Image menuImage = null;
	private static Image menuSelectImage = null;
	private static Image firstPageImage = null;
	private static Image secondPageImage = null;

	/**
	 * The only player; playSound replaces it, and after closeSound it is null, so stopSound and
	 * the start calls in playSound then throw and end in their catch blocks.
	 */
	private Player sound;

	/** Has the sound been successfully turned on? */
	private boolean soundEnabled;

	private long startTime;
	private boolean gameStarted;
	private int gameMode;
	private int tickCount;
	/**
	 * Selects the branch taken in handleMenuSelection: 0 to 5 are handled, and any other value,
	 * negative ones included, exits the game.
	 */
	public int menuIndex;
	private boolean continueGame;
	/**
	 * Screen to draw; handleMenuSelection sets values 3 to 7.
	 */
	public int screenId;

	/** RMS values */
	private int recordStart;
	private int recordEnd;
	private RecordStore metastore;

	public int savedLevel;
	public int bonusCount;
	public boolean hasSavedGame;
	public int savedScore;
	public byte level;
	public boolean resumeAvailable;
	private boolean paused;
	private boolean returningFromPause;
	private boolean gameEnded;
	private boolean wasPaused;

	/** Time variables */
	private long elapsedTime;
	private long resumeTime;
	private long pauseTime;
	private long elapsedMinutes;
	private long elapsedSeconds;
	/**
	 * Sum of every pause interval, resumeTime - pauseTime, so the pauses can be left out of the
	 * game time.
	 */
	private long pausedDuration;

	private int scrollPage;
	public int bonusPoints;
	public int startLevel;
	public boolean levelComplete;
	public boolean canContinue;

	/** Acts on the entry selected in the main menu */
	private boolean handleMenuSelection() {
		introImage = null;
		boolean z = false;
		try {
			switch (menuIndex) {
			case 0: {
				screenId = 4;
				paused = false;
				z = loadGameResources();
				resetGame();
				// From here on z is already true, so a failure later in case 0 still makes the
				// method report success.
				z = true;
				tickCount = 0;
				levelComplete = false;
				// Fresh-start path, taken when no game has ended and play is not returning from
				// pause. Stored state is loaded, mode setup runs (easy setup when gameMode is 1,
				// hard otherwise), and stored state is loaded again after the setup.
				if (!gameEnded && !returningFromPause) {
					loadStoredGame();
					loadStoredTimes();
					loadStoredScore();
					menuIndex = 2;
					stopSound(0);
					startLevel = level;
					gameStarted = true;
					if (gameMode == 1) {
						initEasyMode();
					} else {
						initHardMode();
					}
					loadStoredGame();
					loadStoredTimes();
					loadStoredScore();
					// Integer division, so 257 becomes 25.
					bonusPoints /= 10;
					if (hasSavedGame || savedScore != 0) {
						canContinue = true;
					}
					// A savedLevel of -1 clears both resume flags, even if canContinue was set
					// just above.
					if (savedLevel == -1) {
						hasSavedGame = false;
						resumeAvailable = false;
					}
					initLevel();
					stopSound(0);
					playSound(5);
					startTime = System.currentTimeMillis();
					// Whole minutes only: 125 seconds gives 2.
					elapsedMinutes = elapsedSeconds / 60L;
				}
				// Because && binds tighter than ||, this reads as (!gameEnded && wasPaused) ||
				// returningFromPause, so returning from pause takes the resume branch even after
				// the game has ended.
				if (!gameEnded && wasPaused || returningFromPause) {
					// Leave the time spent paused out of the game time
					resumeTime = currentTime();
					pausedDuration += resumeTime - pauseTime;
					// Clamped so that a resumeTime earlier than pauseTime cannot push the total
					// below zero.
					if (pausedDuration < 0L) {
						pausedDuration = 0L;
					}
				} else {
					loadStoredGame();
					loadStoredTimes();
					loadStoredScore();
				}
				repaint();
				break;
			}
			// Entries 1 and 3 both open screen 3 in game mode 1 and differ only in continueGame.
			case 1:
				continueGame = false;
				paused = false;
				gameMode = 1;
				screenId = 3;
				repaint();
				break;
			case 2:
				screenId = 5;
				repaint();
				break;
			case 3:
				screenId = 3;
				gameMode = 1;
				continueGame = true;
				repaint();
				break;
			case 4:
				screenId = 6;
				repaint();
				break;
			case 5:
				screenId = 7;
				// The \r characters split the text into separate lines on the info screen.
				mshots.infoScreen.setText("Developed by:\rExample Studio\rApplication Name:\rCatch The Babes \rVersion:\r1.0");
				mshots.display.setCurrent(mshots.infoScreen);
				repaint();
				break;
			default: {
				stopSound(0);
				mshots.exitGame();
				break;
			}
			}
			z = true;
		} catch (Exception e) {
			new StringBuffer().append("Exception in menuOptions real").append(e.toString()).toString();
		}
		return z;
	}

	/** Paints the settings screen */
	private boolean paintSettingsScreen(Graphics graphics) {
		boolean z = false;
		try {
			// Draws three menuImage strips, at rows 4, 1 and 5 below bMenu, taken from source rows
			// 11, 10 and 12. Row 4, for example, lands at y = 150 + 33 × 4 = 282 and comes from
			// source y = 33 × 11 = 363.
			drawClip(graphics, makanX, bMenu + menuItemHeight * 4, menuImage, 0, menuItemHeight * 11, menuItemWidth, menuItemHeight);
			drawClip(graphics, makanX, bMenu + menuItemHeight, menuImage, 0, menuItemHeight * 10, menuItemWidth, menuItemHeight);
			drawClip(graphics, makanX, bMenu + menuItemHeight * 5, menuImage, 0, menuItemHeight * 12, menuItemWidth, menuItemHeight);
			// Redraws the sound row from menuSelectImage so that it shows as selected: row 4 when
			// sound is on, row 5 when it is off.
			if (soundEnabled) {
				drawClip(graphics, makanX, bMenu + menuItemHeight * 4, menuSelectImage, 0, menuItemHeight * 11, menuItemWidth, menuItemHeight);
			} else {
				drawClip(graphics, makanX, bMenu + menuItemHeight * 5, menuSelectImage, 0, menuItemHeight * 12, menuItemWidth, menuItemHeight);
			}
			z = true;
		} catch (Exception e) {
			new StringBuffer().append("Exception in setting screen  rij").append(e.toString()).toString();
		}
		return z;
	}

	/** Paints the current page image and the scroll cursor */
	private boolean paintScrollPages(Graphics graphics) {
		boolean z = false;
		try {
			// Loaded on first use and kept in a static field for later paints.
			if (scrollCursorImage == null) {
				scrollCursorImage = Image.createImage("/scrollcursor.png");
			}
			// Only pages 0 and 1 have images; any other scrollPage draws nothing and still returns
			// true.
			if (scrollPage == 0) {
				graphics.drawImage(firstPageImage, scrollImageX, scrollImageY, 0);
			} else if (scrollPage == 1) {
				graphics.drawImage(secondPageImage, scrollImageX, scrollImageY, 0);
			}
			if (scrollPage == 0) {
				// Page 0 takes the cursor half at source x 10 and page 1 the half at x 0, so the
				// cursor shows which page is in view.
				drawClip(graphics, canvasWidth / 2 - 5, canvasHeight - 10, scrollCursorImage, 10, 0, 10, 10);
			} else if (scrollPage == 1) {
				drawClip(graphics, canvasWidth / 2 - 5, canvasHeight - 10, scrollCursorImage, 0, 0, 10, 10);
			}
			z = true;
		} catch (Exception e) {
			new StringBuffer().append("Exception in menuOptions").append(e.toString()).toString();
		}
		return z;
	}

	private boolean initSound() {
		boolean z = false;
		try {
			z = true;
		} catch (Exception e) {
			soundEnabled = false;
		}
		return z;
	}

	/** Creates the player for the given sound id */
	private void loadSound(int soundId) {
		try {
			switch (soundId) {
			case 0:
				try {
					sound = Manager.createPlayer(getClass().getResourceAsStream("/sound/intro.mid"),
							"audio/midi");
					sound.setLoopCount(-1);
					break;
				} catch (Exception e) {
					break;
				}
			case 1:
				sound = Manager.createPlayer(getClass().getResourceAsStream("/sound/loose.mid"),
						"audio/midi");
				break;
			case 2:
				try {
					sound = Manager.createPlayer(getClass()
							.getResourceAsStream("/sound/levelcomplete.mid"), "audio/midi");
					sound.setLoopCount(-1);
					break;
				} catch (Exception e) {
					break;
				}
			case 3:
				sound = Manager.createPlayer(getClass().getResourceAsStream("/sound/levelcomplete.mid"),
						"audio/midi");
				sound.setLoopCount(-1);
				break;
			case 4:
				sound = Manager.createPlayer(getClass().getResourceAsStream("/sound/keyCollect.mid"),
						"audio/midi");
				break;
			case 5:
				try {
					sound = Manager.createPlayer(getClass().getResourceAsStream("/sound/GamePlay.mid"),
							"audio/midi");
					sound.setLoopCount(-1);
					break;
				} catch (Exception e) {
					return;
				}
			default:
				return;
			}
		} catch (Exception e) {
			soundEnabled = false;
		}
	}

	/** Replaces the current player with the given sound and starts it if sound is on */
	private boolean playSound(int soundId) {
		boolean z = true;
		closeSound();
		loadSound(soundId);
		if (soundEnabled) {
			try {
				switch (soundId) {
				case 0:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 1:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 2:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 3:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 4:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 5:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				case 6:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				default:
					sound.stop();
					if (sound.getState() == Player.STARTED) {
						break;
					}
					sound.start();
					break;
				}
			} catch (Exception e) {
				// Reached, for example, when loading failed and sound is null; the player is
				// released and the method returns false.
				closeSound();
				z = false;
				System.out.println("i am soundplay");
			}
		}
		return z;
	}

	/**
	 * For ids 0 to 5, only a started player is stopped; a null player throws, and the exception is
	 * caught and dropped.
	 */
	private void stopSound(int soundId) {
		try {
			switch (soundId) {
			case 0:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			case 1:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			case 2:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			case 3:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			case 4:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			case 5:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.stop();
				return;
			default:
				if (sound.getState() != Player.STARTED) {
					return;
				}
				sound.start();
				break;
			}
			return;
		} catch (Exception e) {
			new StringBuffer().append("Error in stop sound : ").append(e.toString()).toString();
			return;
		}
	}

	/**
	 * If sound is already null, close throws and the catch leaves the field null.
	 */
	private void closeSound() {
		try {
			sound.close();
			sound = null;
		} catch (Exception e) {
			return;
		}
	}

	/** Opens the record store and fills it with default records when empty */
	private boolean openRecordStore() {
		String s = "Player*0:120000";
		boolean z;
		try {
			// The second argument creates the store when it does not exist yet.
			metastore = RecordStore.openRecordStore(Constants.recordStoreName, true);
			if (metastore.getNumRecords() == 0) {
				// An empty store gets nine copies of the default record, which RMS numbers as ids
				// 1 to 9, three for each game mode.
				for (int recordNum = 1; recordNum <= 9; recordNum++) {
					// s.length() serves as the byte count, which matches the byte array for this
					// plain ASCII text.
					metastore.addRecord(s.getBytes(), 0, s.length());
				}
			}
			z = true;
		} catch (Exception e) {
			z = false;
		}
		return z;
	}

	/** Resets the records of the current game mode to the default record */
	private boolean resetRecords() {
		String s = "Player*0:120000";
		// The range comes from the current gameMode; for any other mode the previous range stays
		// in place.
		setRecordRange();
		boolean z;
		try {
			metastore = RecordStore.openRecordStore(Constants.recordStoreName, true);
			// Writes ids from recordStart through recordEnd + 1; in game mode 1 that means ids 1
			// to 4.
			for (int recordId = this.recordStart; recordId <= recordEnd + 1; recordId++) {
				metastore.setRecord(recordId, s.getBytes(), 0, s.length());
			}
			z = true;
		} catch (Exception e) {
			z = false;
			new StringBuffer().append("Exception   AppScreen.openRS()").append(e.toString()).toString();
		}
		return z;
	}

	private String readRecord(int recordId) {
		// If gameMode is not 1 to 3, or getRecord throws, this untouched 20-byte buffer is turned
		// into the string that is returned.
		byte[] data = new byte[20];
		try {
			switch (gameMode) {
			case 1:
				data = metastore.getRecord(recordId);
				break;
			case 2:
				data = metastore.getRecord(recordId);
				break;
			case 3:
				data = metastore.getRecord(recordId);
				break;
			default:
				break;
			}
		} catch (Exception e) {}
		return new String(data);
	}

	/** Records are stored as "name*level:time" */
	private boolean isHighScore() {
		boolean z = false;
		long time = 0L;
		int recordLevel = 0;
		boolean rangeSet = setRecordRange();
		try {
			if (rangeSet) {
				// Parsing "Player*0:120000" gives starIndex 6 and colonIndex 8, so level "0" and
				// time 120000. Each pass overwrites time and recordLevel, so the comparison below
				// uses the last record read.
				for (int recordId = this.recordStart; recordId <= recordEnd + 1; recordId++) {
					String record = readRecord(recordId);
					int starIndex = record.indexOf('*');
					int colonIndex = record.indexOf(':');
					String levelText = record.substring(starIndex + 1, colonIndex);
					time = Integer.parseInt(record.substring(colonIndex + 1));
					recordLevel = Integer.parseInt(levelText);
				}
				// The current result qualifies if it reached a higher level, or the same level in
				// a shorter time; level 0 never qualifies.
				if (recordLevel < level && level != 0) {
					z = true;
				} else if (time > elapsedTime && recordLevel == level && level != 0) {
					z = true;
				}
			}
		} catch (Exception e) {
			z = false;
		}
		return z;
	}

	/** Sets the range of record ids that belongs to the current game mode */
	private boolean setRecordRange() {
		boolean z = false;
		try {
			switch (gameMode) {
			case 1:
				recordStart = 1;
				recordEnd = 3;
				break;
			case 2:
				recordStart = 4;
				recordEnd = 6;
				break;
			case 3:
				recordStart = 7;
				recordEnd = 9;
				break;
			// Any other mode keeps the range from the previous call and still returns true.
			default:
				break;
			}
			z = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return z;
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
		String newRecord = new StringBuffer().append(name).append("*").append(level).append(":").append(elapsedTime).toString();
		boolean z;
		try {
			// Relies on the range from an earlier setRecordRange call. In game mode 1 it reads ids
			// 1 to 4 into slots 0 to 3, and the new result goes into slot 4.
			for (int index = recordStart - 1; index < recordEnd + 1; index++) {
				String record = readRecord(index + 1);
				int colonIndex = record.indexOf(':');
				int starIndex = record.indexOf('*');
				String timeText = record.substring(colonIndex + 1);
				String levelText = record.substring(starIndex + 1, colonIndex);
				times[count] = Integer.parseInt(timeText);
				levels[count] = Integer.parseInt(levelText);
				records[count] = record;
				count++;
			}
			times[count] = elapsedTime;
			levels[count] = level;
			records[count] = newRecord;
			for (int index = 0; index < metastore.getNumRecords() - 1; index++) {}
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
			for (int index = 0; index < metastore.getNumRecords() - 1; index++) {}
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
			// Writes slot n back to id n + 1; game mode 1 writes slots 0 to 3 to ids 1 to 4.
			for (int index = 0; index < recordEnd + 1; index++) {
				byte[] bytes = records[index].getBytes();
				metastore.setRecord(index + 1, bytes, 0, bytes.length);
			}
			// Closes the store, so metastore must be opened again before further record calls.
			metastore.closeRecordStore();
			z = true;
		} catch (Exception e) {
			z = false;
		}
		return z;
	}

	/** Paints the given number of seconds as hh:mm:ss */
	private void paintTime(Graphics graphics, long seconds) {
		// The seconds are split into hours, minutes and seconds: 3725 becomes 1, 2 and 5, drawn as
		// 01:02:05.
		int total = (int) seconds;
		int hours = total / 3600;
		int minutes = total % 3600 / 60;
		int secs = total % 3600 % 60;
		int y = this.timeY;
		int x = this.timeX;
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
			drawDigits(graphics, new StringBuffer().append("").append(hoursText).toString().toCharArray(), x, y);
		} else {
			drawDigits(graphics, new StringBuffer().append("").append(hoursPad).toString().toCharArray(), x, y);
			drawDigits(graphics, new StringBuffer().append("").append(hoursText).toString().toCharArray(), x + 8, y);
		}
		drawDigits(graphics, ":".toCharArray(), x + 16, y);
		if (minutes > 9) {
			drawDigits(graphics, new StringBuffer().append("").append(minutesText).toString().toCharArray(), x + 24, y);
		} else {
			drawDigits(graphics, new StringBuffer().append("").append(minutesPad).toString().toCharArray(), x + 24, y);
			drawDigits(graphics, new StringBuffer().append("").append(minutesText).toString().toCharArray(), x + 32, y);
		}
		drawDigits(graphics, ":".toCharArray(), x + 40, y);
		if (secs > 9) {
			drawDigits(graphics, new StringBuffer().append("").append(secsText).toString().toCharArray(), x + 48, y);
			return;
		}
		drawDigits(graphics, new StringBuffer().append("").append(secsPad).toString().toCharArray(), x + 48, y);
		drawDigits(graphics, new StringBuffer().append("").append(secsText).toString().toCharArray(), x + 56, y);
	}
}
