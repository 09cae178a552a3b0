package com.dalvatix.word_match.core;

import com.badlogic.gdx.Gdx;

public class Visibility
{
	/** Whether the touch point (top-left origin, like the actors) lies inside the rectangle */
	public static boolean isTouchInside(float x, float y, float width, float height)
	{
		int touchX = Gdx.input.getX();
		int touchY = Gdx.input.getY();
		// Input coordinates are pixels with y counted from the top. The edges are inclusive, so a
		// touch on the border counts as inside.
		return touchX >= x && touchX <= x + width && touchY >= y && touchY <= y + height;
	}
}
