package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-y-delta i): the delta of child i on the y axis.
 */
final class SiblingYDeltaFn extends SiblingFn
{
    SiblingYDeltaFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, false);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return params.delta;
    }
}
