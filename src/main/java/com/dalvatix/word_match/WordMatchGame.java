/*
 * Boots the game and drives its frame loop. create reads the screen size, picks the language from
 * the device locale, loads assets, the word list and saved progress into shared static state, and
 * only then reaches the scene manager. render scales the frame time, finishes any pending share,
 * updates the current scene and draws it in one sprite batch.
 */
package com.dalvatix.word_match;

import com.dalvatix.word_match.asset.AssetLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.WordList;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.ShareManager;
import com.dalvatix.word_match.scene.SceneManager;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Locale;

public class WordMatchGame extends ApplicationAdapter
{
	private SpriteBatch batch;

	@Override
	public void create()
	{
		GameSession.screenWidth = Gdx.graphics.getWidth();
		GameSession.screenHeight = Gdx.graphics.getHeight();

		Strings.setLanguageFromCode(Locale.getDefault().getLanguage());
		AssetLoader.loadAll();
		WordList.loadWords();
		GameSession.load();

		batch = new SpriteBatch();
		SceneManager.getInstance();
	}

	@Override
	public void render()
	{
		// Seconds since the last frame times 60, so a frame at 60 fps gives 1.0 and a 30 fps frame
		// gives 2.0.
		GameSession.deltaTime = Gdx.graphics.getDeltaTime() * 60;
		if (GameSession.shareRequested)
			ShareManager.getInstance().finishShare();
		SceneManager.getInstance().update();

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		SceneManager.getInstance().draw(batch);
		batch.end();
	}
}
