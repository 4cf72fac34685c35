/*
 * Seeds ItemStats with the second item's level, critical, auto and progress values from App.
 */
package br.com.telvetix.idlefarm;

public class SecondItemStats extends ItemStats {
	public SecondItemStats() {
		super(App.getSecondItemLevel(), App.getSecondItemCritical(), App.getSecondItemAuto(), App.getSecondItemProgress());
	}
}
