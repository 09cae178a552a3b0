/*
 * Passes one progress amount to each of five achievement resource ids through the GameServices
 * singleton, and does nothing at all when not signed in.
 */
package com.dalvatix.word_match.core.service;

import com.dalvatix.word_match.R;

import java.util.ArrayList;

public class AchievementManager
{
	private ArrayList<Integer> ids = new ArrayList<Integer>();

	private static AchievementManager instance;

	public static AchievementManager getInstance()
	{
		if (instance == null)
		{
			instance = new AchievementManager();
		}
		return instance;
	}

	public AchievementManager()
	{
		loadIds();
	}

	private void loadIds()
	{
		ids.add(R.string.achievement_words_1);
		ids.add(R.string.achievement_words_2);
		ids.add(R.string.achievement_words_3);
		ids.add(R.string.achievement_words_4);
		ids.add(R.string.achievement_words_5);
	}

	/**
	 * Every achievement gets the same step count, so progress 3 adds 3 to all five; the early
	 * return skips the loop when incrementAchievement would ignore each call anyway.
	 */
	public void updateProgress(int progress)
	{
		if (!GameServices.getInstance().isConnected())
			return;

		for (int i = 0; i < ids.size(); i++)
		{
			GameServices.getInstance().incrementAchievement(ids.get(i), progress);
		}
	}
}
