/*
 * Holds the onboarding pages decoded from the config; its serializer reads one optional list of
 * Page objects, so pages is null when the key is absent.
 */
package app.pages;

import java.util.List;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Config section of the onboarding pager: its pages in order.
 */
public final class Onboarding {
    public final List<Page> pages;

    public Onboarding(List<Page> pages) {
        this.pages = pages;
    }

    public static final class OnboardingSerializer extends ConfigSectionSerializer {
        public static final OnboardingSerializer instance = new OnboardingSerializer();

        private OnboardingSerializer() {
            // ArrayListSerializer keeps the JSON array order, and MainActivity reads the page at
            // index 0 first.
            super("com.web2native.Onboarding", new String[]{"pages"}, new ArrayListSerializer(Page.PageSerializer.INSTANCE));
        }

        @Override
        final Object create(Object[] values) {
            return new Onboarding((List<Page>) values[0]);
        }
    }
}
