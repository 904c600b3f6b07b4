// Stand-in for Facebook Audience Network (its code is a dex loaded at run time and can't run on a JVM).
package com.facebook.ads;

/**
 * Declares no methods, unlike Audience Network's Ad, which has destroy and getPlacementId.
 */
public interface Ad {
}
