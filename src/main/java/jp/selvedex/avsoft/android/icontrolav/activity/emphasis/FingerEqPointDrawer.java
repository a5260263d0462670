/*
 * Draws one EQ band's marker on an EmphasisViewFingerEQ canvas: a point plus a line image running
 * from the center row (slot 12) up or down to the band's slot. Each drawer keeps its band column
 * (index), the slot it sits at (currentIndex) and the slot it heads for (targetIndex); dragTo and
 * snapToTouch change the slots from finger positions, applyTarget commits the target, and
 * drawFrame or drawAnimated paint the result. Geometry is read on each call from the view's bandY,
 * bandX, bandStep, bandGap, xScale, plotTop, plotBottom and centerY fields, and images come from
 * the FingerEqBitmaps given at construction, picked by frame id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 指認EQ描画専用クラス
 *
 */
final class FingerEqPointDrawer {

	/** バンド番号 */
	private int index;

	/** 現在のバンド位置 */
	private int currentIndex;

	/** ターゲットバンド位置 */
	private int targetIndex;

	/** ペイント */
	Paint paint;

	/** 箱線イメージ */
	FingerEqBitmaps bitmaps;

	/** ビュー */
	final EmphasisViewFingerEQ view;

	/**
	 * コンストラクタ.
	 *
	 * @param view ビュー
	 * @param index バンド番号
	 * @param image イメージ
	 */
	public FingerEqPointDrawer(final EmphasisViewFingerEQ view, int index, FingerEqBitmaps image) {
		this.view = view;
		this.index = index;
		// Both slots start at 12, the center row, so a new marker lies flat until moved.
		this.currentIndex = 12;
		this.targetIndex = 12;
		this.paint = new Paint();
		this.bitmaps = image;
	}

	/**
	 * 縦軸が中心から上のときのイメージ描画
	 * @param canvas キャンバス
	 * @param bitmap 線
	 * @param offsetX x値
	 * @param offsetY y値
	 */
	private void drawUpperPart(final Canvas canvas, final Bitmap bitmap, float offsetX, float offsetY) {
		// 画像読み込みと描画位置矩形
		if (bitmap != null) {
			Rect src = new Rect();
			RectF dst = new RectF();

			// 画像サイズとオフセット値の取得
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();

			// 線の下=中央の点まで下げた座標
			float yn = 41.0f + (205.0f - offsetY * 374.0f / view.getHeight());

			// 線が上にはみ出さないよう調整
			float sy = yn - 142.0f;
			// Unclamped, yn - sy is 142 and vy is always 63, so the line's top stays put and only
			// the source window slides; once yn falls below 142, sy sticks at 0 and vy grows,
			// moving the top down.
			if (sy < 0.0f) {
				sy = 0.0f;
			}

			// 下げた座標から線が上にはみ出さないよう調整値を引く=画像値から描画位置座標を取得
			float vy = 205.0f - (yn - sy);
			// Example with view height 748 and offsetY 300: offsetY scales to 150, yn = 41 + 55 =
			// 96, sy clamps to 0, vy = 109 and dy = 218, so the line is drawn from y 218 to
			// centerY using source rows 0 to 96/178 of the image.
			float dy = view.getHeight() * vy / 374.0f;

			// 線の幅
			float dw = 13.0f * view.getWidth() / 640.0f;

			// 準備した値から読み込み矩形と描画位置矩形を確定
			src.set(0, Math.round(h * sy / 178.0f), w, Math.round(h * yn / 178.0f));
			// The bottom edge is centerY rather than offsetY, so the line always reaches the
			// center row beneath the point.
			dst.set(offsetX - dw, dy, offsetX + dw, view.centerY);

			// 描画
			canvas.drawBitmap(bitmap, src, dst, null);
		}
	}

	/**
	 * 中心のイメージ描画
	 * @param canvas キャンバス
	 * @param bitmap 点
	 * @param offsetX x値
	 * @param offsetY y値
	 * @param paint ペイント(半透明)
	 */
	private void drawCenterPart(Canvas canvas, final Bitmap bitmap, float offsetX, float offsetY, final Paint paint) {
		// 画像サイズと描画位置・サイズの取得
		if (bitmap != null) {
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();

			Rect src = new Rect();
			RectF dst = new RectF();

			// 読み込み矩形
			src.set(0, 0, w, h);

			// 描画する短形の横（x軸）の幅
			final float width = 13.0f * view.getWidth() / 640.0f;
			// Half-width is 13/640 of the view width and half-height 10/748 of its height; a 640
			// by 748 view gives a 26 by 20 pixel box centered on the point, and a null paint draws
			// it opaque.
			final float height = 10.0f * view.getHeight() / 748.0f;

			// 準備した値から描画位置矩形を確定
			dst.set(offsetX - width, offsetY - height, offsetX + width, offsetY + height);

			// 描画
			canvas.drawBitmap(bitmap, src, dst, paint);
		}
	}

	/**
	 * indexの位置にイメージ描画
	 * @param canvas キャンバス
	 * @param upper 線
	 * @param lower 線
	 * @param offsetX
	 * @param offsetY
	 * @param index 描画位置番号
	 */
	private void drawForIndex(Canvas canvas, final Bitmap upper, final Bitmap lower, float offsetX, float offsetY, int index) {
		// -1 means no slot and draws nothing; slot 12 draws the short upper and lower stubs around
		// the point, other slots one long line toward center.
		if(index != -1){
			if (index < 12) {
				// 縦軸が中心から上のとき
				drawUpperPart(canvas, upper, offsetX, offsetY);
			}
			else if (index == 12) {
				// 縦軸が中心のとき
				drawLowerPartWithPaint(canvas, upper, offsetX, offsetY, null);
				drawBottomPart(canvas, lower, offsetX, offsetY, null);
			}
			else if (index > 12) {
				// 縦軸が中心から下のとき
				drawLowerPart(canvas, lower, offsetX, offsetY);
			}
		}
	}

	/**
	 * 線同士の間隔を考慮
	 *
	 * @param offsetY 指の位置
	 * @return バンド番号
	 */
	private int indexAt(float offsetY) {
		// バンド番号を求めるための変数
		int band = 12;
		// 中心=0dB
		final float center = view.bandY[12];
		float space;

		// A dead zone of a quarter bandStep either side of bandY[12] maps to 12.
		if (offsetY > center - (view.bandStep / 4.0f) && offsetY < center + (view.bandStep / 4.0f)) {
			// 0dB付近は上下にそれぞれマージンを取りそれ以外を=0dBとする
			band = 12;
		}
		else {
			if (offsetY < center - (view.bandStep / 4.0f)) {
				// +の計算
				if (offsetY > view.bandY[11] - ((view.bandStep + view.bandGap) / 2.0f)
						&& offsetY < view.bandY[11] + (view.bandStep / 4.0f)) {
						// Slots 11 and 13 get wider catch zones: a quarter bandStep on the center
						// side, half of bandStep + bandGap on the far side.
						band = 11;
				}
				else if (offsetY < view.bandY[11] - ((view.bandStep + view.bandGap) / 2.0f)) {
					space = view.bandStep + view.bandGap;
					// Beyond slot 11 the slot is the distance from plotTop in pitches of bandStep
					// + bandGap, rounded; e.g. plotTop 40, pitch 20 and offsetY 130 give
					// round(4.5) = 5.
					band = Math.round((offsetY - view.plotTop) / space);
				}
			}
			else if (offsetY > center + (view.bandStep / 4.0f)) {
				// -の計算
				if (offsetY > view.bandY[13] - (view.bandStep / 4.0f)
								&& offsetY < view.bandY[13]
								                        + ((view.bandStep + view.bandGap) / 2.0f)) {
						band = 13;
				}
				else if (offsetY > view.bandY[13]
								              + ((view.bandStep + view.bandGap) / 2.0f)) {
					space = view.bandStep + view.bandGap;
					// Below slot 13 pitches are counted from bandY[13] and 13 is added; e.g. 2.4
					// pitches below bandY[13] gives round(2.4) + 13 = 15.
					band = Math.round((offsetY - view.bandY[13]) / space)
					+ 12 + 1;
				}
			}
		}
		// Positions that fall in no zone, exact boundaries included, keep 12; results are not
		// clamped, so callers compare them with bandY.length.
		return band;
	}

	/**
	 * 縦軸が中心のときの上のイメージ描画
	 * @param canvas キャンバス
	 * @param bitmap ビットマップ
	 * @param offsetX x値
	 * @param offsetY y値
	 * @param paint ペイント
	 */
	private void drawLowerPartWithPaint(Canvas canvas, final Bitmap bitmap, float offsetX, float offsetY, final Paint paint) {
		// 画像サイズと描画位置・サイズの取得
		if (bitmap != null) {
			Rect src = new Rect();
			RectF dst = new RectF();

			// 画像サイズと描画位置の確定
			final int bh = bitmap.getHeight();
			final int bw = bitmap.getWidth();

			final float width = 13.0f * view.getWidth() / 640.0f;
			// Takes the top 46/178 of the upper line image and stretches it from 41/374 of the
			// view height above the point to half a bandStep below it.
			src.set(0, 0, bw, (int) (bh * 46.0f / 178.0f));

			final float dh = 41.0f * view.getHeight() / 374.0f;
			dst.set(offsetX - width, offsetY - dh, offsetX + width, view.bandStep / 2.0f + offsetY);

			// 描画
			canvas.drawBitmap(bitmap, src, dst, paint);
		}
	}

	/**
	 * 縦軸が中心のときの下のイメージ描画
	 * @param canvas キャンバス
	 * @param bitmap 線
	 * @param offsetX x値
	 * @param offsetY y値
	 * @param paint ペイント(半透明)
	 */
	private void drawBottomPart(Canvas canvas, final Bitmap bitmap, float offsetX, float offsetY, final Paint paint){
		// 画像サイズと描画位置・サイズの取得
		if (bitmap != null) {
			Rect src = new Rect();
			RectF dst = new RectF();

			// 画像サイズと描画位置の確定
			final int bh = bitmap.getHeight();
			final int bw = bitmap.getWidth();

			final float width = 13.0f * view.getWidth() / 640.0f;
			// Takes the rows from 132/178 of the lower image to its end and places them from half
			// a bandStep above the point, 46/374 of the view height tall.
			src.set(0, (int) (132.0f * bh / 178.0f), bw, bh);

			float bottom = 46.0f * view.getHeight() / 374.0f;
			dst.set(offsetX - width, offsetY - view.bandStep / 2.0f, offsetX + width, offsetY - (view.bandStep / 2.0f) + bottom);

			// 描画
			canvas.drawBitmap(bitmap, src, dst, paint);
		}
	}


	/**
	 * 縦軸が中心から下のときのイメージ描画
	 * @param canvas キャンバス
	 * @param bitmap 線
	 * @param offsetX x値
	 * @param offsetY y値
	 */
	private void drawLowerPart(Canvas canvas, final Bitmap bitmap, float offsetX, float offsetY) {
		// 画像読み込みと描画位置矩形
		if (bitmap != null) {
			Rect src = new Rect();
			RectF dst = new RectF();

			// 画像サイズとオフセット値の取得
			final int w = bitmap.getWidth();
			final int h = bitmap.getHeight();

			// 線幅
			float dw = 13.0f * view.getWidth() / 640.0f;

			// 線の上=中心から上げた座標
			float yn = 137.0f - ((offsetY * 374.0f / view.getHeight()) - 205.0f);

			// 線が下にはみ出さないよう調整
			float sy = 142.0f + yn;
			// Unclamped, sy - yn is 142 and the bottom edge sits at 347/374 of the view height;
			// once yn passes 36, sy sticks at 178 and the bottom moves up.
			if (sy > 178.0f) {
				sy = 178.0f;
			}

			// 描画位置矩形の下端
			float dy = (sy - yn + 205.0f) * view.getHeight() / 374.0f;

			// 準備した値から読み込み矩形と描画位置矩形を確定
			src.set(0, Math.round(yn * h / 178.0f), w, Math.round(sy * h / 178.0f));
			// Example with view height 748 and offsetY 500: offsetY scales to 250, yn = 92, sy
			// clamps to 178 and dy = 291 * 2 = 582, so source rows 92/178 to the end fill centerY
			// down to y 582.
			dst.set(offsetX - dw, view.centerY, offsetX + dw, dy);

			// 描画
			canvas.drawBitmap(bitmap, src, dst, null);
		}
	}

	/**
	 * 横軸の取得
	 * @return 横軸
	 */
	public float getPosition() {
		// 横（x軸）の位置
		return (index + 1) * view.viewWidth / 10.0f;
	}

	/**
	 * キャラクタを指定の位置に設定（移動は行わない）
	 *
	 * @param offsetY 指定の位置
	 */
	public void dragTo(float offsetY) {
		// currentIndex moves at most one slot per call; the finger must pass half xScale when
		// leaving 12 or heading toward center from 11 or 13, and a full xScale elsewhere.
		if (index != -1 && currentIndex != -1) {
			int tempIndex = currentIndex;
			// 現在のバンド座標との差
			float diffY = offsetY - view.bandY[currentIndex];
			// E.g. with xScale 30, a finger 20 below bandY[12] steps to 13, while at slot 11 a
			// finger 20 above stays.
			if(currentIndex == 12){
				if (Math.abs(diffY) > view.xScale / 2.0f) {
					if (diffY > 0) {
						currentIndex++;
					}
					else {
						currentIndex--;
					}
				}
			}
			else if(currentIndex == 11){
				if(diffY > 0){
					if(Math.abs(diffY) > view.xScale / 2.0f){
						currentIndex++;
					}
				}
				else{
					if(Math.abs(diffY) > view.xScale){
						currentIndex--;
					}
				}
			}
			else if(currentIndex == 13){
				if(diffY > 0){
					if(Math.abs(diffY) > view.xScale){
						currentIndex++;
					}
				}
				else{
					if(Math.abs(diffY) > view.xScale / 2.0f){
						currentIndex--;
					}
				}
			}
			else {
				if(Math.abs(diffY) > view.xScale){
					if(diffY > 0){
						if(currentIndex < view.bandY.length - 1){
							currentIndex++;
						}
					}
					else {
						if(currentIndex > 0 ){
							currentIndex--;
						}
					}
				}
			}
            // targetIndex follows only an actual slot change, so a target set by snapToTouch
            // survives small drags.
            if(tempIndex != currentIndex){
            	targetIndex = currentIndex;
    		}
		}
	}

	/**
	 * イメージを現在の位置からずらした位置に設定
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 */
	public void snapToTouch(float startX, float startY, float endX, float endY) {
		if (index != -1) {
			float dx = getPosition();
			int diffIndex;
			float minX = Math.min(startX, endX);
			float maxX = Math.max(startX, endX);
			// Only a drawer whose column lies within the stroke's x range, widened by half xScale
			// each side, reacts.
			if (dx > minX - view.xScale / 2.0f && dx < maxX + view.xScale / 2.0f) {
				// The stroke's y at this column is linearly interpolated; e.g. start (0, 100), end
				// (200, 300) and column x 50 give y 150.
				float startY2 = (dx - startX) * ((endY - startY) / (endX - startX)) + startY;
				diffIndex = indexAt(startY2);
				// indexAt is not clamped, so results outside bandY leave the target unchanged.
				if (diffIndex >= 0 && diffIndex < view.bandY.length) {
					targetIndex = diffIndex;
				}
			}
		}
	}

	/**
	 * インデックスを設定する
	 * @param index セットするインデックス
	 */
	public void setCurrentIndex(int index) {
		this.currentIndex = index;
	}

	/**
	 * 一枚絵で描画する・対応する線との連動は無し
	 * @param canvas 描画や画像がまとめられたクラス
	 * @param lineMode 線番号
	 */
	public void drawFrame(Canvas canvas, int lineMode) {
		// Modes 0, 4 and 5 belong to drawAnimated and draw nothing here; the range check keeps
		// currentIndex within bandY.
		if (index >= 0 && currentIndex >= 0
				&& currentIndex < view.bandY.length && lineMode != 0
				&& 5 != lineMode && 4 != lineMode) {
			Bitmap centerDrawImage = null;	// 中心の要素
			Bitmap upperDrawImage = null;	// 上側の線
			Bitmap lowerDrawImage = null;	// 下側の線
			int upperDrawId = -1;
			int lowerDrawId = -1;
			// 色を変えて表示するかどうかの判定
			if (view.activeBand == index && lineMode == 3) {
				// 色を変えるべきときの描画id
				if (currentIndex >= 0 && currentIndex < 12) {
					// Frame ids 1 and 3 are the color-changed upper and lower lines, used only for
					// the active band in mode 3; otherwise ids 0 and 2 are used.
					upperDrawId = 1;
				}
				else if (currentIndex == 12) {
					upperDrawId = 1;
					lowerDrawId = 3;
				}
				else if (currentIndex > 12 && currentIndex < view.bandY.length) {
					lowerDrawId = 3;
				}
			} else {
				// 色を変えなくていい場合の描画id
				if (currentIndex >= 0 && currentIndex < 12) {
					upperDrawId = 0;
				}
				else if (currentIndex == 12) {
					upperDrawId = 0;
					lowerDrawId = 2;
				}
				else if (currentIndex > 12 && currentIndex < view.bandY.length) {
					lowerDrawId = 2;
				}
			}

			// 描画
			if (upperDrawId != -1) {// 上側の線
				upperDrawImage = bitmaps.getBandFrame(upperDrawId);
			}
			if (lowerDrawId != -1) {// 下側の線
				lowerDrawImage = bitmaps.getBandFrame(lowerDrawId);
			}
			float openSnapX = getPosition();
			float openSnapY = view.bandY[currentIndex];
			// Line first, then the point drawn on top of it.
			drawForIndex(canvas, upperDrawImage, lowerDrawImage, openSnapX, openSnapY, currentIndex);
			centerDrawImage = bitmaps.getDotFrame(0);
			drawCenterPart(canvas, centerDrawImage, openSnapX, openSnapY, null);
		}
	}

	/**
	 * 線と同時に描画されるもの（連動）
	 * @param canvas 描画や画像がまとめられたクラス
	 * @param newTime アニメーションの経過コマ数
	 * @param lineMode 線番号
	 */
	public void drawAnimated(Canvas canvas, int newTime, int lineMode) {
		// Mode 0 fades columns in one after another: alpha 0x4c when newTime equals index, 0x7f at
		// index + 1, 0xe5 at index + 2 and 0xff afterwards; while newTime is below index alpha
		// stays 0. E.g. band 3 at newTime 4 gets 0x7f.
		if (lineMode == 0) {
			// 変化が始まった（だんだん薄くしていく）アニメーション
			int opacity = 0;
			if (newTime > index + 2) {
				// 透明度変更の必要がないとき
				opacity = 0xff;
			}
			else if (index - newTime == 0) {
				opacity = 0x4c;
			}
			else if (index + 1 - newTime == 0) {
				opacity = 0x7f;
			}
			else if (index + 2 - newTime == 0) {
				opacity = 0xe5;
			}

			// 線の画像を取得
			Bitmap upperDrawImage = bitmaps.getBandFrame(0);
			Bitmap lowerDrawImage = bitmaps.getBandFrame(2);
			// X軸の座標・Y軸座標（anim前のcurrentIndexを参照する）
			float openSnapX = getPosition();
			float openSnapY = view.bandY[currentIndex];
			// 半透明で線を表示
			paint.setAlpha(opacity);
			drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, openSnapY, paint);
			drawBottomPart(canvas, lowerDrawImage, openSnapX, openSnapY, paint);
			// 点を表示
			Bitmap centerDrawImage = bitmaps.getDotFrame(0);
			drawCenterPart(canvas, centerDrawImage, openSnapX, openSnapY, paint);
		}
		else if (5 == lineMode) {
			// 選択状態=指の動き
			// x値を取得
			float openSnapX = getPosition();
			float openSnapY = view.bandY[currentIndex];

			Bitmap upperDrawImage = bitmaps.getBandFrame(0);
			Bitmap lowerDrawImage = bitmaps.getBandFrame(2);
			Bitmap centerDrawImage = bitmaps.getDotFrame(0);

			// yn moves from the current slot toward the target in sixths; e.g. bandY 100 to 160 at
			// newTime 2 gives 120, reaching the target at newTime 6.
			float yn = openSnapY + (view.bandY[targetIndex] - view.bandY[currentIndex]) * newTime / 6.0f;
			paint.setAlpha(0xff);

			// A target of 12 draws only the stubs and point at the moving y.
			if(targetIndex == 12){
				drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, paint);
				drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, paint);
				drawCenterPart(canvas, centerDrawImage, openSnapX, yn, paint);
			}
			else if (targetIndex < 12 && currentIndex < 12) {
				// With both slots above center, the stub, an extra slice of the upper image and
				// the long upper line are drawn at the moving y.
				drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, paint);
				if (upperDrawImage != null) {
					float y = 205.0f - view.bandX[targetIndex];
					float ratio = newTime / 6.0f;
					Rect src = new Rect();
					RectF dst = new RectF();
					// 画像サイズの取得
					final int bw = upperDrawImage.getWidth();
					final int bh = upperDrawImage.getHeight();
					src.set(0, (int) (bh - y), bw, Math.round(bh - y * (ratio + 1.0f)));
					dst.set(openSnapX - bw / 2.0f, yn, bw / 2.0f + openSnapX, src.height() * (view.getHeight() / 374.0f));
					canvas.drawBitmap(upperDrawImage, src, dst, null);
				}
				drawUpperPart(canvas, upperDrawImage, openSnapX, yn);
			}
			else if (targetIndex > 12 && currentIndex > 12) {
				drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, paint);
				if (lowerDrawImage != null) {
					final float y = view.bandX[targetIndex] - 205.0f;
					Rect src = new Rect();
					RectF dst = new RectF();
					// 画像サイズの取得
					final int bw = lowerDrawImage.getWidth();
					src.set(0, 0, bw, Math.round(y * (newTime / 6.0f)));
					dst.set(openSnapX - bw / 2.0f, yn - (src.height() * (view.getHeight() / 374.0f)), bw / 2.0f + openSnapX, yn);
					canvas.drawBitmap(lowerDrawImage, src, dst, null);
				}
			}
			else if ((yn < view.bandY[12] && targetIndex - currentIndex > 0)
						|| (yn > view.bandY[12] && targetIndex - currentIndex < 0)) {
				drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, paint);
				drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, paint);
			} else {

				// Otherwise the moving y is mapped back to a slot: slots 9 to 15 get both stubs,
				// and slots off center also get the long line on their side.
				int drawIndex = indexAt(yn);
				if (drawIndex >= 0 && drawIndex < view.bandY.length) {
					if (drawIndex >= 9 && drawIndex <= 15) {
						if (drawIndex > 12) {
								drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, null);
								drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, null);
						} else {
							drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, null);
								drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, null);
							}
					}

					if (drawIndex < 12) {
						// 縦軸が中心から上のとき
						drawUpperPart(canvas, upperDrawImage, openSnapX, yn);
					}

					if (drawIndex > 12) {
						// 縦軸が中心から下のとき
						drawLowerPart(canvas, lowerDrawImage, openSnapX, yn);
					}
				}
			}
			// 点を描画
			drawCenterPart(canvas, centerDrawImage, openSnapX, yn, paint);
		}
		else if (4 == lineMode) {
			Bitmap upperDrawImage = bitmaps.getBandFrame(0);
			Bitmap lowerDrawImage = bitmaps.getBandFrame(2);
			Bitmap centerDrawImage = bitmaps.getDotFrame(0);
			// X軸の座標・Y軸座標
			float openSnapX = getPosition();
			float openSnapY = view.bandY[currentIndex];
			// 選択状態でのフレームアウト
			if(currentIndex == targetIndex){
				drawForIndex(canvas, upperDrawImage, lowerDrawImage, openSnapX, openSnapY, currentIndex);
				// 点を表示
				drawCenterPart(canvas, centerDrawImage, openSnapX, openSnapY, null);
			}
			else {
				// はみ出さないようにいじる
				float yn = openSnapY + ((view.bandY[targetIndex] - openSnapY) * newTime / 6.0f);
				if (yn < view.plotTop) {
					yn = view.plotTop;
				}
				if (yn > view.plotBottom) {
					yn = view.plotBottom;
				}

				int drawIndex2 = indexAt(yn);
				if (drawIndex2 >= 0 && drawIndex2 < view.bandY.length) {
					// Unlike mode 5, slots 9 to 15 draw only the stubs here, and the long line
					// appears only below 9 or above 15.
					if (drawIndex2 < 9) {
						// 縦軸が中心から上のとき
						drawUpperPart(canvas, upperDrawImage, openSnapX, yn);
					} else if (drawIndex2 >= 9 && drawIndex2 <= 15) {
						if (drawIndex2 > 12) {
							drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, null);
							drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, null);
						} else {
							drawLowerPartWithPaint(canvas, upperDrawImage, openSnapX, yn, null);
								drawBottomPart(canvas, lowerDrawImage, openSnapX, yn, null);
							}
					}
					else if(drawIndex2 > 15){
						// 縦軸が中心から下のとき
						drawLowerPart(canvas, lowerDrawImage, openSnapX, yn);
					}

					// 中心描画
					drawCenterPart(canvas, centerDrawImage, openSnapX, yn, null);
				}
			}
		}
		else if (1 == lineMode) {
			// Mode 1 is a ripple over seven positions, three slots either side of the current one:
			// newTime 1 shows only the dot, rings spread outward up to 4, inner rings drop out at
			// 7 and 8, and any other newTime draws nothing.
			float openSnapX = getPosition();
			// Entries 0 to 6 stand for positions -3 to +3 around the current slot; the loop
			// restates Java's null default.
			Bitmap drawImages[] = new Bitmap[7];
			Paint paints[] = new Paint[7];
			// nullオブジェクトの領域を初期化
			for (int i = 0; i < drawImages.length; i++) {
				drawImages[i] = null;
			}
			Paint paint1 = null;
			Paint paint2 = null;
			Paint paint3 = null;
			Paint paint4 = null;

			switch (newTime) {
			case 1:
				drawImages[3] = bitmaps.getDotFrame(2);
				break;
			case 2:
				drawImages[2] = drawImages[4] = bitmaps.getLineFrame(0);
				drawImages[3] = bitmaps.getDotFrame(2);
				break;
			case 3:
				drawImages[1] = drawImages[5] = bitmaps.getLineFrame(1);
				drawImages[2] = drawImages[4] = bitmaps.getLineFrame(0);
				drawImages[3] = bitmaps.getDotFrame(2);
				break;
			case 4:
			case 5:
			case 6:
				drawImages[0] = drawImages[6] = bitmaps.getLineFrame(2);
				drawImages[1] = drawImages[5] = bitmaps.getLineFrame(1);
				drawImages[2] = drawImages[4] = bitmaps.getLineFrame(0);
				drawImages[3] = bitmaps.getDotFrame(2);
				break;
			case 7:
				drawImages[0] = drawImages[6] = bitmaps.getLineFrame(2);
				drawImages[1] = drawImages[5] = bitmaps.getLineFrame(1);
				drawImages[3] = bitmaps.getDotFrame(2);
				break;
			case 8:
				drawImages[0] = drawImages[6] = bitmaps.getLineFrame(2);
				break;
			}

			// 時間に応じて内側から順に薄くしていくペイント
			if (newTime > 0 && newTime < 8) {
				paint1 = new Paint();
				int opacity = 0xff;
				paint1.setAlpha(opacity);
			}
			else {
				paint1 = null;
			}

			if (newTime > 1 && newTime < 7) {
				// ペイント(透明度を変える)
				paint2 = new Paint();
				int opacity = (int) (0xff * (1.0f - (newTime - 1) / 5.0f));
				paint2.setAlpha(opacity);
			}
			else {
				paint2 = null;
			}

			if (newTime > 2 && newTime < 8) {
				// ペイント(透明度を変える)
				paint3 = new Paint();
				int opacity = (int) (0xff * (1.0f - ((newTime - 2) / 5.0f)));
				paint3.setAlpha(opacity);
			}
			else {
				paint3 = null;
			}

			if (newTime > 3 && newTime < 9) {
				// ペイント(透明度を変える)
				paint4 = new Paint();
				int opacity = (int) (0xff * (1.0f - ((newTime - 3) / 5.0f)));
				paint4.setAlpha(opacity);
			}
			else {
				paint4 = null;
			}

			// 外側と上と下を表示
			paints[0] = paint4;
			paints[1] = paint3;
			paints[2] = paint2;
			paints[3] = paint1;
			paints[4] = paint2;
			paints[5] = paint3;
			paints[6] = paint4;

			// 中心付近では中心をまたぐものを非表示にする
			int drawCount = drawImages.length;
			// Rings that would cross slot 12 are cut: current slot 10 gives drawCount 7 - 2 = 5,
			// so drawing stops at slot 11; slot 14 gives start 2, so drawing begins at slot 13.
			if (currentIndex < 12 && currentIndex >= 9) {
				drawCount -= 4 - (12 - currentIndex);
			}
			// 現在の選択状態
			int start = 0;
			if (currentIndex > 12 && currentIndex <= 15) {
				start += 4 - (currentIndex - 12);
			}

			// 半透明で順番に表示
			for (int i = start; i < drawCount; i++) {
				Bitmap draw = drawImages[i];
				if (draw == null) {
					continue;
				}
				// dw is the slot for position i, and slots outside bandY are skipped; y is offset
				// from the current slot by (i - 3) pitches of bandStep + bandGap.
				int dw = (currentIndex - 3) + i;
				if (dw >= 0 && dw < view.bandY.length) {
					float yn = view.bandY[currentIndex]
							- ((currentIndex - dw) * (view.bandStep + view.bandGap));
					// The center dot uses larger half-sizes, 17/640 of width and 14/748 of height,
					// than drawCenterPart's 13 and 10.
					if (i == 3) {
						// 真ん中は大きめに描画
						Paint p = paints[i];
						if (draw != null) {
							// 画像サイズと描画位置・サイズの取得
							final int bw = draw.getWidth();
							final int bh = draw.getHeight();

							Rect src = new Rect();
							RectF dst = new RectF();

							// 読み込み矩形
							src.set(0, 0, bw, bh);

							// 描画する短形の横（x軸）の幅
							final float width = 17.0f * view.getWidth() / 640.0f;
							final float height = 14.0f * view.getHeight() / 748.0f;
							dst.set(openSnapX - width, yn - height, openSnapX + width, yn + height);

							// 描画
							canvas.drawBitmap(draw, src, dst, p);
						}
					} else {
						drawCenterPart(canvas, draw, openSnapX, yn, paints[i]);
					}
				}
			}
		}
	}

	/**
	 * 接触の判定を返します.
	 *
	 * @param offsetX X座標
	 * @param offsetY Y座標
	 * @return 選択範囲に入っていた場合 true
	 */
	public boolean hitTest(float offsetX, float offsetY) {
		boolean selected = false;

		// The grab box extends xScale each way around the point at its current, not target, slot;
		// e.g. xScale 30 selects touches within 30 pixels in both x and y.
		if (index != -1 && currentIndex != -1) {
			// 点の周囲を選択範囲とする
			float xnLeftHalf = getPosition() - view.xScale;
			float xnRightHalf = getPosition() + view.xScale;
			float ynNTopHalf = view.bandY[currentIndex] - view.xScale;		// 上
			float ynNBottomHalf = view.bandY[currentIndex] + view.xScale;	// 下

			// Rectでつかめるか否か
			selected = new RectF(xnLeftHalf, ynNTopHalf, xnRightHalf, ynNBottomHalf).contains(offsetX, offsetY);
		}
		return selected;
	}

	/**
	 * 現在のバンド位置を取得
	 * @return バンド番号
	 */
	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * ターゲットバンド位置を設定
	 * @param targetIndex ターゲットバンド番号
	 */
	public void setTargetIndex(int targetIndex){
		this.targetIndex = targetIndex;
	}

	/**
	 * ターゲットバンド位置を取得
	 * @return ターゲットバンド番号
	 */
	public int getTargetIndex() {
		return targetIndex;
	}

	/**
	 * ターゲットバンド位置を現在点に設定
	 */
	public void applyTarget() {
		// Commits the target slot so later draws and drags start from it.
		currentIndex = targetIndex;
	}
}
