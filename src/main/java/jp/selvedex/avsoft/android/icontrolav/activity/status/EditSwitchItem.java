/*
 * Base for popup editors that show an icon beside one or more RadioSelectorView editors. The first
 * constructor wraps a single option source in one editor using the switch layout; the second takes
 * a prepared group and uses the four-item layout. The popup lifecycle drives every editor:
 * onPopupCreated binds each to the content view, refreshVisibility updates them and onShow
 * attaches them.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.view.View;

import org.calmelin.util.ObjectArray;

import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class EditSwitchItem extends PopupEditorBase {

	final int iconBackground;
	/**
	 * Every lifecycle method iterates this as RadioSelectorView, so the array given to the second
	 * constructor must hold only that type.
	 */
	final ObjectArray editors;

	EditSwitchItem(final int icon, final OptionSource preset) {
		super(R.layout.layout_status_edit_switch);
		iconBackground = icon;
		RadioSelectorView editor =
				new RadioSelectorView(R.id.editView, preset);
		editors = ObjectArray.of(new RadioSelectorView[] {editor});
	}

	EditSwitchItem(final int icon, final ObjectArray editors) {
		super(R.layout.layout_status_edit_group4);
		iconBackground = icon;
		this.editors = editors;
	}

	@Override
	protected final void onPopupCreated(final Context context) {
		// The superclass must create the popup first so findViewById and getContentView can find
		// the views.
		super.onPopupCreated(context);
		View icon = findViewById(R.id.icon);
		icon.setBackgroundResource(iconBackground);

		View content = getContentView();
		for (RadioSelectorView editor : (Iterable<RadioSelectorView>) editors) {
			editor.bind(content);
		}
	}

	@Override
	public final void refreshVisibility() {
		super.refreshVisibility();
		View content = getContentView();
		// Each editor updates its own visibility when the popup refreshes it.
		for (RadioSelectorView editor : (Iterable<RadioSelectorView>) editors) {
			editor.refreshVisibility(content);
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
		View content = getContentView();
		for (RadioSelectorView editor : (Iterable<RadioSelectorView>) editors) {
			editor.attach(content);
		}
	}
}
