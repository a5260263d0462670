package org.calmelin.android.render;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * OpenGL ES render state applied before drawing.
 */
public final class RenderState {
    /**
     * Represents whether Face culling is active.
     */
    public boolean cullFaceEnabled = false;

    /**
     * Represents whether lighting is active.
     */
    public boolean lightingEnabled = true;

    /**
     * Represents whether Dithering is active.
     */
    public boolean ditherEnabled = false;

    /**
     * Represents whether Blending is active.
     */
    public boolean blendEnabled = false;

    /**
     * Represents whether Normalization is active.
     */
    public boolean normalizeEnabled = false;

    /**
     * Represents whether rescaling is active.
     */
    public boolean rescaleNormalEnabled = false;

    /**
     * Represents whether Multisampling is active.
     */
    public boolean multisampleEnabled = false;

    /**
     * blend: source function identifier.
     */
    public int srcBlend = GL10.GL_SRC_ALPHA;

    /**
     * blend: destination function identifier.
     */
    public int dstBlend = GL10.GL_ONE_MINUS_SRC_ALPHA;

    /**
     * blend: equation identifier.
     */
    public int blendEquation = GL11ExtensionPack.GL_FUNC_ADD;

    /**
     * current shade model.
     */
    public int shadeModel = GL10.GL_SMOOTH;

    /**
     * texEnv: TexEnvX mode.
     */
    public int texEnvMode = GL10.GL_MODULATE;

    /**
     * texEnv: combine RGB.
     */
    public int combineRgb = GL11.GL_INTERPOLATE;

    /**
     * texEnv: combine alpha.
     */
    public int combineAlpha = GL11.GL_INTERPOLATE;

    /**
     * texEnv: combine color sources.
     */
    public int[] sourcesRgb = null;

    /**
     * texEnv: combine color operands.
     */
    public int[] operandsRgb = null;

    /**
     * texEnv: combine alpha sources.
     */
    public int[] sourcesAlpha = null;

    /**
     * texEnv: combine alpha operands.
     */
    public int[] operandsAlpha = null;

    /**
     * state: lineSmooth hint.
     */
    public int lineSmoothHint = GL10.GL_DONT_CARE;
    /**
     * state: polygonSmooth hint.
     */
    public int polygonSmoothHint = GL10.GL_DONT_CARE;

    /**
     * shininess of material.
     */
    public float shininess = 0f;

    /**
     * texEnv: color.
     */
    public final float[] texEnvColor = new float[] {0f, 0f, 0f, 0f};

    /**
     * color of emission.
     */
    public final float[] emissiveColor = new float[] {0f, 0f, 0f, 1f};

    /**
     * color of ambient light.
     */
    public final float[] ambientColor = new float[] {.2f, .2f, .2f, 1f};

    /**
     * color of difusion.
     */
    public final float[] diffuseColor = new float[] {.8f, .8f, .8f, 1f};

    /**
     * color of specular light.
     */
    public final float[] specularColor = new float[] {0f, 0f, 0f, 1f};

    /**
     * color.
     */
    public final float[] color = new float[] {0f, 0f, 0f, 1f};

    /**
     * Slot i of each name table pairs with element i of the matching sources or operands array, so
     * the order 0, 1, 2 must stay as it is.
     */
    private static final int[] RGB_SOURCE_NAMES = {
            GL11.GL_SRC0_RGB,
            GL11.GL_SRC1_RGB,
            GL11.GL_SRC2_RGB};
    private static final int[] ALPHA_SOURCE_NAMES = {
            GL11.GL_SRC0_ALPHA,
            GL11.GL_SRC1_ALPHA,
            GL11.GL_SRC2_ALPHA};
    private static final int[] RGB_OPERAND_NAMES = {
            GL11.GL_OPERAND0_RGB,
            GL11.GL_OPERAND1_RGB,
            GL11.GL_OPERAND2_RGB};
    private static final int[] ALPHA_OPERAND_NAMES = {
            GL11.GL_OPERAND0_ALPHA,
            GL11.GL_OPERAND1_ALPHA,
            GL11.GL_OPERAND2_ALPHA};

    /**
     * Sets names[i] to values[i] for the shorter of the two arrays. A null array leaves the
     * current GL values untouched. For example, a two-element sourcesRgb sets only SRC0 and SRC1,
     * and elements past the third are ignored.
     */
    private static void applyTexEnvArray(
            final GL10 gl,
            final int[] names,
            final int[] values) {
        if (values == null) return;
        for (int i = 0, n = Math.min(names.length, values.length); i < n; i++) {
            gl.glTexEnvx(
                    GL10.GL_TEXTURE_ENV,
                    names[i],
                    values[i]);
        }
    }

    /**
     * apply this render state to given gl.
     * @param gl OpenGL ES instance
     */
    public void apply(final GL10 gl) {
        // Every switch is set explicitly either way, so nothing enabled by an earlier drawable
        // carries over into this one.
        if (cullFaceEnabled) {
            gl.glEnable(GL10.GL_CULL_FACE);
        } else {
            gl.glDisable(GL10.GL_CULL_FACE);
        }
        if (ditherEnabled) {
            gl.glEnable(GL10.GL_DITHER);
        } else {
            gl.glDisable(GL10.GL_DITHER);
        }
        if (depthTest) {
            gl.glEnable(GL10.GL_DEPTH_TEST);
        } else {
            gl.glDisable(GL10.GL_DEPTH_TEST);
        }
        // Fragments that pass both tests take stencilOp; the others keep the stencil value.
        gl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, stencilOp);
        // Material values are sent only while lighting is on, and the flat color only while it is
        // off. The one not sent keeps whatever was last set on this GL instance.
        if (lightingEnabled) {
            gl.glEnable(GL10.GL_LIGHTING);
            gl.glMaterialfv(
                    GL10.GL_FRONT_AND_BACK,
                    GL10.GL_AMBIENT,
                    ambientColor, 0);
            gl.glMaterialfv(
                    GL10.GL_FRONT_AND_BACK,
                    GL10.GL_DIFFUSE,
                    diffuseColor, 0);
            gl.glMaterialfv(
                    GL10.GL_FRONT_AND_BACK,
                    GL10.GL_SPECULAR,
                    specularColor, 0);
            gl.glMaterialfv(
                    GL10.GL_FRONT_AND_BACK,
                    GL10.GL_EMISSION,
                    emissiveColor, 0);
            gl.glMaterialf(
                    GL10.GL_FRONT_AND_BACK,
                    GL10.GL_SHININESS,
                    shininess);
        } else {
            gl.glDisable(GL10.GL_LIGHTING);
            gl.glColor4f(
                    color[0],
                    color[1],
                    color[2],
                    color[3]);
        }
        if (blendEnabled) {
            gl.glEnable(GL10.GL_BLEND);
            // srcBlend and dstBlend are sent only while blending is on.
            gl.glBlendFunc(srcBlend, dstBlend);
        } else {
            gl.glDisable(GL10.GL_BLEND);
        }
        if (normalizeEnabled) {
            gl.glEnable(GL10.GL_NORMALIZE);
        } else {
            gl.glDisable(GL10.GL_NORMALIZE);
        }
        if (rescaleNormalEnabled) {
            gl.glEnable(GL11.GL_RESCALE_NORMAL);
        } else {
            gl.glDisable(GL11.GL_RESCALE_NORMAL);
        }
        if (multisampleEnabled) {
            gl.glEnable(GL11.GL_MULTISAMPLE);
        } else {
            gl.glDisable(GL11.GL_MULTISAMPLE);
        }
        gl.glShadeModel(shadeModel);
        // Texturing is always switched off here, so anything drawing textured geometry must enable
        // it after apply.
        gl.glDisable(GL10.GL_TEXTURE_2D);

        gl.glTexEnvx(
                GL10.GL_TEXTURE_ENV,
                GL10.GL_TEXTURE_ENV_MODE,
                texEnvMode);
        gl.glTexEnvfv(
                GL10.GL_TEXTURE_ENV,
                GL10.GL_TEXTURE_ENV_COLOR,
                texEnvColor, 0);
        // Combine functions, sources and operands are sent only in GL_COMBINE mode. In every other
        // mode those fields have no effect.
        if (texEnvMode == GL11.GL_COMBINE) {
            gl.glTexEnvx(
                    GL10.GL_TEXTURE_ENV,
                    GL11.GL_COMBINE_RGB,
                    combineRgb);
            gl.glTexEnvx(
                    GL10.GL_TEXTURE_ENV,
                    GL11.GL_COMBINE_ALPHA,
                    combineAlpha);
            applyTexEnvArray(gl, RGB_SOURCE_NAMES, sourcesRgb);
            applyTexEnvArray(gl, ALPHA_SOURCE_NAMES, sourcesAlpha);
            applyTexEnvArray(gl, RGB_OPERAND_NAMES, operandsRgb);
            applyTexEnvArray(gl, ALPHA_OPERAND_NAMES, operandsAlpha);
        }

        gl.glHint(GL10.GL_LINE_SMOOTH_HINT,
                lineSmoothHint);
        gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT,
                polygonSmoothHint);
    }

    // Members the status screen calls
    /**
     * Depth testing; on by default, as the scenes enable it for every drawable.
     */
    public boolean depthTest = true;

    /**
     * Stencil operation for fragments that pass the stencil and depth tests; GL_KEEP by default.
     */
    public int stencilOp = GL10.GL_KEEP;
}
