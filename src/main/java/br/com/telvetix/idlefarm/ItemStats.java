package br.com.telvetix.idlefarm;

import java.util.Random;

/**
 * The upgradable stats of one stage of the chain: level (progress per tap), auto (progress per
 * 50 ms tick) and critical (chance of a critical action), each capped at MAX, plus the progress of
 * the stage's bar.
 */
public class ItemStats {
	/**
	 * 39 product levels plus nine counters of 30 make the 309 upgrades the engine counts.
	 */
	public static final int MAX = 30;
	private static final Random random = new Random();

	int level;
	int critical;
	int auto;
	int progress;

	public ItemStats(int level, int critical, int auto, int progress) {
		this.level = level;
		this.critical = critical;
		this.auto = auto;
		this.progress = progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Progress of one tap: 10 at level 0, a quarter more for each level.
	 */
	public int getLevelBonus() {
		return (int) (10 * Math.pow(1.25, level));
	}

	/**
	 * Progress of one 50 ms tick: none until auto is bought.
	 */
	public int getAutoBonus() {
		if (auto == 0) {
			return 0;
		}
		return (int) (2 * Math.pow(1.3, auto));
	}

	/**
	 * One percent of chance for each critical upgrade.
	 */
	public boolean rollCritical() {
		return critical > 0 && random.nextInt(100) < critical;
	}

	public long getLevelCost() {
		return (long) (50 * Math.pow(1.5, level));
	}

	public long getAutoCost() {
		return (long) (100 * Math.pow(1.55, auto));
	}

	public long getCriticalCost() {
		return (long) (150 * Math.pow(1.5, critical));
	}

	public void upgradeLevel() {
		level++;
	}

	public void upgradeAuto() {
		auto++;
	}

	public void upgradeCritical() {
		critical++;
	}

	public boolean canUpgradeLevel() {
		return level < MAX;
	}

	public boolean canUpgradeAuto() {
		return auto < MAX;
	}

	public boolean canUpgradeCritical() {
		return critical < MAX;
	}

	public void reset() {
		level = 0;
		critical = 0;
		auto = 0;
		progress = 0;
	}
}
