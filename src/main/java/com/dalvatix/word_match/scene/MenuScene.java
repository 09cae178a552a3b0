/*
 * Builds the main menu and routes its buttons: play switches to the game scene, records and
 * achievements open the GameServices leaderboard and achievements, and rate queues a RatePopup.
 * The constructor starts music, resets the session, and builds the panel, cat, title bar, buttons
 * and a DoubleButton in that order, then checks for a daily reward. act polls the buttons after
 * the base actor update.
 */
package com.dalvatix.word_match.scene;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.GameServices;
import com.dalvatix.word_match.ui2.Background;
import com.dalvatix.word_match.ui2.KittyBadge;
import com.dalvatix.word_match.scene.actors.ActorGroup;
import com.dalvatix.word_match.ui.scene.Actor;
import com.dalvatix.word_match.ui.DoubleButton;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.button.Button;
import com.dalvatix.word_match.ui.popup.CoinPopup;
import com.dalvatix.word_match.ui.popup.PopupManager;
import com.dalvatix.word_match.ui.popup.RatePopup;

public class MenuScene extends Scene {
    private Actor menuPanel;
    private Button playButton;
    private Button recordsButton;
    private Button achievementsButton;
    private Button rateButton;

    public MenuScene(){
        Audio.playMusic();
        GameSession.resetSession();

        addChild(new Background());

        createTitle();
        addBanner();
        createMenuButtons();

        createBottomBar();

        // The reward popup is queued last, and SceneManager skips act while any popup is open, so
        // the menu buttons do nothing until it is closed.
        if (GameSession.isDailyRewardDue())
        {
            PopupManager.getInstance().addPopup(new CoinPopup());
        }

    }

    private void addBanner() {
        addChild(new KittyBadge());
    }

    private void createBottomBar(){
        DoubleButton button = new DoubleButton(false, 0.07f);
        addChild(button);
        button.setCenteredPosition(0.12f ,0.075f);
    }

    private void createTitle() {
        menuPanel = new Actor();
        menuPanel.setRegion(UiRegions.bigPanel);
        menuPanel.setWidthRatio(0.75f);
        menuPanel.setCenteredPosition(0.50f, 0.635f);
        addChild(menuPanel);

        ActorGroup catSprite = new ActorGroup(0.22f);
        addChild(catSprite);
        catSprite.setCenteredPosition(0.50f, 0.175f);
        // The cat is moved to menuPanel's index in this scene's child list.
        moveChild(catSprite, indexOfChild(menuPanel));

        //level bar
        Actor levelBar = new Actor();
        levelBar.setRegion(UiRegions.wideBar);
        menuPanel.addChild(levelBar);
        levelBar.setWidthRatio(1.25f);
        levelBar.setCenteredPosition(0.5f, 0.0f);

        TextLabel titleLabel = new TextLabel(FontLoader.mediumFont, Strings.titleLabel[Strings.languageIndex]);
        levelBar.addChild(titleLabel);
        titleLabel.setCenteredPosition(0.5f, 0.35f);



    }

    private void createMenuButtons() {
        //play_btn
        playButton = new Button();
        playButton.setRegion(UiRegions.buttonA);
        playButton.setWidthRatio(0.31f);
        playButton.setLabel(FontLoader.mediumFont, Strings.playLabel[Strings.languageIndex]);
        playButton.setCenteredPosition(0.5f,0.5f);
        addChild(playButton);

        //records_btn
        recordsButton = new Button();
        recordsButton.setRegion(UiRegions.buttonA);
        recordsButton.setWidthRatio(0.31f);
        recordsButton.setLabel(FontLoader.mediumFont, Strings.recordsLabel[Strings.languageIndex]);
        recordsButton.setCenteredPosition(0.5f, 0.7f);
        addChild(recordsButton);

        achievementsButton = new Button();
        // These two buttons are attached through addChildRegion with this scene as the first
        // argument rather than through addChild, placed at x 0.25 and 0.75 with y 0.65.
        achievementsButton.addChildRegion(this, UiRegions.achievementsIcon, 0.12f, 0.25f, 0.65f);
        achievementsButton.setLabel(FontLoader.mediumFont, Strings.achievementsLabel[Strings.languageIndex]);

        rateButton = new Button();
        rateButton.addChildRegion(this, UiRegions.rateIcon, 0.12f, 0.75f, 0.65f);
        rateButton.setLabel(FontLoader.mediumFont, Strings.rateLabel[Strings.languageIndex]);

    }


    @Override
    public void act(){
        super.act();

        // The checks run in sequence, so after startGame the remaining checks still read this
        // scene's buttons in the same frame.
        if (playButton.isClicked()) startGame();
        if (recordsButton.isClicked()) openRecords();
        if (achievementsButton.isClicked()) {
            GameServices.getInstance().showAchievements();

        }
        if (rateButton.isClicked()) {
            PopupManager.getInstance().addPopup(new RatePopup());

        }
    }

    private void openRecords() {
        GameServices.getInstance().showLeaderboard();
    }

    /**
     * Builds a fresh GameScene through SceneFactory; an unsolved word returns only through
     * GameSession's saved word.
     */
    public void startGame(){
        SceneManager.getInstance().setScene(SceneFactory.TYPE_GAME);
    }
}
