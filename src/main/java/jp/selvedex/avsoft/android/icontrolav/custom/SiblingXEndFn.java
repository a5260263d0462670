package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-x-end i): the end of child i on the x axis.
 */
final class SiblingXEndFn extends SiblingFn
{
    SiblingXEndFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, true);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return end(params, weight);
    }
}
