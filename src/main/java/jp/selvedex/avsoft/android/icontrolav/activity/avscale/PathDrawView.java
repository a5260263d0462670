/*
 * Draws one straight line stroked with a mirrored linear gradient whose stops shift as two scale
 * animators advance. setLine stores the endpoints, the animators supply color levels and a current
 * offset, and onDraw builds a new shader on each frame from whichever animator is active; reset
 * stops both and returns to the first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * アニメーションするグラデーションのラインを描画するビュー。
 */
public class PathDrawView extends View {
	/** ハンドラ */
	final Handler handler = new Handler();

	/** ペイント */
	Paint paint = new Paint();

	/** 描画するラインの座標 */
	float startX;
	float startY;
	float endX;
	float endY;

	/**
	 * All three share one RGB value and differ only in alpha: opaque, 0x33 and 0x66.
	 */
	int colorFull = Color.argb(0xFF, 0xC8, 0xD2, 0xFF);
	int colorFaint = Color.argb(0x33, 0xC8, 0xD2, 0xFF);
	int colorMid = Color.argb(0x66, 0xC8, 0xD2, 0xFF);

	private final int[] colors1 = new int[] { colorFull, colorFaint,
			colorFull, colorFaint, colorFull, colorMid, colorMid, colorMid };

	private final float[] positions1 = new float[0];

	private final ScaleAnimator animator1;

	private final int[] colors2 = new int[] { colorFull, colorFaint,
			colorFull, colorFaint, colorFull, colorFaint, colorFull };

	private final float[] positions2 = new float[0];

	final ScaleAnimator animator2;

	/**
	 * コンストラクタ。
	 *
	 * @param context
	 *            Context of view
	 * @param attrs
	 *            AttributeSet
	 */
	public PathDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// アニメーション

		animator1 = new FastScaleAnimator(this, this, colors1, positions1);

		animator2 = new SlowScaleAnimator(this, this, colors2, positions2);

		// ペイント
		this.paint.setStrokeWidth(4);

		// ブラー
		BlurMaskFilter blurMaskFilter = new BlurMaskFilter(2,
				BlurMaskFilter.Blur.SOLID);

		paint.setMaskFilter(blurMaskFilter);
	}

	/**
	 * Passes -1 through setLine, so the stored points become -1 minus the view's window offset,
	 * not -1 itself.
	 */
	public final void resetLine() {
		this.setLine(-1, -1, -1, -1);
	}
	/**
	 * Endpoints arrive in window coordinates and are shifted by this view's window position; a
	 * view at (100, 50) turns (150, 80) into (50, 30).
	 */
	public final void setLine(float startX, float startY, float endX, float endY) {
		int[] location = new int[2];
		this.getLocationInWindow(location);

		// 領域内でのX,Y座標に変換
		startX -= location[0];
		startY -= location[1];
		endX -= location[0];
		endY -= location[1];

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.invalidate();
	}

	public final void startAnimation() {
		this.animator1.start();
	}

	public final void reset() {
		this.animator1.stop();
		this.animator2.stop();
		// Setting step to 0 sends onDraw back to the animator1 branch.
		this.animator1.step = 0;
		this.animator1.view.invalidate();
	}

	/**
	 * Returns the Handler made at construction, so callers get a non-null handler even while the
	 * view is detached.
	 */
	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final float offset;
		final int[] levels;
		final float[] steps;

		// 1 段目のアニメーションが最終段に達したら 2 段目のアニメーションで描画する
		if (this.animator1.step == this.animator1.stepCount - 1) {
			levels = this.animator2.levels;
			offset = this.animator2.currentValue();
			steps = new float[] { offset + -2f, offset + -1.5f, offset + -1f,
					offset + -0.5f, offset + 0f, offset + 0.5f, offset + 1f };
		} else {
			levels = this.animator1.levels;
			offset = this.animator1.currentValue();
			steps = new float[] { offset + -2.5f, offset + -2f, offset + -1.5f,
					offset + -1f, offset + -.5f, offset + 0f, offset + .5f,
					offset + 1f };
		}

		// LinearGradient needs as many levels as steps, otherwise it throws.
		LinearGradient shader = new LinearGradient(startX, startY, endX, endY,
				levels, steps, Shader.TileMode.MIRROR);

		this.paint.setShader(shader);

		canvas.drawLine(startX, startY, endX, endY, this.paint);
	}
}
