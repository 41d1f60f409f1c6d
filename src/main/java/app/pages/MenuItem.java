package app.pages;

import kotlinx.serialization.internal.StringSerializer;

/**
 * One tab or menu card: title labels a tab, menuName a card, imageName is an asset path and url
 * the page it opens.
 */
public final class MenuItem {
    public final String title;
    public final String menuName;
    public final String imageName;
    public final String url;

    public MenuItem(String title, String menuName, String imageName, String url) {
        this.title = title;
        this.menuName = menuName;
        this.imageName = imageName;
        this.url = url;
    }

    public static final class MenuItemSerializer extends ConfigSectionSerializer {
        public static final MenuItemSerializer instance = new MenuItemSerializer();

        private MenuItemSerializer() {
            super("com.web2native.MenuItem", new String[]{"title", "menuName", "imageName", "url"},
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE);
        }

        @Override
        final Object create(Object[] values) {
            return new MenuItem((String) values[0], (String) values[1], (String) values[2], (String) values[3]);
        }
    }
}
