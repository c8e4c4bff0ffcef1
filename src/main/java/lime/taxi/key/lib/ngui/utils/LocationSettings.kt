/*
 * Asks Play services whether the device's location settings satisfy a location request. When they
 * do not and the failure can be resolved, it starts the system dialog to change them. Nothing is
 * checked until fine location permission is granted. The dialog's outcome comes back with request
 * code 1000, in the fragment when one was given and otherwise in the activity.
 */
package lime.taxi.key.lib.ngui.utils

import android.app.Activity
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener

class LocationSettings(
    private val activity: Activity,
    private val fragment: Fragment?
) {
    private var settingsRequest: LocationSettingsRequest? = null

    private fun hasPermission(permissionName: String): Boolean {
        return RuntimePermissionUtils.getInstance().hasPermission(activity, permissionName)
    }

    /**
     * Built on first use and reused for later checks.
     */
    private fun getSettingsRequest(): LocationSettingsRequest {
        if (settingsRequest == null) {
            val locRequest = LocationRequest.create()
            locRequest.setPriority(100)
            settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locRequest)
                .setAlwaysShow(true)
                .build()
        }
        return settingsRequest!!
    }

    fun checkLocationSettings() {
        if (!hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            return
        }
        // A success needs no action, so only failures are listened for. The listener is tied to
        // the activity and is dropped when the activity stops.
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(getSettingsRequest())
            .addOnFailureListener(activity,
                OnFailureListener { e: Exception ->
                    handleResolvableException(
                        this,
                        e
                    )
                })
    }

    companion object {
        private fun handleResolvableException(settings: LocationSettings, e: Exception) {
            // Failures that cannot be resolved are ignored.
            if (e is ResolvableApiException) {
                // If the resolution cannot be launched, nothing is shown and the check just ends.
                try {
                    val fragment = settings.fragment
                    // Launching through the fragment makes the result arrive in the fragment's own
                    // onActivityResult.
                    if (fragment == null) {
                        e.startResolutionForResult(settings.activity, 1000)
                    } else {
                        fragment.startIntentSenderForResult(
                            e.resolution.intentSender, 1000,
                            null, 0, 0, 0, null
                        )
                    }
                } catch (ignored: IntentSender.SendIntentException) {
                }
            }
        }
    }
}
