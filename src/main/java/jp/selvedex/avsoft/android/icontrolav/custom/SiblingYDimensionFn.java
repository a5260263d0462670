package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-y-dimension i): the size of child i on the y axis.
 */
final class SiblingYDimensionFn extends SiblingFn
{
    SiblingYDimensionFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, false);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return params.resolveOffset(weight);
    }
}
