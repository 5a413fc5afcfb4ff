// Stand-in for the Maps SDK marker (not served by Maven Central).
package com.google.android.gms.maps.model;

/**
 * No setters for position, title or snippet, unlike the Maps SDK Marker.
 */
public final class Marker {
    private final LatLng position;
    private final String title, snippet;
    public final BitmapDescriptor icon;
    private Object tag;

    public Marker(MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position");
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
}
