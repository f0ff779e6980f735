package com.quabetix.significatodeinomi;

import android.net.Uri;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Turns a deep link into a name search on the hosting MainActivity.
 */
class DeepLinkListener implements com.quabetix.significatodeinomi.utils.UriHandler {
    final BaseDetailFragment fragment;

    DeepLinkListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleUri(String uri) {
        // Only the authority is read, so any path or query in the link is ignored.
        Uri parsedUri = Uri.parse(uri);
        if (parsedUri.getAuthority() == null) {
            return;
        }
        try {
            // The link authority carries the Base64-encoded name; a link with none, or with text that
            // is no Base64, is passed over.
            String name = new String(Base64.decode(parsedUri.getAuthority(), Base64.DEFAULT), "UTF-8");
            ((MainActivity) fragment.getActivity()).searchByName(name);
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is always supported
        } catch (IllegalArgumentException iae) {
            // bad Base64
        }
    }
}
