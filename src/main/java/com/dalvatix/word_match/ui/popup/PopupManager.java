/*
 * Singleton that stacks popups, updates only the front one and draws them all under a dimming
 * overlay. update first moves the overlay alpha toward 0.5 while any popup is pending, or back to
 * 0 when none are, then advances the active popup and removes it once done. The newest popup added
 * becomes active, and older ones wait behind it until it finishes.
 */
package com.dalvatix.word_match.ui.popup;

import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class PopupManager {

    private static PopupManager instance;

    /** Current overlay alpha */
    private float overlayAlpha;

    /** Overlay alpha change speed (relative to frame time) */
    private final float overlayAlphaSpeed = 0.045f;

    /** Maximum overlay background alpha */
    private final float maxOverlayAlpha = 0.5f;

    /** Pending popups, the active one first */
    private ArrayList<Popup> popups;

    /** Modal dialog background */
    private Actor background;

    /**
     * The constructor reads UiRegions.soundIcon and the screen size, so the first getInstance call
     * should come after asset loading. The overlay is sized to 1.5 times the screen width and
     * height so it is larger than the screen in both dimensions.
     */
    private PopupManager() {
        overlayAlpha = 0;

        popups = new ArrayList<Popup>();

        background = new Actor();
        background.setRegion(UiRegions.soundIcon);
        background.setSize(Gdx.graphics.getWidth() * 1.5f, Gdx.graphics.getHeight() * 1.5f);
        background.setCenteredPosition(0.5f, 0.5f);
    }

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    /**
     * Only the popup at index 0 acts, so queued popups stay frozen until they reach the front.
     */
    private void advancePopup() {
        if (popups.isEmpty()) {
            return;
        }
        popups.get(0).act();
        if (popups.get(0).isDone()) {
            popups.remove(0);
        }
    }

    /**
     * At deltaTime 1, alpha changes by 0.045 per frame. Rising from 0, it stops once it reaches or
     * passes 0.5, on the 12th frame. Falling is clamped at 0.
     */
    private void fadeOverlay() {
        if (popups.isEmpty()) {
            if (overlayAlpha > 0) {
                overlayAlpha -= overlayAlphaSpeed * GameSession.deltaTime;
            }
            if (overlayAlpha < 0) {
                overlayAlpha = 0;
            }
        } else {
            if (overlayAlpha < maxOverlayAlpha) {
                overlayAlpha += overlayAlphaSpeed * GameSession.deltaTime;
            }
        }
        background.setTint(0, 0, 0, overlayAlpha);
    }

    /**
     * Inserting at the front makes the new popup active at once, pausing whichever was active
     * before.
     */
    public void addPopup(Popup popup) {
        popups.add(0, popup);
    }

    public void draw(SpriteBatch spriteBatch) {
        if (popups.isEmpty()) {
            if (overlayAlpha > 0) {
                background.draw(spriteBatch);
            }
            return;
        }

        // Drawing runs from the oldest popup to the newest, with the overlay drawn just before
        // index 0. Waiting popups appear dimmed and the active one stays on top. With three
        // popups, the order is 2, 1, overlay, 0.
        for (int i=popups.size()-1; i>=0; i--) {
            if (i == 0) {
                background.draw(spriteBatch);
            }
            popups.get(i).draw(spriteBatch);
        }
    }

    /**
     * The overlay fades before the popup advances, so on the frame the last popup is removed it
     * still rises once and starts fading on the next frame.
     */
    public void update() {
        fadeOverlay();
        advancePopup();
    }

    public boolean isEmpty() {
        return popups.isEmpty();
    }
}
