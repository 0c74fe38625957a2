package com.aspose.slides;

/**
 * Formats a presentation is read from, as PresentationFactory reports them. The codes are those
 * of SaveFormat for the same format; the ODP reader detects Odp 5 and Otp 10 and reports 255 for
 * data that is not an OpenDocument presentation.
 */
public final class LoadFormat extends com.aspose.slides.ms.System.EnumBase {
    public static final int Ppt = 0;
    public static final int Pptx = 3;
    public static final int Ppsx = 4;
    public static final int Odp = 5;
    public static final int Pptm = 6;
    public static final int Ppsm = 7;
    public static final int Potx = 8;
    public static final int Potm = 9;
    public static final int Otp = 10;
    public static final int Fodp = 11;
    public static final int Unknown = 255;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LoadFormat.class, Integer.class) {
            {
                addConstant("Ppt", 0L); addConstant("Pptx", 3L); addConstant("Ppsx", 4L); addConstant("Odp", 5L);
                addConstant("Pptm", 6L); addConstant("Ppsm", 7L); addConstant("Potx", 8L); addConstant("Potm", 9L);
                addConstant("Otp", 10L); addConstant("Fodp", 11L); addConstant("Unknown", 255L);
            }
        });
    }

    private LoadFormat() {
    }

    /** The load format of a PPTX-family document type (the order of PresentationFormats). */
    static int fromPptxDocumentType(int documentType) {
        switch (documentType) {
            case 0: return Pptx;
            case 1: return Pptm;
            case 2: return Ppsx;
            case 3: return Ppsm;
            case 4: return Potx;
            case 5: return Potm;
            default: return Unknown;
        }
    }
}
