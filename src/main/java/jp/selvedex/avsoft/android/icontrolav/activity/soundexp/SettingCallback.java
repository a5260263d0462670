/*
 * An AVR listener that, when the sound setting changes, reads soundSetting from the AVR state and
 * passes it to the owner's updateIndex.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class SettingCallback extends AvrListener {
  final SoundSettingItem owner;
  
  SettingCallback(SoundSettingItem owner) {
    this.owner = owner;
  }

  @Override
  public final void onSoundSettingChanged(){
    int value = SoundExpManager.getAvrState().status.soundSetting;
    this.owner.updateIndex(value);
  }
}
