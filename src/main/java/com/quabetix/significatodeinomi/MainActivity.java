/*
 * Extends DrawerActivity. Each screen-creating override and button handler first passes a dotted
 * key and the map from trackingParams to com.b.a.a.e.a, then calls the superclass. Back-stack
 * changes and drawer selections advance one counter, and every tenth step shows the interstitial.
 * Adding or removing a friend always opens the upgrade dialog. searchByName and showNamePair open
 * it unless isUnlocked accepts the name. onStart and onStop hand the activity to com.b.a.a.e.a and
 * com.b.a.a.e.b.
 */
package com.quabetix.significatodeinomi;

import android.support.v4.app.Fragment;
import android.view.View;

import com.quabetix.significatodeinomifree.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends DrawerActivity
{
  private int adCounter;

  private Map<String, String> trackingParams()
  {
    Map<String, String> map = new HashMap<String, String>();
    map.put("cg1", "AGGREGATO MOBILE");
    map.put("cg2", "PORTAL.EXAMPLE MOBILE");
    map.put("cg3", "CANALI PORTAL MOBILE");
    map.put("cg4", "AREA DONNE");
    map.put("cg5", "DONNA");
    map.put("cg6", "Quabetix Android");
    map.put("CRU", "PORTAL ADV DONNE");
    return map;
  }

  // Shows the interstitial ad on every tenth navigation.
  private void updateAdCounter()
  {
    // The modulo keeps the counter in 0 to 9. Starting from 0, the tenth call computes (9 + 1) %
    // 10 = 0, shows the ad, and counting starts over.
    this.adCounter = (this.adCounter + 1) % 10;
    if (this.adCounter == 0)
    {
      // Needs an AdFragment with the id adFragment in the layout, since findFragmentById returns
      // null otherwise.
      AdFragment adFragment = (AdFragment)getSupportFragmentManager().findFragmentById(R.id.adFragment);
      adFragment.showInterstitialAd();
    }
  }

  @Override
  public void addFriendNameday(String name, Calendar date)
  {
    // The name and the date are ignored; adding friends always leads to the upgrade dialog.
    UpgradeDialogFragment.newInstance(getString(R.string.upgrade_message), getString(R.string.upgrade_id)).show(getSupportFragmentManager(), "upgrade");
  }

  @Override
  protected Fragment createAboutFragment()
  {
    // Each create override sends its own key before the superclass builds the screen.
    com.b.a.a.e.a("app.android.quabetix.about", trackingParams());
    return super.createAboutFragment();
  }

  @Override
  protected Fragment createFriendsFragment()
  {
    com.b.a.a.e.a("app.android.quabetix.amici", trackingParams());
    return super.createFriendsFragment();
  }

  @Override
  protected Fragment createHomeFragment()
  {
    com.b.a.a.e.a("app.android.quabetix.home", trackingParams());
    return super.createHomeFragment();
  }

  @Override
  protected Fragment createNamesFragment()
  {
    com.b.a.a.e.a("app.android.quabetix.cerca", trackingParams());
    return super.createNamesFragment();
  }

  @Override
  protected Fragment createFavoritesFragment()
  {
    com.b.a.a.e.a("app.android.quabetix.preferiti", trackingParams());
    return super.createFavoritesFragment();
  }

  private boolean isUnlocked(String name)
  {
    // Only names that isIncluded accepts pass; every other name gets the upgrade dialog.
    return ((QuabetixApplication)getApplication()).getDatabase().isIncluded(name);
  }

  @Override
  public void mapsButtonClicked(View view)
  {
    com.b.a.a.e.a("app.android.quabetix.mappe_dei_nomi", trackingParams());
    super.mapsButtonClicked(view);
  }

  @Override
  public void namesButtonClicked(View view)
  {
    com.b.a.a.e.a("app.android.quabetix.significato_dei_nomi", trackingParams());
    super.namesButtonClicked(view);
  }

  @Override
  public void onBackStackChanged()
  {
    super.onBackStackChanged();
    // Back-stack changes share the counter with selectDrawerItem.
    updateAdCounter();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Paired with e.b in onStop, which runs before super.onStop.
    com.b.a.a.e.a(this);
  }

  @Override
  public void onStop()
  {
    com.b.a.a.e.b(this);
    super.onStop();
  }

  @Override
  public void randomButtonClicked(View view)
  {
    com.b.a.a.e.a("app.android.quabetix.trova_un_nome_a_caso", trackingParams());
    super.randomButtonClicked(view);
  }

  @Override
  public void removeFriend(String name)
  {
    // As with addFriendNameday, removal always shows the upgrade dialog instead of deleting
    // anything.
    UpgradeDialogFragment.newInstance(getString(R.string.upgrade_message), getString(R.string.upgrade_id)).show(getSupportFragmentManager(), "upgrade");
  }

  @Override
  public void saintOfTheDayButtonClicked(View view)
  {
    com.b.a.a.e.a("app.android.quabetix.santo_del_giorno", trackingParams());
    super.saintOfTheDayButtonClicked(view);
  }

  @Override
  protected void selectDrawerItem(int position)
  {
    super.selectDrawerItem(position);
    updateAdCounter();
  }

  @Override
  public void searchByName(String name)
  {
    // A null name goes on to the "name not valid" toast; the database can't look it up.
    if (name == null || isUnlocked(name))
    {
      super.searchByName(name);
      return;
    }
    // Reached only for a non-null name that isUnlocked rejects.
    UpgradeDialogFragment.newInstance(getString(R.string.upgrade_message), getString(R.string.upgrade_id)).show(getSupportFragmentManager(), "upgrade");
  }

  @Override
  public void showNamePair(String name, String gender)
  {
    // Only the name is checked; the gender does not affect the decision.
    if (isUnlocked(name))
    {
      super.showNamePair(name, gender);
      return;
    }
    UpgradeDialogFragment.newInstance(getString(R.string.upgrade_message), getString(R.string.upgrade_id)).show(getSupportFragmentManager(), "upgrade");
  }
}
