/*
 * Plays the word puzzle through the Player helpers and checks its rules: the word picked and its
 * shuffled tiles, where a tapped tile goes, when a solved word leads to level complete, the Open
 * letter and Open word bonuses and their prices, the help popup, and which word is kept across the
 * menu and restarts.
 */
package com.dalvatix.word_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.WordList;
import com.dalvatix.word_match.core.GameSession;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest extends Player {
    private String letters() {
        StringBuilder letters = new StringBuilder();
        for (Phone.Item tile : tiles()) letters.append(tile.text);
        return letters.toString();
    }

    /**
     * Sorting the letters makes anagrams compare equal, e.g. "BOOK" and "KOBO" both give "BKOO".
     */
    private static String sorted(String word) {
        char[] chars = word.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    @Test
    public void playShowsTheLevelAndTheWordShuffledOnTiles() {
        game();
        String word = GameSession.savedWord;
        assertNotNull(phone.find("Level 1"));
        assertTrue(Arrays.asList(WordList.words).contains(word.toLowerCase()));
        assertEquals(sorted(word), sorted(letters()));
        assertNotEquals(word, letters());
    }

    @Test
    public void wordLengthGrowsWithTheLevelAndTilesNeverSpellIt() {
        menu();
        int longer = 0;
        for (int pick = 0; pick < 40; pick++) {
            // The first 20 picks are at level 1, which must give 3 or 4 letters; the last 20 are
            // at level 60, which allows up to 9 and must give more than 6 at least once.
            GameSession.level = pick < 20 ? 1 : 60;
            GameSession.savedWord = null;
            phone.tap("Play");
            String word = GameSession.savedWord;
            assertTrue(word, word.length() >= 3 && word.length() <= (pick < 20 ? 4 : 9));
            assertNotEquals(word, letters());
            if (word.length() > 6) longer++;
            phone.tap("menu");
        }
        assertTrue(longer > 0);
    }

    @Test
    public void tilesGoToTheLeftmostFreeSlotAndBack() {
        game();
        tapTile(0);
        tapTile(1);
        assertEquals(0, slot(0));
        assertEquals(1, slot(1));
        // Tapping a placed tile sends it back home, to exactly its first position, and frees slot
        // 0 for the next tile.
        tapTile(0);
        assertEquals(-1, slot(0));
        assertEquals(homes.get(0).toString(), tiles().get(0).toString());
        tapTile(2);
        assertEquals(0, slot(2));
    }

    @Test
    public void aSolvedWordLeadsToLevelCompleteAfterAPause() {
        game();
        placeWord();
        String solved = tiles().toString();
        // A tile tapped 20 frames after the word is complete does not move and the level screen
        // stays; 100 more frames bring Good Job!.
        phone.frames(20);
        tapTile(0);
        assertEquals(solved, tiles().toString());
        assertNotNull(phone.find("Level 1"));
        phone.frames(100);
        assertNotNull(phone.find("Good Job!"));
    }

    @Test
    public void levelCompleteRewardsThenContinuesOrGoesToMenu() {
        game();
        int coins = GameSession.coins;
        solve();
        assertNotNull(phone.find("Good Job!"));
        assertNotNull(phone.find("Level 1 completed!"));
        assertNotNull(phone.find("2"));
        // A level pays 2 coins and raises the level, which is saved, as the restart shows.
        assertEquals(coins + 2, GameSession.coins);
        assertEquals(2, GameSession.level);
        restart();
        assertEquals(2, GameSession.level);

        play();
        assertNotNull(phone.find("Level 2"));
        solve();
        phone.tap("Continue");
        assertNotNull(phone.find("Level 3"));
        homes = tiles();
        solve();
        phone.tap("menu");
        assertNotNull(phone.find("Play"));
    }

    @Test
    public void openLetterPutsATileIntoItsSlotPushingOutAWrongOne() {
        game();
        String word = GameSession.savedWord;
        // Counting up from 0, wrong becomes the first tile whose letter is not the word's first,
        // so it is wrong for slot 0.
        int wrong = 0;
        while (tiles().get(wrong).text.charAt(0) == word.charAt(0)) wrong++;
        tapTile(wrong);
        assertEquals(0, slot(wrong));

        phone.tap("Open letter");
        // Open letter costs 1 coin: the 30 from the daily reward becomes 29.
        assertEquals(29, GameSession.coins);
        int right = tileOf(word.charAt(0), 0);
        tapTile(right);
        assertEquals(0, slot(right));
        assertEquals(-1, slot(wrong));
        // The opened letter stays in its slot when tapped again, and the wrong tile then goes to
        // slot 1, the leftmost free one.
        tapTile(right);
        assertEquals(0, slot(right));
        tapTile(wrong);
        assertEquals(1, slot(wrong));
    }

    @Test
    public void openLetterRefundsASecondTapAndSkipsASlotHoldingTheSameLetter() {
        menu();
        GameSession.savedWord = "BOOK";
        play();
        phone.tap("Open letter");
        // A second Open letter tap cancels the first and returns its coin, and the next K tap is
        // an ordinary move to slot 0.
        phone.tap("Open letter");
        assertEquals(30, GameSession.coins);
        tapTile(tileOf('K', 0));
        assertEquals(0, slot(tileOf('K', 0)));
        tapTile(tileOf('K', 0));

        tapTile(tileOf('B', 0));
        int first = tileOf('O', 0), second = tileOf('O', first + 1);
        tapTile(first);
        // With B in slot 0 and the first O in slot 1, the opened O skips slot 1, which already
        // holds an O, and lands in slot 2.
        phone.tap("Open letter");
        tapTile(second);
        assertEquals(2, slot(second));
        assertEquals(1, slot(first));
        assertEquals(29, GameSession.coins);
    }

    @Test
    public void bonusesNeedTheirCoins() {
        menu();
        GameSession.savedWord = "BOOK";
        play();
        GameSession.coins = 0;
        phone.tap("Open letter");
        tapTile(tileOf('K', 0));
        assertEquals(0, slot(tileOf('K', 0)));
        assertEquals(0, GameSession.coins);

        GameSession.coins = 5;
        phone.tap("Open word");
        assertEquals(5, GameSession.coins);
        assertEquals(-1, slot(tileOf('B', 0)));

        GameSession.coins = 10;
        // With 10 coins and Open letter pending, only its 1 coin is taken and Open word leaves B
        // at home.
        phone.tap("Open letter");
        phone.tap("Open word");
        assertEquals(9, GameSession.coins);
        assertEquals(-1, slot(tileOf('B', 0)));
    }

    @Test
    public void openWordFillsInTheWordAndWins() {
        game();
        // Open word costs 6 coins, 30 down to 24, and places every tile.
        phone.tap("Open word");
        assertEquals(24, GameSession.coins);
        for (int i = 0; i < tiles().size(); i++) assertTrue(slot(i) >= 0);
        phone.frames(100);
        assertNotNull(phone.find("Good Job!"));
    }

    @Test
    public void helpShowsItsTextAndHoldsTheSceneTillOk() {
        game();
        phone.tap("Help");
        phone.frames(30);
        assertEquals("popup", phone.find(Strings.helpText[1]).part);
        tapTile(0);
        assertEquals(-1, slot(0));
        phone.tap("Ок");
        phone.frames(30);
        assertNull(phone.find(Strings.helpText[1]));
        tapTile(0);
        assertEquals(0, slot(0));
    }

    @Test
    public void menuKeepsTheWordUntilItIsSolved() {
        game();
        String word = GameSession.savedWord;
        phone.tap("menu");
        assertNotNull(phone.find("Play"));
        play();
        assertEquals(word, GameSession.savedWord);
        restart();
        play();
        assertEquals(word, GameSession.savedWord);
        assertEquals(sorted(word), sorted(letters()));
        solve();
        restart();
        // Once the word is solved it is no longer kept in storage.
        assertNull(GameSession.savedWord);
    }
}
