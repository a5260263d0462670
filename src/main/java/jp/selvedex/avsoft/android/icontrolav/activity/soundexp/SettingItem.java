/*
 * Base of every sound setting item: it holds the option list, the current index and the first
 * index reported, and connects receiver replies to the screen. setActive(true) gathers each
 * subclass's AvrListener through collectHandlers and registers them with the command manager. A
 * reply then calls updateIndex, which stores the index and tells the weakly held
 * SoundValueListener. changeValue either sends through the subclass's applyValue or, when the
 * setting is locked, reports the item to SoundExpManager instead.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * 拡張サウンド設定項目
 */
public abstract class SettingItem {
    // 値変更の通知先
    private Reference listener = null;
    // 登録中のイベントハンドラ
    private final ArrayList handlers = new ArrayList();
    // 最初に設定されたインデックス
    private int initialIndex;
    // 現在の値のインデックス
    private int currentIndex;
    // 項目の固有ID
    private final int uid;
    // 項目の設定情報
    private final ItemConfig info;
    // 項目の選択オプションのリスト
    private final OptionSet items;
    int maxValue;
    int minValue;
    int stepValue;
    // getCurrentId で参照するオプションの位置
    private final int group;
    // 初期インデックスが未記録か否か
    private boolean pending;
    
    SettingItem(ItemConfig info, OptionSet items) {
        this(info, items, 0);
    }
    
    SettingItem(ItemConfig info, OptionSet items, int group) {
        // pending starts true so that the first index stored by setCurrentIndex becomes the
        // initial index.
        this.pending = true;
        this.info = info;
        this.items = items;
        this.group = group;
        // Each construction takes the counter's current value and advances it. The item is then
        // put into itemsById under that uid, before any subclass field such as its listener has
        // been initialised.
        this.uid = SoundExpManager.nextUid++;
        SoundExpManager.itemsById.put(uid, this);
    }
    
    protected final static boolean isSettingLocked(int type) {
        // availableFlags stays as reset() fills it (the AUB reply fills channelFlags2).
        if (SoundExpManager.getCommandManager().isCurrentCommand(AvrControl.class)) {
            // Locking applies only while AvrControl is the current command; under any other
            // controller nothing is locked. Example with 20 flags: type 41 is out of range and so
            // locked, type 6 is locked only if flags[6] is false, and a negative type is never
            // locked.
            boolean[] flags = SoundExpManager.getAvrState().status.availableFlags;
            // 範囲外またはフラグが立っていない番号は操作不可
            return type >= 0 && (type >= flags.length || !flags[type]);
        }
        return false;
    }
    
    /**
     * イベントハンドラの解除
     */
    private final void unregisterHandlers() {
        for (final AvrListener handler : (ArrayList<AvrListener>)handlers) {
            SoundExpManager.getCommandManager().removeListener(handler);
        }
        // Clearing after removal leaves the list empty, so the next setActive(true) collects from
        // scratch.
        handlers.clear();
    }
    
    
    
    
    /**
     * 設定項目の名前
     * @param res リソース
     */
    public final String getName(Resources res) {
        // A title in the configuration takes precedence over the name resource.
        return info.title != null ? info.title : SoundExpManager.getString(res, info.nameResId);
    }
    
    /**
     * 設定値を適用する
     * @param value 設定値
     */
    public abstract void applyValue(int value);

    /**
     * 通知する処理ハンドラの収集
     * 
     * @param result
     */
    protected void collectHandlers(ArrayList<AvrListener> result) {
    }
    
    
    
    
    /**
     * リスナーの設定
     */
    public final void setChangeListener(SoundValueListener l) {
        // The listener is held weakly, so the item does not keep it alive; once it is collected,
        // updateIndex stops notifying. Passing null removes it.
        listener = (l != null ? new WeakReference(l) : null);
    }
    
    /**
     * イベントハンドラの登録/解除
     * @param isRegistered
     */
    public final void setActive(boolean isRegistered) {
        if (isRegistered) {
            // Unregistering first keeps repeated activation from registering the same listeners
            // twice. collectHandlers then appends each subclass's listener after whatever the
            // superclass adds.
            unregisterHandlers();
            collectHandlers(handlers);
            for (final AvrListener handler : (ArrayList<AvrListener>)handlers) {
                SoundExpManager.getCommandManager().addListener(handler);
            }
        } else {
            unregisterHandlers();
        }
    }
    
    
    /**
     * 項目が利用可能か否か
     * @return
     */
    public boolean isAvailable() {
        return true;
    }

    /**
     * 値の変更
     * @param value
     */
    public final void changeValue(int value) {
        // When the setting is locked, the value is not sent; SoundExpManager is told which item
        // was selected instead.
        if (isSelectable()) {
            SoundExpManager.notifyItemSelected(this);
        } else {
            applyValue(value);
        }
    }

    /**
     * 初期値保持フラグを設定し、状態を読み直す
     * @param flag
     */
    public final void setPending(boolean flag) {
        // Setting pending before the read-back means the reply's index becomes the new initial
        // index.
        pending = flag;
        applyDefault();
    }
    
    /**
     * 操作が制限されているか否か判定
     * 
     * @return
     */
    public abstract boolean isSelectable();
    
    
    
    
    /**
     * フラグ状態の設定
     * @param flag
     */
    protected final void setFlag(boolean flag) {
        // Writes the index directly, so no initial index is recorded and no listener is told.
        currentIndex = (flag ? 1 : 0);
    }
    
    /**
     * 設定状態の判定
     * @return
     */
    public abstract boolean isModified();
    
    /**
     * 選択可能なオプションの取得
     * @param position
     */
    public final IntLabelOption getOption(int position) {
        // Example with three options: positions 0 to 2 return an option, while 3 or -1 return
        // null.
        return (position >= 0 && position < items.count()) 
                ? (IntLabelOption)items.get(position) : null;
    }
    
    /**
     * 状態の読み直し
     */
    public abstract void applyDefault();
    
    /**
     * 初期値項番の取得
     * @return
     */
    public final int getInitialIndex() {
        return initialIndex;
    }
    
    /**
     * 指定値に一致するオプションの取得
     * @param value
     */
    public final IntLabelOption findOption(int value) {
        // Matches on option value, not position, and the first match wins. No match yields a new
        // placeholder with value -1 and label ---, so the result is never null.
        for (final Iterator iterator = items.iterator(); iterator.hasNext();) {
            IntLabelOption item = (IntLabelOption)iterator.next();
            if (item.value == value) {
                return item;
            }
        }
        return new IntLabelOption(-1, "---");
    }

    /**
     * 選択可能なオプションの数を返す
     */
    public final int getOptionCount() {
        return items.count();
    }

    /**
     * 現在の値を設定し、最初の設定時はその値を初期値として保持
     */
    public void setCurrentIndex(int index) {
        // Only the first call after pending is set records the initial index; later calls move
        // only the current one.
        currentIndex = index;
        if (pending) {
            initialIndex = currentIndex;
            pending = false;
        }
    }

    /**
     * 現在選択されている項目を返す
     */
    public final IntLabelOption getCurrentOption() {
        // The current index is looked up as an option value. With options SLOW 0 and SHARP 1,
        // index 1 gives SHARP and index 5 gives the --- placeholder.
        return findOption(currentIndex);
    }
    
    /**
     * 現在選択されている項目を指定値で更新する
     * @param index
     */
    protected final void updateIndex(int index) {
        // The old index is captured before setCurrentIndex overwrites it, so the listener receives
        // both. The listener is told even when the index did not change.
        final int oldValue = currentIndex;
        setCurrentIndex(index);
        if (null != listener) {
            SoundValueListener l = (SoundValueListener)listener.get();
            if (l != null) {
                l.onValueChanged(this, oldValue, index);
            }
        }
    }
    
    /**
     * 現在選択されている項目の項番の取得
     */
    public final int getIndex() {
        return currentIndex;
    }
 
    /**
     * group 番目のオプションの値の取得
     */
    public final int getCurrentId() {
        // Reads the option at position group, fixed at construction, whatever the current index
        // is.
        return ((IntLabelOption)items.get(group)).value;
    }
    
    
    /**
     * 選択値が存在するか否か
     * @return
     */
    public final boolean hasValue() {
        // An index of 0 counts as having no value.
        return currentIndex != 0;
    }
    
    
    
    
    /**
     * 当該項目に対する固有IDの取得
     */
    public final int getUid() {
        return uid;
    } 
    
    /**
     * 設定情報の iconResId
     */
    public final int getGroupId() {
        return info.iconResId;
    }

    /**
     * 設定情報の iconOnResId
     */
    public final int getIconId() {
        return info.iconOnResId;
    }

    /**
     * 設定情報の iconOffResId
     */
    public final int getIconOnId() {
        return info.iconOffResId;
    }

    /**
     * 設定情報の iconDisabledResId
     */
    public final int getIconOffId() {
        return info.iconDisabledResId;
    }

    /**
     * 設定情報の type
     */
    public final int getDescriptionId() {
        return info.type;
    }

    /**
     * 設定情報の descriptionResId
     */
    public final int getTitleId() {
        return info.descriptionResId;
    }
    
    /**
     * 設定情報の color
     */
    public final int getSummaryId() {
        return info.color;
    }

    /**
     * 設定情報の group
     */
    public final int getSubtitleId() {
        return info.group;
    }
    
    /**
     * 設定情報の index
     */
    public final int getHelpId() {
        return info.index;
    }
}
