/*
 * Holds one comment author entry: unsigned id, lastIdx and clrIdx attributes, name and initials
 * strings, and an optional extLst child. parseElement reads the attributes through readAttributes,
 * then scans the child elements, keeps only extLst and skips the rest. writeElement emits all five
 * attributes and, if one is present, the extension list. The extension list can also be created
 * once or replaced through the supplier and setter built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CommentAuthor extends ElementBase3
{
  /**
   * id, lastIdx and clrIdx are unsigned 32-bit values held in longs, so they range from 0 to
   * 4294967295.
   */
  private long id;
  private String name;
  private String initials;
  private long lastIdx;
  private long clrIdx;
  /**
   * Optional; when it is null, no extLst child is written.
   */
  private ExtensionListParser extLst;
  private ElementBase2.ElementSupplier extLstSupplier;
  private ElementBase2.ElementSetter extLstSetter;

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // The start tag's local name is kept so that the loop stops only at an end tag with this same
    // name.
    String elementName = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement())
      return;
    boolean unknownElementDetected = false;
    // after skip() the reader already stands on the next node, so it only reads on otherwise
    while (((unknownElementDetected && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
    {
      unknownElementDetected = false;
      // Only element nodes are dispatched; other node kinds are passed over.
      if (reader.getNodeType() == XmlReader.ELEMENT)
        switch (attributeNames.indexOf(reader.getLocalName()))
        {
          case 0:
            // extLst is the only child kept; a second extLst child replaces the first rather than
            // throwing as createExtLst does.
            extLst = new ExtensionListParser(reader);
            break;
          default:
            // Other children are not stored, so they disappear when the author is written back.
            unknownElementDetected = true;
            reader.skip();
        }
    }
  }

  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // Each attribute is tried by its plain name and then by the name from qualifiedName; an
    // attribute that matches neither way is ignored.
    boolean attrsProcessed = true;
    while (reader.moveToNextAttribute())
    {
      // Namespace declarations are not data, so they are passed over.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      attrsProcessed = true;
      // unsigned 32-bit values are kept in longs
      switch (attributeNames.indexOf(reader.getName()))
      {
        case 1:
          // The mask keeps the low 32 bits; e.g. an id of -2 parses to -2 and is stored as
          // 4294967294.
          id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
          break;
        case 2:
          // The string attributes are stored exactly as read, without any parsing.
          name = reader.getValue();
          break;
        case 3:
          initials = reader.getValue();
          break;
        case 4:
          lastIdx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
          break;
        case 5:
          clrIdx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
          break;
        default:
          attrsProcessed = false;
          break;
      }
      if (!attrsProcessed)
        switch (attributeNames.indexOf(qualifiedName(reader)))
        {
          case 1:
            id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
            break;
          case 2:
            name = reader.getValue();
            break;
          case 3:
            initials = reader.getValue();
            break;
          case 4:
            lastIdx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
            break;
          case 5:
            clrIdx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
            break;
        }
    }
    // Moves the reader back from the last attribute to the element node, so that parseElement can
    // test isEmptyElement and read the children.
    reader.moveToElement();
  }

  /**
   * Builds the author from the element the reader stands on, through the base class parseFrom.
   */
  public CommentAuthor(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    parseFrom(reader);
  }

  public CommentAuthor()
  {
    initDefaults();
  }

  /**
   * Nothing is reset here; the fields start at the Java defaults of 0 and null.
   */
  @Override
  protected void reset()
  {
  }

  @Override
  protected void initDelegates()
  {
    // The supplier and the setter wrap createExtLst and setExtLst, so outside code can add or
    // replace the extension list through delegate objects.
    extLstSupplier = new ElementBase2.ElementSupplier()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.AddExtLstInternal()";
      }

      @Override
      public ElementBase2 get()
      {
        return CommentAuthor.this.createExtLst();
      }
    };
    extLstSetter = new ElementBase2.ElementSetter()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
      }

      @Override
      public void set(ElementBase2 value)
      {
        CommentAuthor.this.setExtLst(value);
      }
    };
  }

  /**
   * No default child is created, unlike Comment, because the only child here, extLst, is optional.
   */
  @Override
  protected void createChildren()
  {
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    // All five attributes are always written, in the order id, name, initials, lastIdx, clrIdx,
    // even when they were never set.
    writer.writeStartElement(prefix, localName, null);
    writer.writeUriAttribute("id", XmlValueConverter.uintToString(id));
    writer.writeUriAttribute("name", name);
    writer.writeUriAttribute("initials", initials);
    writer.writeUriAttribute("lastIdx", XmlValueConverter.uintToString(lastIdx));
    writer.writeUriAttribute("clrIdx", XmlValueConverter.uintToString(clrIdx));
    if (extLst != null)
      extLst.writeElement("p", writer, "extLst");
    writer.writeEndElement();
  }

  public final ElementBase2.ElementSetter getExtLstSetter()
  {
    return extLstSetter;
  }

  private ElementBase2 createExtLst()
  {
    // Allows one extension list only; a second call throws, while setExtLst can still replace it.
    if (extLst != null)
      throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
    extLst = new ExtensionListParser();
    return extLst;
  }

  private void setExtLst(ElementBase2 value)
  {
    // The cast throws ClassCastException for any ElementBase2 that is not an ExtensionListParser;
    // null is accepted and leaves the extLst out of the output.
    extLst = (ExtensionListParser)value;
  }

  public final long getId()
  {
    return id;
  }

  public final void setId(long value)
  {
    id = value;
  }

  public final String getName()
  {
    return name;
  }

  public final void setName(String value)
  {
    name = value;
  }

  public final String getInitials()
  {
    return initials;
  }

  public final void setInitials(String value)
  {
    initials = value;
  }

  public final void setLastIdx(long value)
  {
    lastIdx = value;
  }

  public final long getClrIdx()
  {
    return clrIdx;
  }

  public final void setClrIdx(long value)
  {
    clrIdx = value;
  }

  public final ElementBase2 getExtLst()
  {
    return extLst;
  }

  /**
   * Delegate types for adding a comment author and returning the new instance.
   */
  public abstract static class CommentAuthorAdder extends com.aspose.slides.ms.System.Delegate
  {
    public abstract CommentAuthor add();
  }

  public abstract static class CommentAuthorSetter extends com.aspose.slides.ms.System.Delegate
  {
  }

  /**
   * Index 0 is the extLst child and indices 1 to 5 are attributes; both switches in this class
   * rely on these positions.
   */
  private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("extLst", "id", "name", "initials", "lastIdx", "clrIdx");
}
