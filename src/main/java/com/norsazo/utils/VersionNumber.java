/*
 * Holds a dotted numeric version such as "2.10.1" and orders versions part by part as integers, so
 * "2.10" is newer than "2.9".
 */
package com.norsazo.utils;

public final class VersionNumber implements Comparable<VersionNumber> {
    public String version;

    public VersionNumber(String version) {
        if (version == null)
            throw new IllegalArgumentException("Version can not be null");
        // Only digit groups separated by single dots pass; "1.2" passes while "", ".1", "1." and
        // "1.2a" throw.
        if (!version.matches("[0-9]+(\\.[0-9]+)*"))
            throw new IllegalArgumentException("Invalid version format");
        this.version = version;
    }

    @Override
    public int compareTo(VersionNumber that) {
        if (that == null)
            return 1;
        // A missing part counts as 0, so "1.2" equals "1.2.0". A part beyond int range passes the
        // format check but makes parseInt throw NumberFormatException here.
        String[] thisParts = this.version.split("\\.");
        String[] thatParts = that.version.split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            int thisPart = (i < thisParts.length) ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = (i < thatParts.length) ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }

    public boolean isOlderThan(String thatVersion) {
        // compareTo only returns -1, 0 or 1, so the test against -1 is reliable; an invalid string
        // throws IllegalArgumentException.
        return compareTo(new VersionNumber(thatVersion)) == -1;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (that == null)
            return false;
        if (getClass() != that.getClass())
            return false;
        // Equality follows compareTo, so "1.0" equals "1".
        return (compareTo((VersionNumber) that) == 0);
    }
}
