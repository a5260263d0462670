/*
 * Builds a tree of named nodes, each with its own Transform3d, a child list, an optional parent
 * link and an arbitrary user object. addChild detaches a node from its old parent, so a node sits
 * in only one parent's list, and it refuses any move that would create a cycle. applyTransform
 * walks from a node up to the root, applying each node's transform to one matrix in that order.
 * getDrawable returns null here and can be overridden by subclasses.
 */
package org.calmelin.graphics.math;

import java.util.ArrayList;
import java.util.List;
import org.calmelin.util.TaggedLog;

public class Model3d
{
    // //////////////////////////////////////////////////////////////////////////
    // Constants
    // //////////////////////////////////////////////////////////////////////////
    private static final TaggedLog LOG = new TaggedLog("Model3d");

    // //////////////////////////////////////////////////////////////////////////
    // Fields
    // //////////////////////////////////////////////////////////////////////////
    private Model3d parent;
    /**
     * Only addChild changes this list, and it sets each added child's parent to this node.
     */
    private final List children = new ArrayList();

    private final String name;
    private final Transform3d transform;

    private Object userData;

    // //////////////////////////////////////////////////////////////////////////
    // Constructor
    // //////////////////////////////////////////////////////////////////////////
    public Model3d()
    {
        this("");
    }

    public Model3d(final String name)
    {
        this(name, new Transform3d());
    }

    private Model3d(final String name, final Transform3d transform)
    {
        this.name = name;
        this.transform = transform;
    }

    // //////////////////////////////////////////////////////////////////////////
    // Methods
    // //////////////////////////////////////////////////////////////////////////
    /**
     * 
     * @param child
     * @return -1 if the given node is not a child, or the child index.
     */
    public final int indexOfChild(final Model3d child)
    {
        // Returns -1 for a node that is not a child; the search uses List.indexOf, which compares
        // with equals.
        return this.children.indexOf(child);
    }

    public final Model3d getChild(final int idx)
    {
        return (Model3d) this.children.get(idx);
    }

    public final void setUserData(final Object userData)
    {
        this.userData = userData;
    }

    public final void addChild(final Model3d child)
    {
        // Null, an existing child, this node and any of its ancestors are ignored. The ancestor
        // check stops a node from being nested under one of its own descendants.
        if ((child != null) && !this.children.contains(child) && !this.isSelfOrAncestor(child)) {
            // A node already under another parent is removed from that list first. Otherwise it
            // would appear in two child lists while its parent field names only the new one.
            if (child.parent != null) {
                final Model3d oldParent = child.parent;

                oldParent.children.remove(child);

                if (child.parent == oldParent) child.parent = null;
            }

            child.parent = this;
            this.children.add(child);
        }
    }

    private boolean isSelfOrAncestor(final Model3d node)
    {
        // Walks parent links upward from this node, so a match means node is this node or one of
        // its ancestors. The loop ends at the root, whose parent is null.
        for (Model3d n = this; n != null; n = n.parent) {
            if (n == node) return true;
        }
        return false;
    }

    public final void applyTransform(final Matrix4 matrix4)
    {
        // The order is this node first, then its parent, up to the root last; Transform3d.applyTo
        // decides how each transform combines with matrix4.
        Model3d node = this;

        while (node != null) {
            node.transform.applyTo(matrix4);
            node = node.parent;
        }
    }

    public Bounds getDrawable()
    {
        // Returns null in this class.
        return null;
    }

    public final String getName()
    {
        return this.name;
    }

    public final int getChildCount()
    {
        return this.children.size();
    }

    public final Object getUserData()
    {
        return this.userData;
    }

    public final Model3d getParent()
    {
        return this.parent;
    }

    public final Transform3d getTransform()
    {
        return this.transform;
    }

    public final Model3d getRoot()
    {
        Model3d root = this;

        // Returns this node when it has no parent.
        while (root.parent != null)
            root = root.parent;

        return root;
    }
}
