package com.dalvatix.word_match;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.core.GameSession;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test helper: plays the game on the phone stand-in as a user would. */
public abstract class Player {
    protected Phone phone;
    protected List<Phone.Item> homes;

    /** Starts the app and takes the daily reward, once its popup has faded in. */
    protected void menu() {
        phone = Phone.start();
        phone.frames(30);
        phone.tap("Ок");
        // These frames let the popup fade out before the menu takes taps.
        phone.frames(30);
    }

    /** A new start of the app: a new process, so the game's state is only what it saved. */
    protected void restart() {
        // The statics outlive phone.restart() in the same JVM, so they are set back to their
        // declared values. Then only saved state can come back.
        GameSession.level = 1;
        GameSession.coins = 0;
        GameSession.savedWord = null;
        Audio.setSoundEnabled(true, false);
        Audio.setMusicEnabled(true, false);
        set("voted", false);
        set("rewardDay", "");
        phone.restart();
    }

    /**
     * Reflection is used because setVoted would also save and overwrite the stored value.
     */
    private static void set(String field, Object value) {
        try {
            Field f = GameSession.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the menu into the word puzzle. */
    protected void game() {
        menu();
        play();
    }

    protected void play() {
        phone.tap("Play");
        // Recorded right after Play, while every tile is still at home; slot() measures against
        // these.
        homes = tiles();
    }

    /** The letter tiles, in the order of their home places. */
    protected List<Phone.Item> tiles() {
        List<Phone.Item> tiles = new ArrayList<>();
        // A one-letter button is taken as a tile.
        for (Phone.Item item : phone.screen()) if (item.button && item.text.length() == 1) tiles.add(item);
        return tiles;
    }

    /** The slot that tile i stands in (slot k is above tile k's home), or -1 at its home. */
    protected int slot(int i) {
        Phone.Item tile = tiles().get(i);
        for (int k = 0; k < homes.size(); k++) {
            // The same column within 1 pixel, and more than 1 pixel above that home.
            if (Math.abs(tile.x - homes.get(k).x) < 1 && tile.y < homes.get(k).y - 1) return k;
        }
        return -1;
    }

    protected void tapTile(int i) {
        phone.tap(tiles().get(i).x, tiles().get(i).y);
    }

    /** The first tile, from i on, that shows the letter. */
    protected int tileOf(char letter, int from) {
        List<Phone.Item> tiles = tiles();
        for (int i = from; i < tiles.size(); i++) if (tiles.get(i).text.charAt(0) == letter) return i;
        return -1;
    }

    /** Taps the tiles into the slots in the word's order. */
    protected void placeWord() {
        String word = GameSession.savedWord;
        for (int k = 0; k < word.length(); k++) {
            // Tiles already in a slot are skipped, so a repeated letter, like the two Os in BOOK,
            // uses a different tile each time.
            int i = tileOf(word.charAt(k), 0);
            while (slot(i) >= 0) i = tileOf(word.charAt(k), i + 1);
            tapTile(i);
        }
    }

    /** Solves the word and waits for the level complete screen. */
    protected void solve() {
        placeWord();
        // 100 frames cover the pause before the level complete screen.
        phone.frames(100);
    }
}
