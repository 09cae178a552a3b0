/*
 * Cuts the loaded cat texture into nine named rectangles kept in public static fields for drawing
 * code to read. loadCatRegions reads Textures.catTexture, so it must run after
 * Textures.loadTextures.
 */
package com.dalvatix.word_match.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class CatRegions {

    public static TextureRegion catBody;
    public static TextureRegion catEarLeft;
    public static TextureRegion catEarRight;
    public static TextureRegion catTail;
    public static TextureRegion catNameTag;
    public static TextureRegion catBanner;
    public static TextureRegion catBadge;
    public static TextureRegion catDot;
    public static TextureRegion catLabelTag;

    public static void loadCatRegions() {
        Texture texture = Textures.catTexture;

        // Each region is x, y, width and height in pixels, measured from the texture's top-left
        // corner. For example, catBody covers 194 by 176 pixels at the origin.
        catBody = new TextureRegion(texture,   0,     0,  194,  176);
        catEarLeft = new TextureRegion(texture,   200,   0,  66,   78);
        catEarRight = new TextureRegion(texture,   200,   80, 66,   78);
        catTail = new TextureRegion(texture,   280,   0,  47,   48);
        catNameTag = new TextureRegion(texture,   280,   70, 105,  41);
        catBanner = new TextureRegion(texture,   280,   130,103,  40);

        catBadge = new TextureRegion(texture,   340,   0,  40,   27);
        catDot = new TextureRegion(texture,   350,   30, 22,   19);
        catLabelTag = new TextureRegion(texture,   400,   0,  42,   16);
    }
}
