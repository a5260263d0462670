/*
 * Configures a slider renderer for the channel-level painter. Tick positions come from the
 * painter's label drawable together with a level adapter, and the slider and the gauge are each
 * drawn twice through a composite painter. Adapters built over this renderer supply the slider,
 * range, gauge, scale and level data that the parts read.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.CompositePainter;
import org.calmelin.android.widget.PathTicks;
import org.calmelin.android.widget.Painter;
import org.calmelin.android.widget.RectMapper;
import org.calmelin.android.widget.SliderRenderer3;
import org.calmelin.android.widget.TickPositions;
import org.calmelin.android.widget.TickSource;

final class StatusRenderer extends SliderRenderer3 {
    final ChLevSliderPainter painter;

    StatusRenderer(ChLevSliderPainter chlevsliderpainter) {
        super((byte) 0);
        painter = chlevsliderpainter;
        // Field initializers run after super() and before this body, so levelSource, gaugePainter
        // and sliderPainter are already set when they are used here.
        ticks = new PathTicks(chlevsliderpainter.labelDrawable, levelSource);
        // Two copies of the same gauge painter, placed symmetrically by the first offset array at
        // -0.325 and 0.325; the second array is all zero.
        gaugeComposite = new CompositePainter(
            new Painter[] {
            gaugePainter, gaugePainter
            }
            , new float[] {
            -0.325F, 0.325F
            }
            , new float[] {
            0.0F, 0.0F
            }
        );
        sliderComposite = new CompositePainter(
            new Painter[] {
            sliderPainter, sliderPainter
            }
            , new float[] {
            -0.325F, 0.325F
            }
            , new float[] {
            0.0F, 0.0F
            }
        );
    }

    final Painter sliderPainter = new SliderBinding(this);
    final Painter sliderComposite;
    final RectMapper rangeMapper = new SliderRangeBinding(this);
    final Painter gaugePainter = new StatusGaugeAdapter(this);
    final Painter gaugeComposite;
    final RectMapper scaleMapper = new ScaleAdapter(this);
    final TickSource levelSource = new LevelAdapter(this);
    final TickPositions ticks;

    @Override
    protected final Painter getPart(int i) {
        // Part 0 is the slider pair; every other index returns the gauge pair.
        if (i == 0)
            return sliderComposite;
        else
            return gaugeComposite;
    }

    @Override
    protected final TickPositions getModel() {
        return ticks;
    }
}
