/*
 * Holds the game's sound effects and looping background music as static fields, with two on/off
 * flags that gate playback. Loading reads files from the internal "sound/" and "music/" folders,
 * and loadBackgroundMusic must run before playMusic or setMusicEnabled because both use
 * backgroundMusic directly. The setters can persist the change through GameSession.save. Passing
 * save as false changes only the in-memory flag.
 */
package com.dalvatix.word_match.asset;

import com.dalvatix.word_match.core.GameSession;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Audio {

    public static Sound buttonSound;
    public static Sound coinsSound;
    public static Sound guessSound;

    /**
     * Both flags start enabled and are changed only through the setters below.
     */
    private static boolean soundEnabled = true;
    private static boolean musicEnabled = true;

    public static Music backgroundMusic;

    private static Sound loadSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + name));
    }

    public static void loadSounds() {
        buttonSound = loadSound("Button.ogg");
        coinsSound = loadSound("Coins.ogg");
        guessSound = loadSound("GuessWord.ogg");
    }

    public static void playSound(Sound sound) {
        if (soundEnabled) {
            sound.play();
        }
    }

    public static void setSoundEnabled(boolean enabled, boolean save) {
        soundEnabled = enabled;
        if (save) {
            GameSession.save();
        }
    }

    private static Music loadMusic(String name) {
        return Gdx.audio.newMusic(Gdx.files.internal("music/" + name));
    }

    /**
     * Does nothing when music is off. It starts looping only if the track is not already playing,
     * so calling it on every screen change never restarts the track.
     */
    public static void playMusic() {
        if (!musicEnabled) {
            return;
        }

        if (!backgroundMusic.isPlaying()) {
            backgroundMusic.setLooping(true);
            backgroundMusic.play();
        }
    }

    /**
     * Disabling pauses rather than stops, so re-enabling resumes through playMusic from the paused
     * position.
     */
    public static void setMusicEnabled(boolean enabled, boolean save) {
        musicEnabled = enabled;
        if (musicEnabled) {
            playMusic();
        } else if (backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
        if (save) {
            GameSession.save();
        }
    }

    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void loadBackgroundMusic() {
        backgroundMusic = loadMusic("Background.ogg");
    }
}
