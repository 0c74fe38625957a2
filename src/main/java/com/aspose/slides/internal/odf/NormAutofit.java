/*
 * Reads and writes a normal-autofit element with two attributes, a font scale and an autoAdjust
 * flag. The font scale is stored as a float percentage. readAttributes accepts it either as a
 * value ending in % or as an integer in thousandths of a percent. writeElement chooses the output
 * form from writer.strictMode. reset sets NaN for a missing scale and true for autoAdjust, and
 * writeElement omits each attribute while it holds that default; child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NormAutofit extends ElementBase3 {

	/**
	 * A percentage, for example 62.5 for 62.5%; NaN means there is no sz attribute.
	 */
	private float fontScale;
	/**
	 * Defaults to true through reset, and is written only when false.
	 */
	private boolean autoAdjust;

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
			"sz",
			"autoAdjust"
			);

	@Override
	protected void parseElement(XmlReader reader) {
		String elemName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean needRead = false;
		// after a skip the reader already stands on the next node
		while ((needRead && !reader.isEof()) || reader.read()) {
			needRead = false;
			if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
				break;
			if (reader.getNodeType() == XmlReader.ELEMENT) {
				{
					String localName = reader.getLocalName();
					switch (ATTRIBUTE_NAMES.indexOf(localName)) {
						default:
							reader.skip();
							needRead = true;
							break;
					}
				}
			}
		}
	}


	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			{
				boolean parsed = true;
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
					// "62.5%" loses its last character and parses as 62.5, while "62500" parses as
					// a long and is divided by 1000, also giving 62.5; an empty value makes charAt
					// throw.
					case 0:
						// either a percentage or thousandths of a percent
						fontScale = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlValueConverter.parseLong(reader.getValue()) / 1e3f;
						break;
					case 1:
						autoAdjust = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						parsed = false;
						break;
				}
				if (parsed) {
					continue;
				}
			}
			// fall back to the qualified attribute name
			{
				String attrName = qualifiedName(reader);
				switch (ATTRIBUTE_NAMES.indexOf(attrName)) {
					case 0:
						fontScale = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float)XmlValueConverter.parseDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float) XmlValueConverter.parseLong(reader.getValue()) / 1e3f;
						break;
					case 1:
						autoAdjust = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public NormAutofit(XmlReader reader) {
		parseFrom(reader);
	}

	public NormAutofit() {
		initDefaults();
	}

	@Override
	protected void reset() {
		// NaN marks the scale as absent; writeElement tests for it with Float.isNaN, because NaN
		// never compares equal to itself.
		fontScale = Float.NaN;
		autoAdjust = true;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void createChildren() {
	}

	@Override
	public void writeElement(String writerPrefix, UriMappingWriter writer, String writingElementLocalName) {
		writer.writeStartElement(writerPrefix, writingElementLocalName, null);

		// In strict mode the float is written with a % suffix, so 62.5 becomes "62.5%"; otherwise
		// it is multiplied by 1000 and rounded, so 62.5 becomes "62500".
		if (!Float.isNaN(fontScale) && writer.strictMode) {
			writer.writeUriAttribute("sz", StringHelper.concat4(XmlValueConverter.floatToString(fontScale), "%"));
		} else if (!Float.isNaN(fontScale)) {
			writer.writeUriAttribute("sz",
					XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(fontScale * 1e3f), 14)));
		}

		// Only a false value is written, as "0"; true matches the default from reset, so the
		// attribute is left out.
		if (!autoAdjust) {
			writer.writeUriAttribute("autoAdjust", autoAdjust ? "1" : "0");
		}

		writer.writeEndElement();
	}

	public final float getFontScale() {
		return fontScale;
	}

	public final void setFontScale(float value) {
		fontScale = value;
	}

	public final boolean getAutoAdjust() {
		return autoAdjust;
	}

	public final void setAutoAdjust(boolean value) {
		autoAdjust = value;
	}
}
