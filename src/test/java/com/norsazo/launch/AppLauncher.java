/*
 * Builds the activity named by a system property through its lifecycle and idles the main looper
 * so posted start-up work runs. It then prints the view tree, draws the decor view into a bitmap
 * and saves that as a PNG. Native graphics mode makes the drawing produce real pixels, and the
 * qualifiers fix the window size.
 */
package com.norsazo.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts one activity under Robolectric, prints its view tree and writes a PNG of its window.
 * Not matched by Surefire's default includes (no "Test" in the name), so a plain `mvn test`
 * skips it; run it with `mvn -q test -Dtest=AppLauncher` or through LaunchApp.main().
 * System properties: launch.activity (class name), launch.screenshot (PNG path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    String name = System.getProperty("launch.activity", "com.norsazo.views.activities.MainActivity");
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
    // setup() creates, starts and resumes the activity and makes it visible, so the decor view is
    // measured before it is drawn.
    Activity activity = Robolectric.buildActivity(cls).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    View decor = activity.getWindow().getDecorView();
    dump(decor, 0);
    // At 360dp by 640dp and xhdpi, a factor of 2, the window is 720 by 1280 pixels, and the bitmap
    // takes the decor's laid-out size.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File out = new File(System.getProperty("launch.screenshot", "target/screenshots/launch.png"));
    // The absolute form always has a parent, even for a bare file name, where the relative path's
    // getParentFile would be null.
    out.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      // PNG is lossless, so the quality argument has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("LAUNCHED " + name + " -> " + out.getAbsolutePath());
  }

  /**
   * Prints one line per view, indented two spaces per level: simple class name, id entry name,
   * quoted text and size in pixels. Children follow their parent, depth first.
   */
  private static void dump(View v, int depth) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      // Ids with no resource entry make the lookup throw, and the name is then left out.
      try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
