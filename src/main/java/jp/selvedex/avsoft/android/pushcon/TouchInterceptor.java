package jp.selvedex.avsoft.android.pushcon;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.selvedex.avsoft.android.R;

/**
 * Drag and drop UI element with modification to the ListView - currently designed to support one header item only.
 */
public class TouchInterceptor extends ListView
{
    RemoveListener removeListener;
    private DragListener dragListener;
    private PositionMoveListener dropListener;
    /**
     * Stays -1 until read from preferences. Mode 0 enables fling gestures and horizontal follow,
     * mode 1 fades the row and treats a release at the right as removal, and mode 2 follows
     * horizontally.
     */
    private int deleteMode = -1;
    /**
     * List position where the drag began. dragPosition is the current target.
     */
    int srcPosition;
    private int dragPosition;     // which item is being dragged
    private int dragYOffset;      // half the height of an item
    ImageView dragHandle;
    ImageView dragView; //Being dragged
    Rect hitRect = new Rect();
    private GestureDetector gestureDetector;
    private WindowManager.LayoutParams dragParams;
    private WindowManager windowManager;
    private Bitmap dragBitmap;
    private Drawable trashDrawable;
    
    /**
     * Touch offsets are measured within the grabbed row. Raw offsets convert list coordinates to
     * screen coordinates for the floating window.
     */
    private int touchOffsetX, touchOffsetY, rawOffsetX, rawOffsetY; //Offsets
    private final int touchSlop; //Residual move allowed
    private int listHeight; //Height of control
    private int normalItemHeight; // height of one item (in normal mode)
    private int collapsedItemHeight; // height of a collapsed item
    /**
     * Y limits in list coordinates beyond which the list autoscrolls during a drag.
     */
    private int upScrollBound;
    private int downScrollBound;
    
    private Context hostContext;

    public TouchInterceptor(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // Read once, so a later change to the preference does not affect an existing view.
        SharedPreferences prefs = context.getSharedPreferences("pushcon_Music", Context.MODE_PRIVATE);
        deleteMode = prefs.getInt("deletemode", -1);
        
        //--- calculate items heights ---
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Resources r = getResources();
        normalItemHeight = r.getDimensionPixelSize(R.dimen.iconLarge);
        dragYOffset = normalItemHeight / 2;
        // A collapsed row is half the small icon size.
        collapsedItemHeight = r.getDimensionPixelSize(R.dimen.iconSmall) / 2;
    }


    /**
     * Returns the list position of the child containing the point, or -1 if there is none. For y
     * above the list top, it probes one row lower and returns one less, provided the result is
     * above 0. Example: y=-10 with 80 px rows probes y=70; a hit on position 3 returns 2.
     */
    private int getPositionAt(int x, int y) {

        //Handle dropping on header's location
        if (y < 0) {
            int position = getPositionAt(x, y + normalItemHeight);
            if (position > 0) {
                return position - 1;
            }
        }
        Rect rect = hitRect;
        int childCount = getChildCount();
        for (int index = childCount - 1; index >= 0; index--) {
            View child = getChildAt(index);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                return index + getFirstVisiblePosition(); //Return the list position of the child
            }
        }
        
        return -1; //Unknown location
    }
    

    /**
     * Every step is null-guarded, so this may run when no drag is active. The image is cleared
     * before the bitmap is recycled, so the view never draws a recycled bitmap.
     */
    final void resetDragView()
    {
        if (dragView != null)
        {
            dragView.setVisibility(View.GONE);
            windowManager.removeView(dragView);
            dragView.setImageDrawable(null);
            dragView = null;
        }
        if (dragBitmap != null)
        {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        if (trashDrawable != null)
        {
            trashDrawable.setLevel(0);
        }
    }

    /**
     * Restores every child to the normal item height and makes it visible.
     * When no further child is found, the children are laid out again; with scroll set,
     * the adapter is reassigned first while keeping the scroll position.
     * @param scroll whether to reassign the adapter and keep the scroll position
     */
    void resetItemHeights(boolean scroll)
    {
        // Walks children until getChildAt returns null, then lays out again and continues with any
        // new children. An IllegalStateException from layoutChildren is treated as no more
        // children.
        int i = 0;
        while (true)
        {
            View v = getChildAt(i);
            if (v == null)
            {
                if (scroll)
                {
                    // Reassigning the adapter rebuilds every row, so the first position and its
                    // top offset are saved first and restored after. This expects at least one
                    // visible child.
                    int position = getFirstVisiblePosition();
                    int y = getChildAt(0).getTop();
                    ListAdapter adapter = getAdapter();
                    setAdapter(adapter);
                    setSelectionFromTop(position, y);
                }
                try
                {
                    layoutChildren();
                    v = getChildAt(i);
                } catch (IllegalStateException e) {}
                if (v == null)
                {
                    return;
                }
            }
            ViewGroup.LayoutParams layoutparams = v.getLayoutParams();
            layoutparams.height = normalItemHeight;
            v.setLayoutParams(layoutparams);
            v.setVisibility(View.VISIBLE);
            i++;
        }
    }

    /**
     * The floating drag image and the window manager come from this context, so it must be set
     * before a drag can start.
     */
    public final void setContext(Context context)
    {
        hostContext = context;
    }

    public final void setDropListener(PositionMoveListener listener)
    {
        dropListener = listener;
    }

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Created at most once, only when a remove listener exists and mode is 0. It is never
        // cleared afterwards.
        if (removeListener != null && gestureDetector == null && deleteMode == 0) //Support for Swipe to delete
        {
            gestureDetector = new GestureDetector(getContext(), new TouchInterceptorFlingListener(this));
        }
        if (dragListener != null || dropListener != null)
        {
        switch (ev.getAction())
        {
         case MotionEvent.ACTION_DOWN:
            //--- when a drag starts ---
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            int position = pointToPosition(x, y);
            // -1 means no row. Position 0 is the single supported header.
            if (position != -1 && position != 0) //Skip over header
            {
            	//Save the offsets of the position of the drag to enable manual updating
                ViewGroup childforposition = (ViewGroup)getChildAt(position - getFirstVisiblePosition());
                touchOffsetX = x - childforposition.getLeft();
                touchOffsetY = y - childforposition.getTop();
                // Screen minus view coordinates, added later to place the floating window on
                // screen.
                rawOffsetX = (int)ev.getRawX() - x;
                rawOffsetY = (int)ev.getRawY() - y;
                
                // A drag starts only within 64 px of the row's right edge, where the handle sits.
                // Elsewhere, leftover drag state is cleared and the event falls through.
                if (childforposition.getRight() - x < 64)
                {
                    //--- get the drag handle ---
                    dragHandle = (ImageView)childforposition.findViewById(R.id.dragHandle);
                    dragHandle.setImageResource(R.drawable.dragHandlePressed);
                    childforposition.setDrawingCacheEnabled(true);
                    //--- get the drawing cache ---
                    childforposition.buildDrawingCache();
                    // Copied because the drawing cache is destroyed immediately after.
                    Bitmap bitmap = Bitmap.createBitmap(childforposition.getDrawingCache());
                    
                    //--- stop using the drawing cache ---
                    childforposition.setDrawingCacheEnabled(false);
                    childforposition.destroyDrawingCache();
                    resetDragView(); //Ensure any preexisting drag are reset
                    
                    //--- set up the dragging view parameters ---
                    dragParams = new WindowManager.LayoutParams();
                    //--- always want this window in upper left: ---
                    dragParams.gravity = Gravity.TOP | Gravity.LEFT;
                    // Places the window at the row's own top-left on screen. x - touchOffsetX
                    // equals the row's left edge.
                    dragParams.x = x - touchOffsetX + rawOffsetX;
                    dragParams.y = y - touchOffsetY + rawOffsetY;
                    dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                    dragParams.format = PixelFormat.TRANSLUCENT;
                    dragParams.windowAnimations = 0;
                    dragParams.alpha = 0.8f;
                    
                    Context context = hostContext;
                    ImageView imageview = new ImageView(context);
                    imageview.setPadding(0, 0, 0, 0);
                    imageview.setImageBitmap(bitmap);
                    dragBitmap = bitmap;
                    windowManager = (WindowManager)context.getSystemService("window");
                    windowManager.addView(imageview, dragParams); //Display the item being dragged
                    dragView = imageview;

                    dragPosition = position;
                    srcPosition = dragPosition;
                    listHeight = getHeight();

                    //--- set scroll bounds ---
                    int k = touchSlop;
                    // Example: height 900, y=100, slop 16 gives an up bound of 84 instead of 300
                    // and a down bound of max(116, 600) = 600. A drag starting near an edge
                    // therefore does not scroll at once.
                    upScrollBound = Math.min(y - k, listHeight / 3); // measured from top of the view
                    downScrollBound = Math.max(y + k, (listHeight * 2) / 3); // measured from top of the view
                    // Returns without passing the down event to the superclass's intercept
                    // handling.
                    return false;
                }
                resetDragView();
                
            }
            break;

         default:
            break;
        }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Method overridden to support dragging items while slide to delete is active
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	/*
    	 * Allow for touch event to be passed on appropriately when slide to delete is handling the event e.g.
    	 * when sliding to delete an event that has not been interrupted by a drag and drop operation occurring.
    	 * */
        if (gestureDetector != null)
        {
            // The detector sees every event, even during a drag. Its result is ignored.
            gestureDetector.onTouchEvent(event);
        }       
        // Events are handled here only while a floating drag view exists. Otherwise the list's
        // default handling applies.
        if ((dragListener != null || dropListener != null) && dragView != null) //Handle the event as a possible drag and drop action
        {
            int action = event.getAction();
            int x;
            int y;
            int lastDragPosition;
            int deltaY;            
            switch (action)
            {
            	
            case MotionEvent.ACTION_UP:
            	// Restores the normal handle image, then shares the cancel path.
            	dragHandle.setImageResource(R.drawable.dragHandleNormal);
			case MotionEvent.ACTION_CANCEL:

                Rect r = hitRect;
                // The rect must be captured before resetDragView clears dragView.
                dragView.getDrawingRect(r);
                resetDragView();

                // In mode 1, a release beyond three quarters of the drag view's width counts as
                // removal, and no move is reported. Example: width 400 means x > 300.
                if (deleteMode == 1 && event.getX() > r.right * 3 / 4)
                {
                    if (removeListener != null)
                    {
                        RemoveListener listener = removeListener;
                        int removedPosition = srcPosition;
                    }
                    resetItemHeights(true); //Scroll and reset item heights
                }
                else
                {
                    // onItemMoved is reported only for a target within 0..getCount()-1.
                    if (dropListener != null && dragPosition >= 0 && dragPosition < getCount())
                    {
                        dropListener.onItemMoved(srcPosition, dragPosition);
                    }
                    resetItemHeights(false); //Just reset heights without scrolling
                }              
            	break;
            	
            default:
            	break;
            // DOWN and MOVE share the move logic. Case label order does not affect matching.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            //--- when a drag is moving ---
            x = (int)event.getX();
            y = (int)event.getY();
            //Handle if dragging to delete
            if (deleteMode == 1) {
    			int w = dragView.getWidth();
    			float alpha = 1.0f;
    			if (x > w / 2) {
    				// The alpha falls linearly from 1 at half width to 0 at the right edge.
    				// Example: w=400, x=300 gives 100/200 = 0.5.
    				alpha = (w - x) / (float)(w / 2);
    			}
    			dragParams.alpha = alpha;
    		}
            
            //LayoutParams based on drag mode
    		if (deleteMode == 0 || deleteMode == 2) {
    			// Modes 0 and 2 follow the finger horizontally. Other modes pin the window at x=0.
    			dragParams.x = x - touchOffsetX + rawOffsetX;				
    		} else {
    			dragParams.x = 0;
    		}
            dragParams.y = y - touchOffsetY + rawOffsetY;
            windowManager.updateViewLayout(dragView, dragParams);

            //--- drag the item to the delete zone ---
            if (trashDrawable != null)
            {
                // Holds the full width of the drag view. The lower-quarter check takes precedence
                // over the width check.
                int halfWidth = dragView.getWidth();
                if (y > (3 * getHeight()) / 4) //Lower quarter
                {
                    trashDrawable.setLevel(2);
                } else if (halfWidth > 0 && x > halfWidth / 4) //Beyond the first quarter of the width
                {
                    trashDrawable.setLevel(1);
                } else
                {
                    trashDrawable.setLevel(0);
                }
            }

            lastDragPosition = -1; //Invalid position
            // The dragged row's top in list coordinates, minus half a row. Example: y=500,
            // touchOffsetY 30, dragYOffset 40 probes at 430.
            deltaY = y - touchOffsetY - dragYOffset;
            int itemAt = getPositionAt(0, deltaY); 
            if(itemAt >= 0) //Defined positions
            {
	            if(itemAt <= srcPosition) //Correction to pull down list rather than having the drag reposition
	            	itemAt++;
            }
            else if (deltaY < 0)
            	itemAt = 0;
            
            // A miss below the rows leaves -1, so neither the target nor the heights change.
            lastDragPosition = itemAt;
            
            //--- make enough space for dragView ---
            if (lastDragPosition >= 0) //Position on list
            {
                // Heights are recomputed only on DOWN or when the target changes.
                if (action == MotionEvent.ACTION_DOWN || lastDragPosition != dragPosition)
                {
                    if (dragListener != null)
                    {
                        DragListener listener = dragListener;
                        int fromPosition = dragPosition;
                    }
                    
                    //--- update the dragPosition bookkeeping ---
                    dragPosition = lastDragPosition;
                    //--- set heights of all children ---
                    int visibleIndex = dragPosition - getFirstVisiblePosition();
                    // When moving down, the gap goes after the target's visible index, because the
                    // source row still holds its own slot.
                    if (dragPosition > srcPosition)
                    {
                        visibleIndex++;
                    }
                    int numHeaders = getHeaderViewsCount();
                    View vSrcPosition = getChildAt(srcPosition - getFirstVisiblePosition());
                    int j1 = 0;
                    View child;
                    for (child = getChildAt(j1); child != null; child = getChildAt(j1))
                    {
                        int requiredHeight = normalItemHeight;
                        // With the target in the header range, the first child after the headers
                        // collapses unless it is the source row.
                        if (dragPosition < numHeaders && j1 == numHeaders)
                        {
                            if (!(child.equals(vSrcPosition)))
                            	requiredHeight = collapsedItemHeight;
                        } 
                        else if (child.equals(vSrcPosition))
                        {
                            if (dragPosition != srcPosition)
                            {
                                int currentVisibleIndex = getPositionForView(child);
                                int lastAvailablePosition = getCount() - 1;
                            }
                        }
                        else if (j1 == visibleIndex && 
                                dragPosition >= numHeaders && dragPosition < getCount() - 1)
                        {
                            // The target row collapses only if it is neither a header nor the last
                            // item.
                            requiredHeight = collapsedItemHeight;
                        }

                        //--- resize the child ---
                        ViewGroup.LayoutParams layoutparams = child.getLayoutParams();
                        layoutparams.height = requiredHeight;
                        child.setLayoutParams(layoutparams);
                        child.setVisibility(View.VISIBLE);
                        j1++;
                    }
                    
                }
                
                //--- Do auto-scrolling ---
                if (y >= listHeight / 3)  //Reset scroll bounds
                {
                    // Once the finger leaves the start zone, the bounds return to thirds of the
                    // height.
                    upScrollBound = listHeight / 3;
                }
                if (y <= (listHeight * 2) / 3)
                {
                    downScrollBound = (listHeight * 2) / 3;
                }
                
    			int v = 0;
                if (y > downScrollBound)
                {
                    if (getLastVisiblePosition() < getCount() - 1) //More items below
                    {
                        // Example: height 900, bound 600. y from 601 to 750 scrolls 4 px, beyond
                        // 750 scrolls 16 px. If the last item is already visible, it scrolls 1 px.
                        v = y <= (listHeight + downScrollBound) / 2 ? 4 : 16;
                    } else //Slow scroll
                    {
                        v = 1;
                    }
                } else if (y < upScrollBound) //Scroll up
                {
                	//Slow then massive
                    v = y >= upScrollBound / 2 ? -4 : -16;
                    // Scrolling up stops when the first row is already fully at the top.
                    if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop())
                    {
                        v = 0;
                    }
                }
                
                //Carry out autoscroll
                if (v != 0)
                {
                    // Scrolls v pixels over 30 ms on each move event.
                    smoothScrollBy(v, 30);
                }
            }
            break;
            }
        } else
        {
            return super.onTouchEvent(event);
        }
        // Consumes every event while a drag is active.
        return true;
    }
}
