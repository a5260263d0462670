package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Carries a colour as three 0-255 integers for model.setAvColor, captured when the task is built.
 */
final class SetAvColorTask implements Runnable {
    final Fy14StatusView view;
    private final String text;
    private final int red;
    private final int green;
    private final int blue;

    SetAvColorTask(Fy14StatusView fy14StatusView, String text, int red, int green, int blue) {
        this.view = fy14StatusView;
        this.text = text;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public final void run() {
        // Scales each channel to 0-1, e.g. 255 gives 1.0 and 128 about 0.502; values outside 0-255
        // are not clamped.
        view.model.setAvColor(text, red / 255.0F, green / 255.0F, blue / 255.0F);
    }
}
