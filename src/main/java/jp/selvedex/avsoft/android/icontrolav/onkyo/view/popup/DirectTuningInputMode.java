package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

/**
 * createView picks the mode from the tuner band and step.
 */
enum DirectTuningInputMode {
	/**
	 * AMFreeStep
	 */
	AmFree,

	/**
	 * AM9Step
	 */
	AmStep9,

	/**
	 * AM10Step
	 */
	AmStep10,

	/**
	 * FreeStep
	 */
	FmFree,

	/**
	 * FM50Step
	 */
	FmStep50,

	/**
	 * FM100Step
	 */
	FmStep100,

	/**
	 * FM200Step
	 */
	FmStep200,

	/**
	 * SiriusXM
	 */
	SeriusXm
}
