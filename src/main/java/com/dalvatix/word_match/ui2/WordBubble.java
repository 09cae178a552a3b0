/*
 * Ribbon actor placed among the canvas's back children, holding a round panel and a text label to
 * the panel's right.
 */
package com.dalvatix.word_match.ui2;

import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.ui.scene.Actor;
import com.dalvatix.word_match.ui.TextLabel;

public class WordBubble extends Actor
{
	public WordBubble(Actor canvas, float widthScale, String text)
	{
		super();
		this.addChildRegion(canvas, UiRegions.ribbonB, widthScale, 0.5f, 1.1f);
		// addChildRegion puts the ribbon in the front list; moving it to the back list draws it
		// before the canvas's region and front children.
		canvas.removeChild(this);
		canvas.addBackChild(this);

		Actor subCanvas = new Actor();

		subCanvas.addChildRegion(this, UiRegions.roundPanel, 0.4f, 0.35f, 0.55f);
		TextLabel label = new TextLabel(FontLoader.mediumFont, text);
		subCanvas.addChild(label);
		label.setCenteredY(0.5f);
		label.setLocalX(subCanvas.getWidth() * 1.1f);
	}
}
