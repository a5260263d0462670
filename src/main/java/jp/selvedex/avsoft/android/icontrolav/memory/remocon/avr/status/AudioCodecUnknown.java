/*
 * Marks the fallback codec that fromCode returns for unlisted codes, with code -1.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

final class AudioCodecUnknown extends AudioCodec {

	AudioCodecUnknown(String label) {super(label);}
}
