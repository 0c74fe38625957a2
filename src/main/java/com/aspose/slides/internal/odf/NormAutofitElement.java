/*
 * Holds the two autofit percentages of a text body and round-trips them. parseElement takes them
 * from the attributes through parsePercent, reset supplies the defaults, and writeElement turns
 * them back into thousandths, leaving out any value equal to its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * a:normAutofit: the fontScale and lnSpcReduction attributes, held in percent (fontScale="75000"
 * or "75%" gives 75). An absent fontScale is 100 and an absent lnSpcReduction 0; those values are
 * not written back. The element has no children.
 */
public class NormAutofitElement extends ElementBase3
{
	private float fontScale;
	private float lineSpacingReduction;

	public NormAutofitElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NormAutofitElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String name = reader.getLocalName();
			if (StringHelper.equalsOrdinal(name, "fontScale"))
				fontScale = parsePercent(reader.getValue());
			else if (StringHelper.equalsOrdinal(name, "lnSpcReduction"))
				lineSpacingReduction = parsePercent(reader.getValue());
		}
		// The attribute walk leaves the reader on an attribute, so it must return to the element
		// before isEmptyElement can be asked; skip then passes any content, so the owner's loop
		// goes on after this element.
		reader.moveToElement();
		if (!reader.isEmptyElement())
			reader.skip();
	}

	/**
	 * "75%" is read as 75; a plain number is in thousandths of a percent, so "75000" is 75 too.
	 */
	private static float parsePercent(String value)
	{
		if (StringHelper.endsWith(value, "%"))
			return (float) XmlValueConverter.toDouble(StringHelper.substring(value, 0, value.length() - 1));
		// A plain value is read as an integer and divided by 1000, so "62500" gives 62.5.
		return XmlValueConverter.toInt32(value) / 1000F;
	}

	@Override
	protected void reset()
	{
		// An absent attribute keeps these values, and writeElement writes nothing for them, so a
		// default survives a round trip with no attributes.
		fontScale = 100F;
		lineSpacingReduction = 0F;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The stored percent is scaled back and rounded: 62.5 gives 62500. The test is exact, so
		// only a scale of exactly 100 is left out.
		if (fontScale != 100F)
			writer.writeUriAttribute("fontScale", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(fontScale * 1000F), 14)));
		if (lineSpacingReduction != 0F)
			writer.writeUriAttribute("lnSpcReduction", XmlValueConverter.intToString(TypeCasts.castToInt32(SystemMath.round(lineSpacingReduction * 1000F), 14)));
		writer.writeEndElement();
	}

	public final float getFontScale() { return fontScale; }
	public final void setFontScale(float value) { fontScale = value; }
	public final float getLineSpacingReduction() { return lineSpacingReduction; }
	public final void setLineSpacingReduction(float value) { lineSpacingReduction = value; }
}
