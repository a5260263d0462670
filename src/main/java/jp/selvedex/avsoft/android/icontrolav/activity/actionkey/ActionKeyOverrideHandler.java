/*
 * Wraps ModeCommonBase and differs only in slot A, which returns the shared disabled state; every
 * other slot and flag is inherited unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyOverrideHandler extends ModeCommonBase{
final BaseActionKeyActivity activity;
ActionKeyOverrideHandler(BaseActionKeyActivity owner, BaseActionKeyActivity activity, SourceType source){
super(owner, source);
this.activity = activity;
}
@Override
final ActionKeyState slotA(){
return BaseActionKeyActivity.disabledState;
}
}
