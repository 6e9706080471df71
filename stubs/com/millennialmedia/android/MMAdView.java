package com.millennialmedia.android;

/**
 * Stand-in for the second ad service's view, which the activity declares but never creates.
 */
public class MMAdView {
}
