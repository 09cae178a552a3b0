/*
 * Turns one of the three scene type constants into a newly constructed scene; any other value
 * throws an Error.
 */
package com.dalvatix.word_match.scene;

public class SceneFactory {
    public static final int TYPE_MENU = 1;
    public static final int TYPE_GAME = 2;
    public static final int TYPE_WIN = 3;

    public static Scene createScene(int type){
        switch (type){
            case TYPE_MENU: return new MenuScene();
            case TYPE_GAME: return new GameScene();
            case TYPE_WIN: return new LevelCompleteScreen();
            default: throw new Error("Неправильный тип сцены");
        }
    }
}
