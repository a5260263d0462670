/*
 * A speaker type with the no-argument defaults: code -1 and empty maps.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

final class UnknownSpeakerType extends SpeakerType {
    UnknownSpeakerType() {
        super();
    }
}
