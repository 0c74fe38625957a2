/*
 * Converts chart text formatting between the parsed DrawingML text model and the chart format
 * objects, in both directions. The apply methods read a text body: body properties go to the text
 * block format, the first paragraph's properties to the paragraph format, and that paragraph's
 * default run properties to the portion format. The save methods take the reverse path through
 * writeTextFormat, which fills a new text body with the block, paragraph and portion formats in
 * that order. Nothing is written for a format equal to the shared default instances, as checked by
 * hasTextFormatting and its helpers. Element names are turned into switch cases by their position
 * in one name table.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/// <summary>A class to handle text format conversion for charts.</summary>
class ChartTextSerializer
{
	// Default values to compare other values with.
	private static final TextFrameFormatImpl defaultTextFrameFormat = new TextFrameFormatImpl(null);
	/**
	 * Created with a null argument and not modified in this class, so it holds the default
	 * paragraph values that hasParagraphFormatting compares against.
	 */
	private static final ParagraphFormatImpl defaultParagraphFormat = new ParagraphFormatImpl(null);
	/**
	 * Shared default portion; hasPortionFormatting treats any portion format equal to it as
	 * unformatted.
	 */
	static final ChartPortionFormat defaultPortionFormat = new ChartPortionFormat(null);


	/// <summary>Names of elements prefixes for lookup.</summary>
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("noAutofit", "normAutofit", "spAutoFit", "spcPct", "spcPts", "uLnTx", "uLn", "uFillTx", "uFill");

	/// <summary>Parses the text body.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="textBody">The text body.</param>
	/// <param name="colorScheme">Current color scheme.</param>
	public static void applyTextBody(IChartTextFormat format, com.aspose.slides.internal.odf.TextBody textBody, PresentationLoadState colorScheme)
	{
		// A missing text body leaves the format unchanged.
		if (textBody == null)
			return;

		// The body properties must be non-null, because applyTextBlockProperties dereferences them
		// directly.
		applyTextBlockProperties(format.getTextBlockFormat(), textBody.getBodyProperties());

		// Only the first paragraph is read, so the body must hold at least one paragraph; later
		// paragraphs do not affect the format.
		com.aspose.slides.internal.odf.TextParagraphParser paragraph = textBody.getParagraphArray()[0];
		applyParagraphProperties(format.getParagraphFormat(), paragraph);

		// Without pPr, the portion format keeps its current values.
		if (paragraph.getPPr() != null)
			applyPortionProperties(format.getPortionFormat(), paragraph.getPPr().getDefaultRunProperties(), colorScheme);
	}

	/// <summary>Parses the text block properties.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="bodyProperties">The properties.</param>
	static void applyTextBlockProperties(IChartTextBlockFormat format, com.aspose.slides.internal.odf.TextBodyPropertiesParser bodyProperties)
	{
		// Requires a TextFrameFormatImpl; any other implementation makes the cast throw
		// ClassCastException.
		TextFrameFormatImpl textFrame = (TextFrameFormatImpl)format;
		textFrame.setTextVerticalType(bodyProperties.getVert());
		textFrame.setAnchoringType(bodyProperties.getAnchor());
		textFrame.setCenterText(bodyProperties.getAnchorCtr());
		textFrame.setMarginLeft(bodyProperties.getLeftInset());
		textFrame.setMarginTop(bodyProperties.getTopInset());
		textFrame.setMarginRight(bodyProperties.getRightInset());
		textFrame.setMarginBottom(bodyProperties.getBottomInset());

		// 0 leaves the wrap mode unchanged; 2 turns wrapping on.
		if ( bodyProperties.getWrap() != 0 )
			textFrame.setWrapText( bodyProperties.getWrap() == 2 ? (byte)1 : (byte)0 );

		textFrame.setRotationAngle(bodyProperties.getRotation());
		textFrame.setHorzOverflow(bodyProperties.getHorzOverflow());
		textFrame.setFirstLastParagraph(bodyProperties.getFirstLastParagraph());
		textFrame.setVertOverflow(bodyProperties.getVertOverflow());
		textFrame.setForceAA(bodyProperties.getForceAA());
		textFrame.setCompatLnSpc(bodyProperties.getCompatLnSpc());
		if (bodyProperties.getTextAutofit() != null)
		{
			// The case numbers are positions in elementNames: 0 is noAutofit, 1 normAutofit, 2
			// spAutoFit. Any other autofit element name throws rather than being skipped.
			switch (elementNames.getIndex(bodyProperties.getTextAutofit().getName()))
			{
				case 0: textFrame.setAutofitTypeRaw((byte)0); break;
				case 1: textFrame.setAutofitTypeRaw((byte)1); break;
				case 2: textFrame.setAutofitTypeRaw((byte)2); break;
				default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", bodyProperties.getTextAutofit().getName(), "\""));
			}
		}
		// The ext list is kept in the paragraph style holder, and writeTextBlockFormat writes it
		// back through getExtLstSetter.
		textFrame.getParagraphStyleHolder().setParagraphStyle(bodyProperties.getExtLst());
	}

	/// <summary>Applies the paragraph properties to the format.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="paragraph">The paragraph.</param>
	private static void applyParagraphProperties(IChartParagraphFormat format, com.aspose.slides.internal.odf.TextParagraphParser paragraph)
	{
		com.aspose.slides.internal.odf.TextParagraphPropertiesData properties = paragraph.getPPr();
		if (paragraph == null || properties == null)
			return;

		// Each spacing becomes NaN when absent, a non-negative percentage, or a negated point
		// value; see parseSpacing.
		format.setSpaceWithin(parseSpacing(properties.getLineSpacing()));
		format.setSpaceBefore(parseSpacing(properties.getSpaceBefore()));
		format.setSpaceAfter(parseSpacing(properties.getSpaceAfter()));

		if (properties.getTabList() != null)
		{
			for (com.aspose.slides.internal.odf.TabStop2 tabStop : properties.getTabList().getTabStops())
			{
				// A tab whose position is NaN is added at position 0 rather than skipped.
				format.getTabs().add(DoubleHelper.isNaN(tabStop.getPosition()) ? 0 : tabStop.getPosition(), tabStop.getAlignment());
			}
		}

		// Maps the stored alignment code to the format's code: 0 becomes -1, 2 to 6 become 1 to 5,
		// and any other value, including 1, becomes 0. writeParagraphFormat applies the reverse
		// mapping; for example, 4 reads as 3 and is written back as 4.
		switch (properties.getAlignment())
		{
			case 0: format.setAlignment(-1); break;
			case 2: format.setAlignment(1); break;
			case 3: format.setAlignment(2); break;
			case 4: format.setAlignment(3); break;
			case 5: format.setAlignment(4); break;
			case 6: format.setAlignment(5); break;
			default: format.setAlignment(0); break;
		}

		format.setMarginLeft((float)properties.getLeftMargin());
		format.setMarginRight((float)properties.getRightMargin());
		format.setIndent((float)properties.getIndent());
		format.setDefaultTabSize((float)properties.getDefaultTabSize());
		format.setFontAlignment(properties.getFontAlignment());
		format.setRightToLeft(properties.getRtl());
		format.setEastAsianLineBreak(properties.getEaLineBreak());
		format.setLatinLineBreak(properties.getLatinLineBreak());
		format.setHangingPunctuation(properties.getHangingPunctuation());

		// The end-of-paragraph run properties are kept as the handler of the bullet format holder,
		// which writeParagraphFormat and hasTextFormatting check later.
		com.aspose.slides.ParagraphFormatState state = ((ParagraphFormatImpl)format).getBulletFormatHolder();
		state.setHandler(paragraph.getEndParaRPr());
	}

	/// <summary>Parses text spacing in the paragraph.</summary>
	/// <param name="spacing">The text spacing.</param>
	/// <returns>A resultant spacing value.</returns>
	private static float parseSpacing(com.aspose.slides.internal.odf.TextSpacing spacing)
	{
		// NaN marks unset spacing, and writeSpacing skips NaN on save.
		if (spacing == null || spacing.getSpacing() == null)
			return Float.NaN;

		com.aspose.slides.internal.odf.NamedValue namedValue = spacing.getSpacing();
		// Case 3 (spcPct) returns the percentage as is, or 100 when it is NaN. Case 4 (spcPts)
		// returns the points negated, or -12 when NaN. For example, spcPts 6 gives -6, which
		// writeSpacing turns back into spcPts 6.
		switch (elementNames.getIndex(namedValue.getName()))
		{
			case 3:
			{
				com.aspose.slides.internal.odf.SpacingPercentOrPoints percent = (com.aspose.slides.internal.odf.SpacingPercentOrPoints)namedValue.getElement();
				return FloatHelper.isNaN(percent.getValue()) ? 100 : percent.getValue();
			}
			case 4:
			{
				com.aspose.slides.internal.odf.SpacingPercentage points = (com.aspose.slides.internal.odf.SpacingPercentage)namedValue.getElement();
				return FloatHelper.isNaN(points.getValue()) ? -12 : -points.getValue();
			}
			// Any other spacing element name throws.
			default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", namedValue.getName(), "\""));

		}
	}

	/// <summary>Applies the run properties to the format.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="properties">The portion properties.</param>
	/// <param name="colorScheme">Current color scheme.</param>
	static void applyPortionProperties(IChartPortionFormat format, com.aspose.slides.internal.odf.TextCharacterProperties properties, PresentationLoadState colorScheme)
	{
		// Null properties leave the portion format unchanged.
		if (properties == null)
			return;

		// Line, fill, effect and highlight are passed on without null checks at this level.
		LineFormatPPTXSerialization.readLineFormat(format.getLineFormat(), properties.getLine());
		FillFormatSerializer.readFillFormat(format.getFillFormat(), properties.getFill(), colorScheme);
		EffectFormatPPTXSerialization.readEffectFormat(format.getEffectFormat(), properties.getEffect(), colorScheme);
		ColorApplier.applyColor(format.getHighlightColor(), properties.getHighlight());

		// -1 marks the underline line as unset. It is reset before reading, so a missing uLn or
		// uLnTx element leaves it unset instead of keeping an earlier value.
		format.setHardUnderlineLine((byte)-1);
		if (properties.getTextUnderlineLine() != null)
		{
			// Case 5 is uLnTx, stored as 0. Case 6 is uLn, whose own line format is read into the
			// underline line format and stored as 1. writePortionFormat writes the same two
			// elements back from these codes.
			switch (elementNames.getIndex(properties.getTextUnderlineLine().getName()))
			{
				case 5: format.setHardUnderlineLine((byte)0); break;
				case 6:
				{
					com.aspose.slides.internal.odf.LineProperties lineProperties = (com.aspose.slides.internal.odf.LineProperties)properties.getTextUnderlineLine().getElement();
					LineFormatPPTXSerialization.readLineFormat(format.getUnderlineLineFormat(), lineProperties);
					format.setHardUnderlineLine((byte)1);
					break;
				}
				default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", properties.getTextUnderlineLine().getName(), "\""));

			}
		}

		// Underline fill uses the same three-state scheme: -1 when unset, 0 for uFillTx, and 1 for
		// uFill, whose nested fill is read into the underline fill format.
		format.setHardUnderlineFill((byte)-1);
		if (properties.getTextUnderlineFill() != null)
		{
			switch (elementNames.getIndex(properties.getTextUnderlineFill().getName()))
			{
				case 7: format.setHardUnderlineFill((byte)0); break;
				case 8:
				{
					com.aspose.slides.internal.odf.FillPropertiesParser fillProperties = (com.aspose.slides.internal.odf.FillPropertiesParser)properties.getTextUnderlineFill().getElement();
					FillFormatSerializer.readFillFormat(format.getUnderlineFillFormat(), fillProperties.getNamedValue(), colorScheme);
					format.setHardUnderlineFill((byte)1);
					break;
				}
				default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Unknown element \"", properties.getTextUnderlineFill().getName(), "\""));

			}
		}

		format.setKumimoji(properties.getKumimoji());
		format.setLanguageId(properties.getLang());
		format.setAlternativeLanguageId(properties.getAltLang());
		format.setFontHeight(properties.getFontSize());
		format.setFontBold(properties.getBold());
		format.setFontItalic(properties.getItalic());
		format.setFontUnderline(properties.getUnderline());
		format.setStrikethroughType(properties.getStrike());
		format.setKerningMinimalSize(properties.getKerning());
		format.setTextCapType(properties.getCapitalization());
		format.setSpacing(properties.getSpacing());
		format.setNormaliseHeight(properties.getNormalizeHeight());
		format.setEscapement(properties.getBaseline());
		format.setProofDisabled(properties.getNoProof());
		// Only an id with nonzero low 32 bits is stored in the extended flags; a zero id leaves
		// the flags as they were. writePortionFormat writes the flags back as the smart tag id.
		if ((properties.getSmartTagId() & 0x0000_0000_ffff_ffffL) != 0)
			((ChartPortionFormat)format).getExtendedFlags().setValue(properties.getSmartTagId());

		// Each font slot is set only when present, each from a fresh FontData, so an absent font
		// keeps the format's current font.
		if (properties.getLatin() != null)
		{
			FontData data = new FontData();
			FontDataSerializer.read(data, properties.getLatin());
			format.setLatinFont(data);
		}

		if (properties.getEa() != null)
		{
			FontData data = new FontData();
			FontDataSerializer.read(data, properties.getEa());
			format.setEastAsianFont(data);
		}

		if (properties.getCs() != null)
		{
			FontData data = new FontData();
			FontDataSerializer.read(data, properties.getCs());
			format.setComplexScriptFont(data);
		}

		if (properties.getSym() != null)
		{
			FontData data = new FontData();
			FontDataSerializer.read(data, properties.getSym());
			format.setSymbolFont(data);
		}
	}

	/// <summary>Writes a text format to a node created with the passed name.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="factory">Node factory.</param>
	/// <param name="name">Name of the element.</param>
	/// <param name="categoryContext">Some category-related data.</param>
	public static void loadTextFormat(IChartTextFormat format, com.aspose.slides.internal.odf.NamedValue.Factory factory, String name, PptxMediaExporter categoryContext)
	{
		// Despite its name, this writes: when the format has any formatting, the factory creates
		// an element under name, whose element must be a TextBody, and the format is written into
		// it. Otherwise no element is created.
		if (!hasTextFormatting(format))
			return;

		writeTextFormat(format, ((com.aspose.slides.internal.odf.TextBody)factory.create(name).getElement()), categoryContext);
	}

	/// <summary>Writes the text format of an overridable text.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="factory">A text body factory.</param>
	/// <param name="categoryContext">Some category-related data.</param>
	/// <param name="text">A text that can be overriden.</param>
	public static void saveTextFormatForOverride(IChartTextFormat format, com.aspose.slides.internal.odf.TextBody.TextBodyFactory factory, PptxMediaExporter categoryContext, IOverridableText text)
	{
		// Returns without writing only when text is non-null, text.getTextFormat() has no
		// formatting, and the override text frame is absent or has vertical type -1. Otherwise a
		// body is created and filled from text.getTextFormat().
		if (!(text != null && text.getTextFrameForOverriding() != null && text.getTextFrameForOverriding().getTextFrameFormat().getTextVerticalType() != -1)
			&& text != null && !hasTextFormatting(text.getTextFormat()))
		{
			return;
		}
		com.aspose.slides.internal.odf.TextBody textBody = factory.create();
		writeTextFormat(text.getTextFormat(), textBody, categoryContext);
	}

	/// <summary>Writes a text format to a node created by the factory.</summary>
	/// <param name="format">The target format.</param>
	/// <param name="factory">Node factory.</param>
	/// <param name="categoryContext">Some category-related data.</param>
	public static void saveTextFormat(IChartTextFormat format, com.aspose.slides.internal.odf.TextBody.TextBodyFactory factory, PptxMediaExporter categoryContext)
	{
		// No body is created for a format equal to the defaults, so unformatted text leaves no
		// element.
		if (!hasTextFormatting(format))
			return;

		writeTextFormat(format, factory.create(), categoryContext);
	}

	/**
	 * writeParagraphFormat runs first, on a newly created paragraph. writePortionFormat then works
	 * on paragraph 0, creating one only if the array is still empty, and its endParaRPr call comes
	 * after the paragraph step's.
	 */
	private static void writeTextFormat(IChartTextFormat format, com.aspose.slides.internal.odf.TextBody textBody, PptxMediaExporter categoryContext)
	{
		writeTextBlockFormat(format.getTextBlockFormat(), textBody.getBodyProperties());
		writeParagraphFormat(format.getParagraphFormat(), textBody.getParagraphAdder().create());
		writePortionFormat(format.getPortionFormat(), textBody, categoryContext);
	}

	/**
	 * Copies the block properties into the body properties; the format must be a
	 * TextFrameFormatImpl for the cast.
	 */
	private static void writeTextBlockFormat(IChartTextBlockFormat format, com.aspose.slides.internal.odf.TextBodyPropertiesParser bodyProperties)
	{
		TextFrameFormatImpl textFrame = (TextFrameFormatImpl)format;
		bodyProperties.setVert(textFrame.getTextVerticalType());
		bodyProperties.setAnchor(textFrame.getAnchoringType());
		bodyProperties.setAnchorCtr(textFrame.getCenterText());
		bodyProperties.setRotation(textFrame.getRotationAngle());
		bodyProperties.setHorzOverflow(textFrame.getHorzOverflow());
		bodyProperties.setFirstLastParagraph(textFrame.getFirstLastParagraph());
		bodyProperties.setVertOverflow(textFrame.getVertOverflow());
		bodyProperties.setForceAA(textFrame.getForceAA());
		bodyProperties.setCompatLnSpc(textFrame.getCompatLnSpc());
		// -1 means wrap is unset, so nothing is written. 1 is written as 2 and any other value as
		// 1, the reverse of applyTextBlockProperties; for example, a file value of 1 reads as 0
		// and is written back as 1.
		if (textFrame.getWrapText() != -1)
			bodyProperties.setWrap(textFrame.getWrapText() == 1 ? 2 : 1);

		// Codes 0, 1 and 2 create noAutofit, normAutofit and spAutoFit; any other code writes no
		// autofit element.
		switch (textFrame.getAutofitType())
		{
			case 0: bodyProperties.getTextAutofitFactory().create("noAutofit"); break;
			case 1:
			{
				com.aspose.slides.internal.odf.NormAutofitElement textNormAutofit = (com.aspose.slides.internal.odf.NormAutofitElement)bodyProperties.getTextAutofitFactory().create("normAutofit").getElement();
				break;
			}
			case 2: bodyProperties.getTextAutofitFactory().create("spAutoFit"); break;

		}
		bodyProperties.setVert(textFrame.getTextVerticalType());
		bodyProperties.setLeftInset(textFrame.getMarginLeft());
		bodyProperties.setTopInset(textFrame.getMarginTop());
		bodyProperties.setRightInset(textFrame.getMarginRight());
		bodyProperties.setBottomInset(textFrame.getMarginBottom());

		ParagraphStyleHolder styleHolder = ((TextFrameFormatImpl)format).getParagraphStyleHolder();
		bodyProperties.getExtLstSetter().set(styleHolder.getParagraphStyle());
	}

	private static void writeParagraphFormat(IChartParagraphFormat format, com.aspose.slides.internal.odf.TextParagraphParser paragraph)
	{
		// There are three outcomes. Nothing is written when there is neither paragraph formatting
		// nor an end-of-paragraph handler. Only endParaRPr is written when just the handler
		// exists. Otherwise endParaRPr is written plus a new pPr holding all paragraph properties.
		com.aspose.slides.ParagraphFormatState state = ((ParagraphFormatImpl)format).getBulletFormatHolder();
		if (!hasParagraphFormatting(format) && state.getHandler() == null)
			return;

		paragraph.getEndParaRPrSetter().apply(state.getHandler());

		if (!hasParagraphFormatting(format))
			return;
		com.aspose.slides.internal.odf.TextParagraphPropertiesData textParagraphProperties = paragraph.getPPrFactory().create();

		writeSpacing(format.getSpaceWithin(), textParagraphProperties.getAddLineSpacingFactory());
		writeSpacing(format.getSpaceBefore(), textParagraphProperties.getAddSpaceBeforeFactory());
		writeSpacing(format.getSpaceAfter(), textParagraphProperties.getAddSpaceAfterFactory());

		// Tabs are written only when there is at least one, so an empty tab list creates no tab
		// list element.
		if (((ParagraphFormatImpl)format).getTabCount() > 0)
		{
			com.aspose.slides.internal.odf.TabStopListParser tabList = textParagraphProperties.getAddTabListFactory().create();
			Iterator iterator = format.getTabs().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ITab tab = (ITab)iterator.next();
					com.aspose.slides.internal.odf.TabStop2 tabStop = tabList.getTabStopFactory().create();
					tabStop.setAlignment(tab.getAlignment());
					tabStop.setPosition(tab.getPosition());
				}
			}
			finally
			{
				// Iterators that implement IDisposable are disposed even if writing a tab throws.
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}
		}

		// Reverse of the read mapping: -1 becomes 0, 1 to 5 become 2 to 6, and any other
		// alignment, including 0, becomes 1.
		switch (format.getAlignment())
		{
			case -1: textParagraphProperties.setAlignment(0); break;
			case 1: textParagraphProperties.setAlignment(2); break;
			case 2: textParagraphProperties.setAlignment(3); break;
			case 3: textParagraphProperties.setAlignment(4); break;
			case 4: textParagraphProperties.setAlignment(5); break;
			case 5: textParagraphProperties.setAlignment(6); break;
			default: textParagraphProperties.setAlignment(1); break;

		}

		textParagraphProperties.setLeftMargin(format.getMarginLeft());
		textParagraphProperties.setRightMargin(format.getMarginRight());
		textParagraphProperties.setIndent(format.getIndent());
		textParagraphProperties.setDefaultTabSize(format.getDefaultTabSize());
		textParagraphProperties.setFontAlignment(format.getFontAlignment());
		textParagraphProperties.setRtl(format.getRightToLeft());
		textParagraphProperties.setEaLineBreak(format.getEastAsianLineBreak());
		textParagraphProperties.setLatinLineBreak(format.getLatinLineBreak());
		textParagraphProperties.setHangingPunctuation(format.getHangingPunctuation());
	}

	private static void writeSpacing(float value, com.aspose.slides.internal.odf.TextSpacing.TextSpacingFactory factory)
	{
		// NaN means unset, so no spacing element is created.
		if (FloatHelper.isNaN(value))
			return;

		com.aspose.slides.internal.odf.TextSpacing spacing = factory.create();

		// Negative values carry point spacing, so -6 is written as spcPts 6. Zero and positive
		// values are written as spcPct; for example, 100 stays 100.
		if (value < 0)
		{
			com.aspose.slides.internal.odf.SpacingPercentage value1 = (com.aspose.slides.internal.odf.SpacingPercentage)spacing.getSpacingFactory().create("spcPts").getElement();
			value1.setValue(-value);
		}
		else
		{
			com.aspose.slides.internal.odf.SpacingPercentOrPoints spaceWith = (com.aspose.slides.internal.odf.SpacingPercentOrPoints)spacing.getSpacingFactory().create("spcPct").getElement();
			spaceWith.setValue(value);
		}
	}

	private static void writePortionFormat(IChartPortionFormat format, com.aspose.slides.internal.odf.TextBody textBody, PptxMediaExporter categoryContext)
	{
		// The extended flags hold the smart tag id read by applyPortionProperties.
		PortionValueHolder valueHolder = ((ChartPortionFormat)format).getExtendedFlags();

		// Makes sure paragraph 0 and its pPr exist before the defRPr is added.
		if (textBody.getParagraphArray().length == 0)
			textBody.getParagraphAdder().create();

		if (textBody.getParagraphArray()[0].getPPr() == null)
			textBody.getParagraphArray()[0].getPPrFactory().create();

		// The defRPr is created before the formatting check, so an unformatted portion still
		// leaves an empty default run properties element in the body.
		com.aspose.slides.internal.odf.TextCharacterProperties properties = textBody.getParagraphArray()[0].getPPr().getAddDefRPrFactory().create();

		// Everything below is written only when the portion differs from defaultPortionFormat.
		if (!hasPortionFormatting(format))
			return;

		LineFormatPPTXSerialization.writeDefinedLineFormat(format.getLineFormat(), properties.getLineAdder());
		FillFormatSerializer.writeFillFormat(format.getFillFormat(), properties.getFillAdder(), categoryContext);
		EffectFormatPPTXSerialization.writeEffectFormat(format.getEffectFormat(), properties.getEffectAdder(), categoryContext);
		ColorApplier.applyColorIfSet(format.getHighlightColor(), properties.getHighlightAdder());
		// -1 writes no underline line element; 1 writes uLn with the underline line format, and 0
		// writes uLnTx.
		if (format.isHardUnderlineLine() != (byte)-1)
		{
			if (format.isHardUnderlineLine() == (byte)1)
			{
				com.aspose.slides.internal.odf.LineProperties lineProperties = (com.aspose.slides.internal.odf.LineProperties)properties.getTextUnderlineLineAdder().create("uLn").getElement();
				LineFormatPPTXSerialization.writeLineFormat(format.getUnderlineLineFormat(), lineProperties);
			}
			else
			{
				properties.getTextUnderlineLineAdder().create("uLnTx");
			}
		}

		// Underline fill uses the same codes: 1 writes uFill with the underline fill format, and 0
		// writes uFillTx.
		if (format.isHardUnderlineFill() != (byte)-1)
		{
			if (format.isHardUnderlineFill() == (byte)1)
			{
				com.aspose.slides.internal.odf.FillPropertiesParser fillProperties = (com.aspose.slides.internal.odf.FillPropertiesParser)properties.getTextUnderlineFillAdder().create("uFill").getElement();
				FillFormatSerializer.writeFillFormat(format.getUnderlineFillFormat(), fillProperties.getFactory(), categoryContext);
			}
			else
			{
				properties.getTextUnderlineFillAdder().create("uFillTx");
			}
		}

		properties.setKumimoji(format.getKumimoji());
		properties.setLang( format.getLanguageId());
		properties.setAltLang(format.getAlternativeLanguageId());
		properties.setFontSize(format.getFontHeight());
		properties.setBold(format.getFontBold());
		properties.setItalic(format.getFontItalic());
		properties.setUnderline(format.getFontUnderline());
		properties.setStrike(format.getStrikethroughType());
		properties.setKerning(format.getKerningMinimalSize());
		properties.setCapitalization(format.getTextCapType());
		properties.setSpacing(format.getSpacing());
		properties.setNormalizeHeight(format.getNormaliseHeight());
		properties.setBaseline(format.getEscapement());
		properties.setNoProof(format.getProofDisabled());
		// Written on every call that gets this far, even when the flags are zero.
		properties.setSmartTagId(valueHolder.getValue());

		FontDataSerializer.write(format.getLatinFont(), properties.getLatinAdder());
		FontDataSerializer.write(format.getEastAsianFont(), properties.getEaAdder());
		FontDataSerializer.write(format.getComplexScriptFont(), properties.getCsAdder());
		FontDataSerializer.write(format.getSymbolFont(), properties.getSymAdder());

		// The same run properties object also becomes the end-of-paragraph run properties of
		// paragraph 0.
		textBody.getParagraphArray()[0].getEndParaRPrSetter().apply(properties);
	}

	static boolean hasTextFormatting(IChartTextFormat format)
	{
		if (format == null)
			return false;
		// False for a null format. Otherwise true when the block, paragraph or portion format
		// differs from the shared defaults, or when an end-of-paragraph handler is set even though
		// all three match the defaults.
		return hasTextBlockFormatting(format.getTextBlockFormat()) || hasParagraphFormatting(format.getParagraphFormat()) || hasPortionFormatting(format.getPortionFormat()) || ((ParagraphFormatImpl)format.getParagraphFormat()).getBulletFormatHolder().getHandler() != null;
	}

	static boolean hasTextBlockFormatting(IChartTextBlockFormat format)
	{
		// The block comparison uses isEqualTo rather than equals, and the argument must be a
		// TextFrameFormatImpl.
		return !((TextFrameFormatImpl)format).isEqualTo(defaultTextFrameFormat);
	}

	static boolean hasParagraphFormatting(IChartParagraphFormat format)
	{
		// Requires a ParagraphFormatImpl; the result depends on that class's equals.
		return !((ParagraphFormatImpl)format).equals(defaultParagraphFormat);
	}

	static boolean hasPortionFormatting(IChartPortionFormat format)
	{
		// Compared with defaultPortionFormat through the format's own equals.
		return !format.equals(defaultPortionFormat);
	}
}
