package com.aspose.slides;

import com.aspose.slides.internal.odf.FontColorParser;
import com.aspose.slides.internal.odf.FontSchemeFontsParser;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OnOffStyleType;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes the text style of a table style part (a:tcTxStyle) between the parsed element
 * and the table style model.
 */
class TextStyleIO
{
	/**
	 * Copies a parsed a:tcTxStyle into target; a null source leaves target untouched.
	 */
	static void readTextStyle(TableStyleTextStyle target, com.aspose.slides.internal.odf.TableStyleTextStyle source)
	{
		if (source == null)
			return;

		target.setBold(toOnOff(source.getBold()));
		target.setItalic(toOnOff(source.getItalic()));

		NamedValue fontStyle = source.getThemeableFontStyles();
		if (fontStyle != null)
		{
			if (StringHelper.equals(fontStyle.getName(), "fontRef"))
			{
				FontColorParser fontRef = (FontColorParser) fontStyle.getValue();
				target.setFontRefIndex(fontRef.getIndex());
				ColorApplier.applyColorElement(target.getFontRefColor(), fontRef.getColor());
			}
			else
			{
				target.setFont((FontSchemeFontsParser) fontStyle.getValue());
			}
		}

		if (source.getColor() != null)
		{
			target.setColorKind((byte) 1);
			ColorApplier.applyColorElement(target.getTextColor(), source.getColor());
		}
	}

	/**
	 * Writes the text style through the factory; nothing is created when no value is set.
	 */
	static void writeTextStyle(TableStyleTextStyle source, com.aspose.slides.internal.odf.TableStyleTextStyle.TableStyleTextStyleFactory factory)
	{
		if (!source.isPresent())
			return;

		com.aspose.slides.internal.odf.TableStyleTextStyle txStyle = factory.create();
		if (source.getBold() != 0)
			txStyle.setBold(fromOnOff(source.getBold()));
		if (source.getItalic() != 0)
			txStyle.setItalic(fromOnOff(source.getItalic()));

		if (source.getFont() != null)
		{
			txStyle.getThemeableFontStylesAdder().create("font").setValue(source.getFont());
		}
		else if (source.getFontRefIndex() != 0)
		{
			FontColorParser fontRef = (FontColorParser) txStyle.getThemeableFontStylesAdder().create("fontRef").getValue();
			fontRef.setIndex(source.getFontRefIndex());
			ColorApplier.writeColor(source.getFontRefColor(), fontRef.getColorFactory());
		}

		if (source.getColorKind() != 0)
			ColorApplier.writeColor(source.getTextColor(), txStyle.getColorAdder());
	}

	/**
	 * The OnOffStyleType code of the parsed element to the model's 1 on, 2 off, 0 not set (def).
	 */
	private static byte toOnOff(int code)
	{
		String name = OnOffStyleType.toName(code);
		if (StringHelper.equals(name, "on"))
			return 1;
		if (StringHelper.equals(name, "off"))
			return 2;
		return 0;
	}

	private static int fromOnOff(byte value)
	{
		return OnOffStyleType.toCode(value == 1 ? "on" : "off");
	}
}
