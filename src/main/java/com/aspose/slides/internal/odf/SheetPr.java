/*
 * Reads and writes a sheet-properties element that has boolean flags and two strings as
 * attributes, plus optional tabColor, outlinePr and pageSetUpPr children. One name table serves
 * both purposes: indices 0–2 name child elements and indices 3–11 name attributes. readAttributes
 * handles the attributes, and parseElement builds one child object for each recognized child
 * element. writeElement writes the attributes that differ from reset's defaults, then the children
 * in a fixed order. The six delegates that initDelegates builds each supply only an identifier.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SheetPr extends ElementBase3
{

	private boolean syncHorizontal;

	private boolean syncVertical;

	/**
	 * A null value means the attribute is absent, and writeElement writes it only when it is set;
	 * codeName follows the same rule.
	 */
	private String syncRef;

	private boolean transitionEvaluation;

	private boolean transitionEntry;

	private boolean published;

	private String codeName;

	private boolean filterMode;

	private boolean enableFormatConditionsCalculation;

	/**
	 * Each child object stays null unless its element was parsed, and a null child is not written.
	 */
	private ColorElement2 tabColor;

	private OutlinePr outlinePr;

	private PageSetupProperties pageSetUpPr;

	/**
	 * initDelegates assigns these delegate fields; each delegate overrides only getDelegateId.
	 */
	private ColorElement2.AddColorDelegate addTabColorDelegate;
	private ColorElement2.ColorDelegate setTabColorDelegate;
	private OutlinePr.AddDelegate addOutlinePrDelegate;
	private OutlinePr.AppendDelegate setOutlinePrDelegate;
	private PageSetupProperties.AddDelegate addPageSetUpPrDelegate;
	private PageSetupProperties.AppendDelegate setPageSetUpPrDelegate;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set once skip() has already moved the reader onto the next node
		boolean needRead = false;
		while (((needRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			needRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			// Only indices 0–2 are child names here; an element named like an attribute gets an
			// index from 3 to 11, has no case and is skipped.
			switch (attributeKeys.indexOf(reader.getLocalName()))
			{
			case 0:
				// A repeated child replaces the earlier one, so only the last tabColor, outlinePr
				// or pageSetUpPr is kept.
				tabColor = new ColorElement2(reader);
				break;
			case 1:
				outlinePr = new OutlinePr(reader);
				break;
			case 2:
				pageSetUpPr = new PageSetupProperties(reader);
				break;

			default:
				reader.skip();
				needRead = true;
				break;
			}
		}
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("tabColor", "outlinePr",
			"pageSetUpPr", "syncHorizontal", "syncVertical", "syncRef", "transitionEvaluation", "transitionEntry",
			"published", "codeName", "filterMode", "enableFormatConditionsCalculation");
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean doSpecAttrValidation = false;
			// Attributes map to indices 3–11; an attribute named tabColor, outlinePr or
			// pageSetUpPr gets index 0–2, has no case here or in the second lookup, and is
			// therefore ignored.
			switch (attributeKeys.indexOf(reader.getName()))
			{
			case 3:
				syncHorizontal = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 4:
				syncVertical = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 5:
				syncRef = reader.getValue();
				break;
			case 6:
				transitionEvaluation = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 7:
				transitionEntry = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 8:
				published = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 9:
				codeName = reader.getValue();
				break;
			case 10:
				filterMode = XmlValueConverter.parseBoolean(reader.getValue());
				break;
			case 11:
				enableFormatConditionsCalculation = XmlValueConverter.parseBoolean(reader.getValue());
				break;

			default:
				doSpecAttrValidation = true;
				break;
			}
			if (doSpecAttrValidation)
			{
				// Second lookup under the name built by qualifiedName, for raw names that found no
				// match.
				switch (attributeKeys.indexOf(qualifiedName(reader)))
				{
				case 3:
					syncHorizontal = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 4:
					syncVertical = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 5:
					syncRef = reader.getValue();
					break;
				case 6:
					transitionEvaluation = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 7:
					transitionEntry = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 8:
					published = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 9:
					codeName = reader.getValue();
					break;
				case 10:
					filterMode = XmlValueConverter.parseBoolean(reader.getValue());
					break;
				case 11:
					enableFormatConditionsCalculation = XmlValueConverter.parseBoolean(reader.getValue());
					break;

				default:
					break;
				}
			}
		}
		// Moves the reader back to the element before parseElement checks isEmptyElement and reads
		// the children.
		reader.moveToElement();
	}

	public SheetPr(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SheetPr()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// published and enableFormatConditionsCalculation default to true and the other flags to
		// false; syncRef, codeName and the three children are not changed here.
		syncHorizontal = false;
		syncVertical = false;
		transitionEvaluation = false;
		transitionEntry = false;
		published = true;
		filterMode = false;
		enableFormatConditionsCalculation = true;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier string and does nothing more.
		addTabColorDelegate = new ColorElement2.AddColorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddTabColorInternal()";
			}
		};
		setTabColorDelegate = new ColorElement2.ColorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetTabColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
			}
		};
		addOutlinePrDelegate = new OutlinePr.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddOutlinePrInternal()";
			}
		};
		setOutlinePrDelegate = new OutlinePr.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetOutlinePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OutlinePrElementData)";
			}
		};
		addPageSetUpPrDelegate = new PageSetupProperties.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddPageSetUpPrInternal()";
			}
		};
		setPageSetUpPrDelegate = new PageSetupProperties.AppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetPageSetUpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageSetUpPrElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// A flag is written only when it differs from reset's default: flags that default to false
		// can only appear as "1", while published and enableFormatConditionsCalculation can only
		// appear as "0".
		if (syncHorizontal)
		{
			writer.writeUriAttribute("syncHorizontal", syncHorizontal ? "1" : "0");
		}
		if (syncVertical)
		{
			writer.writeUriAttribute("syncVertical", syncVertical ? "1" : "0");
		}
		if (syncRef != null)
		{
			writer.writeUriAttribute("syncRef", syncRef);
		}
		if (transitionEvaluation)
		{
			writer.writeUriAttribute("transitionEvaluation", transitionEvaluation ? "1" : "0");
		}
		if (transitionEntry)
		{
			writer.writeUriAttribute("transitionEntry", transitionEntry ? "1" : "0");
		}
		if (!published)
		{
			writer.writeUriAttribute("published", published ? "1" : "0");
		}
		if (codeName != null)
		{
			writer.writeUriAttribute("codeName", codeName);
		}
		if (filterMode)
		{
			writer.writeUriAttribute("filterMode", filterMode ? "1" : "0");
		}
		if (!enableFormatConditionsCalculation)
		{
			writer.writeUriAttribute("enableFormatConditionsCalculation", enableFormatConditionsCalculation ? "1" : "0");
		}
		// Children follow all attributes in the order tabColor, outlinePr, pageSetUpPr, each under
		// the prefix "ssml" with its own name, whatever order they were read in.
		if (tabColor != null)
		{
			tabColor.writeElement("ssml", writer, "tabColor");
		}
		if (outlinePr != null)
		{
			outlinePr.writeElement("ssml", writer, "outlinePr");
		}
		if (pageSetUpPr != null)
		{
			pageSetUpPr.writeElement("ssml", writer, "pageSetUpPr");
		}
		writer.writeEndElement();
	}

	public static abstract class SheetPrApplier extends DelegateBase
	{
		/**
		 * Receives a parsed or built SheetPr through invoke.
		 */
		public abstract void invoke(SheetPr value);
	}

	public static abstract class SheetPrHandler extends DelegateBase
	{
	}
}
