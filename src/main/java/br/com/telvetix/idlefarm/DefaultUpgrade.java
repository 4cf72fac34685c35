package br.com.telvetix.idlefarm;

/**
 * Builds an upgrade from the first-item level, critical, auto and progress values supplied by App.
 */
public class DefaultUpgrade extends ItemStats {
    public DefaultUpgrade() {
        super(App.getFirstItemLevel(),
                App.getFirstItemCritical(),
                App.getFirstItemAuto(),
                App.getFirstItemProgress());
    }
}
