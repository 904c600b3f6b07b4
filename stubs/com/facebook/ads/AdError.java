// Stand-in for Facebook Audience Network: an ad request's error (the stand-in's only one is "no fill").
package com.facebook.ads;

/**
 * Holds no code or message, unlike Audience Network's AdError, whose getErrorCode and
 * getErrorMessage say which error occurred.
 */
public class AdError {
}
