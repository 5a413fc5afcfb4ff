package com.norsazo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.DataFactory;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Base of the job tests: the app started as the host starts it (MainApplication, then MainActivity from the launcher intent). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppStart {
    protected Context app;
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    @Before
    public void freshStart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // process-wide holders of the application: each test is a new start of the app
        SpaceManager.instance = null;
        AuthRepository.instance = null;
        DataFactory.instance = null;
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null); // lifecycle 2.3 keeps the first application's view model factory
        // the app's own schedulers and Room's executors, counted from when a task is handed over until it has run, so that idle() can wait for them
        RxJavaPlugins.setScheduleHandler(AppStart::counted);
        DefaultTaskExecutor threads = new DefaultTaskExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable r) { threads.executeOnDiskIO(counted(r)); }
            @Override public void postToMainThread(Runnable r) { threads.postToMainThread(r); }
            @Override public boolean isMainThread() { return threads.isMainThread(); }
        });
    }

    /** Tasks handed to a scheduler or executor and not yet run, with the time they were last handed over or started. */
    private static final Map<Runnable, Long> pending = new ConcurrentHashMap<>();

    private static Runnable counted(Runnable task) {
        Runnable[] counted = new Runnable[1];
        counted[0] = () -> {
            pending.put(counted[0], System.currentTimeMillis());
            try { task.run(); } finally { pending.remove(counted[0]); }
        };
        pending.put(counted[0], System.currentTimeMillis());
        return counted[0];
    }

    /** A task is awaited for at most 3 s from when it was handed over (one disposed before it ran never runs). */
    private static boolean busy() {
        long now = System.currentTimeMillis();
        for (long since : pending.values()) if (now - since < 3_000) return true;
        return false;
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
        pending.clear();
    }

    /** A setting of "norsazo_configurations". */
    protected void config(String key, boolean value) {
        app.getSharedPreferences("norsazo_configurations", 0).edit().putBoolean(key, value).commit();
    }

    /** Starts the app; a later start skips the onboarding. */
    protected MainActivity start(boolean firstRun) {
        return start(firstRun, null);
    }

    protected MainActivity start(boolean firstRun, String link) {
        app.getSharedPreferences("norsazo_preferences", 0).edit().putBoolean("is_first_time", firstRun).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (link != null) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Runs the main looper until it and the background threads are quiet (at most 10 s). */
    protected void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            main.idle();
            quiet = !busy() && main.isIdle() ? quiet + 1 : 0;
            try { Thread.sleep(10); } catch (InterruptedException e) { break; }
        }
    }

    /** Bottom bar item: 0 home, 1 products, 2 colours, 3 my ideas, 5 visualize. */
    protected void tab(int item) {
        activity.getBottomNavigation().setSelectedItemId(item);
        idle();
    }

    protected void type(TextView field, String value) {
        field.setText(value);
        idle();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The added fragment of the given class, searched through every fragment manager from the activity down. */
    protected <T extends Fragment> T shown(Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
