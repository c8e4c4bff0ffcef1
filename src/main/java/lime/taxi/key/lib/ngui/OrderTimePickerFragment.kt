/*
 * Lets the user pick an order date and then a time in two steps inside one AlertDialog, starting
 * from the date passed in arguments. The date picker range and the positive-button handler are set
 * up in the dialog's show listener. The first positive press stores the date and swaps to the time
 * picker, and the second stores hour and minute, validates them and sends the result in
 * milliseconds to the target fragment before dismissing. Validation shows a snackbar and rejects
 * times in the past or at least 15 days ahead; time changes are also checked as the user scrolls.
 */
package lime.taxi.key.lib.ngui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog

import app.res2.StringIds

import java.util.Calendar
import java.util.Date

import androidx.fragment.app.DialogFragment

import app.binding.OrderTimePickerBinding
import lime.taxi.key.lib.dao.Settings
import lime.taxi.key.lib.ngui.utils.SnackbarUtils

class OrderTimePickerFragment : DialogFragment() {
    /**
     * Created on first use from the argument millis and shared by both steps; step one writes the
     * date fields and step two the hour and minute, while seconds and milliseconds stay as they
     * were in the argument.
     */
    private val calendar by lazy {
        Calendar.getInstance().also { calendar ->
            calendar.time = Date(requireArguments().getLong(ARG_SELECTED_DATE))
        }
    }

    companion object {
        private const val ARG_SELECTED_DATE = "arg_selected_date"

        /**
         * A null date starts the picker at the current time.
         */
        fun newInstance(selectetDate: Date?): OrderTimePickerFragment {
            return OrderTimePickerFragment().apply {
                setArguments(Bundle().apply {
                    putLong(ARG_SELECTED_DATE, (selectetDate ?: Date()).time)
                })
            }
        }
    }

    /**
     * With now at Mon 10:00, Mon 09:59 fails as past, and anything from 15 days later at 10:00 on
     * fails as too far, since an exact match is not before the limit. This bound is the literal 15
     * days, while the date picker's range comes from Settings.MAX_PREDVAR_DAYS_IN_FUTURE.
     */
    private fun isValidTime(binding: OrderTimePickerBinding, choosedTime: Date): Boolean {
        val now = Calendar.getInstance().time
        if (now.after(choosedTime)) {
            SnackbarUtils.showSnackbarRes(binding.timePicker, StringIds.timeInPast)
            return false
        }

        val maxDate =
            Calendar.getInstance().also { calendar -> calendar.add(Calendar.DAY_OF_MONTH, 15) }.time
        if (!maxDate.after(choosedTime)) {
            SnackbarUtils.showSnackbarRes(binding.timePicker, StringIds.timeTooFar)
            return false
        }

        return true
    }

    /**
     * TimePicker.hour and minute exist from API 23; earlier versions use currentHour and
     * currentMinute.
     */
    private fun getPickerHour(picker: TimePicker) =
        if (android.os.Build.VERSION.SDK_INT >= 23) picker.hour else picker.currentHour

    private fun getPickerMinute(picker: TimePicker) =
        if (android.os.Build.VERSION.SDK_INT >= 23) picker.minute else picker.currentMinute

    private fun initDialog(
        binding: OrderTimePickerBinding,
        dialog: AlertDialog,
        di: DialogInterface
    ) {
        setupPickers(binding)

        // Both DatePicker and Calendar count months from zero, so the month passes through
        // unchanged.
        binding.datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        binding.timePicker.apply {
            setIs24HourView(true)

            setPickerHour(this, calendar.get(Calendar.HOUR_OF_DAY))
            setPickerMinute(this, calendar.get(Calendar.MINUTE))
        }

        // The first press confirms the date and shows the time picker, the second one confirms the time.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { view ->
            if (binding.timePicker.getVisibility() == View.GONE) {
                binding.datePicker.visibility = View.GONE
                binding.timePicker.visibility = View.VISIBLE

                calendar.set(Calendar.YEAR, binding.datePicker.year)
                calendar.set(Calendar.MONTH, binding.datePicker.month)
                calendar.set(Calendar.DAY_OF_MONTH, binding.datePicker.dayOfMonth)
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, getPickerHour(binding.timePicker))
                calendar.set(Calendar.MINUTE, getPickerMinute(binding.timePicker))

                if (isValidTime(binding, calendar.time)) {
                    // Without a target fragment nothing is delivered, but the dialog still closes.
                    targetFragment?.let {
                        it.onActivityResult(
                            targetRequestCode,
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra(
                                    "result_selected_date",
                                    calendar.time.time
                                )
                            })
                    }

                    dialog.dismiss()
                }
            }
        }
    }

    private fun setPickerHour(picker: TimePicker, value: Int) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            picker.hour = value
        } else {
            picker.currentHour = value
        }
    }

    private fun setPickerMinute(picker: TimePicker, value: Int) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            picker.minute = value
        } else {
            picker.currentMinute = value
        }
    }

    private fun setupPickers(binding: OrderTimePickerBinding) {
        val cal = Calendar.getInstance()

        val now = cal.timeInMillis
        // The picker allows dates from now to Settings.MAX_PREDVAR_DAYS_IN_FUTURE days ahead.
        cal.add(Calendar.DAY_OF_MONTH, Settings.MAX_PREDVAR_DAYS_IN_FUTURE)
        val maxDate = cal.timeInMillis

        binding.datePicker.minDate = now
        binding.datePicker.maxDate = maxDate

        // The listener builds a separate calendar from the stored date plus the new hour and
        // minute and only shows the warning; the stored calendar and the buttons are not changed.
        binding.timePicker.setOnTimeChangedListener { picker, i, i1 ->
            Calendar.getInstance().let { cal ->
                cal.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    i,
                    i1
                )
                isValidTime(binding, cal.time)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val binding = OrderTimePickerBinding.inflate(inflater, null, false)

        // The positive button gets no listener here; its real handler replaces the default one on
        // show, so the dialog stays open when the time is rejected.
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(resources.getString(StringIds.ok), null)
            .setNegativeButton(resources.getString(StringIds.cancel), null)
            .create()

        // Setup waits for onShow because getButton returns the button only once the dialog has
        // been shown.
        dialog.setOnShowListener { di ->
            initDialog(binding, dialog, di)
        }

        return dialog
    }
}
