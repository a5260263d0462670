/*
 * Runs an ordered chain of ChainItem listeners, registering one at a time with the CommandManager
 * singleton. add links each item back to this queue so the item can advance it.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

public final class StepQueue {
	private final ArrayList items;
	/**
	 * Position of the current item; it may pass the end of the list.
	 */
	private int index = 0;
	private Runnable finishAction;
	private Object tag = null;
	/**
	 * Sets an action that {@link #finish()} runs when no step has been advanced yet.
	 * @param action the Runnable to be called
	 * @return this StepQueue
	 */
	public final StepQueue setFinishAction( Runnable action ) {
		finishAction = action;
		return this;
	}
	
	private StepQueue() {
		index = 0;
		tag = null;
		items = new ArrayList();
	}
	
	public StepQueue( byte unused ) {
		this();
	}
	
	public final StepQueue add( ChainItem item ) {
		// A null item is skipped and does not take a slot in the chain.
		if( item != null ) {
			item.chain = this;
			items.add( item );
		}
		return this;
	}
	
	/**
	 * Unregisters the current item, moves on by one, and registers the next item only if one
	 * exists.
	 */
	public final void next() {
		if( index < items.size() ) {
			CommandManager.getInstance().removeListener( (AvrListener) items.get( index ) );
		}
		if( ++index < items.size() ) {
			CommandManager.getInstance().addListener( (AvrListener) items.get( index ) );
		}
	}
	
	/**
	 * Re-registers the current item by removing it and then adding it again.
	 */
	public final void finish() {
		if( index < items.size() ) {
			CommandManager.getInstance().removeListener( (AvrListener) items.get( index ) );
			CommandManager.getInstance().addListener( (AvrListener) items.get( index ) );
		}
		// The finish action runs only at position 0, so setFinishAction must be called before
		// finish is used there.
		if( index == 0 ) {
			finishAction.run();
		}
	}
}
