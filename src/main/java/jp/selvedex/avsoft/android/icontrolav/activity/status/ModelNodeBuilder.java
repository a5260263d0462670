/*
 * Mutable parameters for a ModelNode, filled through chained setters and read by the ModelNode
 * constructor. Position starts at zero and level at 0, and a null offset means no touch group is
 * made.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.render.GlDrawable;
import org.calmelin.android.render.Switch;

class ModelNodeBuilder {
	
	float[] offset;
	final String name;
	final float[] position = new float[3];
	double level;
	GlDrawable model;
	GlDrawable fadeModel;
	GlDrawable[] models;
	
	ModelNodeBuilder(String name){
		this.name = name;
	}

	/**
	 * The offset of the node's touch area from its position.
	 */
	final ModelNodeBuilder setOffset(float x, float y, float z){
		this.offset = new float[] {x, y, z};
		return this;
	}

	/**
	 * The two-value form fixes z at 0.
	 */
	final ModelNodeBuilder setOffset(float a, float b){
		this.offset = new float[3];
		offset[0] = a;
		offset[1] = b;
		offset[2] = 0.0f;
		return this;
	}

	/**
	 * Wraps the array in a Switch, so the node holds a single drawable.
	 */
	final ModelNodeBuilder setModel(GlDrawable[] models){
		this.model = new Switch(models);
		return this;
	}

	final ModelNodeBuilder setPosition(float x, float y, float z){
		this.position[0] = x;
		this.position[1] = y;
		this.position[2] = z;
		return this;
	}

	final ModelNodeBuilder setFadeModel(GlDrawable[] models){
		this.fadeModel = new Switch(models);
		return this;
	}
}
