/*
 * Creates SpeakerOffsets values when stored arrays are read. getValue builds a fresh instance and
 * loads every channel from the reader under KEY, and getElements supplies a SpeakerOffsets array
 * of the requested size to hold the results.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

final class SpeakerOffsetsFactory implements ArrayValueSource {
	
	final SpeakerOffsets owner;
	
	SpeakerOffsetsFactory(SpeakerOffsets owner) {
		this.owner = owner;
	}
	
	@Override
	public final Object getValue(PrimitiveReader reader, String KEY) {
		SpeakerOffsets value = new SpeakerOffsets();
		value.loadFrom(reader, KEY);
		return value;
	}

	@Override
	public final Object[] getElements(int count) {
		// The array is typed SpeakerOffsets[] and every slot starts null.
		return new SpeakerOffsets[count];
	}
}
