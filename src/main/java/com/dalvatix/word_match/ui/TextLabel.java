/*
 * A single-line text actor sized to its measured glyph layout and drawn with its font at the
 * actor's absolute alpha.
 */
package com.dalvatix.word_match.ui;

import com.dalvatix.word_match.ui.scene.Actor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextLabel extends Actor
{
    private BitmapFont font;
    /**
     * The text starts empty so that setFont in the constructor has a string to measure before any
     * text is given.
     */
    private String text = "";

    public TextLabel(BitmapFont font)
    {
        this.setFont(font);
    }

    public TextLabel(BitmapFont font, String text)
    {
        this.setFont(font);
        this.setText(text);
    }

    public void setFont(BitmapFont font){
        this.font = font;
        // The current text is measured again because width and height depend on the font.
        setText(text);
    }

    public void setText(String text)
    {
        this.text = text;
        GlyphLayout layout = new GlyphLayout(font, this.text);
        setWidth(layout.width);
        setHeight(layout.height);
    }

    @Override
    protected void drawRegion(SpriteBatch batch)
    {        
        font.setColor(1, 1, 1, getAbsoluteAlpha());
        // The y is flipped against the window height. Afterwards the font colour goes back to
        // opaque white, since the same font object may serve other labels.
        font.draw(batch, text, getX(), Gdx.graphics.getHeight() - getY());
        font.setColor(1, 1, 1, 1);
    }

    public BitmapFont getFont() { return font; }
    public String getText(){ return text; }
}
