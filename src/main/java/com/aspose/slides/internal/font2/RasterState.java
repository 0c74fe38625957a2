package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Hashtable;

class RasterState {
    PsOperandStack paintState;
    Hashtable glyphCache;
    Source sourceA;
    Source sourceB;
    Source sourceC;
    Source sourceD;
    Source sourceE;
    double[] coefficients;
    int pixelSize;
    int depth;
    int flags;
    double scaleX;
    UnitVector matrixA;
    UnitVector matrixB;
    Transform projectorA;
    Transform projectorB;
    UnitVector matrixC;
    double tolerance;
    double threshold;
    boolean enabled;
    int levelX;
    int levelY;
    int lowBound;
    int highBound;
    boolean stroking;
    /** Set by SCANCTRL: whether dropout control is on. */
    boolean scanControl;

    /**
     * Defaults: all three unit vectors point along the x axis (1, 0), both projectors are
     * identities, the four coefficients are 0, and levelX, depth and pixelSize start at 1.
     */
    public RasterState() {
        this.paintState = new PsOperandStack();
        this.flags = 0;
        this.glyphCache = new Hashtable();
        this.stroking = false;
        this.coefficients = new double[4];

        int i = 0;

        while (i < 4) {
            this.coefficients[i] = 0;
            i++;
        }

        this.matrixA = new UnitVector();
        this.matrixA.normalize(1, 0);
        this.matrixB = new UnitVector();
        this.matrixB.normalize(1, 0);
        this.matrixC = new UnitVector();
        this.matrixC.normalize(1, 0);
        this.projectorA = new IdentityTransform();
        this.projectorB = new IdentityTransform();
        this.tolerance = 0;
        this.threshold  = 0;
        this.enabled = true;
        this.levelX = 1;
        this.depth = 1;
        this.pixelSize = 1;
    }

    /**
     * All five sources refer to one Source object, so a change through any of them shows through
     * all. The font program must be a GlyphOutline, or the cast throws ClassCastException.
     */
    public final void bindSource(GlyphSet glyphSet) {
        this.sourceB = new Source((GlyphOutline)glyphSet.getFontProgram());
        this.sourceA = this.sourceB;
        this.sourceC = this.sourceB;
        this.sourceD = this.sourceB;
        this.sourceE = this.sourceB;
    }
}
