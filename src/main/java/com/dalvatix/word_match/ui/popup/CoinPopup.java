/*
 * Shows the daily-reward popup. Its constructor plays the coin sound, adds a shine, a card
 * picture, a reward text and a "30 coins" label, then credits the reward through
 * GameSession.addDailyReward. While the popup is shown, its only per-frame work is rotating the
 * shine.
 */
package com.dalvatix.word_match.ui.popup;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.Textures;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.OutlinedLabel;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.scene.Actor;

public class CoinPopup extends Popup {

    private Actor shineSprite;

    public CoinPopup() {
        super(0.75f);

        Audio.playSound(Audio.coinsSound);

        setMessage(Strings.dailyRewardLabel[Strings.languageIndex]);

        shineSprite = new Actor();
        shineSprite.addChildTexture(this, Textures.shineTexture, 0.5f, 0.5f, 0.45f);

        Actor panel = new Actor();
        panel.addChildRegion(this, UiRegions.cardD, 0.22f, 0.5f, 0.45f);

        OutlinedLabel label = new OutlinedLabel(FontLoader.fadeFont, Strings.dailyRewardText[Strings.languageIndex], getWidth() * 0.9f);
        addChild(label);
        label.setCenteredPosition(0.5f, 0.77f);

        TextLabel rewardLabel = new TextLabel(FontLoader.fadeFont, "30 " + Strings.coinsWord[Strings.languageIndex] + "!");
        addChild(rewardLabel);
        rewardLabel.setCenteredPosition(0.5f, 0.2f);

        // Overrides the 0.87 vertical ratio that Popup gave the OK button with 1.
        okButton.setCenteredY(1f);

        // The reward is granted as soon as the popup is built, not when OK is pressed, so
        // constructing a CoinPopup is itself the grant.
        GameSession.addDailyReward();
    }

    @Override
    protected void actChildren() {
        // Rotation grows by GameSession.deltaTime each frame, so its speed tracks frame time.
        shineSprite.rotate(GameSession.deltaTime);
    }
}
