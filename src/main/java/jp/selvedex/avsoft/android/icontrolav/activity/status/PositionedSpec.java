/*
 * Builder type that WaveNodeFactory casts to; it only forwards the name.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

class PositionedSpec extends ModelNodeBuilder {

	PositionedSpec(final String name) {
		super(name);
	}
};
