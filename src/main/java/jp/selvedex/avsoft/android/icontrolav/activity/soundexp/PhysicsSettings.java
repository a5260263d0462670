package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * Tuning of the physics view, in the order the preferences give it: solver iterations (a, b),
 * scale from view to physics units (c), gravity scale (d), launch velocity (e, f), and density,
 * restitution and friction of the items (g, h, i), restitution and friction of the boxes (j, k)
 * and of the walls (l, m).
 */
public final class PhysicsSettings {
	final int a;
	final int b;
	final float c;
	final float d;
	final float e;
	final float f;
	final float g;
	final float h;
	final float i;
	final float j;
	final float k;
	final float l;
	final float m;

	public PhysicsSettings(float itv, float itp, float mpw, float gs, float cvx, float cvy, float cd,
			float cr, float cf, float br, float bf, float wr, float wf) {
		this.a = (int) itv;
		this.b = (int) itp;
		this.c = mpw;
		this.d = gs;
		this.e = cvx;
		this.f = cvy;
		this.g = cd;
		this.h = cr;
		this.i = cf;
		this.j = br;
		this.k = bf;
		this.l = wr;
		this.m = wf;
	}

	public float getItv() { return a; }
	public float getItp() { return b; }
	public float getMpw() { return c; }
	public float getGs() { return d; }
	public float getCvx() { return e; }
	public float getCvy() { return f; }
	public float getCd() { return g; }
	public float getCr() { return h; }
	public float getCf() { return i; }
	public float getBr() { return j; }
	public float getBf() { return k; }
	public float getWr() { return l; }
	public float getWf() { return m; }
}
