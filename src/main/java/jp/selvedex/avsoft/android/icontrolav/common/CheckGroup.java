package jp.selvedex.avsoft.android.icontrolav.common;

import android.view.View;
import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

public abstract class CheckGroup {
	private final Set ids = new HashSet();
	private int checkedId = 0;
	private final CompoundButton.OnCheckedChangeListener listener = new CheckListener( this );
	
	/**
	 * Detaches the listener while changing state, so a programmatic change does not come back
	 * through CheckListener and call check again.
	 */
	private void setButtonChecked( CompoundButton button, boolean checked ) {
		if( button != null ) {
			button.setOnCheckedChangeListener( null );
			button.setChecked( checked );
			button.setOnCheckedChangeListener( listener );
		}
	}
	
	private CompoundButton findButton( int id ) {
		View view = findViewById( id );
		CompoundButton button = null; 
		// Returns null when the view is missing or is not a CompoundButton.
		if( view != null && view instanceof CompoundButton ) {
			button = (CompoundButton) view;
		}
		return button;
	}

	public abstract View findViewById( int id );
	/**
	 * Removes all IDs from this group.
	 * @return the group
	 */
	public final CheckGroup onUpdate() {
		// Clears the registered IDs but keeps checkedId.
		ids.clear();
		return this;
	}
	public final CheckGroup setChecked( int id, boolean callListener ) {
		// Re-checking the current ID changes nothing and fires no callbacks.
		if( id != checkedId ) {
			int oldId = checkedId;
			for( Integer i: (Set<Integer>) ids ) {
				int test = i.intValue();
				// Every registered button except the target is unchecked.
				setButtonChecked( findButton( test ), test == id );
			}
			checkedId = id;
			if( callListener ) {
				// The old button is notified as unchecked before the new one is notified as
				// checked.
				CompoundButton old = findButton( oldId );
				if( old != null ) {
					onButtonChecked( old, false );
				}
				
				CompoundButton neo = findButton( id );
				if( neo != null ) {
					onButtonChecked( neo, true );
				}
			}
		}
		return this;
	}
	public abstract void onButtonChecked( CompoundButton button, boolean checked );
	public final int getCheckedId() {
		return checkedId;
	}

	/**
	 * Adds the specified compound button to this group.
	 * @param id the button to be added
	 * @return the group, or null if the view is not a compound button
	 */
	public final CheckGroup addId( int id ) {
		// A missing view still has its ID recorded. A view that is not a CompoundButton is not
		// added and null is returned.
		View view = findViewById( id );
		if( view != null ) {
			if( view instanceof CompoundButton ) {
				CompoundButton button = (CompoundButton) view;
				setButtonChecked( button, id == checkedId );
			} else {
				return null;
			}
		}
		ids.add( id );
		return this;
	}
	/**
	 * Checks the button with the given ID and notifies the listener.
	 * @param id the button to be checked
	 * @return the group
	 */
	public final CheckGroup check( int id ) {
		return setChecked( id, true );
	}

}
