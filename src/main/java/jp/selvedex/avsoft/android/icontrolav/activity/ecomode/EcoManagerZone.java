/*
 * Base for an eco manager area tied to one source mode. It finds its layout by view id in the
 * activity, then finds the slider and value labels inside that layout. It also supplies the list
 * that slider positions map to. Each zone owns a condition and a refresh task built around itself.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;
import android.widget.TextView;

import org.calmelin.util.ObjectArray;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * エコマネージャのエリア
 */
abstract class EcoManagerZone extends ModeHolder {
	
	final EcoManagerActivity activity;
	/**
	 * Both are built during field initialization, before the constructor body runs, and hold a
	 * reference to this zone.
	 */
	final EcoManagerCondition condition = new EcoManagerZoneCondition(this);
	final Runnable refreshTask = new EcoManagerZoneRunnable(this);
	final int zoneId;
	private final ObjectArray defaultLevels;
	
	EcoManagerZone(EcoManagerActivity activity, SourceState mode, int id, Integer[] levels) {
		super(mode);
		this.activity = activity;
		zoneId = id;
		defaultLevels = ObjectArray.of(levels);
	}
	
	/**
	 * ラベルを取得する
	 */
	final TextView getLabelView(int index) {
		final View base = getZoneView();
		// Yields null when the zone layout isn't found, so callers must check the result.
		final View view = base == null ? null : base.findViewById(activity.sliderValueIds[index]);
		return (TextView) view;
	}
	
	/**
	 * エコレベル達を取得する
	 */
	ObjectArray getLevels() {
		return defaultLevels;
	}
	
	/**
	 * エリアが利用可能かどうかを返す
	 * サブクラスで拡張可能
	 */
	boolean isAvailable() {
		// By default a zone is available when its mode is active now; subclasses may add further
		// checks.
		return mode.isActiveNow();
	}
	
	/**
	 * エリアビューを取得する
	 */
	final View getZoneView() {
		return activity.findViewById(zoneId);
	}
	
	/**
	 * エリア内のスライダを取得する
	 */
	final SliderView getSlider() {
		final View base = getZoneView();
		final View view = base == null ? null : base.findViewById(R.id.Slider);
		return (SliderView) view;
	}
	
	/**
	 * エコレベルの数を返す
	 */
	final int getLevelCount() {
		// Counted from the activity's value label ids rather than from the level list.
		return activity.sliderValueIds.length;
	}
}
