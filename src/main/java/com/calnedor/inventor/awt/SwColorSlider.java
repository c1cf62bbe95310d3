/*
 * Draws a slider whose track is a color gradient for one component of a three-float base color,
 * read as RGB by the red, green and blue types and as HSV by the hue, saturation and value types.
 * setBaseColor stores the base color, rebuilds the gradient stops through makeWYSIWYGcolors when a
 * component that shapes this slider's gradient changed, and moves the slider to the matching
 * component. Slider drags flow back into the base color through SliderChange. drawBackSlider
 * paints either the fixed defaultColors stops or the base-derived colors stops, interpolating
 * between consecutive stops with fillPixelsWithShading.
 */
package com.calnedor.inventor.awt;

import com.calnedor.awt.event.SliderEvent;
import com.calnedor.awt.event.SliderListener;
import com.calnedor.inventor.SbColor;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.MemoryImageSource;

/**
 *  This component implements various custom slider-based color editors. These
 *  sliders are used by the {@link SwColorChooser}.
 *
 * @see SwColorChooser
 * @see SwColorPatch
 * @see SwColorEditor
 * @deprecated
 */

@Deprecated
public class SwColorSlider extends SwSlider {

    /** Red slider. */
    public static final int RED_SLIDER = 0;
    /** Green slider. */
    public static final int GREEN_SLIDER = 1;
    /** Blue slider. */
    public static final int BLUE_SLIDER = 2;
    /** Hue slider. */
    public static final int HUE_SLIDER = 3;
    /** Saturation slider. */
    public static final int SATURATION_SLIDER = 4;
    /** Value slider. */
    public static final int VALUE_SLIDER = 5;
    /** Intensity slider. */
    public static final int INTENSITY_SLIDER = 6;

    public SwColorSlider() {
        // Builds an intensity slider with orientation 0.
        this(INTENSITY_SLIDER);
    }

    public SwColorSlider(int type) {
        this(type, 0);
    }

    public SwColorSlider(int type, int orientation) {
        super(orientation);

        WYSIWYGmode = false;

        /* Setup type specific stuff */

        this.type = type;

        color[0] = color[1] = color[2] = 0.0f;

        // Red, green, blue and hue keep two separate stop arrays so WYSIWYG mode can switch
        // between fixed and base-derived stops; hue needs seven stops, its first and last both
        // red, to wrap the six hue sectors.
        switch (type) {
            case RED_SLIDER:
            case GREEN_SLIDER:
            case BLUE_SLIDER:
                colors = new SbColor[2];
                colors[0] = new SbColor();
                colors[1] = new SbColor();
                defaultColors = new SbColor[2];
                defaultColors[0] = new SbColor();
                defaultColors[1] = new SbColor();
                break;
            case HUE_SLIDER:
                colors = new SbColor[7];
                defaultColors = new SbColor[7];
                for (int i = 0; i < 7; i++) {
                    colors[i] = new SbColor();
                    defaultColors[i] = new SbColor();
                }
                break;
            case SATURATION_SLIDER:
            case VALUE_SLIDER:
            case INTENSITY_SLIDER:
                colors = new SbColor[2];
                colors[0] = new SbColor();
                colors[1] = new SbColor();
                // Here both fields point at one array, so makeDefaultColors writes black into the
                // stops that makeWYSIWYGcolors later overwrites, and drawBackSlider shows the same
                // stops whichever mode is on.
                defaultColors = colors;
                break;
        }

        // Saturation and value gradients depend on the hue even outside WYSIWYG mode, so their
        // stops are built from the black base color at once.
        makeDefaultColors();
        if ((type == SATURATION_SLIDER) || (type == VALUE_SLIDER))
            makeWYSIWYGcolors();

        // The intensity slider maps to no single component, so its value is never written back
        // into the base color.
        if (type != INTENSITY_SLIDER) {
            SliderListener sl = new SliderChange();
            addSliderListener(sl);
        }

    }

    /**
     * Sets the current base color (as an array of 3 float values). For the
     * red, green and blue sliders the array holds RGB components; for the hue,
     * saturation and value sliders it holds HSV components. The slider value
     * is taken from the component matching the slider type.
     *
     * @see #getBaseColor
     */
    public void setBaseColor(float rgb[]) {
        // The gradient needs rebuilding only when a component other than the one this slider edits
        // has changed, since the slider's own component only moves the thumb.
        boolean redraw = false;
        float value = getValue();
        switch (type) {
            case RED_SLIDER:
            case HUE_SLIDER:
                if (WYSIWYGmode && ((rgb[1] != color[1]) || (rgb[2] != color[2])))
                    redraw = true;
                value = rgb[0];
                break;

            case GREEN_SLIDER:
                if (WYSIWYGmode && ((rgb[0] != color[0]) || (rgb[2] != color[2])))
                    redraw = true;
                value = rgb[1];
                break;

            case BLUE_SLIDER:
                if (WYSIWYGmode && ((rgb[0] != color[0]) || (rgb[1] != color[1])))
                    redraw = true;
                value = rgb[2];
                break;

            // Saturation stops use the hue in both modes but the value only in WYSIWYG mode, so a
            // hue change always forces a rebuild; the value case below mirrors this with
            // saturation.
            case SATURATION_SLIDER:
                if ((rgb[0] != color[0]) || (WYSIWYGmode && (rgb[2] != color[2])))
                    redraw = true;
                value = rgb[1];
                break;

            case VALUE_SLIDER:
                if ((rgb[0] != color[0]) || (WYSIWYGmode && (rgb[1] != color[1])))
                    redraw = true;
                value = rgb[2];
                break;

            // The slider position is left as it is; any change of the base color rebuilds the end
            // stop.
            case INTENSITY_SLIDER:
                if ((rgb[0] != color[0]) || (rgb[1] != color[1]) || (rgb[2] != color[2]))
                    redraw = true;
                break;
        }

        color[0] = rgb[0];
        color[1] = rgb[1];
        color[2] = rgb[2];

        if (redraw)
            makeWYSIWYGcolors();

        // A changed position goes through setValue, and the redraw branch repaints a gradient that
        // changed while the position stayed the same.
        if (value != getValue())
            setValue(value);
        else if (redraw)
            redraw();
    }

    /**
     * Retrieves the current base color.
     *
     * @see #setBaseColor
     */
    public float[] getBaseColor() {
        // Returns the internal array itself, so writing into it changes the stored base color
        // without rebuilding the stops.
        return color;
    }

    public void setWYSIWYG(boolean state) {

        if (WYSIWYGmode == state)
            return;
        WYSIWYGmode = state;
        // Saturation and value sliders draw from the shared stop array in both modes, so they
        // rebuild on either switch; other types only need a rebuild when turning WYSIWYG on, as
        // turning it off falls back to defaultColors.
        if (WYSIWYGmode || (type == SATURATION_SLIDER) || (type == VALUE_SLIDER))
            makeWYSIWYGcolors();
        if (isVisible())
            redraw();
    }

    /** True if the slider colors are derived from the current base color. */
    public boolean isWYSIWYG() {
        return WYSIWYGmode;
    }

    /** Returns the slider type. */
    public int getType() {
        return type;
    }

    @Override
    void drawBackSlider(Graphics g, Dimension d) {
        int[] pixels;
        SbColor[] cols;
        int w, h;

        if (WYSIWYGmode)
            cols = colors;
        else
            cols = defaultColors;

        w = d.width;
        h = d.height;

        // A zero or negative size would give an empty or invalid pixel array, so nothing is drawn.
        if ((w <= 0) || (h <= 0))
            return;

        pixels = new int[w * h];

        switch (type) {
            case HUE_SLIDER:
                float basicStep, start;

                // The width is split into six equal float slices cast to int, one per hue sector;
                // for w = 60 each slice is 10 pixels, shading stop i into stop i + 1.
                basicStep = w / 6.0f;
                start = 0.0f;
                for (int i = 0; i < 6; i++) {
                    fillPixelsWithShading(pixels, (int) start, (int) (start + basicStep),
                            w, h, cols[i].getValue(), cols[i + 1].getValue());
                    start += basicStep;
                }
                break;
            default:
                fillPixelsWithShading(pixels, 0, w, w, h, cols[0].getValue(),
                        cols[1].getValue());
                break;
        }

        MemoryImageSource ms;

        ms = new MemoryImageSource(w, h, pixels, 0, w);
        img = createImage(ms);

        g.drawImage(img, 0, 0, this);
    }

    private void fillPixelsWithShading(int[] pixels, int start, int end, int w,
                                       int h, float[] desc, float[] asc) {
        float r, g, b;
        int step;
        int pixel;
        int lineColors[] = new int[w];

        // The divisor is one more than the pixel count, so the last pixel stops one step short of
        // asc; for start 0, end 4, red 0 to 1 the step is 0.2 and the reds are 0, 51, 102 and 153.
        step = end - start + 1;

        r = desc[0];
        g = desc[1];
        b = desc[2];

        float rstep = (asc[0] - desc[0]) / step;
        float gstep = (asc[1] - desc[1]) / step;
        float bstep = (asc[2] - desc[2]) / step;
        for (int i = start; i < end; i++) {

            // Packs an opaque ARGB int, alpha 255 in the top byte, as MemoryImageSource expects
            // with its default color model.
            pixel = 255 << 24 | (Math.round(r * 255) << 16) | (Math
                    .round(g * 255) << 8) | Math.round(b * 255);
            // lineColors is indexed by absolute column, so several calls can fill different column
            // ranges of the same row-major buffer.
            lineColors[i] = pixel;
            r += rstep;
            g += gstep;
            b += bstep;
        }

        int k;

        // Every row repeats the same line, giving a gradient that varies only across the width.
        for (int j = 0; j < h; j++) {
            k = j * w;
            for (int i = start; i < end; i++) {
                pixels[k + i] = lineColors[i];
            }
        }
    }

    private void makeDefaultColors() {
        SbColor[] c = defaultColors;

        switch (type) {
            case RED_SLIDER:
                c[0].setValue(0.0f, 0.0f, 0.0f);
                c[1].setValue(1.0f, 0.0f, 0.0f);
                break;
            case GREEN_SLIDER:
                c[0].setValue(0.0f, 0.0f, 0.0f);
                c[1].setValue(0.0f, 1.0f, 0.0f);
                break;
            case BLUE_SLIDER:
                c[0].setValue(0.0f, 0.0f, 0.0f);
                c[1].setValue(0.0f, 0.0f, 1.0f);
                break;
            case HUE_SLIDER:
                c[0].setValue(1.0f, 0.0f, 0.0f);
                c[1].setValue(1.0f, 1.0f, 0.0f);
                c[2].setValue(0.0f, 1.0f, 0.0f);
                c[3].setValue(0.0f, 1.0f, 1.0f);
                c[4].setValue(0.0f, 0.0f, 1.0f);
                c[5].setValue(1.0f, 0.0f, 1.0f);
                c[6].setValue(1.0f, 0.0f, 0.0f);
                break;
            case SATURATION_SLIDER:
            case VALUE_SLIDER:
            case INTENSITY_SLIDER:
                c[0].setValue(0.0f, 0.0f, 0.0f);
                c[1].setValue(0.0f, 0.0f, 0.0f);
                break;
        }
    }

    private void makeWYSIWYGcolors() {
        SbColor[] c = colors;

        switch (type) {
            case RED_SLIDER:
                c[0].setValue(0.0f, color[1], color[2]);
                c[1].setValue(1.0f, color[1], color[2]);
                break;
            case GREEN_SLIDER:
                c[0].setValue(color[0], 0.0f, color[2]);
                c[1].setValue(color[0], 1.0f, color[2]);
                break;
            case BLUE_SLIDER:
                c[0].setValue(color[0], color[1], 0.0f);
                c[1].setValue(color[0], color[1], 1.0f);
                break;
            case HUE_SLIDER:
                SbColor base = new SbColor();
                base.setHSVValue(color);
                float max, min;

                // color holds HSV here; the stops use the value as the largest component and the
                // smallest RGB component of the base color as the smallest, so at saturation 1 and
                // value 1 they match the pure default hues.
                max = color[2];
                min = base.getX() < base.getY() ? base.getX() < base.getZ() ? base
                        .getX() : base.getZ()
                        : base.getY() < base.getZ() ? base.getY() : base.getZ();

                c[0].setValue(max, min, min);
                c[1].setValue(max, max, min);
                c[2].setValue(min, max, min);
                c[3].setValue(min, max, max);
                c[4].setValue(min, min, max);
                c[5].setValue(max, min, max);
                c[6].setValue(max, min, min);
                break;
            case SATURATION_SLIDER:
                float m;

                // Outside WYSIWYG mode the value is taken as 1, so the track runs from white to
                // the fully saturated hue.
                m = WYSIWYGmode ? color[2] : 1.0f;

                c[0].setValue(m, m, m);
                float[] hsv = new float[3];
                hsv[0] = color[0];
                hsv[1] = 1.0f;
                hsv[2] = m;
                c[1].setHSVValue(hsv);
                break;
            case VALUE_SLIDER:
                // c[0] is never set here and stays black from makeDefaultColors; with zero
                // saturation the top stop is white so the track is a gray ramp.
                if (color[1] == 0) {
                    c[1].setValue(1.0f, 1.0f, 1.0f);
                } else {
                    hsv = new float[3];
                    hsv[0] = color[0];
                    hsv[1] = WYSIWYGmode ? color[1] : 1.0f;
                    hsv[2] = 1.0f;
                    c[1].setHSVValue(hsv);
                }
                break;
            case INTENSITY_SLIDER:
                // The intensity track runs from black to the base color itself.
                c[1].setValue(color);
                break;
        }
    }

    class SliderChange implements SliderListener {

        @Override
        public void adjustmentStarted(SliderEvent e) {
        }

        @Override
        public void adjustmentEnded(SliderEvent e) {
        }

        @Override
        public void adjustmentValueChanged(SliderEvent e) {
            // Writes the new slider value into the component this type edits; the slider's own
            // gradient does not depend on that component, so no rebuild is needed.
            float value = e.getSliderValue();
            switch (type) {
                case RED_SLIDER:
                case HUE_SLIDER:
                    color[0] = value;
                    break;
                case GREEN_SLIDER:
                case SATURATION_SLIDER:
                    color[1] = value;
                    break;
                case BLUE_SLIDER:
                case VALUE_SLIDER:
                    color[2] = value;
                    break;
            }
        }
    }

    /**
     * Base color components, RGB or HSV depending on type, always three entries.
     */
    private float[] color = new float[3];
    private SbColor[] defaultColors;
    private SbColor[] colors;
    private Rectangle innerRect = null;
    private Image img;

    private boolean WYSIWYGmode;

    private int type;
}
