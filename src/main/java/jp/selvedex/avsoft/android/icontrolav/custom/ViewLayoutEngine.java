package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.ViewParent;

/**
 * Scope of one ScalableLayoutEx. A name that its own frames don't bind is looked up in the
 * nearest enclosing ScalableLayoutEx, so nested layouts see the bindings of the outer ones.
 */
final class ViewLayoutEngine extends Environment
{
    final ScalableLayoutEx layout;

    ViewLayoutEngine(ScalableLayoutEx layout)
    {
        this.layout = layout;
    }

    @Override
    public final Scope outerScope()
    {
        ViewParent parent = this.layout.getParent();
        while(parent != null && !(parent instanceof ScalableLayoutEx)) {
            parent = parent.getParent();
        }
        return parent == null ? null : ((ScalableLayoutEx) parent).layoutEngine;
    }
}
