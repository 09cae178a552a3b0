// Stand-in for Google Play services' Games (not on Maven Central): keeps best scores and achievement
// steps in memory per client, and makes the Intents that would show them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";
    public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
    public static final AchievementsApi Achievements = new AchievementsApi();

    private Games() {
    }

    public static final class LeaderboardsApi {
        private final Map<GoogleApiClient, Map<String, Long>> best = new HashMap<>();

        public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Always keeps the larger of the old and new score, so 120 then 90 leaves 120, unlike
            // real leaderboards, which can rank lower scores as better.
            best.computeIfAbsent(client, c -> new HashMap<>()).merge(leaderboardId, score, Math::max);
        }

        // The best score submitted so far, or -1 if none.
        public synchronized long getScore(GoogleApiClient client, String leaderboardId) {
            return best.getOrDefault(client, Map.of()).getOrDefault(leaderboardId, -1L);
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }
    }

    public static final class AchievementsApi {
        private final Map<GoogleApiClient, Map<String, Integer>> steps = new HashMap<>();

        public synchronized void increment(GoogleApiClient client, String achievementId, int numSteps) {
            steps.computeIfAbsent(client, c -> new HashMap<>()).merge(achievementId, numSteps, Integer::sum);
        }

        public synchronized int getSteps(GoogleApiClient client, String achievementId) {
            return steps.getOrDefault(client, Map.of()).getOrDefault(achievementId, 0);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_VIEW_ACHIEVEMENTS);
        }
    }
}
