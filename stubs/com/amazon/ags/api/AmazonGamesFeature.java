// Stand-in for Amazon GameCircle (com.amazon.ags.api.AmazonGamesFeature): the features the app asks for.
package com.amazon.ags.api;

public enum AmazonGamesFeature {
    Achievements
}
