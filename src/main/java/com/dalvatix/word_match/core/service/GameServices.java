/*
 * Wraps Play Games sign-in, leaderboard and achievement calls around a GameHelper client and an
 * activity, which are set through setClient and setActivity. Every operation checks isConnected
 * first, so calls made before the client is set or signed in do nothing; showLeaderboard starts a
 * sign-in instead. After disable, connect returns at once.
 */
package com.dalvatix.word_match.core.service;

import com.dalvatix.word_match.MainActivity;
import com.dalvatix.word_match.R;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class GameServices
{
	private static GameServices instance;

	private GameHelper client;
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
			Games.Leaderboards.submitScore(client.getApiClient(), activity.getString(R.string.leaderboard_the_smartest_kitties), score);
		}
	}

	public void incrementAchievement(int achievementCode, int stepCount)
	{
		if (isConnected())
		{
			Games.Achievements.increment(client.getApiClient(), activity.getString(achievementCode), stepCount);
		}
	}

	public void setActivity(MainActivity activity)
	{
		this.activity = activity;
	}

	public void setClient(GameHelper client)
	{
		this.client = client;
	}

	/**
	 * A null client counts as not connected, so callers can run before setClient.
	 */
	public boolean isConnected()
	{
		return client != null && client.isSignedIn();
	}

	public void connect()
	{
		if (disabled)
			return;
		if (client == null)
			return;
		try
		{
			// Sign-in is posted to the UI thread. setActivity must come first, or the call throws
			// and the catch only prints it.
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					client.beginUserInitiatedSignIn();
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
			activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client.getApiClient()), 0);
		}
	}

	public void showLeaderboard()
	{
		if (isConnected())
		{
			activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client.getApiClient(), activity.getString(R.string.leaderboard_the_smartest_kitties)), 0);
		} else
		{
			// When not signed in, this call shows nothing and only starts sign-in; showing the
			// leaderboard takes a later call once connected.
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
