/*
 * Converts paragraph and character formatting in both directions between stored text records
 * (ParagraphFormatRecord, TextCharFormat, TextSIException, TextMasterStyleAtom) and the in-memory
 * ParagraphFormatImpl and HyperlinkPortionFormat objects. On load, createParagraphFormat builds a
 * format and fills it through applyParagraphProperties and then applyPortionProperties. On save,
 * exportParagraphFormat and exportPortionFormat write the values back, and createTextStyleInfo and
 * refreshTextStyleInfo run them for each master style level. Small static converters handle units
 * (eight stored units per point), alignment codes and language ids, and IndentState carries
 * indents between the two forms. The only shared state is the static languageIds table, which the
 * static initializer fills and the rest of the code only reads.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.ole2.AlignmentCode;
import com.aspose.slides.internal.ole2.BulletSettings;
import com.aspose.slides.internal.records.TextSIException;
import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.records.ParagraphFormatRecord;
import com.aspose.slides.internal.ole2.TabStop;
import com.aspose.slides.internal.records.TabStops;
import com.aspose.slides.internal.ole2.TextCharFormat;
import com.aspose.slides.internal.records.TextMasterStyleAtom;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

class TextFormatMapper
{
	/**
	 * Holds one paragraph indent in both forms: raw stored shorts, where an empty Nullable means
	 * absent, and point floats, where NaN means absent. computeIndentFromRaw fills the floats from
	 * the raw pair, and computeRawIndent fills the raw pair from the floats.
	 */
	static class IndentState
	{
		Nullable<Short> rawMarginLeft = new Nullable<Short>();
		/**
		 * On load this field receives the record's indent value, and computeIndentFromRaw reads it
		 * as the first-line position including the margin, so it subtracts the margin from it.
		 */
		Nullable<Short> rawMarginLeftPlusIndent = new Nullable<Short>();
		float marginLeft;
		float indent;
	}

	// Language ids that the culture lookup cannot resolve
	private static SortedList<Integer, String> languageIds = new SortedList<Integer, String>();

	static
	{
		// This fallback is used both ways: languageTagFromId returns "zh" for 0x7804 when building
		// a CultureInfo from the id throws, and languageIdFromTag maps "zh" back to 0x7804 when
		// parsing the tag throws.
		languageIds.addItem(0x7804, "zh");
	}

	/**
	 * Returns without changes when the record or the format is null. Most fields are copied only
	 * when present, so absent ones keep the format's current value. Two exceptions: alignment
	 * becomes -1 when absent, and tabs are always cleared. Font references are resolved through
	 * the layout font cache of the load context.
	 */
	static void applyParagraphProperties(ParagraphFormatRecord paragraphInfo, BulletSettings bulletSettings, ParagraphFormatImpl format, SlideLoadContext loadContext)
	{
		if (paragraphInfo == null || format == null)
			return;
		FontCollection fontCache = com.aspose.slides.ComponentCaches.getLayoutCache(loadContext);

		ParagraphBulletFormat bullet = format.getBulletFormat();
		byte bulletType = paragraphInfo.getHasBullet();
		// Tri-state mapping: -1 stays -1 (unset), 1 stays 1, and any other stored value becomes 0.
		if (bulletType == -1)
			bullet.setType((byte)-1);
		else
		{
			if (bulletType == 1)
				bullet.setType((byte)1);
			else
				bullet.setType((byte)0);
		}
		bullet.setBulletHardColor(paragraphInfo.getBulletHasColor());
		bullet.setBulletHardFont(paragraphInfo.getBulletHasFont());
		if (paragraphInfo.getBulletSize().hasValue())
		{
			// A stored bullet size of 0 is turned into a height of 32 rather than kept as zero.
			if (paragraphInfo.getBulletSize().getValue() == 0)
				bullet.setHeight((short)32);
			else
				bullet.setHeight(paragraphInfo.getBulletSize().getValue());
		}
		if (paragraphInfo.getBulletFontRef().hasValue())
			if ((paragraphInfo.getBulletFontRef().getValue() & 0xffff) != 0xffff)
				bullet.setFont((FontData)fontCache.getFontEntry(paragraphInfo.getBulletFontRef().getValue() & 0xffff).getFontData());
		if (paragraphInfo.getBulletSize().hasValue())
		{
			// Sizes from 25 to 400 inclusive are set a second time through the float overload.
			// Values outside that range keep what the first size block set.
			if (paragraphInfo.getBulletSize().getValue() > (short)24 && paragraphInfo.getBulletSize().getValue() < (short)401)
				bullet.setHeight((float)paragraphInfo.getBulletSize().getValue());
		}
		if (paragraphInfo.getBulletColor() != null)
		{
			ColorCodec.readColor(bullet.getColor(), paragraphInfo.getBulletColor());
		}
		// The bullet character, written from the same record by the save below.
		if (paragraphInfo.getBulletChar().hasValue())
			bullet.setChar((char) paragraphInfo.getBulletChar().getValue().shortValue());
		// Numbering settings run after the plain bullet type, so they override it. Numbering type
		// 1 forces type 2 with style 3 starting at 1, and an explicit numbering block then
		// replaces the style and start value.
		if (bulletSettings != null)
		{
			if (bulletSettings.getNumberingType() == 1)
			{
				format.getBulletFormat().setType((byte)2);
				format.getBulletFormat().setNumberedBulletStyle((byte)3);
				format.getBulletFormat().setNumberedBulletStartWith((short)1);
			}
			if (bulletSettings.getNumbering() != null)
			{
				format.getBulletFormat().setNumberedBulletStyle((byte)bulletSettings.getNumbering().getStyle());
				format.getBulletFormat().setNumberedBulletStartWith(bulletSettings.getNumbering().getStartWith());

				format.getBulletFormat().setType((byte)2);
			}
			if (bulletSettings.getNumberingType() == 0)
				if (bulletSettings.getPictureIndex().hasValue() && (bulletSettings.getPictureIndex().getValue() & 0xffff) != 0xffff)
				{
					format.getBulletFormat().setType((byte)3);
					format.getBulletFormat().getPicture().setImage(loadContext.getPictures().get_Item(bulletSettings.getPictureIndex().getValue().intValue()).getImageData());
				}
		}

		if (paragraphInfo.getAlignment().hasValue())
			format.setAlignment(toAlignmentCode(paragraphInfo.getAlignment().getValue()));
		else
			format.setAlignment(-1);
		if (paragraphInfo.getLineSpacing().hasValue())
		{
			// Negative stored spacing is in eighths of a point and positive spacing is kept as is.
			// For example, -96 becomes -12.0 and 100 stays 100.0.
			format.setSpaceWithin(toPointsSpacing(paragraphInfo.getLineSpacing().getValue()));
		}
		if (paragraphInfo.getSpaceBefore().hasValue())
		{
			format.setSpaceBefore(toPointsSpacing(paragraphInfo.getSpaceBefore().getValue()));
		}
		if (paragraphInfo.getSpaceAfter().hasValue())
		{
			format.setSpaceAfter(toPointsSpacing(paragraphInfo.getSpaceAfter().getValue()));
		}
		// The indent pair is converted only when at least one half is present. For example, left
		// margin 288 and indent 0 give marginLeft 36 and indent -36.
		if (paragraphInfo.getIndent().hasValue() || paragraphInfo.getLeftMargin().hasValue())
		{
			IndentState indentState = new IndentState();
			paragraphInfo.getLeftMargin().copyTo(indentState.rawMarginLeft);
			paragraphInfo.getIndent().copyTo(indentState.rawMarginLeftPlusIndent);

			computeIndentFromRaw(indentState);
			format.setMarginLeft(indentState.marginLeft);
			format.setIndent(indentState.indent);
		}
		if (paragraphInfo.getDefaultTabSize().hasValue())
		{
			format.setDefaultTabSize(twipsToPoints(paragraphInfo.getDefaultTabSize().getValue()));
		}
		((TabCollection)format.getTabs()).clear();
		if (paragraphInfo.getTabStops() != null)
		{
			Iterator iterator = paragraphInfo.getTabStops().iterator();
			try
			{
				while (iterator.hasNext())
				{
					TabStop tsi = (TabStop)iterator.next();
					// Positions are stored in eighths of a point, so 576 becomes 72.0. An
					// alignment above 3 throws before the tab is added.
					double position = tsi.getPosition() / 8.0;
					int alignment = checkTabAlignment(tsi.getAlignment());
					format.getTabs().add(position, alignment);
				}
			}
			finally
			{
				// The finally block disposes the iterator when it is IDisposable, even if adding a
				// tab throws.
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		if (paragraphInfo.getFontAlign().hasValue())
			format.setFontAlignment(fromFontAlignmentCode(paragraphInfo.getFontAlign().getValue()));

		if (paragraphInfo.getTextDirection().hasValue())
			format.setRightToLeft((byte)(paragraphInfo.getTextDirection().getValue() == 1 ? 1 : 0));
		format.setEastAsianLineBreak(paragraphInfo.getWordWrap());
		format.setHangingPunctuation(paragraphInfo.getOverflow());

		// Same tri-state rule as the bullet flag: -1 stays -1, 1 stays 1, and everything else
		// becomes 0.
		format.setLatinLineBreak(paragraphInfo.getCharWrap() != -1 ? (byte)(paragraphInfo.getCharWrap() == 1 ? 1 : 0) : (byte)-1);
	}

	/**
	 * Reverse of applyParagraphProperties, and paragraphInfo must not be null. Most fields are
	 * written even when unset, as an empty Nullable or -1, so old record values are cleared.
	 * Bullet font ref and bullet color are written only in some cases and char wrap only when set;
	 * otherwise the record keeps its previous values. Fonts are registered in the slide font
	 * cache.
	 */
	static void exportParagraphFormat(IParagraphFormat format, ParagraphFormatRecord paragraphInfo, SlideWriteContext slideContext)
	{
		if (format == null)
			return;

		IBulletFormat bullet = format.getBullet();
		if (bullet.getType() != -1)
			paragraphInfo.setHasBullet(bullet.getType() != 0 ? (byte)1 : (byte)0);
		else
			paragraphInfo.setHasBullet((byte)-1);
		paragraphInfo.setBulletHasFont(format.getBullet().isBulletHardFont());
		paragraphInfo.setBulletHasColor(format.getBullet().isBulletHardColor());
		if (!FloatHelper.isNaN(format.getBullet().getHeight()))
		{
			paragraphInfo.setBulletHasSize((byte)1);
			// The height is truncated to a short when stored. For example, 50.9 becomes 50.
			paragraphInfo.setBulletSize(new Nullable<Short>((short)format.getBullet().getHeight()));
		}
		else
		{
			paragraphInfo.setBulletHasSize((byte)-1);
			paragraphInfo.setBulletSize(new Nullable<Short>());
		}
		// A char of 0xFFFF casts to short -1 and is treated as no bullet character.
		if ((short)format.getBullet().getChar() != -1)
			paragraphInfo.setBulletChar(new Nullable<Short>((short)format.getBullet().getChar()));
		else
			paragraphInfo.setBulletChar(new Nullable<Short>());

		FontCollection fontCache = com.aspose.slides.ComponentCaches.getSlideCache(slideContext);
		// A bullet font is stored as its slide-cache index. With no font and no hard-font flag,
		// 0xffff is written, which applyParagraphProperties reads as no font. With the hard-font
		// flag set but no font, the record's font ref is left unchanged.
		if (format.getBullet().getFont() != null)
		{
			int fontIndex = fontCache.getOrAddFont(0, slideContext.resolveFontName(format.getBullet().getFont(), null));
			paragraphInfo.setBulletFontRef(new Nullable<Integer>(fontIndex));
		}
		else if (format.getBullet().isBulletHardFont() == 0)
		{
			paragraphInfo.setBulletFontRef(new Nullable<Integer>(0xffff));
		}
		if (format.getBullet().isBulletHardColor() == 1)
		{
			paragraphInfo.setBulletColor(ColorCodec.packColor(format.getBullet().getColor()));
		}
		if (format.getAlignment() != -1)
			paragraphInfo.setAlignment(new Nullable<Integer>(toTextAlignmentCode(format.getAlignment())));
		else
			paragraphInfo.setAlignment(new Nullable<Integer>());
		// toTwipsSpacing inverts toPointsSpacing: -12.0 points becomes -96, and positive values
		// are kept as is.
		if (!FloatHelper.isNaN(format.getSpaceWithin()))
		{
			paragraphInfo.setLineSpacing(new Nullable<Short>(toTwipsSpacing(format.getSpaceWithin())));
		}
		else
			paragraphInfo.setLineSpacing(new Nullable<Short>());
		if (!FloatHelper.isNaN(format.getSpaceBefore()))
		{
			paragraphInfo.setSpaceBefore(new Nullable<Short>(toTwipsSpacing(format.getSpaceBefore())));
		}
		else
			paragraphInfo.setSpaceBefore(new Nullable<Short>());
		if (!FloatHelper.isNaN(format.getSpaceAfter()))
		{
			paragraphInfo.setSpaceAfter(new Nullable<Short>(toTwipsSpacing(format.getSpaceAfter())));
		}
		else
			paragraphInfo.setSpaceAfter(new Nullable<Short>());

		// For example, marginLeft 36 and indent -36 give a raw margin of 288 and a raw first-line
		// value of 288 + (-288) = 0.
		IndentState indentState = new IndentState();
		indentState.marginLeft = format.getMarginLeft();
		indentState.indent = format.getIndent();
		computeRawIndent(indentState);
		paragraphInfo.setLeftMargin((Nullable<Short>) indentState.rawMarginLeft.deepClone());
		paragraphInfo.setIndent((Nullable<Short>) indentState.rawMarginLeftPlusIndent.deepClone());

		if (!DoubleHelper.isNaN(format.getDefaultTabSize()))
		{
			paragraphInfo.setDefaultTabSize(new Nullable<Short>(pointsToTwips(format.getDefaultTabSize())));
		}
		else
			paragraphInfo.setDefaultTabSize(new Nullable<Short>());

		// The cast assumes the format is a ParagraphFormatImpl. With no tabs, the tab stop list is
		// set to null, not left empty.
		if (((ParagraphFormatImpl)format).getTabCount() > 0)
		{
			paragraphInfo.setTabStops(new TabStops());
			Iterator iterator = format.getTabs().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ITab tc = (ITab)iterator.next();
					// A point position is multiplied by 8 and converted to short, so 72.0 becomes
					// 576.
					short position = TypeCasts.toShort(tc.getPosition() * 8.0, 14);
					int alignment = checkTabAlignmentOut(tc.getAlignment());
					paragraphInfo.getTabStops().add(new TabStop(position, alignment));
				}
			}
			finally
			{
				if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}
		else
			paragraphInfo.setTabStops(null);

		if (format.getFontAlignment() != -1)
			paragraphInfo.setFontAlign(new Nullable<Integer>(toFontAlignmentCode(format.getFontAlignment())));
		else
			paragraphInfo.setFontAlign(new Nullable<Integer>());

		if (format.getRightToLeft() != -1)
			paragraphInfo.setTextDirection(new Nullable<Integer>(format.getRightToLeft() == 1 ? 1 : 0));
		else
			paragraphInfo.setTextDirection(new Nullable<Integer>());

		paragraphInfo.setWordWrap(format.getEastAsianLineBreak());
		paragraphInfo.setOverflow(format.getHangingPunctuation());

		// Char wrap is written only when set. An unset value leaves whatever the record already
		// held.
		if (((ParagraphFormatImpl)format).getLatinLineBreak() != -1)
		{
			paragraphInfo.setCharWrap((byte)(((ParagraphFormatImpl)format).getLatinLineBreak() == 1 ? 1 : 0));
		}
	}

	/**
	 * Copies one character-format record into a portion format. Fields are copied only when
	 * present, except bold, italic, underline, kumimoji and the shadow handling, which are always
	 * applied. layoutContext may be null. Font reference values are indexes into fontCache, and
	 * 0xffff means no font.
	 */
	static void applyPortionProperties(TextCharFormat charFormat, HyperlinkPortionFormat format, FontCollection fontCache, ParagraphLayoutContext layoutContext)
	{
		format.setFontBold(charFormat.getFlag1());
		format.setFontItalic(charFormat.getFlag2());
		if (charFormat.getFlag4() != -1)
			format.setFontUnderline(charFormat.getFlag4() == 1 ? (byte)2 : (byte)0);
		else
			format.setFontUnderline((byte)-1);
		format.setKumimoji(charFormat.getFlag128());

		if (charFormat.getOptionalFontSize().hasValue())
		{
			// The Latin font is skipped when the reference is 0xffff, and also when its low 16
			// bits are not below the cache count. The other font references below are not
			// bounds-checked.
			if (Nullable.valueNotEquals(charFormat.getOptionalFontSize(), new Nullable<Integer>(0xffff)))
				if (fontCache.getCount() > (charFormat.getOptionalFontSize().getValue() & 0xffff))
					format.setLatinFont(fontCache.getFontEntry(charFormat.getOptionalFontSize().getValue() & 0xffff).getFontData());
		}
		if (charFormat.getOptionalLevel().hasValue())
		{
			format.getFontDataHolder().setFontFlags(charFormat.getOptionalLevel().getValue());
		}
		if (charFormat.getOptionalFontColor().hasValue())
		{
			if (Nullable.valueNotEquals(charFormat.getOptionalFontColor(), new Nullable<Integer>(0xffff)))
				format.setEastAsianFont(fontCache.getFontEntry(charFormat.getOptionalFontColor().getValue() & 0xffff).getFontData());
		}
		if (charFormat.getOptionalBaseline().hasValue())
		{
			if (Nullable.valueNotEquals(charFormat.getOptionalBaseline(), new Nullable<Integer>(0xffff)))
				format.getFontDataHolder().setFont(fontCache.getFontEntry(charFormat.getOptionalBaseline().getValue() & 0xffff).getFontData());
		}
		if (charFormat.getOptionalKerning().hasValue())
		{
			if (Nullable.valueNotEquals(charFormat.getOptionalKerning(), new Nullable<Integer>(0xffff)))
				format.setSymbolFont(fontCache.getFontEntry(charFormat.getOptionalKerning().getValue() & 0xffff).getFontData());
		}
		if (charFormat.getOptionalShort().hasValue())
		{
			// A stored height of 0 is ignored, so the format keeps its inherited height.
			if (charFormat.getOptionalShort().getValue() != 0)
				format.setFontHeight((float)charFormat.getOptionalShort().getValue());
		}

		// A color index of 255 means no stored color. Any other index gives the portion a solid
		// fill with that color.
		if (charFormat.getHyperlink() != null && charFormat.getHyperlink().getIndex() != 255)
		{
			format.getFillFormat().setFillType(FillType.Solid);
			ColorCodec.readColor(format.getFillFormat().getSolidFillColor(), charFormat.getHyperlink());
		}
		if (charFormat.getOptionalShortExtra().hasValue())
		{
			format.setEscapement((float)charFormat.getOptionalShortExtra().getValue());
		}

		int shadow = charFormat.getFlag512() == 1 ? 1 : 0;
		// Flag16 of 1 builds a fixed outer shadow from scheme color 2. When the fill is solid and
		// there is no context, or the owner type is not 5, the color is replaced by luminance
		// (rounded to two places): 0.5 or more gives opaque black, and for example 0.2 gives black
		// with alpha 110.
		if (charFormat.getFlag16() == 1)
		{
			OuterShadow os = new OuterShadow(null);

			os.setDistance(3.0);
			os.setBlurRadius(3.0);
			os.setDirection(45.0f);
			os.setRectangleAlign((byte)0);
			((ColorFormatImpl)os.getShadowColor()).setSchemeColor(AutoShapeHelper.getSchemeColor(2));
			if (format.getFillFormat().getFillType() == FillType.Solid && (layoutContext == null || layoutContext.getContext() == null || layoutContext.getContext().getOwnerType() != 5))
				((ColorFormatImpl)os.getShadowColor()).setColorInternal((SystemMath.round(((ColorFormatImpl)format.getFillFormat().getSolidFillColor()).getColorInfo().getLuminance(), 2) >= 0.5 ? ArgbColor.getBlack() : ArgbColor.fromArgb(110, 0, 0, 0)).toColor());

			((EffectFormatImpl)format.getEffectFormat()).setOuterShadowEffect(os);
		}
		// Flag16 of 0 removes shadows; -1 leaves the effects untouched.
		if (charFormat.getFlag16() == 0)
			((EffectFormatImpl)format.getEffectFormat()).clearShadowEffects();
	}

	/**
	 * layoutContext must not be null. When the context reports East Asian text, the East Asian
	 * font moves to the complex-script slot. For a positioned component (index 0 or more) with a
	 * solid fill and an outer shadow, luminance of 0.5 or less turns the shadow white. At exactly
	 * 0.5 this differs from applyPortionProperties, which chooses black.
	 */
	public static void normalizePortionFormat(HyperlinkPortionFormat format, ParagraphLayoutContext layoutContext)
	{
		if (layoutContext.hasEastAsian() && format.getEastAsianFont() != null)
		{
			format.setComplexScriptFont(format.getEastAsianFont());
			format.setEastAsianFont(null);
		}
		if (layoutContext.getContext() != null && layoutContext.getContext().getComponentIndex() >= 0)
		{
			if (format.getEffectFormat() != null && format.getEffectFormat().getOuterShadowEffect() != null && format.getFillFormat().getFillType() == FillType.Solid)
			{
				if (SystemMath.round(((ColorFormatImpl)format.getFillFormat().getSolidFillColor()).getColorInfo().getLuminance(), 2) <= 0.5)
					((ColorFormatImpl)format.getEffectFormat().getOuterShadowEffect().getShadowColor()).setColorInternal(ArgbColor.getWhite().toColor());
			}
		}
	}

	/**
	 * Reverse of applyPortionProperties. Each font is registered in the slide cache and stored by
	 * index. Fields that are unset on the format (escapement NaN, non-solid fill, null fonts)
	 * leave the record's existing value, except font height, which is cleared.
	 */
	static void exportPortionFormat(IPortionFormat format, TextCharFormat charFormat, SlideWriteContext slideContext)
	{
		if (format == null)
			return;

		charFormat.setFlag1(format.getFontBold());
		charFormat.setFlag2(format.getFontItalic());
		if (format.getFontUnderline() != -1)
			charFormat.setFlag4(format.getFontUnderline() != 0 ? (byte)1 : (byte)0);
		else
			charFormat.setFlag4((byte)-1);
		// Flag16 becomes 0 for an explicitly empty effect set. Otherwise it is 1 when any inner,
		// outer or preset shadow exists and -1 when none does. An outer shadow whose color type is
		// -1 forces it back to 0.
		if (((EffectFormatImpl)format.getEffectFormat()).isExplicitEmpty() && format.getEffectFormat().isNoEffects())
			charFormat.setFlag16((byte)0);
		else
		{
			charFormat.setFlag16(format.getEffectFormat().getInnerShadowEffect() == null && format.getEffectFormat().getOuterShadowEffect() == null && format.getEffectFormat().getPresetShadowEffect() == null ? (byte)-1 : (byte)1);
			if (format.getEffectFormat().getOuterShadowEffect() != null && format.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorType() == -1)
				charFormat.setFlag16((byte)0);
		}
		charFormat.setFlag128(format.getKumimoji());

		FontCollection fontCache = com.aspose.slides.ComponentCaches.getSlideCache(slideContext);
		if (format.getLatinFont() != null)
		{
			int fontIndex = fontCache.getOrAddFont(0, slideContext.resolveFontName(format.getLatinFont(), null));
			charFormat.setOptionalFontSize(new Nullable<Integer>(fontIndex));
		}
		if (format.getEastAsianFont() != null)
		{
			// The East Asian font is registered under category 1 together with the portion's
			// language id, while Latin and symbol fonts use category 0 without one.
			int fontIndex = fontCache.getOrAddFont(1, slideContext.resolveFontName(format.getEastAsianFont(), format.getLanguageId()));
			charFormat.setOptionalFontColor(new Nullable<Integer>(fontIndex));
		}
		if (format.getSymbolFont() != null)
		{
			int fontIndex = fontCache.getOrAddFont(0, slideContext.resolveFontName(format.getSymbolFont(), null));
			charFormat.setOptionalKerning(new Nullable<Integer>(fontIndex));
		}

		// The slot read on load as the font holder's font receives that font, or falls back to the
		// Latin font. When neither exists, it is left unchanged.
		if (((HyperlinkPortionFormat)format).getFontDataHolder().getFont() != null)
		{
			int fontIndex = fontCache.getOrAddFont(0, slideContext.resolveFontName(((HyperlinkPortionFormat)format).getFontDataHolder().getFont(), null));
			charFormat.setOptionalBaseline(new Nullable<Integer>(fontIndex));
		}
		else if (format.getLatinFont() != null)
		{
			int fontIndex = fontCache.getOrAddFont(0, slideContext.resolveFontName(format.getLatinFont(), null));
			charFormat.setOptionalBaseline(new Nullable<Integer>(fontIndex));
		}

		if (!FloatHelper.isNaN(format.getFontHeight()))
		{
			// Font height is truncated to a short. For example, 18.5 is stored as 18.
			charFormat.setOptionalShort(new Nullable<Short>((short)format.getFontHeight()));
		}
		else
			charFormat.setOptionalShort(new Nullable<Short>());

		if (format.getFillFormat().getFillType() == FillType.Solid)
		{
			charFormat.setHyperlink(ColorCodec.packColor(format.getFillFormat().getSolidFillColor()));
		}

		if (!FloatHelper.isNaN(format.getEscapement()))
		{
			charFormat.setOptionalShortExtra(new Nullable<Short>((short)format.getEscapement()));
		}
	}

	/**
	 * Stores the complex-script font in the same slot that exportPortionFormat uses for the East
	 * Asian font, but only when that slot is still empty. So an East Asian font written first
	 * always wins. Complex-script fonts are registered under category 2.
	 */
	public static void exportComplexScriptFont(IPortionFormat format, TextCharFormat charFormat, SlideWriteContext slideContext)
	{
		FontCollection fontCache = com.aspose.slides.ComponentCaches.getSlideCache(slideContext);
		if (format.getComplexScriptFont() != null && Nullable.valueEquals(charFormat.getOptionalFontColor(), null))
		{
			int fontIndex = fontCache.getOrAddFont(2, slideContext.resolveFontName(format.getComplexScriptFont(), format.getLanguageId()));
			charFormat.setOptionalFontColor(new Nullable<Integer>(fontIndex));
		}
	}

	/**
	 * langSettings must not be null whenever format1 is not null. Each present id is turned into a
	 * tag by languageTagFromId.
	 */
	static void applyLanguageIds(TextSIException langSettings, ParagraphFormatImpl format, HyperlinkPortionFormat format1)
	{
		if (format1 == null)
			return;

		if (langSettings.getLanguageId().hasValue())
			format1.setLanguageId(languageTagFromId(langSettings.getLanguageId().getValue()));
		if (langSettings.getAlternativeLanguageId().hasValue())
			format1.setAlternativeLanguageId(languageTagFromId(langSettings.getAlternativeLanguageId().getValue()));
	}

	static void exportLanguageIds(TextSIException langSettings, IParagraphFormat format, IPortionFormat format1)
	{
		// A null tag passes this check. languageIdFromTag then returns an empty Nullable, which
		// clears the record's id.
		if (!"".equals(format1.getLanguageId()))
			langSettings.setLanguageId((Nullable<Integer>) languageIdFromTag(format1.getLanguageId()).deepClone());
		if (!"".equals(format1.getAlternativeLanguageId()))
			langSettings.setAlternativeLanguageId((Nullable<Integer>) languageIdFromTag(format1.getAlternativeLanguageId()).deepClone());
	}

	/**
	 * Only the low 16 bits of the id are used, and a zero id gives "en-US". If CultureInfo rejects
	 * the id, the languageIds table is tried and then "en-US" is returned. For example, 0x7804
	 * gives "zh" through the table when CultureInfo fails.
	 */
	static String languageTagFromId(int id)
	{
		if ((id & 0xffff) != 0)
		{
			try
			{
				return new CultureInfo(id & 0xffff).getName();
			}
			catch(RuntimeException e)
			{
				if (languageIds.containsKey(id & 0xffff))
					return languageIds.get_Item(id & 0xffff);
				return "en-US";
			}

		}
		else
			return "en-US";
	}

	/**
	 * Returns an empty Nullable for a null tag, for a tag that neither CultureInfo nor the table
	 * knows, and for culture ids below 0x400. When parsing throws, a tag found in the table, such
	 * as "zh", returns the table's key 0x7804.
	 */
	static Nullable<Integer> languageIdFromTag(String tag)
	{
		if(tag == null)
		return new Nullable<Integer>();

		CultureInfo culture;
		try
		{
			culture = new CultureInfo(tag);
		}
		catch (RuntimeException e)
		{
			if (languageIds.containsValue(tag))
				return new Nullable<Integer>(languageIds.getKeys().get_Item(languageIds.indexOfValue(tag)));
			return new Nullable<Integer>();
		}

		if (culture.getId() < 0x400)
			return new Nullable<Integer>();
		else
			return new Nullable<Integer>(culture.getId());
	}

	/**
	 * Builds up to five levels and stops at the first null level, so the stored levels are always
	 * contiguous from level 0. Each level is filled by exportParagraphFormat and
	 * exportPortionFormat. Returns null for a null style or when level 0 is missing. The header
	 * instance is set only when the style has level keys.
	 */
	static TextMasterStyleAtom createTextStyleInfo(ITextStyle style, SlideWriteContext slideContext)
	{
		if (style == null)
			return null;

		TextMasterStyleAtom styleInfo = new TextMasterStyleAtom();
		if (((TextStyleImpl)style).getLevelKeys().hasValue())
			styleInfo.getHeader().setInstance(((TextStyleImpl)style).getLevelKeys().getValue().intValue());

		for (int i = 0; i < 5; i++)
		{
			IParagraphFormat level = style.getLevel(i);
			if (level == null)
				break;
			TextMasterStyleLevel levelInfo = new TextMasterStyleLevel(i & 0xffff);
			styleInfo.getLevels().addItem(levelInfo);
			exportParagraphFormat(level, levelInfo.getParagraphFormat(), slideContext);
			exportPortionFormat(level.getDefaultPortionFormat(), levelInfo.getCharacterFormat(), slideContext);
		}
		if (styleInfo.getLevels().size() < 1)
			return null;
		return styleInfo;
	}

	static void validateTextStyleInfo(TextMasterStyleAtom styleInfo)
	{
		if (styleInfo == null)
			return;
	}

	/**
	 * Does nothing unless the atom is marked dirty. The levels are replaced by a fresh build, and
	 * the dirty flag is cleared only when that build succeeds; a null build keeps the old levels
	 * and leaves the atom dirty. Afterwards, when levels exist and getLevelCount is below 5, level
	 * 0's character format gets setAnyFlag(true).
	 */
	static void refreshTextStyleInfo(TextMasterStyleAtom styleInfo, ITextStyle style, SlideWriteContext slideContext)
	{
		if (styleInfo == null)
			return;
		if (!styleInfo.isDirty())
			return;

		TextMasterStyleAtom styleInfo2 = createTextStyleInfo(style, slideContext);

		if (styleInfo2 != null)
		{
			styleInfo.getLevels().clear();
			styleInfo.getLevels().addRange(styleInfo2.getLevels());
			styleInfo.setDirty(false);
		}
		if (styleInfo.getLevels().size() > 0 && styleInfo.getLevelCount() < 5)
		{
			styleInfo.getLevels().get_Item(0).getCharacterFormat().setAnyFlag(true);
		}
	}

	/**
	 * The paragraph properties are applied first, then the default portion from charFormat. A null
	 * layout context is passed, so applyPortionProperties treats the portion as not belonging to
	 * owner type 5 when choosing the shadow color.
	 */
	static ParagraphFormatImpl createParagraphFormat(TextStyleImpl style, ParagraphFormatRecord paragraphInfo, BulletSettings bulletSettings, TextCharFormat charFormat, SlideLoadContext loadContext)
	{
		ParagraphFormatImpl format = new ParagraphFormatImpl(style);
		HyperlinkPortionFormat defaultPortionFormat = (HyperlinkPortionFormat)format.getDefaultPortionFormat();
		applyParagraphProperties(paragraphInfo, bulletSettings, format, loadContext);
		applyPortionProperties(charFormat, defaultPortionFormat, com.aspose.slides.ComponentCaches.getLayoutCache(loadContext), null);
		return format;
	}

	/**
	 * Returns early when either argument or the format's portion format is null. Otherwise it
	 * disables the outer shadow when the level's stored Flag16 is 0.
	 */
	static void applyLevelEffects(TextMasterStyleLevel levelInfo, ParagraphFormatImpl format)
	{
		if (levelInfo == null)
			return;
		if (format == null)
			return;
		levelInfo.getParagraphFormat();
		HyperlinkPortionFormat portionFormat = format.getPortionFormatInternal();
		if (portionFormat == null)
			return;
		if (levelInfo.getCharacterFormat().getFlag16() == 0)
			portionFormat.getEffectFormat().disableOuterShadowEffect();
	}

	/**
	 * Stored code 0 maps to 4, codes 1 to 3 are kept, and any other code maps to 0.
	 */
	static int fromFontAlignmentCode(int value)
	{
		switch (value)
		{
			case 0:
				return 4;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
		}

		return 0;
	}

	/**
	 * Inverse of fromFontAlignmentCode. Both 0 and 4 map to 0 (so stored 0 survives a round trip
	 * via 4), -1 maps to 0, and any other value throws.
	 */
	static int toFontAlignmentCode(int value)
	{
		switch (value)
		{
			case 0:
			case 4:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case -1:
				return 0;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * The comparison is unsigned, so negative values also throw. Only 0 to 3 pass and are returned
	 * unchanged.
	 */
	static int checkTabAlignment(int alignment)
	{
		if ((alignment & 0xffffffffL) > 0x03)
			throw new ArgumentOutOfRangeException();
		return alignment;
	}

	static int checkTabAlignmentOut(int alignment)
	{
		if ((alignment & 0xffffffffL) > 0x03)
			throw new ArgumentOutOfRangeException();
		return alignment;
	}

	static float toPointsSpacing(short value)
	{
		return value < 0 ? (value / 8.0f) : (float)value;
	}

	/**
	 * Negative point values are multiplied by 8 and positive ones are kept, so -12.0 gives -96 and
	 * 100.0 gives 100.
	 */
	static short toTwipsSpacing(float value)
	{
		return TypeCasts.toShort(value < 0 ? value * 8 : value, 13);
	}

	/**
	 * For example, 288 gives 36.0.
	 */
	static float twipsToPoints(short twips)
	{
		return twips / 8.0f;
	}

	/**
	 * For example, 36.0 gives 288.
	 */
	static short pointsToTwips(float points)
	{
		return TypeCasts.toShort(points * 8.0f, 13);
	}

	/**
	 * Both present: margin = L/8 and indent = LI/8 - margin, so L=288 and LI=144 give 36 and -18.
	 * Only L: indent = -margin. Only LI: margin 0 and indent = -LI/8. Neither: both NaN.
	 */
	static void computeIndentFromRaw(IndentState indentState)
	{
		boolean hasMarginLeft = indentState.rawMarginLeft.hasValue();
		boolean hasMarginLeftPlusIndent = indentState.rawMarginLeftPlusIndent.hasValue();

		if (hasMarginLeft)
		{
			if (hasMarginLeftPlusIndent)
			{
				indentState.marginLeft = twipsToPoints(indentState.rawMarginLeft.getValue());
				indentState.indent = twipsToPoints(indentState.rawMarginLeftPlusIndent.getValue()) - indentState.marginLeft;
			}
			else
			{
				indentState.marginLeft = twipsToPoints(indentState.rawMarginLeft.getValue());
				indentState.indent = -indentState.marginLeft;
			}
		}
		else
		{
			if (hasMarginLeftPlusIndent)
			{
				indentState.marginLeft = 0;
				indentState.indent = -twipsToPoints(indentState.rawMarginLeftPlusIndent.getValue());
			}
			else
			{
				indentState.marginLeft = Float.NaN;
				indentState.indent = Float.NaN;
			}
		}
	}

	/**
	 * Both present: L = margin*8 and LI = L + indent*8, so 36 and -18 give 288 and 144. Only
	 * margin: LI copies L. Only indent: raw margin 0. Neither: both empty.
	 */
	static void computeRawIndent(IndentState indentState)
	{
		boolean hasMarginLeft = !FloatHelper.isNaN(indentState.marginLeft);
		boolean hasIndent = !FloatHelper.isNaN(indentState.indent);

		if (hasMarginLeft)
		{
			if (hasIndent)
			{
				indentState.rawMarginLeft = new Nullable<Short>(pointsToTwips(indentState.marginLeft));
				indentState.rawMarginLeftPlusIndent = new Nullable<Short>((short)(indentState.rawMarginLeft.getValue() + pointsToTwips(indentState.indent)));
			}
			else
			{
				indentState.rawMarginLeft = new Nullable<Short>(pointsToTwips(indentState.marginLeft));
				indentState.rawMarginLeft.copyTo(indentState.rawMarginLeftPlusIndent);
			}
		}
		else
		{
			if (hasIndent)
			{
				if (indentState.indent < 0)
					indentState.rawMarginLeftPlusIndent = new Nullable<Short>(pointsToTwips(-indentState.indent));
				indentState.rawMarginLeftPlusIndent = new Nullable<Short>(pointsToTwips(indentState.indent));
				indentState.rawMarginLeft = new Nullable<Short>((short)0);
			}
			else
			{
				indentState.rawMarginLeft = new Nullable<Short>();
				indentState.rawMarginLeftPlusIndent = new Nullable<Short>();
			}
		}
	}

	/**
	 * Stored codes 0 to 3 are kept, 4 maps to 5, 5 maps to 3, 6 maps to 4, and -1 stays -1. Any
	 * other code throws with its name in the message.
	 */
	private static int toAlignmentCode(int alignment)
	{
		switch (alignment)
		{
			case -1:
				return -1;
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 5;
			case 5:
				return 3;
			case 6:
				return 4;
			default:
				throw new ArgumentOutOfRangeException(StringHelper.format("alignment: {0}", EnumFormatter.formatEnum(AlignmentCode.class, alignment)));
		}
	}

	/**
	 * Inverse direction: 4 maps to 6 and 5 maps to 4, so stored 4 and 6 round-trip. Stored 5 comes
	 * back as 3, because both 3 and 5 load as 3.
	 */
	private static int toTextAlignmentCode(int alignment)
	{
		switch (alignment)
		{
			case -1:
				return -1;
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 6;
			case 5:
				return 4;
			default:
				throw new ArgumentOutOfRangeException(StringHelper.format("alignment: {0}", EnumFormatter.formatEnum(TextAlignment.class, alignment)));
		}
	}
}
