/*
 * Plain holder, not a Room entity, for the result of a market data update check: a timestamp kept
 * as text and the names of the files that changed.
 */
package com.norsazo.entity.marketdataupdater;

import java.util.List;

/** Answer of the market data update check: new timestamp and changed files. */
public class MarketDataUpdate {
    public String timeStamp;
    /**
     * Has no default value, so it stays null unless set.
     */
    public List<String> updatedFiles;

    public String getTimeStamp() { return timeStamp; }
    public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
    public List<String> getUpdatedFiles() { return updatedFiles; }
    public void setUpdatedFiles(List<String> updatedFiles) { this.updatedFiles = updatedFiles; }
}
