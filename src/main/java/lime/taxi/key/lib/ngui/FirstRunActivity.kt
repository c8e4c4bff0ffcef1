/*
 * Loads the list of districts in a background task when the screen is created, then handles each
 * finished task in onTaskFinished. A missing or empty list shows an error dialog, a single
 * district goes straight to a district check, and several districts open a picker activity. A
 * district check that reports the district as active passes it to the app manager; otherwise the
 * same error dialog appears. The error dialog's callback and the back button both set the app
 * manager to idle and finish the activity, and the dialog is kept so onDestroy can dismiss it.
 */
package lime.taxi.key.lib.ngui

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.res2.AttrIds
import app.res2.StringIds
import app.task2.DistrictCheckTask
import app.task2.DistrictsTask
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo

class FirstRunActivity  
    : AbstractBaseActivity() {

    // Holds the latest error dialog so onDestroy can close it; stays null until showRetryDialog
    // runs.
    private var dialog : AlertDialog? = null

    private fun chooseDistrictAutomatically(district: ParamDistrictInfo) {
        logger.log(true, "choose district automatically districtId=" + district.idx)
        runTask(DistrictCheckTask(district))
    }

    private fun showDistrictPicker(districtInfoList: List<ParamDistrictInfo?>) {
        logger.flush()
        startActivity(frmDistrict.newIntent(baseContext, districtInfoList))
    }
 
  private fun showRetryDialog() {
        dialog = AlertUtils.showAlertDialog(
            this
            , getString(StringIds.districtsErrorTitle)
            , getString(StringIds.districtsErrorMessage)
        ) { di ->
            exitOnDismiss(
                this,
                di
            )
        }

    }
 
    // Both parameters go unused beyond calling onBackPressed, which sets the app manager to idle
    // and finishes the activity.
    private fun exitOnDismiss(activity: FirstRunActivity, di: DialogInterface) {
        activity.onBackPressed()
    }
 
    // A single district is taken as is; several districts open the picker.
    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is DistrictsTask) {
            val districts: List<ParamDistrictInfo>? = task.districts
            if (districts == null || districts.isEmpty())
                showRetryDialog()
            else
                if (districts.size == 1) {
                    val district: ParamDistrictInfo = districts[0]
                    chooseDistrictAutomatically(district)
                }
                else
                    showDistrictPicker(districts)
        }
        // This is a separate if, not an else, so each finished task is tested against both task
        // types.
        if (task is DistrictCheckTask) {
            if (task.isActive)
                getApp().getAppManager().updateDistrict(task.district)
            else
                showRetryDialog()
        }
        // The base class is called for every task, after the district handling above.
        super.onTaskFinished(taskId, task)
    }
 
    override fun onBackPressed() {
        getApp().getAppManager().toIdle()
        finish()
    }
 
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AttrIds.activityFirstRun)
        runTask(DistrictsTask())
    }

    override 
    protected fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving its activity's window.
        if (dialog != null) dialog!!.dismiss()
    }

}
