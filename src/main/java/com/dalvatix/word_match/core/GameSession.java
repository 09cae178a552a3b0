/*
 * Holds the game's shared static state and keeps its lasting part in the "word_match" preferences.
 * load fills the fields at start; addCoins, setVoted and setSavedWord each write every field back
 * at once through save. Frame values and share flags stay in memory only, and resetSession clears
 * the share flags without saving.
 */
package com.dalvatix.word_match.core;

import com.dalvatix.word_match.asset.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GameSession
{
	public static float screenWidth, screenHeight;
	public static float deltaTime = 1;
	public static float slotSize;

	public static int level = 1;
	public static int coins = 0;
	public static String savedWord = null;

	public static boolean shareAvailable = false;
	public static boolean shareRequested = false;
	public static boolean forceEnglish = false;

	private static boolean voted = false;
	private static String rewardDay = "";

	private static Preferences getPreferences()
	{
		return Gdx.app.getPreferences("word_match");
	}

	private static String today()
	{
		// Locale.US keeps the date in ASCII digits whatever the device locale, so the stored day
		// compares equal across starts.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	public static void load()
	{
		Preferences preferences = getPreferences();
		level = preferences.getInteger("level", 1);
		coins = preferences.getInteger("coins", 0);
		savedWord = preferences.getString("savedWord", null);
		voted = preferences.getBoolean("voted", false);
		rewardDay = preferences.getString("rewardDay", "");
		Audio.setSoundEnabled(preferences.getBoolean("sound", true), false);
		Audio.setMusicEnabled(preferences.getBoolean("music", true), false);
	}

	public static void save()
	{
		getPreferences()
				.putInteger("level", level)
				.putInteger("coins", coins)
				.putString("savedWord", savedWord)
				.putBoolean("sound", Audio.isSoundEnabled())
				.putBoolean("music", Audio.isMusicEnabled())
				.putBoolean("voted", voted)
				.putString("rewardDay", rewardDay)
				.flush();
	}

	public static void addCoins(int count)
	{
		coins += count;
		save();
	}

	/** The daily reward: 30 coins, once a calendar day */
	public static void addDailyReward()
	{
		// The day is set before addCoins so that the one save inside it stores both the coins and
		// the day.
		rewardDay = today();
		addCoins(30);
	}

	/** True while today's daily reward has not been given */
	public static boolean isDailyRewardDue()
	{
		// An empty or older stored day, such as "2000-01-01", differs from today's string and
		// makes the reward due.
		return !today().equals(rewardDay);
	}

	public static boolean isVoted()
	{
		return voted;
	}

	public static void setVoted(boolean value)
	{
		voted = value;
		save();
	}

	public static void setSavedWord(String word)
	{
		savedWord = word;
		save();
	}

	public static void resetSession()
	{
		shareAvailable = false;
		shareRequested = false;
	}
}
