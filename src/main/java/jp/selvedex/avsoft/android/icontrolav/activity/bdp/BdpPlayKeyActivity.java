package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Blu-ray player play keys: play (tap, long press), three transport keys, the hold keys C, D, F,
 * H, I and J (press and release each send), a confirmed command and the switch back to the
 * cursor-key screen. The twin of BdpCursorKeyActivity.
 */
public class BdpPlayKeyActivity extends TransitionBarActivity {

    /** Set while the screen is leaving; play taps and long presses send nothing then. */
    boolean cycling = false;
    RadioGroup controlGroup;
    /** A tap and the release of a transport key share this action (ButtonPressHandler). */
    final View.OnClickListener pressClickListener = new TransportClickListener(this);

    private static final int[] TRANSPORT_IDS = {
            R.id.ButtonBdpTransport0, R.id.ButtonBdpTransport1, R.id.ButtonBdpTransport2
    };
    private static final int[] HOLD_KEY_IDS = {
            R.id.ButtonBdpKeyC, R.id.ButtonBdpKeyD, R.id.ButtonBdpKeyF,
            R.id.ButtonBdpKeyH, R.id.ButtonBdpKeyI, R.id.ButtonBdpKeyJ
    };
    private final PressReleaseListener[] holdKeys = {
            new CToggleListener(this), new DToggleListener(this), new FToggleListener(this),
            new HToggleListener(this), new IToggleListener(this), new JToggleListener(this)
    };

    /**
     * The player's key sender, the session that also sends the cursor keys; the hold keys C, D,
     * F, H, I and J are the player's flagged keys in StatusChecker's order (A to J).
     */
    static CommandManager getController() {
        return CommandManager.getInstance();
    }

    @Override
    protected final String getItemTitle() {
        return "BDP CONTROL";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarContent(R.layout.layout_bdp_play_key);
    }

    @Override
    public void onResume() {
        super.onResume();
        cycling = false;
        selectBarItem(0);
    }

    /**
     * Index 5 goes back to the cursor-key screen with transition type -2, index 7 to input
     * selection; both leave this screen, so the keys stop sending.
     */
    final void setModeControl(int itemIndex) {
        setTransitionType(3);
        if (itemIndex == 5) {
            cycling = true;
            setTransitionType(-2);
            goTo(BdpCursorKeyActivity.class);
        } else if (itemIndex == 7) {
            cycling = true;
            goTo(InputSelectActivity.class);
        }
    }

    /**
     * Asks before sending the confirmed command.
     */
    final void handleButtonClick() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.bdp_confirm_message)
                .setPositiveButton(R.string.ok, new ConfirmDialogListener(this))
                .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
                .show();
    }

    /**
     * The keys are enabled only while the player is ready.
     */
    final void updateControls() {
        boolean ready = getController().isBdpReady();
        findViewById(R.id.ButtonBdpPlay).setEnabled(ready);
        for (int id : TRANSPORT_IDS) {
            findViewById(id).setEnabled(ready);
        }
        for (int id : HOLD_KEY_IDS) {
            findViewById(id).setEnabled(ready);
        }
        findViewById(R.id.ButtonBdpConfirm).setEnabled(ready);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the way BdpCursorKeyActivity's back key does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTransitionStack().contains(0)) {
                setModeControl(7);
            } else {
                setBackTransition(true);
                goTo(StackRootActivity.class);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected final void onBarResumed() {
        controlGroup = (RadioGroup) findViewById(R.id.RadioGroupBdpControl);
        // Checked before the listener is attached, so this preset selection does not fire it.
        controlGroup.check(R.id.RadioButtonBdpPlayKey);
        controlGroup.setEnabled(true);
        controlGroup.setOnCheckedChangeListener(new ModeChangeListener(this));
        View backLayout = findViewById(R.id.LayoutBackInputSelect);
        backLayout.setVisibility(getTransitionStack().contains(0) ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ButtonBackInputSelect).setOnClickListener(new ClickHandler(this));

        View play = findViewById(R.id.ButtonBdpPlay);
        play.setOnClickListener(new PlayClickListener(this));
        play.setOnLongClickListener(new LongClickListener(this));
        View content = findViewById(R.id.LayoutBdpPlayKey);
        for (int i = 0; i < TRANSPORT_IDS.length; i++) {
            View key = findViewById(TRANSPORT_IDS[i]);
            key.setTag(i);
            key.setOnClickListener(pressClickListener);
            key.setOnTouchListener(new ButtonPressHandler(this, this, content, TRANSPORT_IDS[i]));
        }
        for (int i = 0; i < HOLD_KEY_IDS.length; i++) {
            final PressReleaseListener listener = holdKeys[i];
            findViewById(HOLD_KEY_IDS[i]).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.setPressed(true);
                            listener.onPress();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            view.setPressed(false);
                            listener.onRelease();
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
        findViewById(R.id.ButtonBdpFunction).setOnClickListener(new FunctionClickListener(this));
        findViewById(R.id.ButtonBdpConfirm).setOnClickListener(new ButtonClickListener(this));
        updateControls();
    }

    @Override
    protected final void onBarPaused() {
        controlGroup.setOnCheckedChangeListener(null);
        controlGroup = null;
    }
}
