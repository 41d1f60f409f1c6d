package app.pages;

/**
 * Config section for which URLs open inside or outside the app. The app reads none of its keys, so it decodes to an empty object.
 */
public final class RegexInternalExternal {
    public static final class RegexInternalExternalSerializer extends ConfigSectionSerializer {
        public static final RegexInternalExternalSerializer instance = new RegexInternalExternalSerializer();

        private RegexInternalExternalSerializer() {
            super("com.web2native.RegexInternalExternal", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new RegexInternalExternal();
        }
    }
}
