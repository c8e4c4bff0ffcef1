/*
 * Adds the user-facing side of availability handling to ApiAvailability: notifications, error
 * dialogs, an updating dialog, delayed re-checks and a package-install listener. A failure enters
 * through notifyConnectionFailure or notifyGenericError, and both end in showErrorNotification.
 * There, code 18 is diverted to scheduleRetry, whose RetryHandler re-checks after two minutes and
 * may call notifyGenericError again. Dialogs are built by createErrorDialog with a DialogRedirect
 * as button listener and shown inside an error-dialog fragment by showDialog. The only mutable
 * instance state is channelId, read under the shared static lock.
 */
package play.availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.base.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.ConnectionErrorMessages;
import com.google.android.gms.common.internal.DialogRedirect;
import com.google.android.gms.common.wrappers.InstantApps;

import app.connection.Preconditions;
import app.lifecycle.AbstractTask;
import app.lifecycle.LifecycleFragment;
import app.util.DeviceTypes;
import app.util.SdkLevels;

public class AvailabilityHelper extends ApiAvailability {
    private static final Object lock = new Object();
    /**
     * This is separate from ApiAvailability.INSTANCE. The inherited static getInstance() still
     * returns the base-class object, so callers who need the notification and dialog methods must
     * use getInstance2().
     */
    private static final AvailabilityHelper INSTANCE2 = new AvailabilityHelper();

    public static final int clientVersion = ApiAvailability.GMS_VERSION;
    /**
     * Notification channel override. While it is null, showErrorNotification falls back to a fixed
     * channel id and creates or renames that channel.
     */
    private String channelId = null;

    public static AvailabilityHelper getInstance2() {
        return INSTANCE2;
    }

    @Override // play.availability.ApiAvailability
    public int getAvailabilityCode(Context context) {
        return super.getAvailabilityCode(context);
    }

    @Override // play.availability.ApiAvailability
    public PendingIntent getErrorResolutionPendingIntent(Context context, int i, int requestCode) {
        return super.getErrorResolutionPendingIntent(context, i, requestCode);
    }

    @Override // play.availability.ApiAvailability
    public int getAvailabilityCodeFor(Context context, int i) {
        return super.getAvailabilityCodeFor(context, i);
    }

    /**
     * Returns false without posting for instant apps, or when no resolution can be found.
     * Otherwise GoogleApiActivity.zaa wraps the resolution into an activity Intent, posted under
     * PendingIntent request code 0. A later failure with an equal Intent therefore refreshes the
     * same PendingIntent.
     */
    public final boolean notifyConnectionFailure(Context context, ConnectionResult connectionResult, int requestCode) {
        if (InstantApps.isInstantApp(context)) {
            return false;
        }
        PendingIntent resolution = getResolution(context, connectionResult);
        if (resolution == null) {
            return false;
        }
        showErrorNotification(context, connectionResult.getErrorCode(), (String) null, PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, resolution, requestCode, true), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return true;
    }

    /**
     * The "n" url goes into the resolution tag. Only codes 1, 2 and 3 produce a PendingIntent; for
     * any other code the action is null and nothing is posted, though code 18 still schedules a
     * retry.
     */
    public void notifyGenericError(Context context, int errorCode) {
        showErrorNotification(context, errorCode, (String) null, createPendingIntent(context, errorCode, 0, "n"));
    }

    /**
     * Order matters: the code-18 check runs before the null-action check, so a retry is scheduled
     * even though code 18 never gets a resolution Intent. A notification is posted only when
     * action is non-null.
     */
    final void showErrorNotification(Context context, int errorCode, String tag, PendingIntent action) {
        // The new exception only supplies a stack trace for the log; it is never thrown.
        Log.w("GoogleApiAvailability", String.format("GMS core API Availability. ConnectionResult=%s, tag=%s", Integer.valueOf(errorCode), null), new IllegalArgumentException());
        if (errorCode == 18) {
            scheduleRetry(context);
            return;
        }
        if (action == null) {
            if (errorCode == 6) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
                return;
            }
            return;
        }
        String errorTitle = ConnectionErrorMessages.getErrorNotificationTitle(context, errorCode);
        String errorMessage = ConnectionErrorMessages.getErrorNotificationMessage(context, errorCode);
        Resources resources = context.getResources();
        NotificationManager notificationManager = (NotificationManager) Preconditions.checkNotNull(context.getSystemService("notification"));
        // Local-only keeps the notification off bridged devices, and auto-cancel removes it once
        // the user taps it.
        NotificationCompat.Builder contentTitle = new NotificationCompat.Builder(context).setLocalOnly(true).setAutoCancel(true).setContentTitle(errorTitle);
        contentTitle.setStyle(new NotificationCompat.BigTextStyle().bigText(errorMessage));
        // Watches use the app's own icon. A limited watch gets the action as an open-on-phone
        // button, while other watches get it as the content intent.
        if (DeviceTypes.isWatch(context)) {
            Preconditions.checkState(SdkLevels.isSupportedAlways());
            contentTitle.setSmallIcon(context.getApplicationInfo().icon).setPriority(2);
            if (DeviceTypes.isLimitedWatch(context)) {
                contentTitle.addAction(R.drawable.common_full_open_on_phone, resources.getString(R.string.common_open_on_phone), action);
            } else {
                contentTitle.setContentIntent(action);
            }
        } else {
            // Other devices show the system warning icon, the ticker string as body text, the
            // current time, and the error message again as subtext.
            contentTitle.setSmallIcon(android.R.drawable.stat_sys_warning).setContentText(resources.getString(R.string.common_google_play_services_notification_ticker)).setWhen(System.currentTimeMillis()).setContentIntent(action).setSubText(errorMessage);
        }
        // On Android 8.0 and later a notification needs a channel, so one is always set on those
        // releases.
        if (SdkLevels.isOreoOrLater()) {
            Preconditions.checkState(SdkLevels.isOreoOrLater());
            String str;
            synchronized (lock) {
                str = this.channelId;
            }
            // With no override, the fixed channel is created on first use. If it already exists
            // under a different name, for example after the default name changes with the locale,
            // re-registering it updates the existing channel's name.
            if (str == null) {
                str = "com.google.android.gms.availability";
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel("com.google.android.gms.availability");
                String client_name = ConnectionErrorMessages.getDefaultNotificationChannelName(context);
                if (notificationChannel == null) {
                    notificationManager.createNotificationChannel(ChannelFactory.create("com.google.android.gms.availability", client_name, 4));
                } else if (!client_name.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(client_name);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            contentTitle.setChannelId(str);
        }
        Notification notificationBuild = contentTitle.build();
        // Codes 1, 2 and 3 share one notification id and all other codes share another. A new
        // notification therefore replaces any earlier one in the same group instead of stacking.
        if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
            // The "notification cancelled" flag that prepare() reads lives in GooglePlayServicesUtilLight
            // (sCanceledAvailabilityNotification) and is package-private, so it cannot be reset here.
            errorCode = 10436;
        } else {
            errorCode = 39789;
        }
        notificationManager.notify(errorCode, notificationBuild);
    }

    @Override // play.availability.ApiAvailability
    public final boolean isErrorRecoverable(int i) {
        return super.isErrorRecoverable(i);
    }

    /**
     * The button redirect is built from the lifecycle fragment with request code 2. Returns false
     * and shows nothing when createErrorDialog yields null, which happens for code 0.
     */
    public final boolean showDialogIfError(Activity activity, LifecycleFragment lifecycleFragment, int i, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        Dialog dialogCreateErrorDialog = createErrorDialog(activity, i, DialogRedirect.getInstance(lifecycleFragment, buildResolutionIntent(activity, i, "d"), 2), onCancelListener);
        if (dialogCreateErrorDialog == null) {
            return false;
        }
        showDialog(activity, dialogCreateErrorDialog, "GooglePlayServicesErrorDialog", onCancelListener);
        return true;
    }

    @Override // play.availability.ApiAvailability
    public final String getErrorString(int i) {
        return super.getErrorString(i);
    }

    /**
     * Builds the dialog but does not show it. The DialogRedirect comes from the activity with the
     * caller's request code, and the "d" url goes into the resolution tag.
     */
    public Dialog getErrorDialog(Activity activity, int i, int requestCode, DialogInterface.OnCancelListener onCancelListener) {
        return createErrorDialog(activity, i, DialogRedirect.getInstance(activity, buildResolutionIntent(activity, i, "d"), requestCode), onCancelListener);
    }

    /**
     * Returns false when no dialog is built. Otherwise the dialog goes to a fragment under the tag
     * GooglePlayServicesErrorDialog, so the fragment manager handles its display.
     */
    public boolean showErrorDialog(Activity activity, int code, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog errorDialog = getErrorDialog(activity, code, requestCode, cancelListener);
        if (errorDialog == null) {
            return false;
        }
        showDialog(activity, errorDialog, "GooglePlayServicesErrorDialog", cancelListener);
        return true;
    }

    @Override // play.availability.ApiAvailability
    public Intent buildResolutionIntent(Context context, int code, String url) {
        return super.buildResolutionIntent(context, code, url);
    }

    /**
     * A resolution carried by the ConnectionResult wins. Otherwise one is built from its error
     * code with request code 0, and that is null for codes other than 1, 2 and 3.
     */
    public PendingIntent getResolution(Context context, ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            return connectionResult.getResolution();
        }
        return getErrorResolutionPendingIntent(context, connectionResult.getErrorCode(), 0);
    }

    /**
     * Shows an indeterminate spinner with the message for code 18. The dialog is returned already
     * shown so the caller can dismiss it later. The positive button has empty text and no
     * listener.
     */
    public final Dialog createUpdatingDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(progressBar);
        builder.setMessage(ConnectionErrorMessages.getErrorMessage(activity, 18));
        builder.setPositiveButton("", (DialogInterface.OnClickListener) null);
        AlertDialog alertDialogCreate = builder.create();
        showDialog(activity, alertDialogCreate, "GooglePlayServicesUpdatingDialog", listener);
        return alertDialogCreate;
    }

    final void scheduleRetry(Context context) {
        // Message 1 is the only one RetryHandler acts on, and 120000 ms is two minutes. The
        // handler binds to the calling thread's looper, or to the main looper if that thread has
        // none.
        new RetryHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * Code 0 gives no dialog. When the theme's alertDialogTheme resolves to an entry named
     * Theme.Dialog.Alert, the builder is created with theme 5; otherwise it uses the context's
     * default. The button appears only when the code has a button label, and its clicks go to the
     * DialogRedirect. The title likewise appears only when one exists.
     */
    final Dialog createErrorDialog(Context context, int i, DialogRedirect dialogClickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (i == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        AlertDialog.Builder builder = "Theme.Dialog.Alert".equals(context.getResources().getResourceEntryName(typedValue.resourceId)) ? new AlertDialog.Builder(context, 5) : null;
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ConnectionErrorMessages.getErrorMessage(context, i));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        String button_text = ConnectionErrorMessages.getErrorDialogButtonMessage(context, i);
        if (button_text != null) {
            builder.setPositiveButton(button_text, dialogClickListener);
        }
        String title = ConnectionErrorMessages.getErrorTitle(context, i);
        if (title != null) {
            builder.setTitle(title);
        }
        Log.w("GoogleApiAvailability", String.format("Creating dialog for Google Play services availability issue. ConnectionResult=%s", Integer.valueOf(i)), new IllegalArgumentException());
        return builder.create();
    }

    /**
     * Listens for PACKAGE_ADDED broadcasts, whose data uses the package scheme. The receiver is
     * registered before the check, so an install landing between the two is still delivered. If
     * isPackageInstalled is true for the Play services package, the receiver is returned for the
     * caller to keep. Otherwise the task runs at once, the receiver is unregistered and null is
     * returned.
     */
    public final zabq registerPackageListener(Context context, AbstractTask task) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        zabq packageChangeReceiver = new zabq(task);
        context.registerReceiver(packageChangeReceiver, intentFilter);
        packageChangeReceiver.zac(context);
        if (isPackageInstalled(context, "com.google.android.gms")) {
            return packageChangeReceiver;
        }
        task.execute();
        packageChangeReceiver.unregister();
        return null;
    }

    final void showDialog(Activity activity, Dialog dialog, String tag, DialogInterface.OnCancelListener cancelListener) {
        boolean z;
        // The instanceof check sits in a try because the androidx FragmentActivity class may be
        // missing at runtime. In that case NoClassDefFoundError routes the dialog to the platform
        // fragment manager.
        try {
            z = activity instanceof FragmentActivity;
        } catch (NoClassDefFoundError e) {
            z = false;
        }
        if (z) {
            androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialogFragment.newInstance(dialog, cancelListener).show(supportFragmentManager, tag);
        } else {
            FragmentManager fragmentManager = activity.getFragmentManager();
            ErrorDialogFragment.newInstance(dialog, cancelListener).show(fragmentManager, tag);
        }
    }
}
