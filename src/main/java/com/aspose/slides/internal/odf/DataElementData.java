/*
 * Holds one data element: an id attribute kept as an unsigned 32-bit value, an ordered list of
 * numeric and string dimensions, and an optional extension list. parseElement reads the id from
 * the attributes, then walks the child elements and appends each numDim or strDim to the shared
 * dimensions list in document order. Code building the element can instead use the dimension
 * factory, whose addDim appends to the same list. writeElement emits the id, then the dimensions
 * in list order, then extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class DataElementData extends ElementBase3 
{

	/**
	 * Masked to 0..4294967295 when parsed from an attribute.
	 */
	private long dataId;
	
	/**
	 * Numeric and string dimensions in document order, each tagged with its element name so
	 * writeElement knows which type to cast the value to.
	 */
	private List<com.aspose.slides.internal.odf.NamedValue> dimensions;
	
	private ExtensionListElement2 extLst;
	
	
	@Override
	protected void parseElement(XmlReader xr) 
	{
		String elementName = xr.getLocalName();
		
		readAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		
		// Set after skip(), which already leaves the reader on the next node; the loop condition
		// then tests for end of file instead of calling read() again, so that node is not passed
		// over.
		boolean contentRead = false;
		
		// reads up to the closing tag of this element; unknown children are skipped
		while ((contentRead && !xr.isEof() || xr.read())
				&& (xr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xr.getLocalName(), elementName)))
		{
			contentRead = false;
			
			if (xr.getNodeType() == XmlReader.ELEMENT)
			{
				// Indices 0..2 are the child names in childNames; index 3 is the id attribute, so
				// a child element named id falls to default and is skipped.
				switch (childNames.indexOf(xr.getLocalName()))
				{
					case 0:
						{
							// A repeated numDim or strDim adds another entry; nothing limits how
							// many are kept.
							NumericData numericData = new NumericData(xr);
							dimensions.addItem(new NamedValue("numDim", numericData));
							continue;
						}
									
					case 1:
						{
							StringDimension stringDimension = new StringDimension(xr);
							dimensions.addItem(new NamedValue("strDim", stringDimension));
							continue;
						}
						
					case 2:
						// A second extLst replaces the first.
						extLst = new ExtensionListElement2(xr);
						continue;
						
					default:
						xr.skip();
						contentRead = true;
						continue;
				}//switch
			}
		}//while	
	}

	private void readAttributes(XmlReader xr) 
	{
		while (xr.moveToNextAttribute()) 
		{
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(xr.getPrefix()))
			{
				continue;
			}
			
			boolean idFound = true;
			
			switch (childNames.indexOf(xr.getName()))
			{
				case 3:
					// The mask keeps the low 32 bits as an unsigned value: "-1" parses to -1 and
					// becomes 4294967295, while "4294967296" becomes 0.
					dataId = XmlValueConverter.parseLong(xr.getValue()) & 0xFFFFFFFFL;
					break;
					
				default:
					idFound = false;
					break;
			}//switch
			
			if (!idFound)
			{
				// second lookup through the name given by nextAttributeName
				switch (childNames.indexOf(qualifiedName(xr)))
				{
					case 3:
						dataId = XmlValueConverter.parseLong(xr.getValue()) & 0xFFFFFFFFL;
						break;
						
					default: 
						break;	
				}//switch
			}//if
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// test in parseElement reads the element.
		xr.moveToElement();
	}
	
	public DataElementData(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	public DataElementData(){ initDefaults(); }
	
	@Override
	protected void reset()
	{									
		// parseElement and addDim append to the list made here.
		dimensions = new List<com.aspose.slides.internal.odf.NamedValue>();
	}
	
	@Override
	protected void initDelegates()
	{
		// Lets outside code add a dimension by element name through addDim.
		dimFactory = new com.aspose.slides.internal.odf.NamedValue.Factory(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddDimInternal(System.String)";
			}
			@Override
			public NamedValue create(String name)
			{
				return addDim(name);
			}
			
		};
		
		extLstFactory = new ExtensionListElement2.Adder(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddExtLstInternal()";
			}
			
		};
		
		extLstHandler = new ExtensionListElement2.Setter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}
			@Override
			public void apply(ExtensionListElement2 value)				{
				setExtLst(value);
			}
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement (String prefix, UriMappingWriter writer, String elName)
	{
		writer.writeStartElement (prefix, elName, null);	
	
		
		// The id is always written, 0 included, as an unsigned integer string.
		writer.writeUriAttribute ("id", XmlValueConverter.uintToString(dataId));
		
		Iterator<NamedValue> iterator = dimensions.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = iterator.next();
				// An entry named other than numDim or strDim matches no case and is not written.
				switch (childNames.indexOf(namedValue.getName()))
				{
					case 0:
						{
							NumericData numericData = (NumericData)namedValue.getValue();
							numericData.writeElement("cx", writer, namedValue.getName());
						}
						
						break;
						
					case 1:
						{
							StringDimension stringDimension = (StringDimension)namedValue.getValue();
							stringDimension.writeElement("cx", writer, namedValue.getName());
						}
						
						break;
						
				}
			}
		}
		finally
		{
			// Disposes the iterator only if it implements IDisposable, even when a write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		
		if (extLst != null)
		{
			// Written after all dimensions, whatever its position was when read.
			extLst.writeElement("cx", writer, "extLst");
		}
		
		writer.writeEndElement ();
	}
	
	public static abstract class DataFactory extends Delegate
	{
		public abstract DataElementData create ();
	}
	
	public static abstract class DataHandler extends Delegate
	{
	}

	private NamedValue.Factory dimFactory;	

	public final NamedValue.Factory getDimFactory()
	{
		return dimFactory;
	}

	/**
	 * Creates an empty dimension for the name, appends it to dimensions and returns it for the
	 * caller to fill; extLst, id or any other name throws.
	 */
	private NamedValue addDim(String name)
	{
		
		NamedValue namedValue = null;
		
		switch (childNames.indexOf(name))
		{
			case 0:
				namedValue = new NamedValue("numDim",new NumericData());
				break;
				
			case 1:
				namedValue = new NamedValue("strDim",new StringDimension());
				break;
			
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
					
		}
		
		
		this.dimensions.addItem(namedValue);
		return namedValue;
	}
	
	private ExtensionListElement2.Adder extLstFactory;	

	private ExtensionListElement2.Setter extLstHandler;

	private void setExtLst (ExtensionListElement2 extLst)
	{
		this.extLst = extLst;
	}
	
	public final long getDataId()
	{
		return dataId;
	}
	
	public final void setDataId(long value)
	{
		dataId = value;
	}
	
	/**
	 * Returns the dimensions as an array in list order.
	 */
	public final NamedValue[] getDimensions()
	{
		return dimensions.toArray( new NamedValue[] {} );
	}	
	
	private static final AttributeNameTable childNames;
	
	static
	{
		// One table serves both lookups: children numDim, strDim and extLst at 0..2, and the id
		// attribute at 3; the switch cases depend on this order.
		childNames = new AttributeNameTable("numDim", "strDim", "extLst", "id");
	}
}
