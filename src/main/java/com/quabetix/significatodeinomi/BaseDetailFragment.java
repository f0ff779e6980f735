/*
 * Base for detail screens that each show one name. onCreate takes the name from the "NAME"
 * argument, and onCreateView loads that name's row through the application's NameDao to fill the
 * meaning, nameday and spread sections. The options menu offers share, favorite and friend
 * toggles, and subclasses supply its resource through getMenuId. The nameday date worked out in
 * onCreateView is kept in nameDate, which onPrepareOptionsMenu and toggleFriend read later. The
 * host activity must be a DrawerActivity, and a MainActivity for getActionBarCompat.
 */
package com.quabetix.significatodeinomi;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quabetix.significatodeinomi.model.DatedTraditionalSaint;
import com.quabetix.significatodeinomi.model.MonthDay;
import com.quabetix.significatodeinomi.utils.LinkMovementHandler;
import com.quabetix.significatodeinomi.utils.ShareActionProvider;
import com.quabetix.significatodeinomifree.R;

import java.util.Calendar;

public abstract class BaseDetailFragment extends Fragment {

	/**
	 * Set from the "NAME" argument in onCreate; every database lookup and every displayed text
	 * below uses it.
	 */
	String name;
	/**
	 * Next occurrence of the nameday, set in onCreateView from the last nameday row that has a
	 * date; null when no such row exists.
	 */
	private Calendar nameDate;

	private Intent createShareIntent() {

		// ACTION_SEND with text/plain lets any app that accepts plain text receive the share.
		// Subject and body come from string resources formatted with the name, and the body uses
		// the name in lower case.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.detail_share_subject), name));
		shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.detail_share_text), name.toLowerCase()));

		return shareIntent;
	}

	/**
	 * Menu resource inflated in onCreateOptionsMenu. It must hold an item with id share whose
	 * action provider is a ShareActionProvider, or the cast there fails.
	 */
	public abstract int getMenuId();

	public void toggleFavorite() {
		// Shows the toast, then flips the favorite state in the database. Invalidating the menu
		// afterwards makes onPrepareOptionsMenu swap the icon and title to match the new state.
		if (((QuabetixApplication) getActivity().getApplication()).getDatabase().isFavorite(name)) {
			Toast.makeText(getActivity(), String.format(getString(R.string.favorite_remove_toast), name), Toast.LENGTH_SHORT).show();
			((QuabetixApplication) getActivity().getApplication()).getDatabase().deleteFavorite(name);
		} else {
			Toast.makeText(getActivity(), String.format(getString(R.string.favorite_add_toast), name), Toast.LENGTH_SHORT).show();
			((QuabetixApplication) getActivity().getApplication()).getDatabase().addFavorite(name);
		}
		getActivity().supportInvalidateOptionsMenu();
	}

	public void toggleFriend() {
		// Removal and scheduling go through DrawerActivity, which also cancels or sets the nameday
		// alarm. Adding passes nameDate, and the friend item is only visible when nameDate is
		// non-null.
		if (((QuabetixApplication) getActivity().getApplication()).getDatabase().hasFriend(name))
			((DrawerActivity) getActivity()).removeFriend(name);
		else
			((DrawerActivity) getActivity()).addFriendNameday(name, nameDate);
		getActivity().supportInvalidateOptionsMenu();
	}

	protected ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}

	protected String getName() {
		return name;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null)
			name = getArguments().getString("NAME");
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(getMenuId(), menu);

		// The provider gets its intent when the menu is created, so the shared text uses the name
		// as it is at inflation time.
		ShareActionProvider provider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.share));
		Intent shareIntent = createShareIntent();
		if (shareIntent != null) {
			provider.setShareIntent(shareIntent);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Only the first row returned for the name is read. This cursor stays open until the end
		// of this method, after every column has been read.
		Cursor cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getNameByName(name);
		cursor.moveToFirst();

		String gender = cursor.getString(cursor.getColumnIndex("gender"));

		View detailView = inflater.inflate(R.layout.fragment_details, container, false);

		View layoutContainer = detailView.findViewById(R.id.container_background);
		ImageView layoutImage = (ImageView) detailView.findViewById(R.id.container_image);

		TextView nameTitle = (TextView) detailView.findViewById(R.id.nameTitle);
		TextView meaningTitle = (TextView) detailView.findViewById(R.id.meaningTitle);
		TextView meaningText = (TextView) detailView.findViewById(R.id.meaningText);
		TextView nameDayTitle = (TextView) detailView.findViewById(R.id.nameDayTitle);
		TextView nameDayText = (TextView) detailView.findViewById(R.id.nameDayText);
		TextView nameDayOthers = (TextView) detailView.findViewById(R.id.nameDayOthers);
		TextView spreadTitle = (TextView) detailView.findViewById(R.id.spreadTitle);
		TextView spreadText = (TextView) detailView.findViewById(R.id.spreadText);
		TextView spreadMap = (TextView) detailView.findViewById(R.id.spreadMap);

		int colorPrimary;
		int colorSecondary;

		// Gender picks the colors. "m" gives dark text on the male color, and "f" gives light text
		// on the female color. Any other value gives the unisex background with dark text and
		// female-colored links.
		switch (gender) {
			case "m":
				layoutContainer.setBackgroundColor(getResources().getColor(R.color.male));
				layoutImage.setImageResource(R.drawable.gender_male_background);
				colorPrimary = getResources().getColor(R.color.dark);
				colorSecondary = getResources().getColor(R.color.light);
				break;
			case "f":
				layoutContainer.setBackgroundColor(getResources().getColor(R.color.female));
				layoutImage.setImageResource(R.drawable.gender_female_background);
				colorPrimary = getResources().getColor(R.color.light);
				colorSecondary = getResources().getColor(R.color.dark);
				break;
			default:
				layoutContainer.setBackgroundColor(getResources().getColor(R.color.unisex));
				layoutImage.setImageResource(R.drawable.gender_unisex_background);
				colorPrimary = getResources().getColor(R.color.dark);
				colorSecondary = getResources().getColor(R.color.female);
		}

		nameTitle.setTextColor(colorPrimary);
		meaningTitle.setTextColor(colorPrimary);
		meaningText.setTextColor(colorPrimary);
		// The primary color is used for plain text; the secondary color is used for links in the
		// three fields that hold HTML anchors.
		meaningText.setLinkTextColor(colorSecondary);
		nameDayTitle.setTextColor(colorPrimary);
		nameDayText.setTextColor(colorPrimary);
		nameDayOthers.setTextColor(colorPrimary);
		nameDayOthers.setLinkTextColor(colorSecondary);
		spreadTitle.setTextColor(colorPrimary);
		spreadText.setTextColor(colorPrimary);
		spreadMap.setTextColor(colorPrimary);
		spreadMap.setLinkTextColor(colorSecondary);

		nameTitle.setText(name.toUpperCase());

		// Links in meaningText are handled by the handler from getInstance, whose click listener
		// is set here to a DeepLinkListener bound to this fragment.
		LinkMovementHandler movementMethod = LinkMovementHandler.getInstance();
		movementMethod.setOnLinkClickListener(new DeepLinkListener(this));

		meaningText.setMovementMethod(movementMethod);
		String meaning = cursor.getString(cursor.getColumnIndex("meaning"));
		// A null meaning leaves the text view as the layout defines it.
		if (meaning != null) {
			meaningText.setText(Html.fromHtml(meaning));
		}

		// se abbiamo un nome nel calendario
		if (!cursor.isNull(cursor.getColumnIndex("namedayid"))) {

			// Each row of the nameday query builds a saint and overwrites nameDayText, so the last
			// row is the one shown. nameDate likewise ends up holding the date from the last row
			// that had one.
			int namedayId = cursor.getInt(cursor.getColumnIndex("namedayid"));
			Cursor namedayCursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getNamedayById(namedayId);

			while (namedayCursor.moveToNext()) {

				MonthDay date = null;

				// The official day and month take precedence over the plain ones. Both parts of a
				// pair must be non-null; otherwise date stays null and the saint is built without
				// a date.
				if (!namedayCursor.isNull(namedayCursor.getColumnIndex("officialNamedayDayOfMonth")) && !namedayCursor.isNull(namedayCursor.getColumnIndex("officialNamedayMonth"))) {
					date = new MonthDay(namedayCursor.getInt(namedayCursor.getColumnIndex("officialNamedayDayOfMonth")),
							namedayCursor.getInt(namedayCursor.getColumnIndex("officialNamedayMonth")));
				} else if (!namedayCursor.isNull(namedayCursor.getColumnIndex("namedayDayOfMonth")) && !namedayCursor.isNull(namedayCursor.getColumnIndex("namedayMonth"))) {
					date = new MonthDay(namedayCursor.getInt(namedayCursor.getColumnIndex("namedayDayOfMonth")),
							namedayCursor.getInt(namedayCursor.getColumnIndex("namedayMonth")));
				}

				if (date != null) {
					// Turned into a Calendar for the next occurrence of that day and month through
					// NamedayReceiver.
					nameDate = NamedayReceiver.nextNamedayDate(date);
				}

				DatedTraditionalSaint namedaySaint = new DatedTraditionalSaint(
						namedayCursor.getString(namedayCursor.getColumnIndex("prefix")),
						namedayCursor.getString(namedayCursor.getColumnIndex("name")),
						namedayCursor.getString(namedayCursor.getColumnIndex("title")),
						date);

				nameDayText.setText(Html.fromHtml(namedaySaint.toString()));

			}

			namedayCursor.close();

			// The empty href only makes the text render as a link; the click itself is handled by
			// OtherSaintsClickListener on the whole view.
			nameDayOthers.setText(Html.fromHtml("<a href=\"\">Vedi altri Santi e Beati di nome " + name + "</a>"));
			nameDayOthers.setVisibility(View.VISIBLE);
			nameDayOthers.setOnClickListener(new OtherSaintsClickListener(this));
		} else {
			nameDayText.setText(R.string.no_saint);
		}

		// A positive count shows the spread section with its map link. A count of zero or less
		// hides the title, text and map together.
		int count = cursor.getInt(cursor.getColumnIndex("count"));
		if (count > 0) {
			spreadText.setText("In Italia ci sono circa " + count + " persone di nome " + name);
			spreadMap.setText(Html.fromHtml("<a href=\"\">Visualizza la mappa del nome " + name + "</a>"));
			spreadMap.setOnClickListener(new SpreadMapClickListener(this));
		} else {
			spreadTitle.setVisibility(View.GONE);
			spreadText.setVisibility(View.GONE);
			spreadMap.setVisibility(View.GONE);
		}

		cursor.close();

		return detailView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home, friend and favorite all report the item as handled, with home doing nothing here;
		// any other id returns the superclass result.
		boolean result = true;

		switch (item.getItemId()) {
			case android.R.id.home:
				break;
			case R.id.friend:
				toggleFriend();
				break;
			case R.id.favorite:
				toggleFavorite();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Either item may be absent from the subclass menu, so each is updated only if it is
		// found.
		MenuItem friend = menu.findItem(R.id.friend);
		MenuItem favorite = menu.findItem(R.id.favorite);
		if (favorite != null) {
			if (((QuabetixApplication) getActivity().getApplication()).getDatabase().isFavorite(name)) {
				favorite.setIcon(R.drawable.ic_action_important);
				favorite.setTitle(R.string.favorite_remove);
			} else {
				favorite.setIcon(R.drawable.ic_action_not_important);
				favorite.setTitle(R.string.favorite_add);
			}
		}

		if (friend != null) {
			// Without a nameday date there is nothing to schedule, so the friend item is hidden.
			if (nameDate == null) {
				friend.setVisible(false);
			} else {
				friend.setVisible(true);
				if (((QuabetixApplication) getActivity().getApplication()).getDatabase().hasFriend(name)) {
					friend.setIcon(R.drawable.ic_action_alarms);
					friend.setTitle(R.string.friend_remove);
				} else {
					friend.setIcon(R.drawable.ic_action_add_alarm);
					friend.setTitle(R.string.friend_add);
				}
			}
		}
		super.onPrepareOptionsMenu(menu);
	}
}
