/*
 * Loads all assets; textures precede atlases since regions slice the loaded textures.
 */
package com.dalvatix.word_match.asset;

public class AssetLoader {

    public static void loadAll() {
        Textures.loadTextures();
        Textures.loadAtlases();
        FontLoader.loadFonts();
        Audio.loadBackgroundMusic();
        Audio.loadSounds();
    }
}
