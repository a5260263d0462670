/*
 * Slot math for PortalGeometry at scale 1, where the items split the portal width into equal slots
 * of width/count.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

final class DefaultPortalGeometry extends PortalGeometry {

    private final float scale;

    DefaultPortalGeometry() {
        scale = 1.0f;
    }

    @Override
    public float getHalfWidth(float portalWidth) {
        return portalWidth / 2.0f;
    }

    @Override
    public float getSpacing(int scrolledItemCount, float portalWidth, float lineLength) {
        // The radius is half the smaller of the slot width and lineLength: width 400, 4 items and
        // length 60 give 30.
        float spacing = portalWidth / (float)scrolledItemCount;
        if (lineLength < spacing) {
            spacing = lineLength;
        }
        return scale * spacing / 2.0f;
    }

    @Override
    public float getCenterX(int index, int scrolledItemCount, float portalWidth, float scroll) {
        // Example with 4 items, width 400 and scroll 0: index 1 centers at 50 and index 2 at 150,
        // and each unit of scroll shifts every center by one slot.
        return ((float)index - 0.5f + scroll) * portalWidth / (float)scrolledItemCount;
    }
}
