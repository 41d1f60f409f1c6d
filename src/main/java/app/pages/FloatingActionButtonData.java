/*
 * Holds the url of one action button and decodes it from a config object whose one optional
 * element, url, leaves the field null when the key is absent.
 */
package app.pages;

import kotlinx.serialization.internal.StringSerializer;

/**
 * One action button over the page: url is what its click opens.
 */
public final class FloatingActionButtonData {
    public final String url;

    public FloatingActionButtonData(String url) {
        this.url = url;
    }

    public static final class FloatingActionButtonDataSerializer extends ConfigSectionSerializer {
        public static final FloatingActionButtonDataSerializer instance = new FloatingActionButtonDataSerializer();

        private FloatingActionButtonDataSerializer() {
            super("com.web2native.FloatingActionButtonData", new String[]{"url"}, StringSerializer.INSTANCE);
        }

        @Override
        final Object create(Object[] values) {
            // Slot 0 is the "url" element, the only name given to the constructor above.
            return new FloatingActionButtonData((String) values[0]);
        }
    }
}
