/*
 * Preset selection screen for video adjust. On start, on resume or after a main-source change it
 * fills a queue of status requests and sends only the head. Each device callback (power, operation
 * mode, validity, preset setup) removes its entry and sends the next, so requests go out one at a
 * time in queue order. A callback can instead leave the screen: standby goes to the portal,
 * operation mode 1 or a lost connection goes to the control screen, and an invalid video mode
 * closes the screen. A preset update refreshes the adapter and posts a scroll to the current
 * preset.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.setting.SettingActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 画質調整プリセット選択画面
 *
 */
public class VideoPresetActivity extends BaseActivity {

    /* メンバ変数 */
    /// 内部ハンドラ
    private Handler handler = null;
    /**
     * Pending requests held as eCommandGet values, head first. Only the head has been sent; it is
     * removed when its reply arrives.
     */
    private ArrayList commandQueue = null;

    /* 画面レイアウトオブジェクト */
    /// リストビュー
    ListView listView;
    /// メニューの選択肢
    final int [] presets = {
            0,
            1,
            2,
            3,
            4
    };
    /// リストアダプタ
    private PresetAdapter adapter = null;

    /// リストスクロールタスク
    private Runnable scrollRunnable = new PresetScrollRunnable(this);
    /**
     * listView and presets are package-private because the adapter, the click listener and the
     * scroll runnable all read them through this activity.
     */
    private AdapterView.OnItemClickListener itemClickListener = new PresetItemClickListener(this);

//----------------------------------------------------------------

    /* Activityクラス Override */

    @Override public void onCreate(final Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // layout_video_mode_presetレイアウトに展開
        setLayoutWithTitle(R.layout.layout_video_mode_preset, "ADVANCED VIDEO ADJUST");
        setTopBarLeft(0);
        // 観察者を登録
        registerObserver();

        // The handler and queue are created here and released in onDestroy; the callbacks that use
        // them assume the activity is between those two points.
        handler = new Handler();
        commandQueue = new ArrayList();

        // プリセットリスト初期化
        listView = (ListView)findViewById(R.id.ListVideoPreset);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(itemClickListener);
        adapter = new PresetAdapter(this);
        // The adapter reads presets directly, so rows appear before any device data arrives, just
        // without a selection mark.
        listView.setAdapter(adapter);
    }

    @Override public void onDestroy() {
        // The pending scroll is removed first so it cannot run after the list and handler are
        // dropped.
        handler.removeCallbacks(scrollRunnable);
        scrollRunnable = null;
        listView.setOnItemClickListener(null);
        commandQueue.clear();
        commandQueue = null;
        handler = null;
        super.onDestroy();
    }

    /**
     * Activityクラス Override (ポーズ時処理)
     */
    @Override public void onPause() {
        super.onPause();
    }

    /**
     * Activityクラス Override (レジューム時処理)
     */
    @Override public void onResume() {
        super.onResume();
        // Every resume re-checks the connection, which either requests fresh values or leaves for
        // the control screen.
        updateConnectionState();
    }

//-----------------------------------------------------------------

    /* Activityライフサイクルメソッド */

    @Override protected final void onStatusStart() {
    	
    	super.onStatusStart();

        // 電源状態を取得
        if ( Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus() ){
            // Full refresh including power, done only while the app status is active.
            requestCommands(true);
        }
    }

    @Override protected final void updateConnectionState() {
        // アプリ状態管理部が取得できたデータにより自動遷移
        AvrMemory state = CommandManager.getInstance().getAvrState();
        // When connected, everything is re-requested if the app is active; when disconnected,
        // navigateTo(6) opens ControlActivity.
        if ( CommandManager.getInstance().isConnected() ) {
            // 本体がIPV接続されている場合
            if (Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus()){
                // アクティブ中であれば、値を再取得
                requestCommands(true);
            }
        }
        else{
            // 本体がIPV接続されていない場合
            // -> 自己終了してコントロール画面へ遷移
            navigateTo(6);
        }
    }

//-----------------------------------------------------------------
    /* UIイベント処理 */

    /**
     * 端末のBackキーイベント処理 Override
     */
    @Override public final void onBackPressed() {
        // Back goes through closeActivity, so the observer is unregistered before finish.
        closeActivity();
    }

    @Override protected final void onSettingsRequested() {
        // Request type 1 selects SettingActivity in navigateTo.
        navigateTo(1);
    }

//-----------------------------------------------------------------
    /* プライベートメソッド */

    /**
     * Activityを終了する
     * (各種クリーンアップ処理を行ってから終了する)
     */
    private void closeActivity() {
        // 観察者を解除
        unregisterObserver(5);
        finish();
        // トランジションエフェクト指定
        applyTransition();
    }

    /**
     * 画質詳細調整画面へ遷移する
     */
    void showVideoAdjust() {
        // Package-private entry point that opens VideoAdjustActivity. It unregisters the observer
        // first, passing a different argument than closeActivity and navigateTo use.
        unregisterObserver(4);
        goTo(VideoAdjustActivity.class);
    }

    /**
     * IPVコマンド投函
     */
    enum eCommandGet {
        /**
         * The declaration order here is not the send order; requestCommands decides that.
         */
        GET_POWER,
        GET_OPERATION_MODE,
        GET_VIDEO_MODE_VALIDITY,
        GET_VIDEO_MODE_PRESET
    };

    /**
     * Sends the request for the queue head without removing it. The matching callback later
     * removes it through removeCommand, which calls this again. An empty queue sends nothing.
     */
    private void runNextCommand() {
        if ( commandQueue.size() > 0 ){
            eCommandGet command = (eCommandGet) commandQueue.get(0);
            switch ( command ) {
                case GET_POWER:
                    CommandManager.getInstance().requestPower();
                    break;
                case GET_OPERATION_MODE:
                    CommandManager.getInstance().requestOperationMode();
                    break;
                case GET_VIDEO_MODE_VALIDITY:
                    CommandManager.getInstance().requestVideoModeValidity();
                    break;
                case GET_VIDEO_MODE_PRESET:
                    // Parameter id 5 is the preset setting, the same id onVideoSetupUpdated
                    // checks.
                    CommandManager.getInstance().requestVideoParameter(5);
                    break;
                default:
                    Log2.warn("VIDEO MODE", "Illegal Command");
            }
        }
    }

    /**
     * Rebuilds the queue from scratch and sends its head. Example: with reqPower true and
     * operation mode available the queue is POWER, OPERATION_MODE, VALIDITY, PRESET; with reqPower
     * false it is VALIDITY, PRESET.
     */
    private void requestCommands(boolean reqPower) {
        commandQueue.clear();
        if (reqPower) {
            commandQueue.add(eCommandGet.GET_POWER);
            if (CommandManager.getInstance().isOpeModeAvailable()) {
                commandQueue.add(eCommandGet.GET_OPERATION_MODE);
            }
        }
        commandQueue.add(eCommandGet.GET_VIDEO_MODE_VALIDITY);
        commandQueue.add(eCommandGet.GET_VIDEO_MODE_PRESET);
        runNextCommand();
    }

    /**
     * 指定したリクエストタイプの画面に遷移する
     * @param requestType
     */
    private void navigateTo(int requestType) {
        // Mapping: 1 opens settings, 6 opens control, 3 opens the portal, and any other value
        // opens nothing.
        unregisterObserver(3);
        switch ( requestType ) {
        case 1:
            goTo(SettingActivity.class);
            break;
        case 6:
            goTo(ControlActivity.class);
            break;
        case 3:
            goTo(PortalActivity.class);
            break;
        default:
            // Do nothing
            break;
        }
    }

//----------------------------------------------------------------

    @Override protected final void updateOperationMode() {
        // opeMode 1 leaves for the control screen; any other value counts as the reply and
        // advances the queue.
        if ( 1 == CommandManager.getInstance().getAvrState().status.opeMode ){
            // 操作モードが1になったらコントロール画面へ遷移
            navigateTo(6);
        }
        else{
            removeCommand(eCommandGet.GET_OPERATION_MODE);
        }
    }

    /**
     * If activeFlags[1] is false the screen closes; if true the validity request is done and the
     * queue advances.
     */
    @Override protected final void onValidityUnknown() {
        // ビデオモード調整の有効状態を受信
        if ( ! CommandManager.getInstance().getAvrState().status.activeFlags[1] ) {
            // 無効であれば画面を閉じる
            closeActivity();
        }
        else{
            removeCommand(eCommandGet.GET_VIDEO_MODE_VALIDITY);
        }
    }

    @Override protected final void updateZonePower(SourceState oldSourceInfo) {

        // Only main-zone changes are handled; other zones leave the queue waiting on its power
        // request.
        if ( Sources.MAIN_STATE.equals( oldSourceInfo ) ) {
            // 電源状態を受信

            if ( oldSourceInfo.getPowerState() == 0 ) {
                // スタンバイであればポータル画面へ遷移
                navigateTo(3);
            }
            else {
                removeCommand(eCommandGet.GET_POWER);
            }
        }
    }

    /**
     * A main-source change re-requests validity and the preset only, replacing the current queue.
     */
    @Override protected final void updateZoneSource(SourceState oldSourceInfo) {
        if ( Sources.MAIN_STATE.equals( oldSourceInfo ) ) {
            // メイン電源状態の変化を検知
            // 電源以外の情報を再取得
            requestCommands(false);
        }
    }

    /**
     * Removes every copy of command, scanning backward so a removal cannot shift entries not yet
     * visited, then sends the new head if any remain. Example: removing POWER from [POWER,
     * VALIDITY, PRESET] sends VALIDITY. A command that is not in the queue still re-sends the
     * current head.
     */
    private void removeCommand(eCommandGet command) {
        if ( commandQueue.size() == 0 ){
        }
        else{
            for ( int i = commandQueue.size() - 1; i >= 0; i-- ) {
                if ( command == commandQueue.get(i) ){
                    commandQueue.remove(i);
                }
            }
            if ( commandQueue.size() == 0 ) {
            }
            else {
                runNextCommand();
            }
        }
    }

    /**
     * Only setupId 5 (the preset) is handled. The previous scroll is removed before posting, so at
     * most one is queued.
     */
    @Override protected final void onVideoSetupUpdated(final int setupId) {
        // プリセット情報の更新
        if ( 5 == setupId ){
            adapter.notifyDataSetChanged();
            handler.removeCallbacks(scrollRunnable);
            handler.post(scrollRunnable);
            removeCommand(eCommandGet.GET_VIDEO_MODE_PRESET);
        }
    }

}
