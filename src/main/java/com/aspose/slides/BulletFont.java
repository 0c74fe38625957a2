package com.aspose.slides;

/**
 * The bullet character and the name of its font. A char of -1 and a null name mean "not set".
 */
final class BulletFont implements PresentationParent {
    private final PresentationParent owner;
    private short bulletChar = -1;
    private String name;

    BulletFont(PresentationParent owner) {
        this.owner = owner;
    }

    final short getChar() {
        return bulletChar;
    }

    final void setChar(short value) {
        bulletChar = value;
    }

    final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }
}
