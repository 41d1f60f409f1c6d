// Stand-in for AndroidX's ActivityResultContract, which no registry here serves.
package c;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResultContract: a(context, input) makes the intent to start,
 * c(resultCode, intent) turns the activity's result into the callback's value.
 */
public abstract class a_2 {
    public abstract Intent a(Context context, Object input);

    public abstract Object c(int resultCode, Intent intent);
}
