/*
 * Holds a check box's optional size, default and checked children and copies them between XML and
 * the writer. The size slot takes one of two forms, tagged by element name in a NamedValue: size,
 * held as a LongValElement, or sizeAuto, held as an IntValElement2. parseElement fills all three
 * slots from the reader, and addSize, reached through sizeFactory, fills only the size slot by
 * name. writeElement emits the slots that are set, in the fixed order size, default, checked,
 * under the w prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FFCheckBoxElementData extends ElementBase3
{
	/**
	 * Null until a size or sizeAuto child is seen; its name chooses the cast when writing.
	 */
	private NamedValue size;
	private IntValElement2 defaultValue;
	private IntValElement2 checkedValue;

	@Override
	protected void parseElement(XmlReader reader)
	{

		String elemName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isRead = false;
		// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
		while ((isRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
		{
			isRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Index in keys: 0 size, 1 sizeAuto, 2 default, 3 checked; any other child is
				// skipped.
				switch (keys.lookup(reader.getName()))
				{
					case 0: //size
						{
							// During parsing, a later size or sizeAuto child replaces an earlier
							// one, whereas addSize refuses a second value.
							size = new NamedValue("size", new LongValElement(reader));
							continue;
						}
					case 1: //sizeAuto
						{
							size = new NamedValue("sizeAuto", new IntValElement2(reader));
							continue;
						}
					case 2: //default
						{
							defaultValue = new IntValElement2(reader);
							continue;
						}
					case 3: //checked
						{
							checkedValue = new IntValElement2(reader);
							continue;
						}
					default:
						reader.skip();
						isRead = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{

	}

	private NamedValue.Factory sizeFactory;
	/**
	 * Creates an empty size entry for name and stores it in size; e.g. addSize("sizeAuto") on a
	 * new object yields a NamedValue named sizeAuto around a new IntValElement2. A second call
	 * throws. A name other than size or sizeAuto also throws, even default, which is in keys at
	 * index 2.
	 */
	private NamedValue addSize(String name) {
		NamedValue value = null;
		if (size != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Size already is initialized.");
		}

		switch (keys.lookup(name))
		{
			case 0: //size
				value = size = new NamedValue("size", new LongValElement());
				break;
			case 1: //sizeAuto
				value = size = new NamedValue("sizeAuto", new IntValElement2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return value;
	}

	private IntValElement2.SetAnyDelegate addDefaultDelegate;

	private IntValElement2.AddControlDelegate setDefaultDelegate;

	private IntValElement2.SetAnyDelegate addCheckedDelegate;

	private IntValElement2.AddControlDelegate setCheckedDelegate;

	/**
	 * Index order sets the case numbers used in parseElement, addSize and writeElement.
	 */
	private static final AttributeNameTable keys = new AttributeNameTable(
			new String[] {
					"size",
					"sizeAuto",
					"default",
					"checked"
			});

	public FFCheckBoxElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FFCheckBoxElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// create forwards to addSize, so the set-once rule also binds callers of the factory.
		sizeFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddSizeInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return addSize(name);
			}
		};


		addDefaultDelegate = new IntValElement2.SetAnyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddDefaultInternal()";
			}
		};

		setDefaultDelegate = new IntValElement2.AddControlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

		addCheckedDelegate = new IntValElement2.SetAnyDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.AddCheckedInternal()";
			}
		};

		setCheckedDelegate = new IntValElement2.AddControlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFCheckBoxElementData.SetCheckedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_OnOffElementData)";
			}
		};

	}

	@Override
	protected void createChildren()
	{
	}



	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (size != null)
		{
			// The stored name also becomes the local name written, so sizeAuto comes back out as
			// sizeAuto.
			switch (keys.lookup(size.getName())) {
				case 0: //size
					((LongValElement)size.getValue()).writeElement("w", writer, size.getName());
					break;
				case 1: //sizeAuto
					((IntValElement2)size.getValue()).writeElement("w", writer, size.getName());
					break;
			}
		}
		// Slots that are not set are left out rather than written with a default value.
		if (defaultValue != null)
		{
			defaultValue.writeElement("w", writer, "default");
		}
		if (checkedValue != null)
		{
			checkedValue.writeElement("w", writer, "checked");
		}
		writer.writeEndElement();
	}
}
