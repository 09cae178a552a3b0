/*
 * Builds a pair of toggle buttons, sound and music, laid side by side or stacked, and keeps the
 * Audio settings in step with them. Each button starts checked to match the current Audio state.
 * Each act call pushes any user toggle back to Audio.
 */
package com.dalvatix.word_match.ui;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.ui.button.ToggleButton;
import com.dalvatix.word_match.ui.scene.Actor;

public class DoubleButton extends Actor
{
    private ToggleButton btnSoundToggle, btnMusicToggle;

    public DoubleButton(boolean isVertical, float widthRatio)
    {
        // These screen-sized bounds are temporary: the music button's offset below is a ratio of
        // this width or height. The final setSize then shrinks the actor to fit both buttons.
        setSize(GameSession.screenWidth, GameSession.screenHeight);

        //Audio toggles
        btnSoundToggle = new ToggleButton();
        addChild(btnSoundToggle);
        btnSoundToggle.setRegion(UiRegions.toggleBackground);
        btnSoundToggle.setWidthRatio(widthRatio);
        btnSoundToggle.setImage(UiRegions.soundIcon, 0.7f);
        // A relative centre y of -0.4 here and 1.4 for music puts the two labels outside their
        // buttons, on opposite sides.
        btnSoundToggle.setLabel(FontLoader.mediumFont, Strings.soundLabel[Strings.languageIndex], -0.4f);
        btnSoundToggle.setChecked(Audio.isSoundEnabled());

        btnMusicToggle = new ToggleButton();
        addChild(btnMusicToggle);
        btnMusicToggle.setRegion(UiRegions.toggleBackground);
        btnMusicToggle.setWidthRatio(widthRatio);
        if(isVertical) {
            // With widthRatio 0.2 and a screen height of 1000, the music button is offset by 220
            // along y.
            btnMusicToggle.setLocalY(getHeight() * widthRatio * 1.1f);
        }else{
            btnMusicToggle.setLocalX(getWidth() * widthRatio * 1.1f);
        }
        btnMusicToggle.setImage(UiRegions.musicIcon, 0.7f);
        btnMusicToggle.setLabel(FontLoader.mediumFont, Strings.musicLabel[Strings.languageIndex], 1.4f);
        btnMusicToggle.setChecked(Audio.isMusicEnabled());

        // The final bounds span both buttons: the sound button's size across the layout, plus the
        // music button's offset and size along it.
        setSize(
                isVertical ? btnSoundToggle.getWidth() : btnMusicToggle.getLocalX()  + btnMusicToggle.getWidth(),
                isVertical ? btnMusicToggle.getLocalY()  + btnMusicToggle.getHeight() : btnSoundToggle.getHeight()
        );
    }

    @Override
    public void act()
    {
        super.act();

        //Audio toggles
        if(btnSoundToggle.wasToggled()) Audio.setSoundEnabled(btnSoundToggle.isChecked(), true);
        // wasToggled resets when read, so each click reaches Audio only once.
        if(btnMusicToggle.wasToggled()) Audio.setMusicEnabled(btnMusicToggle.isChecked(), true);
    }
}
