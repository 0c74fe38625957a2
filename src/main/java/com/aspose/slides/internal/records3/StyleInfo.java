/*
 * Holds four int settings and a reserved field for a Component; alpha and delta can only be
 * written, and only the reserved field is validated.
 */
package com.aspose.slides.internal.records3;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class StyleInfo extends Component {
    private int alpha;

    public final void setAlpha(int value) {
        this.alpha = value;
    }

    private int beta;

    public final int getBeta() {
        return this.beta;
    }

    public final void setBeta(int value) {
        this.beta = value;
    }

    private int gamma;

    public final int getGamma() {
        return this.gamma;
    }

    public final void setGamma(int value) {
        this.gamma = value;
    }

    private int delta;

    public final void setDelta(int value) {
        this.delta = value;
    }

    private int reserved;

    public final void setReserved(int value) {
        // Anything but zero throws ArgumentOutOfRangeException and leaves the field untouched, so
        // reserved is always 0.
        if (value != 0) throw new ArgumentOutOfRangeException("value");
        this.reserved = value;
    }

}
