/*
 * Status indicator bound to the listening_link_line_21 view, passing 34 to StatusIndicator, and
 * available only while SoundExpManager.virtualHeight has a value; items B to D follow this
 * pattern.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningLinkItemA extends StatusIndicator
{
	ListeningLinkItemA(Fy14StatusActivity activity, Fy14StatusActivity owner, String sel)
	{
		super(activity, sel, R.id.listening_link_line_21, 34);
		this.owner = owner;
	}

	@Override
	final boolean isAvailable()
	{
		return SoundExpManager.virtualHeight.hasValue();
	}

	final Fy14StatusActivity owner;
}
