package com.aspose.slides;

/**
 * Kinds of documents of the PPTX family, in the order of PresentationFormats' content types and extensions.
 */
final class PresentationDocumentType extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PresentationDocumentType.class, Integer.class) {
            { ; addConstant("Presentation", 0L); addConstant("MacroEnabledPresentation", 1L); addConstant("Slideshow", 2L); addConstant("MacroEnabledSlideshow", 3L); addConstant("Template", 4L); addConstant("MacroEnabledTemplate", 5L); }
        });
    }

    /**
     * Never instantiated.
     */
    private PresentationDocumentType() {
    }
}
