/*
 * Checks that MainActivity decodes its shipped config and loads the app URL, and that decodeConfig
 * accepts JSON with unknown keys, missing sections and a repeated key.
 */
package com.web2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.pages.AppConfig;
import app.pages.MenuGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheShippedConfigAndLoadsTheAppUrl() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        AppConfig config = activity.appConfig;
        assertEquals(2, config.floatingActionButtonData.size());
        assertEquals("mailto:hello@example.com", config.floatingActionButtonData.get(0).url);
        MenuGroup group = config.secondaryFooter.groups.get(0);
        assertEquals(5, group.items.size());
        assertEquals("Orders and deliveries", group.items.get(2).title);
        // The group margin is a boxed Integer and stays null when the JSON leaves it out.
        assertEquals(Integer.valueOf(40), group.bottomMargin);
        assertEquals("offers.png", group.menus.get(0).imageName);
        // A menu may have no image name.
        assertNull(group.menus.get(2).imageName);
        assertEquals(Boolean.FALSE, config.onboarding.pages.get(2).showSkipButton);
        assertEquals(1, config.admobAds.data.size());
        // The shipped config has an empty CSS value and no no-internet section.
        assertEquals("", config.cssValue);
        assertNull(config.noInternetData);
        assertEquals("https://example.com/", shadowOf(MainActivity.webView).getLastLoadedUrl());
    }

    @Test
    public void configWithUnknownKeysAndMissingSectionsDecodes() {
        // Unknown keys at the top, in a group and in a page, including one with a null value, are
        // ignored instead of failing the decode.
        AppConfig config = MainActivity.decodeConfig("{\"newSection\": {\"a\": 1}, \"cssValue\": \"body{}\", "
                + "\"secondaryFooter\": {\"groups\": [{\"name\": \"https://example.com/\", \"extra\": [1, 2], \"items\": []}]}, "
                + "\"onboarding\": {\"pages\": [{\"showSkipButton\": true, \"showSkipButton\": false, \"future\": null}]}}");

        assertEquals("body{}", config.cssValue);
        // Sections absent from the JSON decode as null, not as empty objects.
        assertNull(config.stickyFooter);
        assertNull(config.floatingActionButtonData);
        MenuGroup group = config.secondaryFooter.groups.get(0);
        // An empty items array gives an empty list, while an absent menus key gives null.
        assertTrue(group.items.isEmpty());
        assertNull(group.bottomMargin);
        assertNull(group.menus);
        // A repeated key keeps its last value.
        assertEquals(Boolean.FALSE, config.onboarding.pages.get(0).showSkipButton);
        assertNull(config.onboarding.pages.get(0).elements);
    }
}
