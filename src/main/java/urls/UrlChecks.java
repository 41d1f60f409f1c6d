package urls;

import com.web2native.MainActivity;

/**
 * Tells which pages need room left for the sticky bottom bar.
 */
public final class UrlChecks {
    private UrlChecks() {
    }

    /** True on every page while the sticky bottom bar shows, so the tab bar sits above it. */
    public static boolean isSpecialUrl(String url) {
        return MainActivity.bottomBarEnabled;
    }
}
