/*
 * Runnable posted by StatusViewCallback.setValue that writes "fps: " plus the float into the
 * text_bot TextView; a value of 29.5 shows "fps: 29.5".
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class FpsTextUpdate implements Runnable
{
	FpsTextUpdate(StatusViewCallback owner, float fps)
	{
		this.callback = owner;
		this.fps = fps;
	}

	@Override
	public final void run()
	{
		TextView view = (TextView) callback.owner.findViewById(R.id.text_bot);
		view.setText("fps: " + fps);
	}

	private final float fps;
	final StatusViewCallback callback;
}
