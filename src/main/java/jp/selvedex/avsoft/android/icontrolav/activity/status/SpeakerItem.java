package jp.selvedex.avsoft.android.icontrolav.activity.status;

abstract class SpeakerItem extends ChannelStatusItem {
	final Fy14StatusActivity activity;

	SpeakerItem(Fy14StatusActivity activity, String name, String channelKey, String info) {
		super(name, channelKey, info);
		this.activity = activity;
	}

	@Override
	final void layoutAt(float x, float y) {
		// Focuses the renderer directly on this item and asks for a redraw; no search is needed.
		activity.renderer.showFor(this, x, y);
		activity.renderer.requestUpdate();
	}

}
