/*
 * Lays out a paged grid of level buttons, lets the player step between pages and starts the
 * clicked level. show builds the root group, arrows and level table, works out the page that holds
 * getCurrentLevel(), then calls buildPage and updateArrows. The arrow listeners change the shared
 * currentPage and repeat those two calls. Subclasses supply getCurrentLevel, getLevelCount and
 * startLevel; startLevel receives the 1-based number of the clicked zero-based index.
 */
package com.galtara.bubbles.screens;

import com.galtara.bubbles.AppSettings;
import com.galtara.bubbles.AssetStore;
import com.galtara.bubbles.BackgroundUtils;
import com.galtara.bubbles.Game;
import com.galtara.bubbles.GameConfig;
import com.galtara.bubbles.ScoreBoard;
import com.galtara.bubbles.services.AdGate;
import com.galtara.bubbles.services.AppInfo;
import com.galtara.bubbles.services.PurchaseServices;
import com.galtara.bubbles.widgets.PromoWidgets;

public abstract class LevelSelectScreen extends BaseScreen {

    /**
     * Grid geometry is copied from GameConfig when the screen is constructed. currentPage is the
     * zero-based page that show, the arrow listeners and updateArrows all read and change.
     */
    int startY = GameConfig.levelGridStartY,
        rows = GameConfig.levelGridRows,
        columns = GameConfig.levelGridColumns,
        gapX = GameConfig.levelGridGapX,
        gapY = GameConfig.levelGridGapY,
        cellSize = GameConfig.levelCellSize,
        currentPage;

    float startX = GameConfig.levelGridStartX;

    com.badlogic.gdx.scenes.scene2d.e rootTable;

    com.badlogic.gdx.scenes.scene2d.e levelsTable;

    com.badlogic.gdx.scenes.scene2d.ui.c prevButton;

    com.badlogic.gdx.scenes.scene2d.ui.c nextButton;
    com.badlogic.gdx.scenes.scene2d.ui.e skin = AssetStore.uiSkin;

    /**
     * Builds one cell as a group wrapping the button. level is the zero-based index, so clicking
     * index 4 starts level 5.
     */
    private com.badlogic.gdx.scenes.scene2d.e makeLevelButton(final int level, String imgName, boolean enabled) {
        com.badlogic.gdx.scenes.scene2d.e levelGroup;
        com.badlogic.gdx.scenes.scene2d.ui.c button = PromoWidgets.createButton(imgName, 0, 0);
        levelGroup = new com.badlogic.gdx.scenes.scene2d.e();

        button.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.f event) {
                // Players who haven't bought FREE_ADS get AdGate.isAdAllowed(true) before the
                // level starts, while show passes false on entering this screen.
                if (!AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
                    AdGate.isAdAllowed(true);
                }

                LevelSelectScreen.this.startLevel(level + 1);
            }
        });

        if (enabled) {
            button.f_3 = com.badlogic.gdx.scenes.scene2d.i.a;
        } else {
            button.f_3 = com.badlogic.gdx.scenes.scene2d.i.b;
        }
        levelGroup.b(button);
        levelGroup.b(button.f());
        levelGroup.c(button.g());
        return levelGroup;
    }

    // Page that holds the current level.
    private int findCurrentPage() {
        // Uses current+1 so that the last index of a page stays on that page: with 12 cells, index
        // 11 gives 12%12==0 and page 12/12-1=0, while index 12 gives 13/12=1.
        if ((getCurrentLevel() + 1) % (columns * rows) == 0) {
            return (getCurrentLevel() + 1) / (columns * rows) - 1;
        } else {
            return (getCurrentLevel() + 1) / (columns * rows);
        }
    }

    public abstract void startLevel(int level);

    @Override
    public final void show(com.badlogic.gdx.scenes.scene2d.e rootGroup) {
        if (!AppSettings.getInstance().getBoolean(PurchaseServices.ProductId.FREE_ADS.sku, false)) {
            AdGate.isAdAllowed(false);
        }
        levelsTable = new com.badlogic.gdx.scenes.scene2d.e();

        rootTable = rootGroup;
        // When addBackgroundToGroup returns false, the level-challange-lbl image is added instead
        // as a title at y 30.
        if (!BackgroundUtils.addBackgroundToGroup(rootTable, BackgroundUtils.Background.LEVELS_MENU)) {
            com.badlogic.gdx.scenes.scene2d.ui.c titleImage = new com.badlogic.gdx.scenes.scene2d.ui.c(new com.badlogic.gdx.scenes.scene2d.b.i(AssetStore.uiSkin.b_3.a("levels/level-challange-lbl")));
            titleImage.a(Screen.width / 2.0F - titleImage.f() / 2.0F, 30.0F);
            rootTable.b(titleImage);
        }
        prevButton = PromoWidgets.createButton("levels/slider-prev-level-btn", 0, 0);
        prevButton.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.f event) {
                // Page 0 is the first page, so the back arrow does nothing there.
                if (currentPage != 0) {
                    currentPage--;
                    buildPage(currentPage);
                    updateArrows();
                }
            }
        });

        prevButton.a(Screen.width / 2.0F - GameConfig.levelArrowSpacing / 2 - prevButton.f(), GameConfig.levelArrowY);
        nextButton = PromoWidgets.createButton("levels/slider-next-level-btn", 0, GameConfig.levelArrowY);
        nextButton.a(new com.badlogic.gdx.scenes.scene2d.b.b() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.f event) {
                // The last page index is count/perPage, minus one when count divides evenly. At 12
                // per page, 30 levels give 30%12=6, so page 2, and 24 levels give 24/12-1=1.
                // updateArrows uses the same formula.
                if (currentPage != ((getLevelCount() % (rows * columns)) != 0 ? getLevelCount() / (rows * columns) : getLevelCount() / (rows * columns) - 1)) {
                    currentPage++;
                    buildPage(currentPage);
                    updateArrows();
                }
            }
        });

        nextButton.a(Screen.width / 2.0F + GameConfig.levelArrowSpacing / 2, GameConfig.levelArrowY);
        // Both arrows start with g_3 false; updateArrows sets their final values once currentPage
        // is known.
        prevButton.g_3 = false;
        nextButton.g_3 = false;

        this.rootTable.b(levelsTable);
        this.rootTable.b(prevButton);
        this.rootTable.b(nextButton);

        // currentPage must be set before buildPage, which receives it as page, and before
        // updateArrows, which reads the field.
        currentPage = findCurrentPage();

        buildPage(currentPage);


        updateArrows();
        ScoreBoard.getInstance().record(ScoreBoard.Slot.OTHER, 0, 0);
    }

    /**
     * Fills levelsTable with up to rows×columns cells for the page, skipping indices at or past
     * getLevelCount(), so the last page may be partly empty. Each cell adds a button group and a
     * number label.
     */
    public final void buildPage(int page) {
        levelsTable.e();
        com.badlogic.gdx.scenes.scene2d.e lvlBtn;
        com.badlogic.gdx.math.l pos;
        com.badlogic.gdx.scenes.scene2d.ui.d label;
        com.badlogic.gdx.scenes.scene2d.ui.d.a labelStyle;
        String labelText;
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                // Row-major index within the page: with 4 columns and 3 rows, page 1, column 2 and
                // row 1 give 12+4+2=18.
                int level = rows * page * columns + columns * j + i;
                if (level < getLevelCount()) {
                    // Indices below the current level use the complete image and the current one
                    // uses the new image. Later indices use the lock image and are enabled only in
                    // test mode.
                    if (level < getCurrentLevel()) {
                        lvlBtn = makeLevelButton(level, "levels/level-complete-btn", true);
                    } else if (level == getCurrentLevel()) {
                        lvlBtn = makeLevelButton(level, "levels/level-new-btn", true);
                    } else {
                        lvlBtn = makeLevelButton(level, "levels/level-lock-btn", AppInfo.isTestMode());
                    }

                    // The cell origin steps by cellSize plus the gap on each axis, so column i
                    // starts at startX + (cellSize+gapX)*i.
                    pos = new com.badlogic.gdx.math.l(startX + (cellSize + gapX) * i, startY + (cellSize + gapY) * j);
                    lvlBtn.a(pos.d, pos.e);
                    labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.d.a();
                    labelStyle.a = AssetStore.labelFont;
                    labelText = "";
                    // Each of the three states has its own GameConfig flag. When the flag is off,
                    // the label is still added but its text is empty.
                    if ((level < getCurrentLevel() && GameConfig.completedLevelNumbersShown) || (level == getCurrentLevel() && GameConfig.currentLevelNumberShown) || (level > getCurrentLevel() && GameConfig.lockedLevelNumbersShown)) {
                        labelText = String.valueOf(level + 1);
                    }
                    label = new com.badlogic.gdx.scenes.scene2d.ui.d(labelText, labelStyle);
                    label.f_3 = com.badlogic.gdx.scenes.scene2d.i.b;
                    // Label is centered horizontally over the cell and raised by levelLabelOffsetY.
                    label.a(pos.d + lvlBtn.f() / 2 - label.f() / 2, pos.e + GameConfig.levelLabelOffsetY);
                    levelsTable.b(lvlBtn);
                    levelsTable.b(label);
                }
            }
        }
    }

    /**
     * Zero-based index of the next level to play; lower indices are drawn as completed.
     */
    public abstract int getCurrentLevel();

    /**
     * Total number of levels; it sets how many cells are drawn and which page is last.
     */
    public abstract int getLevelCount();

    /**
     * Page 0 hides the back arrow and shows next, the last page shows back and hides next, and any
     * page between shows both.
     */
    public final void updateArrows() {
        if (currentPage <= 0) {
            prevButton.g_3 = false;
            nextButton.g_3 = true;
        } else {
            if (currentPage == ((getLevelCount() % (columns * rows)) != 0 ? getLevelCount() / (columns * rows) : (getLevelCount() / (columns * rows)) - 1)) {
                prevButton.g_3 = true;
                nextButton.g_3 = false;
            } else {
                prevButton.g_3 = true;
                nextButton.g_3 = true;
            }
        }
    }

    /**
     * Back returns to a fresh MainMenuScreen.
     */
    @Override
    protected final void onBackPressed() {
        Game.screens.setScreen(new MainMenuScreen());
    }
}
