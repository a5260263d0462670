package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-y-start i): the start of child i on the y axis.
 */
final class SiblingYStartFn extends SiblingFn
{
    SiblingYStartFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, false);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return start(params, weight);
    }
}
