/*
 * Shows friends from getFriendsList in a FriendsAdapter that binds the gender and name columns; a
 * tap opens that friend through MainActivity.showFriend. The long-click and multi-choice listeners
 * get this fragment and use its package-level cursor, adapter and getRepository. The list's choice
 * mode survives recreation: onDestroyView copies it to choiceMode, onSaveInstanceState writes it,
 * and onActivityCreated restores it.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quabetix.significatodeinomifree.R;

public class FriendsFragment extends ListFragment {

    FriendsAdapter adapter;
    Cursor cursor;
    private int choiceMode;

    private ActionBar getActionBar() {
        return ((MainActivity) getActivity()).getSupportActionBar();
    }

    final NameDao getRepository() {
        return ((QuabetixApplication) getActivity().getApplication()).getDatabase();
    }

    /**
     * Returns the key, which is the list position, of the first entry whose value is true;
     * unchecked rows may remain in the array with false. With no array or nothing checked, it
     * returns -1.
     */
    private int getCheckedPosition() {
        SparseBooleanArray checked = getListView().getCheckedItemPositions();
        if (checked != null) {
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    return checked.keyAt(i);
                }
            }
        }
        return -1;
    }

    /**
     * Runs a new query and puts it both in the shared cursor field and in the adapter.
     */
    public void reloadCursor() {
        cursor = getRepository().getFriendsList();
        adapter.changeCursor(cursor);
    }

    public Cursor getSelectedItem() {
        return (Cursor) adapter.getItem(getCheckedPosition());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFriendsList();
        adapter = new FriendsAdapter(getActivity(), R.layout.name_list_item, cursor,
                new String[]{"gender", "name"},
                new int[]{R.id.gender, R.id.name}
        );
        setListAdapter(adapter);
        getListView().setOnItemLongClickListener(new FriendsLongClickListener(this));
        getListView().setMultiChoiceModeListener(new FriendsMultiChoiceListener(this));
        // On first creation the list has no choice mode; after recreation the saved mode comes
        // back.
        getListView().setChoiceMode(savedInstanceState == null ? ListView.CHOICE_MODE_NONE : savedInstanceState.getInt(STATE_CHOICE_MODE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_friends, container, false);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // The list view is gone after this call, so its mode is kept here for onSaveInstanceState.
        choiceMode = getListView().getChoiceMode();
        super.onDestroyView();
    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        final Cursor c = (Cursor) adapter.getItem(position);
        String name = c.getString(c.getColumnIndex("name"));
        ((MainActivity) getActivity()).showFriend(name);
    }

    private static final String STATE_CHOICE_MODE = "STATE_CHOICE_MODE";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view, as on the back stack, getListView() can't be used, so the value kept by
        // onDestroyView is written instead.
        outState.putInt(STATE_CHOICE_MODE, getView() == null ? choiceMode : getListView().getChoiceMode());
    }

    @Override
    public void onStart() {
        super.onStart();
        getActionBar().setDisplayShowTitleEnabled(true);
        getActionBar().setTitle(R.string.title_friends);
        // Queries again on every start so that changes made elsewhere show; adapter already exists
        // because onActivityCreated runs earlier.
        cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFriendsList();
        adapter.changeCursor(cursor);
    }
}
