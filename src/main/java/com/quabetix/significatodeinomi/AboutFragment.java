/*
 * Shows the about screen. It inflates fragment_about, fills the description with HTML from
 * about_text, formats the version line and wires deliteButton to DeliteButtonListener. onStart
 * sets the action bar title and needs the host activity to be MainActivity.
 */
package com.quabetix.significatodeinomi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabetix.significatodeinomifree.R;

public class AboutFragment extends Fragment
{
  private ActionBar actionBar()
  {
    // The cast is unchecked, so hosting this fragment in any other activity throws
    // ClassCastException.
    return ((MainActivity)getActivity()).getSupportActionBar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_about, container, false);
    TextView descriptionView = (TextView)view.findViewById(R.id.description);
    descriptionView.setText(Html.fromHtml(getString(R.string.about_text)));
    // Without LinkMovementMethod, the links parsed by Html.fromHtml would show but would not
    // respond to taps.
    descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    ((TextView)view.findViewById(R.id.version)).setText(String.format(getString(R.string.about_version), "1.1", 14936));
    ((ImageView)view.findViewById(R.id.deliteButton)).setOnClickListener(new DeliteButtonListener(this));
    return view;
  }

  @Override
  public void onStart()
  {
    super.onStart();
    actionBar().setDisplayShowTitleEnabled(true);
    actionBar().setTitle(R.string.title_about);
  }
}
