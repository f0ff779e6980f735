/*
 * Replaces the default link tap in TextViews. When the finger lifts, it finds the URLSpan under
 * the touch and passes that span's URL to the registered UriHandler. Otherwise it falls back to
 * the standard link behaviour. One instance is shared through getInstance.
 */
package com.quabetix.significatodeinomi.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that hands a tapped link's URL to its UriHandler instead of opening it.
 */
public class LinkMovementHandler extends LinkMovementMethod {
    private static LinkMovementHandler instance;
    /**
     * Set by setOnLinkClickListener; because the instance is shared, the handler set last receives
     * every tap.
     */
    private UriHandler handler;

    public static LinkMovementHandler getInstance() {
        if (instance == null)
            instance = new LinkMovementHandler();
        return instance;
    }

    public void setOnLinkClickListener(UriHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && handler != null) {
            // Converts the touch to layout coordinates by taking off the padding and adding the
            // scroll, so the line and character offset found match the text under the finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                handler.handleUri(links[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
