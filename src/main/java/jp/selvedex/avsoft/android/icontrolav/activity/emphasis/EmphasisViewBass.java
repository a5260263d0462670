/*
 * Draws the bass playback effect on the surface. Each advance picks one of two images for a
 * flashing edge, clears the canvas to black and draws its layer list, then moves a 12-step counter
 * that drawLevelOverlay turns into two expanding rings. stop removes the pending task and posts a
 * follow-up task to the same handler.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/** BASS再生エフェクトView
 *
 */
public class EmphasisViewBass extends EmphasisViewBase {
	Renderable[] layers2;
	int width2, height2;
	private ImageLayerBase imageLayer;
	
	private final float minScale;
	private final int stepCount;
	private final float baseRadius;
	private final float radiusRange;
	
	public EmphasisViewBass(final Context context) {
		super(context);

		this.minScale = 0.1936f;
		this.stepCount = 12;
		this.baseRadius = 150.0f;
		// Works out to 150 * 3 = 450.
		this.radiusRange = baseRadius * 3.0f;
		
		this.width2 = 48;
		this.height2 = 48;
		this.imageLayer = new BassImageLayer(this, this, 
				new int[] { 
					R.drawable.avr11_32k_ip_ba_863,
					R.drawable.avr11_32k_ip_ba_864, 
				});

		// The same array is given to the base class, so both hold one layer list.
		this.layers2 = new Renderable[] { imageLayer };
		this.setLayers(layers2);
	}

	public EmphasisViewBass(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.minScale = 0.1936f;
		this.stepCount = 12;
		this.baseRadius = 150.0f;
		this.radiusRange = baseRadius * 3.0f;
		
		this.width2 = 48;
		this.height2 = 48;
		this.imageLayer = new BassImageLayer(this, this, 
				new int[] { 
					R.drawable.avr11_32k_ip_ba_863,
					R.drawable.avr11_32k_ip_ba_864, 
				});

		this.layers2 = new Renderable[] { imageLayer };
		this.setLayers(layers2);
	}

	/** 中心から広がる2本の波紋を描画する
	 */
	static void drawLevelOverlay(EmphasisViewBass view, Canvas canvas, float scale) {
		float canvasHeight = canvas.getHeight();
		float canvasWidth = canvas.getWidth();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		// Stroke runs from 3 at scale 0.1936 to 3 + 27 = 30 at scale 1.0, then grows with canvas
		// width relative to 320.
		paint.setStrokeWidth((3.0f + 27.0f * (scale - 0.1936f) / 0.8064f) * canvasWidth / 320.0f);
		float centerX = canvasWidth / 2.0f;
		float centerY = canvasHeight / 2.0f;
		for (int i = 0; i < 2; i++) {
			// The second ring is 9 steps ahead: at step 5 the rings are at 5 and 2, with alphas
			// 350/12 = 29 and 500/12 = 41 and radii 275 and 200 before scaling. Step 0 gives alpha
			// 50 and radius 150; step 11 gives alpha 4 and radius 425.
			int ringStep = (view.step + i * 9) % 12;
			paint.setARGB((12 - ringStep) * 50 / 12, 196, 196, 196);
			canvas.drawCircle(centerX, centerY, (ringStep * 300.0f / 12.0f + 150.0f) * (scale * canvasWidth / 320.0f), paint);
		}
	}

	@Override
	protected final void advance() {
		// エッジの明減処理
		switch (step) {
		// Steps 0 and 2 show the second image and the rest show the first, so the edge flashes
		// twice per 12-step cycle.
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
			// lockCanvas may return null when the surface is not ready; the frame is then skipped
			// but the step still advances.
			canvas = getHolder().lockCanvas();
			if (canvas != null) {
				canvas.drawRGB(0, 0, 0);
				
				for (int i = 0; i < this.layers2.length; i++) {
					this.layers2[i].draw(canvas);
				}
			}
			
		} finally {
			if (canvas != null) {
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
		
		// Progress
		this.step++;
		// looping is not read here; the counter always wraps from 11 back to 0.
		if (this.step >= this.stepCount) {
			this.step = 0;
		}
	}
	
	public final void setSize(final int width, final int height) {
		this.width2 = width;
		this.height2 = height;
	}
	
	@Override
	public final void stop() {
		super.stop();
		
		// Posted after the task is removed, so the handler must still be attached.
		this.handler.post(new BassRestartTask(this));
	}
}
