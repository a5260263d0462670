package jp.selvedex.avsoft.android.icontrolav.device.model;

/**
 * Marks a controller of a model that the speaker-layout screens do not target; such a model only
 * gets the simple update.
 */
public interface NonTargetModel {
}
