/*
 * Reads and writes a polyline drawing element that carries five attributes and has no recognised
 * children. parseElement calls readAttributes, which stores draw:recreate-on-edit as a boolean and
 * the size, view box and point list as raw strings, then skips every child element up to the end
 * tag. writeElement emits recreate-on-edit, viewBox and points on every call, and width and height
 * only when they were set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PolylineElement2 extends ElementBase3 {
   private boolean recreateOnEdit;
   private String width;
   private String height;
   private String viewBox;
   private String points;
   /**
    * Indices 0-4 correspond to the switch cases in readAttributes.
    */
   private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("draw:recreate-on-edit", "svg:width", "svg:height", "svg:viewBox", "draw:points");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         // after a skip the reader already stands on the next node, so it is not read again
         for(boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)); ) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
               // The table holds only attribute names, so every child element takes the default
               // branch and is skipped along with its subtree.
               switch(ATTRIBUTE_NAMES.lookup(reader.getName())) {
               default:
                  reader.skip();
                  skipped = true;
               }
            }
         }

      }
   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getName())) {
            boolean matched = true;
            // Tried by local name first, then by the name from qualifiedName when that misses; the
            // last occurrence of an attribute wins.
            switch(ATTRIBUTE_NAMES.lookup(reader.getLocalName())) {
            case 0:
               // The only attribute converted on read; the other four are kept as the raw text.
               this.recreateOnEdit = XmlValueConverter.parseBoolean(reader.getValue());
               break;
            case 1:
               this.width = reader.getValue();
               break;
            case 2:
               this.height = reader.getValue();
               break;
            case 3:
               this.viewBox = reader.getValue();
               break;
            case 4:
               this.points = reader.getValue();
               break;
            default:
               matched = false;
            }

            if (!matched) {
               switch(ATTRIBUTE_NAMES.lookup(this.qualifiedName(reader))) {
               case 0:
                  this.recreateOnEdit = XmlValueConverter.parseBoolean(reader.getValue());
                  break;
               case 1:
                  this.width = reader.getValue();
                  break;
               case 2:
                  this.height = reader.getValue();
                  break;
               case 3:
                  this.viewBox = reader.getValue();
                  break;
               case 4:
                  this.points = reader.getValue();
               }
            }
         }
      }

      // Puts the reader back on the element so parseElement can test isEmptyElement and read
      // children.
      reader.moveToElement();
   }

   public PolylineElement2(XmlReader reader) {
      this.parseFrom(reader);
   }

   public PolylineElement2() {
      this.initDefaults();
   }

   /**
    * Nothing to reset: the fields keep their Java defaults, false and null.
    */
   @Override
   protected void reset() {
   }

   @Override
   protected void initDelegates() {
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // Written on every call, so an element read without this attribute is written back with
      // "false".
      writer.writeUriAttribute("draw:recreate-on-edit", this.recreateOnEdit ? "true" : "false");
      if (this.width != null) {
         writer.writeUriAttribute("svg:width", this.width);
      }

      if (this.height != null) {
         writer.writeUriAttribute("svg:height", this.height);
      }

      // viewBox and points are written without a null check, unlike width and height.
      writer.writeUriAttribute("svg:viewBox", this.viewBox);
      writer.writeUriAttribute("draw:points", this.points);
      writer.writeEndElement();
   }
}
