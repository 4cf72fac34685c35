package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.q;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the games entry point (the games service is not rebuilt): it keeps the achievements
 * unlocked and the best score on each leaderboard, and gives the intents of their screens.
 */
public final class c_2 {
    /** The view the games pop-ups show over. */
    public static View a;
    /** The ids of the achievements unlocked. */
    public static final Set<String> b = new HashSet<>();
    /** The best score submitted to each leaderboard. */
    public static final Map<String, Long> c = new HashMap<>();

    /** Sets the view the games pop-ups show over. */
    public static void a(q client, View view) {
        a = view;
    }

    /** Unlocks an achievement. */
    public static void a(q client, String achievement) {
        b.add(achievement);
    }

    /** Submits a score; a leaderboard keeps the best one. */
    public static void a(q client, String leaderboard, long score) {
        c.merge(leaderboard, score, Math::max);
    }

    /** The intent of the achievements screen. */
    public static Intent b(q client) {
        return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
    }

    /** The intent of a leaderboard's screen. */
    public static Intent b(q client, String leaderboard) {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", leaderboard);
    }
}
