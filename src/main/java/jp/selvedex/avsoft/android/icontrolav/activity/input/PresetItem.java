/*
 * Tuner list entry labelled "PRESET " plus its number, so 3 gives "PRESET 3". Executing it sends a
 * preset query for that number through the basic receiver profile and skips silently when no
 * profile is available.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;

final class PresetItem extends TunerListItem {
  private final int presetNumber;

  PresetItem(int presetNumber) {
    super("PRESET "+presetNumber);
    this.presetNumber=presetNumber;
  }

  @Override
  final void execute() {
    BasicAvrProfile profile=TunerSelectActivity.getBasicProfile();
    if(profile!=null) {
      profile.sendPresetQuery(presetNumber);
    }
  }
}
