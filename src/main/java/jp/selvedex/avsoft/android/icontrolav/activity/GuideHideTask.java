/*
 * Runnable that GuideController.onDown posts with a 100 ms delay to show the guide backgrounds. It
 * first gives each background its target's background resource, or hides it when there is no
 * target. It then slides each targeted background that is not yet visible in from its
 * parent-relative offset while fading it in over 300 ms. Backgrounds that are already visible are
 * left alone, so their animation is not restarted.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

final class GuideHideTask implements Runnable {
	final GuideController owner;

	GuideHideTask(GuideController c) {
		owner = c;
	}
	
	public final void run() {
		{	// set each guide's background from its target.
			for(GuideArrow guide : owner.guides ) {
				View view = guide.activity.findViewById(guide.backgroundViewId);
				if(view != null) {
					if(guide.getTarget() != null) {
						view.setBackgroundResource(guide.getTarget().getBackgroundResId());
					} else {
						view.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		{	// fade in the hidden guide backgrounds.
			for(GuideArrow guide : owner.guides ) {
				View view = guide.activity.findViewById(guide.backgroundViewId);
				if(guide.getTarget() != null && view != null && view.getVisibility() != View.VISIBLE)
				{
					view.setAnimation(null);
					AnimationSet animationset = new AnimationSet(true);
					animationset.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
							guide.offsetX, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_PARENT,
							guide.offsetY, Animation.RELATIVE_TO_SELF, 0.0F));
					animationset.addAnimation(new AlphaAnimation(0.0F,
							1.0F));
					animationset.setDuration(300L);
					view.startAnimation(animationset);
					view.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
