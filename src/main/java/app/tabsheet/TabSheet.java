/*
 * Builds and refreshes a rounded tab bar pinned to the bottom of the swipe container, showing the
 * items of whichever secondary-footer group matches the current URL. refreshForUrl is the entry
 * point: it creates the bar on first use, finds the group, styles the bar from that group's colors
 * and margin, and rebuilds up to three tabs plus a chevron. selectedIndex and selectedGroup carry
 * the matched group between calls. A group switch resets innerLayout, the contentLayout children
 * and columnIds, and the dismiss listener also empties columnIds.
 */
package app.tabsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import urls.UrlChecks;
import urls.UrlIndex;

import app.pages.AppConfig;
import app.pages.ClickHandler;
import app.pages.ItemTapListener;
import app.pages.MenuConfig;
import app.pages.MenuGroup;
import app.pages.MenuItem;

import com.web2native.MainActivity;
import com.wnapp.id1714608476026.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TabSheet {
    public static final Companion Companion = new Companion();
    /**
     * Not assigned in this class, yet ItemClickListener requires it to be non-null when it
     * dismisses.
     */
    public BottomSheetDialog bottomSheetDialog;
    public final Context context;
    public ConstraintLayout innerLayout;
    public LinearLayout contentLayout;
    public final AppConfig appConfig;
    /**
     * Set to the matched group on each successful refresh; createLetterView and the chevron and
     * divider colors read its accentColor.
     */
    public MenuGroup selectedGroup;
    public LinearLayout tabBar;
    /**
     * Position of the matched group in secondaryFooter.groups; it starts at -1, so the first match
     * always counts as a group switch.
     */
    public int selectedIndex;
    public final ArrayList<Integer> columnIds;

    /**
     * Builds a full-size centred view showing only the first character of the title in the
     * selected group's accent color; selectedGroup must be set or requireNonNull throws, and an
     * empty title makes substring throw.
     */
    public final TextView createLetterView(final MenuItem item) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        final TextView letterView = new TextView(context);
        letterView.setLayoutParams(params);
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextSize(16);
        letterView.setTypeface(Typeface.DEFAULT_BOLD);
        final String firstLetter = item.title != null ? item.title.substring(0,1) : null;
        letterView.setText(firstLetter);
        letterView.setTextColor(Color.parseColor(Objects.requireNonNull(selectedGroup).accentColor));
        return letterView;
    }

    /**
     * The color must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException; the radius is in pixels and applies to all four corners.
     */
    public final Drawable createRoundedDrawable(float radius, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(Color.parseColor(color));
        return shape;
    }

    /**
     * Shows the items of the group matching {@code currentUrl}, or hides the bar when none
     * matches.
     */
    public final void refreshForUrl(String currentUrl) {
        Intrinsics.checkNotNullParameter(currentUrl, "currentUrl");
        // The bar is built once and then reused, so later calls only clear and refill it.
        if (tabBar == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setPadding(30, 0, 30, 0);
            bar.setVisibility(View.GONE);
            bar.setGravity(Gravity.CENTER);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            // ConstraintSet.connect addresses views by id, so the new bar needs a generated one.
            bar.setId(View.generateViewId());
            tabBar = bar;
            ConstraintLayout.LayoutParams params =
                    new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 110);
            tabBar.setLayoutParams(params);

            ConstraintLayout layout = MainActivity.activity.findViewById(R.id.swipe_container);
            layout.addView(tabBar);

            ConstraintSet set = new ConstraintSet();
            // The clone happens after addView so it includes the bar; applyTo then keeps the
            // existing constraints and adds the bar's bottom, left and right anchors.
            set.clone(layout);

            int barId = tabBar.getId();

            set.connect(barId, ConstraintSet.BOTTOM, layout.getId(), ConstraintSet.BOTTOM);

            set.connect(barId, ConstraintSet.LEFT, layout.getId(), ConstraintSet.LEFT);

            set.connect(barId, ConstraintSet.RIGHT, layout.getId(), ConstraintSet.RIGHT);

            set.applyTo(layout);
        }

        // Tabs are always rebuilt from scratch, even when the same group matches again.
        tabBar.removeAllViews();

        MenuConfig menuConfig = appConfig.secondaryFooter;
        ArrayList<String> groupNames = new ArrayList<>();
        Intrinsics.checkNotNull(menuConfig);
        Iterable iterable = menuConfig.groups;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                MenuGroup group = (MenuGroup) it.next();
                // String.valueOf turns a null group or name into "null" instead of skipping it,
                // which keeps groupNames aligned with groups so the returned index can be used on
                // the groups list directly.
                groupNames.add(String.valueOf(group != null ? group.name : null));
            }
        }

        final int indexOfUrl = UrlIndex.indexOfUrl(currentUrl, groupNames);
        // With no groups or no match the bar hides and selectedIndex and selectedGroup stay as
        // they were; the bar's children were already removed above.
        if (groupNames.size() == 0 || indexOfUrl == -1) {
            tabBar.setVisibility(View.GONE);
            return;
        }

        // Only a switch to a different group drops innerLayout, the contentLayout children and
        // columnIds.
        if (selectedIndex != indexOfUrl) {
            // Clearing needs contentLayout to exist; before that only the index is updated.
            if (contentLayout != null) {
                innerLayout = null;
                contentLayout.removeAllViews();
                columnIds.clear();
            }
            selectedIndex = indexOfUrl;
        }

        List<MenuGroup> footerGroups = appConfig.secondaryFooter.groups;
        Intrinsics.checkNotNull(footerGroups);
        MenuGroup matchedGroup = footerGroups.get(indexOfUrl);
        String barColor = null;
        if (matchedGroup != null) {
            barColor = matchedGroup.accentColor;
        }
        // A null matched group or a null accent color throws here.
        Intrinsics.checkNotNull(barColor);


        tabBar.setBackground(createRoundedDrawable(90.0f, barColor));


        tabBar.setVisibility(View.VISIBLE);


        ViewGroup.LayoutParams layoutParams = tabBar.getLayoutParams();
        // The bar was given ConstraintLayout params, which extend MarginLayoutParams, so this
        // branch runs for the bar created above.
        if ((layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            MenuGroup marginGroup = appConfig.secondaryFooter.groups.get(indexOfUrl);
            // The default is 30 px when the group leaves it unset, and isSpecialUrl adds 150, e.g.
            // 30 becomes 180.
            Integer bottomMargin = 30;
            if (marginGroup.bottomMargin != null) {
                bottomMargin = marginGroup.bottomMargin;
            }
            Intrinsics.checkNotNull(bottomMargin);
            if (UrlChecks.isSpecialUrl(currentUrl)) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, bottomMargin + 150);
            } else {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, bottomMargin);
            }
            // Setting the params again makes the changed margin apply on the next layout pass.
            tabBar.setLayoutParams(layoutParams);
        }


        // Stored before the loop because the chevron and divider colors read it.
        selectedGroup = footerGroups.get(indexOfUrl);

        MenuGroup itemsGroup = footerGroups.get(indexOfUrl);
        final List<MenuItem> items = itemsGroup != null ? itemsGroup.items : null;
        Intrinsics.checkNotNull(items);

        Iterator<MenuItem> it = items.iterator();
        int index = 0;
        while (it.hasNext()) {
            MenuItem item = it.next();
            int nextIndex = index + 1;
            // Reached only after index overflows int, which throws rather than continuing with a
            // negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The fourth item (index 3) becomes a chevron and the method returns, so at most three
            // tabs show; five items give tab | tab | tab followed by the chevron.
            if (index > 2) {
                ImageView chevron = new ImageView(MainActivity.activity);
                chevron.setPadding(0,5,0,5);
                chevron.setImageResource(R.drawable.chevron_up);

                String accentColor = selectedGroup.accentColor;
                int chevronColor = ColorUtils.blendARGB(Color.parseColor(accentColor), Color.WHITE, 0.2f);
                String hex = Integer.toHexString(chevronColor);
                // For an opaque accent this drops the alpha digits: "#000000" blended 20% toward
                // white gives 0.2*255 = 51 per channel, hex "ff333333", leaving "333333" and a
                // background of "#333333".
                String substring = hex.substring(2);
                chevron.setBackground(createRoundedDrawable(45.0f, "#" + substring));

                chevron.setOnClickListener(new ClickHandler(this, 2));
                chevron.setLayoutParams(new LinearLayout.LayoutParams(60, 60));
                chevron.setColorFilter(Color.parseColor(selectedGroup.textColor));

                tabBar.addView(chevron);
                return;
            }

            // Every tab but the first gets a divider in front of it, so dividers only ever sit
            // between tabs.
            if (index > 0) {
                TextView divider = new TextView(MainActivity.activity);
                divider.setText("|");
                divider.setTypeface(null, Typeface.BOLD);
                divider.setPadding(5,0,5,0);

                String dividerAccentColor = selectedGroup.accentColor;
                int dividerColor = ColorUtils.blendARGB(Color.parseColor(dividerAccentColor), Color.WHITE, 0.2f);
                divider.setTextColor(dividerColor);

                tabBar.addView(divider);
            }


            TextView tabTextView = new TextView(MainActivity.activity);
            // item.title must be non-null; titles over 14 characters are cut to 11 plus ".." only
            // when the group has more than two items, so "Notifications Center" becomes
            // "Notificatio..".
            String label = item.title.length() > 14 && selectedGroup.items.size() > 2 ? item.title.substring(0,11) + ".." : item.title;
            tabTextView.setText(label);
            tabTextView.setHeight(-1);
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setTypeface(null, Typeface.BOLD);
            tabTextView.setPadding(30, 7, 30, 7);

            MenuGroup tabGroup = appConfig.secondaryFooter.groups.get(indexOfUrl);
            // This is the same group selectedGroup holds, looked up again by index.
            tabTextView.setTextColor(Color.parseColor(tabGroup != null ? tabGroup.textColor : null));

            tabTextView.setMaxLines(1);
            tabTextView.setOnClickListener(new ItemTapListener(item, 2));

            // Wrap-content width with weight 1 lets the tabs share the bar's leftover width
            // equally, while dividers take no extra width.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-2, -1);
            tabParams.weight = 1.0f;
            tabTextView.setLayoutParams(tabParams);

            tabBar.addView(tabTextView);
            index = nextIndex;
        }
    }

    /**
     * Only stores the arguments; the bar itself is created by the first refreshForUrl call.
     */
    public TabSheet(Context context, AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        this.context = context;
        this.appConfig = appConfig;
        this.columnIds = new ArrayList<>();
        this.selectedIndex = -1;
    }

    public static final class Companion {
    }
}
