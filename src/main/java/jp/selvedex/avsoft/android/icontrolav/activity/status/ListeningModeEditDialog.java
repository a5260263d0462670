/*
 * Popup for choosing the receiver's listening mode and, where allowed, its effectiveness and
 * rendering mode. isNriView picks the list source: enabled NRI listening modes in NriInfoAdapter,
 * or the ordered group entries of the listening-mode table in ListeningModeAdapter. onPopupCreated
 * builds the list and two ON/OFF-style radio pairs. onShow registers ListeningModeCallback and
 * redraws, and onDismissed unregisters it. refreshViews recomputes every shown state from
 * CommandManager's AVR state. Button clicks only send commands; the popup updates when the
 * receiver reports back through the callback.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.GroupEntry;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.common.OptionList;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ListeningModeInfo;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningModeEditDialog extends PopupEditorBase {

	ListeningModeEditDialog() {
		super(R.layout.layout_status_edit_listeningmode);
	}
	
	final AdapterView.OnItemClickListener itemClickListener = new ListeningModeItemClickListener(this);
	
	final AvrListener callback = new ListeningModeCallback(this);
	
	/**
	 * Only the adapter matching isNriView is created in onPopupCreated; the other stays null, so
	 * any caller must branch on isNriView the same way.
	 */
	ListeningModeAdapter modeAdapter;
	
	NriInfoAdapter nriAdapter;

	@Override
	protected final void onPopupCreated(Context context) {
		super.onPopupCreated(context);
		
		if (isNriView()) {
			nriAdapter = new NriInfoAdapter(this, context);
			// Disabled NRI modes are never added, so list positions count enabled entries only.
			final ArrayList<ListeningModeInfo> info = getRemoconState().info.getNriInfo().getListeningModes();
			for (ListeningModeInfo nri : info)
				if (nri.isEnabled())
					nriAdapter.add(nri);
		}
		else {
			modeAdapter = new ListeningModeAdapter(this, context);
			final OptionList modes = getListeningModeTable().orderModes;
			// orderModes fixes the row order; rows for unsupported THX groups are still added and
			// hidden later by ListeningModeAdapter.
			for (int i = 0; i < modes.size(); i++)
				modeAdapter.add((GroupEntry) modes.get(i));
		}
		final ListView list = (ListView) findViewById(R.id.list);
		if (isNriView())
			list.setAdapter(nriAdapter);
		else
			list.setAdapter(modeAdapter);
		// One click listener serves both adapters; it branches on isNriView itself.
		list.setOnItemClickListener(itemClickListener);
		
		View spread = findViewById(R.id.center_spread);
		TextView off = (TextView) spread.findViewById(R.id.radioitem_0);
		TextView on = (TextView) spread.findViewById(R.id.radioitem_1);
		// The two labels are fixed text; the buttons' selected state is set later in refreshViews.
		off.setText("OFF");
		on.setText("ON");
		off.setOnClickListener(new EffectivenessOffClickListener(this));
		on.setOnClickListener(new EffectivenessOnClickListener(this));
		
		// レンダリングモードのラジオボタン設定
		CommandManager.getInstance().beginEdit();
		View render = findViewById(R.id.rendering_mode);
		TextView object = (TextView) render.findViewById(R.id.radioitem_0);
		TextView legacy = (TextView) render.findViewById(R.id.radioitem_1);
		object.setText("Object");
		legacy.setText("Legacy");
		object.setOnClickListener(new RenderingObjectClickListener(this));
		legacy.setOnClickListener(new RenderingLegacyClickListener(this));
		CommandManager.getInstance().endEdit();
	}
	
	@Override
	final boolean showsAboveLeft() {
		return true;
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// Drawn now, as a closed popup hears no change; from here on, receiver changes redraw the
		// popup through ListeningModeCallback.
		CommandManager.getInstance().addListener(callback);
		refreshViews();
	}

	@Override
	protected final void onDismissed() {
		super.onDismissed();
		// A closed popup is no longer redrawn; onShow registers the callback again.
		CommandManager.getInstance().removeListener(callback);
	}

	final ListeningModeAdapter getModeAdapter() {
		return modeAdapter;
	}
	
	final NriInfoAdapter getNriAdapter() {
		return nriAdapter;
	}
	
	/**
	 * Called from onShow and from every ListeningModeCallback event. It always redraws the adapter
	 * rows, the selected-mode label and both radio pairs from current receiver state.
	 */
	final void refreshViews() {
		// Notifying the adapter makes every row recompute its mark and mode label, since those
		// depend on receiver state, not on the list data.
		if (isNriView())
			nriAdapter.notifyDataSetChanged();
		else
			modeAdapter.notifyDataSetChanged();
		((TextView) findViewById(R.id.selected)).setText(getModeLabel());
		
		// エフェクティブネスの表示・非表示を設定
		boolean visible;
		View spread = findViewById(R.id.center_spread);
		// Effectiveness visibility has three cases. Fy16Receiver without group params uses a flag
		// bit, AvrController2 uses the mode key and sub-mode, and any other controller asks the
		// listening-mode table. Every case also needs isEffectivenessSet.
		if (CommandManager.getInstance().isCurrentCommand(Fy16Receiver.class) && !CommandManager.getInstance().getController().usesGroupParams()) {
			// フラグ44が立っていなければ非表示
			boolean[] layers = getRemoconState().status.availableFlags;
			// The length check keeps a short flags array from throwing. For example, a 40-entry
			// array hides the pair instead of reading index 44.
			boolean isLayer4Hidden = !(32 + 12 < layers.length && layers[32 + 12]);
			visible = CommandManager.getInstance().isEffectivenessSet() && !isLayer4Hidden;
		}
		else if (CommandManager.getInstance().isCurrentCommand(AvrController2.class)) {
			final String listeningMode = getRemoconState().status.listeningModeKey;
			final boolean activeState;
			// A null mode key counts as not Dolby Surround, so the pair is hidden.
			if (listeningMode != null)
				activeState = listeningMode.equals("DolbySurround");
			else
				activeState = false;
			
			final boolean centerVisible;
			if (activeState)
				centerVisible = getRemoconState().status.listeningModeStatus.subMode > 0;
			else
				centerVisible = false;
			
			visible = CommandManager.getInstance().isEffectivenessSet() && centerVisible;
		}
		else {
			final int code = getRemoconState().status.listeningMode;
			final boolean isListeningModePCM = getRemoconState().info.pcm;
			// The table decides from the current mode code together with the PCM flag, so the same
			// code can differ between PCM and non-PCM input.
			final boolean isEffective = getListeningModeTable().isEffective(code, isListeningModePCM);
			visible = CommandManager.getInstance().isEffectivenessSet() && isEffective;
		}
		spread.setVisibility(visible ? View.VISIBLE : View.GONE);
		
		// Button selection is set even when the pair is hidden, so it is already correct when the
		// pair becomes visible again.
		final AvrConst.Effectiveness effective = getRemoconState().status.getEffectiveness();
		final TextView off = (TextView) spread.findViewById(R.id.radioitem_0);
		final TextView on = (TextView) spread.findViewById(R.id.radioitem_1);
		off.setSelected(effective.isOff());
		on.setSelected(effective.isOn());
		
		// レンダリングモードの表示・非表示を設定
		View render = findViewById(R.id.rendering_mode);
		boolean[] layers = getRemoconState().status.availableFlags;
		// This uses the same bounds-checked flag read as above, at index 45; a 45-entry array or
		// shorter hides the rendering pair.
		boolean isLayer5Hidden = !(32 + 13 < layers.length && layers[32 + 13]);
		boolean renderVisible = CommandManager.getInstance().hasCurrentVtt() && !isLayer5Hidden;
		render.setVisibility(renderVisible ? View.VISIBLE : View.GONE);
		final Toggle toggle = getRemoconState().status.getLevel();
		TextView object = (TextView) render.findViewById(R.id.radioitem_0);
		TextView legacy = (TextView) render.findViewById(R.id.radioitem_1);
		// Object is selected for Toggle off and Legacy for Toggle on, matching the click
		// listeners, which send OFF for Object and ON for Legacy.
		object.setSelected(toggle.isOff());
		legacy.setSelected(toggle.isOn());
	}
	
	/**
	 * Static so the adapters can call it for every row. In NRI view the label is the receiver's
	 * display name, with null turned into an empty string; otherwise the table builds it from mode
	 * code, sub-mode, mode id, THX and PCM.
	 */
	static String getModeLabel() {
		int nriModeLabelId = CommandManager.getInstance().getAvrState().status.listeningMode;
		int nriSurroundDecoder = CommandManager.getInstance().getAvrState().status.listeningModeStatus.subMode;
		byte modeId = CommandManager.getInstance().getAvrState().info.modeId;
		boolean thx = CommandManager.getInstance().getAvrState().info.thx;
		boolean pcm = CommandManager.getInstance().getAvrState().info.pcm;
		boolean mch = CommandManager.getInstance().getAvrState().info.multiChannel;
		
		// リスニングモード名の取得
		String modeLabel = "";
		if (isNriView()) {
			modeLabel = CommandManager.getInstance().getAvrState().status.listeningModeStatus.displayName;
			if (modeLabel == null)
				modeLabel = "";
		}
		else {
			modeLabel = CommandManager.getInstance().getListeningModeTable().displayName(nriModeLabelId, nriSurroundDecoder, modeId, thx, pcm);
		}
		
		return modeLabel;
	}
	
	/**
	 * This helper and getRemoconState below look up CommandManager.getInstance on each call rather
	 * than keeping a reference.
	 */
	static ListeningModeTable getListeningModeTable() {
		return CommandManager.getInstance().getListeningModeTable();
	}
	
	static AvrMemory getRemoconState() {
		return CommandManager.getInstance().getAvrState();
	}

}
