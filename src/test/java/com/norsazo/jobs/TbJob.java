/*
 * Base for the job tests that adds three things on top of AppStart: one back-end stub per JVM,
 * direct HTTP calls to it, and helpers that act on the UI by the text it shows. Before each test
 * the installed version name is patched, the back end is started once and its URL is published as
 * a system property, and any stored session is cleared. The text helpers search the activity
 * window and then every dialog still showing, depth first, and the first visible match wins. tap,
 * check and row then click that view or a clickable relative of it. The navigation helpers chain:
 * productFromColour uses colourFromWall, which uses pillarFromWall and then firstColour.
 */
package com.norsazo.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsazo.AppStart;
import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourDetailFragment;
import com.norsazo.views.fragments.colours.ColourPillarFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.stubs.server.BackendServer;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** tB's helpers over AppStart: tabs, menu, pushes, views found by text across the activity and its dialogs, the back end. */
abstract class TbJob extends AppStart {
    /**
     * Set to shared in backendRunning, so every test seeds and calls the same server.
     */
    protected BackendServer server;

    /** Robolectric's package info lacks the manifest's versionName (the drawer footer splits it). */
    @Before
    public void installedVersion() {
        // The value is written into the shadow package manager's internal package info, so later
        // lookups by the app see it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
    }

    /** One back end for the JVM: the app's network singletons keep the first base URL they are built with. */
    static BackendServer shared;

    @Before
    public void backendRunning() throws Exception {
        // The server is started lazily by the first test and is not stopped here; later tests
        // reuse it. The property is set on every run so each test's app reads that same URL.
        if (shared == null) shared = BackendServer.startForApp();
        System.setProperty("norsazo.backend", shared.url());
        server = shared;
        AuthRepository.getInstance(app).clearSession(); // the singleton outlives the test's application
    }

    /** Adds catalogue data to the back end; flags are set after start (the market data sets them at first start). */
    protected void backend(String seed) {
        // A null seed does nothing. Any other seed must parse to a JSON object, or the parse or
        // getAsJsonObject throws.
        if (seed != null) server.seed(JsonParser.parseString(seed).getAsJsonObject());
    }

    /** A call straight to the back end (a state the test needs beforehand, e.g. an existing account). */
    protected JsonElement call(String method, String path, String body, String... headers) throws Exception {
        // The path is appended to the server URL with no separator added.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // Headers come as name and value pairs, and a trailing odd name is ignored. For
        // ("A","1","B") only A is set, because the loop needs both i and i+1 in range.
        for (int i = 0; i + 1 < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        // Output is switched on only for a non-null body, which is sent as UTF-8.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // Status codes of 400 and above are read from the error stream, so a failing call returns
        // its JSON body instead of throwing. An empty body becomes an empty JsonObject rather than
        // a parse error.
        String text = new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
    }

    /** Also runs what the screens post with a delay (pillar layout, pager set-up: up to 1 s). */
    @Override
    protected void idle() {
        // Moves the main looper's clock on by 1.2 s before AppStart's own idle, so every idle()
        // advances simulated time by at least that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        super.idle();
    }

    protected void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    protected void menu(int id) {
        // The item is clicked through the activity's shadow, then idle lets the resulting screen
        // settle.
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** A push notification's route delivered to the running activity. */
    protected void push(String route) throws Exception {
        // onNewIntent is protected, so it is called through reflection. getDeclaredMethod looks
        // only at the activity's own class, so that class must declare the method. The route is
        // appended to the app's URI prefix as a VIEW intent.
        Method m = activity.getClass().getDeclaredMethod("onNewIntent", Intent.class);
        m.setAccessible(true);
        m.invoke(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/" + route)));
        idle();
    }

    /**
     * The activity's decor view comes first, then each dialog ShadowDialog has recorded that is
     * still showing, so activity text wins over dialog text.
     */
    protected List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    /** The shown TextView whose text contains the given text, null if none. */
    protected TextView find(String text) {
        for (View root : roots()) {
            // The roots are searched in order, and the first root with a match ends the search.
            TextView t = find(root, text);
            if (t != null) return t;
        }
        return null;
    }

    protected static TextView find(View v, String text) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. Matching is by substring, depth first in child order, so "Brick" would
        // also match a view reading "Brick wall".
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    protected TextView text(String text) {
        TextView t = find(text);
        // Fails the test and names the missing text instead of returning null.
        if (t == null) throw new AssertionError("no \"" + text + "\" shown");
        return t;
    }

    /** Clicks the shown text, or the nearest ancestor that takes clicks. */
    protected void tap(String text) {
        // Walks up from the matched text to the first ancestor with a click listener. If none has
        // one, the walk stops at the topmost view, whose parent is not a View, and that view is
        // clicked.
        View v = text(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Clicks the row at the position (after laying the list out). */
    protected void row(RecyclerView list, int position) {
        // Lays the list out at 720 px wide and at most 1280 px high so its view holders exist. A
        // position that does not fit in that height gets no holder and fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        View v = holder.itemView;
        // A row without its own listener passes the click to its first descendant that has one,
        // found depth first. If there is none, the row itself is clicked.
        if (!v.hasOnClickListeners() && v instanceof ViewGroup && clickable((ViewGroup) v) != null) v = clickable((ViewGroup) v);
        click(v);
    }

    /**
     * Returns the first view with a click listener in pre-order, or null if there is none.
     */
    private static View clickable(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.hasOnClickListeners()) return c;
            if (c instanceof ViewGroup && (c = clickable((ViewGroup) c)) != null) return c;
        }
        return null;
    }

    /** Ticks (or unticks) the check box in the row that shows the text. */
    protected void check(String rowText) {
        // Starting from the text's parent, each enclosing group is searched whole for a
        // CompoundButton. The nearest group holding any check box decides which box is clicked.
        View v = text(rowText);
        CompoundButton box = null;
        while (box == null && v.getParent() instanceof ViewGroup) box = box(v = (View) v.getParent());
        if (box == null) throw new AssertionError("no check box by \"" + rowText + "\"");
        click(box);
    }

    /**
     * Searches depth first and returns v itself when it is a CompoundButton.
     */
    private static CompoundButton box(View v) {
        if (v instanceof CompoundButton) return (CompoundButton) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            CompoundButton b = box(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    /** Colours tab -> "Colour wall" tool -> first pillar: the pillar's page. */
    protected ColourPillarFragment pillarFromWall() {
        start(false);
        tab(2);
        tap("Colour wall");
        ColourDetailFragment wall = shown(ColourDetailFragment.class);
        // the pillars are built once the colours load and the wall is measured, then laid out on a later frame
        View pillar = null;
        // Runs at most 20 rounds of idle, each worth at least 1.2 s of looper time, until the
        // content layout's first child exists and has a height. A zero height means the child is
        // not laid out yet.
        for (int i = 0; i < 20 && (pillar == null || pillar.getHeight() == 0); i++) {
            idle();
            pillar = wall.binding.contentLayout.getChildAt(0);
        }
        // Fails here with a clear message, rather than on a null click, if the pillars never
        // appear.
        assertTrue("pillars shown", pillar != null && pillar.getHeight() > 0);
        click(pillar);
        return shown(ColourPillarFragment.class);
    }

    /** The first pillar's first colour: the colour's detail page. */
    protected ColorDetailFragment colourFromWall() {
        return firstColour(pillarFromWall());
    }

    protected ColorDetailFragment firstColour(ColourPillarFragment pillar) {
        row(pillar.binding.colorPillarRecycler, 0);
        ColorDetailFragment detail = shown(ColorDetailFragment.class);
        // the colour's details come from the database on a background thread: wait (up to 5 s) until they show
        for (int i = 0; i < 100 && detail.binding.loadingView.getVisibility() == View.VISIBLE; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
            idle();
        }
        return detail;
    }

    /** A product's detail page with the colour chosen: the colour's products tab, then the product. */
    protected ProductDetailsFragment productFromColour(String product) {
        colourFromWall();
        // The product is tapped by its shown text on the colour's page. The extra idle lets the
        // detail page finish its delayed set-up before it is returned.
        tap(product);
        ProductDetailsFragment detail = shown(ProductDetailsFragment.class);
        idle();
        return detail;
    }
}
