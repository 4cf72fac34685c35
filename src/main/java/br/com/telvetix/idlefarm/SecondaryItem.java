/*
 * Secondary counterpart of PrimaryItem, using the secondary picture and name arrays with the same
 * index rule. App.instance must be set before any construction or name lookup.
 */
package br.com.telvetix.idlefarm;

import android.content.res.TypedArray;

public class SecondaryItem extends Item {
    int pictureId;

    public SecondaryItem(int level, boolean critical) {
        super(level, critical);
        TypedArray a = App.instance.getResources().obtainTypedArray(R.array.secondary_product_pictures);
        // Non-critical level 4 reads entry 4; critical items jump past maxLevel, one entry for
        // every ten levels.
        this.pictureId = a.getResourceId(critical ? (Inventory.maxLevel + level/10) : level, -1);
        a.recycle();
    }

    public static String getSecondaryName(int idx) {
        return App.instance.getResources().getStringArray(R.array.product_secondary_list)[idx];
    }

    @Override
    public String getName() {
        int index = critical ? (Inventory.maxLevel + level/10) : level;
        if(getQuantity() > 1) {
            return getSecondaryName(index) + "(" + getQuantity() + ")";
        }
        return getSecondaryName(index);
    }

    @Override
    public int getPictureId() {
        return pictureId;
    }
}
