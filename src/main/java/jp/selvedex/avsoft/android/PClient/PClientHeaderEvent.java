/*
 * Bare event object that carries only its source. Its fixed serialVersionUID keeps its serialized
 * form compatible.
 */
package jp.selvedex.avsoft.android.PClient;

import java.util.EventObject;

public class PClientHeaderEvent extends EventObject {
	private static final long serialVersionUID = -3605574717448886736L;

	public PClientHeaderEvent(Object source) {
		super(source);
	}
}
