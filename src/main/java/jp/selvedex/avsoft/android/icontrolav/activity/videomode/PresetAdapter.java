/*
 * Feeds the preset list view from the activity's presets array. Each row shows the DISPLAY_TYPES
 * label for its preset id. A row shows a selection mark when its id equals the device's current
 * extOnOff status, and only id 4 gets a detail button wired to a VideoPresetClickListener. The
 * current value is read from the CommandManager singleton on every getView, so
 * notifyDataSetChanged is enough to move the mark.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * プリセットリストのアダプタ
 */
public final class PresetAdapter extends BaseAdapter {
	/* フィールド */

	final VideoPresetActivity activity;
	
	public PresetAdapter( VideoPresetActivity activity ) {
		this.activity = activity;
	}
	
	/**
	 * 項目サイズ取得
	 * @return int
	 */
	@Override public final int getCount() {
		// A null presets array yields an empty list; with the activity's five-entry array the
		// count is 5.
		return activity.presets != null ? activity.presets.length : 0;
	}

	/**
	 * 特定項目取得
	 * @param position ポジション
	 * @return Object
	 */
	@Override public final Object getItem( final int position ) {
		// Looks up DISPLAY_TYPES by preset id, the same table the row label uses.
		return activity.presets != null ? AvrConst.DISPLAY_TYPES[activity.presets[position]] : null;
	}

	/**
	 * 項目ID取得
	 * @param position ポジション
	 * @return long
	 */
	@Override public final long getItemId( final int position ) {
		// The row position serves as the id; ids stay stable because presets is a final array that
		// is never reordered.
		return position;
	}

	/**
	 * ビュー取得
	 * @param position ポジション
	 * @param convertView ビュー
	 * @param parent 親オブジェクト
	 * @return View
	 */
	@Override public final View getView( final int position, final View convertView, final ViewGroup parent ) {
		View v = convertView;
		// Recycled rows skip inflation. Every child's visibility is still reset below on each
		// call, because a recycled row may carry the previous row's mark or button state.
		if (v == null) {
			// 引数convertViewがnull、つまり初回生成のときはレイアウトから作成.
			// 第1引数はレイアウトリソース。リスト項目に使うビューが記述してあるxml名.
			v = activity.getLayoutInflater().inflate( R.layout.layout_video_mode_simple_cell, null);
			v.setVisibility( View.VISIBLE );
		}

		final View selectedImage = v.findViewById(R.id.ImageViewCellSelected);
		final TextView label = (TextView)v.findViewById(R.id.TextCell);
		final View detailButton = v.findViewById(R.id.ButtonCellDetail);

		if (activity.presets != null) {
			final int presetId = activity.presets[position];

			// Example: if extOnOff is 2, only the row at position 2 (preset id 2) shows the mark;
			// all others hide it.
			if ( presetId == CommandManager.getInstance().getAvrState().status.extOnOff ) {
				selectedImage.setVisibility( View.VISIBLE );
			} else {
				selectedImage.setVisibility( View.INVISIBLE );
			}
			label.setText( AvrConst.DISPLAY_TYPES[presetId] );

			// 詳細調整項目のみ詳細ボタンを表示
			if (presetId == 4) {
				// A new listener is set each time the row is bound, replacing whatever a recycled
				// view had.
				detailButton.setVisibility( View.VISIBLE );
				detailButton.setOnClickListener( new VideoPresetClickListener(this) );
			}
			else {
				// GONE also frees the button's layout space, unlike the INVISIBLE used for the
				// mark.
				detailButton.setVisibility( View.GONE );
			}
		} else {
			// Fallback when presets is null: a blank row with no mark and no button.
			selectedImage.setVisibility( View.INVISIBLE );
			label.setText( "" );
			detailButton.setVisibility( View.GONE );
		}

		return v;
	}
}
