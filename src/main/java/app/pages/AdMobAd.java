package app.pages;

/**
 * Config section for one ad placement. The app reads none of its keys, so it decodes to an empty object.
 */
public final class AdMobAd {
    public static final class AdMobAdSerializer extends ConfigSectionSerializer {
        public static final AdMobAdSerializer instance = new AdMobAdSerializer();

        private AdMobAdSerializer() {
            super("com.web2native.AdMobAd", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new AdMobAd();
        }
    }
}
