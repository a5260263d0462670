/*
 * Creates a ModelNode from a filled ModelNodeBuilder; ModelNode.FACTORY holds the default.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

interface ModelNodeFactory {
	ModelNode create(ModelNodeBuilder builder);
}
