package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Public subclass of {@link SoundExpViewBase} used from layouts. No methods
 * are overridden or added.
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
}
