/*
 * Lists the files of src/main/res/layout, a path relative to the working directory, finds each id
 * in R.layout by reflection and inflates it through DataBindingUtil into a fresh FrameLayout.
 * Failures are gathered, not thrown, so one run names every broken layout.
 */
package com.norsazo.res;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.norsazo.AppStart;
import com.norsazo.cooper.sg.dulux.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Every layout of the app (src/main/res/layout) links, inflates in the app's theme and, where mapped, binds. */
public class LayoutsTest extends AppStart {
    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        start(false);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        String[] layouts = new File("src/main/res/layout").list();
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            try {
                // A file with no R.layout field throws the checked NoSuchFieldException, which
                // this catch does not take, so the test stops there.
                DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException | Error e) {
                failed.add(name + ": " + e);
            }
        }
        // Requiring more than 140 files keeps a wrong or empty directory from passing with no
        // failures.
        assertTrue(failed.toString(), failed.isEmpty() && layouts.length > 140);
    }
}
