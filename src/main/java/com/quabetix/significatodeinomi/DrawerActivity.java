/*
 * Base activity with a navigation drawer, a toolbar and one content frame whose fragments it
 * swaps. Drawer entries empty the back stack and show a root screen built by the overridable
 * create methods. Other screens are pushed onto the back stack by the show, search and
 * button-click methods. The back-stack depth decides whether the toolbar shows the drawer
 * indicator or an up arrow, and how Back and home behave. The activity also keeps friend nameday
 * alarms and database rows in step, and turns a picked contact or a picked date into a search or
 * an alarm.
 */
package com.quabetix.significatodeinomi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import com.quabetix.significatodeinomifree.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class DrawerActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, FragmentManager.OnBackStackChangedListener {

    /**
     * Set while an action mode is open and cleared when it finishes; onBackPressed and
     * DrawerToggle read it.
     */
    ActionMode actionMode;
    String[] drawerTitles;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ListView drawerList;
    /**
     * Time in milliseconds of the last Back press that showed the exit warning; zero means no
     * warning has been shown yet.
     */
    private long lastBackPressed = 0;

    public void addFriendAlarm(String name, Calendar date) {
        // Cancelling first replaces any alarm already set for this name. The new date is then
        // scheduled and stored on the existing friend row.
        NamedayReceiver.cancelNameday(this, name);
        NamedayReceiver.scheduleNameday(this, name, date);
        ((QuabetixApplication) getApplication()).getDatabase().updateFriendNameday(name, date);
        // The toast shows the scheduled date and time through a fixed SimpleDateFormat pattern in
        // the default locale.
        Toast.makeText(this, String.format(getString(R.string.friend_add_toast), new SimpleDateFormat("d MMMM yyyy 'alle' H:mm").format(date.getTime())), Toast.LENGTH_SHORT).show();
    }

    public void addFriendNameday(String name, Calendar date) {
        // Unlike addFriendAlarm, nothing is cancelled first and a new friend row is added;
        // BaseDetailFragment calls this only when hasFriend is false.
        NamedayReceiver.scheduleNameday(this, name, date);
        ((QuabetixApplication) getApplication()).getDatabase().addFriend(name, date);
        Toast.makeText(this, String.format(getString(R.string.friend_add_toast), new SimpleDateFormat("d MMMM yyyy 'alle' H:mm").format(date.getTime())), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a fixed web address in whichever app handles ACTION_VIEW, with the package name filled
     * into its query string.
     */
    public void deliteButtonClicked(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://www.crosspromo.example/?utm_source=%s&utm_medium=link&utm_campaign=cross-marketing", "com.quabetix.significatodeinomifree"))));
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        switch (requestCode) {
            // Request code 0 is the one pickContact uses; any other code is ignored.
            case 0:
                if (responseCode == RESULT_OK) {

                    Uri contactData = intent.getData();
                    // The picked contact's own row supplies only its _ID. A second query on the
                    // Data table then looks for that contact's structured-name rows.
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);

                    if (cursor.moveToFirst()) {

                        // The two placeholders are bound in order: first the structured-name MIME
                        // type, then the contact id.
                        String[] whereParameters = new String[]
                                {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))};

                        String[] projection = new String[]{ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME};

                        // Rows are sorted by given name, so when a contact has several name rows,
                        // the alphabetically first given name is the one searched.
                        String order = ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME;

                        Cursor names = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                                projection,
                                ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID + " = ?",
                                whereParameters, order);

                        if (names.moveToFirst()) {
                            // searchByName shows an error toast for a null or empty given name, so
                            // a contact without one ends there.
                            searchByName(names.getString(names.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)));
                        }

                        names.close();

                    }
                    cursor.close();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // At the root with no action mode open, the first Back press only warns and records the
        // time, and a second press within 2000 ms exits. For example, after a warning at 10000 ms,
        // a press at 11500 exits because 10000 is not below 9500, while a press at 12500 warns
        // again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && actionMode == null && lastBackPressed < System.currentTimeMillis() - 2000) {
            Toast.makeText(this, getString(R.string.warn_exit), Toast.LENGTH_SHORT).show();
            lastBackPressed = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        updateDrawerIndicator();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer);
        // A title's index in this array is the position that selectDrawerItem receives when that
        // row is tapped.
        drawerTitles = new String[]{getString(R.string.title_home), getString(R.string.title_search), getString(R.string.title_favorites), getString(R.string.title_friends), getString(R.string.title_about)};

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Set the adapter for the list view
        drawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, drawerTitles));

        // Set the list's click listener
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        Toolbar actionBar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(actionBar);

        // Registered before the first fragment commit, so every later back-stack change refreshes
        // the drawer indicator.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Created after setSupportActionBar so that the toggle drives this toolbar's home button.
        drawerToggle = new DrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);

        drawerLayout.setDrawerListener(drawerToggle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only an empty frame gets the home screen; after recreation, the restored fragment and
        // back stack are left as they are.
        if (fragmentManager.findFragmentById(R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commit();
            drawerList.setItemChecked(0, true);
        }

        // Sets the indicator for the current back-stack depth, which may be non-zero after
        // recreation.
        updateDrawerIndicator();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Acts only when the friends list is on screen. The friend is the row that list reports as
        // selected, and its alarm is replaced before the list reloads.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment != null && fragment instanceof FriendsFragment) {
            FriendsFragment friendsFragment = (FriendsFragment) fragment;
            Cursor cursor = friendsFragment.getSelectedItem();
            // The picked year is ignored; the picker's month and day are passed unchanged to
            // nextNamedayDate.
            addFriendAlarm(cursor.getString(cursor.getColumnIndex("name")), NamedayReceiver.nextNamedayDate(month, day));
            friendsFragment.reloadCursor();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle handles home only while it shows the drawer indicator, at the root. Deeper in
        // the stack, home pops one back-stack entry, and the call falls through when nothing was
        // popped.
        if (drawerToggle.isDrawerIndicatorEnabled() && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == android.R.id.home && getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null)
            drawerToggle.syncState();
    }

    public void pickContact() {
        // Request code 0 ties the result to the case handled in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
    }

    public void searchByName(String name) {

        if (name == null || name.isEmpty()) {
            Toast.makeText(this, R.string.error_name_not_valid, Toast.LENGTH_SHORT).show();
            return;
        }

        NameDao dao = ((QuabetixApplication) getApplication()).getDatabase();

        // A name missing from the database gets a toast instead of a screen. A found name opens a
        // detail screen pushed on the back stack under that name.
        if (!dao.hasName(name)) {
            Toast.makeText(this, R.string.error_name_not_found, Toast.LENGTH_SHORT).show();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, NameDetailFragment.newInstance(name)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
        }
    }

    public void searchNameDay(String nameDay) {
        if (nameDay == null || nameDay.isEmpty()) {
            Toast.makeText(this, R.string.error_nameday_not_valid, Toast.LENGTH_SHORT).show();
        } else if (!((QuabetixApplication) getApplication()).getDatabase().hasNameday(nameDay)) {
            Toast.makeText(this, R.string.error_nameday_not_found, Toast.LENGTH_SHORT).show();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, NamedayFragment.newInstance(nameDay)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(nameDay).commit();
        }
    }

    public void removeFriend(String name) {
        // The alarm is cancelled before the friend row is deleted.
        NamedayReceiver.cancelNameday(this, name);
        ((QuabetixApplication) getApplication()).getDatabase().deleteFriend(name);
        Toast.makeText(this, String.format(getString(R.string.friend_remove_toast), name), Toast.LENGTH_SHORT).show();
    }

    protected void selectDrawerItem(int position) {

        Fragment fragment;

        // Out-of-range positions fall through default to the home screen; position 1 shows
        // whatever createNamesFragment builds.
        switch (position) {

            case 0:
            default:
                fragment = createHomeFragment();
                break;

            case 1:
                fragment = createNamesFragment();
                break;

            case 2:
                fragment = createFavoritesFragment();
                break;

            case 3:
                fragment = createFriendsFragment();
                break;

            case 4:
                fragment = createAboutFragment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack. The
        // new screen is not added to the stack, so it becomes the root and Back from it reaches
        // the exit warning.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();

        // Highlight the selected item
        drawerList.setItemChecked(position, true);

        // Close the drawer
        drawerLayout.closeDrawer(drawerList);
    }

    public void showDateResults(int day, int month) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, NamedayFragment.newInstance(day, month)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("saint").commit();
    }

    public void showFavorite(String name) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, FavoritesPagerFragment.newInstance(name)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
    }

    public void mapsButtonClicked(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SearchFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("map").commit();

    }

    public void namesButtonClicked(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new NamesFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("names").commit();
    }

    public void randomButtonClicked(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new RandomNamesFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("random").commit();
    }

    public void saintOfTheDayButtonClicked(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SaintOfTheDayFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("namedays").commit();
    }

    public void showNameDays(String name) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, NamedayFragment.newInstance(name)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
    }

    public void showNamePair(String name, String gender) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, NamesPagerFragment.newInstance(name, gender)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
    }

    public void showFriend(String name) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, FriendsPagerFragment.newInstance(name)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
    }

    public void showSpreadMap(String name) {
        // A null or empty name opens nothing.
        if (name != null && !name.isEmpty())
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, MapsFragment.newInstance(name)).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(name).commit();
    }

    /**
     * These create methods are the hooks selectDrawerItem uses, so a subclass can swap a root
     * screen without touching the drawer logic.
     */
    protected Fragment createAboutFragment() {
        return new AboutFragment();
    }

    protected Fragment createHomeFragment() {
        return new HomeFragment();
    }

    protected Fragment createNamesFragment() {
        return new NamesFragment();
    }

    protected Fragment createFavoritesFragment() {
        return new FavoritesFragment();
    }

    protected Fragment createFriendsFragment() {
        return new FriendsFragment();
    }

    /**
     * The drawer indicator is shown only at the root. Any back-stack entry switches the toolbar to
     * the up arrow.
     */
    private void updateDrawerIndicator() {
        boolean atRoot = getSupportFragmentManager().getBackStackEntryCount() == 0;
        drawerToggle.setDrawerIndicatorEnabled(atRoot);
    }

}
