/*
 * Builds each row of the input list: a show/hide checkbox, the input's icon, a rename field and
 * edit-mode markers, all bound to the entry at that position in the activity's shared list. Row
 * state depends on the activity's editMode, so the activity redraws after switching modes. Views
 * are recycled, which is why every bound property is set again on each call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class InputEditAdapter extends ArrayAdapter<InputFunctionEntry> {

	final InputEditActivity activity;
	TextView.OnEditorActionListener editorListener;

	public InputEditAdapter(final InputEditActivity activity, Context context,
			ArrayList<InputFunctionEntry> objects) {
		super(context, R.layout.layout_setting_input_edit_cell, objects);
		this.activity = activity;
		this.editorListener = new InputEditorActionListener(this);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final Resources r = activity.getResources();

		InputFunctionEntry func = activity.items.get(position);

		View v = convertView;
		EditText et = null;
		View imgView = null;
		CheckBox cb = null;
		View disableView = null;
		View reorderMark = null;
		if (null == v) {
			v = activity.getLayoutInflater().inflate(R.layout.layout_setting_input_edit_cell, null);
			v.setVisibility(View.VISIBLE);
		}
		et = (EditText) v.findViewById(R.id.EditTextInputEditListItem);
		imgView = v.findViewById(R.id.ImageViewInputEditListItem);
		cb = (CheckBox) v.findViewById(R.id.CheckBoxInputEditListItem);
		disableView = v.findViewById(R.id.CheckBoxDisableInputEditListItem);
		reorderMark = v.findViewById(R.id.LayoutInputEditItemReorderMark);

		// 表示／非表示チェックボックスリスナー登録
		cb.setOnCheckedChangeListener(null);
		
		// Checked means shown: isActive is the skip state that Input Select hides by.
		cb.setChecked(!func.isActive());
		// Toggling is allowed only outside edit mode.
		cb.setClickable(!activity.editMode);
		cb.setOnCheckedChangeListener(new InputCheckListener(this, func));

		String imgName = InputEditActivity.getCurrentSource().resolveNameFor(func.getDefinition());
		// The drawable is looked up by resource name in this package.
		imgView.setBackgroundResource(r.getIdentifier(imgName, "drawable", activity.getPackageName()));

		et.setText(func.getLabel());
		{

			et.setImeOptions(EditorInfo.IME_ACTION_DONE);
			et.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			et.setFilters(activity.filters);

			// Renaming needs device support and an editable source; otherwise the field is
			// disabled and any focus listener left from a previous row is removed.
			if(CommandManager.getInstance().supportsInputRename()
					&& !InputSources.getOutput(func.getDefinition()).uneditable){
				et.setOnFocusChangeListener(new InputFocusListener(this, func));
				et.setEnabled(!activity.editMode);
				et.isEnabled();
			}else{
				et.setOnFocusChangeListener(null);
				et.setEnabled(false);
			}
			
		}
		if (!activity.editMode) {
			disableView.setVisibility(View.GONE);
			reorderMark.setVisibility(View.GONE);
		} else {
			disableView.setVisibility(View.VISIBLE);
			reorderMark.setVisibility(View.VISIBLE);
			// ドラッグドロップでの表示／非表示処理
			if(activity.listView.isDragging()){
				// The row under the drag is hidden while dragging; every other path sets it
				// visible again, since a recycled view may have been hidden.
				if(position == activity.listView.getDragPosition()){
					v.setVisibility(View.INVISIBLE);
					return v;
				}
			}
		}
		v.setVisibility(View.VISIBLE);
		return v;
	}
}
