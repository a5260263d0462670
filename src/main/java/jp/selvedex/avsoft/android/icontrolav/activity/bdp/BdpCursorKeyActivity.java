/*
 * Runs a BDP remote-control screen. A cursor pad sends cursor commands and five menu buttons send
 * menu commands, all through the shared CommandManager instance. onCreate picks the layout by
 * YouTube availability, loads the animations and builds the gesture detector. Each onBarResumed
 * looks the views up again, attaches listeners and, only on the first resume after onCreate, plays
 * the intro light and arrow animations. onBarPaused removes the listeners and nulls every view
 * reference, so view work is valid only between these two calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.input.InputSelectActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Acts as the listener for the menu-button fades built by createFadeAnimation; cursor effects and
 * the arrow fade report to separate listener objects.
 */
public class BdpCursorKeyActivity extends TransitionBarActivity
        implements Animation.AnimationListener
{

    // ボタン
    private AlphaAnimation topMenuPressAnim;
    /**
     * Each press animation is null until initPressed creates it for its button, and
     * startPressedAnim uses it without a check.
     */
    private AlphaAnimation exitPressAnim;
    private AlphaAnimation popUpMenuPressAnim;
    private AlphaAnimation homePressAnim;
    private AlphaAnimation returnPressAnim;
    /**
     * Started on the arrow layout only on the first bar resume after onCreate; a
     * MenuLayoutAnimListener receives its events.
     */
    private AnimationSet menuArrowFadeAnim;

    // ボタン
    private boolean menuEnabled;
    /**
     * menuEnabled above is true only between onBarResumed and onBarPaused; outside that span these
     * overlay fields are null.
     */
    private View topMenuImage;
    private View exitImage;
    private View popUpMenuImage;
    private View homeImage;
    private View returnImage;
    /**
     * The five buttons are told apart by reference equality in initPressed and startPressedAnim.
     */
    private View buttonTopMenu;
    private View buttonExit;
    private View buttonPopUpMenu;
    private View buttonHome;
    private View buttonReturn;
    View gestureButton;
    private View youtubeButton;
    private View buttonBackInputSelect;
    private View layoutBackInputSelect;
    /**
     * Set to the cursor-key option on every resume; its listener is removed on pause.
     */
    RadioGroup controlModeGroup;

    // カーソルエフェクト
    View cursorEffectUp;
    View cursorEffectLeft;
    View cursorEffectDown;
    View cursorEffectRight;
    View cursorEffectCircle;
    /**
     * Both effect animations share effectAnimListener; only cursorEffectAnim is started by
     * startCursorEffect.
     */
    Animation cursorEffectAnim = null;
    Animation cursorEffectAnimFast = null;
    /**
     * Holds the effect now shown. effectReset starts true, so the first startCursorEffect call
     * always runs; while it is true, the same view is restarted too.
     */
    View activeEffectView = null;
    boolean effectReset = true;
    /**
     * startCursorEffect clears effectPending and sets commandPending each time it starts a new
     * effect.
     */
    boolean effectPending = false;


    // スワイプジェスチャー
    GestureDetector gestureDetector;
    private final int pressRadiusMin = 15;
    private final int pressRadiusMax = 30;
    /**
     * Both start at 0 and feed isInCenterCircle; touchCenter is used as both the x and the y of
     * the center.
     */
    float touchRadius = 0.0f;
    float touchCenter = 0.0f;
    final float circleRatio = 0.88461536f;
    boolean gestureEnabled = true;

    public BdpCursorKeyActivity() {
        super();
    }

    /**
     * Length of each menu-button fade in milliseconds.
     */
    private final int pressDuration = 400;

    // 動作状態判定値
    private final int keyCodeNone = 0;
    /**
     * These are the values currentDirection takes; keyCodeNone reaches the default branch of
     * sendCursorCommand, which sends nothing.
     */
    private final int keyCodeUp = 1;
    private final int keyCodeDown = 2;
    private final int keyCodeLeft = 3;
    private final int keyCodeRight = 4;
    private final int keyCodeCircle = 5;


    // 現在の動作状態
    int currentDirection = keyCodeNone;

    boolean commandPending = true;

    /**
     * Built at construction, before onCreate. All five are played together on the first
     * onBarResumed after each onCreate.
     */
    private MenuLightAnimator[] menuLightAnimators = {
            new MenuLightAnimator(this, R.id.ImageViewMenuLightToTop, R.anim.bdp_menu_light_top_anim),
            new MenuLightAnimator(this, R.id.ImageViewMenuLightToLeft, R.anim.bdp_menu_light_left_anim),
            new MenuLightAnimator(this, R.id.ImageViewMenuLightToBottom, R.anim.bdp_menu_light_bottom_anim),
            new MenuLightAnimator(this, R.id.ImageViewMenuLightToRight, R.anim.bdp_menu_light_right_anim),
            new MenuLightAnimator(this, R.id.ImageViewMenuLightCenter, R.anim.bdp_menu_light_center_anim)
    };

    private boolean youtubeAvailable = false;
    /**
     * Set again in onCreate and cleared after the intro, so later resumes skip the intro
     * animations.
     */
    private boolean needsInit = true;

    /**
     * Fades from opaque to transparent over pressDuration; its end reaches onAnimationEnd, which
     * hides the overlays.
     */
    private AlphaAnimation createFadeAnimation() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(pressDuration);
        anim.setAnimationListener(this);
        return anim;
    }

    /**
     * Transition type 3 is always set first. Index 4 overrides it with -2 and opens the play-key
     * screen, and index 7 opens input selection with type 3. Any other index only changes the
     * transition type.
     */
    final void setModeControl(int itemIndex) {
        setTransitionType(3);
        if (itemIndex == 4) {
            setTransitionType(-2);
            goTo(BdpPlayKeyActivity.class);
        } else if (itemIndex == 7){
            goTo(InputSelectActivity.class);
        }
    }

    private Animation.AnimationListener effectAnimListener = new CursorAnimationListener(this);

    // 現在の方向に対応するカーソルコマンドを送信する
    public final void sendCursorCommand() {
        // At most one command per call, chosen by currentDirection.
        switch (currentDirection) {
            case keyCodeUp:
                CommandManager.getInstance().sendCursorUp();
                break;
            case keyCodeDown:
                CommandManager.getInstance().sendCursorDown();
                break;
            case keyCodeLeft:
                CommandManager.getInstance().sendCursorLeft();
                break;
            case keyCodeRight:
                CommandManager.getInstance().sendCursorRight();
                break;
            case keyCodeCircle:
                CommandManager.getInstance().sendCircle();
                break;
            default:
                break;

        }

    }

    // 指定したカーソルエフェクトを表示し、対応するコマンドを送信する
    void startCursorEffect(View view) {
        // Runs only on reset, when no effect is active, or for a different view. Two calls with
        // the same view and no reset in between send a single command.
        if (effectReset || activeEffectView == null || !activeEffectView.equals(view)) {
            // Hides the previous effect so only one cursor effect shows at a time.
            if (activeEffectView != null) {
                activeEffectView.clearAnimation();
                activeEffectView.setVisibility(View.INVISIBLE);
            }
            // A null view only clears the old effect: direction and flags stay as they were and no
            // command is sent.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(cursorEffectAnim);
                activeEffectView = view;
                effectPending = false;
                effectReset = false;
                commandPending = true;
                // Matching is by reference against the five effect views; any other view gives
                // keyCodeNone, so nothing is sent.
                if (view == cursorEffectRight) {
                    currentDirection = keyCodeRight;
                } else if (view == cursorEffectLeft) {
                    currentDirection = keyCodeLeft;
                } else if (view == cursorEffectUp) {
                    currentDirection = keyCodeUp;
                } else if (view == cursorEffectDown) {
                    currentDirection = keyCodeDown;
                } else if (view == cursorEffectCircle) {
                    currentDirection = keyCodeCircle;
                } else {
                    currentDirection = keyCodeNone;
                }
                sendCursorCommand();
            }
        }
    }

    // タッチ位置が中央の円の内側か判定する
    boolean isInCenterCircle(MotionEvent event) {
        // Offsets are truncated to int before squaring. With touchCenter 100 and touchRadius 40, a
        // touch at (130.7, 120.2) gives dx 30 and dy 20, a distance of about 36.1, so the touch
        // counts as inside.
        int dx = (int) (event.getX() - touchCenter);
        int dy = (int) (event.getY() - touchCenter);
        return Math.sqrt(dx * dx + dy * dy) <= touchRadius;
    }

    private GestureDetector.SimpleOnGestureListener cursorGestureListener = new CursorGestureListener(this);

    private View.OnTouchListener menuTouchListener = new MenuTouchListener(this);


    @Override
    protected final String getItemTitle() {
        return "BDP CONTROL";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. Both the layout choice and the youtubeButton lookup follow this
        // value.
        youtubeAvailable = CommandManager.getInstance().isYoutubeAvailable();
        if (youtubeAvailable) {
            setBarContent(R.layout.layout_bdp_cursol_key_youtobe);
        } else {
            setBarContent(R.layout.layout_bdp_cursol_key);
        }
        // カーソルエフェクト用アニメーション作成
        cursorEffectAnim = AnimationUtils.loadAnimation(this, R.anim.bdp_cursor_effect_anim);
        cursorEffectAnim.setAnimationListener(effectAnimListener);
        menuArrowFadeAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.bdp_menu_arrow_fade_anim);
        menuArrowFadeAnim.setAnimationListener(new MenuLayoutAnimListener(this));
        cursorEffectAnimFast = AnimationUtils.loadAnimation(this, R.anim.bdp_cursor_effect_anim_fast);
        cursorEffectAnimFast.setAnimationListener(effectAnimListener);
        // タッチイベントのリスナを設定。
        gestureDetector = new GestureDetector(this, cursorGestureListener);
        // Makes the first onBarResumed after creation play the intro.
        needsInit = true;
    }

    @Override
    protected final void onBarCreated() {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any fade ending hides all five overlays, not only the one that faded. The guard skips
        // this after onBarPaused has nulled the images.
        if (menuEnabled) {
            topMenuImage.setVisibility(View.INVISIBLE);
            exitImage.setVisibility(View.INVISIBLE);
            popUpMenuImage.setVisibility(View.INVISIBLE);
            homeImage.setVisibility(View.INVISIBLE);
            returnImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. With 0 on the transition stack it goes to input selection, as
        // mode 7 does; otherwise it returns to the stack root with a back transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getTransitionStack().contains(0)) {
                setModeControl(7);
            } else {
                setBackTransition(true);
                goTo(StackRootActivity.class);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Attaches a fresh fade to the now visible overlay and cancels it at once, so it sits idle
     * until startPressedAnim resets and starts it. Views other than the five buttons are ignored.
     */
    public void initPressed(View view) {
        if (view == buttonTopMenu) {
            topMenuPressAnim = createFadeAnimation();
            topMenuImage.setVisibility(View.VISIBLE);
            topMenuImage.setAnimation(topMenuPressAnim);
            topMenuPressAnim.cancel();
        } else if (view == buttonExit) {
            exitPressAnim = createFadeAnimation();
            exitImage.setVisibility(View.VISIBLE);
            exitImage.setAnimation(exitPressAnim);
            exitPressAnim.cancel();
        } else if (view == buttonPopUpMenu) {
            popUpMenuPressAnim = createFadeAnimation();
            popUpMenuImage.setVisibility(View.VISIBLE);
            popUpMenuImage.setAnimation(popUpMenuPressAnim);
            popUpMenuPressAnim.cancel();
        } else if (view == buttonHome) {
            homePressAnim = createFadeAnimation();
            homeImage.setVisibility(View.VISIBLE);
            homeImage.setAnimation(homePressAnim);
            homePressAnim.cancel();
        } else if (view == buttonReturn) {
            returnPressAnim = createFadeAnimation();
            returnImage.setVisibility(View.VISIBLE);
            returnImage.setAnimation(returnPressAnim);
            returnPressAnim.cancel();
        }
    }

    /**
     * Replays the fade prepared by initPressed and sends the matching command. initPressed must
     * first run for the same button, since it assigns the animation. Other views do nothing.
     */
    public void startPressedAnim(View view) {
        if (view == buttonTopMenu) {
            topMenuPressAnim.reset();
            topMenuPressAnim.startNow();
            CommandManager.getInstance().sendTopMenu();
        } else if (view == buttonExit) {
            exitPressAnim.reset();
            exitPressAnim.startNow();
            CommandManager.getInstance().sendExit();
        } else if (view == buttonPopUpMenu) {
            popUpMenuPressAnim.reset();
            popUpMenuPressAnim.startNow();
            CommandManager.getInstance().sendPopUpMenu();
        } else if (view == buttonHome) {
            homePressAnim.reset();
            homePressAnim.startNow();
            CommandManager.getInstance().sendHome();
        } else if (view == buttonReturn) {
            returnPressAnim.reset();
            returnPressAnim.startNow();
            CommandManager.getInstance().sendReturn();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks bar item 1 as selected on every resume.
        selectBarItem(1);
    }

    @Override
    protected final void onBarResumed() {
        // Looked up again on each bar resume because onBarPaused nulls every view field.
        cursorEffectUp = findViewById(R.id.ImageViewCursorEffectUp);
        cursorEffectLeft = findViewById(R.id.ImageViewCursorEffectLeft);
        cursorEffectDown = findViewById(R.id.ImageViewCursorEffectDown);
        cursorEffectRight = findViewById(R.id.ImageViewCursorEffectRight);
        cursorEffectCircle = findViewById(R.id.ImageViewCursorEffectCircle);
        topMenuImage = findViewById(R.id.ImageViewTopMenu);
        exitImage = findViewById(R.id.ImageViewExit);
        popUpMenuImage = findViewById(R.id.ImageViewPopUpMenu);
        homeImage = findViewById(R.id.ImageViewHome);
        returnImage = findViewById(R.id.ImageViewReturn);
        // Set before the overlays are hidden, so fades that end from now on may hide them again.
        menuEnabled = true;
        topMenuImage.setVisibility(View.INVISIBLE);
        exitImage.setVisibility(View.INVISIBLE);
        popUpMenuImage.setVisibility(View.INVISIBLE);
        homeImage.setVisibility(View.INVISIBLE);
        returnImage.setVisibility(View.INVISIBLE);

        buttonTopMenu = findViewById(R.id.ButtonTopMenu);
        buttonExit = findViewById(R.id.ButtonExit);
        buttonPopUpMenu = findViewById(R.id.ButtonPopUpMenu);
        buttonHome = findViewById(R.id.ButtonHome);
        buttonReturn = findViewById(R.id.ButtonReturn);
        gestureButton = findViewById(R.id.BDPGestureBtn);
        layoutBackInputSelect = findViewById(R.id.LayoutBackInputSelect);
        buttonBackInputSelect = findViewById(R.id.ButtonBackInputSelect);
        controlModeGroup = (RadioGroup) findViewById(R.id.RadioGroupBdpControl);
        // The cursor-key option is checked before the listener is attached, so this check does not
        // reach controlModeListener.
        controlModeGroup.check(R.id.RadioButtonBdpCursorKey);
        if (youtubeAvailable) {
        	youtubeButton = findViewById(R.id.ButtonBdpYouTobe);
        }
        controlModeGroup.setOnCheckedChangeListener(controlModeListener);
        buttonTopMenu.setOnTouchListener(menuTouchListener);
        buttonExit.setOnTouchListener(menuTouchListener);
        buttonPopUpMenu.setOnTouchListener(menuTouchListener);
        buttonHome.setOnTouchListener(menuTouchListener);
        buttonReturn.setOnTouchListener(menuTouchListener);
        // Each resume attaches new CursorTouchHandler and BackInputSelectClickListener objects,
        // while all five menu buttons share menuTouchListener.
        gestureButton.setOnTouchListener(new CursorTouchHandler(this));
        buttonBackInputSelect.setOnClickListener(new BackInputSelectClickListener(this));
        if (youtubeAvailable) {
        	youtubeButton.setOnClickListener(new YouTubeClickListener(this));
        }
        if (needsInit) {
            for (int i = 0; i < menuLightAnimators.length; i++) {
                menuLightAnimators[i].play();
            }
            View view = findViewById(R.id.RelativeLayoutBDPArraw);
            view.startAnimation(menuArrowFadeAnim);
            needsInit = false;
        }
        // Shows the back-to-input layout under the same condition that onKeyDown uses to send Back
        // to input selection.
        if (getTransitionStack().contains(0)) {
            layoutBackInputSelect.setVisibility(View.VISIBLE);
        } else {
            layoutBackInputSelect.setVisibility(View.INVISIBLE);
        }
    }

    private RadioGroup.OnCheckedChangeListener controlModeListener = new ControlModeChangeListener(this);

    @Override
    protected final void onBarPaused() {
        // Listeners are removed first, then all view references are dropped. onBarResumed must run
        // again before any method that touches these views.
        controlModeGroup.setOnCheckedChangeListener(null);
        buttonTopMenu.setOnTouchListener(null);
        buttonExit.setOnTouchListener(null);
        buttonPopUpMenu.setOnTouchListener(null);
        buttonHome.setOnTouchListener(null);
        buttonReturn.setOnTouchListener(null);
        gestureButton.setOnTouchListener(null);
        buttonBackInputSelect.setOnClickListener(null);
        cursorEffectUp = null;
        cursorEffectLeft = null;
        cursorEffectDown = null;
        cursorEffectRight = null;
        cursorEffectCircle = null;
        // Cleared so that onAnimationEnd leaves the now-null overlay images alone.
        menuEnabled = false;
        topMenuImage = null;
        exitImage = null;
        popUpMenuImage = null;
        homeImage = null;
        returnImage = null;
        buttonTopMenu = null;
        buttonExit = null;
        buttonPopUpMenu = null;
        buttonHome = null;
        buttonReturn = null;
        gestureButton = null;
        layoutBackInputSelect = null;
        buttonBackInputSelect = null;
        controlModeGroup = null;
        youtubeButton = null;
    }

}
