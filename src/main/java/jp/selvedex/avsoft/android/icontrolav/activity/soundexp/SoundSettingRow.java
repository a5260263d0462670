/*
 * One row of the simple settings screen, tying a SettingItem to the views named in a RowViewIds
 * set. refresh hides the row when the item is unavailable. Otherwise it inflates a radio layout
 * sized to the option count, checks the current option and labels each button. The row owns two
 * listeners that carry changes both ways between the radio group and the item, and setActive
 * decides whether the item reports to it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoundSettingRow {
    final SoundSettingSimpleActivity activity;
    private final SoundValueListener listener;
    final RadioGroup.OnCheckedChangeListener checkListener;
    final RowViewIds layoutIds;
    final SettingItem item;

    /**
     * Both listeners are built with this row, so each row has its own pair.
     */
    SoundSettingRow(SoundSettingSimpleActivity activity, RowViewIds layoutIds, SettingItem item) {
        this.listener = new SimpleValueListener(SoundSettingRow.this);
        this.checkListener = new SimpleRadioListener(SoundSettingRow.this);
        this.activity = activity;
        this.layoutIds = layoutIds;
        this.item = item;
    }

    /**
     * The search stays inside this row's options container because every row's inflated group uses
     * the same id, R.id.radiogroup.
     */
    final RadioGroup getRadioGroup() {
        return (RadioGroup)((ViewGroup)activity.findViewById(layoutIds.optionsId)).findViewById(R.id.radiogroup);
    }

    /**
     * Rows with an overlay id of 0 or less have no overlay. Otherwise the overlay is visible only
     * while the first row's group has radioIds[0] checked; INVISIBLE keeps its space, so the
     * layout does not shift.
     */
    final void updateVisibility() {
        if(layoutIds.overlayId > 0) {
            View view = activity.findViewById(layoutIds.overlayId);
            if(view != null) {
                RadioGroup radiogroup = activity.groupControllers[0].getRadioGroup();
                if(radiogroup != null)
                    view.setVisibility(radiogroup.getCheckedRadioButtonId() != SoundSettingSimpleActivity.radioIds[0] ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * The listener is set before the item becomes active and cleared only after it is made
     * inactive, so it is attached for the whole active span.
     */
    final void setActive(boolean flag) {
        if(!flag) {
            item.setActive(false);
            item.setChangeListener((SoundValueListener)null);
        } else {
            item.setChangeListener(listener);
            item.setActive(true);
        }
    }

    final void refresh() {
        SettingItem settingitem = item;
        if(settingitem.isAvailable()) {
            activity.findViewById(layoutIds.rowId).setVisibility(View.VISIBLE);
            ((TextView)activity.findViewById(layoutIds.titleId)).setText(settingitem.getName(activity.getResources()));
            LayoutInflater layoutinflater = activity.getLayoutInflater();
            ViewGroup viewgroup = (ViewGroup)activity.findViewById(layoutIds.optionsId);
            // The option count picks the layout: with 3 options layoutIds[3] is inflated and the
            // loop labels radioIds[0] to radioIds[2].
            int i = settingitem.getOptionCount();
            // Clearing first stops repeated refreshes from stacking radio groups in the container.
            viewgroup.removeAllViews();
            layoutinflater.inflate(SoundSettingSimpleActivity.layoutIds[i], viewgroup);
            RadioGroup radiogroup = (RadioGroup)viewgroup.findViewById(R.id.radiogroup);
            // Detached while the current option is checked, so refresh does not send that value
            // back to the item.
            radiogroup.setOnCheckedChangeListener(null);
            radiogroup.check(SoundSettingSimpleActivity.findRadioId(item, item.getIndex()));
            radiogroup.setOnCheckedChangeListener(checkListener);
            for(int j = 0; j < i; j++)
                ((TextView)radiogroup.findViewById(SoundSettingSimpleActivity.radioIds[j])).setText(settingitem.getOption(j).label);

            View view = activity.findViewById(layoutIds.overlayId);
            if(view != null)
                view.setOnTouchListener(SoundSettingSimpleActivity.touchListener);
            updateVisibility();

        } else {
            // GONE takes an unavailable row out of the layout entirely.
            activity.findViewById(layoutIds.rowId).setVisibility(View.GONE);
        }
    }
}
