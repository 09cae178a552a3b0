/*
 * Android entry point that hands this activity to the game-services, sharing and analytics
 * singletons, then starts the libGDX game; when a result for request code 1234 comes back, it sets
 * GameSession.shareRequested.
 */
package com.dalvatix.word_match;

import android.content.Intent;
import android.os.Bundle;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.Analytics;
import com.dalvatix.word_match.core.service.GameServices;
import com.dalvatix.word_match.core.service.ShareManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.example.games.basegameutils.GameHelper;

public class MainActivity extends AndroidApplication
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// These four setup calls run before initialize, so the singletons already hold the
		// activity before the game object is created.
		GameServices.getInstance().setActivity(this);
		GameServices.getInstance().setClient(new GameHelper(this));
		ShareManager.getInstance().setActivity(this);
		Analytics.getInstance().init(this);

		initialize(new WordMatchGame(), new AndroidApplicationConfiguration());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1234) // the share that ShareManager.shareLevel starts
			GameSession.shareRequested = true;
	}
}
