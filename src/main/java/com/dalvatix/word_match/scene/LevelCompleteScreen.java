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
	private ActorGroup progressBar;
	private Button yesButton;
	private Button noButton;
	private Button bottomBar;
	private Actor leftSprite;
	private Actor rightSprite;
	private ArrayList<Particle> bubbles = new ArrayList<Particle>();

	public LevelCompleteScreen() {
		
		GameSession.shareAvailable = true;
		GameServices.getInstance().submitScore(GameSession.level);
		Analytics.getInstance().trackGameEvent("Completed " + GameSession.level + " Level");
		AchievementManager.getInstance().updateProgress(1);
		GameSession.level++;
		GameSession.save();
		Audio.playSound(Audio.coinsSound);
		
		addChild(new Background());
		
		buildBackground();
		buildProgressBar();
		buildHeader();
		buildButtons();
		buildTexts();
		buildLevelLabel();
	}
	
	private void buildLevelLabel()
	{
		Actor panel = new Actor();
		panel.addChildRegion(header, UiRegions.labelBox, 0.2f, 0.6f, 0.52f);
		Actor serialBg =  new Actor();
		serialBg.addChildRegion(panel, UiRegions.roundPanel, 0.4f, 0.28f, 0.28f);
		
		int reward = getReward();
		TextLabel rewardValue = new TextLabel(FontLoader.mediumFont, "" + reward);
		panel.addChild(rewardValue);
		rewardValue.setCenteredPosition(0.6f, 0.45f);
		
		GameSession.addCoins(reward);
	}
	
	private int getReward()
	{
		return 2;
	}
	
	private void grantFirstReward()
	{
		SceneManager.getInstance().setScene(1);
	}
	
	private void grantSecondReward()
	{
		SceneManager.getInstance().setScene(2);
	}
	
	private void checkButtons()
	{
		if (bottomBar.isClicked())
			grantFirstReward();
		
		if (noButton.isClicked())
			grantSecondReward();
		
		// sharing is rewarded only once, then the share button is removed
		if (yesButton.isClicked() && GameSession.shareAvailable)
		{
			saveLevelProgress();
			GameSession.shareAvailable = false;
			header.removeChild(yesButton);
			noButton.setCenteredX(0.5f);
		}
	}
	
	private void saveLevelProgress()
	{
		ShareManager.getInstance().shareLevel(GameSession.level - 1);
	}
	
	private void scrollBackground()
	{
		leftSprite.setRotation(leftSprite.getRotation() - GameSession.deltaTime * 1.0f);
		rightSprite.setRotation(rightSprite.getRotation() + 1.0f * GameSession.deltaTime);
	}
	
	private void maybeSpawnBubble()
	{
		if (Math.random() < 0.3f)
		{
			Particle bubble = new Particle();
			bubbles.add(bubble);
			
			addChild(bubble);
			moveChild(bubble, indexOfChild(progressBar));
		}
	}
	
	private void removeDeadBubbles()
	{
		for (int i = 0; i < bubbles.size(); i++)
			if (bubbles.get(i).isDone())
			{
				bubbles.remove(i);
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

	private void buildProgressBar()
	{
		progressBar = new ActorGroup(0.24f);
		progressBar.setCenteredPosition(0.5f, 0.27f);
		addChild(progressBar);
	}
	
	private void buildButtons()
	{
		yesButton = new Button();
		yesButton.addChildRegion(header, UiRegions.buttonA, 0.32f, 0.3f, 0.73f);
		yesButton.setLabel(FontLoader.mediumFont, Strings.shareLabel[Strings.languageIndex]);
		WordBubble bubble = new WordBubble(yesButton, 0.5f, "+2");
		
		noButton = new Button();
		noButton.addChildRegion(header, UiRegions.buttonA, 0.32f, 0.7f, 0.73f);
		noButton.setLabel(FontLoader.mediumFont, Strings.continueLabel[Strings.languageIndex]);
		
		bottomBar = new Button();
		addChild(bottomBar);
		bottomBar.setRegion(UiRegions.ribbonA);
		bottomBar.setWidthRatio(0.18f);
		bottomBar.setLabel(FontLoader.mediumFont, Strings.menuLabel[Strings.languageIndex], 0.45f);
		bottomBar.setCenteredPosition(0.5f, 0.97f);
	}
	
	private void buildTexts()
	{
		TextLabel goodJob = new TextLabel(FontLoader.mediumFont, Strings.goodJobMessage[Strings.languageIndex]);
		header.addChild(goodJob);
		goodJob.setCenteredPosition(0.5f, 0.15f);
		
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
		super.act();
		
		scrollBackground();
		maybeSpawnBubble();
		removeDeadBubbles();
		
		checkButtons();
	}
}
