/*
 * Same pattern as ListeningLinkItemA: binds listening_link_line_24, passes 36 to StatusIndicator,
 * and is available only while SoundExpManager.virtualDepth has a value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningLinkItemD extends StatusIndicator
{
	ListeningLinkItemD(Fy14StatusActivity activity, Fy14StatusActivity owner, String sel)
	{
		super(activity, sel, R.id.listening_link_line_24, 36);
		this.owner = owner;
	}

	@Override
	final boolean isAvailable()
	{
		return SoundExpManager.virtualDepth.hasValue();
	}

	final Fy14StatusActivity owner;
}
