package com.dalvatix.word_match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchPhoneTest {
    @Test
    public void starts() {
        Phone phone = Phone.start();
        phone.frames(60);
        System.out.println("SCREEN\n" + phone);
    }
}
