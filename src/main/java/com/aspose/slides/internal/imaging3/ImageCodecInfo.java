package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.imageio.ImageCodec;
import com.aspose.slides.ms.System.Guid;

/**
 * Describes one installed image codec: its class id, the id of the format it handles, names,
 * MIME type, file name patterns, flags (1 encoder, 2 decoder, 4 supports bitmaps, 0x10000
 * built in), version and the signatures that identify the format.
 */
public final class ImageCodecInfo {
    private final Guid classId = new Guid();
    private final Guid formatId = new Guid();
    private String codecName;
    private String formatDescription;
    private String filenameExtension;
    private String mimeType;
    private int flags;
    private int version;
    private byte[][] signaturePatterns;
    private byte[][] signatureMasks;

    /**
     * The installed encoders.
     */
    public static ImageCodecInfo[] getCodecs() {
        java.util.Collection<?> values = ImageCodec.getEncoderInfos().values();
        return values.toArray(new ImageCodecInfo[0]);
    }

    /**
     * The class id itself, so that a caller may copy a value into it.
     */
    public Guid getClassId() {
        return classId;
    }

    public void copyClassId(Guid value) {
        value.copyTo(classId);
    }

    /**
     * The format id itself, so that a caller may copy a value into it.
     */
    public Guid getFormatId() {
        return formatId;
    }

    public void copyFormatId(Guid value) {
        value.copyTo(formatId);
    }

    public String getCodecName() {
        return codecName;
    }

    public void setCodecName(String value) {
        codecName = value;
    }

    /**
     * File name patterns, for JPEG "*.jpg;*.jpeg".
     */
    public String getFormatDescription() {
        return formatDescription;
    }

    public void setFormatDescription(String value) {
        formatDescription = value;
    }

    public void setFilenameExtension(String value) {
        filenameExtension = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        mimeType = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    public void setVersion(int value) {
        version = value;
    }

    public void setSignaturePatterns(byte[][] value) {
        signaturePatterns = value;
    }

    public void setSignatureMasks(byte[][] value) {
        signatureMasks = value;
    }
}
