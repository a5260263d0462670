/*
 * Contract for an object that is updated and drawn onto an Android Canvas in separate calls.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.graphics.Canvas;

public interface Renderable {
    void update();

    void draw(Canvas canvas);
}
