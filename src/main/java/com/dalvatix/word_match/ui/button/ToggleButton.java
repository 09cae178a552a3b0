/*
 * A button that flips a checked state on each click. When unchecked, it shows this by dimming its
 * image and adding an overlay. A one-shot toggled flag lets an owner detect clicks through
 * wasToggled.
 */
package com.dalvatix.word_match.ui.button;

import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.ui.scene.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ToggleButton extends Button
{
    private Actor background, highlight;
    private boolean checked = true;
    private boolean toggled = false;

    @Override
    public void act()
    {
        super.act();

        // Button.act has already run its click feedback, so the same click both plays the sound
        // and dims the button and flips the state.
        if(isClicked())
        {
            toggled = true;
            setChecked(!checked);
        }
    }

    @Override
    public void setImage(TextureRegion image, float ratioRel)
    {
        // This two-argument override keeps the image as background. It must run before setChecked,
        // which reads background and highlight.
        if (background != null) removeChild(background);

        background = new Actor();
        background.setRegion(image);
        addChild(background);
        background.setWidthRatio(ratioRel);
        background.setCenteredPosition(.5f, .5f);

        highlight = new Actor();
        highlight.addChildRegion(this, UiRegions.closeIcon, .85f, .5f, .5f);
        // The highlight is attached by addChildRegion and then detached; setChecked(false) adds it
        // back.
        removeChild(highlight); // not shown initially
    }

    public void setChecked(boolean state)
    {
        this.checked = state;

        if(state)
        {
            background.setAlpha(1f);
            removeChild(highlight);
        }
        else
        {
            background.setAlpha(0.6f);
            addChild(highlight);
        }
    }

    public boolean isChecked() { return checked; }
    public boolean wasToggled()
    {
        if(toggled){
            toggled = false;
            return true;
        }
        return false;
    }
}
