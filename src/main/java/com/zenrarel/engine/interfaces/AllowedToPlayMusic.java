/*
 * Declares one boolean query that implementers answer to allow or deny audio playback.
 */
package com.zenrarel.engine.interfaces;

public interface AllowedToPlayMusic
{
    public boolean isAllowedToPlayAudio();
}
