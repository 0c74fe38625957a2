package com.aspose.slides.internal.wmf2;

/**
 * An enhanced metafile carried in the META_ESCAPE comments of a Windows metafile
 * (META_ESCAPE_ENHANCED_METAFILE); the Windows metafile is drawn by playing it.
 */
public class EmbeddedMetafile extends HeaderlessMetafile {
    public EmbeddedMetafile(byte[] data) {
        super(data);
    }
}
