/*
 * Reads and writes an element that holds a list of geoDataPointToEntityQueryResult children, each
 * parsed into a GeoDataQueries object. reset creates the list, parseElement fills it in document
 * order while skipping other children, and writeElement writes it back in the same order. Unlike
 * the single-child parsers, this one keeps every repeated child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoDataPointToEntityQueryResultsParser extends ElementBase3 {
   public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {}

   public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase {}

   /**
    * The list must exist before parsing or writing. reset creates it empty, and nothing here sets
    * it to null.
    */
   private List<GeoDataQueries> geoDataPointToEntityQueryResults;
   private GeoDataQueries.AddGeoDelegate addAdder;
   private GeoDataQueries.SetGeoDelegate appendSetter;

   @Override
   protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      // An empty element leaves the list as reset left it.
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
            switch (childNames.indexOf(reader.getLocalName())) {
               case 0:
                  {
                     // Each matching child is parsed from the reader and appended, so three result
                     // elements give a list of three in the same order.
                     GeoDataQueries item = new GeoDataQueries(reader);
                     this.geoDataPointToEntityQueryResults.addItem(item);
                     break;
                  }
               default:
                  reader.skip();
                  skipReading = true;
            }
         }
      }

   }

   private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
   }

   /**
    * Only index 0 is used; any other child name is skipped.
    */
   private static final AttributeNameTable childNames = new AttributeNameTable("geoDataPointToEntityQueryResult");

   public GeoDataPointToEntityQueryResultsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      this.parseFrom(reader);
   }

   public GeoDataPointToEntityQueryResultsParser() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      // Creates a new list each time, so a reset drops earlier results instead of adding to them.
      this.geoDataPointToEntityQueryResults = new List<GeoDataQueries>();
   }

   @Override
   protected void initDelegates() {
      this.addAdder = new GeoDataQueries.AddGeoDelegate() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AddGeoDataPointToEntityQueryResultInternal()";
         }
      };
      this.appendSetter = new GeoDataQueries.SetGeoDelegate() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData.AppendGeoDataPointToEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultElementData)";
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // The raw Iterator needs the cast to GeoDataQueries below.
      Iterator iterator = this.geoDataPointToEntityQueryResults.iterator();

      try {
         while (iterator.hasNext()) {
            GeoDataQueries item = (GeoDataQueries)iterator.next();
            item.writeElement("cx", writer, "geoDataPointToEntityQueryResult");
         }
      } finally {
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      writer.writeEndElement();
   }


}
