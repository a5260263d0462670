package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * ステータス画面アクティビティ.
 */
public class StatusActivity extends Fy14StatusActivity {
}
