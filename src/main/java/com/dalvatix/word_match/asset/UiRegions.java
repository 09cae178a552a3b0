/*
 * Cuts the two UI sprite sheets into named regions held in public static fields, which popups and
 * screens read directly. loadUiRegions first reads Textures.texturesA and then Textures.texturesB,
 * so Textures.loadTextures must have run first; until then every field here stays null. Fields are
 * declared grouped by use, but they are assigned grouped by source sheet, so a field's position in
 * the declarations says nothing about which sheet it comes from.
 */
package com.dalvatix.word_match.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class UiRegions {

    /**
     * cardA through cardG, cardO and cardP are all cut from texturesB.
     */
    public static TextureRegion cardA;
    public static TextureRegion cardB;
    public static TextureRegion cardC;
    public static TextureRegion cardD;
    public static TextureRegion cardE;
    public static TextureRegion cardF;
    public static TextureRegion cardG;

    public static TextureRegion lineDivider;

    public static TextureRegion scrollBar;
    public static TextureRegion headerStrip;

    public static TextureRegion musicIcon;
    public static TextureRegion achievementsIcon;
    public static TextureRegion rateIcon;
    public static TextureRegion iconM;
    public static TextureRegion iconN;

    public static TextureRegion cardO;
    public static TextureRegion cardP;

    /**
     * Every Popup uses bigPanel as its own backdrop region.
     */
    public static TextureRegion bigPanel;
    /**
     * Popup stretches wideBar to 1.1 times its width as the title strip.
     */
    public static TextureRegion wideBar;

    /**
     * buttonA backs the OK button of every popup and both RatePopup buttons.
     */
    public static TextureRegion buttonA;
    public static TextureRegion buttonB;

    public static TextureRegion arrowLeft;
    public static TextureRegion arrowRight;

    public static TextureRegion titleBanner;
    public static TextureRegion mascot;

    public static TextureRegion smallButton;
    public static TextureRegion closeIcon;
    public static TextureRegion roundPanel;

    public static TextureRegion checkIcon;
    public static TextureRegion starIcon;

    public static TextureRegion wordPanel;
    public static TextureRegion coinIcon;
    public static TextureRegion coinIconB;
    public static TextureRegion tallPanel;

    public static TextureRegion ribbonA;
    public static TextureRegion ribbonB;
    public static TextureRegion gemIcon;
    public static TextureRegion labelBox;
    /**
     * PopupManager tints soundIcon black and stretches it past the screen as the dimming overlay.
     */
    public static TextureRegion soundIcon;

    public static TextureRegion tallCard;
    public static TextureRegion toggleBackground;
    public static TextureRegion smallCircle;

    public static void loadUiRegions() {
        // Regions are pixel rectangles given as x, y, width and height from the sheet's top-left
        // corner. bigPanel spans 535 by 280 starting at the origin.
        Texture texture = Textures.texturesA;

        bigPanel = new TextureRegion(texture,  0,     0,  535,    280);
        wideBar = new TextureRegion(texture,  0,     300,629,    64);

        // buttonA and buttonB share the size 223 by 79 and sit 95 pixels apart vertically, at y 1
        // and y 96.
        buttonA = new TextureRegion(texture,  560,   1,  223,    79);
        buttonB = new TextureRegion(texture,  560,   96, 223,    79);

        // Both arrows are 36 by 75 on row 897 and differ only in x, at 6 and 800.
        arrowLeft = new TextureRegion(texture,  6,     897,36,     75);
        arrowRight = new TextureRegion(texture,  800,   897,36,     75);

        titleBanner = new TextureRegion(texture,  42,    839,758,    186);
        mascot = new TextureRegion(texture,  835,   834,177,    189);

        smallButton = new TextureRegion(texture,  800,   10, 140,    59);
        closeIcon = new TextureRegion(texture,  955,   10, 59,     58);
        roundPanel = new TextureRegion(texture,  800,   100,130,    130);
        checkIcon = new TextureRegion(texture,  950,   100,38,     41);
        starIcon = new TextureRegion(texture,  950,   160,46,     47);

        wordPanel = new TextureRegion(texture,  0,     365,732,    135);
        coinIcon = new TextureRegion(texture,  640,   210,77,     77);
        coinIconB = new TextureRegion(texture,  750,   256,77,     77);
        tallPanel = new TextureRegion(texture,  0,     500,780,    256);
        ribbonA = new TextureRegion(texture,  800,   350,191,    67);
        ribbonB = new TextureRegion(texture,  800,   450,175,    102);
        gemIcon = new TextureRegion(texture,  800,   580,  104,  101);

        labelBox = new TextureRegion(texture,  800,   700,  183,  57);

        // Textures B
        texture = Textures.texturesB;

        // From here on, regions come from texturesB, so these coordinates refer to that sheet and
        // not to texturesA.
        soundIcon = new TextureRegion(texture,400,   35, 40,     40);

        tallCard = new TextureRegion(texture,0,     0,  126,    202);
        toggleBackground = new TextureRegion(texture,140,   0,  112,    112);
        smallCircle = new TextureRegion(texture,260,   0,  98,     98);

        // The card regions vary in size, from 160 by 107 for cardA up to 237 by 302 for cardP, so
        // code drawing them cannot assume a common size.
        cardA = new TextureRegion(texture,21,    507,160,    107);
        cardB = new TextureRegion(texture,19,    301,160,    151);

        cardC = new TextureRegion(texture,243,  485,204,   176);
        cardD = new TextureRegion(texture,271,  251,210,   197);

        cardE = new TextureRegion(texture,500,  100,207,   198);
        cardF = new TextureRegion(texture,548,  340,230,   248);
        cardG = new TextureRegion(texture,0,    666,277,   219);

        lineDivider = new TextureRegion(texture,0,     900,712,    14);

        // scrollBar is a 12-pixel-wide, 346-pixel-tall strip at the sheet's x 1000.
        scrollBar = new TextureRegion(texture,1000,  0,  12,     346);
        headerStrip = new TextureRegion(texture,0,     930,709,    35);

        musicIcon = new TextureRegion(texture, 800,   0,  81,     81);
        achievementsIcon = new TextureRegion(texture, 800,   150,125,    125);
        rateIcon = new TextureRegion(texture, 800,   300,87,     87);
        iconM = new TextureRegion(texture, 800,   400,86,     86);
        iconN = new TextureRegion(texture, 800,   500,96,     92);

        cardO = new TextureRegion(texture,480,   650,210,   226);
        cardP = new TextureRegion(texture,750,   666,237,   302);
    }
}
