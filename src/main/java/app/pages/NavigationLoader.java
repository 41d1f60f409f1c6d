package app.pages;

/**
 * Config section for the loader shown between pages. The app reads none of its keys, so it decodes to an empty object.
 */
public final class NavigationLoader {
    public static final class NavigationLoaderSerializer extends ConfigSectionSerializer {
        public static final NavigationLoaderSerializer instance = new NavigationLoaderSerializer();

        private NavigationLoaderSerializer() {
            super("com.web2native.NavigationLoader", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new NavigationLoader();
        }
    }
}
