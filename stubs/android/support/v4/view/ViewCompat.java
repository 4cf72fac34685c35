package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat (not served here): forwards to the platform View.
 */
public class ViewCompat {
    /**
     * Needs API 21; ViewCompat ignores the call on older platforms.
     */
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
