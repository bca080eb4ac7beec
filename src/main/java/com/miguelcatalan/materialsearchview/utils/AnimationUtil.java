/*
 * Runs two show animations on a view: a fade from transparent to opaque, and a circular reveal
 * that spreads from near the right edge. Both make the view visible first and pass animation
 * events to an AnimationListener. In fadeInView, the listener's boolean answers decide whether the
 * drawing cache is switched on and off.
 */
package com.miguelcatalan.materialsearchview.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class AnimationUtil {
    public static int ANIMATION_DURATION_MEDIUM = 400;

    public static void fadeInView(final View view, int duration, final AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        // Alpha is set to zero after the view becomes visible, so the fade starts from fully
        // transparent rather than from its old opacity.
        view.setAlpha(0f);

        ViewPropertyAnimatorListener vpListener = null;

        if (listener != null) {
            vpListener = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationCancel(View view) {

                }

                @Override
                public void onAnimationEnd(View view) {
                    // A false return means the listener did not handle the end itself, so this
                    // code turns the drawing cache back off; true skips that.
                    if (!listener.onAnimationEnd(view)) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationStart(View view) {
                    if (!listener.onAnimationStart(view)) {
                        view.setDrawingCacheEnabled(true);
                    }
                }
            };
        }

        // No explicit start call follows, because the view property animator begins on its own
        // once its values are set.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animator.alpha(1f);
        animator.setDuration(duration);
        animator.setListener(vpListener);
    }

    @TargetApi(21)
    public static void reveal(final View view, final AnimationListener listener) {

        int cx = view.getWidth();
        // For example, a view 360 pixels wide at density 2 converts 24dp to 48 pixels, so the
        // centre sits at x 312.
        cx = cx - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics()); // this only works on icons that are on the very right of the SearchView
        int cy = view.getHeight() / 2;

        int finalRadius = Math.max(view.getWidth() , view.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        // The view is made visible before the animator starts, because a reveal on a hidden view
        // would show nothing.
        view.setVisibility(View.VISIBLE);
        anim.addListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Return values are ignored here, unlike in fadeInView, so the reveal never
                // touches the drawing cache.
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    /**
     * Each callback returns whether the listener handled the event itself; only fadeInView reads
     * the start and end results.
     */
    public interface AnimationListener {
        boolean onAnimationStart(View view);

        boolean onAnimationEnd(View view);

        boolean onAnimationCancel(View view);
    }
}
