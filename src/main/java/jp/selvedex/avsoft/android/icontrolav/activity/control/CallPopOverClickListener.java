/*
 * Places and shows the pop-over when its call button is tapped. The content panel starts at the
 * horizontal centre of callPopOverImage, is kept inside the middle 90% of the PopOver overlay, and
 * sits below the image and the arrow. The arrow is centred on the image.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;
import android.view.ViewGroup;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class CallPopOverClickListener implements View.OnClickListener {
    final ControlActivity activity;
    CallPopOverClickListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
	// コンテンツの位置調整
	final int popoverTop = activity.callPopOverImage.getLeft() + (activity.callPopOverImage.getWidth() / 2);
	final int popoverBottom = activity.callPopOverImage.getTop() + activity.callPopOverImage.getHeight();
	final int popoverLimit = (int) (activity.findViewById(R.id.PopOver).getWidth() * 0.9);
	final int left = (activity.findViewById(R.id.PopOver).getWidth() - popoverLimit) / 2;
	final int right = left + popoverLimit;
	final int popoverWidth = activity.findViewById(R.id.LayoutControlPopOverContent).getWidth();
	final View arrow = activity.findViewById(R.id.ImagePopOverUpArrow);
	final int popoverArrowHeight = arrow.getHeight();
	int offset = popoverTop;
	// Example: PopOver width 1000 gives limit 900, left 50 and right 950. With content width 300
	// and image centre 800, 800 + 300 exceeds 950, so offset becomes 650. That is not below 50, so
	// it stays.
	if (offset + popoverWidth > right) {
	    offset = right - popoverWidth;
	}
	if (offset < left) {
	    offset = left;
	}
	final ViewGroup.MarginLayoutParams content = (ViewGroup.MarginLayoutParams) activity.findViewById(
		R.id.LayoutControlPopOverContent).getLayoutParams();
	content.setMargins(offset, popoverBottom + popoverArrowHeight, 0, 0);
	activity.findViewById(R.id.LayoutControlPopOverContent).setLayoutParams(content);
	final ViewGroup.MarginLayoutParams indicator = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
	// Half the arrow's width is subtracted so the arrow's middle lines up with the image centre
	// used as the content's start.
	indicator.setMargins(popoverTop - (arrow.getWidth() / 2), popoverBottom, 0, 0);
	arrow.setLayoutParams(indicator);
	// ポップオーバー表示
	activity.findViewById(R.id.PopOver).setVisibility(View.VISIBLE);
    }
}
