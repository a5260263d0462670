/*
 * Turns a list of grouped items into a FeatureGroup owned by the activity, keeping list order in
 * the ItemRenderer array.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.List;

final class FeatureGroupBuilder implements GroupBuilder {
    final SoundExpActivity activity;
    
    FeatureGroupBuilder(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final Object build(List group) {
        final ItemRenderer[] items = new ItemRenderer[group.size()];
        // Every element must be an ItemRenderer or the cast throws; an empty list gives a group
        // with no items.
        for (int i=0;i<items.length;i++) items[i] = (ItemRenderer)group.get(i);
        return new FeatureGroup(activity, items);
    }
}
