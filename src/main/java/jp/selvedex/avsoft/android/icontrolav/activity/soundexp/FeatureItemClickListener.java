package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.AdapterView;

final class FeatureItemClickListener implements AdapterView.OnItemClickListener {
    final SoundExpActivity activity;
    
    FeatureItemClickListener(SoundExpActivity owner) { activity = owner; }
    
    /**
     * Selects the first control of the tapped group; the group must be non-empty and its first
     * item a ControlBase.
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int pos, final long id) {
        ((ControlBase)((FeatureGroup)activity.listAdapter.getItem(pos)).getParts()[0]).select();
    }
}
