/*
 * Detail page for one friend name: newInstance stores the name as an argument and getMenuId picks
 * the friends menu, the only two things it adds to BaseDetailFragment.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;

import com.quabetix.significatodeinomifree.R;

public class FriendPageFragment extends BaseDetailFragment
{
  /**
   * Uses the same "NAME" argument key as FriendsPagerFragment.newInstance.
   */
  public static FriendPageFragment newInstance(String name)
  {
    FriendPageFragment fragment = new FriendPageFragment();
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
