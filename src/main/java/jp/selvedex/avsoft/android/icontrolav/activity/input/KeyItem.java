/*
 * Tuner list entry for a preset identified by a key character and a number. Its label is built by
 * the tuner screen, and executing it sends that key and number to the AV receiver device when one
 * is available.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;

final class KeyItem extends TunerListItem {
  private final char key;
  private final int number;

  KeyItem(char key, int number, String description) {
    super(TunerSelectActivity.buildPresetLabel(key, number, description));
    this.key=key;
    this.number=number;
  }

  final boolean matches(char key, int number) {
    // True only when both the key and the number equal this entry's.
    return (this.key==key) && (this.number==number);
  }

  @Override
  final void execute() {
    AvrDevice device=TunerSelectActivity.getAvrDevice();
    if(device!=null) {
      device.setPresetValue(key, number);
    }
  }
}
