/*
 * Holds the title and status of one step of a progress bar. Both fields are public and are also
 * reachable through the accessors.
 */
package com.norsazo.entity;

/** One step of the checkout progress bar (status: 1 done/current, -1 to come). */
public class StepProgressItem {
    public String title;
    public int status;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    /**
     * Status is stored exactly as given; nothing here checks it against 1 or -1.
     */
    public StepProgressItem(String title, int status) {
        this.title = title;
        this.status = status;
    }
}
