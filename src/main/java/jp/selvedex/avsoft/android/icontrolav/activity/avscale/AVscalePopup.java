/*
 * Builds the AV scale settings popup from its layout: a Hi-Bit group with OFF and ON options, and
 * a digital filter group that shows SLOW and SHARP, plus SHORT when the activity's extended mode
 * is active. Each option's click listener calls one method on the owning activity, and the close
 * button dismisses the popup. Every time the popup is shown, mask overlays are recomputed from the
 * activity's current option flags. On dismissal the activity clears all masks and then refreshes
 * its audio info.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.PopupHelper;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class AVscalePopup extends PopupHelper {

    /** Activity */
    final AVscaleActivity activity;

    AVscalePopup(AVscaleActivity activity) {
        super(R.layout.layout_avscale_popup);
        this.activity = activity;
    }

    /**
     * Hi-Bit OFFの{@link TextView}を取得します
     * @return 取得した {@link TextView}
     */
    public final TextView getHibitOffOption() {
        return (TextView) findViewById(R.id.hibit32Group).findViewById(R.id.radioitem_0);
    }

    /**
     * Hi-Bit ONの{@link TextView}を取得します
     * @return 取得した {@link TextView}
     */
    public final TextView getHibitOnOption() {
        return (TextView) findViewById(R.id.hibit32Group).findViewById(R.id.radioitem_1);
    }

    /**
     * Picks the three-option group when extended mode is active and the two-option group
     * otherwise, so the Slow, Sharp and Short getters look inside the group that onPopupCreated
     * made visible.
     */
    private View getFilterGroup() {
        return activity.isExtendedModeActive() ?
            findViewById(R.id.digitalfilterGroup3Sel):
            findViewById(R.id.digitalfilterGroup2Sel);
    }
    
    /**
     * Slowの{@link TextView}を取得します
     * @return 取得した {@link TextView}
     */
    public final TextView getSlowOption() {
        return (TextView) getFilterGroup().findViewById(R.id.radioitem_0);
    }

    /**
     * Sharpの{@link TextView}を取得します
     * @return 取得した {@link TextView}
     */
    public final TextView getSharpOption() {
        return (TextView) getFilterGroup().findViewById(R.id.radioitem_1);
    }

    /**
     * Shortの{@link TextView}を取得します
     * @return 取得した {@link TextView}
     */
    public final TextView getShortOption() {
        return (TextView) getFilterGroup().findViewById(R.id.radioitem_2);
    }

    /*
     * =========================================================================
     *
     * Association
     *
     * =========================================================================
     */

    @Override
    protected final void onPopupCreated(Context context) {
        activity.hasCapabilityAg();
        activity.hasCapabilityAe();
        /* Setting Hi-Bit buffer */
        ((TextView) findViewById(R.id.hibit32Title)).setText(activity.isSpecialMode() ? "Hi-Bit 32" : "Hi-Bit 24");
        getHibitOffOption().setText("OFF");
        getHibitOnOption().setText("ON");
        // Exactly one of the two filter groups is visible, and it is the same group that
        // getFilterGroup returns.
        findViewById(R.id.digitalfilterGroup2Sel)
                .setVisibility(activity.isExtendedModeActive() ? View.GONE : View.VISIBLE);
        findViewById(R.id.digitalfilterGroup3Sel)
                .setVisibility(activity.isExtendedModeActive() ? View.VISIBLE : View.GONE);
        getSlowOption().setText("SLOW");
        getSharpOption().setText("SHARP");
        // SHORT is looked up only in extended mode, because it is the third radio item and only
        // the three-option group is expected to hold one.
        if (activity.isExtendedModeActive()) {
            getShortOption().setText("SHORT");
        }
        getHibitOffOption().setOnClickListener(new OffClickListener(this));
        getHibitOnOption().setOnClickListener(new OnClickListener(this));
        getSlowOption().setOnClickListener(new SlowClickListener(this));
        getSharpOption().setOnClickListener(new SharpClickListener(this));
        if (activity.isExtendedModeActive()) {
            getShortOption().setOnClickListener(new ShortClickListener(this));
        }
        findViewById(R.id.popupClose).setOnClickListener(new PopupCloseClickListener(this));
    }

	/**
	 * Updates visibility of the mask overlays of the Hi-Bit and digital filter groups
	 */
	public final void updateMaskVisibility() {
		final View maskHibit32 = this.findViewById(R.id.maskHibit32Group);
		final View maskDigitalfilter = this.findViewById(R.id.maskDigitalfilterGroup);

		// A mask is hidden when its own option flag is set, or when hasOption12 is set and the
		// scaler is not manual. Example: hasOption13 false, hasOption12 true, isAudioScalerManual
		// true gives VISIBLE. INVISIBLE keeps the mask's layout space.
		if (activity.hasOption13()) {
			maskHibit32.setVisibility(View.INVISIBLE);
		} else if (activity.hasOption12() && !activity.isAudioScalerManual()) {
			maskHibit32.setVisibility(View.INVISIBLE);
		} else {
			maskHibit32.setVisibility(View.VISIBLE);
		}

		// Same rule as the Hi-Bit mask, but keyed on hasOption15.
		if (activity.hasOption15()) {
			maskDigitalfilter.setVisibility(View.INVISIBLE);
		} else if (activity.hasOption12() && !activity.isAudioScalerManual()) {
			maskDigitalfilter.setVisibility(View.INVISIBLE);
		} else {
			maskDigitalfilter.setVisibility(View.VISIBLE);
		}
	}

    @Override
    protected final void onShow() {
        // Recomputed on every show because the activity's flags can change while the popup is
        // hidden.
        updateMaskVisibility();
    }

    @Override
    protected final void onDismissed() {
        this.activity.clearAllMasks();
        activity.updateAudioInfo();
    }

}
