/*
 * Runs one game step every 50 ms: it reposts itself first, then advances the primary stage, and
 * the later stages only while their input items exist.
 */
package br.com.telvetix.idlefarm;

final class GameTicker implements Runnable {
    @Override
    public void run() {
        if (!GameFragment.destroyed) {
            GameFragment.mainHandler.postDelayed(this, 50);
            GameEngine game = GameEngine.getInstance();
            game.tickPrimary();
            if (Inventory.getInstance().hasPrimaryItems()) {
                game.tickSecondary();
            }
            if (Inventory.getInstance().hasSecondaryItems()) {
                game.tickTertiary();
            }
        }
    }
}
