package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * (sibling-count): the number of children of the layout.
 */
final class SiblingCountFn extends Procedure
{
    final ScalableLayoutEx layout;

    SiblingCountFn(ScalableLayoutEx layout)
    {
        this.layout = layout;
    }

    @Override
    public final LispValue apply(Scope scope, ConsCell args)
    {
        return new IntegerValue(this.layout.getChildCount());
    }
}
