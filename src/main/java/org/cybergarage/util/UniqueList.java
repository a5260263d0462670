/*
 * Vector whose add(Object) skips any element equal to one already present and returns false in
 * that case.
 */
package org.cybergarage.util;

import java.util.Vector;

public final class UniqueList
        extends Vector {
    @Override
    public final boolean add(Object object) {
        if (indexOf(object) >= 0) {
            return false;
        }
        return super.add(object);
    }
}
