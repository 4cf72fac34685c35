/*
 * Primary item whose picture and name come from parallel resource arrays. Both are indexed by
 * level, or for critical items by Inventory.maxLevel plus level/10.
 */
package br.com.telvetix.idlefarm;

import android.content.res.TypedArray;

public class PrimaryItem extends Item {
    int pictureId;

    public PrimaryItem(int level, boolean critical) {
        super(level, critical);
        TypedArray a = App.instance.getResources().obtainTypedArray(R.array.primary_product_pictures);
        // Critical level 25 reads index maxLevel+2; a missing entry yields -1, and recycle
        // releases the array.
        this.pictureId = a.getResourceId(critical ? (Inventory.maxLevel + level/10) : level, -1);
        a.recycle();
    }

    @Override
    public String getName() {
        int index = critical ? (Inventory.maxLevel + level/10) : level;
        // Three copies give the name followed by (3).
        if(getQuantity() > 1) {
            return getPrimaryName(index) + "(" + getQuantity() + ")";
        }
        return getPrimaryName(index);
    }

    public static String getPrimaryName(int index) {
        return App.instance.getResources().getStringArray(R.array.product_primary_list)[index];
    }

    @Override
    public int getPictureId() {
        return pictureId;
    }
}
