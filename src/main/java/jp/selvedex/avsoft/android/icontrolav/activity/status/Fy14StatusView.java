/*
 * GLSurfaceView for the status screen that owns a StatusWorld model and a SurfaceRenderer. Most
 * public setters wrap their arguments in a task object and pass it to queueEvent. GLSurfaceView
 * runs those tasks on its rendering thread in the order they were queued. setInteractive instead
 * writes its field directly on the caller's thread. Touch events go to a pinch detector first, and
 * to a tap and scroll detector only while no pinch is in progress.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * FY14 ステータスページGLビュー.
 *
 */
public class Fy14StatusView extends GLSurfaceView {

    /**
     * グラフィックルーチン.
     */
    private final GLSurfaceView.Renderer renderer;

    /**
     * モデル.
     */
    final StatusWorld model;

    /**
     * 値リスナー.
     */
    ValueListener current;

    /**
     * 直近のタイムスタンプ.
     */
    long lastEventTime;

    /**
     * ユーザー操作可能.
     */
    boolean interactive;

    /**
     * ピンチジェスチャー.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * タッチジェスチャー.
     */
    private GestureDetector gestureDetector;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public Fy14StatusView(final Context context) {
        // Both constructors set the same state. The model and renderer must exist before init,
        // because init hands the renderer to setRenderer.
        super(context);
        model = new StatusWorld();
        renderer = new SurfaceRenderer(this);
        current = null;
        lastEventTime = 0;
        interactive = false;
        init(context);
    }

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     * @param attrs 属性
     */
    public Fy14StatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        model = new StatusWorld();
        renderer = new SurfaceRenderer(this);
        current = null;
        lastEventTime = 0;
        interactive = false;
        init(context);
    }

    /**
     * 初期化処理.
     *
     * @param context コンテキスト
     */
    private void init(final Context context) {

        // The EGL config must be chosen before setRenderer, which GLSurfaceView allows only once.
        // Here that means 8 bits for each RGBA channel, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
        // Both gesture listeners get this view, so they can reach the model and the fields above.
        scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener(
                this));

        gestureDetector = new GestureDetector(context, new TapScrollListener(
                this));
    }

    /**
     * @param mode モード
     */
    public final void setChannelMode(final int mode) {
        // Only the task is queued, and the mode takes effect later on the rendering thread.
        queueEvent(new SetChannelModeTask(this, mode));
    }

    /**
     * @param identifier 識別子
     */
    public final void setSelectedName(final String identifier) {
        // This queues the same task type as showObject, so the two calls behave alike.
        queueEvent(new ShowObjectTask(this, identifier));

    }

    /**
     * @param identifier 識別子
     * @param state 状態
     */
    public final void setSubWooferStep(final String identifier, final int state) {
        queueEvent(new SetSubWooferStepTask(this, identifier, state));
    }

    /**
     * @param identifier 識別子
     * @param flag フラグ
     */
    public final void setSubWooferOn(final String identifier, final boolean flag) {
        queueEvent(new SetSubWooferOnTask(this, identifier, flag));

    }

    /**
     * null の場合は項目フラグを落とす.
     *
     * @param identifier 識別子
     * @param values 先頭3要素を使用
     */
    public final void setAvColor(final String identifier, final int[] values) {
        // A null array hides the item through setAvMainVisible instead of coloring it. A non-null
        // array needs at least three elements, or reading them throws before anything is queued.
        // Extra elements are ignored.
        if (values == null) {
            this.setAvMainVisible(identifier, false);
        } else {
            final int red = values[0];
            final int green = values[1];
            final int blue = values[2];
            queueEvent(new SetAvColorTask(this, identifier, red, green,
                    blue));
        }
    }

    /**
     * @param value 値リスナー
     */
    public final void setTrace(final ValueListener value) {
        // The listener change is queued, so it is ordered with the other queued tasks, unlike
        // setInteractive.
        queueEvent(new SetValueListenerTask(this, value));
    }

    /**
     * @param interactive セットするインタラクティブ
     */
    public final void setInteractive(final boolean interactive) {
        // This is written immediately on the calling thread and is not ordered with the tasks
        // already queued.
        this.interactive = interactive;
    }

    /**
     * @param level レベル
     */
    public final void setLevel(final int level) {
        queueEvent(new SetLevelBarTask(this, level));
    }

    /**
     * @param identifier 識別子
     */
    public final void showObject(final String identifier) {
        queueEvent(new ShowObjectTask(this, identifier));
    }

    /**
     * @param name 名前
     * @param flag フラグ
     */
    public final void setTweeterActive(final String name, final boolean flag) {
        queueEvent(new SetTweeterActiveTask(this, name, flag));

    }

    /**
     * @param flag フラグ
     */
    public final void setSpeakerHighlight(final boolean flag) {
        queueEvent(new SetSpeakerHighlightTask(this, flag));

    }

    /**
     * @param level レベル
     */
    public final void setProgressLevel(final int level) {
        queueEvent(new SetProgressLevelTask(this, level));
    }

    /**
     * @param identifier 識別子
     */
    public final void startSpeakerAnim(final String identifier) {
        queueEvent(new StartSpeakerAnimTask(this, identifier));
    }

    /**
     * @param name 名前
     * @param state 状態
     */
    public final void setAvAnimated(final String name, final boolean state) {
        queueEvent(new SetAvAnimatedTask(this, name, state));
    }

    /**
     * @param flag フラグ
     */
    public final void setVisibleFlag(final boolean flag) {
        queueEvent(new SetSubWooferFlagTask(this, flag));

    }

    /**
     * @param identifier 識別子
     */
    public final void stopSpeakerAnim(final String identifier) {
        queueEvent(new StopSpeakerAnimTask(this, identifier));
    }

    /**
     * @param name 名前
     * @param state 状態
     */
    public final void setAvOutlineEnabled(final String name, final boolean state) {
        queueEvent(new SetAvOutlineEnabledTask(this, name, state));
    }

    /**
     * @param identifier 識別子
     */
    public final void registerTracer(final String identifier) {
        queueEvent(new RegisterTracerTask(this, identifier));
    }

    /**
     * @param identifier 識別子
     * @param flag フラグ
     */
    public final void setAvVisible(final String identifier, final boolean flag) {
        queueEvent(new SetAvVisibleTask(this, identifier, flag));
    }

    /**
     * @param identifier 識別子
     * @param flag フラグ
     */
    public final void setAvMainVisible(final String identifier, final boolean flag) {
        queueEvent(new SetAvMainVisibleTask(this, identifier, flag));
    }

    /**
     * @param identifier 識別子
     * @param state 状態
     */
    public final void setSubWooferMuted(final String identifier, final boolean state) {
        queueEvent(new SetSubWooferMutedTask(this, identifier, state));
    }

    /*
     * (非 Javadoc)
     *
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override public boolean onTouchEvent(final MotionEvent event) {
        // The scale detector sees every event so it can track both pointers. The gesture detector
        // is skipped during a pinch, so a zoom isn't also read as a tap or scroll. The method
        // always returns true, so the view keeps receiving the rest of each gesture.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
