/*
 * Gives named accessors to three arrays of TIFF tag entries stored through the inherited indexed
 * group storage. The first, second and third groups use slots 0, 1 and 2, and each getter and
 * setter pair reads and writes the same slot.
 */
package com.aspose.slides.internal.state;

import com.aspose.slides.internal.tiff.TiffTagEntry;

public class BufferGroupState extends TagContainer
{
    private boolean initialized;
    private boolean flag;
    
    public BufferGroupState() {
        this.initialized = true;
    }
    
    public final void setFlag(final boolean flag) {
        this.flag = flag;
    }
    
    public final TiffTagEntry[] getFirstGroup() {
        return this.getGroup(0);
    }
    
    public final void setFirstGroup(final TiffTagEntry[] array) {
        this.setGroup(0, array);
    }
    
    public final TiffTagEntry[] getSecondGroup() {
        return this.getGroup(1);
    }
    
    public final void setSecondGroup(final TiffTagEntry[] array) {
        this.setGroup(1, array);
    }
    
    public final TiffTagEntry[] getThirdGroup() {
        return this.getGroup(2);
    }
    
    public final void setThirdGroup(final TiffTagEntry[] array) {
        this.setGroup(2, array);
    }
}
