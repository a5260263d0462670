/*
 * Fits each child TextView's font size into its area by bisection. When enabled, it also scrolls
 * text wider than its container with a linear TranslateAnimation. Settings come from unprefixed
 * XML attributes read in the constructor, where a hierarchy listener and helper runnables are also
 * built around this instance. When resizers are nested, the animation bookkeeping (the
 * animatingViews list and pending animationEndRunnable callbacks) lives on the outermost one,
 * which cancelAnimation and startScrolling both reach through findParentResizer. overflows()
 * changes the TextView's size as it tests, so each test leaves a size behind.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 子の TextView の文字サイズを表示領域に合わせて自動的に調整する FrameLayout。
 * </p>
 * 
 * <p>
 * 文字が表示領域に収まらない場合は、横方向にスクロールするアニメーションを行う
 * (doNotScrolling 属性で無効にできる)。
 * </p>
 * 
 */
public class AutoResizeTextView extends FrameLayout {


	
	/**
	 * These are fractions of the area height, not sp sizes. fitTextSize multiplies them by the
	 * height, so with the defaults the search runs from 0.1% to 100% of the height.
	 */
	float minFontSize = 0.001f;
	float maxFontSize = 1.0f;
	float fontStep = 0.1f;
	/**
	 * Divides the text width to give the scroll duration in milliseconds, so it works as a speed
	 * in pixels per millisecond.
	 */
	float scaleFactor = 0.020714285f;

	/**
	 * readBooleanAttribute overwrites these with true unless the attribute says otherwise.
	 * noScrolling therefore keeps scrolling off unless doNotScrolling is set to "false".
	 */
	boolean fitByWidth = true;
	boolean fitByHeight = true;
	boolean noScrolling = true;
	
	private final Rect textBounds = new Rect();
	private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
	
	private final ViewGroup.OnHierarchyChangeListener hierarchyListener;
	private final Runnable resizeRunnable;

	/*package*/ final List<TextView> animatingViews;
	/*package*/ final Runnable animationEndRunnable;
	
	/*package*/ final Animation.AnimationListener animationListener;
	
	
	
	/**
	 * XML レイアウトからインスタンスを構築する。
	 * このクラスはプログラムからは構築できない。
	 * 
	 * @param context コンテキスト
	 * @param attrs XML の属性
	 */
	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		animatingViews = new ArrayList();
		hierarchyListener = new TextInputOwner(this);
		resizeRunnable = new ResizeRunnable(this);
		animationEndRunnable = new AutoResizeRunnable(this);
		animationListener = new AutoResizeAnimationListener(this);

		// A missing attribute gives null, so Float.parseFloat throws and the default above is
		// kept. A non-numeric value is handled the same way.
		try { minFontSize = Float.parseFloat(attrs.getAttributeValue(null, "fontMinSize")); } catch (Exception e) {}
		try { maxFontSize = Float.parseFloat(attrs.getAttributeValue(null, "fontMaxSize")); } catch (Exception e) {}
		try { fontStep = Float.parseFloat(attrs.getAttributeValue(null, "fontStep")); } catch (Exception e) {}
		fitByWidth = readBooleanAttribute(attrs, "byWidth");
		fitByHeight = readBooleanAttribute(attrs, "byHeight");
		noScrolling = readBooleanAttribute(attrs, "doNotScrolling");
		
		// The check runs after parsing, so a bound given alone is compared with the other bound's
		// default. Example: fontMinSize=2 on its own fails against the default maximum of 1.0.
		if (minFontSize > maxFontSize) {
			throw new RuntimeException("AutoResizeTextView: fontMinSize should be less than fontMaxSize");
		}

		// Calls the FrameLayout version directly, because this class's own override always throws.
		super.setOnHierarchyChangeListener(hierarchyListener);		
	}
	
	
	
	/**
	 * サイズにスケール値を掛け、表示密度で割った値を返す。
	 * 
	 * @param sp 基準となるサイズ
	 * @param scale スケール値
	 * @return 表示密度で割ったサイズ
	 */
	private float scaleToDensity(int sp, float scale) {
		// Example: height 100 px, scale 0.5 and density 2 give 25. Applied later as 25 dp, that is
		// 50 px, half the height, so the result is a true fraction of the height in pixels.
		return sp * scale / getResources().getDisplayMetrics().density;
	}
	
	
	
	/**
	 * サイズ調整処理を実行する。
	 */
	final void requestResize() {
		// Runs the resize on the caller's thread right away instead of posting it.
		resizeRunnable.run();
	}
	
	
	
	/**
	 * 与えられた TextView のアニメーションをキャンセルする
	 * (このインスタンスの親に AutoResizeTextView が
	 * ネストしている場合は最上位の親にキャンセルを伝播する)。
	 * 
	 * @param tv アニメーションを止める TextView
	 */
	final void cancelAnimation(TextView tv) {

		// Climbs to the outermost AutoResizeTextView, which owns the animation list and its
		// callbacks.
		AutoResizeTextView parent = this;
		AutoResizeTextView grand = null;
		while ((grand = parent.findParentResizer()) != null) {
			parent = grand;
		}

		// Removes any pending end callback from the outermost view before the animation is
		// cancelled.
		parent.removeCallbacks(parent.animationEndRunnable);
		
		Animation a = tv.getAnimation();
		if (a != null) {
			a.cancel();
		}
		tv.setAnimation(null);
		tv.invalidate();

		parent.animatingViews.remove(tv);
	}
	
	
	
	/**
	 * 与えられた表示領域に収まる最大の文字サイズを二分探索で求め、TextView に設定する。
	 * 
	 * @param view 設定を持つインスタンス
	 * @param text TextView
	 * @param width 幅
	 * @param height 高さ
	 */
	static void fitTextSize(AutoResizeTextView view, TextView text, int width, int height) {
		if (view.fitByWidth || view.fitByHeight) {
			float low = view.scaleToDensity(height, view.minFontSize);
			float high = view.scaleToDensity(height, view.maxFontSize);
			float step = view.scaleToDensity(height, view.fontStep);
			// 最小サイズで収まり、最大サイズではあふれる場合のみ探索する。
			if (!(low >= high) && !view.overflows(text, width, height, low) && view.overflows(text, width, height, high)) {
				// Each outer pass halves from base toward high until a midpoint fits, lowering
				// high on every miss, and stops once the gap is within step. The last test always
				// fits, so the TextView keeps a fitting size. Example: range 10–50, step 5, text
				// fitting up to 33: 30 fits, 40 and 35 miss, then 32.5 fits with a gap of 2.5,
				// which ends the search.
				do {
					float base = low;
					while (true) {
						low = (high + base) / 2.0f;
						if (!view.overflows(text, width, height, low)) {
							break;
						}
						high = low;
					}
				} while (!(high - low <= step));
				return;
			}
		}
	}
	
	
	
	private static boolean readBooleanAttribute(AttributeSet attrs, String value) {
		
		// A missing, empty or unreadable attribute gives true. Any text other than "true", in any
		// letter case, gives false.
		boolean b = true;
		
		try {
			String s = attrs.getAttributeValue(null, value);
			if ((s != null) && (s.length() != 0)) {
				b = Boolean.parseBoolean(s);
			}
		}
		catch (Exception e) {
		}
		
		return b;
	}
	
	
	
	/**
	 * 与えられたサイズ (単位は dp なことに注意) を TextView に設定し、
	 * TextView (に設定された文字) が表示領域からあふれるかを判定する。
	 *
	 * @param text TextView
	 * @param spWidth 幅
	 * @param spHeight 高さ
	 * @param size 表示サイズ
	 * @return あふれる場合は true
	 */
	final boolean overflows(TextView text, float spWidth, float spHeight, float size) {

		// 判定するサイズを TextView に設定。
		String s = text.getText().toString();
		Paint p = text.getPaint();
		// Side effect: the TextView keeps this size after the test.
		text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

		// 文字の大きさを計算する。
		p.getTextBounds(s, 0, s.length(), textBounds);
		p.getFontMetrics(fontMetrics);
		// Takes the larger of the glyph bounds and the advance width, and later of the bounds
		// height and the full font line height, so both the drawn glyphs and the font spacing must
		// fit.
		float w = Math.max(textBounds.width(), p.measureText(s));
		float h = Math.max(textBounds.height(), fontMetrics.bottom - fontMetrics.top);
		
		boolean overflows = false;
		// Only enabled axes count, so with both disabled nothing overflows.
		if (!overflows && fitByWidth && w > spWidth) {
			overflows = true;
		}
		if (!overflows && fitByHeight && h > spHeight) {
			overflows = true;
		}
		
		return overflows;
	}
	
	
	
	/**
	 * このインスタンスを in-layout で持っている親を探す。
	 * 
	 * @return 自動的に文字サイズを調整する親、いなければ null
	 */
	final AutoResizeTextView findParentResizer() {

		AutoResizeTextView res = null;

		ViewParent parent = getParent();
		// Stops at the first parent that is not a ViewGroup, which ends the search at the top of
		// the view tree.
		while ((parent != null) && (parent instanceof ViewGroup)) {
			if (parent instanceof AutoResizeTextView) {
				res = (AutoResizeTextView)parent;
				break;
			}
			parent = ((ViewGroup)parent).getParent();
		}
		
		return res;
	}
	
	
	
	/**
	 * 文字が親の幅に収まらない場合に、横スクロールのアニメーションを開始する。
	 * 収まる場合はアニメーションをキャンセルする。
	 * アニメーションは最上位の AutoResizeTextView で管理する。
	 * 
	 * @param view 起点となるインスタンス
	 * @param text TextView
	 */
	static void startScrolling(AutoResizeTextView view, TextView text) {
		// The flag is checked again after each climb, so nothing happens if the starting view or
		// any resizer above it has scrolling disabled.
		while (!view.noScrolling) {
			AutoResizeTextView parent = view.findParentResizer();
			if (parent != null) {
				view = parent;
				continue;
			}
			float textWidth = text.getPaint().measureText(text.getText().toString());
			int width = ((View)text.getParent()).getWidth();
			// A container width of zero, or text that fits, cancels any running animation instead
			// of starting one.
			if (width != 0 && !(textWidth <= width)) {
				// 文字全体が入る幅にする。
				ViewGroup.LayoutParams layoutParams = text.getLayoutParams();
				// An int is compared with a float here, so a fractional text width always rebuilds
				// the params with the rounded width.
				if (layoutParams.width != textWidth) {
					ViewGroup.LayoutParams params = view.generateLayoutParams(layoutParams);
					params.width = Math.round(textWidth);
					text.setLayoutParams(params);
				}
				// Moves the text left by its full width, from fully shown to fully past its start
				// position.
				Animation animation = new TranslateAnimation(0.0f, -textWidth, 0.0f, 0.0f);
				// Example: 290 px of text takes round(290 / 0.020714285) = 14000 ms, about 20.7 px
				// per second with the default scaleFactor.
				animation.setDuration(Math.round(textWidth / view.scaleFactor));
				animation.setFillAfter(false);
				animation.setInterpolator(new LinearInterpolator());
				animation.setAnimationListener(view.animationListener);
				// Each TextView is added to the list only once, even when scrolling restarts.
				if (!view.animatingViews.contains(text)) {
					view.animatingViews.add(text);
				}
				text.startAnimation(animation);
			}
			else {
				view.cancelAnimation(text);
			}
			break;
		}
	}
	
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Every size change refits the text synchronously through requestResize.
		requestResize();
	}



	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// Replacing the listener is refused, so the one installed in the constructor stays in
		// place.
		throw new RuntimeException("AutoResizeTextView: setOnHierarchyChangeListener() is not supported");
	}
	


}
