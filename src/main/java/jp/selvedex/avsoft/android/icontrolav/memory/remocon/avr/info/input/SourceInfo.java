/*
 * A source entry parsed from sourceInfos and identified by paramId; resolveDetail takes its
 * options from the table's source options instead of the function options.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public class SourceInfo extends InputFunctionDefinition {
    /**
     * Placeholder with id -1 and "default" panel and button names; isNone reports true for it.
     */
    public static final SourceInfo DEFAULT =
            new DefaultSourceInfo("default", "default");
    public final int paramId;
    public final String playPanel;
    public final String controlButtons;

    SourceInfo(int paramId, String label, String iconName, int order, String controller,
                String playPanel, String controlButtons) {
        super(label, iconName, order, controller);
        this.paramId = paramId;
        this.playPanel = playPanel;
        this.controlButtons = controlButtons;
    }

    @Override
    public final int getCode() {
        return paramId;
    }

    @Override
    final InputFunctionInfo resolveDetail(InputFunctionTable list) {
        // Ids without an option entry get SourceInfoOption.DEFAULT, never null.
        return list.sourceInfoOptions.findOption(paramId);
    }
}
