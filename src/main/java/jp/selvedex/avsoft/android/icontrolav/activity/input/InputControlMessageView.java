/*
 * Shows the names of the first eight items of the current input-control list in eight fixed text
 * views and blanks the rest. onViewReady looks up the views and then fills them; onUpdate rewrites
 * them from the shared command manager state, so the views must be bound first.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControl;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlItemInfo;

public final class InputControlMessageView extends InputPage
{

    public InputControlMessageView(Context context, LayoutInflater layoutinflater, int i)
    {
        super(context, layoutinflater, i);
        cells = new TextView[8];
    }

    @Override
    public final void onEnter()
    {
        for(int i = 0; i < 8; i++)
            cells[i] = null;

    }

    @Override
    public final void onViewReady(View view)
    {
        for(int i = 0; i < 8; i++)
        {
            // Ids are found by name, TxtMessage01 through TxtMessage08, in the app's own package.
            int j = context.getResources().getIdentifier(String.format("TxtMessage%02d", new Object[] {
                    Integer.valueOf(i + 1)
            }), "id", context.getPackageName());
            cells[i] = (TextView)view.findViewById(j);
        }

        onUpdate();
    }

    @Override
    public final void onUpdate()
    {
        InputControl inputcontrol = CommandManager.getInstance().getAvrState().status.inputControl;
        int i = inputcontrol.listInfo.items.size();
        // A list longer than eight is cut to its first eight items; the second loop blanks the
        // cells after the last item.
        if(i > 8)
            i = 8;
        int j;
        for(j = 0; j < i; j++)
        {
            InputControlItemInfo inputcontrolitem = inputcontrol.listInfo.items.get(j);
            cells[j].setText(inputcontrolitem.itemName);
        }

        for(; j < 8; j++)
            cells[j].setText("");

    }

    private final TextView cells[];
}
