/*
 * Places one item's draw part twice: a start square centred on offsetX above offsetY, and a target
 * square on the page grid of its page index.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class ItemElementHost extends SimpleDrawPart {
    final SoundExpActivity activity;
    private final int pageIndex;
    
    ItemElementHost(SoundExpActivity owner, SoundExpViewBase view, ItemRenderer item, int pageIndex) {
        super(view, item);
        activity = owner;
        this.pageIndex = pageIndex;
    }
    
    @Override
    final void setPlacement(Placement pos) {
        // size is the smaller offset, and the side is 0.2375·size·3/4; for example, size 400 gives
        // 95·0.75 = 71.25.
        final float size = offsetX < offsetY ? offsetX : offsetY;
        pos.width = size * 0.2375f * 3f / 4f;
        pos.height = pos.width;
        pos.x = offsetX - (pos.width / 2f);
        // The centre sits 2·0.2375·size above offsetY, which is 190 for size 400.
        pos.y = offsetY - (size * 2f * 0.2375f) - (pos.height / 2f);
    }
    
    @Override
    final void setTarget(Placement pos) {
        final PageLayout layout = new PageLayout(offsetX, offsetY, pageIndex);
        pos.width = 2f * layout.itemSize * 0.75f;
        pos.height = 2f * layout.itemSize * 0.75f;
        // Centred on the layout's right edge, at the row for grid position 3, the position
        // PageElementHost leaves free; the side is 1.5 item sizes.
        pos.x = layout.width - pos.width / 2f;
        pos.y = layout.getRowTop(3);
    }
}
