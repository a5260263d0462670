/*
 * Ties the 1080p input point view and its input area to a Resolution by passing both resource ids
 * to TouchableItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TouchableItem, AVscaleActivity

final class PointInput1080p extends TouchableItem
{

	/**
	 * Set once in the constructor from the second argument, apart from the activity given to
	 * TouchableItem.
	 */
	final AVscaleActivity owner;

	PointInput1080p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoPointInput1080p, resolution, R.id.InputArea1080p);
		owner = avscaleactivity_1;
	}
}
