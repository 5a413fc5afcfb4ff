package com.norsazo.datamigrators;

import android.content.Context;

import java.io.File;

/** Reads the market data JSON files (downloaded updates, else the bundled assets/default/*) into the database. */
public class MarketDataProcessor {

    public static File dataDir(Context context) {
        return new File(context.getFilesDir(), "marketdata");
    }
}
