package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Public subclass of {@link SoundExpViewBase} used from layouts, with the requests the activity's
 * start-up chain and delayed update make of it.
 */
public class SoundExpView extends SoundExpViewBase
{
	/**
	 * Two-argument constructor used when the view is inflated from a layout.
	 */
	public SoundExpView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	// The render loop draws every frame from the items' state while it runs, so each update only
	// has to let it run again; a slot's icon is drawn with the next frame.
	public final void refresh()
	{
		resume();
	}

	public final void update()
	{
		resume();
	}

	public final void updateSlot(int code)
	{
		resume();
	}

	public final void updateSimple()
	{
		resume();
	}

	public final void updateImages()
	{
		resume();
	}

	/**
	 * Stops the frames until the images are loaded again.
	 */
	public final void resetImages()
	{
		pause();
	}

	/**
	 * Takes the view size that new items are laid out in.
	 */
	public final void loadData()
	{
		viewWidth = getWidth();
		viewHeight = getHeight();
	}

	/**
	 * While operation is locked the view takes no touches.
	 */
	public final void disableOperations()
	{
		setEnabled(false);
	}
}
