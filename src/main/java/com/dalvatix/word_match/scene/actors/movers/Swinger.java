/*
 * Rocks its parent's rotation once per startSwing call: up to about 2, down to about -2, then back
 * toward 0. Each act call moves it by a fixed SWING_SPEED step, not scaled by frame time.
 */
package com.dalvatix.word_match.scene.actors.movers;

import com.dalvatix.word_match.ui.scene.Actor;

public class Swinger extends Actor
{
    private static float SWING_SPEED = 0.35f;

    private int state = 0;// 0 settle back to rest, 1 swing up, 2 swing down

    @Override
    public void act()
    {
        super.act();

        float rot = getParent().getRotation();

        switch (state) {
            case 0: {
                // Only a negative rotation is raised here, so the parent stops near 0 and stays
                // there.
                if(rot < 0){
                    getParent().setRotation(rot + SWING_SPEED);
                }
                break;
            }
            case 1: {
                // Starting from 0, the steps run 0.35, 0.70 … 2.10, so the turn comes on the first
                // call that finds rotation at 2 or more.
                if(rot < 2f){
                    getParent().setRotation(rot + SWING_SPEED);
                }else{
                    state = 2;
                }
                break;
            }
            case 2: {
                if(rot > -2f){
                    getParent().setRotation(rot - SWING_SPEED);
                }else{
                    state = 0;
                }
                break;
            }
        }
    }

    public void startSwing()
    {
        state = 1;
    }
}
