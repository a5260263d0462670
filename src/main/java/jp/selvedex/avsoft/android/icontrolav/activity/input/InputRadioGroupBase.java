package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Popover radio group. Each option maps to a TextView inside a child layout of a container in
 * hdmiOutPopOverContent.
 */
abstract class InputRadioGroupBase {
	InputRadioGroupBase(InputSelectActivity activity, int containerId, int childId, InputOptionEntry[] options) {
		this.activity = activity;
		this.containerId = containerId;
		this.childId = childId;
		this.options = options;
	}
	
	final InputSelectActivity activity;

	/** Id of the container view inside {@link InputSelectActivity#hdmiOutPopOverContent}. */
	final private int containerId;

	/** A layout to display the popover contents. */
	final private int childId;

	/** Options to be displayed. */
	final public InputOptionEntry[] options;

	/** Called when the given option is clicked. */
	abstract void selectOption(InputOptionEntry option);

	/** A view containing all options. */
	private View getRadioGroup() {
		// The radio group is looked up afresh on each call. Nothing is cached.
		return getContainer().findViewById(R.id.radiogroup);
	}

	/** Returns the currently selected option value. */
	abstract int getSelectedValue();
	
	/** Returns an option view by id. */
	private TextView findOptionView(int id)
	{
		return (TextView) getRadioGroup().findViewById(id);
	}
	
	/** Enables or disables the radio group. */
	final void setRadioEnabled(boolean enabled) {
		getRadioGroup().setEnabled(enabled);
	}
	
	/** Clear selection state of all buttons. */
	private void clearSelection() {
		// Options whose view is missing from the layout are skipped.
		for (InputOptionEntry option: options) {
			TextView view = findOptionView(option.viewId);
			if (view != null) {
				view.setSelected(false);
			}
		}
	}

	/** Selects the respective option according to {@link #getSelectedValue()}. */
	final void refreshSelection() {
		int value = getSelectedValue();
		for (InputOptionEntry option: options) {
			// The first option with a matching value wins. Later options with the same value are
			// never marked.
			if (option.value == value) {
				int viewId = option.viewId;
				// Clearing before marking leaves at most one view selected.
				clearSelection();
				TextView view = findOptionView(viewId);
				if (view != null) {
					view.setSelected(true);
				}
				return;
			}
		}
		// With no matching value, every option ends up unselected.
		clearSelection();
	}

	/** Returns a view to fill. */
	final View getContainer() {
		// Resolves the container, then the child inside it, on every call.
		return activity.hdmiOutPopOverContent.findViewById(containerId).findViewById(childId);
	}

	/** Binds options to their views and hides the container. */
	final void bindOptions() {		
		for (InputOptionEntry option: options) {
			TextView view = findOptionView(option.viewId);
			if (view != null) {
				view.setText(option.label);
				// Each view gets its own listener holding its option. Binding again replaces the
				// earlier listener.
				view.setOnClickListener(new InputRadioOptionListener(this, option));
			}
		}
		// The container is left INVISIBLE after binding and has to be shown elsewhere.
		getContainer().setVisibility(View.INVISIBLE);
	}
}
