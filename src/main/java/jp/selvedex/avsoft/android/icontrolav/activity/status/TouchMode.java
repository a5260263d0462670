/*
 * Describes a touch mode as three capability flags, all false in this base class, with shared PAN,
 * ZOOM and ROTATE instances that each enable one flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

class TouchMode {
    TouchMode() {}

    static final TouchMode PAN = new PanTouchMode();
    static final TouchMode ZOOM = new ZoomTouchMode();
    static final TouchMode ROTATE = new RotateTouchMode();

    public boolean supportsPan() {
        return false;
    }

    public boolean supportsZoom() {
        return false;
    }

    public boolean supportsRotate() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if (!(obj == null)) {
            // Equality compares only the three flags, so instances of different subclasses that
            // report the same flags are equal.
            if (!(!(obj instanceof TouchMode))) {
                TouchMode touchmode = (TouchMode) obj;
                boolean flag1 = supportsPan() == touchmode.supportsPan();
                // The non-short-circuit & evaluates all three comparisons; for PAN against ZOOM,
                // pan gives true versus false, so the result is false.
                if ((flag1 & (supportsZoom() == touchmode.supportsZoom())) != false
                        & (supportsRotate() == touchmode.supportsRotate())) {
                    flag = true;
                }
                return flag;
            } else
                return flag;
        } else
            return flag;
    }
}
