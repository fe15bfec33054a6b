// Stand-in for Amazon GameCircle achievements (reached as AmazonGamesClient.getAchievementsClient()):
// the calls the app makes. The signed-out stand-in never hands one out.
package com.amazon.ags.api.achievements;

public interface AchievementsClient {

    /**
     * Returns nothing, where GameCircle returns a response handle.
     */
    void updateProgress(String achievementId, float percentComplete);

    void showAchievementsOverlay();
}
