/*
 * Builds a model node whose main model has blending switched on and is made visible, then returns
 * that node.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class AlphaBlendFactory implements ModelNodeFactory {
    AlphaBlendFactory() {}

    @Override
    public final ModelNode create(ModelNodeBuilder builder) {
        ModelNode node = new ModelNode(builder);

        node.getMainModel().state.blendEnabled = true;
        node.getMainModel().setVisible(true);
        return node;
    }
}
