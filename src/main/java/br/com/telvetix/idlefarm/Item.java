/*
 * Base for inventory items: level and the critical flag set an item's identity, and quantity
 * counts its copies. fromJson and toJson convert items to and from JSON, where item_type 0 means
 * PrimaryItem and any other value means SecondaryItem. Subclasses supply only the name and the
 * picture.
 */
package br.com.telvetix.idlefarm;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Item {
    int level;
    private int quantity;
    boolean critical;

    public Item(int level, boolean critical) {
        this.level = level;
        this.quantity = 1;
        this.critical = critical;
    }

    public static Item fromJson(JSONObject jsonObject) throws JSONException {
        Item item;
        int type = jsonObject.getInt("item_type");
        if(type == 0) {
            item = new PrimaryItem(jsonObject.getInt("item_level"), jsonObject.getBoolean("item_critical"));
        } else {
            item = new SecondaryItem(jsonObject.getInt("item_level"), jsonObject.getBoolean("item_critical"));
        }
        // Replaces the quantity of 1 set by the constructor with the saved count.
        item.quantity = jsonObject.getInt("item_quantity");
        return item;
    }

    public static JSONObject toJson(Item item) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("item_type", item instanceof PrimaryItem ? 0 : 1);
        data.put("item_critical", item.critical);
        data.put("item_level", item.level);
        data.put("item_quantity", item.quantity);
        return data;
    }

    public int incrementQuantity() {
        quantity++;
        return quantity;
    }

    /**
     * Returns the count after the change; nothing here stops it reaching zero or going below.
     */
    public int decrementQuantity() {
        quantity--;
        return quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Quantity is ignored, so stacks with the same level and critical flag are equal; the getClass
     * check means a primary and a secondary item never match.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) { return true; }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Item other = (Item) o;
        return critical == other.critical && level == other.level;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike; level 3 critical gives 31*3+1
        // = 94.
        int result = level;
        result = 31 * result + (critical ? 1 : 0);
        return result;
    }

    public abstract String getName();

    public abstract int getPictureId();
}
