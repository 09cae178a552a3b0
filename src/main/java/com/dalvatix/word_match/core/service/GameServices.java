package com.dalvatix.word_match.core.service;

import com.dalvatix.word_match.MainActivity;
import com.dalvatix.word_match.R;
import com.google.android.gms.games.Games;

public class GameServices
{
	private static GameServices instance;

	private com.google.a.a.a.a client;
	private MainActivity activity = null;
	private boolean disabled = false;

	public static GameServices getInstance()
	{
		if (instance == null)
		{
			instance = new GameServices();
		}
		return instance;
	}

	public void submitScore(int score)
	{
		if (isConnected())
		{
			Games.Leaderboards.a(client.b(), activity.getString(R.string.leaderboard_the_smartest_kitties), score);
		}
	}

	public void incrementAchievement(int achievementCode, int stepCount)
	{
		if (isConnected())
		{
			Games.Achievements.a(client.b(), activity.getString(achievementCode), stepCount);
		}
	}

	public void setActivity(MainActivity activity)
	{
		this.activity = activity;
	}

	public void setClient(com.google.a.a.a.a client)
	{
		this.client = client;
	}

	public boolean isConnected()
	{
		return client != null && client.c();
	}

	public void connect()
	{
		if (disabled)
			return;
		if (client == null)
			return;
		try
		{
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					client.e();
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void showAchievements()
	{
		if (isConnected())
		{
			activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client.b()), 0);
		}
	}

	public void showLeaderboard()
	{
		if (isConnected())
		{
			activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client.b(), activity.getString(R.string.leaderboard_the_smartest_kitties)), 0);
		} else
		{
			connect();
		}
	}

	public void disable()
	{
		disabled = true;
	}

	public boolean isDisabled()
	{
		return disabled;
	}
}
