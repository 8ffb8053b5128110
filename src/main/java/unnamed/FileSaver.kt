package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.InputStream

/**
 * Saves an image stream into the shared Pictures collection (the gallery) under name.
 */
object FileSaver {

    /**
     * relativePath is the folder under the shared storage, Pictures when null. Returns the new
     * item's uri, or null when it could not be created.
     */
    fun saveFile(input: InputStream, context: Context, name: String, relativePath: String?): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath ?: Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: run {
            input.close()
            return null
        }
        input.use { source ->
            resolver.openOutputStream(uri)?.use { source.copyTo(it) }
        }
        return uri
    }
}
