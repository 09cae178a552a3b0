/*
 * A text label whose width is fixed to a wrap width, and whose height and drawing use centred,
 * word-wrapped layout.
 */
package com.dalvatix.word_match.ui;

import com.dalvatix.word_match.core.GameSession;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class OutlinedLabel extends TextLabel
{
    private float wrapWidth = 0;

    public OutlinedLabel(BitmapFont font, String text, float wrapWidth)
    {
        super(font);
        this.wrapWidth = wrapWidth;
        // super(font) already ran the setText override below while wrapWidth was still 0, so the
        // text is set again to measure it at the real wrap width.
        this.setText(text);
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        setWidth(wrapWidth);
        GlyphLayout layout = new GlyphLayout(this.getFont(), text, new Color(), wrapWidth, Align.center, true);
        setHeight(layout.height);
    }

    @Override
    protected void drawRegion(SpriteBatch batch)
    {
        this.getFont().setColor(1, 1, 1, getAbsoluteAlpha());
        // The y is flipped against the screen height, and wrapping and centring use the same
        // wrapWidth that was used to measure the height.
        this.getFont().draw(batch, this.getText(), getX(), GameSession.screenHeight - getY(), wrapWidth, Align.center, true);
        this.getFont().setColor(1, 1, 1, 1);
    }
}
