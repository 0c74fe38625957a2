/*
 * Reads and writes the non-visual properties of a graphic frame: optional graphicFrameLocks and
 * extLst child elements and no attributes. parseElement walks the children, building each
 * recognised one from the reader and skipping the others. writeElement emits each child only when
 * it is set, graphicFrameLocks before extLst. initDelegates wraps the private create and set
 * methods in delegate objects, and each create method throws if that child already exists. The
 * file also declares six Delegate subclasses that have no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Defines another set of non-visual properties for a graphic frame. 
*/
public class NonVisualGraphicFrameProps extends ElementBase3
{

    private GraphicalObjectFrameLockingElementData graphicFrameLocks;
    private ExtensionList2 extLst;

    @Override
    protected void parseElement(XmlReader reader)
	{
        // The element's local name marks where parsing stops, since the loop ends only at an end
        // element with this same local name.
        String endTag = reader.getLocalName();
        readAttributes(reader);
        // With no attributes read, a self-closing element simply leaves both child fields as they
        // were.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean callRead = false;
        // The loop ends when read() returns false or when the reader sits on the end element named
        // endTag.
        while ((callRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endTag)))
        {
            callRead = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
				// Unlike the extLst branch, the graphicFrameLocks branch sets callRead, so the
				// next pass tests the node the reader is already on instead of calling read().
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
						graphicFrameLocks = new GraphicalObjectFrameLockingElementData(reader);
						// Read as its outer XML, which leaves the reader past the element.
						callRead = true;
						break;
					case 1: extLst = new ExtensionList2(reader); break;
					default:
						reader.skip();
						callRead = true;
						break;
				}
			}
        }
    }

    /**
     * Reads nothing: any attributes on the element are ignored, and the reader is not moved, so
     * parseElement's isEmptyElement test still sees the element.
     */
    private void readAttributes(XmlReader reader)
	{
	}

    public NonVisualGraphicFrameProps(XmlReader reader)
	{
		parseFrom(reader);
	}

    public NonVisualGraphicFrameProps()
	{
		initDefaults();
	}

    /**
     * There is no attribute state to restore, and the child fields are not cleared here.
     */
    @Override
    protected void reset()
	{
		
	}

   private static final AttributeNameTable knownAttributes = new AttributeNameTable("graphicFrameLocks", "extLst");

   @Override
   protected void initDelegates()
   {
		// Delegate getters hand out these wrappers; each adder's get() calls
		// createGraphicFrameLocks or createExtLst, and the extLst setter's set() calls setExtLst.
		graphicFrameLocksAdder = new GraphicalObjectFrameLockingElementData.GraphicFrameLocksAdder() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddGraphicFrameLocksInternal()";} public GraphicalObjectFrameLockingElementData get() {return  createGraphicFrameLocks(); }};
		graphicFrameLocksSetter = new GraphicalObjectFrameLockingElementData.GraphicFrameLocksSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetGraphicFrameLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectFrameLockingElementData)";} };
		extLstAdder = new ElementBase2.ElementSupplier() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.AddExtLstInternal()";} public ElementBase2 get() {return  createExtLst(); }};
		extLstSetter = new ElementBase2.ElementSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";} public void set(ElementBase2 v) { setExtLst(v); }};
	}

    @Override
    protected void createChildren()
	{
		
	}

    @Override
    public void writeElement(String tagPrefix, UriMappingWriter w, String name)
	{
	   // No attributes are written, in line with readAttributes, which reads none.
	   w.writeStartElement(tagPrefix, name, null);
		
		if (graphicFrameLocks != null)
			graphicFrameLocks.writeElement("a", w, "graphicFrameLocks");
		if (extLst != null)
			extLst.writeElement("a", w, "extLst");
		w.writeEndElement();
	}

    public abstract static class Setter extends Delegate
    {
    }

    public abstract static class Adder extends Delegate
    {
    }

    
    private GraphicalObjectFrameLockingElementData.GraphicFrameLocksAdder graphicFrameLocksAdder;

    public final GraphicalObjectFrameLockingElementData.GraphicFrameLocksAdder getGraphicFrameLocksAdder()
	{
        return graphicFrameLocksAdder;
    }

    /**
     * Throws when graphicFrameLocks is already set, including by parsing, so an adder can fill the
     * slot only while it is empty.
     */
    private GraphicalObjectFrameLockingElementData createGraphicFrameLocks()
	{
        if (graphicFrameLocks != null)
		{
            throw new Exception("Only one <graphicFrameLocks> element can be added.");
        }
        graphicFrameLocks = new GraphicalObjectFrameLockingElementData();
        return graphicFrameLocks;
    }

    private GraphicalObjectFrameLockingElementData.GraphicFrameLocksSetter graphicFrameLocksSetter;

    
    private ElementBase2.ElementSetter extLstSetter;
    public final ElementBase2.ElementSetter getExtLstSetter()
	{
        return extLstSetter;
    }

    private ElementBase2.ElementSupplier extLstAdder;

    private ElementBase2 createExtLst()
	{
        if (extLst != null)
		{
            throw new Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast throws ClassCastException when v is an ElementBase2 that is not an ExtensionList2.
     */
    private void setExtLst(ElementBase2 v)
	{
        extLst = (ExtensionList2)v;
    }

    public final GraphicalObjectFrameLockingElementData getGraphicFrameLocks()
	{
        return graphicFrameLocks;
    }

    public final ElementBase2 getExtLst()
	{
        return extLst;
    }

	public static abstract class GraphicFrameLocksAdderBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class GraphicFrameLocksSetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
