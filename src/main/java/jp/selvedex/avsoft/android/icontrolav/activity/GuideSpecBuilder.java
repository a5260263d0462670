/*
 * Mutable holder filled field by field; each build call returns a new GuideSpec with the current
 * values.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class GuideSpecBuilder {
	String name;
	int labelResId;
	int iconResId;
	int pageIndex;
	int backgroundResId;
	int titleResId;

	final GuideSpec build() {
		return new GuideSpec(this);
	}
}
