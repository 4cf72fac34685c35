/*
 * Holds the player's items and the product level as a singleton, loaded from App storage on first
 * getInstance and written back by save. Equal items share one list entry with a quantity, while
 * primaryCount and secondaryCount keep running totals of units, maintained by addItem and the
 * remove methods and rebuilt by recount; the has*Items checks read only these totals. Static
 * formulas give each level's sale price, upgrade cost and progress requirement. Several methods
 * lock on the instance, as does the engine's offline simulation.
 */
package br.com.telvetix.idlefarm;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Inventory {
	private static Inventory instance;
	/**
	 * Levels run from 0 to 39, since canAdvanceLevel stops below maxLevel - 1.
	 */
	public static final int maxLevel = 40;

	List items;
    private int level;
	int primaryCount;
	int secondaryCount;
	/**
	 * Highest unit totals ever reached; kept across reset and saved, and passing 30 unlocks an
	 * achievement.
	 */
	int maxPrimaryCount;
	int maxSecondaryCount;

    private Inventory(){
        level = App.getProductLevel();

        maxPrimaryCount = App.getMaxPrimary();
		maxSecondaryCount = App.getMaxSecondary();
        String serializedInventory = App.getInventory();
        loadInventory(serializedInventory);
    }

	public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    private void loadInventory(String serializedInventory){
        items = new LinkedList();

        // A null or empty string leaves an empty list; on a parse error, items read before it stay
        // loaded and counted.
        if (!TextUtils.isEmpty(serializedInventory)) {
            try {
                JSONArray objects = new JSONArray(serializedInventory);

                for (int i = 0; i < objects.length(); i++) {
                    JSONObject json = objects.getJSONObject(i);
                    Item item = Item.fromJson(json);

                    synchronized (this) {
                        items.add(item);
                    }

                    // Any item that is not a PrimaryItem is counted as secondary.
                    if (item instanceof PrimaryItem){
                        primaryCount += item.getQuantity();
                    } else {
                        secondaryCount += item.getQuantity();
                    }
                }
            } catch (JSONException e) {
                AppLog.debug("Error: serializedInventory = "
                        + serializedInventory);
                e.printStackTrace();
            }
        }
    }

	/*
	 * Finds the lowest level among the primary items in the inventory.
	 */
	public static int findLowestPrimaryLevel(){
		// Stays Integer.MAX_VALUE when no primary item exists.
		int bestLevel = Integer.MAX_VALUE;

        for (Object primaryItem : getInstance().items) {
            if (primaryItem instanceof PrimaryItem) {
                bestLevel = ((Item) primaryItem).level < bestLevel ? ((Item) primaryItem).level
                        : bestLevel;
            }
        }
		
		return bestLevel;
	}

	/**
	 * Takes one unit from the first primary entry at that level and returns that entry; null means
	 * no match, with the count left unchanged.
	 */
	public synchronized Item removePrimaryItem(int primaryItemLevel) {

		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Item primaryItem = (Item) iterator.next();

			if (!(primaryItem instanceof PrimaryItem)) continue;

			if (primaryItem.level == primaryItemLevel) {
				// A stack keeps its entry and loses one unit; the last unit takes the whole entry
				// out of the list.
				if (primaryItem.getQuantity() > 1){
					primaryItem.decrementQuantity();
				} else {
					iterator.remove();
				}
				primaryCount--;
                return primaryItem;
            }
        }
        return null;
    }

	public boolean hasPrimaryItems() {
		return primaryCount > 0;
	}

    /**
     * Rebuilds both totals from the quantities, used after loading and after a failed removal.
     */
    public void recount(){
        primaryCount = 0;
        secondaryCount = 0;
        for (Iterator iterator = items.iterator(); iterator.hasNext();){
            Item item = (Item) iterator.next();
            if (item instanceof PrimaryItem){
                primaryCount += item.getQuantity();
            } else {
                secondaryCount += item.getQuantity();
            }
        }
    }
    
    public boolean hasSecondaryItems(){
    	return secondaryCount > 0;
    }

	
	/**
	 * Same rules as removePrimaryItem, applied to secondary entries.
	 */
	public synchronized Item removeSecondaryItem(int secondaryItemLevel) {
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            Item secondaryItem = (Item) iterator.next();

            if (!(secondaryItem instanceof SecondaryItem)) continue;

            if (secondaryItem.level == secondaryItemLevel) {
                if (secondaryItem.getQuantity() > 1){
                    secondaryItem.decrementQuantity();
                } else {
                    iterator.remove();
                }
                secondaryCount--;
				return secondaryItem;
            }
        }
		
		return null;
	}

	/*
	 * Finds the lowest level among the secondary items in the inventory.
	 */
	public static int findLowestSecondaryLevel(){
        int bestLevel = Integer.MAX_VALUE;

        for (Object secondaryItem : getInstance().items) {
            if (secondaryItem instanceof SecondaryItem) {
                bestLevel = ((Item) secondaryItem).level < bestLevel ? ((Item) secondaryItem).level
                        : bestLevel;
            }
        }

        return bestLevel;
    }


	public void addItem(Item item) {
        // If an equal item is already in the list, just increment its quantity.
        int index = items.indexOf(item);

        if (index > -1){
            ((Item) items.get(index)).incrementQuantity();
        } else {
            synchronized (this) {
                items.add(item);
            }

        }
        // Totals grow by one per call whether the item was merged or appended; a new record above
        // 30, such as the 31st primary unit, unlocks the achievement.
        if (item instanceof PrimaryItem){
            primaryCount++;
			if (primaryCount > maxPrimaryCount){
				maxPrimaryCount = primaryCount;
				if (primaryCount > 30) {
					GamesManager.getInstance().unlockSeedingSpree();
				}
			}
        } else {
            secondaryCount++;
			if (secondaryCount > maxSecondaryCount){
				maxSecondaryCount = secondaryCount;
				if (secondaryCount > 30) {
					GamesManager.getInstance().unlockVegetableLover();
				}
			}
        }
	}
	
	public static long itemPrice(Item item){
		// Level 0 gives (long)(12.4 + 10) = 22; the critical factor applies after truncation, so a
		// critical one is 110.
		long price = (long) ((10 * Math.pow(1.24, item.level + 1)) + (10 * (item.level + 1)));
		if (item.critical){
			price *= 5;
		}
		return price;
	}
	
	/**
	 * Same base formula as itemPrice with no critical factor; level 0 gives 22.
	 */
	public static long levelPrice(int level) {
		return (long) ((10 * Math.pow(1.24, level + 1)) + (10 * (level + 1))); 
	}

	/**
	 * Prices the next level: from level 0, level 1 costs 200 + 200*1.26 = 452.
	 */
	public static long nextLevelCost() {
		int level = Inventory.getInstance().level + 1;
		return (long) (level * 200 + (200d * Math.pow(1.260, level)));
	}

    /**
     * Level 0 needs 124 and level 1 needs (int)(88.01 + 110) = 198; the -1 used for "no item
     * chosen" gives 55.
     */
    public static int levelRequirement(int level) {
        return (int) ((55 * Math.pow(1.265, level + 1)) + (55 * (level + 1)));
    }

	public static void advanceLevel() {
		// At 38 the level rises to 39; at 39 it stays and only a warning is logged.
		if(canAdvanceLevel()){
			getInstance().level++;
		} else {
			AppLog.warning("Unable to increase level");
		}
	}

	public static int getLevel() {
		return getInstance().level;
	}

	public static boolean canAdvanceLevel() {
		return getInstance().level < (maxLevel - 1);
	}

    public static void save(){
        // Reads the static field directly, so the inventory must already exist through
        // getInstance.
        App.setProductLevel(instance.level);
        App.setInventory(serializeInventory());
        App.setMaxPrimary(instance.maxPrimaryCount);
        App.setMaxSecondary(instance.maxSecondaryCount);
    }

    private static String serializeInventory() {
        JSONArray inventorySerialized = new JSONArray();
        for (Object i : instance.items) {
            try {
                // An item whose toJson throws is skipped; the rest are still saved.
                inventorySerialized.put(Item.toJson((Item) i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return inventorySerialized.toString();
    }

	/**
	 * Leaves maxPrimaryCount and maxSecondaryCount as they are, so the records outlast a reset.
	 */
	public void reset() {
		level = 0;
		primaryCount = 0;
		secondaryCount = 0;
		items.clear();
	}
}
