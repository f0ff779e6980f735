/*
 * Drives the friends list's contextual action mode. Each check change invalidates the mode, so
 * onPrepareActionMode rebuilds the menu every time. It titles the menu with the checked and total
 * counts and drops edit unless exactly one row is checked. Discard cancels each selected friend's
 * nameday, deletes the friends by id, reloads the list and ends the mode. Edit opens
 * DatePickerFragment with the selected row's day and month.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.quabetix.significatodeinomifree.R;

class FriendsMultiChoiceListener
implements AbsListView.MultiChoiceModeListener
{
  final FriendsFragment fragment;

  FriendsMultiChoiceListener(FriendsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem item)
  {
    boolean handled = true;
    switch (item.getItemId())
    {
    case R.id.discard:
    {
      // Names are looked up while the rows still exist, before deleteFriends removes them.
      long[] checkedIds = this.fragment.getListView().getCheckedItemIds();
      String[] names = this.fragment.getRepository().getNamesByIds(checkedIds);
      for (String name : names)
        NamedayReceiver.cancelNameday(this.fragment.getActivity(), name);
      this.fragment.getRepository().deleteFriends(checkedIds);
      // Same steps as reloadCursor, keeping the fragment's cursor field and its adapter in step.
      this.fragment.cursor = this.fragment.getRepository().getFriendsList();
      this.fragment.adapter.changeCursor(this.fragment.cursor);
      mode.finish();
      break;
    }
    case R.id.edit:
    {
      Cursor selected = this.fragment.getSelectedItem();
      // stored months are 1-based, the picker takes 0-based months
      DatePickerFragment.newInstance(selected.getInt(selected.getColumnIndex("dayOfMonth")), selected.getInt(selected.getColumnIndex("month")) - 1).show(this.fragment.getFragmentManager(), "friendEdit");
      break;
    }
    default:
      handled = false;
      break;
    }
    return handled;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu)
  {
    // Start and finish are reported to the host activity in matching pairs.
    this.fragment.getActivity().onActionModeStarted(mode);
    return true;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode)
  {
    this.fragment.getActivity().onActionModeFinished(mode);
  }

  @Override
  public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked)
  {
    mode.invalidate();
  }

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    // Cleared first because this method runs again on every invalidate and would otherwise add
    // copies of the menu.
    menu.clear();
    int checkedCount = this.fragment.getListView().getCheckedItemCount();
    // Example: with 3 of 10 rows checked, the title is formatted with 3 and 10 and the default
    // branch removes edit.
    mode.setTitle(String.format(this.fragment.getString(R.string.edit_selected), checkedCount, this.fragment.getListView().getCount()));
    switch (checkedCount)
    {
    case 1:
      this.fragment.getActivity().getMenuInflater().inflate(R.menu.friends_context, menu);
      break;
    default:
      // editing is only offered for a single selection
      this.fragment.getActivity().getMenuInflater().inflate(R.menu.friends_context, menu);
      menu.removeItem(R.id.edit);
      break;
    }
    return true;
  }
}
