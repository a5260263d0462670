package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-x-start i): the start of child i on the x axis.
 */
final class SiblingXStartFn extends SiblingFn
{
    SiblingXStartFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, true);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return start(params, weight);
    }
}
