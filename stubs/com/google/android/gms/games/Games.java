package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the games entry point (the games service is not rebuilt): it keeps the achievements
 * unlocked and the best score on each leaderboard, and gives the intents of their screens.
 */
public final class Games {
    /** The view the games pop-ups show over. */
    public static View popupView;

    /** Sets the view the games pop-ups show over. */
    public static void setViewForPopups(GoogleApiClient client, View view) {
        popupView = view;
    }

    /** The achievements. */
    public static final class Achievements {
        /** The ids of the achievements unlocked. */
        public static final Set<String> unlocked = new HashSet<>();

        /** Unlocks an achievement. */
        public static void unlock(GoogleApiClient client, String achievement) {
            unlocked.add(achievement);
        }

        /** The intent of the achievements screen. */
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    /** The leaderboards. */
    public static final class Leaderboards {
        /** The best score submitted to each leaderboard. */
        public static final Map<String, Long> bestScores = new HashMap<>();

        /** Submits a score; a leaderboard keeps the best one. */
        public static void submitScore(GoogleApiClient client, String leaderboard, long score) {
            // Always keeps the larger score; a real leaderboard may rank lower scores higher.
            bestScores.merge(leaderboard, score, Math::max);
        }

        /** The intent of a leaderboard's screen. */
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboard) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard", leaderboard);
        }
    }
}
