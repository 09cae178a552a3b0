package com.dalvatix.word_match.core;

import com.badlogic.gdx.Gdx;

public class GameSettings
{
	/** True in the frame in which the screen was touched */
	public static boolean isJustTouched()
	{
		// This is true for one frame only, so a held finger is not read again as a new tap.
		return Gdx.input.justTouched();
	}
}
