package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Category axis data source (c:cat, c:xVal): at most one child, a multiLvlStrRef, numRef, numLit,
 * strRef or strLit element. The child is stored with its element name in dataSource.
 */
public class CatElement extends DataSourceElementBase
{
	public static abstract class CatFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract CatElement create();

		/**
		 * Calls the factory: the same as {@link #create()}.
		 */
		public final CatElement getOrCreate()
		{
			return create();
		}
	}

	public static abstract class CatSetter extends com.aspose.slides.ms.System.Delegate
	{
	}

	public NamedValue.Factory dataSourceFactory;
	private NamedValue dataSource;

	/**
	 * Element names in schema order; the position selects the child class when reading, writing
	 * and creating.
	 */
	private static final AttributeNameTable elementKeys = new AttributeNameTable("multiLvlStrRef", "numRef", "numLit", "strRef", "strLit");

	CatElement(XmlReader reader)
	{
		load(reader);
	}

	CatElement()
	{
		initialize();
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip() the reader already sits on the next node, so the loop test must not
		// read again.
		boolean unprocessedElement = false;

		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// A later child replaces an earlier one.
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					case /*multiLvlStrRef*/ 0:
						dataSource = new NamedValue("multiLvlStrRef", new MultiLvlStrRefElement(reader));
						break;
					case /*numRef*/ 1:
						dataSource = new NamedValue("numRef", new NumRef(reader));
						break;
					case /*numLit*/ 2:
						dataSource = new NamedValue("numLit", new NumDataElement(reader));
						break;
					case /*strRef*/ 3:
						dataSource = new NamedValue("strRef", new StrRef(reader));
						break;
					case /*strLit*/ 4:
						dataSource = new NamedValue("strLit", new StrData(reader));
						break;
					default:
						reader.skip();
						unprocessedElement = true;
						break;
				}
			}
		}
	}

	@Override
	protected void reset()
	{
		dataSource = null;
	}

	@Override
	protected void initDelegates()
	{
		dataSourceFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData.AddDataSourceInternal(System.String)";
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

	/**
	 * Writes the element with its child; with no child the element is written empty.
	 */
	@Override
	public void writeXml(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);
		if (dataSource != null)
		{
			dataSource.getElement().writeElement("c", writer, dataSource.getName());
		}
		writer.writeEndElement();
	}

	/**
	 * Creates the child only once. It throws if one already exists, including one read from XML,
	 * and for a name that is not one of the five children.
	 */
	private NamedValue createDataSource(String elementName)
	{
		if (dataSource != null)
		{
			throw new com.aspose.slides.exceptions.Exception("DataSource already is initialized.");
		}

		switch (elementKeys.indexOf(elementName))
		{
			case /*multiLvlStrRef*/ 0:
				dataSource = new NamedValue("multiLvlStrRef", new MultiLvlStrRefElement());
				break;
			case /*numRef*/ 1:
				dataSource = new NamedValue("numRef", new NumRef());
				break;
			case /*numLit*/ 2:
				dataSource = new NamedValue("numLit", new NumDataElement());
				break;
			case /*strRef*/ 3:
				dataSource = new NamedValue("strRef", new StrRef());
				break;
			case /*strLit*/ 4:
				dataSource = new NamedValue("strLit", new StrData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}

		return dataSource;
	}

	public final NamedValue getDataSource()
	{
		return this.dataSource;
	}

	/**
	 * The chosen child with its element name; the same as {@link #getDataSource()}.
	 */
	public final NamedValue getChoice()
	{
		return this.dataSource;
	}

	/**
	 * The strRef child, or null when the child is missing or of another kind.
	 */
	public final StrRef getStrRef()
	{
		return (dataSource != null && "strRef".equals(dataSource.getName())) ? (StrRef)dataSource.getValue() : null;
	}

	/**
	 * Position of the chosen child in schema order: multiLvlStrRef 0, numRef 1, numLit 2, strRef
	 * 3, strLit 4. Needs a child.
	 */
	@Override
	public int getChoiceIndex()
	{
		int index = elementKeys.indexOf(getDataSource().getName());
		if (index < 0)
		{
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Unknown element \"", getDataSource().getName(), "\""));
		}
		return index;
	}

	/**
	 * The reference formula; "" with no child. Literal children have no formula and throw.
	 */
	@Override
	public String getFormula()
	{
		if (getDataSource() == null)
		{
			return "";
		}

		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*multiLvlStrRef*/ 0:
				return ((MultiLvlStrRefElement) getDataSource().getValue()).getFormula();
			case /*numRef*/ 1:
				return ((NumRef) getDataSource().getValue()).getFormula();
			case /*strRef*/ 3:
				return ((StrRef) getDataSource().getValue()).getValue();
			case /*numLit*/ 2:
			case /*strLit*/ 4:
				throw new com.aspose.slides.exceptions.Exception();
		}

		throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Unknown element \"", getDataSource().getName(), "\""));
	}

	/**
	 * The number format of numeric data: from the numRef cache or the numLit element. A numRef
	 * without a cache, a string child or no child gives "".
	 */
	public final String getFormatCode()
	{
		if (getDataSource() == null)
		{
			return "";
		}

		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*numRef*/ 1:
			{
				NumRef numRef = (NumRef) getDataSource().getValue();
				return numRef.getNumCache() != null ? numRef.getNumCache().getFormatCode() : "";
			}
			case /*numLit*/ 2:
				return ((NumDataElement) getDataSource().getValue()).getFormatCode();
			default:
				return "";
		}
	}

	@Override
	public ElementBase2 getExtLst()
	{
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case /*multiLvlStrRef*/ 0:
				return ((MultiLvlStrRefElement) getDataSource().getValue()).getExtLst();
			case /*numRef*/ 1:
				return ((NumRef) getDataSource().getValue()).getExtLst();
			case /*numLit*/ 2:
				return ((NumDataElement) getDataSource().getValue()).getExtLst();
			case /*strRef*/ 3:
				return ((StrRef) getDataSource().getValue()).getExtLst();
			case /*strLit*/ 4:
				return ((StrData) getDataSource().getValue()).getExtLst();
		}

		throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Unknown element \"", getDataSource().getName(), "\""));
	}
}
