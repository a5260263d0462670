/*
 * Relays a button turning checked to its CheckGroup, which then checks that button's ID.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import android.widget.CompoundButton;

final class CheckListener implements CompoundButton.OnCheckedChangeListener {
	final CheckGroup group;
	CheckListener( CheckGroup group ) {
		this.group = group;
	}
	@Override
	public final void onCheckedChanged( CompoundButton button, boolean checked ) {
		// Unchecking is ignored because the group unchecks the other buttons itself.
		if( checked ) {
			group.check( button.getId() );
		}
	}
}
