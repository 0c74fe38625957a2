/*
 * Holds a choice of one of four empty sketch-style child elements: lineSketchNone,
 * lineSketchCurved, lineSketchFreehand or lineSketchScribble. Parsing stores the chosen child as a
 * NamedValue keyed by its element name, and writing emits that child with the ask prefix inside
 * the element. The choice can also be made through the factory returned by getLineSketchFactory,
 * which calls createLineSketchType and allows only one choice per instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineSketchTypeElement extends ElementBase3
{        
    /**
     * Null when no choice was read or created. In that case writeElement emits only the wrapper
     * element with nothing inside.
     */
    private NamedValue lineSketchType;
    private NamedValue.Factory lineSketchTypeFactory;

    /**
     * Positions 0 to 3 correspond to the four cases in parseElement, writeElement and
     * createLineSketchType.
     */
    private static final AttributeNameTable lineSketchTypeNames = new AttributeNameTable("lineSketchNone", "lineSketchCurved", "lineSketchFreehand", "lineSketchScribble");

    @Override 
	protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean state = false;
        // After a skip the reader already stands on the next node, so no read is needed then.
        while ((state && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            state = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            switch (lineSketchTypeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // Each branch stores the element name with an EmptyElement3 that parses that
                    // child. If several choices appear, the last one read is kept.
                    lineSketchType = new NamedValue("lineSketchNone", new EmptyElement3(reader));
                    continue;
                case 1:
                    lineSketchType = new NamedValue("lineSketchCurved", new EmptyElement3(reader));
                    continue;
                case 2:
                    lineSketchType = new NamedValue("lineSketchFreehand", new EmptyElement3(reader));
                    continue;
                case 3:
                    lineSketchType = new NamedValue("lineSketchScribble", new EmptyElement3(reader));
                    continue;
                // Anything outside the four names is skipped together with its subtree.
                default: state = true;
                    reader.skip();
                    continue;
            }
        }
    }


    private void readAttributes(XmlReader reader)
    {
    }
      
    public LineSketchTypeElement(XmlReader reader)
    {
        parseFrom(reader);
    }
      
    public LineSketchTypeElement()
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
        lineSketchTypeFactory = new NamedValue.Factory()
                {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData.AddLineSketchTypeInternal(System.String)";
            }

            @Override
            public NamedValue create(String name)
            {
                return LineSketchTypeElement.this.createLineSketchType(name);
            }
                };
    }

    @Override 
	protected void createChildren()
    {
    }

    @Override 
	public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (lineSketchType != null)
        {
            // Every branch casts to EmptyElement3 and writes the child under its stored name, so
            // the parsed element name is written back unchanged. A name not in the table writes
            // nothing inside the wrapper.
            switch (lineSketchTypeNames.indexOf(lineSketchType.getName()))
            {
                case 0:
                    ((EmptyElement3)lineSketchType.getValue()).writeElement("ask", writer, lineSketchType.getName());
                    break;
                case 1:
                    ((EmptyElement3)lineSketchType.getValue()).writeElement("ask", writer, lineSketchType.getName());
                    break;
                case 2:
                    ((EmptyElement3)lineSketchType.getValue()).writeElement("ask", writer, lineSketchType.getName());
                    break;
                case 3:
                    ((EmptyElement3)lineSketchType.getValue()).writeElement("ask", writer, lineSketchType.getName());
                    break;
                default: break;
            }
        }
        writer.writeEndElement();
    }

    public abstract static class LineSketchTypeFactory extends DelegateBase
    {
        public abstract LineSketchTypeElement create();
    }

    public abstract static class LineSketchTypeHandler extends DelegateBase
    {
    }

    /**
     * Gives callers the factory, whose create(name) goes to createLineSketchType.
     */
    public final NamedValue.Factory getLineSketchFactory()
    {
        return this.lineSketchTypeFactory;
    }

    /**
     * Example: createLineSketchType("lineSketchFreehand") finds index 2 and stores a new
     * EmptyElement3 under that name. A second call, or a call with any name not in the table,
     * throws.
     */
    private NamedValue createLineSketchType(String name)
    {
        // The check covers choices made through this method. parseElement assigns the field
        // without it.
        if (this.lineSketchType != null)
        {
            throw new com.aspose.slides.exceptions.Exception("LineSketchType already is initialized.");
        }
        switch (lineSketchTypeNames.indexOf(name))
        {
            case 0:
                lineSketchType = new NamedValue("lineSketchNone", new EmptyElement3());
                break;
            case 1:
                lineSketchType = new NamedValue("lineSketchCurved", new EmptyElement3());
                break;
            case 2:
                lineSketchType = new NamedValue("lineSketchFreehand", new EmptyElement3());
                break;
            case 3:
                lineSketchType = new NamedValue("lineSketchScribble", new EmptyElement3());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
        }
        return lineSketchType;
    }

    /**
     * Returns the stored choice, or null when there is none.
     */
    public final NamedValue getLineSketchType()
    {
        return this.lineSketchType;
    }

	public static abstract class Placeholder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
