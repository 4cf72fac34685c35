package br.com.telvetix.idlefarm;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton game state for the three-stage chain: primary progress makes primary items, secondary
 * progress turns one primary item into secondary items, and tertiary progress sells one secondary
 * item for cash.
 */
public class GameEngine {
	private static final int ITEMS_PER_BUNDLE = 4;
	private static final int STREAM_COUNT = 10;
	private static final float CRITICAL_VOLUME = 0.75f;
	private static final float MASTER_SALE_VOLUME = 0.18f;
	private static final float UPGRADE_VOLUME = 0.45f;
	SoundPool soundPool;
	long cash;
	int cashMultiplier;
	long bestCash;
	int loadCount;
	ItemStats primaryStat;
	ItemStats secondaryStat;
	ItemStats tertiaryStat;
	static int actionSoundId, criticalSoundId, sellSoundId, upgradeSoundId;
	List listeners = new ArrayList();
	static GameEngine instance;
	public int numUpgrades;
	private boolean muted;
	private int lastStreamId = -1;
    int primaryItemLevel = -1;
    int secondaryItemLevel = -1;


	/**
	 * Order matters: loadState runs the offline simulation before the sounds exist, so nothing it
	 * triggers can play audio.
	 */
	private GameEngine() {
		loadState();
		loadSounds();
		muted = App.isMuted();
	}

	/**
	 * Advances the product level, paying its cost from the cash, and notifies
	 * the listeners.
	 */
	public void advanceLevel() {
		countUpgrade();
		
		// The cost is read before Inventory.advanceLevel(), because nextLevelCost() depends on the
		// current level and would otherwise price the following level.
		long cost = Inventory.nextLevelCost();

		Inventory.advanceLevel();

		notifyLevel(Inventory.getLevel());
		// A new level raises levelRequirement, so primary progress restarts at zero instead of
		// carrying over.
		primaryStat.setProgress(0);
		notifyProgress(1, 0);
		
		// Cash may go negative here, because no balance check is made in this method.
		addCash(-cost);
		
		playSound(upgradeSoundId, UPGRADE_VOLUME);
	}

	private void countUpgrade() {
		// Counts every upgrade bought, including the buy*Upgrade ones; it is persisted as
		// NumUpgrades in saveGame.
		numUpgrades++;
		
		if (numUpgrades == 1){
			GamesManager.getInstance().unlockFirstUpgrade();
		} else if (numUpgrades == 309) {
			GamesManager.getInstance().unlockCuttingEdge();
		}
	}

	public void buyLevelUpgrade(ItemStats item) {
		countUpgrade();
		
		long cost = item.getLevelCost();

		item.upgradeLevel();
		
		addCash(-cost);
		
		playSound(upgradeSoundId, UPGRADE_VOLUME);
	}

	public void buyAutoUpgrade(ItemStats item) {
		countUpgrade();
		
		long cost = item.getAutoCost();

		item.upgradeAuto();
		
		addCash(-cost);
		
		playSound(upgradeSoundId, UPGRADE_VOLUME);
	}

	public void buyCriticalUpgrade(ItemStats item) {
		countUpgrade();
		
		long cost = item.getCriticalCost();

		item.upgradeCritical();
		
		addCash(-cost);
		
		playSound(upgradeSoundId, UPGRADE_VOLUME);
	}

	/**
	 * Persists every stat through App plus the Inventory JSON, then stamps the time that loadState
	 * uses to measure offline time.
	 */
	public void saveGame() {
		App.setGameCash(cash);

		App.setFirstItemAuto(primaryStat.auto);
		App.setFirstItemCritical(primaryStat.critical);
		App.setFirstItemLevel(primaryStat.level);
		App.setFirstItemProgress(primaryStat.progress);

		App.setSecondItemAuto(secondaryStat.auto);
		App.setSecondItemCritical(secondaryStat.critical);
		App.setSecondItemLevel(secondaryStat.level);
		App.setSecondItemProgress(secondaryStat.progress);

		App.setThirdItemAuto(tertiaryStat.auto);
		App.setThirdItemCritical(tertiaryStat.critical);
		App.setThirdItemLevel(tertiaryStat.level);
		App.setThirdItemProgress(tertiaryStat.progress);

		App.setNumUpgrades(numUpgrades);
		App.setMaxCash(bestCash);
		App.setLoadAmount(loadCount);
		App.setCashMultiplier(cashMultiplier);

		Inventory.save();

		App.setLastTimePlayed(System.currentTimeMillis());

        GamesManager.getInstance().submitTotalCash(cash);
	}

	/**
	 * Listeners are told before the list is dropped, so GameFragment can stop its ticker before
	 * the engine goes away.
	 */
	public static void destroyGame() {
		if (instance != null) {
			instance.releaseListeners();
			if (instance.listeners != null) {
				instance.listeners.clear();
				instance.listeners = null;
			}

			if (instance.soundPool != null) {
				// lastStreamId holds the stream id that SoundPool.play returned for the last sound.
				if (instance.lastStreamId != -1) {
					instance.soundPool.stop(instance.lastStreamId);
				}
				instance.soundPool.release();
				instance.soundPool = null;
			}
			instance = null;
		} else {
			AppLog.warning("attempting to destroy an already destroyed game.");
		}
	}

	private void releaseListeners() {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.onGameDestroyed();
		}
	}

	/**
	 * Prestige reset: the sale multiplier doubles each time, for example 1, 2, 4, 8; cash,
	 * upgrades, stats and inventory are cleared and then saved at once.
	 */
	public void resetGame(){
		GamesManager.getInstance().submitTotalCash(cash);
		cashMultiplier *= 2;

		cash = 0;
		numUpgrades = 0;
		primaryStat.reset();
		secondaryStat.reset();
		tertiaryStat.reset();
		Inventory.getInstance().reset();
        primaryItemLevel = -1;
        secondaryItemLevel = -1;

        saveGame();

		refreshAll();
	}

	private void refreshAll(){
		notifyInventoryChanged();
		notifyCashChanged();
		notifyLevel(Inventory.getLevel());
		notifyPrimaryLocked(!Inventory.getInstance().hasPrimaryItems());
		notifySecondaryLocked(!Inventory.getInstance().hasSecondaryItems());

		notifyProgress(1, primaryStat.progress);
		notifyProgress(2, secondaryStat.progress);
		notifyProgress(3, tertiaryStat.progress);

		notifyGameUpdate();
	}

	/**
	 * Listeners are called in the order they were added; adding or removing one during a notify
	 * loop would throw ConcurrentModificationException.
	 */
	private void notifyGameUpdate() {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.onGameUpdate();
		}
	}

	public void addListener(GameListener listener) {
		listeners.add(listener);
	}

	/**
	 * Called when a fragment's view goes; after destroyGame there is no list left to leave.
	 */
	public static void removeListener(GameListener listener) {
		if (instance != null) {
			instance.listeners.remove(listener);
		}
	}

	private void notifyLevel(int level) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.updateProduct(level);
		}
	}

	/**
	 * The method will notify all listeners of the progress of a stat.
	 * 
	 * @param stat
	 *            the stat to be updated. 1, 2 or 3.
	 * @param progress
	 */
	private void notifyProgress(int stat, int progress) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			switch (stat) {
			case 1:
				listener.updatePrimaryProgress(progress);
				break;
			case 2:
				listener.updateSecondaryProgress(progress);
				break;
			case 3:
				listener.updateTertiaryProgress(progress);
				break;
			default:
				break;
			}
		}
	}

	private void notifyCriticalAction(int criticalType) {
		playSound(criticalSoundId, CRITICAL_VOLUME);
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.showCriticalAction(criticalType);
		}
	}

	private void notifyCashChanged() {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.updateCash(cash);
		}
	}

	public static GameEngine getInstance() {
		if (instance == null) {
			instance = new GameEngine();
		}
		return instance;
	}

	private void notifyInventoryChanged() {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.refreshInventory();
		}
	}

	/**
	 * The flag is "locked", and GameFragment enables the secondary button when it is false, so
	 * callers pass !hasPrimaryItems().
	 */
	private void notifyPrimaryLocked(boolean locked) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.setPrimaryLocked(locked);
		}
	}

	private void notifySecondaryLocked(boolean locked) {
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            GameListener listener = (GameListener) iter.next();
			listener.setSecondaryLocked(locked);
		}
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
		App.setMuted(this.muted);
	}

	public boolean isMuted() {
		return this.muted;
	}

	/**
	 * Runs from the constructor and from reloadState, so every value is read again from App;
	 * loadCount counts loads and is incremented after loadCounters.
	 */
	private void loadState() {
		loadCounters();

		primaryStat = new FirstItemStats();
		secondaryStat = new SecondItemStats();
		tertiaryStat = new ThirdItemStats();

		cash = App.getGameCash();

		cashMultiplier = App.getCashMultiplier();
		// A negative stored multiplier is treated as having overflowed from repeated doubling, so
		// it is pinned at Integer.MAX_VALUE.
		if (cashMultiplier < 0) {
			cashMultiplier = Integer.MAX_VALUE;
		}

		long lastPlayed = App.getLastTimePlayed();
		if (lastPlayed > -1) {
			long elapsedTime = (System.currentTimeMillis() - lastPlayed);
			// Converts milliseconds to whole seconds; the fraction is dropped.
			elapsedTime /= 1000; // seconds
			simulateOffline(elapsedTime);
		}

		loadCount++;
		Inventory.getInstance().recount();
	}

	public void reloadState() {
		loadState();
		refreshAll();
	}

	private void loadCounters() {
		numUpgrades = App.getNumUpgrades();
		bestCash = App.getMaxCash();
		loadCount = App.getLoadAmount();
	}

	/**
	 * API 21 added SoundPool.Builder; older devices use the deprecated constructor with the music
	 * stream.
	 */
	private void loadSounds() {
		SoundPool pool;
		if (Build.VERSION.SDK_INT >= 21) {
			AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_GAME).build();
			pool = new SoundPool.Builder().setMaxStreams(STREAM_COUNT).setAudioAttributes(attributes).build();
		} else {
			pool = new SoundPool(STREAM_COUNT, AudioManager.STREAM_MUSIC, 0);
		}

        // soundPool stays null until all four loads finish, so playSound is a no-op before that.
        pool.setOnLoadCompleteListener(new SoundLoadListener(this));
        actionSoundId = pool.load(App.instance,	R.raw.game_action, 1);
        criticalSoundId = pool.load(App.instance,	R.raw.game_critical, 1);
        sellSoundId = pool.load(App.instance, R.raw.game_sell_item, 1);
        upgradeSoundId = pool.load(App.instance, R.raw.game_upgrade, 1);
	}

	public void playSound(int soundId, float volume) {
		if (muted) return;
		
		if (soundPool == null) {
			return;
		}
		
		lastStreamId = soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
	}

	/**
	 * Estimates what the automatic stages produced while away. Each stage's items cost
	 * levelRequirement(level) / (autoBonus * 20) seconds, where 20 is the ticks per second of the
	 * 50 ms ticker. Stored items are consumed first, then newly made ones.
	 */
	private void simulateOffline(long seconds) {
		synchronized (Inventory.getInstance()) {
			List items = Inventory.getInstance().items;
			// First, we calculate how much primary items the player has created while away.
			int actualPrimaryCnt = 0;
			if (primaryStat.auto > 0) {
				// The level requirement is const for each item created.
				int levelReq = Inventory.levelRequirement(Inventory.getLevel());
				// The factor of 20 is related to the timer in the game action.
				actualPrimaryCnt = (int) (20 * seconds * primaryStat.getAutoBonus() / levelReq);
			}

			AppLog.debug("Foram feitos " + actualPrimaryCnt + " novos itens primarios");

            int actualSecondaryCnt = 0;
			if (secondaryStat.auto > 0){
                // So, now we have to consume primary items from the player's inventory.
                double primarySpentTime = 0d;

                for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                    Item primaryItem = (Item) iterator.next();
                    if (!(primaryItem instanceof PrimaryItem)) continue;
                    while (primaryItem.getQuantity() > 0){
                        // For each item deleted, we calculate the time used.
                        primarySpentTime += Inventory.levelRequirement(primaryItem.level)/ (secondaryStat.getAutoBonus() * 20d) ;

                        // If we reached the total elapsed time, we stop.
                        if (primarySpentTime > seconds) break;
                        primaryItem.decrementQuantity();
						Inventory.getInstance().primaryCount--;
                        actualSecondaryCnt++;
                    }

                    // Prematurely breaks the while, to prevent deleting the list reference
                    // prematurely.
                    if (primarySpentTime > seconds) break;

                    // This is reached only after the item's quantity has dropped to zero, so the
                    // emptied entry is removed from the list.
                    iterator.remove();
                }
                // For whatever is left in in inventory, the player is going to consume some
                // of the newly created primary items.
                double primaryTime = Inventory.levelRequirement(Inventory.getLevel()) / (secondaryStat.getAutoBonus() * 20d);
                double timeLeft = seconds - primarySpentTime;

                if (timeLeft > 0){
                    AppLog.debug("Sobraram " + timeLeft + " segundos para consumir os novos itens primarios");

                    // Consumption is capped by both the remaining time and the number of new
                    // primaries made offline.
                    int primaryConsumed = Math.min(actualPrimaryCnt, (int) Math.floor(timeLeft/primaryTime));
					actualPrimaryCnt -= primaryConsumed;
                    // The newly created primary items will be consumed, which will generate newly created
                    // secondary items.
                    actualSecondaryCnt += primaryConsumed;
                }

				AppLog.debug("Apos o consumo dos primarios, sobraram " + actualPrimaryCnt + " primarios e foram criados " + actualSecondaryCnt + " secundarios");
			}


			if (tertiaryStat.auto > 0) {
                double spentTime = 0d;
                long actualCash = 0;
                for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                    Item secondaryItem = (Item) iterator.next();
                    if (!(secondaryItem instanceof SecondaryItem)) continue;
                    while (secondaryItem.getQuantity() > 0){
                        // For each item deleted, we calculate the time used.
                        spentTime += Inventory.levelRequirement(secondaryItem.level)/ (tertiaryStat.getAutoBonus() * 20d) ;

                        // If we reached the total elapsed time, we stop.
                        if (spentTime > seconds) break;
                        secondaryItem.decrementQuantity();
						Inventory.getInstance().secondaryCount--;
                        // Stored items sell for levelPrice with no critical multiplier and no
                        // cash multiplier.
                        actualCash += Inventory.levelPrice(secondaryItem.level);
                    }

                    // Prematurely breaks the while, to prevent deleting the list reference
                    // prematurely.
                    if (spentTime > seconds) break;

                    iterator.remove();
                    AppLog.debug("Consumindo secundarios do inventario foi gerado " + actualCash + "de cash" );
                }
                // For whatever is left in in inventory, the player is going to sell.
                double secondaryTime = Inventory.levelRequirement(Inventory.getLevel()) / (tertiaryStat.getAutoBonus() * 20d);
                double timeLeft = seconds - spentTime;

                if (timeLeft > 0){
                    AppLog.debug("Sobraram " + timeLeft + " segundos para consumir os novos itens secundarios");

                    int secondaryConsumed = Math.min(actualSecondaryCnt, (int) Math.floor(timeLeft/secondaryTime));
                    actualCash += secondaryConsumed * Inventory.levelPrice(Inventory.getLevel());
                    // The newly created secondary items are sold.
                    actualSecondaryCnt -= secondaryConsumed;
                }

                AppLog.debug("Apos o consumo dos secundarios, sobraram " + actualSecondaryCnt + " secundarios e foi gerado " + actualCash + " de cash");

				// Updating cash.
				cash += actualCash;
			}

            // Updating inventory.

            int catch_up = actualPrimaryCnt;
            while (catch_up > 0){
                Inventory.getInstance().addItem(new PrimaryItem(Inventory.getLevel(), false));
                catch_up--;
            }

            catch_up = actualSecondaryCnt;
            while (catch_up > 0){
                Inventory.getInstance().addItem(new SecondaryItem(Inventory.getLevel(), false));
                catch_up--;
            }

			// An empty stage zeroes the downstream bar, so stale progress does not consume an item
			// that isn't there.
			if (Inventory.getInstance().primaryCount == 0){
				secondaryStat.progress = 0;
				notifyProgress(2, 0);
			}

			if (Inventory.getInstance().secondaryCount == 0){
				tertiaryStat.progress = 0;
				notifyProgress(3, 0);
			}
		}
	}

	/**
	 * Automatic tick path: it uses the auto bonus and plays no sound.
	 */
	public void tickPrimary() {
		addPrimaryProgress(primaryStat.getAutoBonus());
	}

	public void onPrimaryButton() {
		playSound(actionSoundId, 1f);
		addPrimaryProgress(primaryStat.getLevelBonus());
	}

	/**
	 * At most one item is made per call even if the increment exceeds twice the requirement; the
	 * leftover progress carries over.
	 */
	private void addPrimaryProgress(int increment) {
		primaryStat.progress += increment;
        int productLevel = Inventory.getLevel();
		long neededProgress = Inventory.levelRequirement(productLevel);
		if (primaryStat.progress >= neededProgress) {
			boolean critical = primaryStat.rollCritical();
			PrimaryItem item = new PrimaryItem(productLevel, critical);

			// Super Chance
			if (critical) {
				notifyCriticalAction(1);
				GamesManager.getInstance().unlockWhatTheAchievement();
			}
			
			// Checked before addItem, so the unlock fires only on the transition from zero primary
			// items.
			if (!Inventory.getInstance().hasPrimaryItems()){
				notifyPrimaryLocked(false);
			}

			// Making progress
			Inventory.getInstance().addItem(item);
			notifyInventoryChanged();
			primaryStat.progress -= neededProgress;
		}

		notifyProgress(1, primaryStat.progress);
	}

	public void tickTertiary() {
		addTertiaryProgress(tertiaryStat.getAutoBonus());
	}

    public void onTertiaryButton(){
        playSound(actionSoundId, 1f);
        addTertiaryProgress(tertiaryStat.getLevelBonus());
    }
	
	 private void addSecondaryProgress(int increment) {
	        // The level being processed stays fixed until that item is consumed, so the bar's
	        // maximum doesn't jump mid-fill; -1 means none is chosen. With no primaries,
	        // findLowest returns Integer.MAX_VALUE.
	        int productLevel = primaryItemLevel > -1? primaryItemLevel:
                    Inventory.findLowestPrimaryLevel();

            primaryItemLevel = productLevel;
            secondaryStat.progress += increment;
            long experienceRequirement = Inventory.levelRequirement(productLevel);
	        if (secondaryStat.progress >= experienceRequirement) {
	            // A full bar of experience on the second item.
	            // Time for turning a primary item into secondary.
                Item currentItem = Inventory.getInstance().removePrimaryItem(productLevel);
                
                // With no primaries left, progress is dropped rather than carried over, because
                // there is nothing to convert.
                if(!Inventory.getInstance().hasPrimaryItems()){
                    secondaryStat.progress = 0;

                    notifyPrimaryLocked(true);

                    // The item was consumed, so we reset the itemLevel.
                    primaryItemLevel = -1;
                } else {
                    secondaryStat.progress -= experienceRequirement;

                    // Let's see if there is a item level available.
                    primaryItemLevel = Inventory.findLowestPrimaryLevel();

                    notifyInventoryChanged();
                }
                notifyProgress(2, secondaryStat.progress);

                if (!Inventory.getInstance().hasSecondaryItems()) {
                    notifySecondaryLocked(false);
                }

                boolean isCritical = secondaryStat.rollCritical();

                if (currentItem == null) {
                    AppLog.warning("unable to remove primary item");
                    Inventory.getInstance().recount();
                    notifyInventoryChanged();
                } else {
                    // lets harvest some vegs from that primary item
                    for (int i = isCritical ? 0 : ITEMS_PER_BUNDLE; i < ITEMS_PER_BUNDLE + 1; i++) {
                        SecondaryItem item = new SecondaryItem(productLevel,
                                currentItem.critical);
                        Inventory.getInstance().addItem(item);
                    }

                    if (isCritical) {
                        notifyCriticalAction(2);
                        GamesManager.getInstance().unlockHarvestMoreThanYouSow();
                    }
                    notifyInventoryChanged();
                }
            } else {
                // Nothing to see here
                notifyProgress(2, secondaryStat.progress);
            }
	    }

	public void tickSecondary() {
		addSecondaryProgress(secondaryStat.getAutoBonus());
	}

    public void onSecondaryButton() {
        playSound(actionSoundId, 1);
        addSecondaryProgress(secondaryStat.getLevelBonus());
    }

	public void addTertiaryProgress(int increment) {
        // Same rule as primaryItemLevel: the chosen secondary level stays fixed until one is sold.
        int productLevel = secondaryItemLevel > -1 ? secondaryItemLevel :
                Inventory.findLowestSecondaryLevel();

        secondaryItemLevel = productLevel;

        tertiaryStat.progress += increment;
		long levelReq = Inventory.levelRequirement(productLevel);
		
		if (tertiaryStat.progress >= levelReq){
            // Let's remove it from the inventory first, since we are using a pointer-like
            // structure (item quanity), so we need to check if the item was properly removed.
            Item secondaryItem = Inventory.getInstance().removeSecondaryItem(productLevel);

            // check if there are no secondary items available.
            if (!Inventory.getInstance().hasSecondaryItems()) {
                // no items available, reset progress and wait.
                tertiaryStat.progress = 0;
                secondaryItemLevel = -1;
                notifySecondaryLocked(true);
            } else {
                tertiaryStat.progress -= levelReq;

                secondaryItemLevel = Inventory.findLowestSecondaryLevel();
            }
            notifyProgress(3, tertiaryStat.progress);

            if (secondaryItem != null) {
                // level up and sell it, baby !!
                notifyInventoryChanged();

                boolean critical = tertiaryStat.rollCritical();
                
                if(critical){
                	notifyCriticalAction(3);
					GamesManager.getInstance().unlockGreatDeal();
				}

                // A critical sale is 5x, on top of itemPrice's own 5x for critical items, so it
                // can reach 25x before the cash multiplier.
                long price = critical ? Inventory.itemPrice(secondaryItem) * 5 : Inventory.itemPrice(secondaryItem);
                addCash(price * cashMultiplier);

                // Sold! Play the register sound FX
                playSound(sellSoundId, MASTER_SALE_VOLUME);
            } else {
				AppLog.warning("Unable to remove secondary item");
				Inventory.getInstance().recount();
				notifyInventoryChanged();
			}
		} else {
			notifyProgress(3, tertiaryStat.progress);
		}
	}

	/**
	 * Takes negative amounts for purchases. Only one achievement can unlock per call: a jump
	 * straight past a billion from below a million unlocks only Millionaire.
	 */
	public void addCash(long cash) {
		this.cash += cash;
		
		if (this.cash > bestCash){
			if (this.cash >= 1000000 && bestCash < 1000000){
				GamesManager.getInstance().unlockMillionaire();
			} else if (this.cash >= 1000000000 && bestCash < 1000000000){
				GamesManager.getInstance().unlockBillionaire();
			}
			bestCash = this.cash;
		}
		
		notifyCashChanged();
	}

	
}
