package app.pages;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Config section of the tab bar: its groups, each shown on the URLs its name starts.
 */
public final class MenuConfig {
    public final List<MenuGroup> groups;

    public MenuConfig(List<MenuGroup> groups) {
        this.groups = groups;
    }

    public static final class MenuConfigSerializer extends ConfigSectionSerializer {
        public static final MenuConfigSerializer instance = new MenuConfigSerializer();

        private MenuConfigSerializer() {
            super("com.web2native.MenuConfig", new String[]{"groups"}, new ArrayListSerializer(MenuGroup.MenuGroupSerializer.instance));
        }

        @Override
        final Object create(Object[] values) {
            return new MenuConfig((List<MenuGroup>) values[0]);
        }
    }
}
