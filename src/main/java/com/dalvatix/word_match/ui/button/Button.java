/*
 * A touchable actor with press feedback, an optional text label and images. While not pressed,
 * each act call that sees a click plays the button sound and dims alpha to 0.6. Later calls then
 * fade alpha back toward 1.
 */
package com.dalvatix.word_match.ui.button;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.scene.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Button extends Actor
{
    private TextLabel label = null;
    private boolean pressed = false;

    private void pressFeedback()
    {
        if(!this.isClicked()) return;

        Audio.playSound(Audio.buttonSound);
        setAlpha(0.6f);
    }

    private void animateRelease()
    {
        if(getAlpha() < 1f){
            // Rising by .025 per act call from 0.6, alpha reaches 1 after 16 calls.
            setAlpha(getAlpha() + .025f);
            if(getAbsoluteAlpha() > 1f) setAlpha(1f);
        }
    }

    @Override
    public void act()
    {
        super.act();
        
        if(pressed) return;

        pressFeedback();
        animateRelease();
    }

    public void setLabel(BitmapFont font, String text)
    {
        setLabel(font, text, .5f, .5f);
    }
    public void setLabel(BitmapFont font, String text, float y)
    {
        setLabel(font, text, .5f, y);
    }
    public void setLabel(BitmapFont font, String text, float relativeCenterX, float relativeCenterY)
    {

        // The label is created once and then reused, so repeat calls change its font, text and
        // position instead of stacking labels.
        if(label == null) {
            label = new TextLabel(font, text);
            addChild(label);
        }else{
            label.setFont(font);
            label.setText(text);
        }
        label.setCenteredPosition(relativeCenterX, relativeCenterY);
    }

    public void setImage(TextureRegion image, float ratioRel)
    {
        setImage(image, ratioRel, .5f, .5f);
    }
    public void setImage(TextureRegion image, float ratioRel, float relativeCenterX, float relativeCenterY)
    {
        // Each call adds a new image actor, and earlier ones stay attached.
        Actor img = new Actor();
        addChild(img);
        img.setRegion(image);
        img.fitWidthRatio(ratioRel);
        img.setCenteredPosition(relativeCenterX, relativeCenterY);
    }
    
    public boolean isClicked()
    {
        // Subclasses use this to react to the same touch that Button uses for its feedback.
        return !pressed && isTouched();
    }
}
