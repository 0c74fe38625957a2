/*
 * Reads and writes a geography element. It holds projection and viewed-region type codes, three
 * free-text attributes for culture language, culture region and attribution, and an optional
 * geoCache child. One name table covers both the child and the attributes, with the child at index
 * 0 and the attributes at 1 through 5. Parsing reads the attributes, then the children up to the
 * matching end tag. Writing emits all attributes before the child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeographyParser extends ElementBase3 {
   /**
    * Delegate type whose apply method a caller implements to receive a GeographyParser.
    */
   public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {
      public abstract void apply(GeographyParser parser);
   }

   public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase {}

   /**
    * Type codes come from the enum parse helpers. The value 0, set by reset, counts as absent and
    * is not written.
    */
   private int projectionType;
   private int viewedRegionType;
   /**
    * These strings stay null until their attribute is read, and reset leaves them unchanged.
    */
   private String cultureLanguage;
   private String cultureRegion;
   private String attribution;
   private GeoCache geoCache;
   private GeoCache.GeoCacheEntryAdderHandler geoCacheAdder;
   private GeoCache.GeoCacheEntryHandler geoCacheSetter;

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
            // A geoCache child is parsed by GeoCache from this reader, and a second one replaces
            // the first.
            switch (childNames.indexOf(reader.getLocalName())) {
               case 0:
                  this.geoCache = new GeoCache(reader);
                  break;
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
         // Index 0 is the child name, so an attribute called geoCache matches no case here or
         // below and is ignored.
         switch (childNames.indexOf(reader.getName())) {
            case 1:
               // Example: ProjectionTypeEnum.parseProjectionType turns the projectionType text
               // into an int, which is stored. writeElement turns it back with
               // formatProjectionType unless it is 0.
               this.projectionType = ProjectionTypeEnum.parseProjectionType(reader.getValue());
               break;
            case 2:
               this.viewedRegionType = ViewedRegionTypeEnum.parseViewedRegionType(reader.getValue());
               break;
            case 3:
               this.cultureLanguage = reader.getValue();
               break;
            case 4:
               this.cultureRegion = reader.getValue();
               break;
            case 5:
               this.attribution = reader.getValue();
               break;
            default:
               parsed = false;
         }
         if (parsed)
            continue;


         // unmatched attributes are looked up again by their resolved name
         switch (childNames.indexOf(qualifiedName(reader))) {

               case 1:
                  this.projectionType = ProjectionTypeEnum.parseProjectionType(reader.getValue());
                  break;
               case 2:
                  this.viewedRegionType = ViewedRegionTypeEnum.parseViewedRegionType(reader.getValue());
                  break;
               case 3:
                  this.cultureLanguage = reader.getValue();
                  break;
               case 4:
                  this.cultureRegion = reader.getValue();
                  break;
               case 5:
                  this.attribution = reader.getValue();
                  break;
         }
      }

      // Leaves the reader on the element node so parseElement's empty-element check and child loop
      // start there.
      reader.moveToElement();
   }

   /**
    * The order sets the indexes both switches rely on, so moving a name changes which field it
    * fills.
    */
   private static final AttributeNameTable childNames = new AttributeNameTable("geoCache", "projectionType", "viewedRegionType", "cultureLanguage", "cultureRegion", "attribution");

   public GeographyParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      this.parseFrom(reader);
   }

   public GeographyParser() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      this.projectionType = 0;
      this.viewedRegionType = 0;
   }

   @Override
   protected void initDelegates() {
      this.geoCacheAdder = new GeoCache.GeoCacheEntryAdderHandler() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.AddGeoCacheInternal()";
         }
      };
      this.geoCacheSetter = new GeoCache.GeoCacheEntryHandler() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.SetGeoCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData)";
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // Type codes of 0 are left out, so a document without these attributes is written back
      // without them.
      if (this.projectionType != 0) {
         writer.writeUriAttribute("projectionType", ProjectionTypeEnum.formatProjectionType(this.projectionType));
      }

      if (this.viewedRegionType != 0) {
         writer.writeUriAttribute("viewedRegionType", ViewedRegionTypeEnum.formatViewedRegionType(this.viewedRegionType));
      }

      // The string attributes are passed as stored, even if they were never read.
      writer.writeUriAttribute("cultureLanguage", this.cultureLanguage);
      writer.writeUriAttribute("cultureRegion", this.cultureRegion);
      writer.writeUriAttribute("attribution", this.attribution);
      // Written last, after all attributes, because an XML writer cannot add attributes once child
      // content has started.
      if (this.geoCache != null) {
         this.geoCache.writeElement("cx", writer, "geoCache");
      }

      writer.writeEndElement();
   }


}
