/*
 * Scene-graph node for one speaker model. A root group, placed at the builder's position and
 * shifted along x by level, holds an optional main model, an optional shadow shown only with the
 * main model, and an optional touch-area group. The main model starts unlit, with texture replace
 * and half alpha in its constant colour. setFading drives that alpha through
 * ModelNodeFadeListener, and setOutlineEnabled switches texture combining. Named parts are
 * registered through collectModels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.opengl.GLSurfaceView;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.calmelin.android.render.GlDrawable;
import org.calmelin.android.render.RenderState;
import org.calmelin.android.render.SceneNode;
import org.calmelin.graphics.animation.Animator;
import org.calmelin.graphics.animation.UpdateListener;
import org.calmelin.graphics.math.Model3d;

class ModelNode extends Renderable {

	private final SceneNode mainModel;
	private final SceneNode shadowModel;
	private Model3d extraGroup;
	
	public ModelNode(ModelNodeBuilder builder){
		String name = builder.name;
		float[] position = builder.position;
		double level = builder.level;
		GlDrawable model = builder.model;
		GlDrawable fadeModel = builder.fadeModel;
		float[] offset = builder.offset;
		// Either drawable may be absent; setColor, setFading and setOutlineEnabled need a node
		// built with a main model.
		mainModel = model != null ? new SceneNode(name, model) : null;
		shadowModel = fadeModel != null ? new SceneNode(name + "Shadow", fadeModel) : null;
		// rootGroup is declared below, but as an instance field initializer it is already built
		// when this body runs.
		rootGroup.setUserData(this);
		rootGroup.getTransform().translate(position[0], position[1], position[2]);
		rootGroup.getTransform().translate((float) level, 0.0f, 0.0f);
		if(mainModel != null){
			rootGroup.addChild(mainModel);
			mainModel.state.texEnvMode = GL10.GL_REPLACE;
			mainModel.state.lightingEnabled = false;
			// Resting alpha of 0.5, the same value setFading restores and the fade ends at.
			mainModel.state.texEnvColor[3] = 0.5f;
			mainModel.setUserData(this);
		}
		if(shadowModel != null){
			rootGroup.addChild(shadowModel);
			shadowModel.setUserData(this);
			shadowModel.state.texEnvMode = GL10.GL_REPLACE;
			shadowModel.state.lightingEnabled = false;
			shadowModel.state.blendEnabled = true;
		}
		if(offset != null){
			// The touch group is named by StatusWorld.touchAreaKey so that collectModels can
			// register it under that key.
			Model3d group = new Model3d(StatusWorld.touchAreaKey(name));
			group.getTransform().translate(offset[0], offset[1], offset[2]);
			rootGroup.addChild(group);
			extraGroup = group;
		}
	}
	
	static final ModelNodeFactory FACTORY = new DefaultModelNodeFactory();

	private final Model3d rootGroup = new Model3d();
	private boolean visible = true;
	
	private void updateShadow(){
		if(shadowModel != null)
			shadowModel.setVisible(visible && mainModel != null && mainModel.isVisible());
	}
	
	public final void setColor(float r, float g, float b){
		float[] color = mainModel.state.color;
		color[0] = r;
		color[1] = g;
		color[2] = b;
		// Alpha is forced to 1, whatever it was before.
		color[3] = 1.0f;
	}
	
	/**
	 * One listener per node, so adding and removing it on the same Animator pair up.
	 */
	private final UpdateListener fadeListener = new ModelNodeFadeListener(this);

	@Override
	public final void draw(GLSurfaceView view, GL10 gl){
		if(mainModel != null)
			mainModel.attach(gl, view);
		if(shadowModel != null)
			shadowModel.attach(gl, view);
	}
	
	@Override
	public void collectModels(Map map){
		super.collectModels(map);
		if(mainModel != null){
			final String key = mainModel.getName();
			// Unnamed models are skipped; the shadow is never registered.
			if(key != null && key.length() > 0)
				map.put(key, mainModel);
		}
		if(extraGroup != null){
			final String key = extraGroup.getName();
			if(key != null && key.length() > 0)
				map.put(key, extraGroup);
		}
	}
	
	public final void setFading(Animator fader, boolean fading){
		if(fading){
			fader.addListener(fadeListener);
		} else {
			fader.removeListener(fadeListener);
			// Stopping a fade snaps alpha back to 0.5, even in mid-fade.
			mainModel.state.texEnvColor[3] = 0.5f;
		}
	}
	
	@Override
	public void attachTo(Model3d group){
		group.addChild(rootGroup);
	}
	
	public void setMainVisible(boolean visible){
		if(mainModel != null)
			mainModel.setVisible(visible);
		// A change in main visibility feeds through to the shadow.
		updateShadow();
	}

	@Override
	public final void drawOverlay(GLSurfaceView view, GL10 gl){
		if(mainModel != null)
			mainModel.detach(gl, view);
		if(shadowModel != null)
			shadowModel.detach(gl, view);
	}
	
	protected final SceneNode getMainModel(){
		return mainModel;
	}
	
	protected final SceneNode getShadowModel(){
		return shadowModel;
	}

	public final void setVisible(boolean visible){
		this.visible = visible;
		updateShadow();
	}
	
	public final void setOutlineEnabled(boolean outlined){
		RenderState state = mainModel.state;
		if(!outlined){
			// Turning the outline off returns to plain texture replace, as set at construction;
			// the combine fields stay set but GL ignores them in that mode.
			state.texEnvMode = GL10.GL_REPLACE;
		} else {
			// Texture combine: interpolate texture and primary colour, weighted by the constant colour's alpha
			state.texEnvMode = GL11.GL_COMBINE;
			state.combineRgb = GL11.GL_INTERPOLATE;
			state.sourcesRgb = new int[]{
				GL10.GL_TEXTURE, GL11.GL_PRIMARY_COLOR, GL11.GL_CONSTANT
			};
			state.operandsRgb = new int[]{
				GL10.GL_SRC_COLOR, GL10.GL_SRC_COLOR, GL10.GL_SRC_ALPHA
			};
			state.combineAlpha = GL10.GL_REPLACE;
			state.sourcesAlpha = new int[]{GL10.GL_TEXTURE};
			state.operandsAlpha = new int[]{GL10.GL_SRC_ALPHA};
		}
	}

	public boolean isMainActive(){
		return mainModel != null && mainModel.isVisible();
	}
}
