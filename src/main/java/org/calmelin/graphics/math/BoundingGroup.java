/*
 * Treats a list of Bounds as one shape, reporting the hit whose Vector4.partialLength(temp, 3) is
 * smallest among the children that intersect.
 */
package org.calmelin.graphics.math;

import java.util.ArrayList;

public final class BoundingGroup extends Bounds {

    public final ArrayList children = new ArrayList();

    @Override
    public final boolean intersect(final float[] src, final float[] dst, final float[] result) {
        // -1 marks no hit yet; an empty list or no hits returns false and leaves result untouched,
        // and on equal magnitudes the earlier child is kept.
        float result_magnitude = -1;
        final float[] temp = new float[4];
        // Elements must be Bounds; anything else fails the cast.
        for(final Bounds bounding : (ArrayList<Bounds>)children) {
            if(bounding.intersect(src, dst, temp)) {
                final float magnitude = Vector4.partialLength(temp, 3);
                if(result_magnitude < 0 || magnitude < result_magnitude) {
                    result_magnitude = magnitude;
                    System.arraycopy(temp, 0, result, 0, 3);
                }
            }
        }
        return result_magnitude >= 0;
    }
}
