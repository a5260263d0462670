package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Subclass of ReferenceView that only forwards the XML inflation constructor.
 */
public class SoftReferenceView extends ReferenceView {

    public SoftReferenceView( Context context, AttributeSet attrs) {
        super( context, attrs);
    }
}
