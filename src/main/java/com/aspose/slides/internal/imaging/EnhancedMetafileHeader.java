/*
 * Holds the fields of an enhanced metafile header: a signature and page size that the setters pin
 * to fixed values, counts of handles and records, device information and dimensions, and an
 * optional description. Equality and hashing cover all ten fields. writeTo is not supported and
 * throws.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Enhanced metafile header
 */
public class EnhancedMetafileHeader extends com.aspose.slides.internal.emf.EmfObject {
    /**
     * Signature
     */
    private long signature;

    public final long getSignature() {
        return signature;
    }

    public final void setSignature(long value) {
        // Only the low 32 bits are checked against the fixed signature constant, so a value with
        // extra high bits set still passes and is stored unchanged. Any other value throws
        // ArgumentOutOfRangeException and leaves the field as it was.
        if ((value & 0xffffffffL) != 1347637059L)
            throw new ArgumentOutOfRangeException("value");

        signature = value;
    }

    /**
     * Page size. setPageSize accepts only values whose low 32 bits are 1024.
     */
    private long pageSize;

    public final long getPageSize() {
        return pageSize;
    }

    public final void setPageSize(long value) {
        // As with the signature, the check masks to 32 bits, so 1024 and 1024 + 2^32 both pass.
        // equalsHeader compares the full long, so headers holding those two values are not equal.
        if ((value & 0xffffffffL) != 1024L)
            throw new ArgumentOutOfRangeException("value");

        pageSize = value;
    }

    /**
     * Emf size.
     */
    private long totalSize;

    /// <summary>
    /// Number of entries in the internal enhanced metafile handle table.
    /// </summary>
    private int handleCount;

    public final int getHandleCount() {
        return handleCount;
    }

    public final void setHandleCount(int value) {
        handleCount = value;
    }

    /**
     * Number of records in the enhanced metafile.
     */
    private int recordCount;

    public final int getRecordCount() {
        return recordCount;
    }

    public final void setRecordCount(int value) {
        recordCount = value;
    }

    /**
     * Compared with ObjectUtil.areEqual in equalsHeader and hashed as 0 when null, so null is
     * accepted here.
     */
    private ColorTriple deviceInfo;

    public final ColorTriple getDeviceInfo() {
        return deviceInfo;
    }

    public final void setDeviceInfo(ColorTriple value) {
        deviceInfo = value;
    }

    private int deviceWidth;

    public final int getDeviceWidth() {
        return deviceWidth;
    }

    public final void setDeviceWidth(int value) {
        deviceWidth = value;
    }

    private int deviceHeight;

    public final int getDeviceHeight() {
        return deviceHeight;
    }

    public final void setDeviceHeight(int value) {
        deviceHeight = value;
    }

    private int millimeterWidth;

    public final int getMillimeterWidth() {
        return millimeterWidth;
    }

    public final void setMillimeterWidth(int value) {
        millimeterWidth = value;
    }

    /**
     * Optional description of the enhanced metafile.
     */
    private String description;

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    /**
     * Every field takes part in the comparison, and description is compared ordinally, character
     * by character.
     */
    protected final boolean equalsHeader(EnhancedMetafileHeader other) {
        return this.signature == other.signature
                && this.pageSize == other.pageSize
                && this.totalSize == other.totalSize
                && this.handleCount == other.handleCount
                && this.recordCount == other.recordCount
                && ObjectUtil.areEqual(this.deviceInfo, other.deviceInfo)
                && this.deviceWidth == other.deviceWidth
                && this.deviceHeight == other.deviceHeight
                && this.millimeterWidth == other.millimeterWidth
                && StringHelper.equalsOrdinal(this.description, other.description);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;

        // Requires the same runtime type, so a subclass instance never equals a base instance
        // through this method.
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsHeader((EnhancedMetafileHeader) obj);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 397 (0x18d) and XORs in the next field. Long
        // fields are cast to int, which keeps their low 32 bits, so a pageSize of 1024 contributes
        // 1024. A null deviceInfo or description contributes 0.
        int hash = (int) this.signature;
        hash = (hash * 0x0000018d) ^ (int) this.pageSize;
        hash = (hash * 0x0000018d) ^ (int) this.totalSize;
        hash = (hash * 0x0000018d) ^ this.handleCount;
        hash = (hash * 0x0000018d) ^ this.recordCount;
        hash = (hash * 0x0000018d) ^ (this.deviceInfo != null ? this.deviceInfo.hashCode() : 0);
        hash = (hash * 0x0000018d) ^ this.deviceWidth;
        hash = (hash * 0x0000018d) ^ this.deviceHeight;
        hash = (hash * 0x0000018d) ^ this.millimeterWidth;
        hash = (hash * 0x0000018d) ^ (this.description != null ? this.description.hashCode() : 0);
        return hash;
    }

    /**
     * Not supported; always throws.
     *
     * @param context Graphics context to use.
     */
    public final Object writeTo(GraphicsContext context) {
        // Always throws NotImplementedException before returning anything, so this header cannot
        // be drawn into a GraphicsContext.
        throw new NotImplementedException();
    }
}
