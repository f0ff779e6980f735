package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class FriendsFragment extends BaseDetailFragment
{
  /**
   * Uses the same "NAME" argument key as FriendsPagerFragment.newInstance.
   */
  public static FriendsFragment newInstance(String name)
  {
    FriendsFragment fragment = new FriendsFragment();
    Bundle args = new Bundle();
    args.putString("NAME", name);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getMenuId()
  {
    return R.menu.friends;
  }
}
