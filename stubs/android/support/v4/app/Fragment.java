package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not served here): the platform Fragment already has
 * every member the app's fragments call.
 */
public class Fragment extends android.app.Fragment {
}
