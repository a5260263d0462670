/*
 * An item that accepts every selection and does nothing when attached.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * 何も処理しない項目.
 */
public class DefaultSliderHandler extends IndexedItem {

    /**
     * 唯一のコンストラクタ.
     *
     * @param id ID
     */
    public DefaultSliderHandler(final int id) {
        super(id);
    }

    @Override
    public boolean select(final ButtonGroup buttonGroup, final boolean isTap) {
        // Returns true for any group and for both tap and non-tap selection.
        return true;
    }

    @Override
    public void attach(final ButtonGroup buttonGroup) {
    }
}
