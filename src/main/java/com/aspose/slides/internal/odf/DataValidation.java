/*
 * Reads and writes one data validation rule: four enum-coded settings, four flags, the error and
 * prompt texts, the sqref range, and the text of the formula1 and formula2 children. parseElement
 * reads the attributes through the shared attributeNames table, then builds each formula's text by
 * concatenating node values up to its end tag and skips any other child. writeElement writes the
 * attributes that differ from the reset values or are not null, writes sqref in every case, and
 * then writes formula1 and formula2 as text children with the ssml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class DataValidation extends ElementBase3
{
	/**
	 * type, errorStyle, imeMode and operator hold codes from their parse methods and are written
	 * only when they differ from the matching default constant.
	 */
	private int type;
	private int errorStyle;
	private int imeMode;
	private int operator;
	/**
	 * Each flag is written as "1" only when true; false leaves the attribute out.
	 */
	private boolean allowBlank;
	private boolean showDropDown;
	private boolean showInputMessage;
	private boolean showErrorMessage;
	/**
	 * reset does not touch the string fields or formulas, so they stay null unless read; null
	 * means not written, except for sqref.
	 */
	private String errorTitle;
	private String error;
	private String promptTitle;
	private String prompt;
	private String sqref;
	private String formula1;
	private String formula2;

	/**
	 * Each default is parsed once from its name; a parsed type of "none" equals defaultType and is
	 * therefore omitted on write.
	 */
	public static final int defaultType = DataValidationType.parse("none");
	public static final int defaultErrorStyle = DataValidationErrorStyle.parse("stop");
	public static final int defaultImeMode = ImeMode.parse("noControl");
	public static final int defaultOperator = DataValidationOperator.parse("between");
	private static final AttributeNameTable attributeNames;

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(xmlReader.getName(), elementName)))
		{
			skipped = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (DataValidation.attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
						// The first getValue result starts the text. Unless isEmptyElement is true,
						// each further result is combined with StringHelper.concat until node type 15 ends
						// the child.
						formula1 = xmlReader.getValue();
						if (!xmlReader.isEmptyElement())
						{
							while (xmlReader.getNodeType() != XmlReader.END_ELEMENT)
							{
								// Each read moves one node forward; the loop stops on the
								// formula's end tag, which the outer loop's next read then moves
								// past.
								xmlReader.read();
								formula1 = StringHelper.concat(formula1, xmlReader.getValue());
							}
						}
						break;
					// Gathered the same way as formula1; if a formula child appears twice, the
					// later text replaces the earlier.
					case 1:
						formula2 = xmlReader.getValue();
						if (!xmlReader.isEmptyElement())
						{
							while (xmlReader.getNodeType() != XmlReader.END_ELEMENT)
							{
								xmlReader.read();
								formula2 = StringHelper.concat(formula2, xmlReader.getValue());
							}
						}
						break;
					default:
						xmlReader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Attribute cases start at 2 because indexes 0 and 1 belong to the formula children, and
	 * reordering attributeNames shifts every case. Attributes whose getPrefix value is "xmlns" are
	 * skipped. Unmatched names get a second lookup through getPrefixedName before they are
	 * dropped.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (!"xmlns".equals(xmlReader.getPrefix()))
			{
				final boolean known;
				switch (DataValidation.attributeNames.indexOf(xmlReader.getName()))
				{
					case 2:
						type = DataValidationType.parse(xmlReader.getValue());
						known = true;
						break;
					case 3:
						errorStyle = DataValidationErrorStyle.parse(xmlReader.getValue());
						known = true;
						break;
					case 4:
						imeMode = ImeMode.parse(xmlReader.getValue());
						known = true;
						break;
					case 5:
						operator = DataValidationOperator.parse(xmlReader.getValue());
						known = true;
						break;
					case 6:
						// Example: allowBlank="1" gives true and is written back as "1";
						// allowBlank="0" gives false and is then left out on write.
						allowBlank = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 7:
						showDropDown = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 8:
						showInputMessage = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 9:
						showErrorMessage = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 10:
						errorTitle = xmlReader.getValue();
						known = true;
						break;
					case 11:
						error = xmlReader.getValue();
						known = true;
						break;
					case 12:
						promptTitle = xmlReader.getValue();
						known = true;
						break;
					case 13:
						prompt = xmlReader.getValue();
						known = true;
						break;
					case 14:
						sqref = xmlReader.getValue();
						known = true;
						break;
					default:
						known = false;
						break;
				}
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataValidation.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 2:
							type = DataValidationType.parse(xmlReader.getValue());
							continue;
						case 3:
							errorStyle = DataValidationErrorStyle.parse(xmlReader.getValue());
							continue;
						case 4:
							imeMode = ImeMode.parse(xmlReader.getValue());
							continue;
						case 5:
							operator = DataValidationOperator.parse(xmlReader.getValue());
							continue;
						case 6:
							allowBlank = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 7:
							showDropDown = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 8:
							showInputMessage = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 9:
							showErrorMessage = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 10:
							errorTitle = xmlReader.getValue();
							continue;
						case 11:
							error = xmlReader.getValue();
							continue;
						case 12:
							promptTitle = xmlReader.getValue();
							continue;
						case 13:
							prompt = xmlReader.getValue();
							continue;
						case 14:
							sqref = xmlReader.getValue();
							continue;
						default:
							continue;
					}
				}
			}
		}
		// Returns the reader to the element node so that parseElement's isEmptyElement check and
		// child loop start from the element, not from its last attribute.
		xmlReader.moveToElement();
	}

	public DataValidation(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataValidation()
	{
		initDefaults();
	}

	/**
	 * Restores the enum defaults and clears the flags so writeElement omits them; strings and
	 * formulas keep whatever value they already had.
	 */
	@Override
	protected void reset()
	{
		type = DataValidation.defaultType;
		errorStyle = DataValidation.defaultErrorStyle;
		imeMode = DataValidation.defaultImeMode;
		operator = DataValidation.defaultOperator;
		allowBlank = false;
		showDropDown = false;
		showInputMessage = false;
		showErrorMessage = false;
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
	public void writeElement(final String prefix, final UriMappingWriter writer, final String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (type != DataValidation.defaultType)
		{
			writer.writeUriAttribute("type", DataValidationType.format(type));
		}
		if (errorStyle != DataValidation.defaultErrorStyle)
		{
			writer.writeUriAttribute("errorStyle", DataValidationErrorStyle.format(errorStyle));
		}
		if (imeMode != DataValidation.defaultImeMode)
		{
			writer.writeUriAttribute("imeMode", ImeMode.format(imeMode));
		}
		if (operator != DataValidation.defaultOperator)
		{
			writer.writeUriAttribute("operator", DataValidationOperator.format(operator));
		}
		if (allowBlank)
		{
			writer.writeUriAttribute("allowBlank", (allowBlank ? "1" : "0"));
		}
		if (showDropDown)
		{
			writer.writeUriAttribute("showDropDown", (showDropDown ? "1" : "0"));
		}
		if (showInputMessage)
		{
			writer.writeUriAttribute("showInputMessage", (showInputMessage ? "1" : "0"));
		}
		if (showErrorMessage)
		{
			writer.writeUriAttribute("showErrorMessage", (showErrorMessage ? "1" : "0"));
		}
		if (errorTitle != null)
		{
			writer.writeUriAttribute("errorTitle", errorTitle);
		}
		if (error != null)
		{
			writer.writeUriAttribute("error", error);
		}
		if (promptTitle != null)
		{
			writer.writeUriAttribute("promptTitle", promptTitle);
		}
		if (prompt != null)
		{
			writer.writeUriAttribute("prompt", prompt);
		}
		// Written with no null check, unlike every other string attribute here.
		writer.writeUriAttribute("sqref", sqref);
		if (formula1 != null)
		{
			// Formulas come after all attributes, because a writer takes attributes only before
			// child content; formula1 always precedes formula2.
			writeTextElement("ssml", writer, "formula1", formula1, true);
		}
		if (formula2 != null)
		{
			writeTextElement("ssml", writer, "formula2", formula2, true);
		}
		writer.writeEndElement();
	}

	static
	{
		// Indexes 0 and 1 are the formula child names; 2 to 14 are attributes in the order of the
		// readAttributes cases.
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("formula1", "formula2", "type", "errorStyle", "imeMode", "operator", "allowBlank", "showDropDown", "showInputMessage", "showErrorMessage", "errorTitle", "error", "promptTitle", "prompt", "sqref");
	}

	public abstract static class AppendDataValidationDelegate extends DelegateBase
	{

	}

	public abstract static class AddDataValidationDelegate extends DelegateBase
	{

	}
}
