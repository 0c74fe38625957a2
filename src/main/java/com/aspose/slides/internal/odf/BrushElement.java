/*
 * Reads and writes a brush element. The xml:id and brushRef attributes go to fields;
 * brushProperty, annotation and annotationXML children are parsed into three separate lists, and
 * any other child element is skipped. parseElement reads the attributes, then walks the body to
 * the matching end tag, handing the reader to each child type's constructor. Three append handlers
 * made in initDelegates add children to the same lists that parsing fills, and reset creates those
 * lists. writeElement emits the attributes that are set, then all brush properties, then all
 * annotations, then all annotation XML children, so input that interleaves them comes out grouped
 * by kind.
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

import java.util.Iterator;

// <brush>
public class BrushElement extends ElementBase3 
{
	private String xmlId;
	private String brushRef;
	private List<BrushProperty> brushProperties;
	private List<AnnotationElement2> annotations;
	private List<AnnotationXmlElement> annotationXmls;
	private BrushProperty.BrushPropertyAddHandler brushPropertyAddHandler;
	private BrushProperty.BrushPropertyAppendHandler brushPropertyAppendHandler;
	private AnnotationElement2.AnnotationAddHandler annotationAddHandler;
	private AnnotationElement2.AnnotationAppendHandler annotationAppendHandler;
	private AnnotationXmlElement.AnnotationXmlAddHandler annotationXmlAddHandler;
	private AnnotationXmlElement.AnnotationXmlAppendHandler annotationXmlAppendHandler;
	/**
	 * One table serves both lookups: indexes 0 to 2 name child elements and 3 and 4 name
	 * attributes, so each switch handles only the indexes meant for it.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable("brushProperty", "annotation", "annotationXML", "xml:id", "brushRef");

	/**
	 * Reads the inner elements.
	 */
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Remembered so that the end tag of this brush, not one of a nested child, ends the loop
		// below.
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;
		// The loop continues while a node is available and that node is not the end tag named
		// elementName. When skip is true, the current node is used instead of reading a new one.
		while (((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || !StringHelper.equals(reader.getLocalName(), elementName)))
		{
			skip = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// A child matched here is parsed by its own constructor from the current reader
				// position. skip stays false, so the next pass calls read.
				switch (attributeNames.lookup(reader.getLocalName()))
				{
					case 0: //brushProperty
					{
						BrushProperty property = new BrushProperty(reader);
						this.brushProperties.addItem(property);
						break;
					}
					case 1: //annotation
					{
						AnnotationElement2 annotation = new AnnotationElement2(reader);
						this.annotations.addItem(annotation);
						break;
					}
					case 2: //annotationXML
					{
						AnnotationXmlElement annotationXml = new AnnotationXmlElement(reader);
						this.annotationXmls.addItem(annotationXml);
						break;
					}
					default:
					{
						// An unknown child is skipped together with its subtree. skip then makes
						// the next test look at the node the reader now stands on, because calling
						// read again would pass over it.
						reader.skip();
						skip = true;
						continue;
					}
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (; reader.moveToNextAttribute();)
		{    
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean result = false;
			// A child element name used as an attribute, such as brushProperty, looks up to 0 and
			// is ignored, since only cases 3 and 4 exist here.
			switch (attributeNames.lookup(reader.getLocalName()))
			{
				case 3: //xml:id
				{
					xmlId = reader.getValue();
					result = true;
					break;
				}
				case 4: //brushRef
				{
					brushRef = reader.getValue();
					result = true;
					break;
				}
			}

			// For xml:id the local name id is not in the table, so it is found only here, through
			// qualifiedName(reader). brushRef always matches on its local name in the first
			// lookup.
			if (!result)
			{
				switch (attributeNames.lookup(qualifiedName(reader)))
				{
					case 3: //xml:id
					{
						xmlId = reader.getValue();
						break;
					}
					case 4: //brushRef
					{
						brushRef = reader.getValue();
						break;
					}
				}
			}
		}

		// Moves back to the element node so that isEmptyElement in parseElement checks the brush
		// itself.
		reader.moveToElement();
	}

	public BrushElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/**
	 * ctor for pure element
	 */
	public BrushElement()
	{
		initDefaults();
	}

	/**
	 * Clears current state.
	 */
	@Override
	protected void reset()
	{
		this.brushProperties = new List<BrushProperty>();
		this.annotations = new List<AnnotationElement2>();
		this.annotationXmls = new List<AnnotationXmlElement>();
	}

	/**
	 * Initialize handlers.
	 */
	@Override
	protected void initDelegates()
	{
		// The three add handlers only carry their identifier strings. The append handlers also
		// route their argument into the matching list.
		brushPropertyAddHandler = new BrushProperty.BrushPropertyAddHandler()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddBrushPropertyInternal()";
			}
};      
		brushPropertyAppendHandler = new BrushProperty.BrushPropertyAppendHandler()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendBrushPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushPropertyElementData)";
			}
	
                @Override
			public void append(BrushProperty brushProperty)
			{
				addBrushProperty(brushProperty);
			}
};
		annotationAddHandler = new AnnotationElement2.AnnotationAddHandler()
{   
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddAnnotationInternal()";
			}
};         
		annotationAppendHandler = new AnnotationElement2.AnnotationAppendHandler()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationElementData)";
			}
  
                    @Override
			public void append(AnnotationElement2 annotation)
			{
				addAnnotation(annotation);
			}
};
		annotationXmlAddHandler = new AnnotationXmlElement.AnnotationXmlAddHandler()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AddAnnotationXMLInternal()";
			}
};      
		annotationXmlAppendHandler = new AnnotationXmlElement.AnnotationXmlAppendHandler()
{    
                @Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData.AppendAnnotationXMLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData)";
			}                
	
                    @Override
			public void append(AnnotationXmlElement annotationXml)
			{
				addAnnotationXml(annotationXml);
			}
};
	}

	/**
	 * Initialize nested objects.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String tagPrefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(tagPrefix, name, null);
		if (this.xmlId != null)
		{
			writer.writeUriAttribute("xml:id", this.xmlId);
		}

		if (this.brushRef != null)
		{
			writer.writeUriAttribute("brushRef", this.brushRef);
		}

		// Brush properties are written first, under the inkml prefix. For children read as
		// <brushProperty/><annotation/><brushProperty/>, both properties are written before the
		// annotation.
		Iterator<BrushProperty> iterator = this.brushProperties.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeElement("inkml", writer, "brushProperty");
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable; the same pattern follows
			// each loop below.
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		Iterator<AnnotationElement2> iterator1 = this.annotations.iterator();
		try
		{
			while (iterator1.hasNext())
			{
				iterator1.next().writeElement("inkml", writer, "annotation");
			}
		}
		finally
		{
			if (TypeCasts.is(iterator1, IDisposable.class))
			{
				((IDisposable) iterator1).dispose();
			}
		}

		Iterator<AnnotationXmlElement> iterator2 = this.annotationXmls.iterator();
		try
		{
			while (iterator2.hasNext())
			{
				iterator2.next().writeElement("inkml", writer, "annotationXML");
			}
		}
		finally
		{
			if (TypeCasts.is(iterator2, IDisposable.class))
			{
				((IDisposable) iterator2).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * A BrushProperty handed to this handler is appended through addBrushProperty, after any
	 * parsed ones.
	 */
	public final BrushProperty.BrushPropertyAppendHandler getBrushPropertyAppendHandler()
	{
		return brushPropertyAppendHandler;
	}

	private void addBrushProperty(BrushProperty brushProperty)
	{
		brushProperties.addItem(brushProperty);
	}

	public final AnnotationElement2.AnnotationAppendHandler getAnnotationAppendHandler()
	{
		return annotationAppendHandler;
	}

	private void addAnnotation(AnnotationElement2 annotation)
	{
		annotations.addItem(annotation);
	}

	public final AnnotationXmlElement.AnnotationXmlAppendHandler getAnnotationXmlAppendHandler()
	{
		return annotationXmlAppendHandler;
	}

	private void addAnnotationXml(AnnotationXmlElement annotationXml)
	{
		annotationXmls.addItem(annotationXml);
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String value)
	{
		xmlId = value;
	}

	public final String getBrushRef()
	{
		return brushRef;
	}

	public final void setBrushRef(String value)
	{
		brushRef = value;
	}

	/**
	 * Returns the properties as an array in the order they were added; the annotation getters
	 * below work the same way.
	 */
	public final BrushProperty[] getBrushProperties()
	{
		return brushProperties.toArray(new BrushProperty[] { });
	}

	public final AnnotationElement2[] getAnnotations()
	{
		return annotations.toArray(new AnnotationElement2[] { });
	}

	public final AnnotationXmlElement[] getAnnotationXmls()
	{
		return annotationXmls.toArray(new AnnotationXmlElement[] { });
	}

	public static abstract class BrushElementAddHandler extends Delegate
	{
	}

	public static abstract class BrushElementAppendHandler extends Delegate
	{
		public abstract void append(BrushElement element);
	}
}
