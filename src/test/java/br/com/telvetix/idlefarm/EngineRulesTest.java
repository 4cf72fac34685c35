package br.com.telvetix.idlefarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;

import org.json.JSONArray;
import org.junit.Test;

public class EngineRulesTest extends GameTestBase {
    private static String stock(Item... items) throws Exception {
        JSONArray array = new JSONArray();
        for (Item item : items) {
            array.put(Item.toJson(item));
        }
        return array.toString();
    }

    private static Item stack(Item item, int quantity) {
        while (item.getQuantity() < quantity) {
            item.incrementQuantity();
        }
        return item;
    }

    /** Loads the saved game after the given time away. */
    private static GameEngine loadAfter(long seconds, String inventory) {
        App.setInventory(inventory);
        App.setSecondItemProgress(50);
        App.setThirdItemProgress(50);
        // The app's System.currentTimeMillis follows Robolectric's clock, which counts from uptime.
        App.setLastTimePlayed(SystemClock.uptimeMillis());
        idle(seconds * 1000);
        return GameEngine.getInstance();
    }

    private static String names() {
        StringBuilder names = new StringBuilder();
        for (Object item : Inventory.getInstance().items) {
            names.append(((Item) item).getName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void offlineConsumesStockFirstThenNewItems() throws Exception {
        App.setFirstItemAuto(1);
        App.setSecondItemAuto(3);
        App.setThirdItemAuto(1);
        // 40 s make 12 seeds; 2 stored and the 12 new ones are harvested; 12 of the 14 sell.
        GameEngine game = loadAfter(40, stock(stack(new PrimaryItem(0, false), 2)));
        assertEquals("Lettuce(2);", names());
        assertEquals(12 * 22, game.cash);
        assertEquals(0, game.secondaryStat.progress);
        assertEquals(50, game.tertiaryStat.progress);
    }

    @Test
    public void offlineStopsAtTheTimeAway() throws Exception {
        App.setSecondItemAuto(1);
        // A seed takes 124 / 40 = 3.1 s to harvest: 7 s harvest two of ten.
        GameEngine game = loadAfter(7, stock(stack(new PrimaryItem(0, false), 10)));
        assertEquals(8, Inventory.getInstance().primaryCount);
        assertEquals(2, Inventory.getInstance().secondaryCount);
        assertEquals(50, game.secondaryStat.progress);
    }

    @Test
    public void offlineSaleOfTheLastItemEmptiesTheSellBar() throws Exception {
        App.setThirdItemAuto(1);
        GameEngine game = loadAfter(100, stock(stack(new SecondaryItem(0, false), 3)));
        assertEquals(3 * 22, game.cash);
        assertEquals("", names());
        assertEquals(0, game.tertiaryStat.progress);
    }

    @Test
    public void inventorySavesAndLoadsAndACorruptSaveLoadsEmpty() throws Exception {
        Inventory.getInstance().addItem(new PrimaryItem(0, false));
        Inventory.getInstance().addItem(new PrimaryItem(0, false));
        Inventory.getInstance().addItem(new SecondaryItem(3, true));
        Inventory.save();
        dropInventory();
        assertEquals("Lettuce seed(2);Golden harvest;", names());
        assertEquals(2, Inventory.getInstance().primaryCount);
        assertEquals(2, Inventory.getInstance().maxPrimaryCount);

        App.setInventory("[{\"item_type\":0,");
        dropInventory();
        assertEquals("", names());
        assertEquals(0, Inventory.getInstance().primaryCount);
    }

    @Test
    public void equalItemsStackAndTheRecordOnlyGrows() {
        Inventory inventory = Inventory.getInstance();
        inventory.addItem(new SecondaryItem(1, false));
        inventory.addItem(new SecondaryItem(1, true));
        inventory.addItem(new SecondaryItem(1, false));
        inventory.addItem(new PrimaryItem(1, false));
        assertEquals("Radish(2);Golden harvest;Radish seed;", names());
        assertEquals(3, inventory.maxSecondaryCount);
        inventory.removeSecondaryItem(1);
        inventory.removeSecondaryItem(1);
        inventory.addItem(new SecondaryItem(1, false));
        assertEquals(2, inventory.secondaryCount);
        assertEquals(3, inventory.maxSecondaryCount);
    }

    @Test
    public void harvestAndSaleTakeTheLowestLevelFirst() {
        Inventory inventory = Inventory.getInstance();
        inventory.addItem(new PrimaryItem(2, false));
        inventory.addItem(new PrimaryItem(1, false));
        GameEngine game = GameEngine.getInstance();
        while (!inventory.hasSecondaryItems()) {
            game.onSecondaryButton();
        }
        assertEquals("Carrot seed;Radish;", names());
        assertEquals(2, Inventory.findLowestPrimaryLevel());

        inventory.addItem(new SecondaryItem(0, false));
        assertNull(inventory.removeSecondaryItem(5));
        while (inventory.secondaryCount > 1) {
            game.onTertiaryButton();
        }
        assertEquals("Carrot seed;Radish;", names());
        assertEquals(22, game.cash);
    }
}
