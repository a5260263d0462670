/*
 * Fluent builder for the background, thumb and active-thumb drawable ids. Each setter returns this
 * for chaining, and build copies the current ids into a new SliderStyle, so later setter calls do
 * not change styles already built.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class SliderStyleBuilder {
    int backgroundRes;
    int thumbRes;
    int activeThumbRes;
    public SliderStyleBuilder setBackground(final int backgroundRes_) {
    	this.backgroundRes = backgroundRes_;
    	return this;
    }

    public SliderStyleBuilder setThumb(final int thumbRes_) {
    	this.thumbRes = thumbRes_;
    	return this;
    }

    public SliderStyleBuilder setActiveThumb(final int activeThumbRes_) {
    	this.activeThumbRes = activeThumbRes_;
    	return this;
    }

    public final SliderStyle build() {
    	return new SliderStyle(this);
    }
}
