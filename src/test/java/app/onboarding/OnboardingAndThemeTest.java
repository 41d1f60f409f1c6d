/*
 * Checks two things MainActivity sets up on start. The first is the onboarding bar, whose skip
 * button jumps the pager to its last page and then hides the bar. The second is the elevation
 * overlay settings, which are read from the activity's theme when the theme carries the flag and
 * are off when a plain theme lacks it.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;

import app.elevation.ElevationOverlayConfig;

import com.web2native.MainActivity;
import com.wnapp.id1714608476026.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingAndThemeTest {
    @Test
    public void skipMovesThePagerToTheLastPageThenHidesTheBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.onboardingBar.getVisibility());
        assertEquals(0, activity.pagerState.currentPage);

        activity.findViewById(R.id.skip_button).performClick();
        // The page change and the hiding are checked only after the main looper has run the work
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 is the last page, so the shipped onboarding holds three pages.
        assertEquals(2, activity.pagerState.currentPage);
        assertEquals(View.GONE, activity.onboardingBar.getVisibility());
    }

    @Test
    public void elevationOverlayIsReadFromTheThemeAndOffWithoutTheFlag() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ElevationOverlayConfig config = activity.elevationOverlayConfig;
        assertTrue(config.overlayEnabled);
        assertEquals(0xFF1E3A8A, config.overlayColor);
        assertEquals(0xFFFFFFFF, config.surfaceColor);
        // The delta of zero makes the density match the display metrics exactly.
        assertEquals(activity.getResources().getDisplayMetrics().density, config.density, 0f);

        Resources.Theme plain = activity.getResources().newTheme();
        plain.applyStyle(android.R.style.Theme_Material_Light, true);
        // Wrapping the activity keeps its resources but swaps in the plain Material theme, so the
        // config finds no overlay flag.
        assertFalse(new ElevationOverlayConfig(new ContextWrapper(activity) {
            @Override
            public Resources.Theme getTheme() {
                return plain;
            }
        }).overlayEnabled);
    }
}
