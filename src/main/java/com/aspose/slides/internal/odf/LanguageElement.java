package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Holds the number:language and number:country attributes and any text inside the element. Child
 * elements are read past and dropped.
 */
public class LanguageElement extends ElementBase3 {
 private String language;

 private String country;

 private String content;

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
  // After reader.skip() the reader already sits on the following node, so read() is called again
  // only if that node is an end tag. The loop ends at the end tag whose name matches this
  // element's start name.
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
   else if (reader.getNodeType() == XmlReader.TEXT || reader.getNodeType() == XmlReader.WHITESPACE || reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
   {
    // Text, whitespace and significant-whitespace nodes (types 3, 13, 14) are joined in document
    // order.
    content = StringHelper.append(content, reader.getValue());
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
        language = reader.getValue();
        break;
      case 1:
        country = reader.getValue();
        break;

      default:
        readValueFromLocalName = false;
        break;
    }

    // Falls back to a lookup by localNameOf(reader) when the reader's own local name is not in the
    // table. Attributes matching neither lookup are ignored.
    if (!readValueFromLocalName) {
      switch (attributeNames.indexOf((qualifiedName(reader)))) {
        case 0:
           language = reader.getValue();
           break;
        case 1:
          country = reader.getValue();
          break;

        default:
          break;
      }
    }
  }

  // Moves the reader back to the element node.
  reader.moveToElement();
 }

 private static final AttributeNameTable attributeNames = new AttributeNameTable("number:language",

   "number:country"
 );

 /**
 Initializes a new instance of the {@link LanguageElement} class.
 */
 public LanguageElement(XmlReader e)
 {
  parseFrom(e);
 }

 /**
 Initializes a new instance of the {@link LanguageElement} class.
 */
 public LanguageElement()
 {
  initDefaults();
 }

 /**
 Resets the non-optional members of this instance to their default values.
 */
 @Override
 protected void reset()
 {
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

  if (language != null) {
      // The odftext declaration is written only when the writer has no prefix bound to the text
      // namespace yet.
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:language", language);
  }

  if (country != null) {
      if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
        writer.writeAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
      }
      writer.writeUriAttribute("number:country", country);
  }

  if (content != null) {
    writer.writeString(content);
  }

  writer.writeEndElement();
 }

}
