package com.dalvatix.word_match.ui;

import com.dalvatix.word_match.core.GameSession;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class OutlinedLabel extends TextLabel
{
    private float scale2 = 0;

    public OutlinedLabel(BitmapFont font, String text, float scale)
    {
        super(font);
        this.scale2 = scale;
        this.setText(text);
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        setWidth(scale2);
        GlyphLayout layout = new GlyphLayout(this.getFont(), text, new Color(), scale2, 1, true);
        setHeight(layout.height);
    }

    @Override
    protected void drawRegion(SpriteBatch batch)
    {
        this.getFont().setColor(1, 1, 1, getAbsoluteAlpha());
        this.getFont().draw(batch, this.getText(), getX(), GameSession.screenHeight - getY(), scale2, 1, true);
        this.getFont().setColor(1, 1, 1, 1);
    }
}
