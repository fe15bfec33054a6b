/*
 * A 300 ms Animation that turns its view half a turn around the vertical axis through its centre.
 * At the mid-point it hides one face view and shows the other. reverse() swaps the two faces and
 * the direction of the turn. Because both are read on every frame, reverse() belongs before the
 * animation starts.
 */
package com.zenrarel.SlotMachine.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view over around its vertical axis: the first half rotates the shown face away, at the
 * half-way point the face is hidden and the other side is shown, and the second half rotates the
 * other side into place.
 */
public class FlipAnimation extends Animation {

    private static final long FLIP_DURATION = 300;

    private Camera camera;

    private View fromView;
    private View toView;

    private float centerX;
    private float centerY;

    private boolean forward = true;

    /**
     * @param fromView the side shown before the flip
     * @param toView   the side shown after the flip
     */
    public FlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;

        setDuration(FLIP_DURATION);
        // Fill-after is off, so the final matrix is not kept. At the end the second face lies
        // flat, since t=1 gives 180-180=0 degrees.
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        forward = false;
        View switchView = toView;
        toView = fromView;
        fromView = switchView;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The integer division happens before the conversion to float, so a width of 101 gives a
        // centre of 50, not 50.5.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Angle around the y-axis of the rotation at the given time, in radians.
        final double radians = Math.PI * interpolatedTime;
        // This reduces to 180 * interpolatedTime; for example, t=0.25 gives 45 degrees.
        float degrees = (float) (180.0 * radians / Math.PI);

        // Once half-way through the animation, the other side is shown in place of this one.
        if (interpolatedTime >= 0.5f) {
            // Past half-way the angle is shifted back by half a turn, so the newly shown face
            // turns from -90 to 0 instead of appearing mirrored. For example, t=0.75 gives
            // 135-180=-45. The visibility is set again on every later frame, which only repeats
            // the same state.
            degrees -= 180.f;
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
        }

        if (forward)
            degrees = -degrees; // flip the other way

        final Matrix matrix = t.getMatrix();
        // save and restore keep this frame's rotation out of the camera, so each frame rotates
        // from zero.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about its own centre, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
