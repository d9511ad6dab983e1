/*
 * Holds the game's settings as public static fields that any code can read or reassign at run
 * time: numbers, flags, strings, string arrays and colours. A few fields are computed at class
 * load from fields declared above them, such as button rows stacked from playButtonY and centre
 * and grid values taken from designWidth. In the shown code, AnalyticsReporter reads analyticsUrl,
 * BackgroundUtils reads designWidth and designHeight, and GatedBubbleLayer reads
 * bubbleLayerEnabled.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.graphics.Color;

public final class GameConfig {
    public static String bubblePrefix = "Smart_Bubble_";
    public static String extraTag = "";
    public static String newPrefixA = "new_";
    public static String newPrefixB = "new_";
    public static String adProvider = "admob";
    /**
     * Any code can replace the elements of these public static arrays, and every reader sees the
     * change.
     */
    public static String[] adProviders = new String[] {
            "admob"
     };
	 public static String[] interstitialAdProviders = new String[] {
	    		"admob_int_video",
	    		"admob"
	    };
	public static int noAdExitValue = 40;
	public static boolean adOnExitEnabled = false; 

	public static boolean offlineMode = false; 
	public static boolean adsEnabled = true; 
	public static float adShowDelay = 1.1f; 
	public static boolean soundMuted = false; 
	/**
	 * centerY, centerYDf, centerYDL, gridYDg and gridYDM are computed from 480 at load and keep
	 * those values if this field is reassigned later.
	 */
	public static float designWidth = 480.0f;
	/**
	 * BackgroundUtils.fitToScreen passes this to b() only together with designWidth, and only when
	 * the image's f() value is below designWidth.
	 */
	public static float designHeight = 800.0f;
	public static float scrollDistance = 300.0f;
	public static float speedFactor = 0.5f;
	public static float maxSpeed = 1000.0f;
	public static float buttonWidth = 85.0f;
	public static float buttonMargin = 20.0f;
	public static int levelsPerRow = 2;
	public static int gridColumns = 3;
	public static float scaleMultiplier = 1.0f;
	public static int maxLevelsBetweenAds = 15;

	/**
	 * AnalyticsReporter appends /level-event-v1 to this value as it stands, so a trailing slash
	 * here would give a doubled slash.
	 */
	public static String analyticsUrl = "http://stats.example";

	public static String[] fontFiles = new String[] {
            "font.ttf",
            "8213.ttf",
	};
	public static boolean crossPromotionEnabled = true; 
	public static float offsetX = 0.0f; 
	public static float offsetY = 0.0f; 
	public static float overlayAlpha = 0.2509804f; 
	/**
	 * GatedBubbleLayer reads this on every draw and update call, so reassigning it takes effect on
	 * the next call without rebuilding the layer.
	 */
	public static boolean bubbleLayerEnabled = true; 
	public static float ceilingY = 590.0f; 
	public static boolean hintEnabled = false; 
	public static boolean menuButtonPulseEnabled = true; 
	public static boolean playButtonEnabled = true; 
	public static boolean classicButtonEnabled = true; 
	public static boolean arcadeButtonEnabled = true; 
	public static boolean blasterButtonEnabled = false; 
	public static boolean popperButtonEnabled = false; 
	public static boolean adsFreeButtonEnabled = true; 
	public static boolean floatingButtonEnabled = false; 
	public static boolean shareButtonEnabled = true; 
	public static boolean rateButtonEnabled = true; 
	public static boolean gameOverEnabled = false; 
	public static float playButtonX = 92.0f; 
	/**
	 * Base for classicButtonY and arcadeButtonY, which are computed from it once at load.
	 */
	public static float playButtonY = 310.0f; 
	/**
	 * Static fields initialise in declaration order, so a field that copies another takes that
	 * field's value at class load. Changing playButtonX later does not change this field.
	 */
	public static float classicButtonX = playButtonX; 
	/**
	 * With playButtonY at 310 this is 415, and arcadeButtonY is 520, so the three Y values step by
	 * 105.
	 */
	public static float classicButtonY = playButtonY + 105.0f; 
	/**
	 * Copies playButtonX, 92, as classicButtonX does.
	 */
	public static float arcadeButtonX = playButtonX; 
	public static float arcadeButtonY = playButtonY + 210; 
	public static float rateButtonX = 280.0f; 
	public static float rateButtonY = 410.0f; 
	public static float menuButtonSize = 80.0f; 
	public static float bottomLimit = 530.0f; 
	public static float panelHeight = 180.0f; 
	public static float floatingButtonY = 600.0f; 
	public static float audioButtonX = 395.0f; 
	public static float audioButtonY = 20.0f; 
	public static float shareButtonX = 15.0f; 
	/**
	 * Copies audioButtonY at load, so it is 20.
	 */
	public static float shareButtonY = audioButtonY; 
	public static float adsFreeButtonX = 250.0f; 
	public static float adsFreeButtonY = 650.0f; 
	public static float tinyPadding = 25.0f; 
	public static float topLimit2 = 650.0f; 
	public static boolean shopEnabled = true; 
	public static float pricePanelY = 252.0f; 
	public static float bannerHeight = 590.0f; 
	public static float buttonHeight = 100.0f; 
	/**
	 * Copies bannerHeight, 590, at load.
	 */
	public static float bannerBottom = bannerHeight; 
	public static float labelWidth = 120.0f; 
	public static float labelHeight = 80.0f; 
	/**
	 * clearColor, backColor, shadowColor, fogColor, hazeColor and bgColor2 all hold the same
	 * Color.c reference, so a change made to that object through any of them shows in all of them.
	 */
	public static Color clearColor = Color.c; 
	public static int fpsCap = 60; 
	public static float lineWidth = 3.0f; 
	/**
	 * Color takes red, green, blue and alpha from 0 to 1. gridLineColor, outlineColor and
	 * shadowTint are three separate objects with equal components, so changing one leaves the
	 * others as they are.
	 */
	public static Color gridLineColor = new Color(0.45490196f, 0.76862746f,
			0.85882354f, 1.0f); 
	public static float titleY = 220.0f; 
	public static Color backColor = Color.c; 
	public static int fontSize = 34; 
	public static float outlineWidth = 2.0f; 
	public static Color outlineColor = new Color(0.45490196f, 0.76862746f, 0.85882354f, 1.0f); 
	public static float subtitleY = 260.0f; 
	public static Color shadowColor = Color.c; 
	public static int shadowSize = 34; 
	public static float shadowWidth = 2.0f; 
	public static Color shadowTint = new Color(0.45490196f, 0.76862746f,
			0.85882354f, 1.0f); 
	public static boolean menuButtonLabelsEnabled = false; 
	public static Color fogColor = Color.c; 
	public static Color hazeColor = Color.c; 
	public static float fogAlpha = 1.0f; 
	public static int hudFontSize = 30; 
	public static float hudHeight = 30.0f; 
	public static float hudTextY = 35.0f; 
	public static int hudFontSize2 = 30; 
	public static float hudHeight2 = 30.0f; 
	public static float hudTextY2 = 35.0f; 
	public static int hudFontSize3 = 30; 
	public static float rateLabelY = 30.0f; 
	public static float rateLabelX = 35.0f; 
	public static int hudFontSize4 = 30; 
	public static float adsFreeLabelY = 30.0f; 
	public static float adsFreeLabelX = 35.0f; 
	public static boolean hintVisible = true; 
	public static float hintY = 45.0f; 
	public static float hintBottom = 580.0f; 
	public static float hintWidth = 250.0f; 
	/**
	 * Copies hintBottom, 580, at load.
	 */
	public static float hintBottomCopy = hintBottom; 
	public static boolean hintsFlag = true; 
	public static float hintScale = 0.7f; 
	public static float hintX = 260.0f; 
	public static String testGroupName = "test_new_classic"; 
	public static String cpmProbabilityKey = "cpm_probability"; 
	public static String wadUrlKey = "wad_url"; 
	public static int maxBubbles = 100; 
	public static int bubbleRowsPerTurn = 5; 
	public static int dropsPerShot = 4; 
	public static int scoreStep = 50; 
	public static int comboTimeout = 120; 
	public static int startLevelA = 0; 
	public static int startLevelB = 0; 
	public static Color bgColor2 = Color.c; 
	public static int levelLabelOffsetY = 22; 
	public static int startIndex = 1; 
	public static int bubbleSpacing = 25; 
	public static float zeroAlpha = 0.0f; 
	public static boolean bombsEnabled = true; 
	/**
	 * stoneColor and borderColor are separate objects with the same components.
	 */
	public static Color stoneColor = new Color(0.78039217f, 0.7137255f,
			0.15294118f, 1.0f); 
	public static int boardWidth = 640; 
	public static int boardPadding = 100; 
	public static boolean completedLevelNumbersShown = true; 
	public static boolean currentLevelNumberShown = true; 
	public static boolean lockedLevelNumbersShown = false; 
	public static boolean loseBackgroundEnabled = true; 
	public static boolean winBackgroundEnabled = true; 
	public static int scoreBase = 110; 
	public static int timerFrames = 100; 
	public static int frames2 = 100; 
	public static int levelStep = 1; 
	public static int bubbleCount = 42; 
	public static Color panelColor = new Color(1.0f, 0.95686275f, 0.60784316f, 1.0f); 
	public static int comboBonus = 0; 
	public static Color borderColor = new Color(0.78039217f, 0.7137255f,
			0.15294118f, 1.0f); 
	public static boolean unlockedFlag = false; 
	public static String languageCode = ""; 
	public static String storeCode = ""; 
	public static boolean pauseMenuOnBack = false; 
	public static boolean extraEnabled = false; 
	public static int pauseBackgroundCenterX = 240; 
	public static int pauseBackgroundY = 80; 
	public static int resumeButtonY = 180; 
	public static int resumeButtonCenterX = 240; 
	public static int exitButtonY = 350; 
	public static int exitButtonCenterX = 330; 
	public static int restartButtonY = 350; 
	public static int restartButtonCenterX = 160; 
	public static int rowX9 = 30; 
	public static boolean pauseAudioButtonEnabled = false; 
	public static int pauseAudioButtonX = 345; 
	public static int pauseAudioButtonY = 130; 
	public static boolean pauseShareButtonEnabled = false; 
	public static int pauseShareButtonX = 70; 
	public static int pauseShareButtonY = 130; 
	public static int zeroCounter = 0; 
	public static int sizeA = 18; 
	public static int sizeB = 11; 
	/**
	 * scaleA feeds only centerY among these fields.
	 */
	public static float scaleA = 1.0f; 
	public static float scaleB = 1.0f; 
	public static float scaleC = 0.95f; 
	public static float marginA = 30.0f; 
	/**
	 * heightMaxCopy and screenHeightEB copy this, so both are 635. yD and yDJ come to 525 and yDi
	 * to 520. All of them keep their load-time values if this field changes.
	 */
	public static float designHeightCopy = 635.0f; 
	public static float marginB = 50.0f; 
	public static float marginC = 100.0f; 
	public static float chanceA = 0.08f; 
	public static float chanceB = 0.2f; 
	public static float heightMax = 1200.0f; 
	/**
	 * Takes designHeightCopy, 635, not heightMax just above.
	 */
	public static float heightMaxCopy = designHeightCopy; 
	public static float offsetZero = 0.0f; 
	public static float offsetZero2 = 0.0f; 
	public static float offsetZero3 = 0.0f; 
	public static float offsetZero4 = 0.0f; 
	public static boolean debugFlagCX = false; 
	public static float marginD = 40.0f; 
	public static float yA = 605.0f; 
	public static float yB = 220.0f; 
	public static float yC = 605.0f; 
	public static float factorA = 0.9f; 
	/**
	 * 480 * 1.0 / 2 + 82 gives 322. A field declared further down would still hold its default 0
	 * at this point, so source fields must stay above the fields computed from them.
	 */
	public static float centerY = designWidth * scaleA / 2.0f + 82.0f; 
	public static float marginE = 40.0f; 
	public static float zeroF = 0.0f; 
	/**
	 * 635 - 110 gives 525.
	 */
	public static float yD = designHeightCopy - 110.0f; 
	public static boolean enabledCH = true; 
	public static int countCI = 1; 
	public static int countCJ = 50; 
	/**
	 * gridYDg and gridYDM read this only at load; reassigning it later leaves both at about 40.64.
	 */
	public static int gridDivisor = 11; 
	/**
	 * scaleL feeds centerYDf, centerYDL, gridYDg and gridYDM, and scaleM also multiplies the two
	 * grid values.
	 */
	public static float scaleL = 1.0f; 
	public static float scaleM = 1.0f; 
	public static float factorN = 0.9f; 
	public static float heightMax2 = 1200.0f; 
	public static float chanceP = 0.2f; 
	public static float chanceQ = 0.08f; 
	public static float marginR = 30.0f; 
	public static float marginS = 70.0f; 
	/**
	 * Copies offsetZero, 0, at load.
	 */
	public static float zeroT = offsetZero; 
	public static float marginU = 60.0f; 
	public static float heightV = 633; 
	public static boolean flagCW = false; 
	public static float heightX = 401; 
	public static float sizeY = 22; 
	public static int maxScore = 10000; 
	/**
	 * yDa, yDc and yDd copy marginD, yB and yC, which gives 40, 220 and 605.
	 */
	public static float yDa = marginD; 
	public static float yDb = 605.0f; 
	public static float yDc = yB; 
	public static float yDd = yC; 
	public static float factorDe = 0.9f; 
	/**
	 * Same formula as centerY but with scaleL: 480 * 1.0 / 2 + 82 gives 322.
	 */
	public static float centerYDf = designWidth * scaleL / 2.0f + 82.0f; 
	/**
	 * In float arithmetic, 480 * 1.0 / 11 is about 43.64; times scaleM of 1.0 and minus 3 that
	 * gives about 40.64. A gridDivisor of 0 would give Infinity, not an exception, because the
	 * division is done in float.
	 */
	public static float gridYDg = designWidth * scaleL / gridDivisor * scaleM - 3; 
	public static float marginDh = 18.0f; 
	/**
	 * 635 - 115 gives 520.
	 */
	public static float yDi = designHeightCopy - 115.0f; 
	public static boolean enabledDj = true; 
	public static int maxCountDk = 10000; 
	public static int countDl = 2; 
	public static int maxCountDm = 10000; 
	public static float widthDn = 1400.0f; 
	public static float shakeStrength = 0.1f; 
	public static boolean enabledDp = true; 
	public static float negativeOffsetDq = -80.0f; 
	public static boolean enabledDr = true; 
	public static boolean enabledDs = true; 
	public static float speedDt = 1.0f; 
	public static float heightDu = 1200; 
	public static float factorDv = 0.9f; 
	public static float durationDw = 5.0f; 
	public static float widthDx = 585; 
	public static float chanceDy = 0.2f; 
	public static float scaleDz = 1.12f; 
	public static float marginDA = 30.0f; 
	public static float heightDB = 1200; 
	public static float chanceDC = 0.1f; 
	public static float durationDD = 6.0f; 
	public static float xDE = 570.0f; 
	public static float xDF = 630.0f; 
	public static float marginDG = 30.0f; 
	public static float chanceDH = 0.2f; 
	public static float zeroDI = 0.0f; 
	/**
	 * Same formula as yD, 525.
	 */
	public static float yDJ = designHeightCopy - 110.0f; 
	public static float factorDK = 0.9f; 
	/**
	 * Same formula and value as centerYDf, 322.
	 */
	public static float centerYDL = designWidth * scaleL / 2.0f + 82.0f; 
	/**
	 * Same formula and value as gridYDg, about 40.64.
	 */
	public static float gridYDM = designWidth * scaleL / gridDivisor * scaleM - 3; 
	public static boolean enabledDN = true; 
	public static boolean enabledDO = true; 
	public static float xDP = 195.0f; 
	public static float sizeDQ = 42; 
	public static float zeroDR = 0.0f; 
	public static float xDS = 375.0f; 
	public static float sizeDT = 28; 
	public static float zeroDU = 0.0f; 
	public static float xDV = 550.0f; 
	public static float marginDW = 40.0f; 
	public static float xDX = 650.0f; 
	public static float sizeDY = 198; 
	/**
	 * Copies xDX, 650, at load.
	 */
	public static float xDZ = xDX; 
	public static float marginEa = 80.0f; 
	public static float marginEb = 15.0f; 
	public static float marginEc = 20.0f; 
	public static float xEd = 400.0f; 
	public static float marginEe = 20.0f; 
	public static int countEf = 1; 
	public static int maxEg = 10000; 
	public static float yEh = 265.0f; 
	public static float heightEi = 600; 
	public static float ratioEj = 0.9166667f; 
	public static float yEk = 300.0f; 
	public static float heightEl = 600; 
	public static float heightEm = 700; 
	public static float heightEn = 600; 
	public static float chanceEo = 0.6f; 
	public static float xEp = 200.0f; 
	public static float yEq = 300.0f; 
	public static float chanceEr = 0.03f; 
	public static float heightEs = 1100; 
	public static float chanceEt = 0.5f; 
	public static float factorEu = 0.9f; 
	public static float marginEv = 30.0f; 
	public static float xEw = 565; 
	public static float marginEx = 40.0f; 
	public static float marginEy = 100.0f; 
	public static float chanceEz = 0.08f; 
	public static float chanceEA = 0.2f; 
	/**
	 * Copies designHeightCopy, 635, at load.
	 */
	public static float screenHeightEB = designHeightCopy; 
	public static float zeroEC = 0.0f; 
	public static float zeroED = 0.0f; 
	public static float zeroEE = 0.0f; 
	public static float speedEF = 4.0f; 
	public static float heightEG = 860; 
	public static float offsetEH = -4.0f; 
	public static float zeroEI = 0.0f; 
	public static float speedEJ = 4.0f; 
	public static float heightEK = 860; 
	public static boolean enabledEL = true; 
	public static boolean enabledEM = true; 
	public static boolean enabledEN = true; 
	public static int minMovesForAd = 5; 
	public static int countEP = 3; 
	public static int countEQ = 15; 
	public static int countER = 9; 
	public static int countES = 10; 
	public static boolean settingsEnabled = true;
	public static boolean continueGameEnabled = false;
	public static float floatingButtonX = 380.0f;
	public static float blasterButtonX = 280.0f;
	public static float blasterButtonY = 310.0f;
	public static float popperButtonX = 280.0f;
	public static float popperButtonY = 505.0f;
	public static float promoMargin = 40.0f;
	public static int extraLevelCount = 20;
	public static int puzzleLevelCount = 60;
	public static int arcadeLevelCount = 60;
	public static int blasterLevelCount = 40;
	public static int popperLevelCount = 40;
	public static float levelGridStartX = 40.0f;
	public static int levelGridStartY = 150;
	public static int levelGridRows = 4;
	public static int levelGridColumns = 4;
	public static int levelGridGapX = 20;
	public static int levelGridGapY = 30;
	public static int levelCellSize = 90;
	public static float levelArrowSpacing = 60.0f;
	public static float levelArrowY = 660.0f;
	public static boolean bordersInGame = true;
	public static boolean bordersOnWin = false;
	public static boolean bordersOnLose = false;
	public static float leftBorderX = 0.0f;
	public static float leftBorderY = 0.0f;
	public static float leftBorderWidth = 10.0f;
	public static float leftBorderHeight = 800.0f;
	public static float rightBorderOffsetX = -10.0f;
	public static float rightBorderY = 0.0f;
	public static float rightBorderWidth = 10.0f;
	public static float rightBorderHeight = 800.0f;
	public static boolean roofEnabled = true;
	public static boolean warningLineEnabled = true;
	public static float warningLineY = 620.0f;
}
