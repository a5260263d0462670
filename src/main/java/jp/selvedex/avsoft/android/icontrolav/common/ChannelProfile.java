/*
 * Holds one Measurement for each name in SpeakerSetup.CHANNEL_NAMES, created with the profile,
 * plus an EQ preset that starts null.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;
import java.util.Iterator;

public final class ChannelProfile {

	public final HashMap settings = new HashMap();
	{
		Iterator itr = SpeakerSetup.CHANNEL_NAMES.iterator();
		while (itr.hasNext()) {
			this.settings.put((String)itr.next(), new Measurement());
		}
	};

	EqPreset preset;
}
