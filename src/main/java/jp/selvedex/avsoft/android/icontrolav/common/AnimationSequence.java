/*
 * Plays one animation, loaded from a fixed resource, on a group of views found through ViewLookup
 * holders under a root view. start attaches the same Animation object to every holder's view and
 * starts it. The listener callbacks then fill the holders' view caches when the animation starts,
 * and detach the animation and clear the caches when it ends, so the next start looks the views up
 * afresh. stop does the same cleanup early and then drops the root and the context.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class AnimationSequence implements Animation.AnimationListener {
	private int animationResId;
	private Context context;
	private View root;
	private ViewLookup[] holders;
	
	public AnimationSequence(Context context, View root, ViewLookup[] holders) {
		super();
		this.animationResId = R.anim.input_control_play_openning_0;
		this.holders = holders;
		this.root = root;
		this.context = context;
	}

	public final void start() {
		Animation animation = AnimationUtils.loadAnimation(this.context, this.animationResId);
    animation.setAnimationListener(this);
		for (int i = 0; i < this.holders.length; i++) {
			View view = this.holders[i].findView(this.root);
			// setAnimation only attaches the animation; starting it below sets its start time, and
			// invalidating the root makes the views draw it.
			view.setAnimation(animation);
		}
    animation.start();
    this.root.invalidate();
	}
	
	public final void stop() {
    for (int i = 0; i < this.holders.length; i++) {
      final View view = this.holders[i].findView(this.root);
      view.setAnimation(null);
      this.holders[i].reset();
    }
    this.root = null;
    this.context = null;
	}
	
	@Override public final void onAnimationEnd(Animation animation) {
		for (int i = 0; i < this.holders.length; i++) {
      View view = this.holders[i].findView(this.root);
      ViewLookup holder = this.holders[i];
      view.setAnimation(null);
      this.holders[i].reset();
		}
	}
	@Override public final void onAnimationRepeat(Animation animation) {
	}
	@Override public final void onAnimationStart(Animation animation) {
		for (int i = 0; i < this.holders.length; i++) {
      ViewLookup holder = this.holders[i];
      holder.findView(this.root);
		}
	}
}
