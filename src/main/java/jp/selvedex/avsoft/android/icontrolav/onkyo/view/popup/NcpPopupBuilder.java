/*
 * Turns a PopupElement tree into Android views inside a LinearLayout and binds each view to its
 * model element. buildContent holds an inflater and resources for one build while addElements
 * walks each sibling chain. The walk recurses into group types and adds list items, buttons, text
 * lines and text boxes. The listener classes in this package keep the builder and an element. List
 * items sync both ways, text boxes push edits into the element, and buttons mark themselves
 * selected and then report through the PopupCallback.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ButtonElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ButtonGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.DrumGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.LabelGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.LineElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ListBoxElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ListBoxGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.NcpElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.NcpElement.AlignTypeEnum;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.NcpElement.TextTypeEnum;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.PopupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.TextBoxElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.TextBoxGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.TitledGroupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.LayoutUtil;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class NcpPopupBuilder {
	private Context context;
	private PopupElement model;
	
	/**
	 * Set only for the duration of buildContent; the private helpers that dereference these run
	 * only inside that call.
	 */
	private Resources resources;
	private LayoutInflater inflater;
	/**
	 * Holds the first EditText met in the current depth-first walk, which is handed back so the
	 * caller can focus it.
	 */
	private EditText focusedText;
	
	/**
	 * Package-private so ButtonClickListener can read it; when it is null, a click only marks the
	 * element selected.
	 */
	PopupCallback listener;
	
	public NcpPopupBuilder(Context context, PopupElement model) {
		this.context = context;
		this.model = model;
	}
	
	public final void setListener(PopupCallback listener) {
		this.listener = listener;
	}

	/**
	 * Returns the first text box in depth-first order, or null if the tree has none. Calling it
	 * again on the same root appends another full set of views.
	 */
	public final EditText buildContent(LinearLayout root) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = context.getResources();
		
		focusedText = null;
		addElements(root, model);
		
		inflater = null;
		resources = null;
		
		EditText result = focusedText;
		focusedText = null;
		return result;
	}
	
	/**
	 * Shows the popup title with its alignment, or hides descText when the title is null or empty.
	 */
	public final void bindDescription(TextView descText) {
		bindText(descText, model.getTitle(), model.getAlign());
	}

	/**
	 * Walks the sibling chain from getFirstChild through getNextSibling. Group types recurse into their
	 * own container, and children of any other type are skipped.
	 */
	private void addElements(LinearLayout root, TitledGroupElement model) {
		for(NcpElement elem = model.getFirstChild(); elem != null; elem = elem.getNextSibling()) {
			// These four group types share one path: add a titled container, then recurse with the
			// group as the new parent.
			if((elem instanceof ButtonGroupElement) 
					|| (elem instanceof DrumGroupElement) 
					|| (elem instanceof LabelGroupElement) 
					|| (elem instanceof TextBoxGroupElement)) {
				
				TitledGroupElement group = (TitledGroupElement)elem;
				ViewGroup container = addGroup(root, group);
				addElements((LinearLayout)container, group);
				
			} else if(elem instanceof ListBoxGroupElement) {
				
				// List groups do not recurse; only their ListBoxElement children become views, and
				// any other child is skipped.
				TitledGroupElement group = (TitledGroupElement)elem;
				LinearLayout container = addGroup(root, group);
				
				// one radio button or check box per list item
				ListBoxGroupElement listGroup = (ListBoxGroupElement)elem;
				for(NcpElement listElem = listGroup.getFirstChild(); listElem != null; listElem = listElem.getNextSibling()) {
					if (listElem instanceof ListBoxElement) {
						CompoundButton btn;
						// Multi-select groups get check boxes and single-select groups get radio
						// buttons.
						if(listGroup.isMultiSelect()) {
							btn = new CheckBox(context);
						} else {
							btn = new RadioButton(context);
						}
						btn.setTextColor(resources.getColor(R.color.onk_ntc_listbox_text));
						btn.setTextSize(16);
						ListBoxElement item = (ListBoxElement)listElem;
						btn.setText(item.getText());
						btn.setChecked(item.isSelected());
						// This binding runs both ways, and the round trip from model to button
						// stops at the button, because setChecked fires the change listener only
						// when the state actually changes.
						btn.setOnCheckedChangeListener(new CheckChangeListener(this, item));
						item.setListener(new CheckSyncListener(this, btn));
						
						// Each row is 48dp high with 12dp side margins, converted to pixels for
						// the screen density.
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(48));
						params.setMargins(dpToPx(12), 0, dpToPx(12), 0);
						// The middle argument is the child index, not a size: MATCH_PARENT is -1,
						// which addView treats as appending at the end.
						container.addView(btn, ViewGroup.LayoutParams.MATCH_PARENT, params);
					}
				}
				
			} else if(elem instanceof ButtonElement) {
				
				ButtonElement item = (ButtonElement)elem;
				Button btn = new Button(context);
				btn.setBackgroundDrawable(resources.getDrawable(R.drawable.onk_ntc_button_frame));
				btn.setTextColor(resources.getColorStateList(R.color.onk_ntc_button_text));
				btn.setTextSize(18);
				btn.setAllCaps(false);
				btn.setGravity(Gravity.CENTER_VERTICAL | alignToGravity(item.getAlign()));
				btn.setText(item.getText());
				btn.setMinHeight(dpToPx(48));
				btn.setOnClickListener(new ButtonClickListener(this, item));
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Buttons sit directly in root, with 12dp side margins and 6dp top and bottom
				// margins.
				params.setMargins(dpToPx(12), dpToPx(6), dpToPx(12), dpToPx(6));
				root.addView(btn, ViewGroup.LayoutParams.MATCH_PARENT, params);
				
			} else if(elem instanceof LineElement) {
				
				LineElement item = (LineElement)elem;
				// Unlike titles passed to bindText, a line's TextView stays visible even when its
				// text is empty.
				TextView text = new TextView(context);
				text.setTextColor(resources.getColor(R.color.onk_ntc_line_text));
				text.setTextSize(16);
				text.setText(item.getText());
				text.setGravity(alignToGravity(item.getAlign()));
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				root.addView(text, ViewGroup.LayoutParams.MATCH_PARENT, params);
				
			} else if(elem instanceof TextBoxElement) {
				
				TextBoxElement textBox = (TextBoxElement)elem;
				// Root is passed only so layout params resolve; attachToRoot is false because
				// addView attaches the view below.
				LinearLayout container = (LinearLayout) inflater.inflate(
						R.layout.layout_onk_ncp_textbox, root, false);
				TextView label = (TextView) container.findViewById(R.id.text_label);
				final EditText text = (EditText) container.findViewById(R.id.text_box);
				
				bindText(label, textBox.getText(), textBox.getAlign());
				
				// Only PASSWORD changes the input type; every other type keeps the layout's
				// setting.
				if(textBox.getInputType() == TextTypeEnum.PASSWORD) {
					text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// The value is loaded before the watcher is attached, so this setText does not
				// write back into the element.
				text.setText(textBox.getValue());
				text.addTextChangedListener(new TextChangeListener(this, textBox));
				
				root.addView(container);
				// After layout, TextRestoreCallback sets the text again from the element's current
				// value, and that write does pass through the watcher.
				LayoutUtil.addOnLayoutListener(text, new TextRestoreCallback(this, text, textBox));
				if(focusedText == null) {
					focusedText = text;
				}
			}
		}
	}
	
	private LinearLayout addGroup(ViewGroup root, TitledGroupElement group) {
		LinearLayout container = (LinearLayout) inflater.inflate(
				R.layout.layout_onk_popup_content_group, root, false);
		
		TextView title = (TextView) container.findViewById(R.id.title_label);
		bindText(title, group.getTitle(), group.getAlign());
		root.addView(container);
		
		return container;
	}
	
	/**
	 * Multiplies by the display density and truncates; e.g. at density 2.625, 12dp gives 31.5,
	 * which becomes 31px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int px = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
		return px;
	}
	
	/**
	 * CENTER gives horizontal centering only and RIGHT gives right; every other value gives left.
	 * A null align throws NullPointerException in the switch.
	 */
	private static int alignToGravity(AlignTypeEnum align) {
		int gravity;
		switch(align) {
		case CENTER:
			gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case RIGHT:
			gravity = Gravity.RIGHT;
			break;
		default:
			gravity = Gravity.LEFT;
			break;
		}
		
		return gravity;
	}
	
	/**
	 * Null or empty text sets the label to GONE, so it takes no space in the layout.
	 */
	private static void bindText(TextView label, String text, AlignTypeEnum align) {
		if((text != null) && (text.length() > 0)) {
			label.setVisibility(View.VISIBLE);
			label.setText(text);
			
			label.setGravity(alignToGravity(align));
		} else {
			label.setVisibility(View.GONE);
		}
	}

}
