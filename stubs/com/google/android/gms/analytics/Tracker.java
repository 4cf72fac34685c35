package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics tracker (there is no analytics service here): it keeps the hits sent.
 */
public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();

    public void send(Map<String, String> hit) {
        // The real tracker dispatches hits instead.
        hits.add(hit);
    }

    public List<Map<String, String>> getHits() {
        return hits;
    }
}
