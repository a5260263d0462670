package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGLで描画するSurfaceViewの表示情報を管理します。
 */
final class SurfaceRenderer implements GLSurfaceView.Renderer {
	final Fy14StatusView view;

	/**
	 * コンストラクタ
	 * @param surfaceView 描画対象のビュー
	 */
	SurfaceRenderer(Fy14StatusView surfaceView) {
		this.view = surfaceView;
	}


	/**
	 * {@inheritDoc}
	 * フレームが描画されるたびに Rendererクラスからコールされます。
	 */
	@Override
	public final void onDrawFrame(GL10 gl) {
		ValueListener listener = this.view.current;
		if (listener != null) {
			// The rate is the inverse of the time since the last stored frame: 20 ms gives 50. The
			// stored time advances only while a listener is set, and equal timestamps give a float
			// Infinity.
			long currentTime = System.currentTimeMillis();
			float fps = 1000f / (currentTime - this.view.lastEventTime);
			this.view.lastEventTime = currentTime;
			listener.setValue(fps);
		}

		// 描画
		this.view.model.drawFrame(gl);
	}


	/**
	 * サーフェスのサイズ変更時にビューポートを設定します。
	 * @param gl
	 * @param width
	 * @param height
	 */
	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		this.view.model.setViewport(width, height);
	}


	/**
	 * サーフェスの生成時に深度テストを有効にし、モデルをGLに関連付けます。
	 * @param gl
	 * @param config
	 */
	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// LEQUAL lets a fragment at equal depth pass, so geometry redrawn at the same depth still
		// shows.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		// Detach runs before attach on every surface creation, so the model is rebound to the GL
		// instance passed here.
		this.view.model.detachGl(this.view, gl);
		this.view.model.attachGl(this.view, gl);
	}
}
