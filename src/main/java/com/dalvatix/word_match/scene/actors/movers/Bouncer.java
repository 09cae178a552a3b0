package com.dalvatix.word_match.scene.actors.movers;

import com.dalvatix.word_match.core.GameSession;
import com.dalvatix.word_match.ui.scene.Actor;

/**
 * A vertical bobbing animation actor for a parent actor.
 *
 * Waits for a random countdown, then moves the parent downward and back
 * upward with a speed randomized per movement.
 * Designed to be added as a child of an Actor.
 *
 * Behavior notes:
 * - On first act the Bouncer captures the parent's starting local Y.
 * - The Bouncer uses a small state machine driven by an internal countdown to
 *   schedule bob cycles; {@link #consumeBounce()} reports when a bounce
 *   started or turned back.
 * - Distances and speeds are scaled relative to GameSession.screenHeight.
 */
public class Bouncer extends Actor
{
    private boolean triggered = false;
    private float bobSpeed = 0f;
    private float heightDelta = 0f;
    private float startY = 0f;
    /**
     * The first bounce waits 60 deltaTime units. Later waits are drawn at random.
     */
    private float countdown = 60f;
    private float speedScale = 1f;
    private boolean bounced = false;
    private int state = 0;// 0 wait, 1 move down, 2 move back up

    /**
     * Create a Bouncer with default speed scaling and initial random speed.
     */
    public Bouncer()
    {
        bobSpeed = randomBobSpeed();
    }
    /**
     * Create a Bouncer with custom speed scaling.
     *
     * @param speedScale multiplier applied to movement magnitudes so a parent
     *                   can request faster or slower bounces
     */
    public Bouncer(float speedScale)
    {
        this.speedScale = speedScale;
        bobSpeed = randomBobSpeed();
    }

    /** Capture the parent's starting Y position for relative motion. */
    private void captureStartY()
    {
        // This is read on the first act, not in the constructor, because the parent is only known
        // once the Bouncer has been added as a child. startY is never captured again, so the
        // one-step overshoot at the end of each cycle does not build up.
        startY = getParent().getLocalY();
        triggered = true;
    }

    /**
     * Compute a randomized bob speed scaled to screen height and speedScale.
     *
     * @return a speed value used as the magnitude of vertical movement
     */
    private float randomBobSpeed()
    {
        // The result is 0.0002 to 0.00045 of the screen height per act, times speedScale. For
        // example, with a height of 1000 and a scale of 1.5 it is 0.3 to 0.675. It is not
        // multiplied by deltaTime, so the bob speed follows the frame rate.
        return GameSession.screenHeight *
                                            (0.0002f + 0.00025f * (float)Math.random())
                * speedScale;
    }

    /**
     * Main actor frame logic.
     *
     * Updates the local timer, calculates heightDelta relative to the captured
     * start and moves the parent by the current bobSpeed. Progresses through
     * simple states which set the {@code bounced} flag used by
     * {@link #consumeBounce()}.
     */
    @Override
    public void act()
    {
        if (!triggered) captureStartY();

        // This is measured before this frame's translate, so the limits below react one step late
        // and can overshoot by one bobSpeed.
        heightDelta = getParent().getLocalY() - startY;

        switch (state) {
            // Wait for the countdown, then start a bounce
            case 0: {
                countdown -= GameSession.deltaTime;
                if (countdown <= 0) {
                    bounced = true;
                    state = 1;
                    bobSpeed = randomBobSpeed();
                }
                break;
            }
            case 1: {
                getParent().translate(0, bobSpeed);

                // The limit is 1.5% of the screen height, for example 15 at a height of 1000.
                if (heightDelta > GameSession.screenHeight * 0.015f) {
                    bounced = true;
                    state = 2;
                    bobSpeed = -randomBobSpeed();
                } // Turn back once far enough from the start.
                break;
            }
            case 2: {
                getParent().translate(0, bobSpeed);

                if (heightDelta <= 0) {
                    // The next wait is 60 to 260 deltaTime units. Returning to rest does not set
                    // bounced.
                    countdown = 60 + 200 * (float) Math.random();
                    state = 0;
                }
                break;
            }
        }
    }

    /**
     * Indicates and resets whether a bounce started or turned back.
     *
     * @return true if the Bouncer started or turned a bounce since the last call
     */
    public boolean consumeBounce()
    {
        if(bounced){
            bounced = false;
            return true;
        }
        return false;
    }
}
