/*
 * Base for modal popups: a panel sized as a share of the screen, with a title strip and an OK
 * button, that fades in, runs subclass logic, then fades out. act drives a three-state machine in
 * which subclasses' actChildren runs only while the popup is fully shown, and close starts the
 * fade-out early. shrink calls finish at alpha 0, which is what PopupManager's isDone check relies
 * on to drop the popup.
 */
package com.dalvatix.word_match.ui.popup;

import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.button.Button;
import com.dalvatix.word_match.ui.scene.Actor;

public abstract class Popup extends Actor {

    /** Popup state: 0 - appearing, 1 - shown, 2 - disappearing */
    private int state;

    private Actor panel;
    protected Button okButton;
    private TextLabel messageLabel;

    /**
     * widthFactor goes to setWidthRatio, for example 0.8 for MessagePopup. Alpha starts at 0 so
     * the popup fades in from invisible.
     */
    public Popup(float widthFactor) {
        state = 0;
        setRegion(UiRegions.bigPanel);
        setWidthRatio(widthFactor);
        setCenteredPosition(0.5f, 0.5f);
        setAlpha(0);

        createPanel();
        createButton();
    }

    protected abstract void actChildren();

    /**
     * Adds 0.05 × deltaTime to alpha each frame; at deltaTime 1, twenty frames take it from 0 to
     * 1. State becomes 1 only when getAlpha reads exactly 1.
     */
    private void grow() {
        float growSpeed = 0.05f;
        if (getAbsoluteAlpha() < 1) {
            setAlpha(getAlpha() + growSpeed * GameSession.deltaTime);
            if (getAlpha() == 1) {
                state = 1;
            }
        }
    }

    /**
     * Mirrors grow, lowering alpha by the same step, and calls finish only when getAlpha reads
     * exactly 0.
     */
    private void shrink() {
        float growSpeed = 0.05f;
        if (getAbsoluteAlpha() > 0) {
            setAlpha(getAlpha() - growSpeed * GameSession.deltaTime);
            if (getAlpha() == 0) {
                finish();
            }
        }
    }

    private void createButton() {
        okButton = new Button();
        okButton.addChildRegion(this, UiRegions.buttonA, 0.2f, 0.5f, 0.87f);
        okButton.setLabel(FontLoader.mediumFont, "Ок");
    }

    private void createPanel() {
        panel = new Actor();
        panel.setRegion(UiRegions.wideBar);
        addChild(panel);
        panel.setWidthRatio(1.1f);
        // A width of 1.1 makes the strip wider than the panel, and a y ratio of -0.025 places its
        // centre just beyond the panel's edge.
        panel.setCenteredPosition(0.5f, -0.025f);

        messageLabel = new TextLabel(FontLoader.mediumFont, "");
        panel.addChild(messageLabel);
        messageLabel.setCenteredPosition(0.5f, 0.45f);
    }

    @Override
    public void act() {
        super.act();

        // The OK click is read only in state 1, so it has no effect while the popup is fading in
        // or out.
        switch (state) {
            case 0: grow();
                    break;

            case 1: actChildren();
                    if (okButton.isClicked()) {
                        state = 2;
                        break;
                    }
                    break;

            case 2: shrink();
                    break;
        }
    }

    public void setMessage(String text) {
        messageLabel.setText(text);
        // The label is re-centred after each text change because centring depends on its current
        // size.
        messageLabel.setCenteredPosition(0.5f, 0.4f);
    }

    protected void close() {
        state = 2;
    }
}
