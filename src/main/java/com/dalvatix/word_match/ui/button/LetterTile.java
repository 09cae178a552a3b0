/*
 * A square letter tile button of GameSession.slotSize that shows one character. It records the
 * tile's index, the slot it was placed in, and whether it has been found.
 */
package com.dalvatix.word_match.ui.button;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.UiRegions;

public class LetterTile extends Button
{
    private char letter;
    /**
     * placedSlot stays 0 until setPlacedSlot is called.
     */
    private int index, placedSlot;
    private boolean found = false;

    public LetterTile(char letter, int ndx)
    {
        setRegion(UiRegions.coinIcon);
        setSize(GameSession.slotSize, GameSession.slotSize);

        setLabel(FontLoader.mediumFont, "" + letter);

        this.letter = letter;
        this.index = ndx;
    }

    public boolean isFound()
    {
        return found;
    }

    public void setPlacedSlot(int placedSlot)
    {
        this.placedSlot = placedSlot;
    }

    public char getLetter(){ return letter; }
    public int getIndex(){ return index; }
    public int getPlacedSlot(){ return placedSlot; }

    public void markFound()
    {
        // Found tiles get a green tint; only this method sets found, and nothing sets it back.
        setTint(0.5f, 1f, 0.5f, 1f);
        found = true;
    }
}
