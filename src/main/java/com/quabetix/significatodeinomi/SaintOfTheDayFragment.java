/*
 * Screen for finding a saint's nameday, by date or by name. onCreateView inflates the form, hides
 * the year part of the DatePicker, and wires the date icon, the keyboard action and the name icon
 * to listeners that are given this fragment. onStart sets the action bar title each time the
 * screen shows. onPause hides the soft keyboard before the screen leaves.
 */
package com.quabetix.significatodeinomi;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.quabetix.significatodeinomifree.R;

public class SaintOfTheDayFragment extends Fragment {
    /**
     * The cast fails unless the host activity is a MainActivity.
     */
    private ActionBar getActionBar() {
        return ((MainActivity)getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold the picker, both icons and the name field, or the casts and calls
        // below fail.
        View view = inflater.inflate(R.layout.fragment_saint, container, false);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // Only day and month are needed, so hide the system year spinner
        View spinnerYear = datePicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        if (spinnerYear != null) {
            // GONE, so the spinner takes no space. If the system id is not found, the picker is
            // left unchanged.
            spinnerYear.setVisibility(View.GONE);
        }
        ((ImageView) view.findViewById(R.id.dateImageView)).setOnClickListener(new DateClickListener(
                this,
                datePicker));
        EditText nameEditText = (EditText) view.findViewById(R.id.nameEditText);
        // Typed text becomes capitals before any search reads it.
        nameEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The keyboard search key and the search icon below both start the same name search.
        nameEditText.setOnEditorActionListener(new NameEditorActionListener(this));
        ((ImageView) view.findViewById(R.id.nameImageView)).setOnClickListener(new NameSearchClickListener(this, nameEditText));
        return view;
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the fragment leaves the screen. With no focused view there is
        // no window token, so this step is skipped.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, not in onCreateView, so the title comes back whenever the fragment
        // restarts, for example after another screen has changed it.
        getActionBar().setTitle(getString(R.string.title_nameday));
        getActionBar().setDisplayShowTitleEnabled(true);
    }
}
