/*
 * Carries per-picture state while a picture is serialized: the picture given at construction, its
 * image bytes, description, file name, embedded flag and a shape node, each in a field with plain
 * accessors. Nothing here checks these values or ties them to one another.
 */
package com.aspose.slides;

class PictureSerializationState extends AdjustmentBase {

    private byte[] imageData;

    private String description;

    /**
     * Set only by the constructor; there is no setter.
     */
    private ISlidesPicture picture;

    public PictureSerializationState(ISlidesPicture picture) {
        this.picture = picture;
    }

    private com.aspose.slides.internal.odf.ElementBase2 shapeNode;

    public final com.aspose.slides.internal.odf.ElementBase2 getShapeNode() {
        return shapeNode;
    }

    public final void setShapeNode(com.aspose.slides.internal.odf.ElementBase2 shapeNode) {
        this.shapeNode = shapeNode;
    }

    private byte[] sourceData;

    public final void setSourceData(byte[] sourceData) {
        this.sourceData = sourceData;
    }

    private String fileName;

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String value) {
        fileName = value;
    }

    public final byte[] getImageData() {
        return this.imageData;
    }

    public final void setImageData(byte[] value) {
        imageData = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    private boolean embedded;

    public final boolean isEmbedded() {
        return this.embedded;
    }

    public final void setEmbedded(boolean value) {
        embedded = value;
    }
}
