/*
 * When the receiver reports an item value change, copies status.itemValue into the owning
 * ItemSetting through updateIndex. That call also tells the item's change listener the old and new
 * index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * ItemSetting の変更通知に対するリスナー
 */
final class ItemSettingListener extends AvrListener {
    final ItemSetting owner;
    
    ItemSettingListener(ItemSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemValueChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.itemValue);
    }
}
