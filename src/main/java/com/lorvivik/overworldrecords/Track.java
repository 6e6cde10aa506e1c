/*
 * Holds one track's catalog data and formats its stored duration as minutes and zero-padded
 * seconds.
 */
package com.lorvivik.overworldrecords;

public record Track(String id, String title, String composer, String section, String category, double durationSeconds) {
    public String durationText() {
        int seconds = (int)Math.round(durationSeconds);
        return "%d:%02d".formatted(seconds / 60, seconds % 60);
    }
}
