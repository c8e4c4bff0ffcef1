/*
 * Lists by name the districts passed in its intent; a tap runs a check task for that district.
 * onTaskFinished then either makes the district the app's own and closes the screen, or shows an
 * error dialog and stays open for another pick. The districts must come through newIntent, which
 * puts them into the extras as a serializable list.
 */
package lime.taxi.key.lib.ngui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.res2.StringIds
import app.task2.DistrictCheckTask
import lime.taxi.key.lib.ngui.utils.AlertUtils
import lime.taxi.taxiclient.webAPIv2.ParamDistrictInfo

/**
 * The district picker of the first run: the user picks one of the server's districts, which is
 * checked with the server and then taken.
 */
class frmDistrict : AbstractBaseActivity() {

    private lateinit var districts: List<ParamDistrictInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        districts = (intent.getSerializableExtra(EXTRA_DISTRICTS) as? List<ParamDistrictInfo?>)?.filterNotNull() ?: emptyList()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, districts.map { it.name })
        list.setOnItemClickListener { _, _, position, _ -> runTask(DistrictCheckTask(districts[position])) }
        setContentView(list)
    }

    override fun onTaskFinished(taskId: Int, task: Runnable) {
        if (task is DistrictCheckTask) {
            if (task.isActive) {
                getApp().getAppManager().updateDistrict(task.district)
                finish()
            } else {
                AlertUtils.showAlertDialog(this, getString(StringIds.districtsErrorTitle),
                    getString(StringIds.districtsErrorMessage), null)
            }
        }
        // Passed on for every task, district checks included.
        super.onTaskFinished(taskId, task)
    }

    companion object {
        private const val EXTRA_DISTRICTS = "districts"

        @JvmStatic
        fun newIntent(context: Context, districts: List<ParamDistrictInfo?>): Intent {
            // The list is copied into an ArrayList, which is serializable, to fit the extra.
            return Intent(context, frmDistrict::class.java)
                .putExtra(EXTRA_DISTRICTS, ArrayList(districts))
        }
    }
}
