/*
 * Builds 200 ms linear animations of alpha, scale and translation. Static helpers start one fade,
 * slide or swap at once, while an instance collects animators from fade and scale that start then
 * plays together in one AnimatorSet. Each animator starts from the view's value at the moment it
 * is built. End events reach callers through AnimatorCallbackAdapter, and slideAndSwap waits for
 * the next layout through LayoutUtil and SlideOutAction.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class ViewAnimations {

    private View view;
    private ArrayList animators;
    private AnimatorSet animatorSet;

    public ViewAnimations(View v) {
        view = v;
        animatorSet = new AnimatorSet();
        animators = new ArrayList(5);
    }

    /**
     * Adds the end callback only when present, and gives every animator made here the same 200 ms
     * linear timing.
     */
    private static void applyCallback(ValueAnimator va, AnimationEndCallback callback) {
        if (callback != null) {
            va.addListener(new AnimatorCallbackAdapter(callback));
        }
        va.setDuration(200);
        va.setInterpolator(new LinearInterpolator());
    }

    public static void show(View view) {
        // A view that is already visible is left alone, so repeated calls don't restart the fade.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0F);
            animateAlpha(view, 1.0F, null);
        }
    }

    /**
     * Fades a visible view to alpha 0, then ViewHideCallback applies the given visibility and
     * restores alpha 1; a view that isn't visible is left untouched.
     */
    public static void fadeOut(View view, int visibility) {
        if (view.getVisibility() == View.VISIBLE)
            animateAlpha(view, 0.0F, new ViewHideCallback(view, visibility));
    }

    private static Animator createAlphaAnimator(View view, float alpha, AnimationEndCallback callback) {
        // Starting from the current alpha means a fade begun at alpha 0.4 toward 1.0 covers only
        // that range, still in 200 ms.
        ValueAnimator va = ValueAnimator.ofFloat(view.getAlpha(), alpha);
        va.addUpdateListener(new AlphaUpdater(view, va));
        applyCallback(va, callback);
        return va;
    }

    public static void animateAlpha(View view, float alpha, AnimationEndCallback callback) {
        createAlphaAnimator(view, alpha, callback).start();
    }

    public final ViewAnimations fade(float alpha) {
        return addAnimator(createAlphaAnimator(view, alpha, null));
    }

    /**
     * Uses INVISIBLE, so the view keeps its layout space after the fade.
     */
    public static void hide(View view) {
        fadeOut(view, View.INVISIBLE);
    }

    /**
     * Translation is truncated to whole pixels, so a current translation of 12.7 with value 0
     * animates from 12 to 0.
     */
    public static void slideX(View view, int value, AnimationEndCallback callback) {
        ValueAnimator translationXAnimator = ValueAnimator.ofInt((int) view.getTranslationX(), value);
        translationXAnimator.addUpdateListener(new TranslationXUpdater(view, translationXAnimator));
        applyCallback(translationXAnimator, callback);
        translationXAnimator.start();
    }

    public static void setShown(View view, boolean shown) {
        if (shown) {
            show(view);
        } else {
            fadeOut(view, View.INVISIBLE);
        }
    }

    public static void slideAndSwap(FrameLayout layout, View oldView, View newView, boolean left) {

        // newView is placed at x = newViewStartX and slides to translation 0. oldView slides to
        // oldViewEndX and is then removed. With left and width 1080, newView starts at x 1080 and
        // oldView ends at translation -1080.
        int oldViewEndX = left ? -layout.getWidth() : layout.getWidth();
        int newViewStartX = left ? layout.getWidth() : -layout.getWidth();

        // The width is read now, but the positions are applied only after the next layout of
        // newView.
        LayoutUtil.addOnLayoutListener(newView, new SlideOutAction(newView, newViewStartX, oldView, oldViewEndX, layout));
    }

    /**
     * Starts from the X scale only but writes both axes, so a view with unequal X and Y scale
     * takes the X value on its first frame.
     */
    public final ViewAnimations scale(float scale) {
        ValueAnimator va = ValueAnimator.ofFloat(view.getScaleX(), scale);
        va.addUpdateListener(new ScaleUpdater(va, view));
        applyCallback(va, null);
        return addAnimator(va);
    }

    private ViewAnimations addAnimator(Animator animator) {
        animators.add(animator);
        return this;
    }

    public final void startNow() {
        start(null);
    }

    /**
     * Each call adds the collected animators again and, with a callback, another listener, so
     * starting one instance twice also reports to earlier callbacks.
     */
    public final void start(AnimationEndCallback callback) {
        if (callback != null) {
            animatorSet.addListener(new AnimatorCallbackAdapter(callback));
        }
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    public static void slideY(View view, int value, AnimationEndCallback callback) {
        ValueAnimator translationYAnimator = ValueAnimator.ofInt((int) view.getTranslationY(), value);
        translationYAnimator.addUpdateListener(new TranslationYUpdater(view, translationYAnimator));
        applyCallback(translationYAnimator, callback);
        translationYAnimator.start();
    }

}
