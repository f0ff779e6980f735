/*
 * Lists the saved favorites from the application database. A tap opens one favorite, and a long
 * press enters a multi-select action mode. The cursor and adapter fields are package-visible
 * because FavoritesActionModeCallback replaces the cursor after edits. The list's choice mode
 * survives recreation: it is cached in onDestroyView, written in onSaveInstanceState and restored
 * in onActivityCreated.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quabetix.significatodeinomifree.R;

public class FavoritesFragment extends ListFragment {

    /**
     * Shared with the action mode callback, which swaps in new cursors.
     */
    NameListAdapter adapter;
    Cursor cursor;
    /**
     * The last choice mode seen before the view was destroyed, used when state is saved while
     * there is no view.
     */
    private int choiceMode;

    private ActionBar getActionBar() {
        return ((MainActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFavoritesList();

        adapter = new FavoritesAdapter(getActivity(), R.layout.favorite_list_item, cursor,
                new String[]{"gender", "name"},
                new int[]{R.id.gender, R.id.name}
        );
        setListAdapter(adapter);
        // A long click switches the list to multiple-modal choice; FavoritesActionModeCallback
        // then runs the action mode.
        getListView().setOnItemLongClickListener(new FavoritesLongClickListener(this));
        getListView().setMultiChoiceModeListener(new FavoritesActionModeCallback(this));
        // A saved CHOICE_MODE_MULTIPLE_MODAL keeps selection mode after recreation; a fresh start
        // begins in plain tap mode.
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
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Cached here because getListView() can't be used once the view is gone, yet state may
        // still be saved afterwards.
        choiceMode = getListView().getChoiceMode();
        super.onDestroyView();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter item is the cursor moved to the tapped row.
        final Cursor c = (Cursor) adapter.getItem(position);
        String name = c.getString(c.getColumnIndex("name"));
        ((MainActivity) getActivity()).showFavorite(name);
    }


    private static final String STATE_CHOICE_MODE = "STATE_CHOICE_MODE";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view, this falls back to the value cached in onDestroyView.
        outState.putInt(STATE_CHOICE_MODE, getView() == null ? choiceMode : getListView().getChoiceMode());
    }


    @Override
    public void onStart() {
        super.onStart();
        getActionBar().setDisplayShowTitleEnabled(true);
        getActionBar().setTitle(R.string.title_favorites);
        // The list is queried again on every start, so database changes made while the fragment
        // was stopped show up.
        cursor = ((QuabetixApplication) getActivity().getApplication()).getDatabase().getFavoritesList();
        adapter.changeCursor(cursor);
    }
}
