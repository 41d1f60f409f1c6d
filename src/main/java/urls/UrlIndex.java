package urls;

import java.util.List;

/**
 * Finds which of several URL prefixes a URL falls under.
 */
public final class UrlIndex {
    private UrlIndex() {
    }

    /** The index of the first name that url starts with, or -1 when none does. */
    public static int indexOfUrl(String url, List<String> names) {
        for (int i = 0; i < names.size(); i++) {
            if (url.startsWith(names.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
