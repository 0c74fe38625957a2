package com.aspose.slides;

/**
 * Formats that Presentation.save writes. The code fixes three numbers: Pptx is 3, the code the
 * library saves its working copy with and reads it back under (NotesPageLayouter), and Odp 5 and
 * Otp 10 are the codes the ODP reader detects; the others only need to differ from them.
 */
public final class SaveFormat extends com.aspose.slides.ms.System.EnumBase {
    public static final int Ppt = 0;
    public static final int Pdf = 1;
    public static final int Tiff = 2;
    public static final int Pptx = 3;
    public static final int Ppsx = 4;
    public static final int Odp = 5;
    public static final int Pptm = 6;
    public static final int Ppsm = 7;
    public static final int Potx = 8;
    public static final int Potm = 9;
    public static final int Otp = 10;
    public static final int Fodp = 11;
    public static final int Html = 12;
    public static final int Swf = 13;
    public static final int Gif = 14;
    public static final int Html5 = 15;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SaveFormat.class, Integer.class) {
            {
                addConstant("Ppt", 0L); addConstant("Pdf", 1L); addConstant("Tiff", 2L); addConstant("Pptx", 3L);
                addConstant("Ppsx", 4L); addConstant("Odp", 5L); addConstant("Pptm", 6L); addConstant("Ppsm", 7L);
                addConstant("Potx", 8L); addConstant("Potm", 9L); addConstant("Otp", 10L); addConstant("Fodp", 11L);
                addConstant("Html", 12L); addConstant("Swf", 13L); addConstant("Gif", 14L); addConstant("Html5", 15L);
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
