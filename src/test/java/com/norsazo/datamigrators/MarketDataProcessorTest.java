package com.norsazo.datamigrators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.dao.MarketDataDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.DataTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

/** Market data: first-start load of the bundled files, re-read on a new timestamp only; the text-by-key helper. */
public class MarketDataProcessorTest extends DataTest {
    private MarketDataDao dao() {
        return NorsazoDatabase.getInstance(app).marketDataDao();
    }

    private void addStale() {
        Color stale = new Color();
        stale.uid = "X1";
        dao().insertColors(Collections.singletonList(stale));
    }

    @Test
    public void firstStartLoadsBundledDataAndSettings() {
        assertEquals(14, ColorRepository.getInstance(app).getAllColors().blockingFirst().size());
        assertEquals("2024-06-01T00:00:00Z", processor.getTimeStamp());
        assertFalse(processor.isTimeStampChanged());
        assertTrue(app.getSharedPreferences("norsazo_configurations", Context.MODE_PRIVATE).getBoolean("videoSectionEnabled", false));
    }

    @Test
    public void unchangedTimestampKeepsData() {
        addStale();
        assertFalse(processor.process(false));
        assertNotNull(dao().getColor("X1"));
    }

    @Test
    public void newerTimestampReplacesData() {
        addStale();
        app.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).edit().putString("marketDataTimeStamp", "2020-01-01T00:00:00Z").commit();
        assertTrue(processor.isTimeStampChanged());
        assertTrue(processor.process(false));
        assertNull(dao().getColor("X1"));
        assertEquals(14, dao().countColors());
        assertEquals("2024-06-01T00:00:00Z", processor.getTimeStamp());
    }

    /** A file from the market data server: a colour without its key fails to insert; the table keeps its rows, the timestamp stays old. */
    @Test
    public void failedInsertKeepsTheRowsAndReadsAgainNextStart() throws Exception {
        Files.write(downloaded().toPath(), "{\"colors\":[{\"colorId\":\"no uid\"}]}".getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).edit().putString("marketDataTimeStamp", "2020-01-01T00:00:00Z").commit();
        processor.process(false);
        assertEquals(14, dao().countColors());
        assertEquals("2020-01-01T00:00:00Z", processor.getTimeStamp());
    }

    /** A download that fails (no server answers) leaves the local copy as it was. */
    @Test
    public void failedDownloadKeepsTheLocalCopy() throws Exception {
        Files.write(downloaded().toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("norsazo_configurations", Context.MODE_PRIVATE).edit().putString("marketDataUrl", "http://127.0.0.1:9").commit();
        assertThrows(RuntimeException.class, () -> processor.downloadFile("colours.json").blockingFirst());
        assertEquals("{}", new String(Files.readAllBytes(downloaded().toPath()), StandardCharsets.UTF_8));
    }

    /** Where a downloaded file is kept: a path of the device, outside the test's own folders, so it goes after each test. */
    private File downloaded() {
        File file = new File(androidx.appcompat.c_2.w(app, "colours.json"));
        file.getParentFile().mkdirs();
        return file;
    }

    @After
    public void noDownload() {
        downloaded().delete();
    }

    @Test
    public void stringHelperTranslatesByKey() {
        assertEquals("Sign in", d_2.s(app, "account_signinbutton"));
        assertEquals("", d_2.s(app, "no_such_key"));
    }
}
