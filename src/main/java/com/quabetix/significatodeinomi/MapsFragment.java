/*
 * Shows a web page for one name in a WebView and offers a share action for that name. The name
 * comes from the NAME argument written by newInstance. onCreateView builds the WebView, and
 * onActivityCreated, which runs after it, loads the page for the name. onStart sets the
 * upper-cased name as the action bar subtitle and onStop clears it. The share intent is built when
 * the menu is created.
 */
package com.quabetix.significatodeinomi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabetix.significatodeinomi.utils.ShareActionProvider;
import com.quabetix.significatodeinomifree.R;

public class MapsFragment extends Fragment {

	private String name;
	private WebView webView;
	
	/**
	 * Formats the name into the subject and the upper-cased name into the text, so name must be
	 * non-null before the menu is created.
	 */
	private Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.map_share_subject), name));
		intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.map_share_text), name.toUpperCase()));

		return intent;
	}
	
	public static MapsFragment newInstance(String name) {
		MapsFragment fragment = new MapsFragment();
		
		Bundle args = new Bundle();
		args.putString("NAME", name);
		fragment.setArguments(args);
		
		return fragment;
	}

	private ActionBar getActionBarCompat() {
		return ((MainActivity) getActivity()).getSupportActionBar();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// webView is already assigned here because onCreateView runs before onActivityCreated; the
		// name is appended directly to the path.
		webView.loadUrl("http://names-map.example/mappa-nomi/" + name);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
		
		if (getArguments() != null) {
			name = getArguments().getString("NAME");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	    inflater.inflate(R.menu.maps, menu);

	    ShareActionProvider provider = (ShareActionProvider) android.support.v4.view.MenuItemCompat.getActionProvider(menu.findItem(R.id.share));
		
		Intent intent = createShareIntent();
		if (intent != null) {
			provider.setShareIntent(intent);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webView = new WebView(getActivity());
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		
		return webView;
	}

	@Override
	public void onStart() {
		super.onStart();
		
		getActionBarCompat().setDisplayShowTitleEnabled(true);
		
		getActionBarCompat().setTitle(R.string.title_maps);
		// The subtitle set here is removed again in onStop.
		getActionBarCompat().setSubtitle(name.toUpperCase());
	}
	
	@Override
	public void onStop() {
		// Mirrors the setSubtitle(name) call in onStart by passing null when the fragment stops.
		getActionBarCompat().setSubtitle(null);
		
		super.onStop();
	}

}
