/*
 * A SurfaceView that draws six layers in the order listed in sprites, using a worker Handler built
 * on the looper passed to start. setTarget stores the ball targets that the layers read. start
 * posts drawTask, and stop removes any pending draw, posts stopTask and drops the handler. Without
 * a handler, showPause and showPlay set the play/pause frame directly instead of posting to the
 * worker thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.balance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

// センサーの変化に合わせて画像などを描画するクラス
public class BalanceView extends SurfaceView {
	Handler workerHandler;

	float targetX;
	float targetY;
	float targetZ;
	float targetTilt;
	int lastX;
	int lastY;
	float ballRadius;
	int frameDelay;
	private BalanceLayer sensorBallSprite;
	private BalanceLayer hallSprite;
	private BalanceLayer centerSprite;
	private BalanceLayer edgeSprite;
	MultiImageLayer leanSprite;
	MultiImageLayer playPauseSprite;
	BalanceLayer[] sprites;
	private Runnable drawTask;
	volatile boolean surfaceReady;
	private final SurfaceHolder.Callback surfaceCallback;
	private Runnable stopTask;

	public BalanceView(Context context, AttributeSet set) {
		super(context, set);
		workerHandler = null;
		ballRadius = 144F;
		sensorBallSprite = new ColorBaseLayer(this, this);
		hallSprite = new FrameLayer(this, this);
		centerSprite = new RandomShadeLayer(this, this);
		edgeSprite = new CenterHoleLayer(this, this);
		leanSprite = new RotatingRingLayer(this, this,
				new int[] { R.drawable.balance_lean_blackhall0, R.drawable.balance_lean_blackhall1,
						R.drawable.balance_lean_blackhall2 });
		playPauseSprite = new BallPositionLayer(this, this,
				new int[] { R.drawable.balance_ball_pause, R.drawable.balance_ball_play });
		// Array order is draw order, so hallSprite and playPauseSprite are drawn over the base
		// layers.
		sprites = (new BalanceLayer[] { sensorBallSprite, centerSprite,
				edgeSprite, leanSprite, hallSprite, playPauseSprite });
		drawTask = new RedrawTask(this);
		surfaceReady = false;
		surfaceCallback = new SurfaceCallback(this);
		stopTask = new LayerUpdateTask(this);
		getHolder().addCallback(surfaceCallback);
	}

	// 画像を指定サイズに収めるための拡大率を求める
	static float fitScale(BitmapCache image, int width, int height) {
		float scale;
		if (image == null) {
			scale = 1.0F;
		} else {
			float imageWidth = image.getWidth();
			float imageHeight = image.getHeight();
			scale = imageWidth / imageHeight > (float) width / height ? width / imageWidth : height / imageHeight;
		}
		return scale;
	}

	public final void stop() {
		if (workerHandler != null) {
			workerHandler.removeCallbacks(drawTask);
			workerHandler.post(stopTask);
			workerHandler = null;
		}
	}

	/**
	 * The third argument is stored in targetZ, while the ballRadius field is always set back to
	 * 144.
	 */
	public final void setTarget(float targetX, float targetY, float ballRadius,
			float playPauseSpriteY) {
		this.ballRadius = 144F;
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = ballRadius;
		this.targetTilt = playPauseSpriteY;
	}

	/**
	 * A new Handler is made on each start because stop sets it to null; frameDelay is set before
	 * the first draw is posted.
	 */
	public final void start(Looper looper) {
		workerHandler = new Handler(looper);
		frameDelay = 33;
		workerHandler.post(drawTask);
	}

	public final void showPause() {
		if (workerHandler == null) {
			playPauseSprite.setFrame(0);
		} else {
			workerHandler.post(new SensorModeOffTask(this));
		}
	}

	public final void showPlay() {
		if (workerHandler == null) {
			playPauseSprite.setFrame(1);
		} else {
			workerHandler.post(new SensorModeOnTask(this));
		}
	}
}
