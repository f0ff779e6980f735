package com.quabetix.significatodeinomi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.Calendar;

/**
 * Month and day picker. The hosting activity must implement DatePickerDialog.OnDateSetListener,
 * because it is cast to one.
 */
public class DatePickerFragment extends DialogFragment {

    /**
     * Create a new instance of DatePickerFragment, providing "dayOfMonth"
     * and "month" as arguments.
     */
    public static DatePickerFragment newInstance(int dayOfMonth, int month) {
        DatePickerFragment f = new DatePickerFragment();

        Bundle args = new Bundle();
        args.putInt("dayOfMonth", dayOfMonth);
        args.putInt("month", month);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // The current date is the default; arguments override day and month
        if (getArguments() != null) {
            // Month uses Calendar's 0–11 range, as DatePickerDialog expects. A missing key reads
            // as 0.
            month = getArguments().getInt("month");
            dayOfMonth = getArguments().getInt("dayOfMonth");
        }
        // The year is always the current one.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, dayOfMonth);

        // Hide the year spinner of the system date picker
        View v = datePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        // The lookup by system id can return null, and then the year field stays visible.
        if (v != null) v.setVisibility(View.GONE);

        return datePickerDialog;
    }
}
