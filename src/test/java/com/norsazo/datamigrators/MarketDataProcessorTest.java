/*
 * Checks market data on top of DataTest, which supplies app and processor. The first case looks at
 * the state right after the first-start load: 14 colours, the bundled timestamp, no change
 * pending, and the videoSectionEnabled setting written. addStale inserts a colour with uid X1 that
 * the bundled data lacks, so whether X1 survives shows whether process rebuilt the colour table.
 * The last case checks d_2.s lookups by key.
 */
package com.norsazo.datamigrators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.entity.colors.Color;
import com.norsazo.persistance.dao.MarketDataDao;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.DataTest;

import java.util.Collections;

import org.junit.Test;

/** Market data: first-start load of the bundled files, re-read on a new timestamp only; the text-by-key helper. */
public class MarketDataProcessorTest extends DataTest {
    private MarketDataDao dao() {
        return NorsazoDatabase.getInstance(app).marketDataDao();
    }

    private void addStale() {
        // Only uid is set; the other fields keep their defaults, which is enough for a lookup by
        // uid.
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
        // With the stored timestamp still equal to the bundled one, process(false) returns false
        // and leaves the table alone, so X1 stays.
        assertFalse(processor.process(false));
        assertNotNull(dao().getColor("X1"));
    }

    @Test
    public void newerTimestampReplacesData() {
        addStale();
        // An older value under marketDataTimeStamp makes the bundled timestamp count as new.
        // process then replaces the data: X1 is gone, the 14 bundled colours are back, and the
        // stored timestamp moves to the bundled one.
        app.getSharedPreferences("norsazo_preferences", Context.MODE_PRIVATE).edit().putString("marketDataTimeStamp", "2020-01-01T00:00:00Z").commit();
        assertTrue(processor.isTimeStampChanged());
        assertTrue(processor.process(false));
        assertNull(dao().getColor("X1"));
        assertEquals(14, dao().countColors());
        assertEquals("2024-06-01T00:00:00Z", processor.getTimeStamp());
    }

    @Test
    public void stringHelperTranslatesByKey() {
        assertEquals("Sign in", d_2.s(app, "account_signinbutton"));
        // An unknown key gives an empty string rather than null or an exception.
        assertEquals("", d_2.s(app, "no_such_key"));
    }
}
