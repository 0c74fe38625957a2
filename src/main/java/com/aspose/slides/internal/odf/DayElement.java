package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The day part of a date style, with number:style and number:calendar attributes. Any child
 * elements are skipped.
 */
public class DayElement extends ElementBase3 {
 private int style;

 private String calendar;

 public static final int DEFAULT_STYLE = NumberStyleCodes.parse("short");

 /**
 Reads the content of the current element.

 @param reader The reader to read the content from.
 */
 @Override
 protected void parseElement(XmlReader reader)
 {
  String name = reader.getName();
  readAttributes(reader);
  if (reader.isEmptyElement()) {
   return;
  }

  boolean skip = false;
  // After reader.skip() the next node is already current, so read() runs only if that node is an
  // end tag. The loop ends at this element's end tag.
  while ((skip && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT &&
                                          StringHelper.equals(reader.getName(), name)))
  {
   skip = false;
   if (reader.getNodeType() == XmlReader.ELEMENT)
   {
    switch (attributeNames.indexOf((reader.getName())))
    {

     default:
      reader.skip();
      skip = true;
      break;
    }
   }
  }
 }

 /**
 Reads all attributes of the current node.

 @param reader The <see cref="XmlReader"/>.
 */
 private void readAttributes(XmlReader reader)
 {
  while (reader.moveToNextAttribute()) {

    // skip "xmlns" this attributes
    if ("xmlns".equals(reader.getPrefix())) {
      continue;
    }

    boolean readValueFromLocalName = true;
    switch (attributeNames.indexOf((reader.getLocalName()))) {
      case 0:
        style = NumberStyleCodes.parse((reader.getValue()));
        break;
      case 1:
        calendar = reader.getValue();
        break;

      default:
        readValueFromLocalName = false;
        break;
    }

    // Retries the lookup with localNameOf(reader). Attributes matching neither lookup are ignored.
    if (!readValueFromLocalName) {
      switch (attributeNames.indexOf((qualifiedName(reader)))) {
        case 0:
           style = NumberStyleCodes.parse((reader.getValue()));
           break;
        case 1:
          calendar = reader.getValue();
          break;

        default:
          break;
      }
    }
  }

  // Moves the reader back to the element node.
  reader.moveToElement();
 }

 private static final AttributeNameTable attributeNames = new AttributeNameTable("number:style",

   "number:calendar"
 );

 /**
 Initializes a new instance of the {@link DayElement} class.
 */
 public DayElement(XmlReader e)
 {
  parseFrom(e);
 }

 /**
 Initializes a new instance of the {@link DayElement} class.
 */
 public DayElement()
 {
  initDefaults();
 }

 /**
 Resets the non-optional members of this instance to their default values.
 */
 @Override
 protected void reset()
 {
  // Starting at the default means an element read without number:style writes none back.
  style = DEFAULT_STYLE;
 }

 @Override
 protected void initDelegates()
 {
 }

 @Override
 protected void createChildren()
 {
 }

 /**
 Writes this element to the specified writer.

 @param writer The writer.
 @param name The local name of the element.
 */
 @Override
 public void writeElement(String prefix, UriMappingWriter writer, String name)
 {
  writer.writeStartElement(prefix, name, null);

  // The default "short" code is omitted, so an explicit "short" in the input is dropped on write.
  if (style != DEFAULT_STYLE) {
    writer.writeUriAttribute("number:style", NumberStyleCodes.format(style));
  }

  if (calendar != null) {
      // Declares odfnum only when the writer has no prefix for the datastyle namespace.
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null) {
        writer.writeAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
      }
      writer.writeUriAttribute("number:calendar", calendar);
  }

  writer.writeEndElement();
 }
}
