/*
 * Holds a single Google Analytics tracker that reports screen views and game events. init must run
 * with the activity before tracking, because until then both track methods return without sending.
 * trackScreen maps scene type codes to names, and trackGameEvent sends its events under the "game"
 * category.
 */
package com.dalvatix.word_match.core.service;

import com.dalvatix.word_match.MainActivity;
import com.dalvatix.word_match.scene.SceneFactory;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics
{
	private GoogleAnalytics analytics = null;
	private Tracker defaultTracker = null;
	private static Analytics instance;

	public static Analytics getInstance()
	{
		if (instance == null)
		{
			instance = new Analytics();
		}
		return instance;
	}

	public void trackScreen(int code)
	{
		if (defaultTracker == null)
			return;
		// Codes other than the three scene types are reported under this literal name.
		String screenName = "null";
		switch (code)
		{
		case SceneFactory.TYPE_MENU:
			screenName = "menu";
			break;
		case SceneFactory.TYPE_GAME:
			screenName = "game";
			break;
		case SceneFactory.TYPE_WIN:
			screenName = "win";
			break;
		}
		defaultTracker.setScreenName(screenName);
		defaultTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public void init(MainActivity activity)
	{
		analytics = GoogleAnalytics.getInstance(activity);
		defaultTracker = analytics.newTracker("UA-00000000-0");
		// From here on, uncaught exceptions are also reported through the tracker.
		defaultTracker.enableExceptionReporting(true);
	}

	public void trackGameEvent(String eventName)
	{
		if (defaultTracker == null)
			return;
		defaultTracker.send(new HitBuilders.EventBuilder("game", eventName).build());
	}
}
