/*
 * Holds one tab-bar group as decoded from the config. Its serializer declares eight optional
 * elements and one serializer per element in the same order, and create casts each slot back by
 * that index. Any key missing from the JSON leaves its field null, the integer margin and both
 * lists included.
 */
package app.pages;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One group of the tab bar: items are its tabs, menus the cards of its menu sheet; the colours
 * are strings Color.parseColor accepts.
 */
public final class MenuGroup {
    public final String name;
    public final String accentColor;
    public final String backgroundColor;
    public final String textColor;
    public final String textFontColor;
    /**
     * Boxed Integer rather than int, so a missing bottomMargin stays null instead of becoming 0.
     */
    public final Integer bottomMargin;
    public final List<MenuItem> items;
    public final List<MenuItem> menus;

    public MenuGroup(String name, String accentColor, String backgroundColor, String textColor, String textFontColor, Integer bottomMargin, List<MenuItem> items, List<MenuItem> menus) {
        this.name = name;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textFontColor = textFontColor;
        this.bottomMargin = bottomMargin;
        this.items = items;
        this.menus = menus;
    }

    public static final class MenuGroupSerializer extends ConfigSectionSerializer {
        public static final MenuGroupSerializer instance = new MenuGroupSerializer();

        private MenuGroupSerializer() {
            // Names, serializers and the casts in create must keep one order: index 5 is
            // bottomMargin read as an Int, 6 items and 7 menus as lists of MenuItem. Adding a name
            // in the middle shifts every later index in all three places.
            super("com.web2native.MenuGroup",
                    new String[]{"name", "accentColor", "backgroundColor", "textColor", "textFontColor", "bottomMargin", "items", "menus"},
                    StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE, new ArrayListSerializer(MenuItem.MenuItemSerializer.instance), new ArrayListSerializer(MenuItem.MenuItemSerializer.instance));
        }

        @Override
        final Object create(Object[] values) {
            // Each cast matches the serializer at the same index; a list slot holds whatever list
            // ArrayListSerializer built.
            return new MenuGroup((String) values[0], (String) values[1], (String) values[2], (String) values[3], (String) values[4], (Integer) values[5], (List<MenuItem>) values[6], (List<MenuItem>) values[7]);
        }
    }
}
