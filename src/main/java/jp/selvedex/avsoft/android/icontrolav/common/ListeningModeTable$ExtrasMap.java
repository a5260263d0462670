/*
 * A raw HashMap from Integer paramLM codes to ExtrasEntry, filled by parseExtras.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;

public class ListeningModeTable$ExtrasMap extends HashMap {
	/* un-genericed */
}
