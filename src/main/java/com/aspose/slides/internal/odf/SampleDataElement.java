/*
 * Reads and writes an element with an optional useDef boolean attribute and at most one dataModel
 * child, held as a DataModel. One name table serves both roles: index 0 matches the dataModel
 * child in readContent, and index 1 matches the useDef attribute in readAttributes. writeXml
 * writes useDef only when it is true, and writes the data model only when one is held.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SampleDataElement extends XmlElementData
{
	private boolean useDefault;
	private DataModel dataModel;
	private DataModel.DataModelGetter addDataModelDelegate;
	private DataModel.DataModelSetter setDataModelDelegate;
	

	@Override
	protected void readContent(XmlReader reader)
	{
		// The name is taken before readAttributes walks the attributes, so the end-tag test uses
		// this element's name.
		String endName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean fNext = false;
		// skip leaves the reader on the next node, and fNext makes the loop check that node rather
		// than reading past it.
		while ((fNext && !reader.isEof()) || reader.read())
		{
			fNext = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// A child named useDef gets index 1, which has no case here, so it is skipped like
				// any unknown child.
				switch (attrKeys.indexOf(reader.getName()))
				{
					default:
					{
						reader.skip();
						fNext = true;
						break;
					}
					case 0:
					{
						// A later dataModel child replaces the earlier one, so only the last one
						// read is kept.
						dataModel = new DataModel(reader);
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean matched = true;
			// An attribute named dataModel gets index 0 and falls to default. The qualifiedName
			// lookup has no case 0 either, so that attribute is ignored.
			switch (attrKeys.indexOf(reader.getName()))
			{
				case 1:
				{
					useDefault = XmlConvert.toBoolean(reader.getValue());
					break;
				}
				default:
				{
					matched = false;
					break;
				}
			}
			if (!matched)
			{
				switch (attrKeys.indexOf(qualifiedName(reader)))
				{
					case 1:
					{
						useDefault = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					case -1:
					{
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	public SampleDataElement(XmlReader reader)
	{
		load(reader);
	}

	public SampleDataElement()
	{
		init();
	}

	public static abstract class DataModelAddDelegate extends DelegateBase
	{
	}

	public static abstract class DataModelSetDelegate extends DelegateBase
	{
	}

	@Override
	protected void setDefaults()
	{
		// dataModel gets no default and stays null until a dataModel child is read.
		useDefault = false;
	}

	@Override
	protected void initDelegates()
	{
		addDataModelDelegate = new DataModel.DataModelGetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.AddDataModelInternal()";
			}
		};
		setDataModelDelegate = new DataModel.DataModelSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.SetDataModelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData)";
			}
		};
	}

	@Override
	protected void postInit()
	{
	}

	private static final AttributeNameTable attrKeys = new AttributeNameTable("dataModel", "useDef");

	@Override
	public void writeXml(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(nsPrefix, elementName, null);

		if (useDefault != false)
		{
			// Only true reaches this line, so the written value is always "1". A missing useDef
			// reads back as false, the default.
			writer.writeUriAttribute("useDef", (useDefault) ? ("1") : ("0"));
		}

		if (dataModel != null)
		{
			// The data model is written with the fixed prefix dgm and the name dataModel,
			// regardless of nsPrefix.
			dataModel.writeElement("dgm", writer, "dataModel");
		}

		writer.writeEndElement();
	}


}
