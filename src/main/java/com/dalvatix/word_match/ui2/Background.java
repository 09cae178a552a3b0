/*
 * Background actor drawing the background texture, sized from GameSession's screen dimensions
 * rather than from a parent.
 */
package com.dalvatix.word_match.ui2;

import com.dalvatix.word_match.asset.Textures;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;

public class Background extends Actor
{
	public Background()
	{
		setTexture(Textures.backgroundTexture);
		setSize(GameSession.screenWidth, GameSession.screenHeight);
	}
}
