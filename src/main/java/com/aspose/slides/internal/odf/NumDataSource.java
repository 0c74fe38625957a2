/*
 * Holds a chart's numeric data source, which is either a "numRef" reference or a "numLit" literal.
 * It is stored as one NamedValue whose name records which kind it is. Reading walks the child
 * elements and keeps the recognized one, and writing emits a wrapper element holding that child
 * under the "c" namespace name. The getters switch on the stored name, cast the value to NumRef or
 * NumDataElement and forward the call. When the object is built without a reader, the source is
 * filled through dataSourceFactory, which can create it only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumDataSource extends DataSourceElementBase
{

	public static abstract class ChoiceBase extends com.aspose.slides.ms.System.Delegate
	{
	}
	/**
	 * Built in initDelegates; its create call routes to createDataSource, so the element name
	 * passed in decides which kind of source is made.
	 */
	public NamedValue.Factory dataSourceFactory;
	private NamedValue dataSource;


	/**
	 * Order matters: index 0 is numRef and index 1 is numLit in every switch in this class, and
	 * any other name falls to a default or error branch.
	 */
	private static final AttributeNameTable elementKeys = new AttributeNameTable("numRef", "numLit");

	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the following node; the loop
		// condition then tests that node instead of calling read() and passing over it.
		boolean unprocessedElement = false;

		// read child nodes until the end tag of this element
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					case /*numRef*/ 0:
					{
						// A later numRef or numLit child replaces an earlier one, so only the last
						// data child survives parsing.
						dataSource = new NamedValue("numRef", new NumRef(reader));
						break;
					}
					case /*numLit*/ 1:
					{
						dataSource = new NamedValue("numLit", new NumDataElement(reader));
						break;
					}
					default:
					{
						reader.skip();
						unprocessedElement = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * numRef maps to 0 and numLit maps to 2; any other stored name falls through to the exception.
	 */
	@Override
	public int getChoiceIndex()
	{
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*numRef*/ 0:
			return 0;
			case /*numLit*/ 1:
			return 2;
		}

		throw new com.aspose.slides.exceptions.Exception((com.aspose.slides.ms.System.StringHelper.concat4(("Unknown element \""), getDataSource().getName(), ("\""))));
	}

	@Override
	public String getFormula()
	{
		// With no source set, the result is an empty string. A literal source has no formula, so
		// that case throws.
		String result = "";

		if (getDataSource() == null)
		{
			return result;
		}

		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*numRef*/ 0:
			return ((NumRef) getDataSource().getValue()).getFormula();
			case /*numLit*/ 1:
			throw new com.aspose.slides.exceptions.Exception();
		}

		throw new com.aspose.slides.exceptions.Exception((com.aspose.slides.ms.System.StringHelper.concat4(("Unknown element \""), getDataSource().getName(), ("\""))));
	}

	/**
	 * Returns a number format code. For numRef it comes from the numCache, or "" when there is no
	 * cache. For numLit it is read directly from the literal element.
	 */
	public String getDataText()
	{
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*numRef*/ 0:
			{
				NumRef numRef = (NumRef)getDataSource().getValue();
				return numRef.getNumCache() != null ? numRef.getNumCache().getFormatCode() : "";
			}
			case /*numLit*/ 1:
			return ((NumDataElement) getDataSource().getValue()).getFormatCode();
		}

		throw new com.aspose.slides.exceptions.Exception((com.aspose.slides.ms.System.StringHelper.concat4(("Unknown element \""), getDataSource().getName(), ("\""))));
	}
	@Override
	public ElementBase2 getExtLst()
	{
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*numRef*/ 0:
			return ((NumRef) getDataSource().getValue()).getExtLst();
			case /*numLit*/ 1:
			return ((NumDataElement) getDataSource().getValue()).getExtLst();
		}

		throw new com.aspose.slides.exceptions.Exception((com.aspose.slides.ms.System.StringHelper.concat4(("Unknown element \""), getDataSource().getName(), ("\""))));
	}

	/**
	 * The reader constructor hands parsing to load; the no-argument constructor calls initialize
	 * instead.
	 */
	NumDataSource(XmlReader reader)
	{
		load(reader);
	}

	NumDataSource()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		dataSourceFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData.AddDataSourceInternal(System.String)";
			}
			@Override
			public NamedValue create(String elementName)
			{
				return createDataSource(elementName);
			}
		};
	}

	@Override
	protected void finishRead()
	{

	}

	@Override
	public void writeXml(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);

		// With no source set, the wrapper element is written with no child.
		if(dataSource != null)
		{
			switch (elementKeys.indexOf(dataSource.getName()))
			{

				case /*numRef*/ 0:
				{
					((NumRef) dataSource.getValue()).writeElement("c", writer, dataSource.getName());
					break;
				}

				case /*numLit*/ 1:
				{
					((NumDataElement) dataSource.getValue()).writeElement("c", writer, dataSource.getName());
					break;
				}

			}
		}

		writer.writeEndElement();
	}
	public static abstract class DataSourceFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumDataSource create();

		/**
		 * Calls the factory: the same as {@link #create()}.
		 */
		public final NumDataSource getOrCreate()
		{
			return create();
		}

	}

	/**
	 * Throws if a source already exists, so through the factory the slot is filled at most once.
	 * The new NumRef or NumDataElement starts empty and is both stored and returned for the caller
	 * to fill. Any name other than numRef or numLit throws "Wrong element".
	 */
	private NamedValue createDataSource(String elementName)
	{
		NamedValue result;

		if (dataSource != null)
		{
			throw new com.aspose.slides.exceptions.Exception(("DataSource already is initialized."));
		}

		switch (elementKeys.indexOf(elementName))
		{
			case /*numRef*/ 0:
			dataSource = new NamedValue("numRef", new NumRef());
			break;
			case /*numLit*/ 1:
			dataSource = new NamedValue("numLit", new NumDataElement());
			break;
			default:
			throw new com.aspose.slides.exceptions.Exception((com.aspose.slides.ms.System.StringHelper.concat4(("Wrong element: "), elementName)));
		}

		result = dataSource;
		
		return result;
	}
	public final NamedValue getDataSource()
	{
		return this.dataSource;
	}

}
