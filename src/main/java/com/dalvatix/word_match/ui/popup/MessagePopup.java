/*
 * Generic popup showing a title in the header strip and a wrapped body message below it.
 */
package com.dalvatix.word_match.ui.popup;

import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.ui.OutlinedLabel;
import com.dalvatix.word_match.ui.TextLabel;

public class MessagePopup extends Popup {

    private TextLabel messageLabel2;

    public MessagePopup(String title, String message)
    {
        super(0.8f);

        setMessage(title);
        showMessage(message, 0.45f);
    }

    /**
     * Drops any previous body label before adding a new one, so repeated calls never stack labels.
     * Text wraps at 90% of the popup width and is centred at the given vertical ratio.
     */
    public void showMessage(String message, float messagePosY) {

        if (messageLabel2 != null) {
            removeChild(messageLabel2);
            messageLabel2 = null;
        }

        messageLabel2 = new OutlinedLabel(FontLoader.mediumFont, message, getWidth() * 0.9f);
        addChild(messageLabel2);
        messageLabel2.setCenteredPosition(0.5f, messagePosY);
    }

    /**
     * Adds no per-frame behaviour beyond Popup's fade and OK handling.
     */
    @Override
    protected void actChildren() {

    }
}
