/*
 * Rebuilds RemoconStatusHolder values: getValue makes a new holder and loads its offsets from the
 * reader under the given layer, and getElements makes a holder array of the requested length.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

/**
 * 状態ホルダーを構築する
 */
final class RemoconStatusHolderFactory implements ArrayValueSource {
	@Override
	public final Object getValue(PrimitiveReader in, String layer) {
		RemoconStatusHolder data = new RemoconStatusHolder((byte) 0);
		data.status.loadFrom(in, layer);
		return data;
	}

	@Override
	public final Object[] getElements(final int tobe) {
		return new RemoconStatusHolder[tobe];
	}
}
