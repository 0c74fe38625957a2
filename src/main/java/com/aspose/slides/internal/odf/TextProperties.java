/*
 * Holds text formatting attributes as an ordered list of name/value string pairs, filled from a
 * reader or built up through setters, and written back in the same order. String-valued properties
 * go through getAttribute and setAttribute. Enumerated ones go through getCode and setCode, which
 * map between an attribute value and its position in one of the static tables. Every accessor
 * finds its attribute by a linear search on the exact qualified name, so a property is only found
 * when it was stored under that same prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * style:text-properties. The attributes are kept by qualified name in document order and written
 * back as read. An enumerated attribute is read and set as a code: 0 when absent, otherwise the
 * 1-based position of its value in the schema's list of values (font weight "normal" 1, "bold" 2,
 * "100" 3 ... "900" 11; underline type "none" 1, "single" 2, "double" 3). The element has no
 * children.
 */
public class TextProperties extends ElementBase3
{
	/**
	 * Abstract delegate whose create returns a TextProperties; no implementation of it appears
	 * here.
	 */
	public abstract static class TextPropertiesFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract TextProperties create();
	}

	public abstract static class TextPropertiesSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Each table starts at 1 so that code 0 is free to mean absent; the code of a value is its
	 * position in the list passed here.
	 */
	private static final NameIndexTable fontWeights = new NameIndexTable(1, "normal", "bold", "100", "200", "300", "400", "500", "600", "700", "800", "900");
	private static final NameIndexTable fontStyles = new NameIndexTable(1, "normal", "italic", "oblique");
	private static final NameIndexTable lineStyles = new NameIndexTable(1, "none", "solid", "dotted", "dash", "long-dash", "dot-dash", "dot-dot-dash", "wave");
	/**
	 * Shared by getUnderlineType and getStrikeThroughType, so a strike-through code of 3 also
	 * means "double".
	 */
	private static final NameIndexTable lineTypes = new NameIndexTable(1, "none", "single", "double");
	/**
	 * setFontKerning(1) stores "true" and setFontKerning(2) stores "false".
	 */
	private static final NameIndexTable booleans = new NameIndexTable(1, "true", "false");
	private static final NameIndexTable emphases = new NameIndexTable(1, "none", "accent above", "dot above", "circle above", "disc above", "accent below", "dot below", "circle below", "disc below");
	private static final NameIndexTable fontFamilies = new NameIndexTable(1, "roman", "swiss", "modern", "decorative", "script", "system");
	private static final NameIndexTable transforms = new NameIndexTable(1, "none", "lowercase", "uppercase", "capitalize");
	private static final NameIndexTable combines = new NameIndexTable(1, "none", "letters", "lines");
	private static final NameIndexTable rotations = new NameIndexTable(1, "0", "90", "270");
	private static final NameIndexTable displays = new NameIndexTable(1, "true", "none", "condition");

	/**
	 * Attributes in reading order, each value a String that getAttribute and writeElement cast
	 * back; created by reset.
	 */
	private List<NamedValue> attributes;

	public TextProperties(XmlReader reader)
	{
		parseFrom(reader);
	}

	public TextProperties()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// Walks every attribute on the start tag. A namespace declaration, whether prefixed xmlns
		// or the default xmlns, is left out so that it is not written again later as an ordinary
		// attribute.
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()) && !"xmlns".equals(reader.getName()))
				attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
		}
		// Returns from the attribute list to the element node, so isEmptyElement tests the element
		// itself and skip consumes its whole subtree.
		reader.moveToElement();
		// no children are defined, so any content is passed over
		if (!reader.isEmptyElement())
			reader.skip();
	}

	@Override
	protected void reset()
	{
		// A fresh empty list; parseElement, setAttribute and writeElement all use it without a
		// null check.
		attributes = new List<NamedValue>();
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
		// No namespace URI is passed here; each attribute's qualified name goes to
		// writeUriAttribute exactly as stored.
		writer.writeStartElement(prefix, localName, null);
		for (NamedValue attribute : attributes)
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		writer.writeEndElement();
	}

	/**
	 * The value of the attribute with this qualified name, or null when absent.
	 */
	public final String getAttribute(String qualifiedName)
	{
		// The first match by exact ordinal comparison wins, so "FO:color" does not find
		// "fo:color".
		for (NamedValue attribute : attributes)
		{
			if (StringHelper.equalsOrdinal(attribute.getName(), qualifiedName))
				return (String) attribute.getValue();
		}
		return null;
	}

	/**
	 * Replaces the value in place, appends a new attribute, or with null removes it.
	 */
	public final void setAttribute(String qualifiedName, String value)
	{
		// Only the first matching entry is changed or removed. A replacement keeps the attribute's
		// place, and a removal keeps the order of the rest.
		for (int i = 0; i < attributes.size(); i++)
		{
			if (StringHelper.equalsOrdinal(attributes.get_Item(i).getName(), qualifiedName))
			{
				if (value == null)
					attributes.removeAt(i);
				else
					attributes.get_Item(i).setValue(value);
				return;
			}
		}
		// A new attribute goes to the end of the list; a null value for an absent name changes
		// nothing.
		if (value != null)
			attributes.addItem(new NamedValue(qualifiedName, value));
	}

	private int getCode(NameIndexTable table, String qualifiedName)
	{
		// A value outside the table reads the same as an absent one: fo:font-weight "bold" gives
		// 2, while "heavy" or no attribute gives 0.
		String value = getAttribute(qualifiedName);
		return value != null && table.contains(value) ? table.indexOf(value) : 0;
	}

	private void setCode(NameIndexTable table, String qualifiedName, int code)
	{
		// Code 0 removes the attribute; any other code is turned back into its table name, so
		// setFontWeight(2) stores "bold".
		setAttribute(qualifiedName, code == 0 ? null : table.nameAt(code));
	}

	public final String getFontSize() { return getAttribute("fo:font-size"); }
	/** fo:font-size, a length or a percentage such as "75%". */
	public final void setFontSize(String value) { setAttribute("fo:font-size", value); }
	/**
	 * Reads fo:color, the same attribute that setFontColor writes.
	 */
	public final String getFillColor() { return getAttribute("fo:color"); }
	public final void setFontColor(String value) { setAttribute("fo:color", value); }
	/** fo:background-color, the highlight behind the text. */
	public final String getShadowColor() { return getAttribute("fo:background-color"); }
	/**
	 * getTextShadow and setShadow share fo:text-shadow.
	 */
	public final String getTextShadow() { return getAttribute("fo:text-shadow"); }
	public final void setShadow(String value) { setAttribute("fo:text-shadow", value); }
	public final String getFontName() { return getAttribute("style:font-name"); }
	public final void setFontName(String value) { setAttribute("style:font-name", value); }
	/**
	 * fo:font-family is read as a plain string, independently of style:font-name.
	 */
	public final String getFallbackFontName() { return getAttribute("fo:font-family"); }
	public final String getEastAsianFontName() { return getAttribute("style:font-name-asian"); }
	public final String getComplexScriptFontName() { return getAttribute("style:font-name-complex"); }
	/** style:text-position, e.g. "super 58%" or "-33% 100%". */
	public final String getEscapement() { return getAttribute("style:text-position"); }
	/** fo:letter-spacing, "normal" or a length. */
	public final String getLineSpacing() { return getAttribute("fo:letter-spacing"); }
	public final void setFontSpacing(String value) { setAttribute("fo:letter-spacing", value); }
	/**
	 * Stores style:font-size-rel exactly as given.
	 */
	public final void setTextOffset(String value) { setAttribute("style:font-size-rel", value); }
	public final void setTextScale(String value) { setAttribute("style:text-scale", value); }
	public final void setTextUnderline(String value) { setAttribute("style:text-underline-style", value); }
	/** style:text-underline-color: "font-color" or a color. */
	public final void setFontColorRef(String value) { setAttribute("style:text-underline-color", value); }
	public final void setHyphenate(String value) { setAttribute("fo:hyphenate", value); }
	public final void setLanguage(String value) { setAttribute("fo:language", value); }
	public final void setCountry(String value) { setAttribute("fo:country", value); }

	/**
	 * Each coded accessor below only names the table and the attribute it passes to getCode or
	 * setCode.
	 */
	public final int getFontWeight() { return getCode(fontWeights, "fo:font-weight"); }
	public final void setFontWeight(int value) { setCode(fontWeights, "fo:font-weight", value); }
	public final int getFontStyle() { return getCode(fontStyles, "fo:font-style"); }
	public final int getUnderlineStyle() { return getCode(lineStyles, "style:text-underline-style"); }
	public final int getUnderlineType() { return getCode(lineTypes, "style:text-underline-type"); }
	public final int getStrikeThroughType() { return getCode(lineTypes, "style:text-line-through-type"); }
	public final void setFontKerning(int value) { setCode(booleans, "style:letter-kerning", value); }
	public final void setFontEmphasis(int value) { setCode(emphases, "style:text-emphasize", value); }
	public final void setFontFamilyGeneric(int value) { setCode(fontFamilies, "style:font-family-generic", value); }
	public final void setCapitalization(int value) { setCode(transforms, "fo:text-transform", value); }
	public final void setTextCombine(int value) { setCode(combines, "style:text-combine", value); }
	/** style:text-rotation-angle: 1 "0", 2 "90", 3 "270". */
	public final void setTextDirection(int value) { setCode(rotations, "style:text-rotation-angle", value); }
	/** text:display: 1 "true", 2 "none", 3 "condition". */
	public final void setTextVisible(byte value) { setCode(displays, "text:display", value); }
}
