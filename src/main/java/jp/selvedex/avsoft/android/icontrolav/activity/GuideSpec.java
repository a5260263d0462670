/*
 * Holds a slot group's name and resource ids, copied field by field from a GuideSpecBuilder, so
 * later builder changes do not affect it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class GuideSpec {
	final String name;
	final int labelResId;
	final int iconResId;
	final int pageIndex;
	final int backgroundResId;
	final int titleResId;

	GuideSpec(GuideSpecBuilder builder) {
		name = builder.name;
		labelResId = builder.labelResId;
		iconResId = builder.iconResId;
		pageIndex = builder.pageIndex;
		backgroundResId = builder.backgroundResId;
		titleResId = builder.titleResId;
	}
}
