/*
 * Adapts a paged content list to list rows and supports an optional case-insensitive title filter.
 * Setting a non-empty filter fills an array that maps each visible row to a content index.
 * getItem, getItemId, getView and isEnabled translate positions through toContentIndex, and
 * getCount returns the match count while a filter is set. Unloaded rows are drawn blank or with a
 * loading label, and only loaded rows with a sub-list are enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbContent;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.PagedContentList;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * リストの行の状態を決定するアダプタ
 *
 */
final class ContentListAdapter extends BaseAdapter {

	/**
	 * コンテンツリスト
	 */
	private PagedContentList contentProvider;

	/**
	 * インフレータ
	 */
	private LayoutInflater inflater;

	/**
	 * フィルタテキスト
	 */
	private String filterText;

	/**
	 * フィルタリングによってヒットした項目のインデックス。無指定の場合null。
	 */
	private short[] matchIndexes;

	/**
	 * ヒットした項目数
	 */
	private int matchCount;

	final NetUsbListScreen owner;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param contentProvider コンテンツリスト
	 */
	public ContentListAdapter(NetUsbListScreen owner, Context context, PagedContentList contentProvider) {
		super();

		this.owner = owner;
		this.contentProvider = contentProvider;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * フィルタリングを考慮して、リスト上のインデックスからコンテンツのインデックスを取得します。
	 */
	public final int toContentIndex(int listIndex) {
		// Without a filter, row and content indexes are equal; with matches at contents 1 and 2,
		// row 1 maps to content 2.
		return this.matchIndexes != null ? this.matchIndexes[listIndex] : listIndex;
	}

	/**
	 * フィルタ文字列を取得します。
	 */
	public final String getFilterText() {
		return this.filterText;
	}

	/**
	 * フィルタ文字列を指定します。
	 */
	public final void setFilterText(String filterText) {
		// An empty string becomes null, so it clears the filter instead of matching every title.
		if (filterText != null && filterText.length() == 0)
			filterText = null;

		this.filterText = filterText;

		if (filterText == null) {
			this.matchIndexes = null;
			this.matchCount = 0;
		}
		else {
			// フィルタリング処理を行う
			int contentSize = this.contentProvider.size();

			// 小文字に正規化したフィルタ文字列
			String normalizedFilter = filterText.toLowerCase();

			// フィルタリング結果を格納する配列を作成
			if (matchIndexes == null)
				matchIndexes = new short[contentSize];

			// Matches are rewritten from the front on each call, and getCount limits rows to
			// matchCount, so older entries past it are ignored.
			this.matchCount = 0;

			for (int contentIndex = 0; contentIndex < contentSize; ++contentIndex) {
				NetUsbContent content = this.contentProvider.getContent(contentIndex);
				// Unloaded contents are skipped, so they stay out of the filtered rows until the
				// filter is set again after they load.
				if (content == null)
					// コンテンツ未取得
					continue;

				// Substring test on the lower-cased title and filter: the filter ro matches Rock
				// and Pop rock but not Jazz.
				if (content.getTitle().toLowerCase().indexOf(normalizedFilter) != -1)
					// ヒットした
					this.matchIndexes[this.matchCount++] = (short)contentIndex;
			}
		}

		// Notifies in every case, including when the filter is cleared, so rows are rebuilt with
		// the new mapping.
		notifyDataSetChanged();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean areAllItemsEnabled() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int getCount() {
		// While filtering, the row count is the number of matches, which may be zero.
		return this.matchIndexes != null ? matchCount : this.contentProvider.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object getItem(int position) {
		// インデックスのマッピングを考慮
		position = toContentIndex(position);
		return this.contentProvider.getContent(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final long getItemId(int position) {
		// The content index serves as the item id, so the id does not change when the filter
		// shifts rows.
		return toContentIndex(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View getView(int position, View reuse, ViewGroup parent) {
		View view;
		if (reuse != null)
			// 再利用
			view = reuse;
		else
			// 新規インフレート
			view = this.inflater.inflate(R.layout.layout_onk_netusb_content_cell, parent, false);

		// The view id is the row position, not the content index; under a filter the two differ.
		view.setId(position);

		// インデックスのマッピングを考慮
		int contentIndex = toContentIndex(position);

		NetUsbContent content = this.contentProvider.getContent(contentIndex);

		// ローディング表示
		View loadingLabel = view.findViewById(R.id.loading_label);
		// The loading label shows only for unloaded content in a LIST-type list; other UI types
		// leave unloaded rows blank.
		loadingLabel.setVisibility(content == null && this.contentProvider.getUiType() == NetUsbList.UiType.LIST ?
			View.VISIBLE : View.INVISIBLE);

		// コンテンツの詳細
		View contentFrame = view.findViewById(R.id.content_frame);
		contentFrame.setVisibility(content != null ? View.VISIBLE : View.INVISIBLE);

		if (content != null) {
			ImageView icon = (ImageView)view.findViewById(R.id.content_icon);
			TextView titleLabel = (TextView)view.findViewById(R.id.title_label);
			ImageView tableIndicator = (ImageView)view.findViewById(R.id.table_indicator);

			Drawable contentIcon = content.getIcon();

			titleLabel.setText(content.getTitle());
			icon.setImageDrawable(contentIcon);

			// With a sub-list, a missing icon still takes its space (INVISIBLE) and the indicator
			// shows; without one, both collapse (GONE).
			if (content.hasSubList()) {
				// サブリストあり
				icon.setVisibility(contentIcon != null ? View.VISIBLE : View.INVISIBLE);
				tableIndicator.setVisibility(View.VISIBLE);
			}
			else {
				// サブリストなし
				icon.setVisibility(contentIcon != null ? View.VISIBLE : View.GONE);
				tableIndicator.setVisibility(View.GONE);
			}
		}

		return view;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isEnabled(int position) {
		// インデックスのマッピングを考慮
		position = toContentIndex(position);

		// ロード済みで子リストを持っている場合のみイネーブル
		NetUsbContent content = this.contentProvider.getContent(position);
		return content != null && content.hasSubList();
	}
}
