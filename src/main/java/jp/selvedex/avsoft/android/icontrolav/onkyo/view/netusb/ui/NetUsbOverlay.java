/*
 * Shows a centered, tap-to-dismiss popup over a parent FrameLayout, filled by NcpPopupBuilder from
 * the session's controller, and fades it in and out. show must run before hide, because it stores
 * the parent and root views that hide and removeOverlay use. After the fade-in, ShowCallback may
 * schedule HideRunnable under timer id 0. hide, a tap and detaching the view all cancel that task.
 * Closing ends in removeOverlay.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbController;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.TimerScheduler;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.ViewAnimations;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.NcpPopupBuilder;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 通常表示NET/USBの状態変化を表示します。
 *
 */
public final class NetUsbOverlay {

	/**
	 * コンテキスト
	 */
	private Context context;

	/**
	 * オーバーレイ
	 */
	private View rootView;

	/**
	 * オーバーレイの親View
	 */
	private ViewGroup parentView;

	/**
	 * 破棄されたときのリスナー
	 */
	private PageCallback dismissListener;

	/**
	 * オーバーレイのスケジューラ
	 */
	TimerScheduler timer;

	/**
	 * 表示するセッション
	 */
	NetUsbController session;

	/**
	 * ポップアップ内容の構築
	 */
	private NcpPopupBuilder display;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param session 表示するセッション
	 */
	public NetUsbOverlay(Context context, NetUsbController session) {
		this.context = context;
		this.session = session;

		// new Handler() binds to the calling thread's Looper, so the overlay must be built on a
		// thread that has one, normally the UI thread.
		this.timer = new TimerScheduler(new Handler(), 1);
	}

	/**
	 * オーバーレイを消します。
	 */
	final void removeOverlay() {
		// Requires a prior show; parentView and rootView are null until then.
		this.parentView.removeView(this.rootView);

		// Passes this overlay to onSelected, so the listener can tell which overlay closed.
		if (this.dismissListener != null)
			this.dismissListener.onSelected(this);
	}

	/**
	 * オーバーレイを表示します。
	 *
	 * @param parentView 親となるView。たとえばContentViewなど
	 */
	public final void show(FrameLayout parentView) {
		final LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 親Viewを保持
		this.parentView = parentView;

		// オーバーレイをインフレート
		this.rootView = inflater.inflate(R.layout.layout_onk_netusb_overlay_popup, parentView, false);

		final TextView titleLabel = (TextView)this.rootView.findViewById(R.id.title_label);
		final LinearLayout contentFrame = (LinearLayout)this.rootView.findViewById(R.id.content_frame);

		// A new builder is made on each show; it binds the title and fills the content frame
		// before the view is attached.
		this.display = new NcpPopupBuilder(this.context, this.session.getController());
		this.display.bindDescription(titleLabel);
		this.display.buildContent(contentFrame);

		// 見えなくする
		this.rootView.setAlpha(0);

		// Lets detachment from the window cancel the pending auto-hide task.
		this.rootView.addOnAttachStateChangeListener(new AttachStateListener(this));

		// タップで消す
		this.rootView.setOnClickListener(new OverlayClickListener(this));

		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;

		// The view is added at alpha 0 and then animated to 1; ShowCallback runs when that fade
		// ends.
		parentView.addView(this.rootView, params);

		// アニメーション表示
		ViewAnimations.animateAlpha(this.rootView, 1, new ShowCallback(this));
	}

	/**
	 * 破棄されたときに通知されるオブジェクトを指定します。
	 */
	public final void setDismissListener(PageCallback dismissListener) {
		this.dismissListener = dismissListener;
	}

	/**
	 * オーバーレイを閉じます。
	 */
	public final void hide(boolean animated) {
		// Cancels task 0 first, the same id under which ShowCallback schedules HideRunnable.
		this.timer.cancel(0);

		// When animated, the view is removed only after the fade-out, through HideCallback;
		// otherwise it is removed at once.
		if (animated)
			ViewAnimations.animateAlpha(this.rootView, 0, new HideCallback(this));
		else
			removeOverlay();
	}
}
