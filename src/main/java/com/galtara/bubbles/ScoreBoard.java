package com.galtara.bubbles;

/**
 * Keeps the best score and the latest count per slot in the preferences; current is the slot
 * recorded last.
 */
public final class ScoreBoard {
    public enum Slot {
        MAIN_MENU("main_menu"), OTHER("other"), GAME("game");

        public final String name;

        Slot(String name) {
            this.name = name;
        }
    }

    private static final ScoreBoard instance = new ScoreBoard();

    public Slot current;

    public static ScoreBoard getInstance() {
        return instance;
    }

    public void record(Slot slot, int score, int count) {
        current = slot;
        AppSettings.Store store = AppSettings.getInstance();
        // The best score only ever rises; the count is overwritten every time.
        if (score > store.getInt("BEST_" + slot.name)) {
            store.putInt("BEST_" + slot.name, score);
        }
        // One save covers both puts.
        store.putInt("COUNT_" + slot.name, count).save();
    }
}
