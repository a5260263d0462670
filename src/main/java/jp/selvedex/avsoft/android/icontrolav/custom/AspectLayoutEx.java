/*
 * Applies the same ratio-keeping measurement as AspectLayout, but on ScalableLayoutEx. The ratio
 * comes from getParentWidth() and getParentHeight(), and the constructor rejects a layout that
 * lacks either weight instead of filling one in. After the axis logic runs, the children are
 * measured with measureChildrenExact at the final size.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * x_weight と y_weight の比 (アスペクト比) を保って画面に収まるサイズを決める
 * ScalableLayoutEx。x_weight と y_weight の両方の指定が必要。
 */
public class AspectLayoutEx extends ScalableLayoutEx {

	public AspectLayoutEx(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Both weights must be set. The check throws during inflation rather than falling back to
		// another way of measuring.
		if (!isWeightWidthSet() || !isWeightHeightSet()) {
			throw new RuntimeException("AspectLayoutEx require both x_weight and y_weight");
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// スケール指定値をローカル変数にコピーする。
		float pw = getParentWidth();
		float ph = getParentHeight();

		// EXACTLYモードのサイズがあればこの段階でwidth, heightを決めておく。
		boolean setWidth = false;
		boolean setHeight = false;
		int width = 0;
		int height = 0;

		// 幅の指定モードを調べる。
		int spec = MeasureSpec.getSize(widthMeasureSpec);
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// EXACTLY pins the axis to the spec size. AT_MOST and UNSPECIFIED leave it to be derived
		// from pw / ph.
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
			width = Math.round(height * pw / ph);
		}
		// Example: width EXACTLY 720 with pw:ph of 4:3 gives height round(720 × 3 / 4) = 540.
		if (setHeight) {
			height = Math.round(width * ph / pw);
		}

		// 子のサイズ決定。自分のサイズも決める。
		measureChildrenExact(width, height);
		setMeasuredDimension(width, height);

	}

}
