package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;

/**
 * Control's Input Select, Listening Mode and Status buttons: each opens the screen of its tile in
 * the bar's current sets (the first of the given tiles that they hold), as the portal's regions do:
 * a top tile through transitionBackTo, a bottom tile through transitionToItem.
 */
final class TileClickListener implements View.OnClickListener {
    final ControlActivity activity;
    private final GuideSlotGroup[] tiles;

    TileClickListener(ControlActivity activity, GuideSlotGroup... tiles) {
	this.activity = activity;
	this.tiles = tiles;
    }

    @Override
    public final void onClick(View view) {
	for (GuideSlotGroup tile : tiles) {
	    if (TransitionBarActivity.getTopItems().indexOf(tile) >= 0) {
		activity.transitionBackTo(tile);
		return;
	    }
	    if (TransitionBarActivity.getBottomItems().indexOf(tile) >= 0) {
		activity.transitionToItem(tile);
		return;
	    }
	}
    }
}
