/*
 * Item stats built from App's first-item level, critical, auto and progress values.
 */
package br.com.telvetix.idlefarm;

public class FirstItemStats extends ItemStats {
    public FirstItemStats() {
        super(App.getFirstItemLevel(),
                App.getFirstItemCritical(),
                App.getFirstItemAuto(),
                App.getFirstItemProgress());
    }
}
