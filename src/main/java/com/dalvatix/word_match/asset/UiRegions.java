package com.dalvatix.word_match.asset;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.g;

public class UiRegions {

    public static g cardA;
    public static g cardB;
    public static g cardC;
    public static g cardD;
    public static g cardE;
    public static g cardF;
    public static g cardG;

    public static g lineDivider;

    public static g scrollBar;
    public static g headerStrip;

    public static g iconJ;
    public static g iconK;
    public static g iconL;
    public static g iconM;
    public static g iconN;

    public static g cardO;
    public static g cardP;

    public static g bigPanel;
    public static g wideBar;

    public static g buttonA;
    public static g buttonB;

    public static g arrowLeft;
    public static g arrowRight;

    public static g titleBanner;
    public static g mascot;

    public static g smallButton;
    public static g closeIcon;
    public static g roundPanel;

    public static g checkIcon;
    public static g starIcon;

    public static g wordPanel;
    public static g coinIcon;
    public static g coinIconB;
    public static g tallPanel;

    public static g ribbonA;
    public static g ribbonB;
    public static g gemIcon;
    public static g labelBox;
    public static g soundIcon;

    public static g tallCard;
    public static g circleCard;
    public static g smallCircle;

    public static void loadUiRegions() {
        Texture texture = Textures.texturesA;

        bigPanel = new g(texture,  0,     0,  535,    280);
        wideBar = new g(texture,  0,     300,629,    64);

        buttonA = new g(texture,  560,   1,  223,    79);
        buttonB = new g(texture,  560,   96, 223,    79);

        arrowLeft = new g(texture,  6,     897,36,     75);
        arrowRight = new g(texture,  800,   897,36,     75);

        titleBanner = new g(texture,  42,    839,758,    186);
        mascot = new g(texture,  835,   834,177,    189);

        smallButton = new g(texture,  800,   10, 140,    59);
        closeIcon = new g(texture,  955,   10, 59,     58);
        roundPanel = new g(texture,  800,   100,130,    130);
        checkIcon = new g(texture,  950,   100,38,     41);
        starIcon = new g(texture,  950,   160,46,     47);

        wordPanel = new g(texture,  0,     365,732,    135);
        coinIcon = new g(texture,  640,   210,77,     77);
        coinIconB = new g(texture,  750,   256,77,     77);
        tallPanel = new g(texture,  0,     500,780,    256);
        ribbonA = new g(texture,  800,   350,191,    67);
        ribbonB = new g(texture,  800,   450,175,    102);
        gemIcon = new g(texture,  800,   580,  104,  101);

        labelBox = new g(texture,  800,   700,  183,  57);

        // Textures B
        texture = Textures.texturesB;

        soundIcon = new g(texture,400,   35, 40,     40);

        tallCard = new g(texture,0,     0,  126,    202);
        circleCard = new g(texture,140,   0,  112,    112);
        smallCircle = new g(texture,260,   0,  98,     98);

        cardA = new g(texture,21,    507,160,    107);
        cardB = new g(texture,19,    301,160,    151);

        cardC = new g(texture,243,  485,204,   176);
        cardD = new g(texture,271,  251,210,   197);

        cardE = new g(texture,500,  100,207,   198);
        cardF = new g(texture,548,  340,230,   248);
        cardG = new g(texture,0,    666,277,   219);

        lineDivider = new g(texture,0,     900,712,    14);

        scrollBar = new g(texture,1000,  0,  12,     346);
        headerStrip = new g(texture,0,     930,709,    35);

        iconJ = new g(texture, 800,   0,  81,     81);
        iconK = new g(texture, 800,   150,125,    125);
        iconL = new g(texture, 800,   300,87,     87);
        iconM = new g(texture, 800,   400,86,     86);
        iconN = new g(texture, 800,   500,96,     92);

        cardO = new g(texture,480,   650,210,   226);
        cardP = new g(texture,750,   666,237,   302);
    }
}
