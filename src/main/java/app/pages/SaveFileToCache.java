/*
 * Runs as a coroutine body that writes a byte array to a file of the given name inside the app's
 * cache directory. It returns the File on success, or null if an IOException occurs. create and
 * invoke both build a fresh instance carrying the same context, name and bytes, and invokeSuspend
 * does the work without suspending.
 */
package app.pages;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.web2native.ShareFile$saveFileToCache$2", f = "ShareFile.kt", l = {}, m = "invokeSuspend")
public final class SaveFileToCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final String fileName;
    public final Context context;

    public SaveFileToCache(Context context, String fileName, byte[] bytes, Continuation<? super SaveFileToCache> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.fileName = fileName;
        this.bytes = bytes;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveFileToCache(this.context, this.fileName, this.bytes, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new SaveFileToCache(this.context, this.fileName, this.bytes, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in by the coroutine machinery before any work starts.
        ResultKt.throwOnFailure(result);
        File savedFile = null;
        try {
            File cacheDir = this.context.getCacheDir();
            File file = new File(cacheDir, this.fileName);
            String cachePath = cacheDir.getCanonicalPath() + File.separator;
            // Canonical paths resolve .. and links, so a name such as ../x, which lands outside
            // the cache, is refused. The trailing separator stops a sibling directory that shares
            // the cache's name prefix from passing.
            if (!file.getCanonicalPath().startsWith(cachePath)) {
                throw new IOException("File name resolves outside the cache directory: " + this.fileName);
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(this.bytes);
            }
            savedFile = file;
        } catch (IOException e) {
            e.printStackTrace();

        }
        // A null result means the path check or the write failed, and the error is only printed.
        return savedFile;
    }
}
