/*
 * A platform DialogFragment that shows a prebuilt Dialog and forwards cancellation to a stored
 * listener. AvailabilityHelper.showDialog uses it when the activity is not an androidx
 * FragmentActivity.
 */
package play.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.connection.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;
    private Dialog defaultDialog;

    /**
     * The dialog's own cancel and dismiss listeners are cleared. The fragment, which
     * DialogFragment installs as listener, then receives those events and relays cancel to the
     * stored listener.
     */
    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener listener) {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Dialog dialog2 = (Dialog) Preconditions.checkNotNullWithMessage(dialog, "Cannot display null dialog");
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        dialogFragment.dialog = dialog2;
        if (listener != null) {
            dialogFragment.cancelListener = listener;
        }
        return dialogFragment;
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override // android.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog lives only in a field, so it is null after the framework recreates the
        // fragment through its no-argument constructor. Showing is then turned off, and a single
        // blank AlertDialog, cached in defaultDialog, is returned.
        if (this.dialog == null) {
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                this.defaultDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
            }
            return this.defaultDialog;
        }
        return this.dialog;
    }

    @Override // android.app.DialogFragment
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
