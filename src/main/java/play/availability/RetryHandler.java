/*
 * Runs the delayed availability re-check that AvailabilityHelper.scheduleRetry posts. On message 1
 * it re-reads the code and posts a generic error notification when that code is recoverable.
 */
package play.availability;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class RetryHandler extends Handler {
    private final Context appContext;
    final AvailabilityHelper owner;

    public RetryHandler(AvailabilityHelper googleApiAvailability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.owner = googleApiAvailability;
        // Keeps the application context, so a pending message does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(i).toString());
            return;
        }
        // When the check passes with code 18, notifyGenericError reaches showErrorNotification,
        // which schedules another two-minute retry.
        int availabilityCode = this.owner.getAvailabilityCode(this.appContext);
        if (this.owner.isErrorRecoverable(availabilityCode)) {
            this.owner.notifyGenericError(this.appContext, availabilityCode);
        }
    }
}
