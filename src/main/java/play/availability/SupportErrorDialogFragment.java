package play.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.connection.Preconditions;
import app.support.SupportDialogFragment;
import app.support.SupportFragmentManager;

/**
 * Support-library twin of ErrorDialogFragment: shows a prepared dialog and forwards cancel to the
 * caller.
 */
public class SupportErrorDialogFragment extends SupportDialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;
    private Dialog defaultDialog;

    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener listener) {
        SupportErrorDialogFragment dialogFragment = new SupportErrorDialogFragment();
        Dialog dialog2 = (Dialog) Preconditions.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are dropped, since the fragment now owns cancel and
        // dismiss.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        dialogFragment.dialog = dialog2;
        if (listener != null) {
            dialogFragment.cancelListener = listener;
        }
        return dialogFragment;
    }

    @Override // app.support.SupportDialogFragment
    public void show(SupportFragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override // app.support.SupportDialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override // app.support.SupportDialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fields are not saved, so a recreated fragment has no dialog; a blank placeholder is
        // returned and not shown as a dialog.
        if (this.dialog == null) {
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return this.defaultDialog;
        }
        return this.dialog;
    }
}
