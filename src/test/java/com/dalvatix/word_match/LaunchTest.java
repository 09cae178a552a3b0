/*
 * Checks the first start: the daily reward popup lies over the menu scene, and once accepted it
 * closes and its 30 coins show.
 */
package com.dalvatix.word_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dalvatix.word_match.core.GameSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startShowsMenuUnderDailyReward() {
        Phone phone = Phone.start();
        assertEquals("popup", phone.find("Daily Reward").part);
        assertEquals("scene", phone.find("Smart Cat").part);
        assertNotNull(phone.find("Play"));
        assertNotNull(phone.find("Records"));

        // Thirty frames let the popup finish appearing before the tap, and thirty more let it
        // close.
        phone.frames(30);
        phone.tap("Ок");
        phone.frames(30);
        assertNull(phone.screen().toString(), phone.find("Daily Reward"));
        assertEquals(30, GameSession.coins);
        assertNotNull(phone.find("30"));
    }
}
