// Stand-in for AndroidX's ActivityResultCallback, which no registry here serves.
package androidx.activity.result;

/**
 * Stand-in for AndroidX's ActivityResultCallback: receives a contract's parsed result.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
