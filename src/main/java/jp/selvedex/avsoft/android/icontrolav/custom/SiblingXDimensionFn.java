package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-x-dimension i): the size of child i on the x axis.
 */
final class SiblingXDimensionFn extends SiblingFn
{
    SiblingXDimensionFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, true);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return params.resolveOffset(weight);
    }
}
