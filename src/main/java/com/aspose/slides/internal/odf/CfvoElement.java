/*
 * Reads and writes a cfvo element that carries three attributes: type, val and maxVal. Parsing
 * reads the attributes into fields and skips every child element. Writing always emits type, and
 * emits val or maxVal only when that field holds a number, so the NaN that reset() assigns stands
 * for an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class CfvoElement extends ElementBase3 {
   private int type;
   private double value;
   private double maxValue;
   /**
    * Lookup results are positions in this table: 0 for type, 1 for val and 2 for maxVal. The
    * switches in readAttributes rely on this order, so reordering the names would send values to
    * the wrong fields.
    */
   private static final AttributeNameTable elementNames = new AttributeNameTable("type", "val", "maxVal");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getName();
      this.readAttributes(reader);
      // A self-closing element has no content and no end tag, so the loop is not entered.
      if (!reader.isEmptyElement()) {
         boolean elementCompleted = false;

         // node type 1 is an element start, 15 an element end
         while ((elementCompleted && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            elementCompleted = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
               // The table holds attribute names only and the switch has no case but default, so
               // every child element is skipped whole, whatever its name.
               switch(elementNames.lookup(reader.getName())) {
               default:
                  reader.skip();
                  elementCompleted = true;
               }
            }
         }
      }

   }

   private void readAttributes(XmlReader reader) {
      boolean attrCompleted = false;

      while (reader.moveToNextAttribute()) {
         if (!"xmlns".equals(reader.getLocalName())) {
            attrCompleted = true;
            // The name as written is tried first. When it matches none of the three entries, the
            // name built by qualifiedName is tried with the same mapping.
            switch(elementNames.lookup(reader.getName())) {
            case 0:
               this.type = DynamicFilterType.parse(reader.getValue());
               break;
            case 1:
               this.value = this.parseDouble(reader.getValue());
               break;
            case 2:
               this.maxValue = this.parseDouble(reader.getValue());
               break;
            default:
               attrCompleted = false;
            }

            if (!attrCompleted) {
               switch(elementNames.lookup(this.qualifiedName(reader))) {
               case 0:
                  this.type = DynamicFilterType.parse(reader.getValue());
                  break;
               case 1:
                  this.value = this.parseDouble(reader.getValue());
                  break;
               case 2:
                  this.maxValue = this.parseDouble(reader.getValue());
               }
            }
         }
      }

      // Moves back from the last attribute to the element node, because parseElement checks
      // isEmptyElement right after this returns.
      reader.moveToElement();
   }

   public CfvoElement(XmlReader reader) {
      this.parseFrom(reader);
   }

   public CfvoElement() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      this.type = 0;
      this.value = Double.NaN;
      this.maxValue = Double.NaN;
   }

   @Override
   protected void initDelegates() {
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      writer.writeUriAttribute("type", DynamicFilterType.format(this.type));
      // Example: val="50" parses to 50.0 and is written back through doubleToString. A missing val
      // stays NaN and is left out.
      if (!DoubleHelper.isNaN(this.value)) {
         writer.writeUriAttribute("val", XmlValueConverter.doubleToString(this.value));
      }

      if (!DoubleHelper.isNaN(this.maxValue)) {
         writer.writeUriAttribute("maxVal", XmlValueConverter.doubleToString(this.maxValue));
      }

      writer.writeEndElement();
   }
}
