/*
 * Builds a model node whose main model's stencil operation is set to the replace constant, then
 * returns the node.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class StencilFactory implements ModelNodeFactory {
    StencilFactory() {}

    @Override
    public final ModelNode create(ModelNodeBuilder builder) {
        ModelNode modelnode = new ModelNode(builder);

        // GL_REPLACE
        modelnode.getMainModel().state.stencilOp = 7681;
        return modelnode;
    }
}
