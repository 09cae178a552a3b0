/*
 * Credits popup with a more-games button and, until the player has voted, a rate button. Pressing
 * rate logs a "Vote" analytics event, opens the store page, records the vote in GameSession and
 * closes the popup. The more-games button opens a page on every click and leaves the popup open.
 */
package com.dalvatix.word_match.ui.popup;

import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.Analytics;
import com.dalvatix.word_match.ui.OutlinedLabel;
import com.dalvatix.word_match.ui.button.Button;
import com.badlogic.gdx.Gdx;

public class RatePopup extends Popup {

    private Button moreGamesButton;
    private Button voteButton;

    public RatePopup() {
        super(0.8f);

        setMessage("Умный Кот");

        OutlinedLabel label = new OutlinedLabel(FontLoader.mediumFont, Strings.creditsText[Strings.languageIndex], getWidth() * 0.9f);
        addChild(label);
        label.setCenteredPosition(0.5f, 0.35f);

        moreGamesButton = new Button();
        moreGamesButton.addChildRegion(this, UiRegions.buttonA, 0.25f, 0.3f, 0.68f);
        moreGamesButton.setLabel(FontLoader.mediumFont, Strings.moreGamesLabel[Strings.languageIndex]);

        // When the player has already voted, only one button is created, so it is moved to the
        // horizontal centre.
        if (!GameSession.isVoted()) {
            voteButton = new Button();
            voteButton.addChildRegion(this, UiRegions.buttonA, 0.25f, 0.7f, 0.68f);
            voteButton.setLabel(FontLoader.mediumFont, Strings.rateLabel[Strings.languageIndex]);
        }
        else {
            moreGamesButton.setCenteredX(0.5f);
        }
    }

    @Override
    protected void actChildren() {
        if (moreGamesButton.isClicked()) {
            Gdx.net.openURI("https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID");
        }

        // voteButton stays null when the player had already voted at construction, hence the
        // check.
        if (voteButton != null) {
            if (voteButton.isClicked()) {
                Analytics.getInstance().trackGameEvent("Vote");

                Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                // Setting voted stops later RatePopups from creating the rate button.
                GameSession.setVoted(true);
                close();
            }
        }
    }
}
