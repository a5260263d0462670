package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * テキスト表示のためのオーバーレイ情報です。
 */
abstract class LabelOverlay extends TraceObject {

	private boolean selected;
	private final String text;
	private final int iconResId;
	private final Paint paint;
	private final Rect iconBounds;
	private final Rect textBounds;
	private final RectF iconRect;

	private Bitmap bitmap;


	/**
	 * コンストラクタ
	 * @param key ハッシュキー。
	 * @param text 表示する文字列。
	 */
	LabelOverlay(String key, String text) {
		super(key);
		this.iconResId = R.drawable.avr13_32k_ip_st_2111;
		this.selected = false;
		this.paint = new Paint();
		this.iconBounds = new Rect();
		this.textBounds = new Rect();
		this.iconRect = new RectF();
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * ビットマップをロードします。
	 * @param resources ビットマップの読み込みに使用するリソース。
	 */
	public final void loadBitmap(Resources resources) {
		// Decodes only once; recycleBitmap clears the field, so a later call decodes again.
		if (this.bitmap == null) {
			this.bitmap = BitmapFactory.decodeResource(resources, this.iconResId);
		}
	}

	/**
	 * {@inheritDoc}
	 * オーバーレイ画像と文字列を描画します。
	 */
	@Override
	public final void draw(Canvas canvas) {
		// Neither the label nor the icon is drawn until loadBitmap has produced a bitmap.
		if (this.bitmap != null) {
			if (this.selected) {
				// パラメータの取得
				int width = getWidth();
				int height = getHeight();
				float x = getX();
				float y = getY();

				// テキストのサイズを計測
				float textSize = 0.046875f * width;
				String message = getText();
				this.paint.setTextSize(textSize);
				this.paint.getTextBounds(message, 0, message.length(), this.textBounds);

				float margin = 0.015625f * width;
				// The width is padded by one text size and the height by one margin.
				float textWidth = this.textBounds.width() + textSize;
				float textHeight = this.textBounds.height() + margin;

				// 引き出し線の角度 (75度)
				double cos = Math.cos(1.3089969389957472);
				double sin = Math.sin(1.3089969389957472);
				double r = 0.25f * width;
				double r2 = 0.0625f * width;

				// far uses the long radius and near the short one. At width 320 (cos 75° ≈ 0.259,
				// sin 75° ≈ 0.966), the far leader reaches about 20.7 across and 77.3 down, the
				// near one about 5.2 and 19.3.
				double farX = r * cos + textWidth;
				double nearX = cos * r2 + textWidth;
				double farY = r * sin;
				double nearY = r2 * sin;
				double farH = farY + textHeight;
				double nearH = nearY + textHeight;

				// 左右バランス調整
				double lineX;
				double textL;
				// On the left half, text goes left of the point if the near extent fits, clamped
				// to 0; else right, clamped to the width; else left without a clamp.
				if (x <= width / 2) {
					if (x - nearX >= 0.0) {
						if (x - farX > 0.0) {
							textL = x - farX;
						} else {
							textL = 0.0;
						}
						lineX = textWidth + textL;
					} else if (nearX + x <= width) {
						// Setting textL equal to lineX marks right-hand placement; the alignment
						// and underline below test this equality.
						textL = lineX = (x + farX < width ? x + farX : width) - textWidth;
					} else {
						textL = x - farX;
						lineX = textWidth + textL;
					}
				} else if (x + nearX <= width) {
					textL = lineX = (x + farX < width ? x + farX : width) - textWidth;
				} else if (x - nearX >= 0.0) {
					if (x - farX > 0.0) {
						textL = x - farX;
					} else {
						textL = 0.0;
					}
					lineX = textWidth + textL;
				} else {
					textL = lineX = x + farX - textWidth;
				}

				// 上下バランス調整
				double lineY;
				double textT;
				// Text goes above the point if the near extent fits, clamped to 0. Otherwise the
				// line end drops below it, clamped to the height, with the text just above that
				// end; as a last resort it goes above without a clamp.
				if (y - nearH >= 0.0) {
					if (y - farH > 0.0) {
						textT = y - farH;
					} else {
						textT = 0.0;
					}
					lineY = textHeight + textT;
				} else if (y + nearY <= height) {
					if (y + farY < height) {
						lineY = y + farY;
					} else {
						lineY = height;
					}
					textT = lineY - textHeight;
				} else {
					textT = y - farH;
					lineY = textHeight + textT;
				}

				// 線が文字の左端に接する場合は右寄せで描画
				Paint.Align textAlign = lineX == textL ? Paint.Align.RIGHT : Paint.Align.LEFT;
				// For right alignment the x is the text's right end, otherwise its left end; the
				// baseline sits one margin above the box bottom.
				float textOffsetX = (float) ((lineX == textL ? textWidth : 0f) + textL);
				float textOffsetY = (float) (textT + textHeight - margin);

				this.paint.setTextAlign(textAlign);
				this.paint.setColor(Color.rgb(0, 0, 0));
				// The black copy is drawn first, offset by 0.00625 of the width (2 px at width
				// 320), so it shows as a shadow behind the blue text.
				canvas.drawText(message, (.00625f * width) + textOffsetX,
						(.00625f * width) + textOffsetY, this.paint);
				this.paint.setColor(Color.rgb(10, 112, 255));
				canvas.drawText(message, textOffsetX, textOffsetY, this.paint);

				// 引き出し線の描画
				this.paint.setStrokeWidth(width * .0046875f);
				canvas.drawLine(x, y, (float) lineX, (float) lineY, this.paint);
				// The second segment runs along the bottom of the text to its end away from lineX,
				// underlining it.
				canvas.drawLine((float) lineX, (float) lineY,
						(float) ((lineX != textL ? 0f : textWidth) + textL), (float) lineY, this.paint);
			}

			// アイコンの描画
			float iconX = getX();
			float iconY = getY();
			// The icon is a 30/320-of-width square centered on the point (30 px at width 320);
			// getTouchArea uses the same square.
			float iconSize = (30f * (float) getWidth()) / 320f;
			this.iconBounds.set(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
			this.iconRect.set(
					iconX - iconSize / 2f, iconY - iconSize / 2f,
					iconX + iconSize / 2f, iconY + iconSize / 2f);
			canvas.drawBitmap(this.bitmap, this.iconBounds, this.iconRect, null);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param model 再描画するビュー
	 * @param flag タッチされている場合は <code>true</code>
	 */
	@Override
	public final void setTouched(Fy14StatusTraceView model, boolean flag) {
		// Invalidates the view so the leader and label appear or vanish on the next draw.
		this.selected = flag;
		model.invalidate();
		onTouchChanged(flag);
	}

	/**
	 * タッチ状態が変わったときに呼び出されます。
	 * @param selected タッチされている場合は <code>true</code>
	 */
	protected void onTouchChanged(boolean selected) {}


	/**
	 * {@inheritDoc}
	 *
	 * @param rect アイコンのタッチ範囲を受け取る矩形
	 */
	@Override
	public final boolean getTouchArea(RectF rect) {
		float x = getX();
		float y = getY();
		// Same 30/320-of-width square as the drawn icon, so the touch area matches the icon.
		float radix = (1f * (float) getWidth() * 30f) / 320f;
		rect.set(x - radix / 2f, y - radix / 2f, x + radix / 2f, y + radix / 2f);
		return true;
	}

	/**
	 * Clearing the field after recycling makes draw skip this object until loadBitmap decodes the
	 * icon again.
	 */
	public final void recycleBitmap() {
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
	}
}
