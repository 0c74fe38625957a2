package com.aspose.slides.internal.metadata;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import org.w3c.dom.Node;

/**
 * Image metadata that wraps the PNG metadata of the JDK PNG codec; the tree operations go to the
 * wrapped metadata.
 */
public class ImageMetadata extends IIOMetadata {
    private final IIOMetadata pngMetadata;

    public ImageMetadata(IIOMetadata pngMetadata) {
        super(pngMetadata.isStandardMetadataFormatSupported(), pngMetadata.getNativeMetadataFormatName(), null,
                pngMetadata.getExtraMetadataFormatNames(), null);
        this.pngMetadata = pngMetadata;
    }

    /**
     * The wrapped PNG metadata.
     */
    public IIOMetadata getPngMetadata() {
        return pngMetadata;
    }

    @Override
    public boolean isReadOnly() {
        return pngMetadata.isReadOnly();
    }

    @Override
    public Node getAsTree(String formatName) {
        return pngMetadata.getAsTree(formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        pngMetadata.mergeTree(formatName, root);
    }

    @Override
    public void reset() {
        pngMetadata.reset();
    }
}
