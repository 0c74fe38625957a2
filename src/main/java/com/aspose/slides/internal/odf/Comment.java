/*
 * Holds one comment element and reads it from XML and writes it back in a fixed order. The element
 * has unsigned authorId and idx attributes, an optional timestamp, a pos child, the comment text
 * and an optional extLst. parseElement reads the attributes first through readAttributes, then
 * dispatches child elements by their index in the shared attributeNames table and skips unknown
 * ones. A dt equal to minDate marks the timestamp as absent: reset sets this up, and writeElement
 * checks it before writing the dt attribute. The extLst child can also be created or replaced
 * through the delegates built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Comment extends ElementBase3
{
  /**
   * authorId and idx are unsigned 32-bit values stored in longs, so they range from 0 to
   * 4294967295.
   */
  private long authorId;
  /**
   * Kept as one instance; reset, the dt attribute parser and setDt all copy into it rather than
   * replacing it.
   */
  private com.aspose.slides.ms.System.DateTime dt = new com.aspose.slides.ms.System.DateTime();
  private long idx;
  private Point2D2 pos;
  private String text;
  private ExtensionListModifyParser extLst;
  private ElementBase2.ElementSupplier extLstSupplier;
  private ElementBase2.ElementSetter extLstSetter;
  /**
   * Sentinel for a missing timestamp; a Comment whose dt still equals it writes no dt attribute.
   */
  public static final com.aspose.slides.ms.System.DateTime minDate = DateTime.minValue.copy();

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    String elementName = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement())
      return;
    boolean unknownElementDetected = false;
    // after skip() the reader already stands on the next node, so it only reads on otherwise
    while (((unknownElementDetected && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
    {
      unknownElementDetected = false;
      // Only element nodes are dispatched; text and other node kinds are passed over.
      if (reader.getNodeType() == XmlReader.ELEMENT)
        switch (attributeNames.indexOf(reader.getLocalName()))
        {
          case 0:
            pos = new Point2D2(reader);
            break;
          case 1:
            // The text is first gathered by readString. Unless the element is empty, each further
            // read appends more text until the reader stands on an end element, so the pieces end
            // up as one string.
            text = reader.readString();
            if (reader.isEmptyElement())
              break;
            while (reader.getNodeType() != XmlReader.END_ELEMENT)
            {
              reader.read();
              text = StringHelper.concat6(text, reader.readString());
            }
            break;
          case 2:
            extLst = new ExtensionListModifyParser(reader);
            break;
          default:
            // Unknown children are not stored, so they are lost when the comment is written back.
            unknownElementDetected = true;
            reader.skip();
        }
    }
  }

  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // Each attribute is first matched by its plain name and, failing that, by the name from
    // qualifiedName, so each of authorId, dt and idx can match either way; anything else is
    // ignored.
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
        case 3:
          // The mask keeps only the low 32 bits: a parsed -1 becomes 4294967295, and 4294967297
          // becomes 1.
          authorId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
          break;
        case 4:
          // The parsed value is copied into the existing dt instance.
          DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dt);
          break;
        case 5:
          idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
          break;
        default:
          attrsProcessed = false;
          break;
      }
      if (!attrsProcessed)
        switch (attributeNames.indexOf(qualifiedName(reader)))
        {
          case 3:
            authorId = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
            break;
          case 4:
            DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dt);
            break;
          case 5:
            idx = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
            break;
        }
    }
    // Moves the reader back from the last attribute to the element node, so that parseElement can
    // test isEmptyElement and read the children.
    reader.moveToElement();
  }

  /**
   * Builds the comment from the element the reader stands on, through the base class parseFrom.
   */
  public Comment(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    parseFrom(reader);
  }

  public Comment()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
    // Marks the timestamp as absent until a dt attribute or setDt supplies one.
    minDate.copyTo(dt);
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
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.AddExtLstInternal()";
      }

      @Override
      public ElementBase2 get()
      {
        return Comment.this.createExtLst();
      }
    };
    extLstSetter = new ElementBase2.ElementSetter()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
      }

      @Override
      public void set(ElementBase2 value)
      {
        Comment.this.setExtLst(value);
      }
    };
  }

  @Override
  protected void createChildren()
  {
    // Gives comments built in code a default pos, since writeElement always writes pos.
    pos = new Point2D2();
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    // Output order is fixed: the authorId, optional dt and idx attributes, then the pos, text and
    // optional extLst children.
    writer.writeStartElement(prefix, localName, null);
    writer.writeUriAttribute("authorId", XmlValueConverter.uintToString(authorId));
    if (DateTime.notEquals(dt, minDate))
      writer.writeUriAttribute("dt", XmlValueConverter.dateTimeToStringFormat(dt.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
    writer.writeUriAttribute("idx", XmlValueConverter.uintToString(idx));
    pos.writeElement("p", writer, "pos");
    writeTextElement("p", writer, "text", text, false);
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
    // At most one extLst may be created this way, and a second call throws instead of replacing
    // the first; setExtLst, by contrast, does replace it.
    if (extLst != null)
      throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
    extLst = new ExtensionListModifyParser();
    return extLst;
  }

  private void setExtLst(ElementBase2 value)
  {
    // The cast throws ClassCastException for any ElementBase2 that is not an
    // ExtensionListModifyParser; null is accepted and leaves the extLst out of the output.
    extLst = (ExtensionListModifyParser)value;
  }

  public final long getAuthorId()
  {
    return authorId;
  }

  public final void setAuthorId(long value)
  {
    authorId = value;
  }

  /**
   * Returns the stored instance itself, not a copy.
   */
  public final DateTime getDt()
  {
    return dt;
  }

  public final void setDt(DateTime value)
  {
    // The value must be non-null, since copyTo is called on it.
    value.copyTo(dt);
  }

  public final long getIdx()
  {
    return idx;
  }

  public final void setIdx(long value)
  {
    idx = value;
  }

  public final Point2D2 getPos()
  {
    return pos;
  }

  public final String getText()
  {
    return text;
  }

  public final void setText(String value)
  {
    text = value;
  }

  public final ElementBase2 getExtLst()
  {
    return extLst;
  }

  /**
   * Delegate types for adding a comment and returning the new instance.
   */
  public abstract static class AddCmDelegate extends com.aspose.slides.ms.System.Delegate
  {
    public abstract Comment add();
  }

  public abstract static class AppendCmDelegate extends com.aspose.slides.ms.System.Delegate
  {
  }

  /**
   * Indices 0 to 2 name child elements and 3 to 5 name attributes; the switches in parseElement
   * and readAttributes depend on these positions.
   */
  private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("pos", "text", "extLst", "authorId", "dt", "idx");
}
