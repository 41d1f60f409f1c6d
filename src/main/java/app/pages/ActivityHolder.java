/*
 * Holds one Android Activity reference and rejects null at construction through a Kotlin non-null
 * parameter check.
 */
package app.pages;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
