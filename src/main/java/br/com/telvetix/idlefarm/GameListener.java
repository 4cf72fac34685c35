package br.com.telvetix.idlefarm;

/**
 * Engine callbacks to the UI; the engine calls them on whatever thread calls it.
 */
public interface GameListener {

	public void updatePrimaryProgress(int progress);

	public void updateSecondaryProgress(int progress);

	public void updateTertiaryProgress(int progress);
	
	/**
	 * The parameter means "locked": true disables the button.
	 */
	public void setPrimaryButtonEnabled(boolean enabled);
	
	public void setSecondaryButtonEnabled(boolean enabled);
	
	public void updateCash(long cash);
	
	public void refreshInventory();
	
	public void updateProduct(int level);
	
	public void onGameUpdate();

	void showCriticalAction(int criticalType);

	void onGameDestroyed();
}
