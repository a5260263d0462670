/*
 * Sizes the layout to keep the widthScale:heightScale ratio inherited from ScalableLayout.
 * onMeasure resolves each axis from its MeasureSpec, derives any open axis from that ratio, then
 * measures the children with measureScaledChildren at the final size before recording its own
 * dimensions. The constructor must first mark both weights as set, otherwise onMeasure defers to
 * the parent class.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 幅・高さの weight が両方定まっている場合に、その比 (アスペクト比) を保って
 * 画面に収まるサイズを決めるレイアウト。
 *
 * 一方の weight しか指定されていない場合は、背景画像の縦横比から他方を補う。
 * どちらも指定されていない場合は、背景画像のサイズを weight として使う。
 */
public class AspectLayout extends ScalableLayout {
	
	public AspectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Runs only when a weight is missing and a background exists. Without a background the
		// flags stay as they are, and onMeasure falls back to ScalableLayout's own measuring.
		if ((!widthWeighted || !heightWeighted) && (getBackground() != null)) {
			float width = getBackground().getIntrinsicWidth();
			float height = getBackground().getIntrinsicHeight();

			if (widthWeighted) {
				// Example: widthScale 2 with a 300×150 background gives heightScale 2 × 150 / 300
				// = 1.
				heightScale = widthScale * height / width;
			}
			else if (heightWeighted) {
				widthScale = heightScale * width / height;
			}
			else {
				// With neither weight given, the background's intrinsic pixel size becomes the
				// pair of scales.
				widthScale = width;
				heightScale = height;
			}
			
			// Marks both weights as set, so onMeasure takes the ratio branch for this instance.
			widthWeighted = heightWeighted = true;
		}

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// weight が両方定義された場合のみ、特殊なサイズ調整を行う。
		if (widthWeighted && heightWeighted) {
			
			// スケール指定値をローカル変数にコピーする。
			float pw = widthScale;
			float ph = heightScale;

			// EXACTLYモードのサイズがあればこの段階でwidth, heightを決めておく。
			boolean setWidth = false;
			boolean setHeight = false;
			int width = 0;
			int height = 0;

			// 幅の指定モードを調べる。
			int spec = MeasureSpec.getSize(widthMeasureSpec);
			int mode = MeasureSpec.getMode(widthMeasureSpec);
			// EXACTLY pins the axis to the spec size. AT_MOST and UNSPECIFIED leave it open, to be
			// derived from the ratio.
			switch (mode) {
			case MeasureSpec.EXACTLY:
				width = spec;
				setWidth = false;
				break;
			case MeasureSpec.AT_MOST:
			case MeasureSpec.UNSPECIFIED:
				setWidth = true;
				break;
			}

			// 高さの指定モードを調べる。
			spec = MeasureSpec.getSize(heightMeasureSpec);
			mode = MeasureSpec.getMode(heightMeasureSpec);
			switch (mode) {
			case MeasureSpec.EXACTLY:
				height = spec;
				setHeight = false;
				break;
			case MeasureSpec.AT_MOST:
			case MeasureSpec.UNSPECIFIED:
				setHeight = true;
				break;
			}

			// width と height が指定されていない場合は、画面に収まる最大のサイズを計算。
			if (setWidth && setHeight) {
				width = MeasureSpec.getSize(widthMeasureSpec);
				height = MeasureSpec.getSize(heightMeasureSpec);
				if ((float)width / (float)height > pw / ph) {
					setHeight = false;
				}
				else {
					setWidth = false;
				}
			}
			// width と height が両方定まっている場合は、比に応じて一方の指定サイズを使う。
			if (!setWidth && !setHeight) {
				int specWidth = MeasureSpec.getSize(widthMeasureSpec);
				int specHeight = MeasureSpec.getSize(heightMeasureSpec);
				if ((float)specWidth / (float)specHeight < pw / ph) {
					height = specHeight;
				}
				else {
					width = specWidth;
				}
			}
			// 未定の一方は、スケール指定に基づいて計算する。
			if (setWidth) {
				// Example: height EXACTLY 450 with scales 16:9 gives width round(450 × 16 / 9) =
				// 800.
				width = Math.round(height * pw / ph);
			}
			if (setHeight) {
				height = Math.round(width * ph / pw);
			}

			// 子のサイズ決定。自分のサイズも決める。
			measureScaledChildren(width, height);
			setMeasuredDimension(width, height);
			
		}
		
		// weight が両方定義されていないときは、通常の ScalableLayout
		// と同じ処理を行う。
		else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}



	}

}
