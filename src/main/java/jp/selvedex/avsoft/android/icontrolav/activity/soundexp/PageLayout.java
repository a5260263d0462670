package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 機能項目ページのレイアウトを定義します。
 */
final class PageLayout {
	/** 利用可能な幅 */
	final float width;
	/** 利用可能な高さ */
	final float height;
	/** コントロールのサイズ */
	final float itemSize;
	/** 列の間隔 */
	final float gap;
	/** 行の間隔 */
	final float rowGap;

	/**
	 * コンストラクタ.
	 * 
	 * @param width
	 *            利用可能な幅
	 * @param height
	 *            利用可能な高さ
	 * @param items
	 *            合計のアイテム数
	 */
	PageLayout(float width, float height, int items) {
		this.width = width;
		this.height = height;
		// One extra slot is counted, then rounded up to rows of four. For example, 7 items give 2
		// rows and 8 give 3.
		final int columns = 4;
		// 追加の1つを含めたアイテム数から、必要とされる行数を求めます。
		final int rows = (items + 1 + columns - 1) / columns;
		// 幅と高さの両方に収まるコントロールサイズを選択します。
		itemSize = Math.min(0.890625f * width / 8f,
				(0.875f - (rows - 1) * 0.015625f) * height / (rows * 2));
		gap = (width - 0.0625f * width - itemSize * 2f * columns)
				/ (columns - 1);
		// 3行以上の場合は行の間隔を計算します。
		// それ以外はコントロールサイズを使います。
		rowGap = (rows > 2) ? ((height - 0.125f * height
				- itemSize * 2f * rows) / (rows - 1))
				: itemSize;
	}

	/**
	 * コントロールを配置する行のY座標を取得します。
	 * 
	 * @param index
	 *            アイテム番号
	 * @return コントロールのY座標
	 */
	final float getRowTop(int index) {
		// 一段目から順番にコントロールを描いていきます。
		int row = index / 4;
		// Row 0 starts at the item size plus 1/16 of the height; each further row adds two item
		// sizes plus the row gap.
		return itemSize + 0.0625f * this.height + row * (2f * itemSize + this.rowGap);
	}
}
