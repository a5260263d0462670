package jp.selvedex.avsoft.android.icontrolav.activity.portal;

/**************************************************************************************************
 * Portal Activity
 *************************************************************************************************/
public class PortalActivity extends Fy14PortalActivity {

}
