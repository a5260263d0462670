package jp.selvedex.avsoft.android.icontrolav.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Lazily builds one PopupWindow from layoutId on the first show and reuses it afterwards.
 */
public class PopupHelper {
	private final int layoutId;
	private PopupWindow popup;
	public PopupHelper( int layoutId ) {
		this.layoutId = layoutId;
	}
	/**
	 * Needs the popup to exist, so call only after ensurePopup.
	 */
	private int getVisibleWidth() {
		Rect rect = new Rect();
		popup.getContentView().getWindowVisibleDisplayFrame( rect );
		return rect.width();
	}
	private final void ensurePopup( View anchor ) {
		// Creation and onPopupCreated happen once, but onShow runs on every show.
		if( !isPopupCreated() ) {
			Context context = anchor.getContext();
			View layout = View.inflate( context, layoutId, null );
			PopupWindow window = new PopupWindow( context );
			window.setContentView( layout );
			// A background drawable is needed for outside touches and the back key to dismiss the
			// window.
			window.setBackgroundDrawable( context.getResources().getDrawable( R.drawable.dummy ) );
			window.setWidth( LayoutParams.WRAP_CONTENT );
			window.setHeight( LayoutParams.WRAP_CONTENT );
			window.setFocusable( true );
			window.setOutsideTouchable( true );
			window.setOnDismissListener( new PopupDismissListener( this ) );
			popup = window;
			onPopupCreated( context );
		}
		onShow();
	}

	private int getVisibleHeight() {
		Rect rect = new Rect();
		popup.getContentView().getWindowVisibleDisplayFrame( rect );
		return rect.height();
	}

	/**
	 * Determines whether the popup window has been created.
	 * @return true if the popup window has been created, otherwise false.
	 */
	public final boolean isPopupCreated() {
		return popup != null;
	}
	
	/**
	 * Determines whether the popup window is currently showing.
	 * @return true if the popup window is currently showing, otherwise false.
	 */
	public final boolean isShowing() {
		return isPopupCreated() && popup.isShowing();
	}
	
	/**
	 * Attempts to close the popup window.
	 */
	public final void dismiss() {
		if( isPopupCreated() ) {
			popup.dismiss();
		}
	}

	/**
	 * Gets the light dismiss popup window's contents {@link View}.
	 * @return the {@link View} that represents the window's content.
	 */
	protected final View getContentView() {
		// The content view exists only after one of the show methods has run.
		if( !isPopupCreated() ) {
			throw new RuntimeException( "Use PopupWindowStub#create" );
		}
		return popup.getContentView();
	}
	protected final View findViewById( int resId ) {
		return getContentView().findViewById( resId );
	}
	/**
	 * Runs once, right after the window is built, with the anchor's context.
	 */
	protected void onPopupCreated( Context context ) {
		
	}
	
	/**
	 * Shows the light dismiss popup window below the specified view.
	 * @param anchor the view below which the popup window shows up 
	 * @param dy - the amount of offset in the y axis
	 */
	public final void showBelow( View anchor, int dy ) {
		ensurePopup( anchor );

		int[] loc = new int[ 2 ];
		anchor.getLocationInWindow( loc );
		
		// With RIGHT gravity, x is measured from the right edge. For example, width 1080, anchor
		// at 800 and 200 wide gives 80, aligning the right edges.
		int x = getVisibleWidth() - loc[ 0 ] - anchor.getWidth() + 0;
		// The popup's top sits dy pixels below the anchor's bottom.
		int y = loc[ 1 ] + anchor.getHeight() + dy;
		popup.showAtLocation( anchor, Gravity.TOP | Gravity.RIGHT, x, y );
	}
	/**
	 * Shows the light dismiss popup window above the specified view.
	 * @param anchor the view above which the popup window shows up 
	 */
	public final void showAbove( View anchor ) {
		showAbove( anchor, 0 );
	}
	
	/**
	 * Shows the light dismiss popup window above the specified view.
	 * @param anchor the view above which the popup window shows up 
	 * @param dy - the amount of offset in the y axis
	 */
	public final void showAbove( View anchor, int dy ) {
		ensurePopup( anchor );

		int[] loc = new int[ 2 ];
		anchor.getLocationInWindow( loc );
		
		int x = getVisibleWidth() - loc[ 0 ] - anchor.getWidth() + 0;
		
		// With BOTTOM gravity, y is measured from the bottom. For example, height 1920 and anchor
		// top 1500 give 420, so the popup ends at the anchor's top.
		int y = getVisibleHeight() - loc[ 1 ];
		y += dy;
		popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, x, y );

		
	}
	
	/**
	 * Shows the light dismiss popup window above the specified view,
	 * aligned with the view's left edge.
	 * @param anchor the view above which the popup window shows up 
	 */
	public final void showAboveLeft( View anchor ) {
		ensurePopup( anchor );
		
		int[] loc = new int[ 2 ];
		anchor.getLocationInWindow( loc );
		
		// Aligns the popup's left edge with the anchor's left edge.
		int x = 0 + loc[ 0 ];
		
		int y = getVisibleHeight() - loc[ 1 ];
		// Leaves a fixed 20 pixel gap above the anchor.
		y += 20;
		popup.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, x, y );
	}
	protected void onShow() {
	}
	/**
	 * Called through PopupDismissListener whenever the window closes.
	 */
	protected void onDismissed() {
	}
}
