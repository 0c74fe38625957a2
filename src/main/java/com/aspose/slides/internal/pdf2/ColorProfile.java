package com.aspose.slides.internal.pdf2;

/**
 * The sRGB ICC profile stream that a PDF/A output intent names as its destination profile. The
 * profile data is the platform's sRGB profile.
 */
public class ColorProfile extends StreamWriter {
    public ColorProfile(DocumentContext context) {
        super(context);
        byte[] data = java.awt.color.ICC_Profile.getInstance(java.awt.color.ColorSpace.CS_sRGB).getData();
        writeBytes(data, 0, data.length);
    }

    @Override
    public void writeExtra(XrefWriter writer) {
        writer.writeEntry("/N", 3);
        writer.writeEntry("/Alternate", "/DeviceRGB");
    }
}
