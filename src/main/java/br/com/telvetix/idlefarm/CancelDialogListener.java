/*
 * Dialog button handler that only cancels the dialog and changes no game state; the restart
 * confirmation uses it as its negative button.
 */
package br.com.telvetix.idlefarm;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final UpgradeClickListener listener;

    CancelDialogListener(UpgradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
