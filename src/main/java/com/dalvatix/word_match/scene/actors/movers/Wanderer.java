/*
 * Sways its parent around a top-centre pivot, out to beyond 9 rotation units and back, and pauses
 * at rest between swings. The side of the screen the parent starts on sets the direction: a parent
 * left of centre rotates negative, any other rotates positive. Speeds and pause lengths are random
 * and scaled by GameSession.deltaTime.
 */
package com.dalvatix.word_match.scene.actors.movers;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;

public class Wanderer extends Actor
{
    private boolean initialized = false;
    private float velocity = 0;
    private float turnTimer = 0;
    private int direction = 1;

    public Wanderer()
    {
        velocity = randomVelocity();
    }

    private void initialize()
    {
        // This runs on the first act call rather than in the constructor because it reads the
        // parent.
        getParent().setPivot(.5f, 1f);

        if(getParent().getX() < GameSession.screenWidth / 2f){
            direction = -1;
        }else{
            direction = 1;
        }

        initialized = true;
    }

    private void moveWhenLeft()
    {
        //past min bound and still moving away: turn back
        if(getParent().getRotation() < -9 && velocity < 0){
            velocity = randomVelocity();
        }
        //back past rest: turn and pause
        if(getParent().getRotation() > 0 && velocity > 0){
            velocity = -randomVelocity();
            // The constructor's velocity is positive, so a left-side wanderer first steps just
            // past 0, lands here, reverses and pauses for 60 to 210 units.
            turnTimer = 60f + 150f * (float)Math.random();
        }

        getParent().setRotation(getParent().getRotation() + velocity * GameSession.deltaTime);
    }

    private void moveWhenRight()
    {
        //past max bound and still moving away: turn back
        if(getParent().getRotation() > 9 && velocity > 0){
            velocity = -randomVelocity();
        }
        //back past rest: turn and pause
        if(getParent().getRotation() < 0 && velocity < 0){
            velocity = randomVelocity();
            // On this side, pauses at rest last 60 to 260 units.
            turnTimer = 60f + 200f * (float)Math.random();
        }

        getParent().setRotation(getParent().getRotation() + velocity * GameSession.deltaTime);
    }

    private float randomVelocity()
    {
        // Gives a speed between 0.1 and 1.1 rotation units per deltaTime unit.
        return 0.1f + 1f * (float)Math.random();
    }

    @Override
    public void act()
    {
        if(!this.initialized) this.initialize();

        if(turnTimer > 0){
            turnTimer -= GameSession.deltaTime;
            return;
        }
        if(direction == -1){
            moveWhenLeft();
        }else{
            moveWhenRight();
        }
    }
}
