package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-x-delta i): the delta of child i on the x axis.
 */
final class SiblingXDeltaFn extends SiblingFn
{
    SiblingXDeltaFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, true);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return params.delta;
    }
}
