/*
 * Walks a Model3d tree depth first, returning each node below the root in pre-order from
 * successive advance calls while keeping the matrix stack in step with the node stack. reset must
 * be called first: it loads the root's whole transform chain into the base matrix and makes the
 * root current. Each advance pushes a copy of the parent's matrix and applies the child's local
 * transform to it, and it pops both stacks while climbing out of finished subtrees.
 */
package org.calmelin.graphics.math;

import java.util.LinkedList;

public final class ModelTraverser
{
    // Fields
    // //////////////////////////////////////////////////////////////////////////
    private LinkedList nodeStack;

    private MatrixStack matrixStack;

    private Model3d root;

    // Initialization
    // //////////////////////////////////////////////////////////////////////////
    public ModelTraverser(final Model3d root)
    {
        this.root = root;

        this.nodeStack = new LinkedList();
        this.matrixStack = new MatrixStack();
    }

    // Methods
    // //////////////////////////////////////////////////////////////////////////
    public final void reset()
    {
        this.matrixStack.reset();
        this.root.applyTransform(this.matrixStack.top());

        this.nodeStack.clear();
        this.nodeStack.addFirst(this.root);
    }

    public final void setRoot(final Model3d root)
    {
        this.root = root;
    }

    public final Model3d getCurrent()
    {
        return (Model3d) this.nodeStack.peek();
    }

    public final Matrix4 getCurrentMatrix()
    {
        return this.matrixStack.top();
    }

    public final Model3d advance()
    {
        // Example: a root R with children A and B, where A has child C, yields A, C, B and then
        // null. From the childless C, first C and then A are popped, each time setting the index
        // to one past the popped node in its parent, until R has a child at index 1.
        int idxOnParent = 0;
        Model3d child = this.getCurrent();

        while (child != null)
        {
            if (idxOnParent == child.getChildCount())
            {
                this.matrixStack.pop();
                this.nodeStack.removeFirst();

                final Model3d parent = (Model3d) this.nodeStack.peek();

                // Reached after the root itself is popped, so both stacks are empty; later calls
                // find no current node and also return null.
                if (parent == null) return null;
                idxOnParent = parent.indexOfChild(child) + 1;
                child = parent;
            }
            else
                break;
        }

        if (child == null) return null;

        child = child.getChild(idxOnParent);

        this.nodeStack.addFirst(child);

        // push a matrix for the child and apply its transform to it
        this.matrixStack.push();

        final Transform3d parentTransform = child.getTransform();

        parentTransform.applyLocalTo(this.matrixStack.top());

        return child;
    }
}
