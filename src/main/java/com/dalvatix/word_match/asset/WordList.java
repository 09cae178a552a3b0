/*
 * Loads the dictionary for the current language (all_ru.dat for index 0, all_en.dat otherwise)
 * into a static array, one word per CRLF-separated line.
 */
package com.dalvatix.word_match.asset;

public class WordList {
    public static String[] words;

    public static void loadWords(){
        String dictionaryName = "all_en.dat";
        if (Strings.languageIndex == 0) dictionaryName = "all_ru.dat";
        String wordString = com.badlogic.gdx.Gdx.files.internal("words/" + dictionaryName).readString("UTF-8");
        words = wordString.split("\r\n");

        for (int i = 0; i < words.length; i++){
            words[i] = words[i].replace("\r\n", "");
        }
    }
}
