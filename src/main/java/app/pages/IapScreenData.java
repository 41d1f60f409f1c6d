package app.pages;

/**
 * Config section for the in-app purchase screen. The app reads none of its keys, so it decodes to an empty object.
 */
public final class IapScreenData {
    public static final class IapScreenDataSerializer extends ConfigSectionSerializer {
        public static final IapScreenDataSerializer instance = new IapScreenDataSerializer();

        private IapScreenDataSerializer() {
            super("com.web2native.IapScreenData", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new IapScreenData();
        }
    }
}
