package br.com.telvetix.idlefarm;

/**
 * Engine callbacks to the UI; the engine calls them on whatever thread calls it.
 */
public interface GameListener {

	public void updatePrimaryProgress(int progress);

	public void updateSecondaryProgress(int progress);

	public void updateTertiaryProgress(int progress);
	
	/**
	 * Locked means the stage has no items left: the button that uses them is disabled.
	 */
	public void setPrimaryLocked(boolean locked);
	
	public void setSecondaryLocked(boolean locked);
	
	public void updateCash(long cash);
	
	public void refreshInventory();
	
	public void updateProduct(int level);
	
	public void onGameUpdate();

	void showCriticalAction(int criticalType);

	void onGameDestroyed();
}
