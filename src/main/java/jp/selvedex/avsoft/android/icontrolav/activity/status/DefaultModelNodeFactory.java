/*
 * Factory that builds a ModelNode straight from the builder, with no extra setup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class DefaultModelNodeFactory implements ModelNodeFactory {
	@Override
	public final ModelNode create(ModelNodeBuilder builder){
		return new ModelNode(builder);
	}
}
