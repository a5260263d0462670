package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Implementation of {@link View.OnTouchListener} to detect touch dragging.
 */
final class SeekBarTouchListener implements View.OnTouchListener {
	
	/**
	 * Progress bar containing this listener
	 */
	final PlaybackSeekBar seekBar;
	
	/**
	 * Creates a new seek bar touch listener
	 * 
	 * @param seekBar Seek bar to listen to
	 */
	SeekBarTouchListener(PlaybackSeekBar seekBar) {
		super();
		
		this.seekBar = seekBar;
	}
	
	/**
	 * Invocation callback of the touch listener
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		boolean handled = false;
		
		float x = event.getX();
		
		switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN: {
				// A drag starts only when the touch x is on the thumb; otherwise the down event
				// is not consumed.
				if (PlaybackSeekBar.isOnThumb(seekBar, x)) {
					
					seekBar.getParent().requestDisallowInterceptTouchEvent(true);
					PlaybackSeekBar.startDrag(seekBar);
					handled = true;
					
				}
				break;
			}
			
			// Move, cancel and up are consumed whether or not a drag started.
			case MotionEvent.ACTION_MOVE: {
				
				PlaybackSeekBar.moveDrag(seekBar, x);
				handled = true;
				break;
			}
			
			case MotionEvent.ACTION_CANCEL: {
				
				PlaybackSeekBar.cancelDrag(seekBar);
				handled = true;
				break;
			}
			
			case MotionEvent.ACTION_UP: {
				
				PlaybackSeekBar.endDrag(seekBar);
				seekBar.getParent();
				
				handled = true;
				break;
			}
		}
		
		// Any other action is left unconsumed.
		return handled;
	}
}
