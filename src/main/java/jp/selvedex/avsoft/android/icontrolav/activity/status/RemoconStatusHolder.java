/*
 * Wraps one SpeakerOffsets so it can be stored as a preference value. writeValue passes the
 * writing on to the offsets, updateStatus copies new offsets in, and factory rebuilds holders when
 * reading back.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * チャンネルレベルのオフセットを保持する
 */
final class RemoconStatusHolder implements ValueWriter {
	/**
	 * 機能：保持している状態を書き出す
	 */
	@Override
	public final void writeValue(PrefsWriter out, String layer) {
		status.writeValue(out, layer);
	}

	/**
	 * 機能：指定のオフセットで状態を更新する
	 */
	final void updateStatus(final SpeakerOffsets aArg) {
		status.copyFrom(aArg);
	}

	/**
	 * ファクトリ
	 */
	static final ArrayValueSource factory = new RemoconStatusHolderFactory();

	private RemoconStatusHolder() {
	}

	/**
	 * The byte only selects this package constructor; its value is not read, so any marker gives a
	 * holder with fresh offsets.
	 */
	RemoconStatusHolder(final byte marker) {
		this();
	}

	/**
	 * Created once per holder and updated in place by updateStatus, so this reference never
	 * changes.
	 */
	final SpeakerOffsets status = new SpeakerOffsets();
}
