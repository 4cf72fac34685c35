package br.com.telvetix.idlefarm;

/**
 * Builds the third item's stats from the level, critical, auto and progress values supplied by App.
 */
public class ThirdItemStats extends ItemStats {
    public ThirdItemStats() {
        super(App.getThirdItemLevel(),
                App.getThirdItemCritical(),
                App.getThirdItemAuto(),
                App.getThirdItemProgress());
    }
}
