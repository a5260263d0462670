package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * A labelled list entry; subclasses define what a tap does.
 */
abstract class ControlItem2 {
  private final String label;

  ControlItem2(String label) {
    this.label=label;
  }

  final String getLabel() {
    return label;
  }

  abstract void execute();
}
