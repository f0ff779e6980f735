// Stand-in for the ad SDK; it sends nothing.
package com.google.a.a.a;

/**
 * Only used as a class literal: the key under which the mediation adapter attaches its extras
 * bundle to a request.
 */
public final class a
{
}
