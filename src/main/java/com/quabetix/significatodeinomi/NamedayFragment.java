/*
 * Shows saints and namedays either for one name or for one calendar day. The factory that built
 * the fragment decides the mode: a NAME argument selects name mode, otherwise DAY_OF_MONTH and
 * MONTH select date mode. onCreateView queries the application database and sends each row through
 * addNamedays into a traditional list or an other list. It then sorts both lists and renders each
 * one as HTML. In name mode an empty result triggers a second query for the name's own nameday.
 * The share intent and the action bar title and subtitle also follow the mode.
 */
package com.quabetix.significatodeinomi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabetix.significatodeinomi.model.DatedNameday;
import com.quabetix.significatodeinomi.model.DatedTraditionalSaint;
import com.quabetix.significatodeinomi.model.MonthDay;
import com.quabetix.significatodeinomi.model.Nameday;
import com.quabetix.significatodeinomi.model.SaintBase;
import com.quabetix.significatodeinomi.model.TraditionalSaint;
import com.quabetix.significatodeinomi.utils.ShareActionProvider;
import com.quabetix.significatodeinomifree.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NamedayFragment extends Fragment {

	private String name;
	/**
	 * Meaningful only in date mode; in name mode both day and month are 0 because their argument
	 * keys are absent.
	 */
	private int day;
	private int month;

	/**
	 * Rebuilt on each onCreateView and filled by addNamedays. Collections.sort orders them, so
	 * their SaintBase elements must be comparable with each other.
	 */
	private List<SaintBase> traditionalNamedays;
	private List<SaintBase> otherNamedays;

	private ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}

	public static NamedayFragment newInstance(int day, int month) {
		NamedayFragment fragment = new NamedayFragment();
		
		Bundle args = new Bundle();
		args.putInt("DAY_OF_MONTH", day);
		args.putInt("MONTH", month);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	public static NamedayFragment newInstance(String name) {
		NamedayFragment fragment = new NamedayFragment();
		
		Bundle args = new Bundle();
		args.putString("NAME", name);
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * Adds at most one entry per row, and the official date columns take precedence over the plain
	 * nameday columns. A row with neither complete pair is skipped. In name mode the entry also
	 * carries a MonthDay, because the dates differ from saint to saint. In date mode it does not,
	 * because the day is already known. Example: official day 19 and month 3 with name set give a
	 * dated traditional entry.
	 */
	private void addNamedays(Cursor cursor) {
		String prefix = cursor.getString(cursor.getColumnIndex("prefix"));
		String saint = cursor.getString(cursor.getColumnIndex("name"));
		String info = cursor.getString(cursor.getColumnIndex("title"));

		// Both day and month must be non-null. A row with only one of the pair falls through to
		// the plain nameday check.
		if (!cursor.isNull(cursor.getColumnIndex("officialNamedayDayOfMonth")) && !cursor.isNull(cursor.getColumnIndex("officialNamedayMonth"))) {
			int day = cursor.getInt(cursor.getColumnIndex("officialNamedayDayOfMonth"));
			int month = cursor.getInt(cursor.getColumnIndex("officialNamedayMonth"));
			if (name != null) {
				MonthDay monthDay = new MonthDay(day, month);
				DatedTraditionalSaint datedTraditionalSaint = new DatedTraditionalSaint(prefix, saint, info, monthDay);
				traditionalNamedays.add(datedTraditionalSaint);
			} else {
				TraditionalSaint traditionalSaint	= new TraditionalSaint(prefix, saint, info);
				traditionalNamedays.add(traditionalSaint);
			}
		} else if (!cursor.isNull(cursor.getColumnIndex("namedayDayOfMonth")) && !cursor.isNull(cursor.getColumnIndex("namedayMonth"))) {
			int day = cursor.getInt(cursor.getColumnIndex("namedayDayOfMonth"));
			int month = cursor.getInt(cursor.getColumnIndex("namedayMonth"));
			if (name != null) {
				MonthDay monthDay = new MonthDay(day, month);
				DatedNameday datedNameday	= new DatedNameday(prefix, saint, info, monthDay);
				otherNamedays.add(datedNameday);
			} else {
				Nameday nameday	= new Nameday(prefix, saint, info);
				otherNamedays.add(nameday);
			}
		}
	}
	
	/**
	 * Name mode formats the name into the nameday strings. Date mode formats a MonthDay into the
	 * subject, and the lower-cased month name plus the day number into the text.
	 */
	private Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (name != null) {
			intent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.nameday_share_subject), name));
			intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.nameday_share_text), name));
		} else {
			intent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.saint_share_subject), new MonthDay(day, month)));
			intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.saint_share_text), MonthDay.getMonthName(month).toLowerCase(), day));
		}

		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
		
		Bundle args = getArguments();
		if (args != null) {
			name = args.getString("NAME");
			
			// For the name factory these keys are absent, so getInt returns 0 for both.
			day = args.getInt("DAY_OF_MONTH");
			month = args.getInt("MONTH");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.nameday, menu);

	    ShareActionProvider provider = (ShareActionProvider) android.support.v4.view.MenuItemCompat.getActionProvider(menu.findItem(R.id.share));
		
		Intent intent = createShareIntent();
		if (intent != null) {
			provider.setShareIntent(intent);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_namedays, container, false);
		
		Cursor cursor;
		
		if (name != null) {
			// Name mode searches namedays for the name, and date mode lists the entries for the
			// day and month.
			cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().searchNamedays(name);
		} else {
			cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getNamedaysByDate(day, month);
		}
		
		// Fresh lists on each view creation, so a recreated view does not append rows on top of
		// earlier ones.
		traditionalNamedays = new LinkedList<SaintBase>();
		otherNamedays = new LinkedList<SaintBase>();
		
		while (cursor.moveToNext()) {
			addNamedays(cursor);
		}
		// Closed before the variable is reused for the fallback query, so the first cursor is not
		// left open.
		cursor.close();
		
		// Nothing found in name mode: fall back to the name's own nameday
		if (name != null && traditionalNamedays.size() == 0 && otherNamedays.size() == 0) {
			cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getNamedayForName(name);
			while (cursor.moveToNext()) {
				addNamedays(cursor);
			}
			cursor.close();
		}
	
		// Entries are joined with two HTML line breaks placed before every entry except the first:
		// A, B and C become A<br><br>B<br><br>C. Html.fromHtml then renders the string.
		if (traditionalNamedays.size() > 0) {
			Collections.sort(traditionalNamedays);
			String text = "";
			for (SaintBase saint : traditionalNamedays) {
				if (!text.isEmpty()) {
					text += "<br><br>";
				}
				text += saint.toString();
			}

			((TextView) view.findViewById(R.id.traditionalTitle)).setVisibility(View.VISIBLE);
			TextView traditionalText = (TextView) view.findViewById(R.id.traditionalText);
			traditionalText.setText(Html.fromHtml(text));
			traditionalText.setVisibility(View.VISIBLE);
		}
		
		if (otherNamedays.size() > 0) {
			Collections.sort(otherNamedays);
			String text = "";
			for (SaintBase nameday : otherNamedays) {
				if (!text.isEmpty()) {
					text += "<br><br>";
				}
				text += nameday.toString();
			}
			
			((TextView) view.findViewById(R.id.othersTitle)).setVisibility(View.VISIBLE);
			TextView othersText = (TextView) view.findViewById(R.id.othersText);
			othersText.setText(Html.fromHtml(text));
			othersText.setVisibility(View.VISIBLE);
		}
	
		// When both lists are empty, the traditional text view shows the no-saint message and both
		// titles stay hidden.
		if (traditionalNamedays.size() == 0 && otherNamedays.size() == 0) {
			TextView traditionalText = (TextView) view.findViewById(R.id.traditionalText);
			traditionalText.setText(R.string.no_saint);
			traditionalText.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
	    case android.R.id.home:
	        return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Name mode uses the upper-cased name as the subtitle, and date mode uses the upper-cased
		// MonthDay text.
		if (name != null) {
			getActionBarCompat().setTitle("ONOMASTICO DEL NOME");
			getActionBarCompat().setSubtitle(name.toUpperCase());
		} else {
			getActionBarCompat().setTitle("SANTO DEL GIORNO");
			getActionBarCompat().setSubtitle(new MonthDay(day, month).toString().toUpperCase());
		}
	}
	
	@Override
	public void onStop() {
		// Mirrors the setSubtitle(...) call in onStart by passing null when the fragment stops.
		getActionBarCompat().setSubtitle(null);
		
		super.onStop();
	}

}
