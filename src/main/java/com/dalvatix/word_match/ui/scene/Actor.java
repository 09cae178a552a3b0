/*
 * A scene-graph node. Each actor stores a position relative to its parent, a size, rotation,
 * scale, tint and alpha, an optional texture region, and two ordered child lists. draw multiplies
 * tint and alpha into the batch colour, renders back children, then its own region, then front
 * children, and restores the colour afterwards. act recurses through front children, then back
 * children. Positions and the *Ratio setters are fractions of the parent's size, or of the screen
 * for a root actor, and y grows downwards.
 */
package com.dalvatix.word_match.ui.scene;

import com.dalvatix.word_match.core.GameSettings;
import com.dalvatix.word_match.core.Visibility;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Actor
{
	private TextureRegion region;

	/**
	 * Offsets from the parent's absolute position; for a root actor these are screen coordinates.
	 */
	private float localX = 0, localY = 0;
	private float width = 0, height = 0;
	private float rotation = 0;
	private float scale = 1;
	private float alpha = 1;
	private float tintRed = 1, tintGreen = 1, tintBlue = 1;

	/**
	 * Pivot is a fraction of the size; setPivot stores y flipped to match the drawing axis.
	 */
	private float pivotX = 0.5f, pivotY = 0.5f;

	private ArrayList<Actor> frontChildren = new ArrayList<Actor>();
	private ArrayList<Actor> backChildren = new ArrayList<Actor>();
	private Actor parent = null;

	/**
	 * Blend factors used while drawing this actor and its children; draw resets standard alpha
	 * blending afterwards.
	 */
	private int srcBlend = GL20.GL_SRC_ALPHA, dstBlend = GL20.GL_ONE_MINUS_SRC_ALPHA;

	private boolean done = false;

	public TextureRegion getRegion()
	{
		return region;
	}

	/**
	 * Absolute x is the sum of local offsets up the parent chain, so localX 10 under a parent at
	 * absolute 100 gives 110.
	 */
	public float getX()
	{
		if (parent == null)
		{
			return localX;
		} else
		{
			return parent.getX() + localX;
		}
	}

	public float getY()
	{
		if (parent == null)
		{
			return localY;
		} else
		{
			return parent.getY() + localY;
		}
	}

	public float getLocalX()
	{
		return localX;
	}

	public void setLocalX(float value)
	{
		localX = value;
	}

	public void setLocalY(float value)
	{
		localY = value;
	}

	public float getLocalY()
	{
		return localY;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		height = value;
	}

	public float getRotation()
	{
		return rotation;
	}

	public void setRotation(float value)
	{
		rotation = value;
	}

	public float getScale()
	{
		return scale;
	}

	public float getAlpha()
	{
		return alpha;
	}

	/**
	 * Effective opacity multiplies alpha down the chain, so 0.5 under a parent at 0.5 gives 0.25.
	 */
	public float getAbsoluteAlpha()
	{
		return alpha * (hasParent() ? parent.getAbsoluteAlpha() : 1);
	}

	/**
	 * Clamped to [0, 1], so 1.3 is stored as 1; setTint assigns alpha directly, without this
	 * clamp.
	 */
	public void setAlpha(float value)
	{
		alpha = value;
		if (alpha > 1)
			alpha = 1;
		if (alpha < 0)
			alpha = 0;
	}

	public void setLocalPosition(float x, float y)
	{
		setLocalX(x);
		setLocalY(y);
	}

	public void fillContainer()
	{
		this.setWidth(this.getContainerWidth());
		this.setHeight(this.getContainerHeight());
	}

	public void setRegion(TextureRegion region)
	{
		this.region = region;
	}

	public void setTint(float r, float g, float b, float a)
	{
		tintRed = r;
		tintGreen = g;
		tintBlue = b;
		alpha = a;
	}

	public void translate(float dx, float dy)
	{
		translateX(dx);
		translateY(dy);
	}

	public void setLocalYRatio(float y)
	{
		this.setLocalY(y * getContainerHeight());
	}

	public void setLocalXRatio(float x)
	{
		this.setLocalX(x * getContainerWidth());
	}

	/**
	 * Width becomes a fraction of the parent's or the screen's width, and height follows the
	 * region's aspect ratio, so a region must be set first. For example, 0.5 of 800 with a 200x100
	 * region gives 400x200.
	 */
	public void setWidthRatio(float widthScale)
	{
		this.setWidth(widthScale * (this.parent == null ? Gdx.graphics.getWidth() : this.parent.getWidth()));
		this.setHeight(this.getWidth() * this.getRegion().getRegionHeight() / this.getRegion().getRegionWidth());
	}

	/**
	 * If the height derived from the aspect ratio exceeds the same fraction of the container
	 * height, sizing switches to height, so the actor fits both dimensions.
	 */
	public void fitWidthRatio(float widthScale)
	{
		this.setWidthRatio(widthScale);
		if (this.getHeight() > widthScale * (this.parent == null ? Gdx.graphics.getHeight() : this.parent.getHeight()))
		{
			this.setHeightRatio(widthScale);
		}
	}

	public void setHeightRatio(float heightScale)
	{
		this.setHeight(heightScale * (this.parent == null ? Gdx.graphics.getHeight() : this.parent.getHeight()));
		this.setWidth(this.getHeight() * this.getRegion().getRegionWidth() / this.getRegion().getRegionHeight());
	}

	public void translateX(float dx)
	{
		localX += dx;
	}

	public void translateY(float dy)
	{
		localY += dy;
	}

	public void rotate(float dr)
	{
		rotation += dr;
	}

	/**
	 * Only this actor's front list is checked for duplicates; setParent then points the child at
	 * this actor.
	 */
	public void addChild(Actor child)
	{
		if (frontChildren.contains(child))
			return;
		frontChildren.add(child);
		child.setParent(this);
	}

	public void addChildRegion(Actor canvas, TextureRegion region, float scale, float centerX, float centerY)
	{
		canvas.addChild(this);
		this.setRegion(region);
		this.setWidthRatio(scale);
		this.setCenteredPosition(centerX, centerY);
	}

	public void addChildTexture(Actor canvas, Texture texture, float scale, float centerX, float centerY)
	{
		canvas.addChild(this);
		this.setTexture(texture);
		this.setWidthRatio(scale);
		this.setCenteredPosition(centerX, centerY);
	}

	public void setTexture(Texture texture)
	{
		this.setRegion(new TextureRegion(texture));
	}

	public void addBackChild(Actor child)
	{
		if (backChildren.contains(child))
			return;
		backChildren.add(child);
		child.setParent(this);
	}

	/**
	 * Removes the child from both lists but leaves its parent reference unchanged, so its getX and
	 * getY still add the old parent's position.
	 */
	public void removeChild(Actor child)
	{
		if (backChildren.contains(child))
		{
			backChildren.remove(child);
		}
		if (frontChildren.contains(child))
		{
			frontChildren.remove(child);
		}
	}

	/**
	 * position indexes the front list after the removal; actors not in the front list are left as
	 * they are.
	 */
	public void moveChild(Actor actor, int position)
	{
		if (frontChildren.contains(actor))
		{
			frontChildren.remove(actor);
			frontChildren.add(position, actor);
		}
	}

	public int indexOfChild(Actor actor)
	{
		return frontChildren.indexOf(actor);
	}

	private void drawFrontChildren(SpriteBatch batch)
	{
		for (int i = 0; i < frontChildren.size(); i++)
			frontChildren.get(i).draw(batch);
	}

	private void drawBackChildren(SpriteBatch batch)
	{
		for (int i = 0; i < backChildren.size(); i++)
			backChildren.get(i).draw(batch);
	}

	private void setParent(Actor actor)
	{
		parent = actor;
	}

	private void actChildren()
	{
		for (int i = 0; i < frontChildren.size(); i++)
			frontChildren.get(i).act();
		for (int i = 0; i < backChildren.size(); i++)
			backChildren.get(i).act();
	}

	public float getContainerHeight()
	{
		if (this.hasParent())
		{
			return parent.getHeight();
		} else
		{
			return Gdx.graphics.getHeight();
		}
	}

	public float getContainerWidth()
	{
		if (this.hasParent())
		{
			return parent.getWidth();
		} else
		{
			return Gdx.graphics.getWidth();
		}
	}

	/**
	 * centerX is a fraction of container width, and subtracting half the width centres the actor:
	 * 0.5 of 800 with width 200 gives localX 300.
	 */
	public void setCenteredX(float centerX)
	{
		this.setLocalXRatio(centerX);
		this.translateX(-this.getWidth() / 2);
	}

	public void setCenteredY(float centerY)
	{
		this.setLocalYRatio(centerY);
		this.translateY(-this.getHeight() / 2);
	}

	public boolean hasParent()
	{
		return this.parent != null;
	}

	public void setCenteredPosition(float centerX, float centerY)
	{
		this.setCenteredX(centerX);
		this.setCenteredY(centerY);
	}

	public Actor getParent()
	{
		return parent;
	}

	/**
	 * pivotY is given top-down and stored as 1 - pivotY to match the batch's upward axis.
	 */
	public void setPivot(float pivotX, float pivotY)
	{
		this.pivotX = pivotX;
		this.pivotY = 1 - pivotY;
	}

	public void act()
	{
		actChildren();
	}

	protected void drawRegion(SpriteBatch batch)
	{
		// Actors without a region only group and draw their children.
		if (region == null)
			return;

		// Actor coordinates grow downwards, the batch's grow upwards
		batch.draw(region, getX(), Gdx.graphics.getHeight() - (getY() + getHeight()), pivotX * width, pivotY * height, width, height, getScale(), getScale(),
				-getRotation());
	}

	public boolean isTouchInside()
	{
		return Visibility.isTouchInside(this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	public void draw(SpriteBatch batch)
	{
		// Components are copied before setColor, since SpriteBatch.getColor returns the batch's
		// own Color object, which setColor overwrites.
		Color oldColor = batch.getColor();
		float oldR = oldColor.r;
		float oldG = oldColor.g;
		float oldB = oldColor.b;
		float oldA = oldColor.a;

		// Tint and alpha multiply the inherited colour, so children drawn inside also take on this
		// actor's tint and alpha.
		batch.setColor(oldR * tintRed, oldG * tintGreen, oldB * tintBlue, oldA * alpha);
		batch.setBlendFunction(srcBlend, dstBlend);
		drawBackChildren(batch);
		drawRegion(batch);
		drawFrontChildren(batch);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		batch.setColor(oldR, oldG, oldB, oldA);
	}

	/**
	 * Only sets the flag that isDone reads; nothing here removes the actor.
	 */
	public void finish()
	{
		done = true;
	}

	public boolean isDone()
	{
		return done;
	}

	public void setSize(float w, float h)
	{
		setWidth(w);
		setHeight(h);
	}

	/**
	 * Requires both GameSettings.isJustTouched and a touch within the actor's absolute rectangle.
	 */
	public boolean isTouched()
	{
		return GameSettings.isJustTouched() && isTouchInside();
	}
}
