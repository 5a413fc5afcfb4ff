/*
 * Turns each encoded frame from an ImageReader into the fragment's working bitmap, then recolours
 * it and shows it on the UI thread. onImageAvailable decodes the first plane and makes landscape
 * frames portrait. It records the capture size and posts applyCapturedImage; its finally block
 * clears isLoading and closes the image on every path. applyCapturedImage resizes the bitmap,
 * remaps the seed points and recolours it for the selected wall type. It then either shows the
 * result at its own size or reports an error and goes back.
 */
package com.norsazo.ar.views.fragments

import android.graphics.BitmapFactory
import android.media.Image
import android.media.ImageReader
import android.view.ViewGroup
import android.widget.ImageView

class CameraImageAvailableListener(
    private val fragment: CameraFragment
) : ImageReader.OnImageAvailableListener {

    private fun applyCapturedImage() {
        fragment.imagePreviewActivate = true
        // Resized to jpegWidth with tap coordinates 0, 0; jpegWidth comes from the frame itself
        // whenever the frame was not exactly 3:4.
        fragment.mResizeBitmap = fragment.remapImageAndPoints(fragment.mBitmap, fragment.jpegWidth,
            0, 0, true)
        fragment.recolorImageInstance.remapSeedPoints(fragment.mResizeBitmap!!.width)
        fragment.mColoredBitmap = fragment.recolorImageInstance.recolorFrameSensorSegmentor(fragment.mResizeBitmap,
            CameraFragment.mCurrentSelectedWallType)
        // A null recolour result shows the capture error message, clears the tap points and leaves
        // the preview.
        if(fragment.mColoredBitmap==null) {
            fragment.displayCustomToastMessage(fragment.activity, null,
                "mediaPainter_capture_image_error")

            fragment.recolorImageInstance.resetTapPoints()
            fragment.clickBack()

        } else {
            fragment.recolorImageInstance.checkPointsPhotoModeSegmentor(fragment.mResizeWidth,
                fragment.mResizeHeight)
            fragment.mDisplayBitmap = fragment.remapImageAndPoints(fragment.mColoredBitmap,
                fragment.mImageViewWidth, fragment.screenTapX, fragment.screenTapY, true)
            val params = fragment.resultImageDisplay.layoutParams
            params.width = fragment.mDisplayBitmap!!.width
            params.height = fragment.mDisplayBitmap!!.height
            fragment.resultImageDisplay.layoutParams = params
            fragment.resultImageDisplay.setImageBitmap(fragment.mDisplayBitmap)
        }
    }

    override fun onImageAvailable(reader: ImageReader) {
        var image: Image? = null
        try {
            // If acquireLatestImage gives null, reading planes throws, and the catch below drops
            // the capture.
            image = reader.acquireLatestImage()
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            fragment.mResizeBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (fragment.mResizeBitmap == null) {
                return
            }
            // Frames wider than tall go through rotateImage with 90, and the result also becomes
            // the display bitmap.
            if (fragment.mResizeBitmap!!.width > fragment.mResizeBitmap!!.height) {
                fragment.mResizeBitmap = fragment.rotateImage(fragment.mResizeBitmap!!,90)
                fragment.mDisplayBitmap = fragment.mResizeBitmap
            }
            // For example, 3000×4000 gives exactly 0.75 and keeps the previous jpegWidth and
            // jpegHeight, while 1080×1920 gives 0.5625 and sets them to 1080 and 1920.
            fragment.mImageViewWidth = fragment.mScreenWidth
            // Every frame becomes the working bitmap; a frame that is not exactly 3:4 also sets the
            // capture size from its own dimensions.
            if (java.lang.Float.valueOf(((fragment.mResizeBitmap!!.width.toFloat() / fragment.mResizeBitmap!!.height).toDouble())
                    .toFloat()) == 0.75f
            ) {
                fragment.mBitmap = fragment.mResizeBitmap
            } else {
                fragment.mBitmap = fragment.mResizeBitmap
                fragment.jpegWidth = fragment.mBitmap!!.width
                fragment.jpegHeight = fragment.mBitmap!!.height
            }
            val imageView = ImageView(fragment.activity)
            val params = ViewGroup.LayoutParams(
                fragment.mBitmap!!.width,
                fragment.mBitmap!!.height
            )
            imageView.layoutParams = params
            // The views are touched only on the UI thread, and nothing is posted once the activity
            // is gone.
            fragment.activity?.runOnUiThread { applyCapturedImage() }
        } catch (e: Exception) {
            // the capture is dropped; the image is still released below
        } finally {
            // Runs even after the early return on an undecodable frame, so loading always ends and
            // the reader gets the image back.
            fragment.isLoading = false
            image?.close()
        }
    }
}
