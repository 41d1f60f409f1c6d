package app.pages;

/**
 * Config section for one launcher shortcut. The app reads none of its keys, so it decodes to an empty object.
 */
public final class AppShortcut {
    public static final class AppShortcutSerializer extends ConfigSectionSerializer {
        public static final AppShortcutSerializer instance = new AppShortcutSerializer();

        private AppShortcutSerializer() {
            super("com.web2native.AppShortcut", new String[0]);
        }

        @Override
        final Object create(Object[] values) {
            return new AppShortcut();
        }
    }
}
