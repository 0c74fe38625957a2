package com.aspose.slides.internal.BorderNode;

/**
 * The direction resolved for a node together with the base its levels are counted from.
 */
public class DirectionInfo {
    private final Directionality directionality;
    private final IndexBase indexBase;

    public DirectionInfo(final Directionality directionality, final IndexBase indexBase) {
        this.directionality = directionality;
        this.indexBase = indexBase;
    }

    public final Directionality getDirectionality() {
        return directionality;
    }

    public final IndexBase getIndexBase() {
        return indexBase;
    }
}
