/*
 * Ties the 1080p output text view and its animation view to a Resolution through TextButtonItem.
 * The second activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TextButtonItem, AVscaleActivity

final class TextOutput1080p extends TextButtonItem
{

	final AVscaleActivity owner;

	TextOutput1080p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoTextOutput1080p, R.id.VideoAnimationTextOutput1080p, resolution);
		owner = avscaleactivity_1;
	}
}
