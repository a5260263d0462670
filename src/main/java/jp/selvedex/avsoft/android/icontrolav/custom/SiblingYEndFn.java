package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-y-end i): the end of child i on the y axis.
 */
final class SiblingYEndFn extends SiblingFn
{
    SiblingYEndFn(ScalableLayoutEx layout, ViewGroup group)
    {
        super(layout, group, false);
    }

    @Override
    final float measure(ScalableLayoutParams params, int weight)
    {
        return end(params, weight);
    }
}
