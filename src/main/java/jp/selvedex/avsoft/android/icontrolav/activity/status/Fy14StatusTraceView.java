/*
 * Holds TraceObject items grouped by name, draws them and routes touches to them. Each group's
 * items live in a set created on first use. addItem sizes a new item to the view at once, and
 * onSizeChanged resizes every item. Drawing and hit-testing skip any item whose z lies outside -1
 * to 1. A touch picks the enabled item with the highest z whose touch area holds the point. Focus
 * follows the finger, and onTap fires only when the finger lifts on the item it went down on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * トレースアイテムを描画・タッチ判定するビュー.
 */
public class Fy14StatusTraceView extends View {

    /**
     * グループ名からアイテム集合へのマッピング.
     */
    private final HashMap itemsByGroup;

    /**
     * 現在アイテムをタッチ中か.
     */
    private boolean pressed;

    /**
     * 現在プッシュ中のアイテム.
     */
    private TraceObject pressedItem;

    /**
     * 現在フォーカスされているアイテム.
     */
    private TraceObject focusedItem;
    
    
    /**
     * 判定用の再利用領域.
     */
    private final RectF bounds;
    
    /**
     * @param ctx コンテキスト
     * @param attrs 属性
     */
    public Fy14StatusTraceView(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        // Each key is a group name and each value a Set of TraceObject.
        itemsByGroup = new HashMap();
        pressed = false;
        pressedItem = null;
        focusedItem = null;
        bounds = new RectF();
    }

    /**
     * @param group グループ名
     * @return グループのアイテム集合(遅延初期化)
     */
    private Set getItems(final String group) {
        // Even a lookup stores an empty set for an unknown group, so removeItem on a new group
        // name leaves an empty entry behind.
        Set result = (Set) itemsByGroup.get(group);
        if (result == null) {
            result = new HashSet();
            itemsByGroup.put(group, result);
        }
        return result;
    }

    /**
     * @param o 更新対象アイテム
     * @param w 新しい幅
     * @param h 新しい高さ
     */
    private static void resizeItem(final TraceObject o, final int w, final int h) {
        // The size is stored before onUpdate, so the item recomputes from the new width and
        // height.
        o.width = w;
        o.height = h;
        o.onUpdate();
    }

    /**
     * @param o フォーカス対象アイテム
     */
    private void setFocusedItem(final TraceObject o) {
        // The old item's touched flag is cleared first. Passing null only clears it, and passing
        // the same item clears and sets it again.
        if (focusedItem != null) {
            focusedItem.setTouched(this, false);
        }
        focusedItem = o;
        if (focusedItem != null) {
            focusedItem.setTouched(this, true);
        }
    }

    /**
     * グループのアイテム位置を更新.
     *
     * @param group グループ名
     * @param x アイテム座標
     * @param y アイテム座標
     * @param z アイテム座標
     */
    public final void updatePositions(final String group, final float x, final float y, final float z) {
        for (Iterator iter = getItems(group).iterator(); iter.hasNext();) {
            TraceObject o = (TraceObject) iter.next();
            if (o != null) {
                o.position[0] = x;
                // y is flipped against the view height. For example, height 400 and y 100 store
                // 300. An empty group changes nothing and triggers no redraw.
                o.position[1] = getHeight() - y;
                o.position[2] = z;
                invalidate();
            }
        }
    }

    /**
     * アイテム登録.
     *
     * @param o アイテム
     */
    public final void addItem(final TraceObject o) {
        // The group key is the item's name at add time, and removeItem looks it up by the name at
        // removal time.
        getItems(o.getName()).add(o);
        // Before layout the view's size is 0, and onSizeChanged later gives the item its real
        // size.
        resizeItem(o, getWidth(), getHeight());
    }

    /**
     * 削除.
     *
     * @param o アイテム
     */
    public final void removeItem(final TraceObject o) {
        getItems(o.getName()).remove(o);
    }

    /*
     * (非 Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override protected void onDraw(final Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (Iterator iter0 = itemsByGroup.keySet().iterator(); iter0.hasNext();) {
            for (Iterator iter = getItems((String) iter0.next()).iterator(); iter.hasNext();) {
                TraceObject o = (TraceObject) iter.next();
                // Hash order decides the drawing order, so items that overlap have no fixed
                // stacking here.
                if ((o.getZ() <= 1.0f) && (o.getZ() >= -1.0f) && o.isVisible()) {
                    o.draw(canvas);
                }
            }
        }
    }

    /*
     * (非 Javadoc)
     * @see android.view.View#onSizeChanged(int, int, int, int)
     */
    @Override protected void onSizeChanged(final int w, final int h, final int ow, final int oh) {
        for (Iterator iter0 = itemsByGroup.keySet().iterator(); iter0.hasNext();) {
            for (Iterator iter = getItems((String) iter0.next()).iterator(); iter.hasNext();) {
                TraceObject o = (TraceObject) iter.next();
                // Every registered item gets the new size, whatever its z or visibility.
                resizeItem(o, w, h);
            }
        }
    }

    /*
     * (非 Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override public boolean onTouchEvent(final MotionEvent evt) {
        TraceObject trg = null;
        int width = getWidth();
        int height = getHeight();
        float x = evt.getX();
        float y = evt.getY();
        for (Iterator iter0 = itemsByGroup.keySet().iterator(); iter0.hasNext();) {
            for (Iterator iter = getItems((String) iter0.next()).iterator(); iter.hasNext();) {
                TraceObject o = (TraceObject) iter.next();
                // The shared bounds rectangle is refilled by getTouchArea for each item. A false
                // return or a point outside it skips the item.
                if ((o.getZ() > 1.0f) || (o.getZ() < -1.0f) || !o.isEnabled() || !o
                        .getTouchArea(bounds) || !bounds.contains(x, y)) {
                    continue;
                }
                // Only a strictly higher z replaces the pick, so with equal z the item met first
                // in hash order wins.
                if ((trg == null) || (trg.getZ() < o.getZ())) {
                    trg = o;
                }
            }
        }
        switch (evt.getAction()) {
        // Returning false on a DOWN that hits nothing means the view receives no further events of
        // that gesture.
        case MotionEvent.ACTION_DOWN:
            if (trg != null) {
                pressed = true;
                pressedItem = trg;
                setFocusedItem(pressedItem);
            } else {
                pressed = false;
                return false;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (pressed) {
                setFocusedItem(null);
                // A click needs the release to land on the same item that was pressed. CANCEL only
                // clears the press and gives no click.
                if ((evt.getAction() == MotionEvent.ACTION_UP) && (pressedItem == trg) && (trg != null)) {
                    trg.onTap(this);
                }
                pressed = false;
            } else {
                return false;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (pressed) {
                // Sliding off every item sets pressedItem to null. Coming back onto the first item
                // and lifting then gives no tap.
                setFocusedItem(trg);
                if (trg == null) {
                    pressedItem = null;
                }
            } else {
                return false;
            }
            break;
        }
        return true;
    }
}
