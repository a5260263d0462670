/*
 * Places a controller part for one page slot twice: a start square scaled by the activity's
 * centerX and centerY, and a target square on a four-column page grid.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PageElementHost extends ControllerPart {
    final SoundExpActivity activity;
    private final int pageIndex;
    private final int slot;
    
    PageElementHost(SoundExpActivity owner, SoundExpViewBase view, LayoutGroup border, int pageIndex, int slot) {
        super(view, border);
        activity = owner;
        this.pageIndex = pageIndex;
        this.slot = slot;
    }
    
    @Override
    final void setPlacement(Placement pos) {
        final float size = offsetX < offsetY ? offsetX : offsetY;
        // The side is 0.2375 of the smaller offset; for example, offsets 400 and 600 give 95.
        pos.width = size * 0.2375f;
        pos.height = pos.width;
        // x scales offsetX by centerX, but y scales the part's own height by centerY.
        pos.x = offsetX * activity.centerX;
        pos.y = pos.height * activity.centerY;
    }
    
    @Override
    final void setTarget(Placement pos) {
        final PageLayout layout = new PageLayout(offsetX, offsetY, pageIndex);
        // Grid position 3 is skipped.
        final int slotIndex = slot >= 3 ? slot + 1 : slot;
        pos.width = 2f * layout.itemSize;
        pos.height = 2f * layout.itemSize;
        // The column is the grid position modulo 4. Slot 3 maps to position 4, column 0, so x =
        // itemSize + width/32; slot 4 maps to position 5, column 1, which adds 2·itemSize + gap.
        pos.x = layout.itemSize + 0.03125f * layout.width + 
                (slotIndex % 4) * ((2f * layout.itemSize) + layout.gap);
        // The shifted position, not the raw slot, picks the row.
        pos.y = layout.getRowTop(slotIndex);
    }
}
