/*
 * Receives each element start with its path and attributes, and each text run.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.util;

import java.util.HashMap;

public interface XmlHandler {
    void onStartElement(TagPath path, HashMap attributes);
    void onText(TagPath path, String text);
}
