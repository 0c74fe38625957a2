package com.aspose.slides.internal.emfplusdata;

import com.aspose.slides.internal.records3.Resource;

/**
 * An EMF+ custom line cap object: its kind (0 for a default cap, 1 for an adjustable arrow cap)
 * and the cap data of that kind.
 */
public class LineCapRecord {
    private int kind;
    private Resource data;

    public final int getKind() {
        return this.kind;
    }

    public final void setKind(int value) {
        this.kind = value;
    }

    public final Resource getData() {
        return this.data;
    }

    public final void setData(Resource value) {
        this.data = value;
    }
}
