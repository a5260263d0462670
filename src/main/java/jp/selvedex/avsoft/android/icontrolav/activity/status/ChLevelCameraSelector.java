package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Alternates between the two channel level cameras of its activity.
 */
final class ChLevelCameraSelector implements CameraSelector {
	final Fy14StatusActivity owner;

	ChLevelCameraSelector(Fy14StatusActivity owner) {
		this.owner = owner;
	}

	@Override
	public final String nextCameraName() {
		return Fy14StatusActivity.nextChLevelCameraName(owner);
	}
}
