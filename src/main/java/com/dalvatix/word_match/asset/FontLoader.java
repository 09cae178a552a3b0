/*
 * Builds the two bitmap fonts from internal files and picks a variant by screen width. For
 * "Medium", a 720-pixel-wide screen loads fonts/FontMediumL.fnt, while 480 or less loads
 * fonts/FontMedium.fnt.
 */
package com.dalvatix.word_match.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FontLoader {

    public static BitmapFont fadeFont;
    public static BitmapFont mediumFont;

    private static BitmapFont createFont(String name) {
        String prefix = "";
        boolean largeScreen = (Gdx.graphics.getWidth() > 480);
        if (largeScreen) {
            prefix = "L";
        }
        return new BitmapFont(Gdx.files.internal("fonts/Font" + name + prefix + ".fnt"));
    }

    public static void loadFonts() {
        fadeFont = createFont("MediumFade");
        mediumFont = createFont("Medium");
    }
}
