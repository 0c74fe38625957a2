package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjects.ImageAttributesData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ image attributes object: version, a reserved field, wrap mode, clamp color,
 * object clamp and a second reserved field.
 */
public class ImageAttributesReader {
    public Object read(BinaryReader reader) {
        ImageAttributesData attributes = new ImageAttributesData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        attributes.setVersion(version);
        reader.readInt32();
        attributes.setWrapMode(reader.readInt32());
        attributes.setClampColor(reader.readInt32());
        attributes.setObjectClamp(reader.readInt32());
        reader.readInt32();
        return attributes;
    }
}
