/*
 * Runs one round of the word puzzle: it picks a target word, lays out one slot per letter and one
 * tile per letter in shuffled order, then turns clicks into moves each frame. A tapped tile goes
 * to the lowest free slot or back to its home spot below the slots, and after every placement the
 * slots are read in order and compared with the target. The open-letter and open-word bonuses
 * spend coins to put tiles where they belong. A tile is in a slot exactly when it is in
 * placedTiles. Once the word is solved, a countdown runs and then the win scene is shown.
 */
package com.dalvatix.word_match.scene;

import com.dalvatix.word_match.asset.Audio;
import com.dalvatix.word_match.asset.FontLoader;
import com.dalvatix.word_match.asset.Strings;
import com.dalvatix.word_match.asset.UiRegions;
import com.dalvatix.word_match.asset.WordList;
import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.core.service.Analytics;
import com.dalvatix.word_match.ui2.Background;
import com.dalvatix.word_match.ui2.KittyBadge;
import com.dalvatix.word_match.ui2.Particle;
import com.dalvatix.word_match.ui2.WordBubble;
import com.dalvatix.word_match.scene.actors.ActorGroup;
import com.dalvatix.word_match.ui.scene.Actor;
import com.dalvatix.word_match.ui.DoubleButton;
import com.dalvatix.word_match.ui.TextLabel;
import com.dalvatix.word_match.ui.button.Button;
import com.dalvatix.word_match.ui.button.LetterTile;
import com.dalvatix.word_match.ui.popup.MessagePopup;
import com.dalvatix.word_match.ui.popup.PopupManager;

import java.util.ArrayList;

public class GameScene extends Scene {
    private ArrayList<LetterTile> letterTiles;  // набор букв
    /**
     * Kept in placement order, not slot order; checkSolved and findFreeSlot look up slots through
     * getPlacedSlot.
     */
    private ArrayList<LetterTile> placedTiles;  // выставленные буквы
    private String targetWord;                  // искомое слово

    //Canvas
    private Actor wordBoard;                     // основная панель
    private Actor slotGroup;     // доска для слов
    private Actor buttonPanel;                  // основная панель с кнопками
    private ActorGroup catSprite; // котик
    /**
     * Index i is the slot for letter i of the target word, and tiles also use it as their home
     * column.
     */
    private ArrayList<Actor> slotActors = new ArrayList<Actor>();    // набор заглушек для слов

    //Buttons
    private Button menuButton;
    private Button openWordButton;
    private Button openLetterButton;
    private Button helpButton;

    /**
     * wordSolved blocks further input and starts the countdown, while justSolved picks the win
     * scene over the menu in goToNextScene; celebrateWin sets both together.
     */
    private boolean wordSolved = false;
    private boolean justSolved = false;
    /**
     * While set, the coin for the open-letter bonus is already spent, and the next tile tap
     * reveals a letter instead of moving the tile.
     */
    private boolean openLetterArmed = false; // флаг открытия буквы
    private float countdown = 90; //обратный отсчет до окончания уровня
    private ArrayList<Particle> confettiParticles = new ArrayList<Particle>(); //очередь для эффектов частиц

    public GameScene(){
        super();
        // The slot edge is 6.5% of the screen width; createSlots reads it, so it is set first.
        GameSession.slotSize = GameSession.screenWidth * 0.065f;

        addChild(new Background());
        // Order matters: the word must exist before slots and tiles are sized to it,
        // createTopPanel makes the wordBoard that holds the slots, and createLetterTiles reads
        // slot positions from slotActors.
        pickRandomWord();
        createTopPanel();
        createSlots();
        createButtonPanel();
        createHelpButton();
        createLetterTiles();
        createBanner();
    }

    private void createHelpButton()
    {
        //help button
        helpButton = new Button();
        helpButton.addChildRegion(this, UiRegions.gemIcon, 0.1f, 0.08f, 0.2f);
        helpButton.setLabel(FontLoader.mediumFont, Strings.helpLabel[Strings.languageIndex]);


        DoubleButton audioToggles = new DoubleButton(false, 0.07f);
        addChild(audioToggles);
        audioToggles.setCenteredPosition(0.08f ,0.36f);
    }

    private void processBonuses()
    {
        // While any popup is open, no button or tile click is handled.
        if (!PopupManager.getInstance().isEmpty())
            return;

        if (openLetterButton.isClicked())
        {
            useLetterBonus();
        }
        if (openWordButton.isClicked())
        {
            checkWordBonus();
        }
        if (menuButton.isClicked())
        {
            goToMenu();
        }
        if (helpButton.isClicked())
        {
            showHelpDialog();
        }

        for (LetterTile tile : letterTiles)
        {
            if (tile.isClicked())
                onLetterTapped(tile);
        }
    }

    private void showHelpDialog() {
        PopupManager.getInstance().addPopup(new MessagePopup(Strings.helpLabel[Strings.languageIndex], Strings.helpText[Strings.languageIndex]));
    }

    @Override
    public void act(){
        super.act();

        processBonuses();
        removeFinishedParticles();

        if (wordSolved)
        {
            countdown -= GameSession.deltaTime;
            if (countdown <= 0) goToNextScene();
        }
    }

    private void removeFinishedParticles(){
        for (int i = 0; i < confettiParticles.size(); i++){
            if (confettiParticles.get(i).isDone()) {
                // Stepping i back after a removal makes the next pass check the element that
                // shifted into index i.
                confettiParticles.remove(i);
                i--;
            }
        }
    }

    private void createButtonPanel(){
        buttonPanel = new Actor();
        addChild(buttonPanel);
        buttonPanel.setRegion(UiRegions.tallPanel);
        buttonPanel.setWidthRatio(0.60f);
        buttonPanel.setCenteredPosition(0.5f, 0.86f);


        //open letter button
        openLetterButton = new Button();
        buttonPanel.addChild(openLetterButton);
        openLetterButton.setRegion(UiRegions.buttonA);
        openLetterButton.setWidthRatio(0.40f);
        openLetterButton.setLabel(FontLoader.mediumFont, Strings.openLetterLabel[Strings.languageIndex]);
        openLetterButton.setCenteredPosition(0.25f, 0.37f);

        // стоимость открытия буквы
        new WordBubble(openLetterButton,0.5f,"1");

        //open word button
        openWordButton = new Button();
        buttonPanel.addChild(openWordButton);
        openWordButton.setRegion(UiRegions.buttonA);
        openWordButton.setWidthRatio(0.40f);
        openWordButton.setLabel(FontLoader.mediumFont, Strings.openWordLabel[Strings.languageIndex]);
        openWordButton.setCenteredPosition(0.75f, 0.37f);

        // стоимость открытия слова
        new WordBubble(openWordButton,0.5f,"6");


        //main menu button
        menuButton = new Button();
        buttonPanel.addChild(menuButton);
        menuButton.setRegion(UiRegions.ribbonA);
        menuButton.setWidthRatio(0.30f);
        menuButton.setLabel(FontLoader.mediumFont, Strings.menuLabel[Strings.languageIndex],0.45f);
        menuButton.setCenteredPosition(0.5f,0.83f);

    }

    private void checkWordBonus() {
        // Needs at least 6 coins and an unsolved word; otherwise the click does nothing.
        if (GameSession.coins >= 6 && !wordSolved) {
            openWordBonus();
        }
    }

    private void openWordBonus() {

        // Returns before charging while letter mode is armed, so the word bonus is refused at no
        // cost until that mode is cleared.
        if (openLetterArmed) return;

        GameSession.addCoins(-6);

        // Each tile is pulled back home and then revealed, and useGuessBonus evicts any wrong tile
        // still in the chosen slot. A revealed tile always matches its slot's letter and is never
        // evicted, so after the loop every tile sits in a correct slot, and the placement that
        // completes the word triggers celebrateWin through checkSolved.
        for (int i = 0; i < letterTiles.size(); i++){
            removeFromSlot(letterTiles.get(i));
            useGuessBonus(letterTiles.get(i));
        }


        Analytics.getInstance().trackGameEvent("Use Bonus Open Word");

    }

    private void celebrateWin(){
        // The guard keeps the sound and the 45 particles from repeating.
        if (wordSolved) return;

        // Clears the saved word so the next GameScene draws a new word instead of reusing this
        // one.
        GameSession.setSavedWord(null);

        wordSolved = true;
        justSolved = true;

        Audio.playSound(Audio.guessSound);

        for (int i = 0; i < 45; i++) {
            Particle particle = new Particle();
            wordBoard.addChild(particle);
            // Each particle is moved to the cat sprite's index in wordBoard's child list.
            wordBoard.moveChild(particle, wordBoard.indexOfChild(catSprite));
            particle.setCenteredPosition(0.5f,0.5f);
            confettiParticles.add(particle);
        }

    }

    private void pickRandomWord(){
        // A saved word from GameSession is reused as is; otherwise a new word is drawn and saved.
        if (GameSession.savedWord != null) {
            targetWord = GameSession.savedWord;
            return;
        }

        do {
            // Math.floor(length * Math.random()) gives an index from 0 to length - 1. The upper
            // limit is re-rolled on each pass, and the loop ends only once the dictionary yields a
            // word of allowed length.
            targetWord = WordList.words[(int) Math.floor(WordList.words.length * Math.random())];
        } while (targetWord.length() < 3 || targetWord.length() > pickMaxWordLength());
        targetWord = targetWord.toUpperCase();

        GameSession.setSavedWord(targetWord);
    }

    private int pickMaxWordLength(){
        // Level / 10 rounded down, plus a random 0 or 1. At level 25 this is 2 or 3, so the limit
        // is 5 or 6; from level 60 on, the cap of 9 always applies.
        int randomValue = (int) Math.floor(GameSession.level / 10.0) + (Math.random() > 0.5 ? 1 : 0);
        int result = 3 + randomValue;
        if (result > 9) result = 9;
        return result;
    }


    private void createLetterTiles(){
        String shuffledLetters = shuffleLetters(targetWord); // перемешать слово

        letterTiles = new ArrayList<>();
        placedTiles = new ArrayList<>();
        // Tile i gets the i-th shuffled letter and index i, which is its home column below slot i;
        // tiles start at home, not in slots.
        for (int i = 0; i < targetWord.length(); i++){
            LetterTile letterTile = new LetterTile(shuffledLetters.charAt(i), i);
            letterTiles.add(letterTile);
        }

        for (int i = 0; i < letterTiles.size(); i++)
        {
            addChild(letterTiles.get(i));
            moveTileToSlot(letterTiles.get(i), i, false);
        }

    }

    /**
     * Reads placed letters in slot order 0, 1, … up to the number of placed tiles, so a gap cuts
     * the word short. For CAT with C in slot 0 and T in slot 2, it builds only "C".
     */
    private void checkSolved(){
        String placedString = "";
        for (int i = 0; i < placedTiles.size(); i++) {
            for (int j = 0; j < placedTiles.size(); j++) {
                if (placedTiles.get(j).getPlacedSlot() == i){
                    placedString += placedTiles.get(j).getLetter();  //Составить слово из этих букв по порядку.
                }
            }
        }

        if (placedString.equals(targetWord))
        {
            celebrateWin();
        }
    }

    /**
     * Returns the lowest slot index that no placed tile uses, rescanning after each bump. With
     * tiles in slots 0, 2, 1 in list order, the first pass reaches 2, the second reaches 3, and
     * the third finds no clash, giving 3.
     */
    private int findFreeSlot(){
        int slotIndex = 0;
        boolean slotFound;
        do{
            slotFound = true;
            for (int i = 0; i < placedTiles.size(); i++){
                if (placedTiles.get(i).getPlacedSlot() == slotIndex){
                    slotIndex++;
                    slotFound = false;
                }
            }
        } while (!slotFound);
        return slotIndex;
    }

    private void goToNextScene(){
        // Called only from act after a solve, when justSolved is already set.
        if (justSolved) SceneManager.getInstance().setScene(SceneFactory.TYPE_WIN);
        else SceneManager.getInstance().setScene(SceneFactory.TYPE_MENU);
    }

    private void useLetterBonus() {

        if (openLetterArmed) { // нажатие 2 раза
            // A second press refunds the coin taken when the mode was armed.
            GameSession.addCoins(1);
            clearOpenLetterMode();
        } else
        if (GameSession.coins >= 1 && !wordSolved) {
            // The coin is charged when the mode is armed, not when a letter is later revealed.
            enterOpenLetterMode();
            GameSession.addCoins(-1);
        }
    }

    private void goToMenu(){
        SceneManager.getInstance().setScene(SceneFactory.TYPE_MENU);
    }

    private void clearOpenLetterMode(){
        openLetterButton.setTint(1, 1, 1, 1);
        openLetterArmed = false;
    }

    private void enterOpenLetterMode(){
        openLetterArmed = true;
        openLetterButton.setTint(0.5f, 1, 1, 1);
    }

    /**
     * Draws a random remaining letter until none are left, then redoes the whole shuffle if the
     * result equals the word. A word made of one repeated letter, such as AAA, can never differ,
     * so the loop needs at least two distinct letters.
     */
    private String shuffleLetters(String word){
        String shuffled = "";
        do {
            shuffled = "";
            String remainingLetters = word;
            while (remainingLetters.length() > 0) {
                int pos = (int) Math.floor(Math.random() * remainingLetters.length());
                shuffled += remainingLetters.charAt(pos);
                remainingLetters = remainingLetters.substring(0, pos) + remainingLetters.substring(pos+1);
            }

        } while (shuffled.equals(word)); //!! не перемешалось ли равно слову

        return shuffled;
    }

    private void onLetterTapped(LetterTile tile)
    {
        handleTileClick(tile);
    }

    private void placeLetter(LetterTile tile, int targetSlot)
    {
        moveTileToSlot(tile, targetSlot, true);
        tile.setPlacedSlot(targetSlot);
        placedTiles.add(tile);
        checkSolved();
    }

    private void moveTileToSlot(LetterTile tile, int id, boolean focused)
    {
        // Unfocused tiles sit 21% of the screen height away from their slot in y, which forms the
        // home row; focused tiles sit on the slot.
        float offsetY = focused ? 0.0f : GameSession.screenHeight * 0.21f;
        tile.setLocalPosition(slotActors.get(id).getX(), slotActors.get(id).getY() + offsetY);
    }

    private void handleTileClick(LetterTile tile){
        // Taps are ignored once the word is solved; found tiles were placed by a bonus and stay
        // fixed.
        if (wordSolved) return;

        if (tile.isFound()) return; // буквы не меняются местами

        // In letter mode the tapped tile is revealed; otherwise a tap toggles it between home and
        // the lowest free slot.
        if (openLetterArmed){
            useGuessBonus(tile);
        } else
        {
            if (placedTiles.indexOf(tile) >= 0){
                removeFromSlot(tile);
            } else {
                int slotIndex = findFreeSlot();
                placeLetter(tile, slotIndex);
            }
        }
    }

    private void useGuessBonus(LetterTile tile) {
        // A tile already in a slot is ignored, and letter mode then stays armed.
        if (placedTiles.indexOf(tile) == -1) {

            if (openLetterArmed) clearOpenLetterMode();

            // Tries each position whose target letter matches the tile, skipping a slot that
            // already holds that letter and emptying one that holds another. For ABA and a tile A,
            // with A already in slot 0, the tile goes to slot 2.
            for (int place = 0; place < targetWord.length(); place++) {
                if (targetWord.charAt(place) == tile.getLetter()) {
                    // slot already holds the right letter: try the next one
                    boolean placeTargeted = false;
                    for (int i = 0; i < placedTiles.size(); i++) {
                        if (placedTiles.get(i).getPlacedSlot() != place) continue;
                        if (placedTiles.get(i).getLetter() == tile.getLetter()) {
                            placeTargeted = true;
                            break;
                        }
                        removeFromSlot(placedTiles.get(i));
                        break;
                    }

                    if (!placeTargeted) {
                        placeLetter(tile, place);
                        // markFound makes handleTileClick ignore later taps on this tile.
                        tile.markFound();

                        Analytics.getInstance().trackGameEvent("Use Bonus Guess");

                        return;
                    }
                }
            }
        }
    }

    private void removeFromSlot(LetterTile tile){
        // The tile's stored slot is left as is; only membership in placedTiles counts as being
        // placed.
        placedTiles.remove(tile);

        int idOut = tile.getIndex();
        moveTileToSlot(tile, idOut, false);
    }

    private void createTopPanel(){
        //main panel
        wordBoard = new Actor();
        wordBoard.setRegion(UiRegions.bigPanel);
        wordBoard.setWidthRatio(0.6f);
        wordBoard.setCenteredPosition(0.5f, 0.31f);
        addChild(wordBoard);

        //level bar
        Actor levelBar = new Actor();
        levelBar.setRegion(UiRegions.wideBar);
        wordBoard.addChild(levelBar);
        levelBar.setWidthRatio(1.20f);
        levelBar.setCenteredPosition(0.5f, 0.05f);

        TextLabel level_label = new TextLabel(FontLoader.mediumFont, Strings.levelLabel[Strings.languageIndex] + " " + GameSession.level);
        levelBar.addChild(level_label);
        level_label.setCenteredPosition(0.5f, 0.35f);

        //cat
        catSprite = new ActorGroup(0.22f);
        wordBoard.addChild(catSprite);
        catSprite.setCenteredPosition(0.5f, 0.5f);
    }

    private void createSlots(){
        // слова
        slotGroup = new Actor();
        slotGroup.setRegion(UiRegions.wordPanel);
        wordBoard.addChild(slotGroup);
        slotGroup.setWidthRatio(0.96f);
        slotGroup.setCenteredPosition(0.5f, 0.72f);

        for (int i = 0; i < targetWord.length(); i++){
            Actor slotActor = new Actor();
            slotGroup.addChild(slotActor);
            slotActor.setRegion(UiRegions.coinIconB);
            slotActor.setSize(GameSession.slotSize, GameSession.slotSize);
            // Slots are 0.1 of the panel width apart and centred: for five letters the row starts
            // at 0.25, so centres fall at 0.30 through 0.70. Nine letters span 0.05 to 0.95.
            slotActor.setCenteredPosition((1 - 0.1f * targetWord.length()) / 2 + (i + 0.5f) * 0.1f, 0.475f);

            slotActors.add(slotActor);
        }
    }

    private void createBanner(){

        KittyBadge badge = new KittyBadge();
        badge.setCenteredY(0.20f);


        addChild(badge);
    }
}
