package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewGroup;

/**
 * (sibling-&lt;axis&gt;-&lt;part&gt; i): one measure of child i of the group on one axis, in the
 * layout's weight units. Children are resolved in order, so a child may read the ones before it.
 */
abstract class SiblingFn extends Procedure
{
    final ScalableLayoutEx layout;
    private final ViewGroup group;
    private final boolean horizontal;

    SiblingFn(ScalableLayoutEx layout, ViewGroup group, boolean horizontal)
    {
        this.layout = layout;
        this.group = group;
        this.horizontal = horizontal;
    }

    /**
     * The measure of a child placed by params inside a parent of weight units.
     */
    abstract float measure(ScalableLayoutParams params, int weight);

    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        int index = ((IntegerValue) args.head).value;
        ScalableLayoutEx.LayoutParams lp = (ScalableLayoutEx.LayoutParams) this.group.getChildAt(index).getLayoutParams();
        int weight = this.horizontal ? this.layout.getParentWidth() : this.layout.getParentHeight();
        return new IntegerValue(Math.round(measure(this.horizontal ? lp.getHorizontal() : lp.getVertical(), weight)));
    }

    static float start(ScalableLayoutParams params, int weight)
    {
        return params.resolveStart(weight, true, weight, Math.round(params.resolveOffset(weight)));
    }

    static float end(ScalableLayoutParams params, int weight)
    {
        return params.resolveEnd(weight, true, weight, Math.round(params.resolveOffset(weight)));
    }
}
