/*
 * Base of drawable scene parts: draw and drawOverlay take the GL context, attachTo hangs the part
 * in a Model3d tree, and the collect methods add nothing by default.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.opengl.GLSurfaceView;

import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Model3d;
import org.calmelin.util.TaggedLog;

abstract class Renderable {
	
	/**
	 * The same TaggedLog as StatusWorld.LOG.
	 */
	static final TaggedLog DEFAULT_SHADER = StatusWorld.LOG;

	public abstract void draw(GLSurfaceView view, GL10 gl);

	public void collectItems(List list){
	}

	public void collectModels(Map map){
	}
	
	public abstract void attachTo(Model3d group);

	public abstract void drawOverlay(GLSurfaceView view, GL10 gl);
}
