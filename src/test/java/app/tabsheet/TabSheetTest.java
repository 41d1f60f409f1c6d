/*
 * Drives the tab sheet through MainActivity and through sheets built straight from config strings.
 * A finished page picks the group whose name the URL starts with, fills the tab bar and sets the
 * bar's bottom margin. A tab or a menu card loads its URL into the shared WebView. The chevron at
 * the end of the bar opens a bottom sheet of menu cards dealt into columns. The tests reach the
 * sheet's fields directly and check texts, margins, colors and column counts.
 */
package app.tabsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.web2native.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabSheetTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Robolectric loads no real page, so the client's onPageFinished is called by hand to make the
     * sheet refresh for that URL.
     */
    private void finishPage(String url) {
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, url);
    }

    /**
     * Gives a view's text, or its class name in angle brackets, so icons still show up in the
     * joined string.
     */
    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "<" + view.getClass().getSimpleName() + ">";
    }

    @Test
    public void finishedPageShowsItsGroupsTabsAndATabOpensItsUrl() {
        finishPage("https://example.com/shop");

        LinearLayout bar = activity.tabSheet.tabBar;
        assertEquals(View.VISIBLE, bar.getVisibility());
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            tabs.append(text(bar.getChildAt(i))).append(' ');
        }
        // Five items yield three tabs with separator texts between them, the third title cut
        // short, and the chevron image last.
        assertEquals("Home | Shop | Orders and .. <ImageView> ", tabs.toString());
        // The group's 40 plus 150 for the bottom bar that shows.
        assertEquals(190, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).bottomMargin);

        // Child 2 is the Shop tab, because the separator sits at index 1.
        bar.getChildAt(2).performClick();
        assertEquals("https://example.com/shop", shadowOf(MainActivity.webView).getLastLoadedUrl());

        // No group name starts this URL, so the bar is hidden.
        finishPage("https://other.example.org/");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void groupWithoutMarginOrManyItemsGetsDefaultMarginAndFullTitles() {
        TabSheet sheet = new TabSheet(activity, MainActivity.decodeConfig("{\"secondaryFooter\": {\"groups\": ["
                + "{\"name\": \"https://a.example.com/\", \"accentColor\": \"#F59E0B\", \"textColor\": \"#111827\", \"items\": []},"
                + "{\"name\": \"https://b.example.com/\", \"accentColor\": \"#F59E0B\", \"textColor\": \"#111827\", \"items\": ["
                + "{\"title\": \"A title of many letters\", \"url\": \"https://b.example.com/1\"}, {\"title\": \"Two\"}]}]}}"));

        // Only the second group's name starts the URL, so that group is used even though the first
        // one has no items.
        sheet.refreshForUrl("https://b.example.com/page");
        assertEquals(3, sheet.tabBar.getChildCount());
        assertEquals("A title of many letters", text(sheet.tabBar.getChildAt(0)));
        // The group gives no bottomMargin, so a default of 30 plus 150 for the bottom bar makes
        // 180.
        assertEquals(180, ((ViewGroup.MarginLayoutParams) sheet.tabBar.getLayoutParams()).bottomMargin);

        // The flag is static and set directly; with it off, the next refresh leaves out the 150
        // and keeps the default 30.
        MainActivity.bottomBarEnabled = false;
        sheet.refreshForUrl("https://b.example.com/page");
        assertEquals(30, ((ViewGroup.MarginLayoutParams) sheet.tabBar.getLayoutParams()).bottomMargin);
    }

    @Test
    public void chevronOpensMenuSheetWhoseCardOpensItsUrlAndDismissClearsColumns() {
        finishPage("https://example.com/");
        TabSheet sheet = activity.tabSheet;
        View chevron = sheet.tabBar.getChildAt(sheet.tabBar.getChildCount() - 1);
        chevron.performClick();

        assertTrue(sheet.bottomSheetDialog.isShowing());
        // 3 is the expanded state of the bottom sheet behavior.
        assertEquals(3, sheet.bottomSheetDialog.getBehavior().getState());
        // Five menus in portrait: three columns, dealt in turn.
        assertEquals(3, sheet.columnIds.size());
        LinearLayout first = sheet.contentLayout.findViewById(sheet.columnIds.get(0));
        // Dealing five menus in turn puts the first and fourth menus into the first column.
        assertEquals(2, first.getChildCount());
        CardView offers = (CardView) first.getChildAt(0);
        ViewGroup offersRow = (ViewGroup) offers.getChildAt(0);
        ImageView image = (ImageView) ((ViewGroup) offersRow.getChildAt(0)).getChildAt(0);
        // The Offers menu names an image file, so its card shows a bitmap.
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals("Offers", text(offersRow.getChildAt(1)));
        LinearLayout second = sheet.contentLayout.findViewById(sheet.columnIds.get(1));
        ViewGroup wishlistRow = (ViewGroup) ((CardView) second.getChildAt(0)).getChildAt(0);
        // This card holds a text view in its image slot rather than a picture.
        assertEquals("W", text(((ViewGroup) wishlistRow.getChildAt(0)).getChildAt(0)));

        // Clicking a card loads its URL, dismisses the sheet and empties the column ids, so
        // reopening the sheet builds the columns anew.
        second.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/wishlist", shadowOf(MainActivity.webView).getLastLoadedUrl());
        assertFalse(sheet.bottomSheetDialog.isShowing());
        assertTrue(sheet.columnIds.isEmpty());

        chevron.performClick();
        assertTrue(sheet.bottomSheetDialog.isShowing());
        assertEquals(3, sheet.columnIds.size());
    }

    @Test
    public void fourMenusInPortraitUseTwoColumns() {
        TabSheet sheet = new TabSheet(activity, MainActivity.decodeConfig("{\"secondaryFooter\": {\"groups\": [{\"name\": \"https://\","
                + " \"accentColor\": \"#F59E0B\", \"backgroundColor\": \"#000000\", \"textColor\": \"#FFFFFF\", \"textFontColor\": \"#FFFFFF\","
                + " \"items\": [{\"title\": \"1\"}, {\"title\": \"2\"}, {\"title\": \"3\"}, {\"title\": \"4\"}],"
                + " \"menus\": [{\"title\": \"a\"}, {\"title\": \"b\"}, {\"title\": \"c\"}, {\"title\": \"d\"}]}]}}"));
        sheet.refreshForUrl("https://example.com/");
        // The last child of the bar is the chevron.
        sheet.tabBar.getChildAt(sheet.tabBar.getChildCount() - 1).performClick();

        assertEquals(2, sheet.columnIds.size());
        // On a "#000000" background the cards are lightened, not darkened.
        LinearLayout first = sheet.contentLayout.findViewById(sheet.columnIds.get(0));
        GradientDrawable card = (GradientDrawable) first.getChildAt(0).getBackground();
        // Each channel moves from 0x00 to 0x1A, a light shift away from the black background.
        assertEquals(0xFF1A1A1A, card.getColor().getDefaultColor());
    }
}
