/*
 * Before every subclass test, runs on Robolectric with the plain Application class, fetches the
 * application and runs the market data processor on it; subclasses reach both through app and
 * processor.
 */
package com.norsazo.persistance.repository;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norsazo.datamigrators.MarketDataProcessor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base of the data tests: a fresh app whose database got the bundled market data at first start (HomeFragment2's load). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class DataTest {
    protected Application app;
    protected MarketDataProcessor processor;

    @Before
    public void firstStart() {
        app = RuntimeEnvironment.getApplication();
        processor = new MarketDataProcessor(app);
        // A false result fails setup, so no test body runs on unprocessed data.
        assertTrue(processor.process(false));
    }
}
