package com.web2native

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.pages.SaveFileToCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shares a file that the page downloads: saves its bytes in the app's cache, off the main thread,
 * and offers the saved file to other apps with ACTION_SEND.
 */
class ShareFile(private val activity: Activity) {

    /** The saved file, or null when it could not be saved inside the cache. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveFileToCache(context: Context, fileName: String, bytes: ByteArray): File? =
        withContext(Dispatchers.IO, SaveFileToCache(context, fileName, bytes, null) as suspend CoroutineScope.() -> File?)

    fun share(fileName: String, mimeType: String, bytes: ByteArray): Job = MainScope().launch {
        val file = saveFileToCache(activity, fileName, bytes)
        if (file == null) {
            Toast.makeText(activity, "Could not save $fileName", Toast.LENGTH_SHORT).show()
            return@launch
        }
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, fileName))
    }
}
