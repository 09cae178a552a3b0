/*
 * Holds every user-facing text as a two-entry array, with index 0 in Russian and index 1 in
 * English, plus a static languageIndex that selects the entry. Other code reads a label as
 * array[languageIndex], so setLanguageFromCode should run before any label is read. WordList also
 * uses the index to choose its dictionary file.
 */
package com.dalvatix.word_match.asset;

import com.dalvatix.word_match.core.GameSession;

public class Strings {

    /**
     * Starts at 0, so Russian text is used until setLanguageFromCode runs. Only 0 and 1 are valid,
     * because every array below has exactly two entries.
     */
    public static int languageIndex = 0;
    public static final String[] titleLabel                   = {"Умный Кот", "Smart Cat"};
    public static final String[] shareLabel                   = {"Поделиться", "Share"};
    public static final String[] continueLabel                = {"Продолжить", "Continue"};
    public static final String[] menuLabel                    = {"в меню", "menu"};
    public static final String[] goodJobMessage               = {"Молодец!", "Good Job!"};
    /**
     * The % in this entry and in guessedWordsMessage marks where a number goes; nothing in this
     * class fills it in.
     */
    public static final String[] levelCompletedMessage        = {"Уровень % пройден!", "Level % completed!"};
    public static final String[] rewardLabel                  = {"Награда", "Reward"};
    public static final String[] guessedWordsMessage          = {"Я отгадал % слов вместе с умным котом!", "I guessed % words with smart cat!"};
    public static final String[] thanksForSharingMessage      = {"Спасибо за то, что поделились с друзьями!", "Thank you for sharing with your friends!"};
    public static final String[] playLabel                    = {"Играть", "Play"};
    public static final String[] recordsLabel                 = {"Рекорды", "Records"};
    public static final String[] achievementsLabel            = {"Достижения", "Achievements"};
    public static final String[] soundLabel                   = {"Звук", "Sound"};
    public static final String[] musicLabel                   = {"Музыка", "Music"};
    public static final String[] helpLabel                    = {"Помощь", "Help"};
    /**
     * The embedded \n characters split each entry into four lines.
     */
    public static final String[] helpText                     = {"Составьте слово из данного вам набора букв.\nКликните по букве, чтобы поместить её в следующую свободную ячейку.\nИспользуйте бонусы, если вам нужна помощь.\nУдачи!",
                                                            "Make a word from a given set of letters you. \nClick on a letter to place it in the next available slot. \nUse the bonuses, if you need help. \nGood luck!"};
    public static final String[] levelLabel                   = {"Уровень", "Level"};
    public static final String[] openLetterLabel              = {"Открыть букву", "Open letter"};
    public static final String[] openWordLabel                = {"Открыть слово", "Open word"};
    public static final String[] coinsLabel                   = {"Монетки", "Coins"};
    public static final String[] fedCatLabel                  = {"Сытый Кот", "Fed Cat"};
    public static final String[] adsDisabledMessage           = {"Любая покупка также отключает рекламу!", "Any purchase will also disable ads!"};
    public static final String[] dailyRewardLabel             = {"Ежедневная награда", "Daily Reward"};
    public static final String[] dailyRewardText              = {"Заходите в игру ежедневно и получайте награду!", "Play the game every day to get a reward!"};
    public static final String[] coinsWord                    = {"монет", "coins"};
    /**
     * Each entry is one string joined by \n, with one credit per line.
     */
    public static final String[] creditsText                  = {
            "Sample Studio" + "\n" +
            "Дизайнер - Иванова Анна" + "\n" +
            "Программист - Петров Иван" + "\n" +
            "Музыка - Джон Смит",
            "Sample Studio" + "\n" +
            "Artist - Ivanova Anna" + "\n" +
            "Programmer - Petrov Ivan" + "\n" +
            "Music by John Smith"};
    public static final String[] moreGamesLabel              = {"Еще игры", "More Games"};

    public static final String[] rateLabel =  {"Оценить!", "Rate!"};

    /**
     * Maps a code to index 0 when it equals one of the listed codes, and to 1 otherwise, including
     * null. For example, "kk" gives 0 and "de" gives 1. The match is exact and case-sensitive, so
     * "RU" or "ru_RU" also give 1.
     */
    public static void setLanguageFromCode(String languageCode){
        if ( languageCode != null && (languageCode.equals("ru")
          || languageCode.equals("lv")
          || languageCode.equals("lt")
          || languageCode.equals("uk")
          || languageCode.equals("et")

          || languageCode.equals("ky")
          || languageCode.equals("kk")
          || languageCode.equals("mo")
          || languageCode.equals("uz")
          || languageCode.equals("az")

          || languageCode.equals("hy")
          || languageCode.equals("ka")
          || languageCode.equals("be")
          || languageCode.equals("os")
          || languageCode.equals("md")

          || languageCode.equals("ab")
          || languageCode.equals("ro")
          || languageCode.equals("tj"))
        ) languageIndex = 0;
        else languageIndex = 1;

        // Checked after the code match so GameSession.forceEnglish overrides it; with the flag
        // set, even "ru" ends at index 1.
        if (GameSession.forceEnglish) languageIndex = 1;
    }
}
