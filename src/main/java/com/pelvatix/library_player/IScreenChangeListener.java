package com.pelvatix.library_player;

/**
 * Told by the player's controller when playback starts or ends and when the screen mode changes.
 */
public interface IScreenChangeListener {
    void onPlay();

    void onComplete();

    void onFullScreen();

    void onExitFullScreen();

    void onSwitchScreen();
}
