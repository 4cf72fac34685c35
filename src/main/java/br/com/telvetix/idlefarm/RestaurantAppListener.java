package br.com.telvetix.idlefarm;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's search for the maker's restaurant game.
 */
class RestaurantAppListener implements DialogInterface.OnClickListener {
    final UpgradeClickListener listener;

    RestaurantAppListener(UpgradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode(listener.fragment.getString(R.string.app_irestaurant)))));
        dialog.dismiss();
    }
}
