/*
 * Loads five textures from the internal graphics folder with linear filtering, then has them cut
 * into regions. loadTextures must come before loadAtlases, because UiRegions and CatRegions read
 * these static fields when they build their regions.
 */
package com.dalvatix.word_match.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class Textures {

    public static Texture texturesA;
    public static Texture texturesB;
    public static Texture catTexture;
    public static Texture backgroundTexture;
    public static Texture shineTexture;

    private static Texture loadTexture(String path) {
        FileHandle fileHandle = Gdx.files.internal("graphics/" + path);
        Texture texture = new Texture(fileHandle);
        // Linear filtering for both shrinking and enlarging keeps scaled sprites smooth instead of
        // blocky.
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        return texture;
    }

    public static void loadTextures() {
        backgroundTexture = loadTexture("Background.jpg");

        texturesA = loadTexture("TexturesA.png");
        texturesB = loadTexture("TexturesB.png");
        catTexture = loadTexture("Cat.png");
        shineTexture = loadTexture("Shine.png");
    }

    public static void loadAtlases() {
        UiRegions.loadUiRegions();
        CatRegions.loadCatRegions();
    }
}
