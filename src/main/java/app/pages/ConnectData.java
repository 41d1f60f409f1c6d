package app.pages;

/**
 * Config section for the connect screen. The app reads none of its keys, so it decodes to an empty object.
 */
public final class ConnectData {
    public static final class ConnectDataSerializer extends ConfigSectionSerializer {
        public static final ConnectDataSerializer instance = new ConnectDataSerializer();

        private ConnectDataSerializer() {
            super("com.web2native.ConnectData", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new ConnectData();
        }
    }
}
