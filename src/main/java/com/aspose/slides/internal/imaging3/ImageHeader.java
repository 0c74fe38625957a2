/*
 * Copies seven values of a WmfHeader into its own fields under different names: getFileType into
 * byteOrder, getHeaderLength into headerSize, getMaxRecord into dataOffset, getVersion into
 * version, getFileLength into imageSize, getNumObjects into bitsPerPixel and getNumParams into
 * compression.
 */
package com.aspose.slides.internal.imaging3;

public final class ImageHeader {
    private short byteOrder;
    private short version;
    private short headerSize;
    private int dataOffset;
    private short bitsPerPixel;
    private int imageSize;
    private short compression;

    /**
     * Each value is cast to short or int; for an integer source, a (short) cast keeps only the low
     * 16 bits, so 70000 would become 4464.
     */
    public ImageHeader(com.aspose.slides.internal.metafile3.WmfHeader stream) {
        this.byteOrder = (short) stream.getFileType();
        this.headerSize = (short) stream.getHeaderLength();
        this.dataOffset = (int) stream.getMaxRecord();
        this.version = (short) stream.getVersion();
        this.imageSize = (int) stream.getFileLength();
        this.bitsPerPixel = (short) stream.getNumObjects();
        this.compression = (short) stream.getNumParams();
    }
}
