/*
 * Coin counter badge: a button region near the right edge that holds a round panel and a text
 * label to its right. The label is refreshed from GameSession.coins on every act call.
 */
package com.dalvatix.word_match.ui2;

import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;
import com.dalvatix.word_match.ui.TextLabel;

public class KittyBadge extends Actor
{
	private TextLabel label;

	public KittyBadge()
	{
		super();

		this.setRegion(UiRegions.smallButton);
		this.setWidthRatio(0.22f);
		this.setCenteredPosition(0.9f, 0.45f);

		Actor canvas = new Actor();
		canvas.setRegion(UiRegions.roundPanel);
		this.addChild(canvas);
		canvas.setWidthRatio(0.4f);
		canvas.setCenteredPosition(0.3f, 0.5f);

		label = new TextLabel(FontLoader.mediumFont, "" + GameSession.coins);
		this.addChild(label);
		label.setCenteredY(0.5f);
		// The label starts at the panel's right edge, in the badge's local coordinates.
		label.setLocalX(canvas.getLocalX() + canvas.getWidth());
	}

	@Override
	public void act()
	{
		super.act();
		label.setText("" + GameSession.coins);
	}
}
