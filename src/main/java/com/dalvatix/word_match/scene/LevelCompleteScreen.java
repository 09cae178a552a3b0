/*
 * Shows the end-of-level reward screen and records the finished level. The constructor first
 * commits progress: it enables sharing, reports the level to the score, analytics and achievement
 * services, advances GameSession.level and saves. Only then does it build the layout, and the
 * header must exist before the buttons, texts and reward label, which attach to it. Each act call
 * advances the scene, spins two shine sprites, may add a bubble particle, prunes finished bubbles
 * from its list and finally polls the three buttons, which switch scene or share once.
 */
package com.dalvatix.word_match.scene;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.Textures;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.AchievementManager;
import com.dalvatix.word_match.core.service.Analytics;
import com.dalvatix.word_match.core.service.GameServices;
import com.dalvatix.word_match.core.service.ShareManager;
import com.dalvatix.word_match.ui2.Background;
import com.dalvatix.word_match.ui2.Particle;
import com.dalvatix.word_match.ui2.WordBubble;
import com.dalvatix.word_match.scene.actors.ActorGroup;
import com.dalvatix.word_match.ui.scene.Actor;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.button.Button;

import java.util.ArrayList;

public class LevelCompleteScreen extends Scene {
	
	private Actor header;
	private ActorGroup catSprite;
	private Button shareButton;
	private Button continueButton;
	private Button menuButton;
	private Actor leftSprite;
	private Actor rightSprite;
	/**
	 * Holds spawned bubble particles so finished ones can be dropped from the list; each is also
	 * added as a scene child.
	 */
	private ArrayList<Particle> bubbles = new ArrayList<Particle>();

	public LevelCompleteScreen() {
		
		// Set on every completion so the share button works again for this level; checkButtons
		// clears it after one share.
		GameSession.shareAvailable = true;
		GameServices.getInstance().submitScore(GameSession.level);
		Analytics.getInstance().trackGameEvent("Completed " + GameSession.level + " Level");
		AchievementManager.getInstance().updateProgress(1);
		// Order matters: the score and analytics calls above use the finished level, and
		// everything built below reads GameSession.level - 1 to name it. For example, finishing
		// level 5 submits 5, stores 6, and the labels and share show 5.
		GameSession.level++;
		GameSession.save();
		Audio.playSound(Audio.coinsSound);
		
		addChild(new Background());
		
		buildBackground();
		buildCatSprite();
		buildHeader();
		buildButtons();
		buildTexts();
		buildRewardLabel();
	}
	
	private void buildRewardLabel()
	{
		Actor panel = new Actor();
		// The panel is placed inside header, so this method must run after buildHeader.
		panel.addChildRegion(header, UiRegions.labelBox, 0.2f, 0.6f, 0.52f);
		Actor serialBg =  new Actor();
		serialBg.addChildRegion(panel, UiRegions.roundPanel, 0.4f, 0.28f, 0.28f);
		
		int reward = getReward();
		TextLabel rewardValue = new TextLabel(FontLoader.mediumFont, "" + reward);
		panel.addChild(rewardValue);
		rewardValue.setCenteredPosition(0.6f, 0.45f);
		
		// Coins are granted while the screen is being built, so each construction pays the reward
		// once, whether or not any button is pressed.
		GameSession.addCoins(reward);
	}
	
	private int getReward()
	{
		// A constant reward that both the shown label and the coin grant read, so the two stay in
		// step.
		return 2;
	}
	
	private void goToMenu()
	{
		SceneManager.getInstance().setScene(SceneFactory.TYPE_MENU);
	}
	
	private void continueGame()
	{
		SceneManager.getInstance().setScene(SceneFactory.TYPE_GAME);
	}
	
	private void checkButtons()
	{
		if (menuButton.isClicked())
			goToMenu();
		
		if (continueButton.isClicked())
			continueGame();
		
		// sharing is rewarded only once, then the share button is removed
		if (shareButton.isClicked() && GameSession.shareAvailable)
		{
			shareLevelProgress();
			GameSession.shareAvailable = false;
			header.removeChild(shareButton);
			// With the share button gone, the continue button moves from its 0.7 slot to the
			// header center.
			continueButton.setCenteredX(0.5f);
		}
	}
	
	private void shareLevelProgress()
	{
		ShareManager.getInstance().shareLevel(GameSession.level - 1);
	}
	
	private void rotateShine()
	{
		// The two shine layers turn in opposite directions at the same rate, scaled by frame time.
		leftSprite.setRotation(leftSprite.getRotation() - GameSession.deltaTime * 1.0f);
		rightSprite.setRotation(rightSprite.getRotation() + 1.0f * GameSession.deltaTime);
	}
	
	private void maybeSpawnBubble()
	{
		// About a 30 percent chance per act call, so the spawn rate follows the frame rate.
		if (Math.random() < 0.3f)
		{
			Particle bubble = new Particle();
			bubbles.add(bubble);
			
			addChild(bubble);
			// The bubble is moved to the cat sprite's child index, so it sits there in the child
			// order rather than at the end after the header and buttons.
			moveChild(bubble, indexOfChild(catSprite));
		}
	}
	
	private void removeDeadBubbles()
	{
		for (int i = 0; i < bubbles.size(); i++)
			if (bubbles.get(i).isDone())
			{
				bubbles.remove(i);
				// Step back after a removal so the element that shifted into slot i is checked
				// too; without it, the second of two adjacent finished bubbles would be skipped.
				i--;
			}
	}
	
	private void buildBackground()
	{
		leftSprite = new Actor();
		addChild(leftSprite);
		leftSprite.setTexture(Textures.shineTexture);
		leftSprite.setWidthRatio(0.75f);
		leftSprite.setCenteredPosition(0.5f, 0.5f);
		leftSprite.setAlpha(0.3f);
		
		rightSprite = new Actor();
		addChild(rightSprite);
		rightSprite.setTexture(Textures.shineTexture);
		rightSprite.setWidthRatio(0.7f);
		rightSprite.setCenteredPosition(0.5f, 0.5f);
		rightSprite.setAlpha(0.5f);
	}
	
	private void buildHeader()
	{
		header = new Actor();
		header.setRegion(UiRegions.bigPanel);
		header.setWidthRatio(0.65f);
		header.setCenteredPosition(0.5f, 0.64f);
		addChild(header);
		
		Actor nameBar = new Actor();
		nameBar.setRegion(UiRegions.wideBar);
		header.addChild(nameBar);
		nameBar.setWidthRatio(1.25f);
		nameBar.setCenteredPosition(0.5f, 0.0f);
		
		TextLabel catName = new TextLabel(FontLoader.mediumFont, Strings.titleLabel[Strings.languageIndex]);
		nameBar.addChild(catName);
		catName.setCenteredPosition(0.5f, 0.35f);
	}

	private void buildCatSprite()
	{
		// Must exist before the first act, since maybeSpawnBubble looks up its child index.
		catSprite = new ActorGroup(0.24f);
		catSprite.setCenteredPosition(0.5f, 0.27f);
		addChild(catSprite);
	}
	
	private void buildButtons()
	{
		shareButton = new Button();
		shareButton.addChildRegion(header, UiRegions.buttonA, 0.32f, 0.3f, 0.73f);
		shareButton.setLabel(FontLoader.mediumFont, Strings.shareLabel[Strings.languageIndex]);
		new WordBubble(shareButton, 0.5f, "+2");
		
		continueButton = new Button();
		continueButton.addChildRegion(header, UiRegions.buttonA, 0.32f, 0.7f, 0.73f);
		continueButton.setLabel(FontLoader.mediumFont, Strings.continueLabel[Strings.languageIndex]);
		
		menuButton = new Button();
		addChild(menuButton);
		menuButton.setRegion(UiRegions.ribbonA);
		menuButton.setWidthRatio(0.18f);
		menuButton.setLabel(FontLoader.mediumFont, Strings.menuLabel[Strings.languageIndex], 0.45f);
		menuButton.setCenteredPosition(0.5f, 0.97f);
	}
	
	private void buildTexts()
	{
		TextLabel goodJob = new TextLabel(FontLoader.mediumFont, Strings.goodJobMessage[Strings.languageIndex]);
		header.addChild(goodJob);
		goodJob.setCenteredPosition(0.5f, 0.15f);
		
		// The % in the localized message is replaced with the completed level, one below the
		// already incremented GameSession.level.
		TextLabel levelCompleted = new TextLabel(FontLoader.mediumFont, Strings.levelCompletedMessage[Strings.languageIndex].replace("%", "" + (GameSession.level - 1)));
		header.addChild(levelCompleted);
		levelCompleted.setCenteredPosition(0.5f, 0.3f);
		
		TextLabel rewardText = new TextLabel(FontLoader.mediumFont, Strings.rewardLabel[Strings.languageIndex] + ":");
		header.addChild(rewardText);
		rewardText.setCenteredPosition(0.4f, 0.5f);
	}
	
	@Override
	public void act()
	{
		// Children update first, then this screen's effects, with button checks last so a scene
		// switch comes after the frame's bookkeeping.
		super.act();
		
		rotateShine();
		maybeSpawnBubble();
		removeDeadBubbles();
		
		checkButtons();
	}
}
