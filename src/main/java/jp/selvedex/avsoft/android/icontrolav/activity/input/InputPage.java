package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ItemSelector2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionDefinition;

/** 入力画面の1ページ */
public abstract class InputPage {
    /** ハンドラ */
    protected Handler handler = null;
    /**
     * One instance per page, so removeCallbacks cancels exactly what postDelayed scheduled.
     */
    private final Runnable hideRunnable = new HideDelayRunnable(this);
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final int layoutId;
    /** UI状態を通知する */
    private InputPageVisibilityListener visibilityListener = null;
    protected InputPageListener pageListener = null;
    private final CommandManager registry = CommandManager.getInstance();
    /** 選択中か否か */
    protected boolean selected = false;
/** 指定した入力の状態を返す。現在の入力なら1、記憶済みなら2、それ以外は0
 * @param definition 調査対象
 */
    private int getStateFlag(CodedFunctionDefinition definition) {
        // Gives 0 when not connected, without looking up the input. Current takes precedence over
        // remembered.
        int flag = 0;
        if (registry.isConnected()) {
            if (definition.code == registry.getAvrState().status.inputSource) {
                flag = 1;
            } else if(definition.code == InputSelectActivity.getLastSelectedInput()) {
                flag = 2;
            }
        }
        return flag;
    }
    void onVisibilityChanged(boolean visible) {
    }
    public void onShow () {}
    public void onHide () {}
    public void onDestroy() {}
    public void onPageCreated() {}
    void onUpdate() {}
    public void onEnter() {}
    public void onLeave() {}
    public void onSave() {}
    public void onRestore() {}
    public void onPause() {}
    static InputFunctionDefinition getCurrentInput() {
        // getLastSelectedInput is always called first. Its index is used only when the receiver's input code
        // maps to no definition.
        int multiIndex = InputSelectActivity.getLastSelectedInput();
        InputFunctionDefinition inputFunction = InputSources
                .getInputAt(CommandManager.getInstance().getAvrState().status.inputSource);
        if (inputFunction.isNone()) {
            inputFunction = InputSources.getInputAt(multiIndex);
        }
        return inputFunction;
    }
    /** 入力装置一覧の中で、{@code buttonId}に対応した入力を取り出し、
     * 現在の入力状態/保留状態を判定して返す。
     */
    final int getFlagForInput(int buttonId) {
        return getFlagForSource(InputSources.getInputAt(buttonId));
    }

    /** 指定された{@link InputFunctionDefinition}について、
     * 現在の入力状態/保留状態を判定して返す。
     * @param inputSource 判定対象の入力
     */
    final int getFlagForSource(InputFunctionDefinition inputSource) {
        int flag = 0;
        // Inputs that are not CodedFunctionDefinition always give 0.
        if (inputSource instanceof CodedFunctionDefinition) {
            flag = getStateFlag((CodedFunctionDefinition)inputSource);
        }
        return flag;
    }
    /**
     * パネルに表示するレイアウトをセットするやつ。
     * @param context
     * @param inflater system services
     * @param layoutId 画面パネルとして使うレイアウトのリソースID
     */
    protected InputPage(Context context, LayoutInflater inflater, int layoutId) {
        this.context = context;
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    /** @param view 対象となる view */
    public void onViewReady(View view) {}
    public final void setPageListener(InputPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public final void setVisibilityListener (InputPageVisibilityListener listener) {
        visibilityListener = listener;
    }
    /** 表示状態をリスナーへ通知する。{@code false} のときは10秒後に {@code true} で再度呼ばれる。
     * @param visible 表示状態 */
    protected final void setVisibleWithAutoHide(boolean visible) {
        // The listener gets the inverse value: visible false reports hidden true. handler must be
        // set before this is called.
        boolean hiddenState = !visible;
        if (visibilityListener != null) {
            visibilityListener.onHideStateChanged(hiddenState);
        }
        // A pending restore is always cancelled first. Hiding and then showing within 10 s drops
        // the restore, and hiding twice restarts the 10 s.
        handler.removeCallbacks(hideRunnable);
        if (!visible) {
            handler.postDelayed(hideRunnable, 10000L);
        }
    }
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void clearListener() {
        this.pageListener = null;
    }
    protected final CommandManager getRegistry() {
        return registry;
    }
    /** 入力画面および操作で使っている {@link ItemSelector2} */
    protected final ItemSelector2 getInputControl () {
        return registry.getCommand(ItemSelector2.class);
    }

    // Members the input control screen calls
    // The activity sends the return and top menu keys and clears the cached page itself; these
    // are hooks a page overrides, like onEnter and onLeave. An update request refreshes the page.
    public void onReturn() {}
    public void onTopMenu() {}
    public final void onUpdateRequested() {
        onUpdate();
    }
}
