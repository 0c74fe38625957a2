package com.aspose.slides;

/**
 * Formats that Presentation.save writes. Pptx is 3, the code the library itself saves a working
 * copy with (NotesPageLayouter); the other numbers only need to differ from it and each other.
 */
public final class SaveFormat extends com.aspose.slides.ms.System.EnumBase {
    public static final int Ppt = 0;
    public static final int Pdf = 1;
    public static final int Tiff = 2;
    public static final int Pptx = 3;
    public static final int Ppsx = 4;
    public static final int Pptm = 5;
    public static final int Ppsm = 6;
    public static final int Potx = 7;
    public static final int Potm = 8;
    public static final int Odp = 9;
    public static final int Otp = 10;
    public static final int Fodp = 11;
    public static final int Html = 12;
    public static final int Html5 = 13;
    public static final int Swf = 14;
    public static final int Gif = 15;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SaveFormat.class, Integer.class) {
            {
                addConstant("Ppt", 0L); addConstant("Pdf", 1L); addConstant("Tiff", 2L); addConstant("Pptx", 3L);
                addConstant("Ppsx", 4L); addConstant("Pptm", 5L); addConstant("Ppsm", 6L); addConstant("Potx", 7L);
                addConstant("Potm", 8L); addConstant("Odp", 9L); addConstant("Otp", 10L); addConstant("Fodp", 11L);
                addConstant("Html", 12L); addConstant("Html5", 13L); addConstant("Swf", 14L); addConstant("Gif", 15L);
            }
        });
    }

    private SaveFormat() {
    }

    /**
     * The document type that PptxSerializator writes for a PPTX-family save format (the order of
     * PresentationFormats: pptx, pptm, ppsx, ppsm, potx, potm), or -1 for any other format.
     */
    static int toPptxDocumentType(int format) {
        switch (format) {
            case Pptx: return 0;
            case Pptm: return 1;
            case Ppsx: return 2;
            case Ppsm: return 3;
            case Potx: return 4;
            case Potm: return 5;
            default: return -1;
        }
    }
}
