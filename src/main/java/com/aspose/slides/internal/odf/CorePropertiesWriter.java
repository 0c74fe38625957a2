/*
 * Reads and writes a package core-properties part: text properties such as title, creator and
 * keywords, plus the created, modified and lastPrinted timestamps. parseElement walks the child
 * elements, collecting the text of string properties, parsing timestamps, and skipping identifier,
 * language, version and any unknown element. reset gives every string "" and every timestamp
 * DateTime.minValue. writeElement treats those values as unset and leaves them out, so a property
 * is written only when it holds content. Root attributes are not read and the skipped properties
 * are not stored, so they are absent when the part is written again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CorePropertiesWriter 
  extends ElementBase3
{

  
  private String category;

  
  private String contentStatus;

  
  private String contentType;

  
  /**
   * Timestamp fields are allocated once and then filled through copyTo by reset, parsing and the
   * setters, so each field keeps the same instance.
   */
  private DateTime created = new DateTime();

  
  private String creator;

  
  private String description;

  
  private String keywords;

  
  private String lastModifiedBy;

  
  private DateTime lastPrinted = new DateTime();

  
  private DateTime modified = new DateTime();

  
  private String revision;

  
  private String subject;

  
  private String title;

  
  /**
   * Defaults for the three timestamps. All equal DateTime.minValue, which writeElement reads as
   * not set.
   */
  static final DateTime defaultCreated = DateTime.minValue.cloneValue();
  static final DateTime defaultLastPrinted = DateTime.minValue.cloneValue();
  static final DateTime defaultModified = DateTime.minValue.cloneValue();

  /**
   * Case numbers in parseElement follow this order, from 0 for category up to 15 for version.
   * identifier (6), language (8) and version (15) are listed only so they are recognized and
   * skipped.
   */
  private static final AttributeNameTable propertyNames = new AttributeNameTable("category", "contentStatus", "contentType", "created", "creator", "description", "identifier", "keywords", "language", "lastModifiedBy", "lastPrinted", "modified", "revision", "subject", "title", "version");




  @Override
  protected void parseElement(XmlReader reader)
  {
    // The local name is saved so the walk ends at this element's own end tag rather than at a
    // child's.
    String name = reader.getLocalName();
    readProperties(reader);
    if (reader.isEmptyElement()) {
      return;
    }
    // After a skip the reader already stands on the next node, so it is only read again at the end of input.
    boolean needNextNodeFlag = false;
    do
    {
      if (!((needNextNodeFlag && !reader.isEof()) || reader.read())) {
        break;
      }
      needNextNodeFlag = false;

      if ((reader.getNodeType() == XmlReader.END_ELEMENT) &&
        (StringHelper.areEqual(reader.getLocalName(), name))) {
        break;
      }

      if (reader.getNodeType() == XmlReader.ELEMENT) {
        switch (propertyNames.getIndex(reader.getLocalName()))
        {
        case 0:
          // Text may arrive in several pieces. After the first readString the loop keeps reading
          // and appending until the reader stands on an end tag, and the same pattern repeats for
          // every string property below.
          category = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              category = StringHelper.concat(category, reader.readString());
            }
          }
          break;
        case 1:
          contentStatus = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              contentStatus = StringHelper.concat(contentStatus, reader.readString());
            }
          }
          break;
        case 2:
          contentType = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              contentType = StringHelper.concat(contentType, reader.readString());
            }
          }
          break;
        case 3:
          // A timestamp's text is expected as the first child node: read moves onto it and
          // getValue takes its raw text. That text is parsed with the current UI culture and style
          // flag 16, then copied into the existing field. lastPrinted and modified use the same
          // steps.
          reader.read();
          DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(created);
          break;
        case 4:
          creator = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              creator = StringHelper.concat(creator, reader.readString());
            }
          }
          break;
        case 5:
          description = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              description = StringHelper.concat(description, reader.readString());
            }
          }
          break;
        case 6:
          // identifier is matched but not stored. After skip the reader already stands on the next
          // node, so the flag is set.
          reader.skip();
          needNextNodeFlag = true;

          break;
        case 7:
          keywords = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              keywords = StringHelper.concat(keywords, reader.readString());
            }
          }
          break;
        case 8:
          reader.skip();
          needNextNodeFlag = true;

          break;
        case 9:
          lastModifiedBy = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              lastModifiedBy = StringHelper.concat(lastModifiedBy, reader.readString());
            }
          }
          break;
        case 10:
          reader.read();
          DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(lastPrinted);
          break;
        case 11:
          reader.read();
          DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(modified);
          break;
        case 12:
          revision = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              revision = StringHelper.concat(revision, reader.readString());
            }
          }
          break;
        case 13:
          subject = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              subject = StringHelper.concat(subject, reader.readString());
            }
          }
          break;
        case 14:
          title = reader.readString();
          if (!reader.isEmptyElement()) {
            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
              reader.read();
              title = StringHelper.concat(title, reader.readString());
            }
          }
          break;
        case 15:
          reader.skip();
          needNextNodeFlag = true;

          break;
        // Any other child, in any namespace, is skipped whole.
        default:
          reader.skip();
          needNextNodeFlag = true;
        }

      }
    }
    while (true);
  }

  /**
   * No root attribute is kept, so nothing is read here.
   */
  private void readProperties(XmlReader reader)
  {
  }

  /**
   * Fills the fields from the element the reader stands on, through the base element's parseFrom.
   */
  public CorePropertiesWriter(XmlReader reader)
  {
    parseFrom(reader);
  }

  /**
   * Creates an instance without input, relying on the base element's initDefaults.
   */
  public CorePropertiesWriter()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
    // The empty string is the unset value for every text property, and writeElement checks for it
    // before writing.
    category = "";

    contentStatus = "";

    contentType = "";

    defaultCreated.copyTo(created);

    creator = "";

    description = "";

    keywords = "";

    lastModifiedBy = "";

    defaultLastPrinted.copyTo(lastPrinted);

    defaultModified.copyTo(modified);

    revision = "";

    subject = "";

    title = "";
  }

  @Override
  protected void initDelegates()
  {
  }

  @Override
  protected void createChildren()
  {
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    // The prefix argument is not used: the root is always written with the cp prefix in the
    // core-properties namespace.
    writer.writeStartElement("cp", localName, "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");

    // The dc, dcterms, dcmitype and xsi prefixes are declared on the root so the child elements
    // and the xsi:type attributes below can use them.
    writer.writeAttribute("xmlns", "dc", null, "http://purl.org/dc/elements/1.1/");
    writer.writeAttribute("xmlns", "dcterms", null, "http://purl.org/dc/terms/");
    writer.writeAttribute("xmlns", "dcmitype", null, "http://purl.org/dc/dcmitype/");
    writer.writeAttribute("xmlns", "xsi", null, "http://www.w3.org/2001/XMLSchema-instance");
    // Elements are written in a fixed order, with title first and subject last, each only when its
    // value is not empty.
    if (!"".equals(title)) {
      writer.writeElementString(StringHelper.combine("dc:", "title"), title);
    }
    if (!"".equals(category)) {
      writer.writeElementString(StringHelper.combine("cp:", "category"), category);
    }
    if (!"".equals(contentStatus)) {
      writer.writeElementString(StringHelper.combine("cp:", "contentStatus"), contentStatus);
    }
    if (!"".equals(contentType)) {
      writer.writeElementString(StringHelper.combine("cp:", "contentType"), contentType);
    }
    if (!"".equals(creator)) {
      writer.writeElementString(StringHelper.combine("dc:", "creator"), creator);
    }
    if (!"".equals(description)) {
      writer.writeElementString(StringHelper.combine("dc:", "description"), description);
    }
    if (!"".equals(keywords)) {
      writer.writeElementString(StringHelper.combine("cp:", "keywords"), keywords);
    }
    if (!"".equals(lastModifiedBy)) {
      writer.writeElementString(StringHelper.combine("cp:", "lastModifiedBy"), lastModifiedBy);
    }

    if (!"".equals(revision)) {
      writer.writeElementString(StringHelper.combine("cp:", "revision"), revision);
    }
    // A timestamp still equal to DateTime.minValue counts as unset and is omitted. lastPrinted is
    // written as plain text with milliseconds, using the pattern yyyy-MM-ddTHH:mm:ss.fff.
    if (DateTime.notEquals(lastPrinted, DateTime.minValue)) {
      writer.writeElementString(StringHelper.combine("cp:", "lastPrinted"), XmlValueConverter.formatDateTime(lastPrinted.cloneValue(), "yyyy-MM-ddTHH:mm:ss.fff"));
    }

    // Unlike lastPrinted, created and modified are typed as dcterms:W3CDTF through xsi:type and
    // use whole seconds followed by Z.
    if (DateTime.notEquals(created, DateTime.minValue)) {
      writer.writeStartElement("dcterms", "created", null);

      writer.writeAttribute("xsi", "type", null, "dcterms:W3CDTF");
      writer.writeString(XmlValueConverter.formatDateTime(created.cloneValue(), "yyyy-MM-ddTHH:mm:ssZ"));

      writer.writeEndElement();
    }

    if (DateTime.notEquals(modified, DateTime.minValue)) {
      writer.writeStartElement("dcterms", "modified", null);

      writer.writeAttribute("xsi", "type", null, "dcterms:W3CDTF");
      writer.writeString(XmlValueConverter.formatDateTime(modified.cloneValue(), "yyyy-MM-ddTHH:mm:ssZ"));

      writer.writeEndElement();
    }

    if (!"".equals(subject)) {
      writer.writeElementString(StringHelper.combine("dc:", "subject"), subject);
    }

    writer.writeEndElement();
  }

  public final String getCategory() {
    return category;
  }
  public final void setCategory(String value) {
    category = value;
  }

  public final String getContentStatus() {
    return contentStatus;
  }
  public final void setContentStatus(String value) {
    contentStatus = value;
  }

  public final String getContentType() {
    return contentType;
  }
  public final void setContentType(String value) {
    contentType = value;
  }

  /**
   * Returns the held instance itself.
   */
  public final DateTime getCreated() {
    return created;
  }
  /**
   * Copies the value through copyTo into the field's own instance instead of replacing the
   * reference, the same way reset and parsing fill it.
   */
  public final void setCreated(DateTime value) {
    value.copyTo(created);
  }

  public final String getCreator() {
    return creator;
  }
  public final void setCreator(String value) {
    creator = value;
  }

  public final String getDescription() {
    return description;
  }
  public final void setDescription(String value) {
    description = value;
  }

  public final String getKeywords() {
    return keywords;
  }
  public final void setKeywords(String value) {
    keywords = value;
  }

  public final String getLastModifiedBy() {
    return lastModifiedBy;
  }
  public final void setLastModifiedBy(String value) {
    lastModifiedBy = value;
  }

  public final DateTime getLastPrinted() {
    return lastPrinted;
  }
  public final void setLastPrinted(DateTime value) {
    value.copyTo(lastPrinted);
  }

  public final DateTime getModified() {
    return modified;
  }
  public final void setModified(DateTime value) {
    value.copyTo(modified);
  }

  public final String getRevision() {
    return revision;
  }
  public final void setRevision(String value) {
    revision = value;
  }

  public final String getSubject() {
    return subject;
  }
  public final void setSubject(String value) {
    subject = value;
  }

  public final String getTitle() {
    return title;
  }
  public final void setTitle(String value) {
    title = value;
  }
}
