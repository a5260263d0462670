package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.ArrayList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

// 入力候補を順に処理するタスク
final class ItemSelector extends CommandTask {
    // コンストラクタ
    ItemSelector(AvScalerDevice owner) {
        // Steps through the candidate inputs collected from the owner, one position at a time.
        super(owner);
        owner3 = owner;
    }
    
    @Override
    boolean canRun() {
        // The list is rebuilt on every run, and the task runs only when it is not empty.
        items.clear();
        owner3.readChannels(items);
        return !items.isEmpty();
    }

    @Override
    boolean evaluate(int targetLabel) {
        // The label is used as an index into the collected items. Skipped entries fail. Others
        // pass only if the owner supports their code.
        InputFunctionEntry entry = items.get(targetLabel);
        return entry.isActive()?
                false: owner3.isAtSupported(entry.getCode());
    }

    @Override
    void onFinish() {
        items.clear();
    }
    
    @Override
    boolean isPositive(int nextTchLabel) {
        // Done once the position reaches the end of the list.
        return nextTchLabel >= items.size();
    }
    
    // 現在の候補が指定コードと一致すれば次へ進める
    void advanceIfCurrent(int source) {
        // The bound check keeps a late response from indexing past the list after it has been
        // cleared or finished.
        if( getPosition() < items.size() ) {
            if( source == items.get(getPosition()).getCode() ) {
                advance();
            }
        }
    }
    
    final AvScalerDevice owner3;
    private final ArrayList<InputFunctionEntry> items = new ArrayList<InputFunctionEntry>();
}
