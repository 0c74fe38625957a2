/*
 * Reads and writes a shape's non-visual drawing properties: a txBox boolean attribute plus
 * optional spLocks and extLst child elements. parseElement reads the attributes, then builds a
 * child object from the reader for each recognised child and skips the rest. writeElement emits
 * txBox only when it is true and each child only when it is set. initDelegates wraps the private
 * create and set methods in delegate objects exposed through getters, and each create method
 * refuses to build a second instance of a child that already exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 Defines non-visual properties for a shape. 
*/
public class NonVisualDrawingShapeProps extends ElementBase3
{


	private boolean textBox;
  private ShapeLockingElementData spLocks;
  private ExtensionList2 extLst;

  @Override
  protected void parseElement(XmlReader reader)
  {
    // The element's local name is kept so the loop below can tell its own end tag from the end
    // tags of nested children.
    String endTag = reader.getLocalName();
    readAttributes(reader);
    // Attributes are read before the empty-element check, so a self-closing element still gets its
    // txBox value.
    if (reader.isEmptyElement())
    {
      return;
    }

    // after skip() the reader already stands on the next node; node type 1 is an element, 15 an end element
    boolean callRead = false;
    // Keeps reading until read() fails or the end element named endTag is reached; a child parser
    // is expected to leave the reader inside or at the end of its own subtree.
    while ((callRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), endTag)))
    {
      callRead = false;

      if (reader.getNodeType() == XmlReader.ELEMENT)
      {
        // Index 0 builds spLocks and 1 builds extLst from the reader, each replacing any earlier
        // instance; the txBox entry at 2 or an unknown name takes the default branch and is
        // skipped.
        switch (knownAttributes.indexOf(reader.getLocalName()))
        {
          case 0: spLocks = new ShapeLockingElementData(reader); break;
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
      // txBox is recognised only at index 2; on a miss with getName() the lookup is retried with
      // qualifiedName(reader) before the attribute is dropped.
      switch (knownAttributes.indexOf(reader.getName()))
      {
        case 2: textBox = XmlConvert.toBoolean(reader.getValue()); break;
        default: readAttr = false; break;
      }

      if (!(readAttr))
      {
        switch (knownAttributes.indexOf(qualifiedName(reader)))
        {
          case 2: textBox = XmlConvert.toBoolean(reader.getValue()); break;
        }
      }
    }
    // Moves back from the attributes to the element so isEmptyElement and read() in parseElement
    // act on the element itself.
    reader.moveToElement();
  }


  public NonVisualDrawingShapeProps(XmlReader reader)
  {
    parseFrom(reader);
  }

  public NonVisualDrawingShapeProps()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
  // False is the default, and because writeElement writes txBox only when it is true, a default
  // object carries no txBox attribute.
  textBox = false;
  }
  
  private static final AttributeNameTable knownAttributes = new AttributeNameTable("spLocks", "extLst", "txBox");

  @Override
  protected void initDelegates()
  {
    // Each adder's get() forwards to the matching create method, so a caller holding the delegate
    // builds the child inside this object and is subject to its one-instance check.
    spLocksAdder = new ShapeLockingElementData.Getter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddSpLocksInternal()";} public ShapeLockingElementData get() {return  createSpLocks(); }};
    spLocksSetter = new ShapeLockingElementData.Setter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetSpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeLockingElementData)";} };
    extLstAdder = new ElementBase2.ElementSupplier() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.AddExtLstInternal()";} public ElementBase2 get() {return  createExtLst(); }};
    // set() casts its argument to ExtensionList2, so passing any other ElementBase2 subtype throws
    // ClassCastException.
    extLstSetter = new ElementBase2.ElementSetter() {public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualDrawingShapePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";} public void set(ElementBase2 v) { setExtLst(v); }};
  }

  /**
   * Nothing is created by default: both children stay null until parsed, built through an adder or
   * set, and null children are left out on write.
   */
  @Override
  protected void createChildren()
  {

  }

  @Override
  public void writeElement(String tagPrefix, UriMappingWriter w, String name)
  {
    w.writeStartElement(tagPrefix, name, null);
	if (textBox)
	{
		// Reached only when textBox is true, so the value written here is always "1".
		w.writeUriAttribute("txBox", textBox ? "1" : "0");
	}
    if (spLocks != null)
      spLocks.writeElement("a", w, "spLocks");
    if (extLst != null)
      extLst.writeElement("a", w, "extLst");
    w.writeEndElement();
  }

  private ShapeLockingElementData.Getter spLocksAdder;
  public final ShapeLockingElementData.Getter getSpLocksAdder()
  {
    return spLocksAdder;
  }

  /**
   * Throws when spLocks already exists, whether it came from parsing or an earlier call, so this
   * path creates at most one instance.
   */
  private ShapeLockingElementData createSpLocks()
  {
    if (spLocks != null)
      throw new Exception("Only one <spLocks> element can be added.");
    spLocks = new ShapeLockingElementData();
    return spLocks;
  }

  private ShapeLockingElementData.Setter spLocksSetter;

  private ElementBase2.ElementSetter extLstSetter;
  public final ElementBase2.ElementSetter getExtLstSetter()
  {
    return extLstSetter;
  }

  private ElementBase2.ElementSupplier extLstAdder;

  private ElementBase2 createExtLst()
  {
    if (extLst != null)
      throw new Exception("Only one <extLst> element can be added.");
    extLst = new ExtensionList2();
    return extLst;
  }

  private void setExtLst(ElementBase2 value)
  {
    extLst = (ExtensionList2)value;
  }

  public final boolean isTextBox()
  {
    return textBox;
  }
  
  public final void setTextBox(boolean value)
  {
    textBox = value;
  }

  public final ShapeLockingElementData getSpLocks()
  {
    return spLocks;
  }

  public final ElementBase2 getExtLst()
  {
    return extLst;
  }

}
