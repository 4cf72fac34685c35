package com.google.android.gms.ads;

/**
 * Stand-in for an ad request (there is no ad network here): it carries nothing.
 */
public class AdRequest {
}
