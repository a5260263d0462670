/*
 * Status tab for channel levels: bind shows or hides it by channel trace support, hooks the load,
 * save and all-level popups to their views and the reset button to a confirmation dialog. apply
 * pushes the scene into the plate and redraws traces; onShownChanged keeps traces, plate
 * interaction and the rotation indicator in step with visibility.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import org.calmelin.util.ObjectArray;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningChlevItem extends StatusItem {

	final Fy14StatusActivity activity;
	
	final ObjectArray chlevItems;
	ListeningChlevItem(final Fy14StatusActivity rawA, final Fy14StatusActivity activity, final String packageName) {
		super(rawA, packageName, R.id.listening_chlev, R.id.listening_chlev_info);
		this.activity = activity;
		// The load, save and all-level controllers; bind iterates them to attach a
		// ShowPopupClickListener to each one's selectedViewId.
		chlevItems = ObjectArray.of(new PopupController[]{new ChlevLoadItem(this, activity), new ChlevSaveItem(this, activity), new ChlevAllLevelItem(this, activity)});
	}
	
	private void updateChlevVisibility() {
		final View view = activity.findViewById(R.id.listening_chlev_tabroot);
		view.setVisibility(Fy14StatusActivity.getAvrController().supportsChannelTrace() ? View.VISIBLE : View.GONE);
	}

	@Override
	final void bind() {
		updateChlevVisibility();
		
		for(final PopupController item : (Iterable<PopupController>) chlevItems) {
			item.activity.findViewById(item.selectedViewId).setOnClickListener(new ShowPopupClickListener(item));
		}

		activity.findViewById(R.id.chlev_reset).setOnClickListener(new ChlevResetClickListener(this));
	}

	@Override
	final void apply(final Fy14StatusView plate, final SceneItem plugin) {
		plugin.updateLast(plate);

		Fy14StatusActivity.updateTraces(activity, true);
	}

	@Override
	final void onShownChanged(final boolean isShown, final boolean expected) {
		// Visibility is checked again here, so the tab follows the controller's current support
		// whenever it is shown or hidden.
		updateChlevVisibility();

		Fy14StatusActivity.showTraces(activity, isShown);
		
		Fy14StatusView plate = activity.statusView();
		plate.setInteractive(isShown);

		// If expected but not shown, the plate gets a fixed selected name; if not expected but
		// shown, the plate level comes from the activity's channel-level index and the rotation
		// animation plays. Matching flags do neither.
		if(expected && !isShown) {
			Fy14StatusView view = activity.statusView();
			view.setSelectedName("SideCamera");
		}
		else if(!expected && isShown) {
			Fy14StatusView view = activity.statusView();
			view.setLevel(Fy14StatusActivity.getChlevIndex(activity));
			final Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(),
					R.anim.status_chlev_indicate_rotation);
			activity.findViewById(R.id.chlev_indicate_rotation).startAnimation(anim);
		}
	}

}
