package app.pages;

/**
 * Config section for the sticky bottom bar; its presence shows the bar. The app reads none of its keys, so it decodes to an empty object.
 */
public final class StickyFooter {
    public static final class StickyFooterSerializer extends ConfigSectionSerializer {
        public static final StickyFooterSerializer instance = new StickyFooterSerializer();

        private StickyFooterSerializer() {
            super("com.web2native.StickyFooter", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new StickyFooter();
        }
    }
}
