/*
 * Reads and writes a picture's non-visual properties: a preferRelativeResize boolean attribute and
 * optional picLocks and extLst child elements. parseElement reads the attribute, then builds each
 * recognised child from the reader and skips the others. The attribute defaults to true and
 * writeElement emits it only when it is false, while each child is written only when set.
 * initDelegates wraps the private create and set methods in delegate objects, and each create
 * method throws if its child already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Specifies a collection of properties for a picture.
*/
public class NonVisualPictureProps extends ElementBase3
{

    private boolean preferRelativeResize;
    private PictureLocks picLocks;
    private ExtensionList2 extLst;

    @Override
    protected void parseElement(XmlReader reader)
	{
        // Remembers this element's local name so that nested end tags with other names do not end
        // the loop.
        String endTag = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element is complete once its attributes are read; the child fields are
        // not touched.
        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node; node type 1 is an element, 15 an end element
        boolean callRead = false;
        // Ends when read() returns false or on the end element named endTag; a node left by skip()
        // is examined before any further read().
        while ((callRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endTag)))
        {
            callRead = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Index 0 builds picLocks and 1 builds extLst from the reader, replacing any
                // earlier instance; the attribute entry at 2 or an unknown name falls to default
                // and the element is skipped.
                switch (knownAttributes.indexOf(reader.getLocalName()))
                {
					case 0: picLocks = new PictureLocks(reader); break;
					case 1: extLst = new ExtensionList2(reader); break;
					default:
						reader.skip();
						callRead = true;
						break;
				}
            }
        }
    }

    private void readAttributes(XmlReader reader)
	{
        while ((reader.moveToNextAttribute()))
        {
            if (("xmlns").equals(reader.getPrefix()))
            {
                continue;
            }
            boolean readAttr = true;
            // Only index 2, preferRelativeResize, is an attribute; a miss on getName() is retried
            // with qualifiedName(reader) before the attribute is ignored.
            switch (knownAttributes.indexOf(reader.getName()))
            {
				case 2: preferRelativeResize = XmlConvert.toBoolean(reader.getValue()); break;
				default: readAttr = false; break;
			}

            if (!(readAttr))
            {
                switch (knownAttributes.indexOf(qualifiedName(reader)))
                {
					case 2: preferRelativeResize = XmlConvert.toBoolean(reader.getValue()); break;
				}
            }
        }
        // Returns the reader to the element node so parseElement's isEmptyElement check and later
        // read() calls start from the element.
        reader.moveToElement();
    }

    public NonVisualPictureProps(XmlReader reader)
	{
		parseFrom(reader);
	}

    public NonVisualPictureProps()
	{
		initDefaults();
	}

    @Override
    protected void reset()
	{
	    // True is the default, matching writeElement, which writes the attribute only when it
	    // differs from true.
	    preferRelativeResize = true;
	}

   private static final AttributeNameTable knownAttributes = new AttributeNameTable("picLocks", "extLst", "preferRelativeResize");

   @Override
   protected void initDelegates()
   {
		// Each adder wraps the matching create method, so a child built through the delegate is
		// stored in this object and limited to one instance.
		picLocksAdder = new PictureLocks.ExtLstFactory() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddPicLocksInternal()";} public PictureLocks create() {return  createPicLocks(); }};
		picLocksSetter = new PictureLocks.ExtLstSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetPicLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData)";} };
		extLstAdder = new ElementBase2.ElementSupplier() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.AddExtLstInternal()";} public ElementBase2 get() {return  createExtLst(); }};
		// set() calls setExtLst, whose cast throws ClassCastException for an ElementBase2 that is
		// not an ExtensionList2.
		extLstSetter = new ElementBase2.ElementSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualPicturePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";} public void set(ElementBase2 v) { setExtLst(v); }};
	}

    @Override
    protected void createChildren()
	{
        }

    @Override
    public void writeElement(String tagPrefix, UriMappingWriter w, String name)
	{
        w.writeStartElement(tagPrefix, name, null);
        // Example: after reset the value is true and no attribute is written; after
        // setPreferRelativeResize(false) the output carries preferRelativeResize="0".
        if (!preferRelativeResize)
        {
            // Reached only when the value is false, so the written text is always "0".
            w.writeUriAttribute("preferRelativeResize", preferRelativeResize ? "1" : "0");
        }
        if (picLocks != null)
            picLocks.writeElement("a", w, "picLocks");
        if (extLst != null)
            extLst.writeElement("a", w, "extLst");
        w.writeEndElement();
    }

   
    
    private PictureLocks.ExtLstFactory picLocksAdder;

    public final PictureLocks.ExtLstFactory getPicLocksAdder()
	{
        return picLocksAdder;
    }

    /**
     * Throws when picLocks is already set, whether by parsing or an earlier call, so at most one
     * instance is created here.
     */
    private PictureLocks createPicLocks()
	{
        if (picLocks != null)
		{
            throw new Exception("Only one <picLocks> element can be added.");
        }
        picLocks = new PictureLocks();
        return picLocks;
    }

    private PictureLocks.ExtLstSetter picLocksSetter;

    
       
   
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
     * Replaces any existing extLst without the one-instance check that createExtLst applies.
     */
    private void setExtLst(ElementBase2 v)
	{
        extLst = (ExtensionList2)v;
    }

    public final boolean isPreferRelativeResize()
	{
        return preferRelativeResize;
    }

    public final void setPreferRelativeResize(boolean value)
	{
        preferRelativeResize = value;
    }

    public final PictureLocks getPicLocks()
	{
        return picLocks;
    }

    public final ElementBase2 getExtLst()
	{
        return extLst;
    }

}
