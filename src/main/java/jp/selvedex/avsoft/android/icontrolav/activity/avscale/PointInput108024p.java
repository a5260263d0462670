/*
 * Ties the 1080/24p input point view and its input area to a Resolution by passing both resource
 * ids to TouchableItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TouchableItem, AVscaleActivity

final class PointInput108024p extends TouchableItem
{

	/**
	 * Set once in the constructor from the second argument, which may or may not be the same
	 * activity passed to the superclass.
	 */
	final AVscaleActivity owner;

	PointInput108024p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoPointInput108024p, resolution, R.id.InputArea108024p);
		owner = avscaleactivity_1;
	}
}
