/*
 * Base for surface views that animate playback effects. A handler on a supplied looper runs a
 * polling task built from this view, and subclasses override advance to draw a frame and move the
 * step counter. notifyListener tells the registered listener that an effect has finished.
 * attachLooper must run before start or stop, since both use the handler; detach removes the
 * pending task and drops the handler. frame and step are the counters that subclasses read while
 * drawing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** 再生エフェクトView基底クラス
 *
 */
public class EmphasisViewBase extends SurfaceView {
	protected Handler handler;
	protected int interval;
	protected int width;
	protected int height;

	protected boolean looping;
	protected int frame;
	protected int step;
	
	Renderable[] layers;
	
	protected EmphasisFinishedListener listener;
	private Runnable tickRunnable;
	/**
	 * volatile, so a change made on one thread is seen by another without locking.
	 */
	volatile boolean running;
	
	/** サーフェースコールバック
	 *
	 */
	private final SurfaceHolder.Callback surfaceCallback;
	
	/** コンストラクタ
	 */
	public EmphasisViewBase(final Context context) {
		super(context);
		
		this.handler = null;
		
		this.looping = false;
		this.frame = 0;
		this.step = 0;
		
		this.layers = null;
		
		this.listener = null;
		this.tickRunnable = new ViewPollingRunnable(this);
		this.running = false;
		this.surfaceCallback = new SurfaceCallback(this);
		this.drawRunnable = new ListenerNotifyRunnable(this);
		
		this.getHolder().addCallback(surfaceCallback);
	}
	
	public EmphasisViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.handler = null;
		
		this.looping = false;
		this.frame = 0;
		this.step = 0;
		
		this.layers = null;
		
		this.listener = null;
		this.tickRunnable = new ViewPollingRunnable(this);
		this.running = false;
		this.surfaceCallback = new SurfaceCallback(this);
		this.drawRunnable = new ListenerNotifyRunnable(this);
		
		this.getHolder().addCallback(surfaceCallback);
	}
	
	/** ビットマップを表示領域に合うようにスケーリングする
	 */
	protected static float fitScale(final Bitmap image, final int width, final int height) {
		// With no image the scale is neutral.
		if (image == null) {
			return 1.0f;
		}
		
		float bitmapWidth = (float)image.getWidth();
		float bitmapHeight = (float)image.getHeight();
		// Compares aspect ratios: a 200x100 image in a 100x100 area gives 2 > 1, so width fits and
		// the result is 100/200 = 0.5. The other case fits height, so the whole image stays inside
		// the area.
		if (bitmapWidth / bitmapHeight > (float)width / (float)height) {
			// 横幅が合うように
			return (float)width / bitmapWidth;
		}
		// 縦幅が合うように
		return (float)height / bitmapHeight;
	}
	
	/** 再生エフェクト処理クラス実行位置
	 */
	protected Runnable drawRunnable;
	
	/** 再生エフェクト量を1段階進める
	 * 
	 */
	protected void advance() {
		this.step++;
	}

	public final void attachLooper(final Looper looper) {
		// start, stop and detach all use this handler, so this must run first.
		this.handler = new Handler(looper);
		this.interval = 83;
	}

	public final void setListener(final EmphasisFinishedListener listener) {
		this.listener = listener;
	}
	
	public void setLooping(final boolean looping) {
		// Resetting frame makes a new looping run count from zero.
		this.frame = 0;
		this.looping = looping;
	}
	
	protected final void setLayers(final Renderable[] layers) {
		this.layers = layers;
	}
	
	protected final void notifyListener() {
		if (listener != null) {
			listener.onFinished();
		}
	}
	
	public final void detach() {
		// Removes a pending task before dropping the handler; start or stop afterwards need
		// attachLooper again.
		this.handler.removeCallbacks(this.tickRunnable);
		this.handler = null;
	}
	
	public void start() {
		// step restarts at 0 on each start; frame is left as it is.
		this.step = 0;
		this.handler.post(this.tickRunnable);
	}
	
	public void stop() {
		this.handler.removeCallbacks(this.tickRunnable);
	}
}
