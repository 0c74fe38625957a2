/*
 * Reads and writes an entity element made only of three attributes: a name, an id and a geo type
 * code. Child elements are skipped while parsing, and none are written. The type text goes through
 * GeoLocationTypes.parseGeoType on read and formatGeoType on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EntityParser extends ElementBase3 {
  public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {}

  public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase {}

  private String entityName;
  private String entityId;
  /**
   * Type code from parseGeoType. reset sets it to 0, while the two strings stay null until they
   * are read.
   */
  private int entityType;

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    String elementName = reader.getLocalName();
    this.readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    boolean skipReading = false;

    // after a skipped child the reader already stands on the next node
    while (skipReading && !reader.isEof() || reader.read()) {
      skipReading = false;
      if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName)) {
        break;
      }

      if (reader.getNodeType() == XmlReader.ELEMENT) {
        // The table holds only attribute names, so every child element takes the default branch
        // and is skipped along with its subtree.
        switch (childNames.indexOf(reader.getLocalName())) {
          default:
            reader.skip();
            skipReading = true;
        }
      }
    }

  }

  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }

      boolean parsed = true;
      // Each name maps to one field by its index. Matching the raw name first and then
      // qualifiedName lets either form of the name set the field.
      switch (childNames.indexOf(reader.getName())) {
        case 0:
          this.entityName = reader.getValue();
          break;
        case 1:
          this.entityId = reader.getValue();
          break;
        case 2:
          this.entityType = GeoLocationTypes.parseGeoType(reader.getValue());
          break;
        default:
          parsed = false;
      }
      if (parsed)
        continue;


      // unmatched attributes are looked up again by their resolved name
      switch (childNames.indexOf(qualifiedName(reader))) {
        case 0:
          this.entityName = reader.getValue();
          break;
        case 1:
          this.entityId = reader.getValue();
          break;
        case 2:
          this.entityType = GeoLocationTypes.parseGeoType(reader.getValue());
          break;
      }
    }

    // Puts the reader back on the element node before parseElement checks for an empty element.
    reader.moveToElement();
  }

  private static final AttributeNameTable childNames = new AttributeNameTable("entityName", "entityId", "entityType");

  public EntityParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    this.parseFrom(reader);
  }

  public EntityParser() {
    this.initDefaults();
  }

  @Override
  protected void reset() {
    this.entityType = 0;
  }

  @Override
  protected void initDelegates() {
  }

  @Override
  protected void createChildren() {
  }

  @Override
  public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
    writer.writeStartElement(prefix, localName, (String)null);
    // All three attributes are written unconditionally, including a type of 0 and strings that
    // were never read.
    writer.writeUriAttribute("entityName", this.entityName);
    writer.writeUriAttribute("entityId", this.entityId);
    writer.writeUriAttribute("entityType", GeoLocationTypes.formatGeoType(this.entityType));
    writer.writeEndElement();
  }



}
