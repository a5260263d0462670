package jp.selvedex.avsoft.android.icontrolav.activity.status;

abstract class SpeakerItem extends ChannelStatusItem {
	final Fy14StatusActivity activity;

	SpeakerItem(Fy14StatusActivity receiver, String name, String type, String atr) {
		super(name, type, atr);
		this.activity = receiver;
	}

	@Override
	final void layoutAt(float f, float f1) {
		// Focuses the renderer directly on this item and asks for a redraw; no search is needed.
		activity.renderer.showFor(this, f, f1);
		activity.renderer.requestUpdate();
	}

}
