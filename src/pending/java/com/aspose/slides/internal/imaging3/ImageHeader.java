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
     * Each value is read once from the source into a primitive field, so later changes to the
     * source are not reflected here.
     */
    public ImageHeader(com.aspose.slides.internal.headers.HeaderData stream) {
        this.byteOrder = stream.getByteOrder();
        this.headerSize = stream.getHeaderSize();
        this.dataOffset = stream.getDataOffset();
        this.version = stream.getVersion();
        this.imageSize = stream.getImageSize();
        this.bitsPerPixel = stream.getBitsPerPixel();
        this.compression = stream.getCompression();
    }
}
