package br.com.telvetix.idlefarm;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store's search for the maker's blacksmith game.
 */
class BlacksmithAppListener implements DialogInterface.OnClickListener {
    final UpgradeClickListener listener;

    BlacksmithAppListener(UpgradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode(listener.fragment.getString(R.string.app_iblacksmith)))));
        dialog.dismiss();
    }
}
