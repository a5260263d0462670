/*
 * A single-method action; PortalActionDelegate, PortalActionV and PortalActionX each request
 * status from the controller.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

interface PortalAction {

    void invoke();

}
