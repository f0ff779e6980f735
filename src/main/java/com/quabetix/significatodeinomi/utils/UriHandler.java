/*
 * Callback registered on LinkMovementHandler; it receives the URL of the tapped span.
 */
package com.quabetix.significatodeinomi.utils;

/**
 * Receives the URL of a tapped link.
 */
public interface UriHandler {
    void handleUri(String uri);
}
