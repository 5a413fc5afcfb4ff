/*
 * Paints a synthetic photo in the visualizer, checks the result pixel by pixel, then saves the
 * result and reopens it. The photo is handed in as if it had been picked. Walls are tapped after
 * picking colours from the default, the More colours sheet and the Recent colours sheet, then a
 * masking tape line is drawn and applied and the brick wall type is set. seen() samples four fixed
 * points of the displayed bitmap. The samples are compared with the source colours, with each
 * other, and with fresh samples taken after the saved idea is reopened from the ideas tab. The
 * database is also read directly to check what was stored.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.ar.views.fragments.MoreColourBottomSheetFragment;
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaVisualization;
import com.norsazo.persistance.dao.MyIdeaDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.myideas.IdeaDetailFragment;


import org.junit.Test;

/** Job 17: paint walls in a photo (ARCore is unsupported here, so the visualizer takes the camera/photo path). */
public class VisualizerJobTest extends TbJob {
    /**
     * The asserts compare shown pixels with these exact values, so any area left unpainted must
     * keep them unchanged.
     */
    private static final int GREY = Color.rgb(200, 200, 200), BLUE = Color.rgb(120, 150, 190), GREEN = Color.rgb(140, 170, 120);

    /** A grey wall (left), a blue-grey wall (right, its lower part with a faint texture) and a green wall below, in a dark surround. */
    private static Bitmap photo() {
        // Pixels are row-major on a 360 by 480 image, so index i is at x = i % 360, y = i / 360. A
        // 20 px dark border and dark gaps separate the walls. Grey covers x 20 to 169 and y 20 to
        // 379, blue covers x 190 to 339 over the same rows, and green covers x 20 to 339 and y 380
        // to 439.
        int[] px = new int[360 * 480];
        for (int i = 0; i < px.length; i++) {
            int x = i % 360, y = i / 360;
            // Below y 280 the right wall alternates 8 px cells and adds 8 to each channel in every
            // other cell. For example (120,150,190) becomes (128,158,198), with no carry between
            // channels.
            px[i] = y < 20 || y >= 460 ? Color.DKGRAY : y >= 380 ? (x >= 20 && x < 340 && y < 440 ? GREEN : Color.DKGRAY)
                    : x >= 20 && x < 170 ? GREY : x >= 190 && x < 340 ? (y > 280 && (x / 8 + y / 8) % 2 == 0 ? BLUE + 0x080808 : BLUE) : Color.DKGRAY;
        }
        return Bitmap.createBitmap(px, 360, 480, Bitmap.Config.ARGB_8888);
    }

    /** A tap at a fraction of the view's size. */
    private void touch(View v, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point make a tap, and idle lets the visualizer
        // redraw before the next step.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fx, v.getHeight() * fy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * fx, v.getHeight() * fy, 0));
        idle();
    }

    private static Bitmap shown(CameraFragment visualizer) {
        // The result view must hold a BitmapDrawable, or this cast throws.
        return ((BitmapDrawable) visualizer.resultImageDisplay.getDrawable()).getBitmap();
    }

    /** The shown image at the left wall above and below the tape, at the right wall and at the wall below. */
    private static int[] seen(CameraFragment visualizer) {
        Bitmap b = shown(visualizer);
        int w = b.getWidth(), h = b.getHeight();
        // On a 360 by 480 image the points are (90,120) grey, (90,270) grey, (270,240) plain blue
        // (y is not above 280), and (180,408) green. Each point lands inside a single wall.
        return new int[]{b.getPixel(w / 4, h / 4), b.getPixel(w / 4, h * 9 / 16), b.getPixel(w * 3 / 4, h / 2), b.getPixel(w / 2, h * 17 / 20)};
    }

    /** The colour the visualizer paints with (its label). */
    private static String selected(CameraFragment visualizer) {
        return ((TextView) visualizer.requireView().findViewById(R.id.color_name_text)).getText().toString();
    }

    @Test
    public void job17_paintWallsInColoursFromTheShelfMoreAndRecentColoursTapeThemSetBrickSaveAndReopen() {
        // Permissions are granted before start, so the screens find them already granted.
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        start(false);
        // Login is turned off and wall types are turned on before the visualizer tab is opened.
        config("loginEnabled", false);
        config("wallTypeEnabled", true);
        tab(5);
        CameraFragment visualizer = shown(CameraFragment.class);
        // Request code 1 with the bitmap in the "data" extra hands the visualizer the photo.
        visualizer.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo())); // the photo picked
        idle();
        View image = visualizer.resultImageDisplay;
        // The label before any pick is the colour the visualizer starts with.
        String first = selected(visualizer);
        touch(image, .25f, .25f); // the left wall in the shelf's colour
        click(visualizer.requireView().findViewById(R.id.moreColorButton));
        // The More colours list is the sheet root's second child, and its fourth row is picked.
        row((RecyclerView) ((ViewGroup) shown(MoreColourBottomSheetFragment.class).getView()).getChildAt(1), 3);
        String second = selected(visualizer);
        assertNotEquals("the More colours pick is selected", first, second);
        touch(image, .75f, .5f); // the right wall in it
        click(visualizer.requireView().findViewById(R.id.recentColoursButton));
        row(shown(RecentColoursBottomSheetFragment.class).requireView().findViewById(R.id.recent_colours_recycler), 1); // the first colour, used before the second
        assertEquals("the recent colour is selected", first, selected(visualizer));
        touch(image, .5f, .85f); // the wall below in it
        click(visualizer.requireView().findViewById(R.id.maskTape));
        // The two taps set the tape's ends on a line at half height, from near the left edge to
        // the middle. The 9/16 sample lies just below that line.
        touch(image, .03f, .5f); // a tape line across the left wall
        touch(image, .5f, .5f);
        click(visualizer.requireView().findViewById(R.id.applyMaskingButton));
        int[] painted = seen(visualizer);
        assertNotEquals("left wall painted", GREY, painted[0]);
        assertEquals("the tape keeps the paint above it", GREY, painted[1]);
        assertNotEquals("right wall painted", BLUE, painted[2]);
        assertNotEquals("in another colour", painted[0], painted[2]);
        assertNotEquals("wall below painted", GREEN, painted[3]);
        assertEquals("in the recent colour", painted[0], painted[3]);
        // Kept so the image before the brick type is set can be compared with the image after it.
        Bitmap plain = shown(visualizer);
        click(visualizer.requireView().findViewById(R.id.parentFAB));
        tap("Brick wall");
        assertFalse("brick shows the wall's texture through the paint", plain.sameAs(shown(visualizer)));
        // Sampled again so the reopened idea is compared with the brick rendering.
        painted = seen(visualizer);

        click(visualizer.requireView().findViewById(R.id.folder));
        click(shown(MyIdeaBottomSheet.class).binding.createNewIdea);
        NewProjectBottomSheet name = shown(NewProjectBottomSheet.class);
        type(name.binding.nameEditText, "Living room");
        click(name.binding.actionButton);
        MyIdeaDao dao = NorsazoDatabase.getInstance(app).myIdeaDao();
        // The idea is looked up by the name just typed, and its first visualization is the one
        // saved.
        MyIdeaVisualization saved = dao.getVisualizations(dao.getIdeaNameByName("Living room").getIdeaId()).get(0);
        // The brick choice is stored as "coarse". Three walls used only two distinct colours, and
        // the single tape line gives one end-points entry.
        assertEquals("coarse", dao.getVisualizationWallType(saved.getId()).getWallTypeSel());
        assertEquals(1, dao.getMaskingTapeEndPoints(saved.getId()).size());
        assertEquals(2, dao.getVisualizationColours(saved.getId()).size());

        tab(3);
        tap("Living room");
        row(shown(IdeaDetailFragment.class).binding.itemsList, 0); // the visualisation's tile
        // Reopening must restore the image exactly, so all four samples must equal those taken
        // after the brick type was set.
        assertArrayEquals("reopened as saved", painted, seen(shown(CameraFragment.class)));
    }
}
