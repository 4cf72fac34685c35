package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager (not served here): a thin wrapper over the
 * activity's platform fragment manager.
 */
public class FragmentManager {
    final android.app.FragmentManager platform;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }
}
