package app.ui.click

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.norsazo.utils.ImageCapture
import java.io.IOException

/**
 * The gallery-pick result of ImageCapture (kind 2: captured1 the ImageCapture, captured2 the activity,
 * captured3 its image-ready callback). The library parts R8 merged in here are in leftout/.
 */
class ActionDispatcher(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        (captured1 as ImageCapture)
        // A null uri leaves imageUri unchanged and never reaches the callback.
        if (uri != null) {
            try {
                // The uri is stored before decoding, so it is kept even when decoding throws.
                captured1.imageUri = uri
                (captured3 as ImageCapture.ImageReadyCallback).onImageReady(
                    uri, android.graphics.ImageDecoder.decodeBitmap(
                        android.graphics.ImageDecoder.createSource(
                            (captured2 as Activity).contentResolver, uri)
                    )
                )
            } catch (e: IOException) {
                // On IOException onImageReady is not called.
                e.localizedMessage
            }
        }
    }
}
