/*
 * Ties the 1080i input point view and its input area to a Resolution by passing both resource ids
 * to TouchableItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TouchableItem, AVscaleActivity

final class PointInput1080i extends TouchableItem
{

	/**
	 * Set once in the constructor from the second argument, apart from the activity given to
	 * TouchableItem.
	 */
	final AVscaleActivity owner;

	PointInput1080i(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoPointInput1080i, resolution, R.id.InputArea1080i);
		owner = avscaleactivity_1;
	}
}
