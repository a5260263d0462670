/*
 * Ties the 720p output point view, its animation view and its output area to a Resolution through
 * OptionItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            OptionItem, AVscaleActivity

final class PointOutput720p extends OptionItem
{

	/**
	 * Set once in the constructor from the second argument, apart from the activity given to
	 * OptionItem.
	 */
	final AVscaleActivity owner;

	PointOutput720p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoPointOutput720p, R.id.VideoAnimationPointOutput720p, resolution, R.id.OutputArea720p);
		owner = avscaleactivity_1;
	}
}
