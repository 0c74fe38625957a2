/*
 * Defines value equality and hashing for portion formats. areEqual checks the bookmark id, the
 * boolean and enum flags, sizes, language ids, the four fonts and the line, fill, effect and
 * highlight sub-formats, each through its own comparer, and then defers to PortionFormatComparer.
 * computeHash folds mostly the same properties into one int, and a single shared instance is
 * exposed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class PortionFormatEqualityComparer extends EqualityComparerBase<IPortionFormat, PortionFormatEqualityComparer> {
    /**
     * The comparer keeps no fields, so one instance serves all callers.
     */
    public static final PortionFormatEqualityComparer instance = new PortionFormatEqualityComparer();

    @Override
    protected boolean areEqual(IPortionFormat obj1, IPortionFormat obj2) {
        // The conditions are joined with &&, so the comparison stops at the first difference;
        // strings are compared ordinally, by exact characters, and floats through
        // ExceptionLogger.areEqual. The final PortionFormatComparer check runs only when
        // everything else matches.
        return com.aspose.slides.ms.System.StringHelper.equalsOrdinal(obj1.getBookmarkId(), obj2.getBookmarkId())
                && obj1.getSmartTagClean() == obj2.getSmartTagClean() && obj1.getFontBold() == obj2.getFontBold()
                && obj1.getFontItalic() == obj2.getFontItalic() && obj1.getKumimoji() == obj2.getKumimoji()
                && obj1.getNormaliseHeight() == obj2.getNormaliseHeight()
                && obj1.getProofDisabled() == obj2.getProofDisabled()
                && obj1.getFontUnderline() == obj2.getFontUnderline()
                && obj1.getTextCapType() == obj2.getTextCapType()
                && obj1.getStrikethroughType() == obj2.getStrikethroughType()
                && obj1.isHardUnderlineLine() == obj2.isHardUnderlineLine()
                && obj1.isHardUnderlineFill() == obj2.isHardUnderlineFill()
                && ExceptionLogger.areEqual(obj1.getFontHeight(), obj2.getFontHeight())
                && ExceptionLogger.areEqual(obj1.getEscapement(), obj2.getEscapement())
                && ExceptionLogger.areEqual(obj1.getKerningMinimalSize(), obj2.getKerningMinimalSize())
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(obj1.getLanguageId(), obj2.getLanguageId())
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(obj1.getAlternativeLanguageId(),
                obj2.getAlternativeLanguageId())
                && ExceptionLogger.areEqual(obj1.getSpacing(), obj2.getSpacing())
                && FontDataComparer.instance.equals(obj1.getLatinFont(), obj2.getLatinFont())
                && FontDataComparer.instance.equals(obj1.getEastAsianFont(), obj2.getEastAsianFont())
                && FontDataComparer.instance.equals(obj1.getComplexScriptFont(), obj2.getComplexScriptFont())
                && FontDataComparer.instance.equals(obj1.getSymbolFont(), obj2.getSymbolFont())
                && LineFormatComparer.INSTANCE.equals(obj1.getLineFormat(), obj2.getLineFormat())
                && FillFormatComparer.instance.equals(obj1.getFillFormat(), obj2.getFillFormat())
                && EffectFormatComparer.INSTANCE.equals(obj1.getEffectFormat(), obj2.getEffectFormat())
                && ColorFormatComparer.instance.equals(obj1.getHighlightColor(), obj2.getHighlightColor())
                && LineFormatComparer.INSTANCE.equals(obj1.getUnderlineLineFormat(), obj2.getUnderlineLineFormat())
                && FillFormatComparer.instance.equals(obj1.getUnderlineFillFormat(), obj2.getUnderlineFillFormat())
                && PortionFormatComparer.instance.equals(obj1, obj2);
    }

    @Override
    protected int computeHash(IPortionFormat info) {
        // Each later step multiplies the running value by 486187739 and adds the next property's
        // hash, and int overflow wraps silently. For example, the next line gives hash times
        // 486187739 plus the smart-tag flag as an integer, so reordering the steps changes the
        // result.
        int hash = -324743029 + hashOrZero(info.getBookmarkId());
        hash = hash * 486187739 + com.aspose.slides.ms.System.Boolean.toInt(info.getSmartTagClean());
        hash = hash * 486187739 + LineFormatComparer.INSTANCE.hashOf(info.getLineFormat());
        hash = hash * 486187739 + FillFormatComparer.instance.hashOf(info.getFillFormat());
        hash = hash * 486187739 + EffectFormatComparer.INSTANCE.hashOf(info.getEffectFormat());
        hash = hash * 486187739 + ColorFormatComparer.instance.hashOf(info.getHighlightColor());
        hash = hash * 486187739 + LineFormatComparer.INSTANCE.hashOf(info.getUnderlineLineFormat());
        hash = hash * 486187739 + FillFormatComparer.instance.hashOf(info.getUnderlineFillFormat());
        // Each flag and enum property is folded in as the integer that EnumFormatter.toInt gives
        // for it.
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getFontBold());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getFontItalic());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getKumimoji());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getNormaliseHeight());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getProofDisabled());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getFontUnderline());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getTextCapType());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.getStrikethroughType());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.isHardUnderlineLine());
        hash = hash * 486187739 + com.aspose.slides.ms.System.EnumFormatter.toInt(info.isHardUnderlineFill());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatHelper.hashCode(info.getFontHeight());
        // Relies on the format being a BasePortionFormat to read its base-font settings.
        BasePortionFormat clone = TypeCasts.as(info, BasePortionFormat.class);

        // When base fonts are in use, their own hashCode values are hashed; otherwise the fonts go
        // through FontDataComparer, the comparer areEqual uses.
        if (clone.getUseBaseFonts().getValue()) {
            hash = hash * 486187739 + clone.getBaseFonts().getLatinFont().hashCode();
            hash = hash * 486187739 + clone.getBaseFonts().getEastAsianFont().hashCode();
            hash = hash * 486187739 + clone.getBaseFonts().getComplexScriptFont().hashCode();
            hash = hash * 486187739 + clone.getBaseFonts().getSymbolFont().hashCode();
        } else {
            hash = hash * 486187739 + FontDataComparer.instance.hashOf(info.getLatinFont());
            hash = hash * 486187739 + FontDataComparer.instance.hashOf(info.getEastAsianFont());
            hash = hash * 486187739 + FontDataComparer.instance.hashOf(info.getComplexScriptFont());
            hash = hash * 486187739 + FontDataComparer.instance.hashOf(info.getSymbolFont());
        }

        // Escapement, kerning and spacing use FloatHelper hashes, and both language ids go through
        // hashOrZero like the bookmark id.
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatHelper.hashCode(info.getEscapement());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatHelper.hashCode(info.getKerningMinimalSize());
        hash = hash * 486187739 + hashOrZero(info.getLanguageId());
        hash = hash * 486187739 + hashOrZero(info.getAlternativeLanguageId());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatHelper.hashCode(info.getSpacing());
        // PortionFormatComparer's hash comes last, matching the final check in areEqual.
        hash = hash * 486187739 + PortionFormatComparer.instance.hashOf(info);
        return hash;
    }
}
