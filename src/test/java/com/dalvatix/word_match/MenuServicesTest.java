/*
 * Plays the menu and its services through the Player helpers, restarting the app within a test to
 * check what survives in storage. It covers the daily reward, the sound and music switches, the
 * leaderboard and achievements, the credits popup and its single vote, sharing, the language
 * choice, saved progress and the analytics log.
 */
package com.dalvatix.word_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.GameServices;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuServicesTest extends Player {
    @Test
    public void dailyRewardComesOnceADay() {
        menu();
        assertEquals(30, GameSession.coins);
        restart();
        assertNull(phone.find("Daily Reward"));
        // Writes a past day straight into the Android preferences of the name GameSession reads,
        // so the next start finds the reward due.
        phone.activity().getSharedPreferences("word_match", Context.MODE_PRIVATE).edit().putString("rewardDay", "2000-01-01").commit();
        restart();
        assertNotNull(phone.find("Daily Reward"));
        // The reward is expected to be counted while its popup is still up: 30 restored from
        // storage plus 30 new.
        assertEquals(60, GameSession.coins);
    }

    @Test
    public void soundAndMusicSwitchesFlipAndAreSaved() {
        menu();
        Phone.Item sound = phone.find("Sound");
        phone.tap(sound.x, sound.y);
        // A point 37 pixels right of the Sound item's centre; the assertions show it is the music
        // switch.
        phone.tap(sound.x + 37, sound.y);
        assertFalse(Audio.isSoundEnabled());
        assertFalse(Audio.backgroundMusic.isPlaying());
        restart();
        assertFalse(Audio.isSoundEnabled());
        assertFalse(Audio.isMusicEnabled());
        play();
        sound = phone.find("Sound");
        phone.tap(sound.x + 37, sound.y);
        assertTrue(Audio.isMusicEnabled());
        assertTrue(Audio.backgroundMusic.isPlaying());
    }

    @Test
    public void recordsSignInThenShowTheLeaderboardAndAchievements() throws Exception {
        menu();
        phone.tap("Achievements");
        phone.tap("Records");
        // The first Achievements and Records taps open no app; only the next Records tap opens the
        // leaderboard.
        assertNull(phone.nextStartedActivity());
        phone.tap("Records");
        Intent leaderboard = phone.nextStartedActivity();
        assertEquals(Games.ACTION_VIEW_LEADERBOARD, leaderboard.getAction());
        assertEquals("leaderboard_the_smartest_kitties", leaderboard.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        phone.tap("Achievements");
        assertEquals(Games.ACTION_VIEW_ACHIEVEMENTS, phone.nextStartedActivity().getAction());

        play();
        solve();
        // The private client field is read by reflection to reach the API client and check what
        // solving level 1 sent: a score of 1 and one step on each of the five word achievements.
        Field client = GameServices.class.getDeclaredField("client");
        client.setAccessible(true);
        GoogleApiClient api = ((GameHelper) client.get(GameServices.getInstance())).getApiClient();
        assertEquals(1, Games.Leaderboards.getScore(api, "leaderboard_the_smartest_kitties"));
        for (int i = 1; i <= 5; i++) assertEquals(1, Games.Achievements.getSteps(api, "achievement_words_" + i));
    }

    @Test
    public void creditsPopupOpensStorePagesAndTakesOneVote() {
        menu();
        phone.tap("Rate!");
        phone.frames(30);
        assertEquals("popup", phone.find(Strings.creditsText[1]).part);
        phone.tap("More Games");
        assertTrue(phone.nextStartedActivity().getDataString().contains("/developer?id="));
        // find returns popup items first, so this taps the popup's Rate!, which opens the store
        // page and then closes the popup.
        phone.tap("Rate!");
        assertTrue(phone.nextStartedActivity().getDataString().contains("/details?id="));
        phone.frames(30);
        assertNull(phone.find(Strings.creditsText[1]));
        restart();
        phone.tap("Rate!");
        phone.frames(30);
        // The vote is remembered after a restart: the popup opens with More Games but no Rate!, so
        // the first Rate! found is the scene's.
        assertNotNull(phone.find("More Games"));
        assertEquals("scene", phone.find("Rate!").part);
    }

    @Test
    public void shareSendsThePictureAndRewardsOnce() {
        game();
        solve();
        phone.tap("Share");
        Intent send = phone.nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I guessed 2 words with smart cat!"));
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
        assertNull(phone.find("Share"));
        phone.back();
        phone.frames(30);
        // 34 is 30 from the daily reward, 2 from level 1 and 2 more for sharing, given after
        // coming back from the opened app.
        assertEquals(34, GameSession.coins);
        assertEquals("popup", phone.find(Strings.thanksForSharingMessage[1]).part);
    }

    @Test
    @Config(qualifiers = "ru")
    public void aRussianPhoneShowsRussianLabelsAndWords() {
        menu();
        phone.tap("Играть");
        assertNotNull(phone.find("Уровень 1"));
        // The saved word is upper-case Cyrillic, so the word list follows the language too.
        assertTrue(GameSession.savedWord.matches("[А-ЯЁ]+"));
    }

    @Test
    public void languageCodesThatStringsListsChooseRussian() {
        for (String code : new String[] {"ru", "lv", "lt", "uk", "et", "ky", "kk", "mo", "uz", "az", "hy", "ka", "be", "os", "md", "ab", "ro", "tj"}) {
            Strings.setLanguageFromCode(code);
            assertEquals(code, 0, Strings.languageIndex);
        }
        // Matching is case-sensitive and takes null: "RU" and null fall back to index 1 like any
        // unlisted code.
        for (String code : new String[] {"en", "de", "RU", null}) {
            Strings.setLanguageFromCode(code);
            assertEquals(code, 1, Strings.languageIndex);
        }
    }

    @Test
    public void progressSurvivesARestart() {
        game();
        solve();
        phone.tap("Continue");
        String word = GameSession.savedWord;
        restart();
        // 32 is the 30-coin daily reward plus the 2 coins of level 1, restored from storage.
        assertNotNull(phone.find("32"));
        play();
        assertNotNull(phone.find("Level 2"));
        assertEquals(word, GameSession.savedWord);
    }

    @Test
    public void screensAndGameEventsReachTheTracker() {
        game();
        phone.tap("Open letter");
        tapTile(0);
        phone.tap("Open word");
        phone.frames(100);
        String log = ShadowLog.getLogsForTag("GAv4").toString();
        // Screen names are looked for as &cd= and events as &ea= in the log lines under tag GAv4.
        for (String hit : new String[] {"&cd=menu", "&cd=game", "&cd=win", "&ea=Use Bonus Guess", "&ea=Use Bonus Open Word", "&ea=Completed 1 Level"}) {
            assertTrue(hit, log.contains(hit));
        }
    }
}
