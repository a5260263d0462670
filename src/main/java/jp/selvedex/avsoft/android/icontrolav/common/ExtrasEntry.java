package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The names of an unnamed listening mode, indexed by its DSP type.
 */
public final class ExtrasEntry extends ArrayList {
	public final int paramLm;

	ExtrasEntry(int paramLm, String[] names) {
		super(Arrays.asList(names));
		this.paramLm = paramLm;
	}
}
