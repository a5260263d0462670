/*
 * Holds the colours, position, spot and attenuation settings for one fixed-function GL light, and
 * apply pushes them to a chosen light slot. The setters return this so calls can chain, as in new
 * Light().useDefaultAmbient().setDiffuse(1, 1, 1). apply loads the model-view matrix built from
 * the inherited transform before it sets the position, because GL transforms a light's position by
 * the current model-view matrix.
 */
package org.calmelin.android.render;

import javax.microedition.khronos.opengles.GL10;

import org.calmelin.graphics.math.Matrix4;
import org.calmelin.graphics.math.Model3d;

public final class Light extends Model3d {
    private final float[] ambient = {0.0f, 0.0f, 0.0f, 1.0f};

    /**
     * Starts black, so the light adds no diffuse colour until setDiffuse is called.
     */
    private final float[] diffuse = {0.0f, 0.0f, 0.0f, 1.0f};

    private final float[] specular = {0.0f, 0.0f, 0.0f, 1.0f};

    /**
     * w is 1, which makes this a positional light rather than a directional one.
     */
    private final float[] position = {0.0f, 0.0f, 0.0f, 1.0f};

    private final float[] spotDirection = {0.0f, 0.0f, -1.0f};

    private float spotExponent = 0.0f;

    /**
     * 180 is GL's value for no spot cone, so at this default the direction and exponent have no
     * effect.
     */
    private float spotCutoff = 180.0f;

    private float constantAttenuation = 1.0f;

    private float linearAttenuation = 0.0f;

    private float quadraticAttenuation = 0.0f;

    /**
     * Nothing in this class clears this flag, so apply always runs its body.
     */
    private boolean enabled = true;

    private final Matrix4 transform2 = new Matrix4();

    public final Light useDefaultAmbient() {
        this.ambient[0] = 0.1f;
        this.ambient[1] = 0.1f;
        this.ambient[2] = 0.1f;
        this.ambient[3] = 1.0f;
        return this;
    }

    public final Light setPosition(float x, float y, float z) {
        this.position[0] = x;
        this.position[1] = y;
        this.position[2] = z;
        this.position[3] = 1.0f;
        return this;
    }

    /**
     * light is a GL light constant such as GL_LIGHT0; this method also turns lighting on.
     */
    public final void apply(GL10 gl, int light) {
        if (this.enabled) {
            this.transform2.reset();
            applyTransform(this.transform2);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadMatrixf(this.transform2.getMatrix(), 0);
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glEnable(light);
            gl.glLightfv(light, GL10.GL_AMBIENT, this.ambient, 0);
            gl.glLightfv(light, GL10.GL_DIFFUSE, this.diffuse, 0);
            gl.glLightfv(light, GL10.GL_SPECULAR, this.specular, 0);
            gl.glLightf(light, GL10.GL_SPOT_EXPONENT, this.spotExponent);
            gl.glLightf(light, GL10.GL_SPOT_CUTOFF, this.spotCutoff);
            gl.glLightfv(light, GL10.GL_SPOT_DIRECTION, this.spotDirection, 0);
            gl.glLightfv(light, GL10.GL_POSITION, this.position, 0);
            gl.glLightf(light, GL10.GL_CONSTANT_ATTENUATION, this.constantAttenuation);
            gl.glLightf(light, GL10.GL_LINEAR_ATTENUATION, this.linearAttenuation);
            gl.glLightf(light, GL10.GL_QUADRATIC_ATTENUATION, this.quadraticAttenuation);
        }
    }

    public final Light useDefaultSpecular() {
        this.specular[0] = 0.1f;
        this.specular[1] = 0.1f;
        this.specular[2] = 0.1f;
        this.specular[3] = 1.0f;
        return this;
    }

    public final Light setDiffuse(float red, float green, float blue) {
        this.diffuse[0] = red;
        this.diffuse[1] = green;
        this.diffuse[2] = blue;
        this.diffuse[3] = 1.0f;
        return this;
    }
}
