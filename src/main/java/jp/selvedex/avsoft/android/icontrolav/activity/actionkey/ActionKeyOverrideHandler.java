package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;

final class ActionKeyOverrideHandler extends ModeCommonBase{
final BaseActionKeyActivity activity;
ActionKeyOverrideHandler(BaseActionKeyActivity owner, BaseActionKeyActivity activity, InputSource source){
super(owner, source);
this.activity = activity;
}
/**
 * Only slot A is overridden, to emptyStateA. The other slots come from ModeCommonBase.
 */
@Override
final ActionKeyState slotA(){
return activity.emptyStateA;
}
}
