/*
 * A lazily created singleton that owns the current scene, with the menu built on the first
 * getInstance call. Popups update every frame, but the scene acts only while no popup is open, and
 * popups are drawn after the scene.
 */
package com.dalvatix.word_match.scene;

import com.dalvatix.word_match.core.service.Analytics;
import com.dalvatix.word_match.ui.popup.PopupManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SceneManager {

    private static SceneManager instance;

    private Scene currentScene;
    private boolean sceneActive = false;
    private int sceneType = 0;

    private SceneManager(){
        // This runs before instance is assigned, so a scene constructor must not call getInstance,
        // since that would construct another manager.
        setScene(SceneFactory.TYPE_MENU);
    }

    public static SceneManager getInstance() {
        if (instance == null)
            instance = new SceneManager();
        return instance;
    }


    public void setScene(int sceneType) {
        // The old scene is replaced by a fully built new one, and the type number is reported to
        // Analytics.
        currentScene = SceneFactory.createScene(sceneType);
        sceneActive = true;
        this.sceneType = sceneType;

        Analytics.getInstance().trackScreen(sceneType);
    }

    public void draw(SpriteBatch spriteBatch)
    {
        if (currentScene != null) currentScene.draw(spriteBatch);
        PopupManager.getInstance().draw(spriteBatch);
    }

    public void update()
    {
        PopupManager.getInstance().update();

        if (currentScene != null && PopupManager.getInstance().isEmpty())
            currentScene.act();
    }
}
