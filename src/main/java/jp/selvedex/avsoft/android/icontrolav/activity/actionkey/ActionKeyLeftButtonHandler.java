package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ActionKeyLeftButtonHandler extends 
		 HoldButton{
final ActionKeyActivity activity;ActionKeyLeftButtonHandler(final ActionKeyActivity 
		owner, 
		final ActionKeyActivity outer){
super(owner, R.id.ButtonLeft, R.id.ButtonLeftAndPresetMinusAnimation);
this.activity = outer;}
/**
 * The state is looked up on every call through the handler that getSelectedFace returns, always using slot
 * P.
 */
@Override
final public 
		 ActionKeyState getState(){
return activity.getSelectedFace().slotP();}}
