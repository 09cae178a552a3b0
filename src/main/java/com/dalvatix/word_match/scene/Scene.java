/*
 * Base class of the screens; each one runs fillContainer before its subclass constructor body.
 */
package com.dalvatix.word_match.scene;

import com.dalvatix.word_match.ui.scene.Actor;

abstract public class Scene extends Actor{

    public Scene(){
        fillContainer();
    }
}
