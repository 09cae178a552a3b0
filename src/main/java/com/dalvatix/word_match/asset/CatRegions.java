package com.dalvatix.word_match.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.g;

public class CatRegions {

    public static g catBody;
    public static g catEarLeft;
    public static g catEarRight;
    public static g catTail;
    public static g catNameTag;
    public static g catBanner;
    public static g catBadge;
    public static g catDot;
    public static g catLabelTag;

    public static void loadCatRegions() {
        Texture texture = Textures.catTexture;

        catBody = new g(texture,   0,     0,  194,  176);
        catEarLeft = new g(texture,   200,   0,  66,   78);
        catEarRight = new g(texture,   200,   80, 66,   78);
        catTail = new g(texture,   280,   0,  47,   48);
        catNameTag = new g(texture,   280,   70, 105,  41);
        catBanner = new g(texture,   280,   130,103,  40);

        catBadge = new g(texture,   340,   0,  40,   27);
        catDot = new g(texture,   350,   30, 22,   19);
        catLabelTag = new g(texture,   400,   0,  42,   16);
    }
}
