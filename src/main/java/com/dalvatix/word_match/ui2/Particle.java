/*
 * Star particle that starts at screen centre with a random velocity, moving, spinning and fading
 * on each act call until it is transparent or leaves a 10% margin around the screen.
 */
package com.dalvatix.word_match.ui2;

import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;

public class Particle extends Actor
{
	private float velocityX, velocityY;

	public Particle()
	{
		super();
		this.setRegion(UiRegions.starIcon);
		this.setWidthRatio(0.02f);
		this.setLocalPosition(GameSession.screenWidth / 2.0f, GameSession.screenHeight / 2.0f);

		// A random value in [-0.01, 0.01) is scaled by screen width, so 0.005 on a 1000-pixel
		// screen moves 5 pixels per act.
		velocityX = (float) Math.random() * 0.02f - 0.01f;
		velocityX *= GameSession.screenWidth;

		velocityY = (float) Math.random() * 0.02f - 0.01f;
		velocityY *= GameSession.screenHeight;
	}

	@Override
	public void act()
	{
		super.act();
		this.translate(velocityX, velocityY);
		this.setRotation(this.getRotation() + velocityX);
		// At 0.0025 per act, a fully opaque particle fades out after 400 calls.
		this.setAlpha(this.getAlpha() - 0.0025f);

		if (this.getAbsoluteAlpha() < 0)
			this.setAlpha(0);
	}

	@Override
	public boolean isDone()
	{
		return this.getAbsoluteAlpha() == 0 ||
				this.getX() < -GameSession.screenWidth * 0.1f ||
				this.getX() > GameSession.screenWidth * 1.1f ||
				this.getY() < -GameSession.screenHeight * 0.1f ||
				this.getY() > GameSession.screenHeight * 1.1f;
	}
}
