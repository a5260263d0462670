/*
 * Keeps a stack of Matrix4 objects in which each push copies the current top, so changes made to
 * the new top are undone by pop. Matrix4 instances are cached per depth in soft references and
 * reused on later pushes to that depth, unless the garbage collector has cleared them. The stack
 * starts with one identity matrix, both after construction and after reset.
 */
package org.calmelin.graphics.math;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.LinkedList;
import org.calmelin.util.TaggedLog;

public final class MatrixStack
{
	// //////////////////////////////////////////////////////////////////////////
	// Constants
	// //////////////////////////////////////////////////////////////////////////
	private static final TaggedLog LOG = new TaggedLog("MatrixF4Stack");

	// //////////////////////////////////////////////////////////////////////////
	// Fields
	// //////////////////////////////////////////////////////////////////////////
	private final LinkedList referenceList = new LinkedList();
	private final LinkedList stack = new LinkedList();

	// //////////////////////////////////////////////////////////////////////////
	// Constructor
	// //////////////////////////////////////////////////////////////////////////
	public MatrixStack()
	{
		this.push();
	}

	// //////////////////////////////////////////////////////////////////////////
	// Methods
	// //////////////////////////////////////////////////////////////////////////
	public final void reset()
	{
		this.stack.clear();
		this.push();
	}

	public final Matrix4 top()
	{
		// Returns null when the stack is empty.
		return (Matrix4) this.stack.peekLast();
	}

	public final void push()
	{
		Matrix4 m = null;

		int size = this.stack.size();

		// The entry at index size caches the matrix for the depth being pushed. This list can be
		// longer than the stack, because pop leaves entries in place.
		Reference ref = (size >= this.referenceList.size()) ? null
				: (Reference) this.referenceList.get(size);

		if (ref != null)
			m = (Matrix4) ref.get();

		if (m == null)
		{
			MatrixStack.LOG.debug("new Matrix");

			if (size == 0)
				m = new Matrix4();
			else
				m = new Matrix4((Matrix4) this.stack.peekLast());

			ref = new SoftReference(m);

			if (size < this.referenceList.size())
				this.referenceList.set(size, ref);
			else
				this.referenceList.add(size, ref);
		}
		else
		{
			// A reused matrix is overwritten in place, so a Matrix4 obtained earlier from top() at
			// this depth changes along with it.
			if (size == 0)
				m.reset();
			else
				m.set((Matrix4) this.stack.peekLast());
		}

		this.stack.addLast(m);
	}

	public final Matrix4 pop()
	{
		// Throws NoSuchElementException on an empty stack. The popped matrix stays cached for
		// reuse by a later push.
		return (Matrix4) this.stack.removeLast();
	}
}
