package app.pages;

/**
 * Config section for one element of an onboarding page. The app reads none of its keys, so it decodes to an empty object.
 */
public final class PageElement {
    public static final class PageElementSerializer extends ConfigSectionSerializer {
        public static final PageElementSerializer INSTANCE = new PageElementSerializer();

        private PageElementSerializer() {
            super("com.web2native.PageElement", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new PageElement();
        }
    }
}
