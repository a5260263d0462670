/*
 * SourceInfo entries looked up by code; SourceInfo.DEFAULT is handed to the base table, and the
 * no-argument form starts empty.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public final class SourceInfoTable extends FunctionDefinitionTable {
    SourceInfoTable() {
        this(new SourceInfo[0]);
    }

    SourceInfoTable(SourceInfo[] entries) {
        super(entries, SourceInfo.DEFAULT);
    }

    public final SourceInfo getSourceInfo(int param) {
        return (SourceInfo) findByCode(param);
    }
}
