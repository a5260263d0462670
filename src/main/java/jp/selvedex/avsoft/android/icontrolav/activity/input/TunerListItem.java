/*
 * Base for tuner list entries, holding a fixed display label and an action that each subclass
 * supplies.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class TunerListItem {
  private final String label;

  TunerListItem(String label) {
    this.label=label;
  }

  final String getLabel() {
    return label;
  }

  abstract void execute();
}
