/*
 * Builds a decorated composite actor on a body region and animates it every frame. The constructor
 * attaches the pieces, flowers, tree, cloud, house and sun through addChildRegion, each placed by
 * ratios of this actor. It also adds movers: a Bouncer on this group and one on tree, a Swinger on
 * house and a Wanderer on each flower. Each act call passes bounces reported by the group's
 * Bouncer on to the house Swinger. It also runs a two-phase timer that switches which pair of
 * pieces is shown.
 */
package com.dalvatix.word_match.scene.actors;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.asset.CatRegions;
import com.dalvatix.word_match.scene.actors.movers.Bouncer;
import com.dalvatix.word_match.scene.actors.movers.Swinger;
import com.dalvatix.word_match.scene.actors.movers.Wanderer;
import com.dalvatix.word_match.ui.scene.Actor;

public class ActorGroup extends Actor
{
    /**
     * Only the left pair or the right pair of pieces is attached at a time, and updatePieces swaps
     * them.
     */
    private Actor leftUpperPiece, rightUpperPiece, leftLowerPiece, rightLowerPiece, leftFlower, rightFlower, sun, cloud, tree, house;
    private Bouncer bouncer;
    private Swinger swinger;

    /**
     * In phase 0 the left pieces show and a swap may start; in phase 1 the right pieces show until
     * timer runs out.
     */
    private int phase = 0;
    /**
     * Counts down in GameSession.deltaTime units, and only during phase 1.
     */
    private float timer = 10;

    public ActorGroup(float width)
    {
        setup(width);
    }

    private void setup(float width)
    {
        setRegion(CatRegions.catBody);
        setWidthRatio(width);

        // Speed scale 1.5 makes this group's bobs faster than those of the default Bouncer on
        // tree.
        bouncer = new Bouncer(1.5f);
        addChild(bouncer);

        leftUpperPiece = new Actor();
        leftUpperPiece.addChildRegion(this, CatRegions.catTail, .2f  * 1.175f, .71f, .37f);
        rightUpperPiece = new Actor();
        rightUpperPiece.addChildRegion(this, CatRegions.catLabelTag, .2f * 1.175f, .72f, .43f);
        // The piece is attached by addChildRegion and then detached at once, so the right pieces
        // start hidden and appear only through updatePieces.
        removeChild(rightUpperPiece);

        leftLowerPiece = new Actor();
        leftLowerPiece.addChildRegion(this, CatRegions.catTail, .2f  * 1.175f, .29f, .37f);
        rightLowerPiece = new Actor();
        rightLowerPiece.addChildRegion(this, CatRegions.catLabelTag, .2f * 1.175f, .28f, .43f);
        removeChild(rightLowerPiece);

        tree = new Actor();
        tree.addChildRegion(this, CatRegions.catDot, .1f, .50f, .45f);
        tree.addChild(new Bouncer());

        cloud = new Actor();
        cloud.addChildRegion(this, CatRegions.catBadge, .18f, .5f, .435f);
        house = new Actor();
        house.addChildRegion(this, CatRegions.catBanner, .52f, .5f, .43f);
        swinger = new Swinger();
        house.addChild(swinger);
        sun = new Actor();
        sun.addChildRegion(this, CatRegions.catNameTag, .52f, .5f, .12f);

        leftFlower = new Actor();
        leftFlower.addChildRegion(this, CatRegions.catEarLeft, .3f, -.17f, .58f);
        leftFlower.addChild(new Wanderer());
        rightFlower = new Actor();
        rightFlower.addChildRegion(this, CatRegions.catEarRight, .3f, 1.17f, .58f);
        rightFlower.addChild(new Wanderer());
    }

    // Occasionally swaps the lower pieces for the upper ones for a few seconds,
    // keeping the shown pieces behind the house.
    private void updatePieces()
    {
        switch(phase){
            case 0:{
                // With a 1% chance per act call, a swap starts after about a hundred calls on
                // average.
                if(Math.random() < 0.01){
                    removeChild(leftLowerPiece);
                    removeChild(leftUpperPiece);
                    addChild(rightLowerPiece);
                    addChild(rightUpperPiece);
                    moveChild(rightLowerPiece, indexOfChild(house));
                    moveChild(rightUpperPiece, indexOfChild(house));
                    // The show time is 7 to 13 deltaTime units; a random 0.5 gives 10.
                    timer = 7 + (float)Math.random() * 6;
                    phase = 1;
                }
                break;
            }
            case 1:{
                timer -= GameSession.deltaTime;
                if(timer <= 0){
                    removeChild(rightLowerPiece);
                    removeChild(rightUpperPiece);
                    addChild(leftLowerPiece);
                    addChild(leftUpperPiece);
                    moveChild(leftLowerPiece, indexOfChild(house));
                    moveChild(leftUpperPiece, indexOfChild(house));
                    phase = 0;
                }
                break;
            }
        }
    }

    @Override
    public void act()
    {
        super.act();

        // consumeBounce clears its flag, so each start or turn-back of the Bouncer calls
        // startSwing exactly once. That means the house swing restarts twice per bob.
        if(bouncer.consumeBounce()){
            swinger.startSwing();
        }
        this.updatePieces();
    }
}
