/*
 * Streams a camera into a full-screen TextureView through Camera2 and, every 300 ms, samples the
 * centre pixel of a 64 by 64 scaled copy of the preview. It matches that pixel against the loaded
 * paint colours with ColorMatcher and shows the result in the bottom panel. onResume opens the
 * camera, or asks for permission first, and starts the sampling Runnable; onPause stops it and
 * closes the camera. onSurfaceTextureAvailable and the permission result also open the camera once
 * the surface exists. The fields colors, frozen, picked and camera are the state these paths
 * share.
 */
package com.norsazo.ar.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norsazo.ar.views.arview.AutoFitTextureView
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.BaseFragment
import com.norsazo.utils.ColorMatcher
import com.norsazo.viewmodels.CameraViewModel
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColorDetailFragment
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Live colour picker: the camera preview with a centre crosshair; the pixel under it is matched to the
 * nearest paint colour (Lab distance) a few times a second. Tapping the panel freezes the match,
 * the action opens that colour's detail page.
 */
open class ColorPickerARFragmentNew : BaseFragment(), TextureView.SurfaceTextureListener {
    /**
     * Holds the colour-list subscription; it is cleared only in onDestroy, so it outlives the
     * view.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Stays empty until onColorsLoaded runs, and while it is empty the sampling step reads no
     * pixels.
     */
    internal var colors: List<Color> = emptyList()
    /**
     * Set only in onOpened while resumed and cleared in onPause; openCamera returns early while it
     * is non-null, and onConfigured skips the preview request while it is null.
     */
    private var camera: CameraDevice? = null
    /**
     * While true, the sampling loop keeps rescheduling but reads no pixels, so the last match
     * stays on screen.
     */
    internal var frozen = false
    /**
     * Null until the first successful match, and onAction does nothing while it is null.
     */
    var picked: Color? = null
    internal lateinit var textureView: AutoFitTextureView
    private lateinit var swatch: View
    private lateinit var name: TextView
    /**
     * One Runnable instance is kept so that removeCallbacks in onPause finds the same object that
     * postDelayed queued.
     */
    internal val tick = Runnable { runDeferredAction(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = FrameLayout(ctx)
        textureView = AutoFitTextureView(ctx, null)
        textureView.surfaceTextureListener = this
        root.addView(textureView, FrameLayout.LayoutParams(-1, -1))
        // Sizes below are dp scaled by density; at density 3.0 the 32 dp crosshair is 96 px and
        // the 56 dp swatch is 168 px.
        val d = resources.displayMetrics.density
        // The crosshair is centred over the preview, which is where pixel (32, 32) of the 64 by 64
        // sample lands.
        root.addView(View(ctx).apply { setBackgroundResource(android.R.drawable.ic_menu_add) },
            FrameLayout.LayoutParams((32 * d).toInt(), (32 * d).toInt(), Gravity.CENTER))
        val panel = LinearLayout(ctx)
        panel.setBackgroundColor(android.graphics.Color.WHITE)
        panel.gravity = Gravity.CENTER_VERTICAL
        swatch = View(ctx)
        panel.addView(swatch, LinearLayout.LayoutParams((56 * d).toInt(), (56 * d).toInt()))
        name = TextView(ctx)
        name.setPadding((16 * d).toInt(), 0, 0, 0)
        // Zero width with weight 1 lets the name take all the panel width the swatch leaves.
        panel.addView(name, LinearLayout.LayoutParams(0, -2, 1f))
        panel.setOnClickListener { frozen = !frozen }
        // The swatch is clickable on its own, so a tap on it opens the detail page and does not
        // toggle frozen.
        swatch.setOnClickListener { onAction(it) }
        root.addView(panel, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission replaces colors; an error is only logged and leaves the previous list in
        // place.
        disposables.add(getViewModel(CameraViewModel::class.java).getAllColors()
            .subscribe({ onColorsLoaded(this, it) }, { Timber.e(it) }))
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            // Request code 1; onRequestPermissionsResult does not check the code and looks only at
            // the first grant.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        else if (textureView.isAvailable) openCamera()
        // The loop starts on every resume, even before permission is granted, because each step
        // checks the view and the colour list itself.
        textureView.postDelayed(tick, 300)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && textureView.isAvailable) openCamera()
    }

    override fun onPause() {
        // Stops the sampling loop; runDeferredAction also stops rescheduling once the fragment is
        // not resumed.
        textureView.removeCallbacks(tick)
        camera?.close()
        // Clearing the field lets the next onResume open the camera again.
        camera = null
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val ctx = context ?: return
        // onResume, the permission result and the surface callback can all call this, and the
        // non-null check keeps a second device from being opened.
        if (camera != null || ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val manager = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Prefers the first back-facing camera and falls back to the first camera of any kind;
        // with no camera at all, no preview is shown.
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: manager.cameraIdList.firstOrNull() ?: return
        // With a null handler, Camera2 delivers these callbacks on the looper of the calling
        // thread.
        manager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                // If the fragment paused before the device opened, the device is closed at once
                // and camera stays null.
                if (!isResumed) {
                    device.close()
                    return
                }
                camera = device
                val surface = Surface(textureView.surfaceTexture)
                val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
                device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // A null camera here means onPause ran while the session was being
                        // configured, so no repeating preview is started.
                        if (camera != null) session.setRepeatingRequest(request.build(), null, null)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) = Timber.e("colour picker: preview failed")
                }, null)
            }

            override fun onDisconnected(device: CameraDevice) = device.close()
            // Any error code closes the device the same way a disconnect does.
            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, null)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    /**
     * Returning true leaves releasing the SurfaceTexture to the TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /** Shows the colour nearest to this pixel. */
    fun showPixel(pixel: Int) {
        // The matcher gets a copy of the list; when it returns null, the previous match and the
        // panel stay as they were.
        val match = ColorMatcher.findNearestColor(android.graphics.Color.red(pixel), android.graphics.Color.green(pixel),
            android.graphics.Color.blue(pixel), ArrayList(colors)) ?: return
        picked = match
        // The swatch shows the matched colour's stored RGB, not the sampled pixel.
        swatch.setBackgroundColor(android.graphics.Color.rgb(match.r, match.g, match.b))
        name.text = match.primaryLabel
    }

    /** Opens the matched colour's detail page. */
    open fun onAction(view: View) {
        val color = picked ?: return
        (activity as? MainActivity)?.showFragment(ColorDetailFragment(color.uid, 0), "tag_color_detail_page_fragment")
    }

    companion object {
        @JvmStatic
        fun onColorsLoaded(fragment: ColorPickerARFragmentNew, list: List<Any?>) {
            // Null and non-Color entries are dropped, so a list of a Color, a null and a string
            // becomes just that Color.
            fragment.colors = list.filterIsInstance<Color>()
        }

        /** One sampling step: reads the crosshair pixel of the preview (unless frozen) and schedules the next. */
        @JvmStatic
        fun runDeferredAction(fragment: ColorPickerARFragmentNew) {
            val view = fragment.textureView
            if (!fragment.frozen && fragment.colors.isNotEmpty() && view.isAvailable) {
                // getBitmap scales the whole preview to 64 by 64, so (32, 32) is its centre, under
                // the crosshair; a null bitmap skips this step.
                view.getBitmap(64, 64)?.let { fragment.showPixel(it.getPixel(32, 32)) }
            }
            // Rescheduling only while resumed, together with removeCallbacks in onPause, ends the
            // loop when the fragment pauses.
            if (fragment.isResumed) view.postDelayed(fragment.tick, 300)
        }

        @JvmStatic
        fun onActionButtonClick(fragment: ColorPickerARFragmentNew, view: View) = fragment.onAction(view)
    }
}
