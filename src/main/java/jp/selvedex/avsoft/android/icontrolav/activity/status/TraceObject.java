package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 追跡モデルで扱う個別の子ノード構造です。
 */
public abstract class TraceObject {

	/**
	 * New objects start visible and enabled; isVisible and isEnabled report these flags.
	 */
	private boolean visible = true;
	private boolean enabled = true;
	/**
	 * width and height are package-private; subclasses read them as the drawing size for scaling
	 * and placement.
	 */
	int width;
	int height;

	private final String name;
	/**
	 * position holds x, y and z; z starts at -2, and resetZ restores it.
	 */
	final float[] position = new float[3];


	public TraceObject(String name) {
		this.name = name;
		this.position[2] = -2f;
	}


	public final float getX() {
		return this.position[0];
	}

	public final float getY() {
		return this.position[1];
	}

	public final float getZ() {
		return this.position[2];
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final String getName() {
		return this.name;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void resetZ() {
		this.position[2] = -2f;
	}


	/**
	 * サブクラスで必要に応じて実装するフックです。
	 */
	protected void onUpdate() {}


	/**
	 * オブジェクトを描画します。
	 * @param canvas 描画先
	 */
	public abstract void draw(Canvas canvas);

	/**
	 * オブジェクトがタップされたときに呼び出されます。
	 * @param model 呼び出し元のビュー
	 */
	public abstract void onTap(Fy14StatusTraceView model);

	/**
	 * タッチ状態を設定します。
	 * @param model 呼び出し元のビュー
	 * @param touched タッチされている場合は <code>true</code>
	 */
	public abstract void setTouched(Fy14StatusTraceView model, boolean touched);

	/**
	 * タッチ範囲を取得します。
	 * @param rect タッチ範囲を受け取る矩形
	 * @return タッチ範囲を設定した場合は <code>true</code>
	 */
	public abstract boolean getTouchArea(RectF rect);

	// Members the status screen calls
	/**
	 * Set when the object's place in the view's item list is about to change.
	 */
	boolean dirty;

	final void markDirty() {
		this.dirty = true;
	}

	/**
	 * The drawing size that text scales with: the shorter side of the view.
	 */
	final float getViewSize() {
		return Math.min(this.width, this.height);
	}

	/**
	 * Places the object after the view has moved; nothing to do by default.
	 */
	public void layoutLabel(Fy14StatusTraceView view) {}

	public void applyVisibility(Fy14StatusTraceView view, boolean visible) {
		setVisible(visible);
	}
}
