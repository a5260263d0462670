/*
 * Turns a status item into the start point of a drag gesture over a separate touch area (viewId2),
 * once attachTouchListener has been called. Touch down stops the activity's video refresh task,
 * clears drawn paths and highlights. Moving draws a line from this item's center to the finger and
 * highlights the option under it. Release or cancel restarts the refresh after 3000 ms. A release
 * over an active option animates toward it and sends that option's status code as a video
 * resolution command. A release elsewhere only animates toward the activity's active option.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.Resolution;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.TaggedLog;

class TouchableItem extends StatusItem implements View.OnTouchListener {

    /** Activity */
    final AVscaleActivity activity;

    /** "Touch監視エリア"のViewID */
    int viewId2;

    TouchableItem(AVscaleActivity activity, int viewId, Resolution status, int viewId2) {
        super(activity, viewId, status);
        this.activity = activity;
        this.viewId2 = viewId2;
    }

    /**
     * Adds the touch view's window position to the view-local coordinates and tests them against
     * each active option's optional view, edges included. Example: touch view at (100, 200) with
     * event (30, 40) gives (130, 240). An option view at (120, 230) sized 50x20 spans 120..170 and
     * 230..250, so it matches. The first match in optionItems order wins, and null means no match.
     */
    private OptionItem findTouchedItem(float x, float y) {
        int[] loc = new int[2];
        getTouchView().getLocationInWindow(loc);
        AVscaleActivity.log.debug(String.format("loc(x, y)=(%s, %s)", loc[0], loc[1]));
        x += loc[0];
        y += loc[1];
        for (OptionItem item : activity.optionItems) {
            if (item.isActive()) {
                AVscaleActivity.log.debug(String.format("(x, y)=(%s, %s)", x ,y));
                int[] loc2 = new int[2];
                View ops = item.activity52.findViewById(item.optionalViewId);
                ops.getLocationInWindow(loc2);
                int width = ops.getWidth();
                int height = ops.getHeight();
                if ((x >= loc2[0]) && (x <= loc2[0] + width) && (y >= loc2[1]) && (y <= loc2[1] + height)) {
                    return item;
                }
            }
        }
        return null;
    }

    private View getTouchView() {
        return activity.findViewById(viewId2);
    }

    /*
     * =========================================================================
     *
     * Attachment for Option Item
     *
     * =========================================================================
     */

    /**
     * このクラスに"{@link View.OnTouchListener}"を関連付けます
     */
    final void attachTouchListener() {
        getTouchView().setOnTouchListener(this);
    }

    /**
     * {@link View.OnTouchListener}の処理エントリポイントです
     */
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            TaggedLog.verbose("OnTouchListener", "ACTION_DOWN");
            // Returning false on ACTION_DOWN means Android does not deliver the rest of this
            // gesture to the listener, so no line is drawn and no command is sent.
            if (canUse()) {
                // Tap event
                activity.handler.removeCallbacks(activity.videoRefreshTask);
                // Keeps the refresh task from redrawing during the drag; ACTION_UP and
                // ACTION_CANCEL set it back to true.
                activity.videoUpdateEnabled = false;
                activity.clearPathDraw();
                activity.getPathDrawView().resetLine();
                // Disappear Prompt-data
                for (TextButtonItem item : activity.textButtonItems) {
                    if (item.isActive()) {
                        View promptdata = item.activity49.findViewById(item.secondaryId);
                        Animation animation = AnimationUtils.loadAnimation(item.activity49, R.anim.avscale_output_text_anim);
                        promptdata.startAnimation(animation);
                    }
                }
                // Clears every selection first, keeping enabled equal to isActive, so only the
                // item under the finger ends up highlighted.
                for (OptionItem item : activity.optionItems) {
                    item.setItemState(false, item.isActive());
                }
                for (TextButtonItem item : activity.textButtonItems) {
                    item.setItemState(false, item.isActive());
                }
                OptionItem matchedItem = findTouchedItem(event.getX(), event.getY());
                if (matchedItem != null) {
                    matchedItem.setItemState(true, matchedItem.isActive());
                    for (TextButtonItem item : activity.textButtonItems) {
                        // Status is compared by reference, so the text button must share the same
                        // Resolution object as the option.
                        if (matchedItem.status == item.status) {
                            item.setItemState(true, item.isActive());
                        }
                    }
                } else {
                    // With nothing under the finger, the activity's active text button stays
                    // highlighted.
                    TextButtonItem item = activity.findActiveTextButtonItem();
                    if (item != null) {
                        item.setItemState(true, item.isActive());
                    }
                }
            } else {
                return false;
            }
            return true;
        case MotionEvent.ACTION_MOVE:
            TaggedLog.verbose("OnTouchListener", "ACTION_MOVE_");
            float x = event.getX();
            float y = event.getY();
            float[] axisXY = new float[2];
            // The line starts at this item's center and ends at the finger, both in window
            // coordinates.
            AVscaleActivity.locateCenter(this, axisXY);
            float touchXStart = axisXY[0];
            float touchYStart = axisXY[1];
            int[] loc = new int[2];
            getTouchView().getLocationInWindow(loc);
            x += loc[0];
            y += loc[1];
            activity.getPathDrawView().setLine(touchXStart, touchYStart, x, y);
            float xInLayout = event.getX();
            float yInLayout = event.getY();
            int[] loc2 = new int[2];
            getTouchView().getLocationInWindow(loc2);
            xInLayout += loc2[0];
            yInLayout += loc2[1];
            View finger = activity.findViewById(R.id.fingerTouchPoint);
            activity.positionView(finger, xInLayout, yInLayout);
            finger.setVisibility(View.VISIBLE);

            // The same re-highlight pass as on touch down, repeated for every move event.
            for (OptionItem item : activity.optionItems) {
                item.setItemState(false, item.isActive());
            }
            for (TextButtonItem item : activity.textButtonItems) {
                item.setItemState(false, item.isActive());
            }
            OptionItem matchedItem = findTouchedItem(event.getX(), event.getY());
            if (matchedItem != null) {
                matchedItem.setItemState(true, matchedItem.isActive());
                for (TextButtonItem item : activity.textButtonItems) {
                    if (matchedItem.status == item.status) {
                        item.setItemState(true, item.isActive());
                    }
                }
            } else {
                TextButtonItem item = activity.findActiveTextButtonItem();
                if (item != null) {
                    item.setItemState(true, item.isActive());
                }
            }
            return true;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            TaggedLog.verbose("OnTouchListener", "ACTION_UP");
            // CANCEL ends the drag like UP: the finger marker and line are hidden, and the 3000 ms
            // timeout restarts; it sends nothing.
            activity.findViewById(R.id.fingerTouchPoint).setVisibility(View.INVISIBLE);
            activity.getPathDrawView().resetLine();
            /* タイムアウト監視再開 */
            activity.handler.postDelayed(activity.videoRefreshTask, 3000);
            activity.videoUpdateEnabled = true;
            // Cancel stops after the cleanup, before any hit test or command.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                return true;
            }
            OptionItem matchedItem2 = findTouchedItem(event.getX(), event.getY());
            if (matchedItem2 != null) {
                activity.setLineBetween(this, matchedItem2);
                activity.startPathAnimation();
                activity.playBombAt(matchedItem2);
                // The only place the gesture sends a command: it needs a release over an active
                // option's bounds.
                CommandManager.getInstance().sendVideoResolution(matchedItem2.status.code);
            } else {
                // A release outside every option sends nothing; it only re-selects and animates
                // toward the activity's active option, if there is one.
                matchedItem2 = activity.findActiveOptionItem();
                if (matchedItem2 != null) {
                    matchedItem2.setItemState(true, matchedItem2.isActive());
                    activity.setLineBetween(this, matchedItem2);
                    activity.startPathAnimation();
                    activity.playBombAt(matchedItem2);
                }
            }
            return true;
        }
        // Other actions are not consumed.
        return false;
    }

}
