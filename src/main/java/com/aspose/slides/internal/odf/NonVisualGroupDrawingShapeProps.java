/*
 * Reads and writes a group shape's non-visual drawing properties: optional grpSpLocks and extLst
 * child elements and no attributes. parseElement walks the children, builds each recognised one
 * from the reader and skips the rest. writeElement emits each child only when it is set,
 * grpSpLocks first. initDelegates exposes delegate objects whose calls reach the private create
 * and set methods, and each create method throws when its child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Non-visual drawing properties for a group shape.
*/
public class NonVisualGroupDrawingShapeProps extends ElementBase3
{

    private GroupLockingElement grpSpLocks;
    private ExtensionList2 extLst;

    @Override
    protected void parseElement(XmlReader reader)
	{
        // Kept so that only the end element named like this element stops the loop below.
        String endTag = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean callRead = false;
        // Stops when read() returns false or when the end element named endTag is reached; after a
        // skip() the current node is examined without another read().
        while ((callRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endTag)))
        {
            callRead = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Local-name lookup: index 0 builds grpSpLocks and 1 builds extLst, each replacing
                // any earlier instance; unknown elements are skipped whole.
                switch (knownAttributes.indexOf(reader.getLocalName()))
                {
					case 0: grpSpLocks = new GroupLockingElement(reader); break;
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
     * Reads no attributes and leaves the reader where it is, on the element that parseElement goes
     * on to test.
     */
    private void readAttributes(XmlReader reader)
	{
	}

    public NonVisualGroupDrawingShapeProps(XmlReader reader)
	{
		parseFrom(reader);
	}

    public NonVisualGroupDrawingShapeProps()
	{
		initDefaults();
	}

    /**
     * Nothing to restore: there are no attributes, and children are left untouched.
     */
    @Override
    protected void reset()
	{
	}

    private static final AttributeNameTable knownAttributes = new AttributeNameTable("grpSpLocks", "extLst");

    /**
     * The inner braces only form a block; the four assignments run exactly as they would without
     * them.
     */
    @Override
    protected void initDelegates()
    {
        {
		// The adder's get() calls createGrpSpLocks, so callers building the child through the
		// delegate share its one-instance check.
		grpSpLocksAdder = new GroupLockingElement.GroupLockingElementFactory() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddGrpSpLocksInternal()";} public GroupLockingElement get() {return  createGrpSpLocks(); }};
		grpSpLocksSetter = new GroupLockingElement.GroupLockingSetterBase() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetGrpSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData)";} };
		extLstAdder = new ElementBase2.ElementSupplier() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.AddExtLstInternal()";} public ElementBase2 get() {return  createExtLst(); }};
		// set() routes to setExtLst, which casts to ExtensionList2 and throws ClassCastException
		// for any other ElementBase2 subtype.
		extLstSetter = new ElementBase2.ElementSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGroupDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";} public void set(ElementBase2 v) { setExtLst(v); }};
        }

	}

    @Override
    protected void createChildren()
	{
	}

    @Override
    public void writeElement(String tagPrefix, UriMappingWriter w, String name)
	{
        // Only present children are written, so a default object produces an empty element with
        // just its start and end tags.
        w.writeStartElement(tagPrefix, name, null);
		if (grpSpLocks != null)
			grpSpLocks.writeElement("a", w, "grpSpLocks");
		if (extLst != null)
			extLst.writeElement("a", w, "extLst");
        w.writeEndElement();
    }

   
   
    private GroupLockingElement.GroupLockingElementFactory grpSpLocksAdder;

    public final GroupLockingElement.GroupLockingElementFactory getGrpSpLocksAdder()
	{
        return grpSpLocksAdder;
    }

    /**
     * Throws when grpSpLocks already exists, whether it came from parsing or an earlier call.
     */
    private GroupLockingElement createGrpSpLocks()
	{
        if (grpSpLocks != null)
		{
            throw new Exception("Only one <grpSpLocks> element can be added.");
        }
        grpSpLocks = new GroupLockingElement();
        return grpSpLocks;
    }

    private GroupLockingElement.GroupLockingSetterBase grpSpLocksSetter;
  
  
   
   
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

    private void setExtLst(ElementBase2 v)
	{
        extLst = (ExtensionList2)v;
    }

    public final GroupLockingElement getGrpSpLocks()
	{
        return grpSpLocks;
    }

    public final ElementBase2 getExtLst()
	{
        return extLst;
    }

}
