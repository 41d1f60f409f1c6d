package app.pages;

/**
 * Config section for the screen shown without a connection. The app reads none of its keys, so it decodes to an empty object.
 */
public final class NoInternetData {
    public static final class NoInternetDataSerializer extends ConfigSectionSerializer {
        public static final NoInternetDataSerializer instance = new NoInternetDataSerializer();

        private NoInternetDataSerializer() {
            super("com.web2native.NoInternetData", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new NoInternetData();
        }
    }
}
