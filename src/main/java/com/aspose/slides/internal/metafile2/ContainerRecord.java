package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.EmfObject;

/**
 * A record of a 32-bit value followed by a nested object, such as an object index and the logical
 * pen it creates.
 */
public class ContainerRecord extends EmfBoundsRecord {
    private long value;
    private EmfObject nested;

    public ContainerRecord(RecordHeader header) {
        super(header);
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public final EmfObject getNested() {
        return nested;
    }

    public final void setNested(EmfObject value) {
        nested = value;
    }
}
