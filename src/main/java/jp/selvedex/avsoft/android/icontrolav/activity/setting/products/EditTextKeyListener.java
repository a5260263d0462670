/*
 * Key listener for an EditText that logs every key event with readable action and key names and
 * the field's current text, then calls submitIpAddress when Enter is released.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class EditTextKeyListener implements View.OnKeyListener {
    final DeviceDetailActivity activity;

    EditTextKeyListener(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Unknown actions are logged as BUTTON UNKNOWN, and keys other than the five named ones
        // are logged by their numeric code, for example "66" for Enter.
        String actionName;
        String keyName;
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                actionName = "BUTTON DOWN";
                break;
            case KeyEvent.ACTION_UP:
                actionName = "BUTTON UP";
                break;
            case KeyEvent.ACTION_MULTIPLE:
                actionName = "BUTTON MULTIPLE";
                break;
            default:
                actionName = "BUTTON UNKNOWN";
                break;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                keyName = "DEL";
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                keyName = "LEFT";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                keyName = "RIGHT";
                break;
            case KeyEvent.KEYCODE_BACK:
                keyName = "BACK";
                break;
            case KeyEvent.KEYCODE_SEARCH:
                keyName = "SEARCH";
                break;
            default:
                keyName = "" + keyCode;
                break;
        }
        // The cast requires the listener to be attached only to EditText views; on any other view
        // it throws ClassCastException before the Enter check runs.
        Log2.debug("EditText", "Event : [" + actionName + "] CODE : [" + keyName + "] : " + ((EditText) view).getText());
        // Only the release of Enter calls submitIpAddress, so one press triggers it once.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            this.activity.submitIpAddress();
        }
        // Returning false leaves every event unconsumed, so typing, deleting and Enter still reach
        // the field's default handling.
        return false;
    }
}
