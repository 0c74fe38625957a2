package com.aspose.slides.ms.System.Xml;

/**
 * Compares atomized names: strings taken from one NameTable are equal exactly when they are the
 * same instance.
 */
public final class Ref {
    private Ref() {
    }

    public static boolean equal(String strA, String strB) {
        return strA == strB;
    }
}
