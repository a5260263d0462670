package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SpeakerListAdapter extends ArrayAdapter<ChannelStatusItem> {

	final Fy14StatusActivity activity;

	SpeakerListAdapter(Fy14StatusActivity activity) {
		// Resource id 0 is passed because getView inflates its own row layout.
		super(activity, 0);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View r;
		// Reuses a recycled row when one is given, otherwise inflates a new one without a parent.
		if (convertView == null) {
			r = activity.getLayoutInflater().inflate(R.layout.layout_status_speaker_listitem, null);
		} else {
			r = convertView;
		}
		ChannelStatusItem speaker = getItem(position);
		((TextView) r.findViewById(R.id.speaker_name)).setText(speaker.getDisplayName());
		((TextView) r.findViewById(R.id.speaker_size)).setText(speaker.getSetting().name);
		if (Fy14StatusActivity.getCommandManager().isSpeakerDistanceAvailable()) {
			speaker.getDistanceText();
		}
		((TextView) r.findViewById(R.id.speaker_distance)).setText(speaker.getDistanceText());
		((TextView) r.findViewById(R.id.speaker_system)).setText(speaker.getSetting().getMultiplier() > 1 ? "Bi-AMP" : "");

		// GONE removes the distance column from the row layout when unsupported; its text is still
		// set above.
		r.findViewById(R.id.speaker_distance).setVisibility(
				Fy14StatusActivity.getCommandManager().isSpeakerDistanceAvailable() ? View.VISIBLE : View.GONE);

		return r;
	}

}
