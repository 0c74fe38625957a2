package com.aspose.slides.internal.xslfo;

/**
 * A named character reference of HTML 4, such as nbsp for U+00A0.
 */
public class Entity {
    private final String name;
    private final int codePoint;

    public Entity(String name, int codePoint) {
        this.name = name;
        this.codePoint = codePoint;
    }

    public final String getName() {
        return name;
    }

    public final int getCodePoint() {
        return codePoint;
    }
}
