/*
 * Screen for renaming, hiding and reordering the receiver's inputs. It keeps a working list of
 * entries that it shares with the adapter. In normal mode, rows accept renames and show/hide
 * toggles. Edit mode moves the list into the root layout, turns on reordering and records moves in
 * a fresh reorderer, which the settings button commits and back discards. After each rename a
 * pending task is queued per input index, and an incoming input change cancels it; focusedIndex
 * lets redraws wait until no field is being edited.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.TouchListView;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionReorderer;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class InputEditActivity extends BaseActivity{

	/**
	 * Delay in milliseconds for a pending removal.
	 */
	private final int removeDelay = 1200;

	TouchListView listView = null;
	InputEditAdapter adapter;
	Toast toast = null;
	Handler handler = null;
	final ArrayList<InputFunctionEntry> items = new ArrayList<InputFunctionEntry>();

	InputFunctionReorderer inputGroup = null;

	/**
	 * Pending tasks, each holding an input index and its Runnable.
	 */
	ArrayList<PendingRemoval> pendingRemovals = null;
	
	/**
	 * フォーカス中の入力機能ID (-1: なし)
	 */
	int focusedIndex = -1;

	boolean editMode = false;

	/**
	 * Field length limit: 10 characters when the current command set is AvrController2, otherwise
	 * 14; it is fixed when the activity is constructed.
	 */
	private int maxLength = CommandManager.getInstance().isCurrentCommand(AvrController2.class) ? 10 : 14;
	
	/**
	 * One array shared by every row's EditText.
	 */
	InputFilter[] filters = new InputFilter[] {
			new InputFilter.LengthFilter(maxLength), new InputCharFilter(this) };

	protected final void onPrepare() {

	}

	/**
	 * Clears dst first, so repeated loads replace the contents rather than append; the list passed
	 * in is the one the adapter shows.
	 */
	private static void loadInputs(ArrayList<InputFunctionEntry> dst) {
		dst.clear();
		CommandManager.getInstance().getAvrState().info.getInputController().addFiltered(dst, defaultFilter);
	}

	/**
	 * clear focus before items get removed/newly added, etc.
	 */
	final void clearEditFocus() {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the list's window token, so listView must already be set by onCreate.
		imm.hideSoftInputFromWindow(listView.getWindowToken(), 0);

		// clear edittext frame
		listView.clearFocus();

		// hide invalid character toast
		if (toast != null) {
			// Guarded because toast stays null until onCreate builds it.
			toast.cancel();
		}
		// clear focus index
		focusedIndex = -1;
	}
	
	/**
	 * 編集モードの変更
	 * @param b
	 */
	private void setEditMode( boolean b) {
		
		clearEditFocus();
		// 編集モードの切り替え
		ViewGroup sLayout = (ViewGroup)findViewById( R.id.LayoutScrollViewlayout );
		ViewGroup rLayout = (ViewGroup)findViewById( R.id.LayoutRoot );
		// The list is detached from both containers before being added to one, since a view can
		// have only one parent and adding it while still attached throws.
		sLayout.removeView(listView);
		rLayout.removeView(listView);

		if( b )
		{
			rLayout.addView(listView);
			// Each edit session gets a fresh reorderer. onSettingsRequested (the right button)
			// commits it, and backing out drops it.
			inputGroup = CommandManager.getInstance().getAvrState().info.getInputController().createReorderer();
		}
		else
		{
			sLayout.addView(listView);
			inputGroup = null;
		}

		listView.setReorderMode(b);
		editMode = b;
		
		if(!editMode){
			setTopBarLeft(0);
			setTopBarRight( 1);
		}
		else
		{
			setTopBarLeft(4);
			setTopBarRight( 2);
		}
		// Redraw so rows pick up the new mode: checkbox clickability, enabled fields and reorder
		// marks.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Removes only the first entry whose position matches and stops its delayed task; an unknown
	 * index does nothing.
	 */
	final void cancelPendingRemoval(int idx) {
		for (int i = 0; i < pendingRemovals.size(); i++) {
			PendingRemoval item = pendingRemovals.get(i);
			if (item.position == idx) {
				handler.removeCallbacks(item.task);
				pendingRemovals.remove(i);
				break;
			}
		}
	}
	
	@Override
	protected final void onInputChanged( int idx ) {
		cancelPendingRemoval( idx );

		// Redraws only when no field is focused and reordering is off, so a refresh does not wipe
		// text being typed or disturb a drag.
		if (-1 == focusedIndex && !editMode) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 戻る操作時の処理
	 */
	@Override
	protected final void onPrimaryClick() {
		if (!editMode) {
			clearEditFocus();
			setTransitionType(5);
			finish();
			applyTransition();
		} else {
			// Back in edit mode discards changes: the list is reloaded from the controller and the
			// reorderer is dropped without a commit.
			loadInputs(items);
			setEditMode(false);
		}
	}

	/**
	 * 編集ボタン押下時の処理
	 */
	@Override
	protected final void onSettingsRequested() {
		if (!editMode) {
			// 編集モードに変更
			setEditMode( true );
		} else {
			// 編集内容を保存し編集モードを解除
			inputGroup.commit();
			setEditMode( false );
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setLayoutWithTitleRes(R.layout.layout_setting_input_edit, R.string.input_edit);
		
		setTopBarLeft(0);
		setTopBarRight( 1);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Handler, items and pendingRemovals are set before the adapter exists, as rows and
		// listeners use them.
		handler = new Handler();
		loadInputs(items);
		pendingRemovals = new ArrayList<PendingRemoval>();
		
		final InputDragListener l = new InputDragListener(this);
		
		listView = (TouchListView) findViewById(R.id.inputEditTouchListView);
		listView.setItemsCanFocus(true);
		listView.setOnOffsetListener(l);
		listView.setOnRangeChangeListener(l);
		adapter = new InputEditAdapter(this, this, items);
		listView.setAdapter(adapter);
		
		toast = Toast.makeText(this, R.string.str_character_input_toast,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);

        listView.setOnItemClickListener(null);
		
		editMode = false;
	}

	@Override
	public void onDestroy() {
        listView.setOnItemClickListener(null);
		items.clear();
		handler = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// フォーカスをクリアしておく
		clearEditFocus();
		if (editMode) {
			// Stops any drag in progress so none continues while the screen is paused.
			listView.stopDrag();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
