/*
 * Drives the multi-select action mode of the favorites list. Each check change invalidates the
 * mode, which rebuilds the title and menu. Each menu action changes the application database and
 * then swaps a freshly queried favorites cursor into the fragment's adapter. The callback reads
 * and writes the fragment's cursor and adapter fields, so the fragment must build them in
 * onActivityCreated before any action runs. The start and end of the mode are passed on to the
 * hosting activity.
 */
package com.quabetix.significatodeinomi;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.quabetix.significatodeinomifree.R;

class FavoritesActionModeCallback implements AbsListView.MultiChoiceModeListener {
    final FavoritesFragment fragment;

    FavoritesActionModeCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean result = false;
        // Each action reads the checked row ids from the list; after a change the list is queried
        // again so that order and content match the database.
        switch (item.getItemId()) {
            case R.id.move_up: {
                // Only the first id is moved. onPrepareActionMode offers move_up only when exactly
                // one row is checked, so ids then holds one entry.
                long[] ids = fragment.getListView().getCheckedItemIds();
                ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().moveFavoriteUp(ids[0]);
                fragment.cursor = ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().getFavoritesList();
                fragment.adapter.changeCursor(fragment.cursor);
                result = true;
                break;
            }
            case R.id.move_down: {
                long[] ids = fragment.getListView().getCheckedItemIds();
                ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().moveFavoriteDown(ids[0]);
                fragment.cursor = ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().getFavoritesList();
                fragment.adapter.changeCursor(fragment.cursor);
                result = true;
                break;
            }
            // Deleting removes every checked id and ends the mode, since the checked rows are
            // gone; the move actions keep the mode open so the same row can be moved again.
            case R.id.discard: {
                long[] ids = fragment.getListView().getCheckedItemIds();
                ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().deleteFavorites(ids);
                fragment.cursor = ((QuabetixApplication) fragment.getActivity().getApplication()).getDatabase().getFavoritesList();
                fragment.adapter.changeCursor(fragment.cursor);
                mode.finish();
                result = true;
                break;
            }
            default:
                // Do nothing
        }
        // An item that matches no case returns false, which leaves it to the framework.
        return result;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        fragment.getActivity().onActionModeStarted(mode);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        fragment.getActivity().onActionModeFinished(mode);
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // Makes onPrepareActionMode run again, so the title count and the allowed actions follow
        // the current selection.
        mode.invalidate();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Cleared first because the menu is inflated again on every prepare; without this, items
        // would pile up.
        menu.clear();
        int numberChecked = fragment.getListView().getCheckedItemCount();
        // For example, 2 of 7 rows checked passes 2 and 7 as the format arguments.
        mode.setTitle(String.format(fragment.getString(R.string.edit_selected), numberChecked, fragment.getListView().getCount()));
        // Zero or several checked rows fall to default, which drops the two move items.
        switch (numberChecked) {
            case 1: {
                fragment.getActivity().getMenuInflater().inflate(R.menu.favorites_context, menu);
                break;
            }
            default: {
                // Moving is only offered for a single selected item
                fragment.getActivity().getMenuInflater().inflate(R.menu.favorites_context, menu);
                menu.removeItem(R.id.move_down);
                menu.removeItem(R.id.move_up);
                break;
            }
        }
        return true;
    }
}
