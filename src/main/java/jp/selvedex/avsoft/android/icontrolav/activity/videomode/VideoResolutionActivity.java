/*
 * Output resolution selection screen, run like the preset screen: status requests are queued and
 * sent one at a time, and each device callback removes its entry and sends the next. Power,
 * operation mode, connection or validity results can leave or close the screen. The list content
 * is resolutionList, rebuilt on each connected updateConnectionState from the device's resolution
 * mode and support flags. scrollToCurrentResolution matches entries against the status inputCode.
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
 * 解像度選択画面
 *
 */
public class VideoResolutionActivity extends BaseActivity {

    /* メンバ変数 */
    /// 内部ハンドラ
    private Handler handler = null;
    /**
     * eCommandGet entries waiting for replies; the head is the one already sent.
     */
    private ArrayList commandQueue = null;

    /* 画面レイアウトオブジェクト */
    /// リストビュー
    private ListView listView;
    /// メニューの選択肢
    private final int [] presets = {
            0,
            1,
            3,
            4,
            5,
            6
    };

    /// 解像度モード1の選択肢
    private final int[] extendedPresets = {
            0,
            1,
            3,
            4,
            5,
            6,
            7,
            8,
            9
    };

    /**
     * Resolution codes currently listed, stored as Integer. It starts empty in onCreate and is
     * replaced only when a rebuilt list differs from it.
     */
    ArrayList resolutionList = null;
    /// リストアダプタ
    private ResolutionListAdapter adapter = null;

    /// リストスクロールタスク
    private Runnable scrollRunnable = new ResolutionUpdateTask(this);

    private AdapterView.OnItemClickListener itemClickListener = new ResolutionItemClickListener(this);

//----------------------------------------------------------------

    /* Activityクラス Override */

    @Override public void onCreate(final Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        // layout_video_mode_resolutionレイアウトに展開
        setLayoutWithTitle(R.layout.layout_video_mode_resolution, CommandManager.getInstance().getVideoAdjustLabel().toUpperCase());
        setTopBarLeft(0);
        // 観察者を登録
        registerObserver();

        // The handler, queue and resolutionList are created here and released in onDestroy.
        handler = new Handler();
        commandQueue = new ArrayList();

        // 解像度リスト初期化
        listView = (ListView)findViewById(R.id.ListVideoResolution);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(itemClickListener);
        resolutionList = new ArrayList();
        adapter = new ResolutionListAdapter(this);
        // The list starts empty; the updateConnectionState call in onResume fills it.
        listView.setAdapter(adapter);
    }

    @Override public void onDestroy() {
        // The pending scroll task is removed before the handler is dropped.
        handler.removeCallbacks(scrollRunnable);
        scrollRunnable = null;
        listView.setOnItemClickListener(null);
        resolutionList.clear();
        resolutionList = null;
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
        // Each resume rebuilds the list and re-requests values, or leaves if disconnected.
        updateConnectionState();
    }

//-----------------------------------------------------------------

    /* Activityライフサイクルメソッド */

    @Override protected final void onStatusStart() {
    	
    	super.onStatusStart();

        // 電源状態を取得
        if ( Common.eAppStatus.APL_STATUS_ACTIVE == getAppStatus() ){
            requestCommands(true);
        }
    }

    @Override protected final void updateConnectionState() {
        // アプリ状態管理部が取得できたデータにより自動遷移
        final AvrMemory state = CommandManager.getInstance().getAvrState();
        // When connected, the candidate list is rebuilt and swapped in only if its size or any
        // code differs; values are then re-requested if the app is active.
        if ( CommandManager.getInstance().isConnected() ) {
            // 本体がIPV接続されている場合
            final ArrayList newList = new ArrayList();
            boolean needUpdate = false;
            buildResolutionList(newList);
            // Example: mode 0 gives [0,1,3,4,5,6]. Switching to mode 1 with both support flags set
            // gives nine entries, so the sizes differ and the list is replaced.
            if (newList.size() != resolutionList.size()) {
                needUpdate = true;
            }
            else{
                for ( int i = 0; i < newList.size(); i++ ) {
                    // The element-wise comparison catches same-size lists that hold different
                    // codes.
                    if ( ((Integer)newList.get(i)).intValue() != ((Integer)resolutionList.get(i)).intValue() ) {
                        needUpdate = true;
                        break;
                    }
                }
            }
            if ( needUpdate ) {
                resolutionList.clear();
                resolutionList.addAll(newList);
                if ( adapter != null ){
                    // The adapter is told its data is invalid, any posted scroll is dropped, and
                    // the list jumps to the current resolution without animation.
                    adapter.notifyDataSetInvalidated();
                    handler.removeCallbacks(scrollRunnable);
                    scrollToCurrentResolution(false);
                }
            }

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
        closeActivity();
    }

    @Override protected final void onSettingsRequested() {
        // Request type 1 opens SettingActivity.
        navigateTo(1);
    }

//-----------------------------------------------------------------
    /* プライベートメソッド */

    /**
     * 解像度リストを取得
     * @param list
     */
    private void buildResolutionList(ArrayList list) {
        // Appends to the given list without clearing it; updateConnectionState passes a fresh
        // list.
        if (list == null){
            list = new ArrayList();
        }
        //　リストクリアはしない
        int[] plist = null;
        // resolutionMode 0 uses the six base codes and 1 uses the nine extended codes. Any other
        // mode adds nothing, which makes updateConnectionState replace a non-empty list with an
        // empty one.
        switch ( CommandManager.getInstance().getAvrState().info.resolutionMode ) {
        case 0:
            plist = presets;
            break;
        case 1:
            plist = extendedPresets;
            break;
        default:
            // 不正な解像度モードの場合
            return;
        }
        final byte res = CommandManager.getInstance().getAvrState().info.outputResolution;
        for ( int i = 0; i < plist.length; i++ ) {
            // Codes 8 and 9 are added only when the device reports support; every other code is
            // always added, autoboxed to Integer. Example: mode 1 with only high-resolution
            // support gives [0,1,3,4,5,6,7,8].
            switch ( plist[i] ){
                case 8:
                    if ( CommandManager.getInstance().isHighResolutionSupported() ){
                        list.add(plist[i]);
                    }
                    break;
                case 9:
                    if ( CommandManager.getInstance().isMaxResolutionSupported() ){
                        list.add(plist[i]);
                    }
                    break;
                default:
                    list.add(plist[i]);
                    break;
            }
        }
    }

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
     * IPVコマンド投函
     */
    enum eCommandGet {
        GET_POWER,
        GET_OPERATION_MODE,
        GET_VIDEO_MODE_VALIDITY,
        GET_VIDEO_MODE_RESOLUTION
    }

    /**
     * Sends the head request without removing it; removeCommand removes it when the reply arrives
     * and calls this again.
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
                case GET_VIDEO_MODE_RESOLUTION:
                    // Parameter id 1 is the resolution setting, the same id onVideoSetupUpdated
                    // checks.
                    CommandManager.getInstance().requestVideoParameter(1);
                    break;
                default:
                    Log2.warn("VIDEO MODE", "Illegal Command");
            }
        }
    }
    /**
     * Rebuilds the queue from scratch. Example: with reqPower true and no operation mode support
     * the queue is POWER, VALIDITY, RESOLUTION, and POWER is sent first.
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
        commandQueue.add(eCommandGet.GET_VIDEO_MODE_RESOLUTION);
        runNextCommand();
    }

    /**
     * 指定したリクエストタイプの画面に遷移する
     * @param requestType リクエストタイプ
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
        // opeMode 1 leaves for the control screen; any other value advances the queue.
        if ( 1 == CommandManager.getInstance().getAvrState().status.opeMode ){
            // 操作モードが1になったらコントロール画面へ遷移
            navigateTo(6);
        }
        else{
            removeCommand(eCommandGet.GET_OPERATION_MODE);
        }
    }

    /**
     * If activeFlags[1] is false this screen closes; otherwise the validity entry is done.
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

        // Only the main zone is handled; a power state of 0 goes to the portal.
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
     * A main-source change re-requests validity and resolution only, discarding the current queue.
     */
    @Override protected final void updateZoneSource(SourceState oldSourceInfo) {
        if ( Sources.MAIN_STATE.equals( oldSourceInfo ) ) {
            // メイン電源状態の変化を検知
            // 電源以外の情報を再取得
            requestCommands(false);
        }
    }

    /**
     * Drops every matching entry, iterating backward so a removal cannot skip elements, then sends
     * the next head. A command that is absent still re-sends the head, and an emptied queue sends
     * nothing.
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
     * A resolution update (id 1) refreshes the rows, replaces any pending scroll task with a fresh
     * post, then advances the queue.
     */
    @Override protected final void onVideoSetupUpdated(final int setupId) {
        // 解像度情報の更新
        if ( 1 == setupId ){
            adapter.notifyDataSetChanged();
            handler.removeCallbacks(scrollRunnable);
            handler.post(scrollRunnable);
            removeCommand(eCommandGet.GET_VIDEO_MODE_RESOLUTION);
        }
    }
    /**
     * 現在の解像度の場所までスクロールさせる
     * @param smoothScroll true:スムーススクロール
     */
    void scrollToCurrentResolution(boolean smoothScroll) {
        // Finds the first row whose code equals the status inputCode; -1 means no match, so no
        // scroll happens.
        int index = -1;
        for ( int i = 0; i < resolutionList.size(); i++ ){
            if ( ((Integer)resolutionList.get(i)).intValue() == CommandManager.getInstance().getAvrState().status.inputCode ) {
                index = i;
                break;
            }
        }
        if ( index >= 0 ) {
            // true animates the scroll; false jumps with setSelection, as updateConnectionState
            // does after a rebuild.
            if ( smoothScroll ){
                listView.smoothScrollToPosition(index);
            }
            else{
                listView.setSelection(index);
            }
        }
    }
}
