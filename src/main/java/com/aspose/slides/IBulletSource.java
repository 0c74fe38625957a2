package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Resolved bullet of a paragraph format or text-style level, the bullet part of
 * ParagraphFormatEffective. An unset field holds -1 (the byte and short fields and the bullet
 * char), NaN (height) or null (font name and font). loadFrom merges a raw bullet format in, taking
 * only its set fields, so values resolved from the levels before it survive where it is unset.
 */
class IBulletSource extends BaseEffectiveData implements IBulletFormatEffectiveData {
    /**
     * The paragraph data this bullet belongs to.
     */
    private final ParagraphFormatEffective owner;

    byte type;
    float height;
    private short bulletChar;
    private String fontName;
    private IFontData font;
    private short numberedBulletStartWith;
    private byte numberedBulletStyle;
    private byte bulletHardColor;
    private byte bulletHardFont;

    /**
     * The bullet's fill: solid with the bullet colour when the color is hard, a picture fill for a
     * picture bullet, unset otherwise.
     */
    private FillFormatData fillFormat;

    IBulletSource(ParagraphFormatEffective owner) {
        this.owner = owner;
        fillFormat = FillFormatData.createUnset();
        resetValues();
    }

    private void resetValues() {
        type = (byte) -1;
        height = Float.NaN;
        bulletChar = (short) -1;
        fontName = null;
        font = null;
        numberedBulletStartWith = (short) -1;
        numberedBulletStyle = (byte) -1;
        bulletHardColor = (byte) -1;
        bulletHardFont = (byte) -1;
    }

    /**
     * The values a paragraph has when nothing sets its bullet: no bullet (type 0), a height of
     * 100 percent of the text, colour and font taken from the text (hard flags 0) and numbering
     * from 1. Char, font and numbering style stay unset.
     */
    static IBulletSource createDefaultSource() {
        IBulletSource result = new IBulletSource(null);
        result.type = (byte) 0;
        result.height = 100.0F;
        result.bulletHardColor = (byte) 0;
        result.bulletHardFont = (byte) 0;
        result.numberedBulletStartWith = (short) 1;
        return result;
    }

    /**
     * Back to all unset; the fill is reset in place, so the same instance is kept.
     */
    @Override
    void reset() {
        resetValues();
        fillFormat.reset();
    }

    @Override
    public final int getType() {
        return type;
    }

    /**
     * The unset char -1 reads as '\uFFFF'.
     */
    @Override
    public final char getChar() {
        return (char) bulletChar;
    }

    /**
     * The name of the font the bullet char is taken from.
     */
    final String getFontName() {
        return fontName;
    }

    @Override
    public final IFontData getFont() {
        return font;
    }

    @Override
    public final double getHeight() {
        return height;
    }

    @Override
    public final short getNumberedBulletStartWith() {
        return numberedBulletStartWith;
    }

    @Override
    public final byte getNumberedBulletStyle() {
        return numberedBulletStyle;
    }

    /**
     * Only the value 1 reads as true. Both 0 and the unset -1 read as false.
     */
    @Override
    public final boolean isBulletHardColor() {
        return bulletHardColor == 1;
    }

    @Override
    public final boolean isBulletHardFont() {
        return bulletHardFont == 1;
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat() {
        // A bullet without a colour or picture of its own takes the fill of the paragraph's text.
        if (fillFormat.getFillType() == -1 && owner != null) {
            return owner.getDefaultPortionFormat().getFillFormat();
        }
        return fillFormat;
    }

    void copyFrom(IBulletSource other) {
        type = other.type;
        height = other.height;
        bulletChar = other.bulletChar;
        fontName = other.fontName;
        font = other.font;
        numberedBulletStartWith = other.numberedBulletStartWith;
        numberedBulletStyle = other.numberedBulletStyle;
        bulletHardColor = other.bulletHardColor;
        bulletHardFont = other.bulletHardFont;
        fillFormat.copyFrom(other.fillFormat);
    }

    /**
     * Takes the set fields of the raw bullet format; unset fields (-1, NaN, no char, no font) keep
     * the values held. A hard colour (1) makes the fill solid with the bullet's colour, and a
     * picture bullet (type 3) makes it a picture fill with the bullet's picture.
     */
    void loadFrom(ParagraphBulletFormat bullet) {
        if (bullet.getType() != (byte) -1) {
            type = bullet.getType();
        }
        if (bullet.hasBulletChar()) {
            bulletChar = (short) bullet.getChar();
            fontName = bullet.getFontName();
        }
        if (bullet.getFont() != null) {
            font = bullet.getFont();
        }
        if (!Float.isNaN(bullet.getHeight())) {
            height = bullet.getHeight();
        }
        if (bullet.getNumberedBulletStartWith() != (short) -1) {
            numberedBulletStartWith = bullet.getNumberedBulletStartWith();
        }
        if (bullet.getNumberedBulletStyle() != (byte) -1) {
            numberedBulletStyle = bullet.getNumberedBulletStyle();
        }
        if (bullet.isBulletHardColor() != (byte) -1) {
            bulletHardColor = bullet.isBulletHardColor();
        }
        if (bullet.isBulletHardFont() != (byte) -1) {
            bulletHardFont = bullet.isBulletHardFont();
        }

        if (bullet.getType() == (byte) 3) {
            fillFormat.setFillType(FillType.Picture);
            ((Picture) fillFormat.getPictureFillFormat().getPicture()).copyFromImage(bullet.getPicture());
        } else if (bullet.isBulletHardColor() == (byte) 1) {
            fillFormat.setFillType(FillType.Solid);
            fillFormat.getSolidFillColor().setColor((ColorFormatImpl) bullet.getColor());
        }
    }

    /**
     * Writes this bullet into the raw format when the two differ, and reports whether it did.
     * Without withDefaults a bullet that is still all unset writes nothing.
     */
    boolean applyIfChanged(ParagraphBulletFormat bullet, boolean withDefaults) {
        if (!withDefaults && isUnset()) {
            return false;
        }

        IBulletSource current = new IBulletSource(owner);
        current.loadFrom(bullet);
        if (isEqualTo(current)) {
            return false;
        }

        bullet.copyFromBullet(this);
        return true;
    }

    private boolean isUnset() {
        return type == (byte) -1 && Float.isNaN(height) && bulletChar == (short) -1 && fontName == null
                && font == null && numberedBulletStartWith == (short) -1 && numberedBulletStyle == (byte) -1
                && bulletHardColor == (byte) -1 && bulletHardFont == (byte) -1 && fillFormat.getFillType() == -1;
    }

    @Override
    void resolveStyledColors(IBaseSlide parent, FormatColorPair styleColor) {
        fillFormat.resolveStyledColors(parent, styleColor);
    }

    @Override
    void resolveFontDatas(IBaseSlide parent) {
        fillFormat.resolveFontDatas(parent);
    }

    /**
     * Null is never equal and the same instance always is. Every field and the fill are compared;
     * NaN heights are equal.
     */
    boolean isEqualTo(IBulletSource other) {
        if (other == null) {
            return false;
        }
        if (ObjectUtil.areSame(this, other)) {
            return true;
        }
        return type == other.type
                && ExceptionLogger.areEqual(height, other.height)
                && bulletChar == other.bulletChar
                && StringHelper.equals(fontName, other.fontName)
                && ObjectUtil.areEqual(font, other.font)
                && numberedBulletStartWith == other.numberedBulletStartWith
                && numberedBulletStyle == other.numberedBulletStyle
                && bulletHardColor == other.bulletHardColor
                && bulletHardFont == other.bulletHardFont
                && fillFormat.equals(other.fillFormat);
    }

    /**
     * These bridge overrides cast to the concrete types, so a mismatched argument throws
     * ClassCastException.
     */
    @Override
    boolean isEqualTo(BaseEffectiveData data) {
        return isEqualTo((IBulletSource) data);
    }

    @Override
    void loadFrom(Object obj) {
        loadFrom((ParagraphBulletFormat) obj);
    }

    @Override
    void copyFrom(BaseEffectiveData data) {
        copyFrom((IBulletSource) data);
    }
}
