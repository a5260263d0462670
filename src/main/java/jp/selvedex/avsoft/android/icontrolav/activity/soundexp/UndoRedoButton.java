/*
 * Undo/Redo control for the sound view. Each release outside item mode applies, alternately, the
 * minimum or the maximum value to every control of the attached FeatureGroup, starting with the
 * minimum after each setGroup. loadImages and recycle swap the image references under the object's
 * lock. drawSelected draws the image for the next action with its label and dims it while no group
 * is set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * UNDO/REDOボタンです. 押すたびに、機能項目グループの全設定へ最小値と最大値を交互に適用します。
 */
final class UndoRedoButton implements
        ItemRenderer {
    /** 親アクティビティ */
    final SoundExpActivity activity;
    /** Undoアセット */
    private int undoIconRes;
    /** Redoアセット */
    private int redoIconRes;
    /** Undo画像 */
    private BitmapCache undoImage;
    /** Redo画像 */
    private BitmapCache redoImage;
    /** 行列計算 */
    private Matrix matrix;
    /** テキスト描画 */
    private Paint textPaint;
    /** 背景描画 */
    private Paint backgroundPaint;
    /** true=次は「Undo」を実行 false=次は「Redo」を実行 */
    private boolean undoMode;
    /** 親グループ */
    FeatureGroup group;
    /**
     * 選択表示を元に戻す処理。
     */
    private Runnable toggleRunnable;

    /**
     * コンストラクタ.
     * 
     * @param activity
     *            親アクティビティ
     */
    UndoRedoButton(SoundExpActivity activity) {
        this.undoIconRes = R.drawable.avr12_32k_ip_ic_1127;
        this.redoIconRes = R.drawable.avr12_32k_ip_ic_1128;
        this.matrix = new Matrix();
        this.textPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.undoMode = true;
        this.group = null;
        // One runnable instance is kept so that removeCallbacks in handleTouch can cancel the
        // pending one.
        this.toggleRunnable = new ToggleRunnable(this);
        textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // Black at alpha 0xC0, drawn over the button to dim it while no group is set.
        this.backgroundPaint.setColor(0xC0000000);
        this.activity = activity;
    }

    /**
     * 画像を解放します。
     */
    public final void recycle() {
	BitmapCache undo;
	BitmapCache redo;
	// The fields are cleared under the lock before recycling, so a later draw finds null rather
	// than a recycled image.
	synchronized (this) {
	    undo = this.undoImage;
	    redo = this.redoImage;
	    this.undoImage = null;
	    this.redoImage = null;
	}
	if (undo != null) {
	    undo.recycle();
	}
	if (redo != null) {
	    redo.recycle();
	}
    }

    public final void loadImages(final Resources resources) {
	BitmapCache undo = BitmapCache.forResource(resources,
		this.undoIconRes);
	undo.loadDefault();
	undo.ensureLoaded();
	BitmapCache redo = BitmapCache.forResource(resources,
		this.redoIconRes);
	redo.loadDefault();
	redo.ensureLoaded();
	// Both images are fully loaded before they are published together under the lock.
	synchronized (this) {
	    undoImage = undo;
	    redoImage = redo;
	}
    }

    /**
     * Only drawSelected renders this button; draw and drawTimed draw nothing.
     */
    @Override
    public final void draw(Canvas canvas, Placement p) {
    }

    @Override
    public final void drawTimed(Canvas canvas, Placement target, long time) {
    }

    @Override
    public final void drawSelected(Canvas canvas, Placement p, boolean selected) {
	// 描くべきイメージを選択します。
	BitmapCache image = (undoMode) ? this.undoImage
		: this.redoImage;
	// Nothing is drawn while the chosen image is missing, as before loadImages or after recycle,
	// or when ensureLoaded reports false.
	if (image != null && image.ensureLoaded()) {
	    // イメージのサイズを合わせます。
	    final float textSize = 16f * p.width / 70f;
	    float scaleX = p.width / image.getDecodedWidth();
	    float scaleY = p.height / image.getDecodedHeight();
	    // p.x and p.y are the centre, so the top-left corner lies half a size back: x 100 with
	    // width 80 gives trimX 60.
	    float trimX = p.x - p.width / 2;
	    float trimY = p.y - p.height / 2;
	    this.matrix.reset();
	    this.matrix.postScale(scaleX, scaleY);
	    this.matrix.postTranslate(trimX, trimY);
	    this.textPaint.setTextSize(textSize);
	    // 次に行う操作が「Undo」か「Redo」かを中央から高さの2/5下に表示します。
	    image.draw(canvas, matrix, this.textPaint);
	    canvas.drawText((undoMode) ? "Undo" : "Redo", p.x, p.y
		    + p.height * 2f / 5f, this.textPaint);
	    // グループが設定されていない場合は暗く表示します。
	    if (this.group == null) {
		canvas.drawRect(trimX, trimY, trimX + p.width, trimY
			+ p.height, this.backgroundPaint);
	    }
	}
    }

    /**
     * Bounds are not computed here, and rect is left as it was passed.
     */
    @Override
    public final void computeBounds(final Placement p, final RectF rect) {
    }

    /**
     * 親グループを設定します。
     * 
     * @param group
     *            機能項目グループ
     */
    public final void setGroup(final FeatureGroup group) {
	this.group = group;
	// 設定直後は「Undo」から始めます。
	this.undoMode = true;
    }

    @Override
    public final boolean handleTouch(SoundExpViewBase view, Screen screen, TouchEvent e,
	    Placement p) {
	// 機能項目モードの中では処理しません。
	boolean ok = false;
	// Touches are consumed only outside item mode; in item mode false is returned and nothing
	// changes.
	if (!view.isItemMode(screen)) {
	    ok = true;
	    switch (e.getAction()) {
	    case MotionEvent.ACTION_DOWN:
		view.resume();
		break;
	    case MotionEvent.ACTION_UP:
		view.pause();
		// 選択状態を初期化します。
		activity.setCurrentItem(null);
		SoundExpActivity.clearItemSelection(activity);
		// With no group the release is still consumed but applies nothing. With a group, presses
		// alternate between startAll and pauseAll, so after setGroup the first press applies
		// minimum values and the second applies maximum values.
		if (group != null) {
		    if (undoMode) {
			// 全てのコントロールを最小値に設定します。
			group.startAll();
			undoMode = false;
		    } else {
			// 全てのコントロールを最大値に設定します。
			group.pauseAll();
			undoMode = true;
		    }
		    // 一時的に強調表示してユーザー操作を通知します。
		    group.setSelected(true);
		    // 一定時間後に強調表示を元に戻します。
		    activity.handler.removeCallbacks(toggleRunnable);
		    activity.handler.postDelayed(toggleRunnable, 300);
		}
		break;
	    }
	}
	return ok;
    }
}
