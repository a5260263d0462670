/*
 * Ties the 1080/24p output text view and its animation view to a Resolution through
 * TextButtonItem. The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TextButtonItem, AVscaleActivity

final class TextOutput108024p extends TextButtonItem
{

	final AVscaleActivity owner;

	TextOutput108024p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoTextOutput108024p, R.id.VideoAnimationTextOutput108024p, resolution);
		owner = avscaleactivity_1;
	}
}
