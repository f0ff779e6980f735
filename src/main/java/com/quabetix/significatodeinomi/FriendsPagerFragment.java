/*
 * Pages through all friends with a ViewPager fed by FriendsPagerAdapter over getFriendsList,
 * opening on the friend named in the NAME argument. newInstance stores that argument and onCreate
 * reads it into friendName. onCreateView then uses findFriendPosition to choose the starting page.
 */
package com.quabetix.significatodeinomi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quabetix.significatodeinomifree.R;

public class FriendsPagerFragment extends Fragment
{
  private String friendName;

  private ActionBar actionBar()
  {
    return ((MainActivity)getActivity()).getSupportActionBar();
  }

  public static FriendsPagerFragment newInstance(String name)
  {
    FriendsPagerFragment fragment = new FriendsPagerFragment();
    Bundle args = new Bundle();
    // Fragment arguments are restored when the system recreates the fragment, unlike plain fields.
    args.putString("NAME", name);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    actionBar().setTitle(R.string.title_friends);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Without arguments, friendName stays null and the pager opens on page 0.
    if (getArguments() != null)
      this.friendName = getArguments().getString("NAME");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Cursor cursor = ((QuabetixApplication)getActivity().getApplication()).getDatabase().getFriendsList();
    View view = inflater.inflate(R.layout.pager, container, false);
    FriendsPagerAdapter adapter = new FriendsPagerAdapter(this, getActivity(), getChildFragmentManager(), cursor);
    ViewPager viewPager = (ViewPager)view.findViewById(R.id.vpPager);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(findFriendPosition(this.friendName));
    return view;
  }

  // Position of the friend with the given name, or 0 when not found.
  private int findFriendPosition(String name)
  {
    Cursor cursor = ((QuabetixApplication)getActivity().getApplication()).getDatabase().getFriendsList();
    int position = 0;
    // Walks a separate query from its first row, so the position matches a pager page only when
    // both queries return rows in the same order. Example: for rows Anna, Luca, Marco and the name
    // Marco, it returns 2. A null name never matches and gives 0.
    while (cursor.moveToNext())
    {
      if (cursor.getString(cursor.getColumnIndex("name")).equals(name))
      {
        cursor.close();
        return position;
      }
      position++;
    }
    cursor.close();
    return 0;
  }
}
