/*
 * Drives the live preview on the fragment's TextureView. It opens the camera when the surface
 * appears and closes it when the surface goes away. On each updated frame it runs a recolour
 * pipeline. notProcessingARFrame acts as a gate: it is cleared when a frame is taken and set again
 * when a result is shown or an error reaches the subscriber, so at most one frame is processed at
 * a time. The companion functions let Java code run the remap and display steps.
 */
package com.norsazo.ar.views.fragments

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.TextureView
import com.norsazo.ar.ar_utils.ARGlobals
import com.norsazo.ar.ar_utils.ARObservables
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.Functions

class CameraSurfaceTextureListener(
    private val fragment: CameraFragment
) : TextureView.SurfaceTextureListener {

    /**
     * The !! turns a null remap into an exception inside the pipeline, which reaches the error
     * handler and reopens the gate.
     */
    private fun remapPreviewBitmap(bitmap: Bitmap): Bitmap {
        return fragment.remapImageAndPoints(
            bitmap,
            fragment.jpegWidth,
            fragment.screenTapX,
            fragment.screenTapY,
            true
        )!!
    }

    private fun displayProcessedBitmap(bitmap: Bitmap) {
        fragment.recolorImageInstance.getSavedSeedPoints().size
        fragment.mDisplayBitmap = bitmap

        fragment.resultImageDisplay.setImageBitmap(fragment.mDisplayBitmap)
        // Reopens the gate so the next updated frame is processed.
        fragment.notProcessingARFrame = true
        fragment.printTime()
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture, width: Int,
        height: Int
    ) {
        // The camera opens only in live mode; with a captured or gallery image, the existing
        // display bitmap is shown again instead.
        if (!fragment.imageGalleryPreviewActivate && !fragment.imagePreviewActivate) {
            fragment.openCamera()
        } else {
            fragment.resultImageDisplay.setImageBitmap(fragment.mDisplayBitmap)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * The camera device is closed and cleared before true tells the TextureView it may release the
     * surface.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if (fragment.cameraDevice != null) {
            fragment.cameraDevice!!.close()
            fragment.cameraDevice = null
        }
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Skips frames while a still image is shown or while the previous frame is still being
        // processed.
        if (!fragment.imagePreviewActivate && fragment.notProcessingARFrame) {
            fragment.notProcessingARFrame = false
            ARGlobals.globalTimeMillisStart = SystemClock.elapsedRealtime()

            // getBitmap returns a new bitmap of the current frame. The pipeline below moves it to
            // the computation scheduler for both remaps and the recolour, and only the display
            // runs on the main thread. A null from recolouring becomes an error there, which
            // reopens the gate without changing the display.
            fragment.mBitmap = fragment.textureView.bitmap

            // remap the grabbed frame to the capture width
            val remapped = io.reactivex.internal.operators.observable.ObservableMap(
                io.reactivex.Observable.just<Bitmap>(
                    fragment.mBitmap
                ).observeOn(
                    ARObservables.mComputationScheduler
                ),
                io.reactivex.functions.Function<Bitmap, Bitmap> { image ->
                    remapPreviewBitmap(image)
                }
            )
            // recolor the remapped frame
            val recolored = io.reactivex.internal.operators.observable.ObservableMap(
                remapped,
                io.reactivex.functions.Function<Bitmap, Bitmap> { image ->
                    fragment.recolorImageInstance.recolorFrameSensorSegmentor(
                        image,
                        CameraFragment.mCurrentSelectedWallType
                    )
                }
            )
            // remap the recolored frame to the view width and show it
            io.reactivex.internal.operators.observable.ObservableMap(
                recolored,
                io.reactivex.functions.Function<Bitmap, Bitmap> { coloredBitmap ->
                    fragment.remapImageAndPoints(
                        coloredBitmap,
                        fragment.mImageViewWidth,
                        fragment.screenTapX,
                        fragment.screenTapY,
                        true
                    )!!
                }
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                    { bitmaps: Bitmap ->
                        displayProcessedBitmap(bitmaps)
                    },
                    { _: Throwable ->
                        fragment.notProcessingARFrame = true
                    }
            )
        }
    }

    /**
     * Static entry points so Java code can run the private remap and display steps on a given
     * listener.
     */
    companion object {
        @JvmStatic fun processBitmap(l: CameraSurfaceTextureListener, bitmap: Bitmap) = l.remapPreviewBitmap(bitmap)
        @JvmStatic fun onBitmapProcessed(l: CameraSurfaceTextureListener, bitmap: Bitmap) = l.displayProcessedBitmap(bitmap)
    }
}
