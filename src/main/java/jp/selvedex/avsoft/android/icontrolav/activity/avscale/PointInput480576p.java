/*
 * Ties the 480/576p input point view and its input area to a Resolution by passing both resource
 * ids to TouchableItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TouchableItem, AVscaleActivity

final class PointInput480576p extends TouchableItem
{

	/**
	 * Set once in the constructor from the second argument, apart from the activity given to
	 * TouchableItem.
	 */
	final AVscaleActivity owner;

	PointInput480576p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoPointInput480576p, resolution, R.id.InputArea480576p);
		owner = avscaleactivity_1;
	}
}
