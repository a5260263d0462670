/*
 * Ties the 480/576p input text view to a Resolution by passing its view id to TextItem. The second
 * activity argument is kept separately as owner.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// Referenced classes of package jp.selvedex.avsoft.android.icontrolav.activity.avscale:
//            TextItem, AVscaleActivity

final class TextInput480576p extends TextItem
{

	final AVscaleActivity owner;

	TextInput480576p(AVscaleActivity avscaleactivity, AVscaleActivity avscaleactivity_1, Resolution resolution)
	{
		super(avscaleactivity, R.id.VideoTextInput480576p, resolution);
		owner = avscaleactivity_1;
	}
}
