package com.aspose.slides.internal.emfenums;

/**
 * The signatures of an EMF header record: " EMF" for an enhanced metafile, "EPS" for one that
 * embeds encapsulated PostScript.
 */
public final class SignatureEnum extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SignatureEnum.class, Integer.class) {
            { addConstant("EnhancedMetafileSignature", 0x464D4520L); addConstant("EpsSignature", 0x46535045L); }
        });
    }

    private SignatureEnum() {
    }
}
