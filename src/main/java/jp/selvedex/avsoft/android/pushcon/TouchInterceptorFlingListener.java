/*
 * Watches for a fast rightward fling during a drag and, when the fling ends in the right third of
 * the dragged row, resets the drag view and the item heights.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchInterceptorFlingListener extends GestureDetector.SimpleOnGestureListener {
    
    final TouchInterceptor interceptor;
    
    TouchInterceptorFlingListener(final TouchInterceptor interceptor) {
        
        this.interceptor = interceptor;
    }
    
    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float vX, final float vY) {
        
        if (interceptor.dragView != null) {
            
            // onFling reports velocity in pixels per second; leftward or slower flings are still
            // consumed whenever a drag view exists.
            if (vX > 1000) {
                
                final Rect r = interceptor.hitRect;
                
                interceptor.dragView.getDrawingRect(r);
                
                // For a drawing rect 300 pixels wide, the fling must end past x = 200.
                if (e2.getX() > r.right * 2 / 3) {
                    
                    interceptor.resetDragView();
                    
                    final RemoveListener listener = interceptor.removeListener;
                    
                    final int position = interceptor.srcPosition;
                    
                    interceptor.resetItemHeights(true);
                }
            }
            
            return true;
        }
        
        return false;
    }
}
