/*
 * Shared frame for one sound-setting screen. start() stores a setting's uid in the intent.
 * onBarCreated looks that uid up, fills the header (icon, name, optional description) and finishes
 * the screen when the uid is unknown. Subclasses call super.onBarCreated first and then
 * addSettingLayout to put their own controls into the container. onBarResumed wires the back
 * button, the setting-change handler, the download callback and the help button, and starts the
 * periodic refresh. onBarPaused removes the refresh and clears those two shared listeners again,
 * so each resume/pause pair leaves no listener of this screen registered.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.CompletionListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public abstract class SoundSettingBaseActivity extends TransitionBarActivity {
	private final Runnable refreshRunnable = new PeriodicRefreshTask(this);
	private final View.OnClickListener backClickListener = new SoundExpOpener(this);
	private SoundItemSelectListener settingListener = new ProhibitHandler(this);

	private SettingItem setting;
	private View contentView = null;

    /**
     * Puts the setting's uid under EXTRA_SETTING for onBarCreated to look up, then starts the
     * intent and applies the transition chosen by setTransitionType.
     */
    public static void start(BaseActivity parent, Intent intent, SettingItem setting) {
    	setTransitionType(-2);
    	intent.putExtra("EXTRA_SETTING", setting.getUid());
    	parent.startActivity(intent);
    	parent.applyTransition();
    }

	/**
	 * Going back to the sound-feature screen switches without animation, as start() does.
	 */
	static void prepareSoundExp() {
		setTransitionType(-2);
	}

	protected final SettingItem getSetting() {
		return setting;
	}

	@Override
	protected void onBarCreated() {
		setBarContent(R.layout.layout_soundexp_setting_base);
		// restoreIntExtra reads back the uid written by start(). An unknown uid yields null and
		// the screen closes before any view is filled.
		setting = SoundExpManager.findById(restoreIntExtra("EXTRA_SETTING"));
		if (setting == null) {
			finish();
			return;
		}
		Resources res = getResources();
		String name = setting.getName(res);
		int iconId = setting.getIconId();
		findViewById(R.id.icon_left).setBackgroundResource(iconId);
		((TextView) findViewById(R.id.setting_name)).setText(name);
		// A title id of 0 means there is no description, so the layout's own text stays in place.
		int descId = setting.getTitleId();
		if(descId != 0) {
			((TextView) findViewById(R.id.description)).setText(descId);
		}
	}

	@Override
	protected void onBarResumed() {
		findViewById(R.id.back_button).setOnClickListener(backClickListener);
		SoundExpManager.setListener(settingListener);
		// A new DownloadCallback is set on every resume and set to null on pause, so the shared
		// CheckVersionUp instance holds no callback into this screen once it is paused.
		CheckVersionUp.getInstance().setListener(new DownloadCallback(this));
		// 「ヘルプ」(?)ボタンの初期設定
		setupHelpButton();
		CheckVersionUp.getInstance().checkForYouTubeUpdate();
		final Handler handler = getHandler();
		// Removing before posting keeps a single queued copy even if resume runs twice without a
		// pause between.
		handler.removeCallbacks(refreshRunnable);
		handler.post(refreshRunnable);
	}

	@Override
	protected void onBarPaused() {
		final Handler handler = getHandler();
		handler.removeCallbacks(refreshRunnable);
		CheckVersionUp.getInstance().setListener((CompletionListener) null);
		SoundExpManager.setListener(null);
	}

	// ヘルプボタンの初期設定
    void setupHelpButton() {
		// The button starts hidden and becomes visible only when the help id is non-negative and a
		// view intent could be built. A negative id or a null intent leaves it gone.
		final View helpButton = findViewById(R.id.icon_right);
		helpButton.setVisibility(View.GONE);
		final int id= setting.getHelpId();
		if (id >= 0) {
			// The help id indexes DSP_FEATURE_NAMES. That name plus the app's language string
			// select the video URL to open.
			String name = AvrConst.DSP_FEATURE_NAMES[id];
			final Intent intent = createViewIntent(CheckVersionUp.getInstance().getYouTubeXmlInfo().getYouTubeUrl().getContent(name, getResources().getText(R.string.language).toString()));
			if (intent != null) {
				helpButton.setOnClickListener(new IntentStarter(SoundSettingBaseActivity.this, intent));
				helpButton.setVisibility(View.VISIBLE);
			}
		}
	}

    public final void addSettingLayout(int resId) {
    	final ViewGroup container = (ViewGroup) findViewById(R.id.container);
    	// Inflated without a parent and then added, so the container supplies the layout params.
    	// contentView keeps the inflated root.
    	contentView = getLayoutInflater().inflate(resId, null);
    	container.addView(contentView);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets the same help dialog from SoundExpActivity.
		return SoundExpActivity.createHelpDialog(this);
	}
}
