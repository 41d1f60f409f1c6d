// Stand-in for AndroidX's ActivityResultContract, which no registry here serves.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResultContract: createIntent makes the intent to start,
 * parseResult turns the activity's result into the callback's value.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
