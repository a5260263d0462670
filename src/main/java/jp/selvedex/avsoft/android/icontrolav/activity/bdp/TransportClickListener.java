/*
 * Routes transport buttons to the controller by an index stored in each view's tag: 0 plays, 1
 * pauses and 2 stops. Any other index is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class TransportClickListener implements View.OnClickListener {

    final BdpPlayKeyActivity activity;

    /**
     * Constructor.
     *
     * @param activity - parent activity
     *
     */
    TransportClickListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    /**
     * The tag must be a non-null Integer, because a missing tag fails when it is unboxed and a tag
     * of another type fails the cast, both before any case is reached.
     */
    @Override
    public void onClick(final View view) {
        // the view's tag holds the index of the pressed transport button
        switch ((Integer)view.getTag()) {
            case 0: {
                BdpPlayKeyActivity.getController().bdpPlay();
                break;
            }
            case 1: {
                BdpPlayKeyActivity.getController().bdpPause();
                break;
            }
            case 2: {
                BdpPlayKeyActivity.getController().bdpStop();
                break;
            }
            // An index outside 0 to 2, such as 3 or -1, ends up here and sends nothing to the
            // controller.
            default:
                break;
        }
    }
}
