/*
 * Draws the dialog playback effect: on each advance, three ring layers and a flashing image layer
 * are painted in that order over a black canvas. While looping, frame counts up to 21, then
 * looping stops, frame and step reset and the listener is called; otherwise step cycles through 12
 * values. interpolate and drawLevelOverlay are static helpers that read this view's frame, step
 * and size. width3 and height3, set by setSize, shape the ring scale and stroke.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/** Dialog再生エフェクトView
 *
 */
public class EmphasisViewDialog extends EmphasisViewBase {
	private Renderable ringOne;
	private Renderable ringTwo;
	private Renderable ringThree;
	Renderable[] layers3;
	int width3, height3;
	private ImageLayerBase imageLayer;
	
	private final float minScale;
	private final int ringFrames;
	private final int ringOffset;
	private final int stepCount;
	private final float innerRadius;
	private final float middleRadius;
	private final float outerRadius;
	private final float referenceWidth;
	
	public EmphasisViewDialog(final Context context) {
		super(context);

		// interpolate and drawLevelOverlay use these numbers as literals, not through these
		// fields; advance reads only ringFrames and stepCount.
		this.minScale = 0.1936f;
		this.ringFrames = 21;
		this.ringOffset = 9;
		this.stepCount = 12;
		this.innerRadius = 55.0f;
		this.middleRadius = 50.0f;
		this.outerRadius = 280.0f;
		this.referenceWidth = 320.0f;
		
		this.width3 = 48;
		this.height3 = 48;
		this.ringOne = new DialogRingLayerOne(this, this);
		this.ringTwo = new DialogRingLayerTwo(this, this);
		this.ringThree = new DialogRingLayerThree(this, this);
		this.imageLayer = new DialogImageLayer(this, this, 
				new int[] { 
					R.drawable.avr11_32k_ip_dl_800,
					R.drawable.avr11_32k_ip_dl_802, 
				});

		// Array order is draw order: the three rings first and the image last, on top.
		this.layers3 = new Renderable[] { ringOne, ringTwo, ringThree, imageLayer };
		this.setLayers(layers3);
	}

	public EmphasisViewDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.minScale = 0.1936f;
		this.ringFrames = 21;
		this.ringOffset = 9;
		this.stepCount = 12;
		this.innerRadius = 55.0f;
		this.middleRadius = 50.0f;
		this.outerRadius = 280.0f;
		this.referenceWidth = 320.0f;
		
		this.width3 = 48;
		this.height3 = 48;
		this.ringOne = new DialogRingLayerOne(this, this);
		this.ringTwo = new DialogRingLayerTwo(this, this);
		this.ringThree = new DialogRingLayerThree(this, this);
		this.imageLayer = new DialogImageLayer(this, this, 
				new int[] { 
					R.drawable.avr11_32k_ip_dl_800,
					R.drawable.avr11_32k_ip_dl_802, 
				});

		this.layers3 = new Renderable[] { ringOne, ringTwo, ringThree, imageLayer };
		this.setLayers(layers3);
	}

	/** フレーム位置に応じて from から to へ補間した値を返す
	 */
	static float interpolate(EmphasisViewDialog view, float from, float to) {
		float offsetFrame = view.frame - 9;
		// Holds from for frames 0 to 8, moves linearly over frames 9 to 20 and returns to from
		// frame 21 on. With from 0 and to 1, frame 15 gives 6/12 = 0.5 and frame 20 gives 11/12.
		return view.frame < 21 ? from + (view.frame < 9 ? 0.0f : offsetFrame) * (to - from) / 12.0f : to;
	}

	/** 3箇所に波紋を描画する
	 */
	static void drawLevelOverlay(EmphasisViewDialog view, Canvas canvas, Bitmap bitmap, Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		float bitmapWidth = bitmap.getWidth();
		float scaledWidth = values[0] * bitmapWidth;
		// At the default 48 by 48 size the ratio is 1, so scale is 0.1936 + 0.8064 = 1.0; any
		// square size gives 1.0.
		float scale = 0.1936f + 0.8064f / (view.height3 * view.height3) * (view.width3 * view.width3);
		float widthRatio = canvas.getWidth() / 320.0f;
		// Circle centers sit at left, left + spacing and left + 2 * spacing, so the middle one is
		// on the canvas center and the others are a quarter of the scaled bitmap width to each
		// side.
		int spacing = (int) (scaledWidth / 4.0);
		int left = (int) (canvas.getWidth() / 2.0) - spacing;
		// Integer division: width 48 gives 48/10 + 1 = 5. The stroke is scaled only on canvases
		// wider than 320.
		float strokeBase = view.width3 / 10 + 1;
		float strokeWidth = canvas.getWidth() > 320 ? strokeBase * widthRatio : strokeBase;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		float[] radii = {55.0f, 50.0f, 55.0f};
		for (int i = 0; i < radii.length; i++) {
			float radiusStep = (280.0f - radii[i]) / 12.0f;
			for (int j = 0; j < 2; j++) {
				// Subtracting j * -9 adds 9, so the second ring runs 9 steps ahead: at step 5 the
				// rings are at 5 and 2.
				int ringStep = (view.step - j * -9) % 12;
				// Steps 10 and 11 are not drawn; alpha falls from 180 at step 0 to 45 at step 9.
				if (ringStep < 10) {
					paint.setARGB(Math.round((12 - ringStep) * 180 / 12.0f), 80, 80, 80);
					// For a base radius of 55, each step adds (280 - 55) / 12 = 18.75, so step 2
					// gives 92.5 before the width ratio and scale are applied.
					canvas.drawCircle(spacing * i + left, canvas.getHeight() / 2, (ringStep * radiusStep + radii[i]) * widthRatio * scale, paint);
				}
			}
		}
	}

	@Override
	protected final void advance() {
		// エッジの明減処理
		switch (step) {
		// Steps 0 and 2 show the second image, so the edge flashes twice per step cycle.
		case 0:
		case 2:
			imageLayer.setFrame(1);
			break;
			
		default:
			imageLayer.setFrame(0);
			break;
		}
		
		Canvas canvas = null;
		try {
			canvas = getHolder().lockCanvas();
			// A null canvas skips drawing, but the counters below still move.
			if (canvas != null) {
				canvas.drawRGB(0, 0, 0);
				
				for (int i = 0; i < this.layers3.length; i++) {
					this.layers3[i].draw(canvas);
				}
			}
			
		} finally {
			if (canvas != null) {
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
		
		// Progress
		if (looping) {
			// While looping only frame moves and step stays put, until the run ends at 21 frames.
			this.frame++;
			if (this.frame >= this.ringFrames) {
				looping = false;
				this.frame = 0;
				this.step = 0;
				// Counters are reset before the listener runs, so it sees a view ready to start
				// again.
				notifyListener();
			}
			
		} else {
			this.step++;
			if (this.step >= this.stepCount) {
				this.step = 0;
			}
		}
	}
	
	public final void setSize(final int width, final int height) {
		this.width3 = width;
		this.height3 = height;
	}
	
	@Override
	public final void stop() {
		super.stop();
		
		// Posted after the task is removed, so the handler must still be attached.
		this.handler.post(new DialogRestartTask(this));
	}
}
