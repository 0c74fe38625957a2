/*
 * Integer constants for padding modes, registered with EnumBase as a plain Integer enum under the
 * same names and values.
 */
package com.aspose.slides.internal.digest;

/**
 * Padding of the last block of a symmetric cipher: None 1, PKCS7 2, Zeros 3, ANSIX923 4,
 * ISO10126 5.
 */
public final class PaddingMode extends com.aspose.slides.ms.System.EnumBase {
    public static final int None = 1;
    public static final int PKCS7 = 2;
    public static final int Zeros = 3;
    public static final int ANSIX923 = 4;
    public static final int ISO10126 = 5;

    static {
        // Runs once when the class is initialized. The names and numbers here must match the
        // fields above.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PaddingMode.class, Integer.class) {
            { addConstant("None", 1L); addConstant("PKCS7", 2L); addConstant("Zeros", 3L); addConstant("ANSIX923", 4L); addConstant("ISO10126", 5L); }
        });
    }

    /**
     * Private, so the class only carries constants.
     */
    private PaddingMode() {
    }
}
