/*
 * Reads and writes an axis units element: an integer unit code taken from the unit attribute, plus
 * optional unitsLabel and extLst children. One name table serves both lookups, with element names
 * at indexes 0 and 1 and the attribute name at index 2. Parsing reads the attributes first, then
 * the child elements up to the matching end tag. Writing emits the unit only when it is non-zero,
 * then the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisUnitsParser extends ElementBase3 {
   public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {}

   public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase {
      public abstract AxisUnitsParser create();
   }

   /**
    * Unit code produced by NumberUnits.parseUnit. The value 0 means unset; reset sets it, and it
    * suppresses the unit attribute on write.
    */
   private int unit;
   private AxisUnitsLabelParser unitsLabel;
   private ExtensionListElement2 extLst;
   private AxisUnitsLabelParser.Adder unitsLabelAdder;
   private AxisUnitsLabelParser.Setter unitsLabelSetter;
   private ExtensionListElement2.Adder extLstAdder;
   private ExtensionListElement2.Setter extLstSetter;

   @Override
   protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      String elementName = reader.getLocalName();
      this.readAttributes(reader);
      // A self-closing element keeps only its attribute values.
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
            // A unitsLabel or extLst child is parsed by its own constructor from this reader, and
            // a repeated one replaces the first.
            switch (childNames.indexOf(reader.getLocalName())) {
               case 0:
                  this.unitsLabel = new AxisUnitsLabelParser(reader);
                  break;
               case 1:
                  this.extLst = new ExtensionListElement2(reader);
                  break;
               default:
                  reader.skip();
                  skipReading = true;
            }
         }
      }

   }

   private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      // Walks every attribute, skipping namespace declarations that carry the xmlns prefix.
      while (reader.moveToNextAttribute()) {
         if ("xmlns".equals(reader.getPrefix())) {
            continue;
         }

         boolean parsed = true;
         // Only index 2 is an attribute here. An attribute named unitsLabel would get index 0,
         // match no case in either lookup, and be ignored.
         switch (childNames.indexOf(reader.getName())) {
            case 2:
               this.unit = NumberUnits.parseUnit(reader.getValue());
               break;
            default:
               parsed = false;
         }
         if (parsed)
            continue;


         // unmatched attributes are looked up again by their resolved name
         switch (childNames.indexOf(qualifiedName(reader))) {
            case 2:
               this.unit = NumberUnits.parseUnit(reader.getValue());
               break;
         }
      }

      // Moves the reader from the last attribute back to the element node, where the empty-element
      // check and child loop in parseElement start.
      reader.moveToElement();
   }

   /**
    * The attribute and child switches share these indexes, so inserting a name shifts both.
    */
   private static final AttributeNameTable childNames = new AttributeNameTable("unitsLabel", "extLst", "unit");

   public AxisUnitsParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      this.parseFrom(reader);
   }

   public AxisUnitsParser() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      this.unit = 0;
   }

   @Override
   protected void initDelegates() {
      this.unitsLabelAdder = new AxisUnitsLabelParser.Adder() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddUnitsLabelInternal()";
         }

         @Override
         public AxisUnitsLabelParser create() {
            return AxisUnitsParser.this.addUnitsLabel();
         }
      };
      this.unitsLabelSetter = new AxisUnitsLabelParser.Setter() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetUnitsLabelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData)";
         }
      };
      this.extLstAdder = new ExtensionListElement2.Adder() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.AddExtLstInternal()";
         }
      };
      this.extLstSetter = new ExtensionListElement2.Setter() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
         }

         @Override
         public void apply(ExtensionListElement2 parser) {
            AxisUnitsParser.this.setExtLst(parser);
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, (String)null);
      // Zero is skipped, so a unit explicitly set to 0 is never written.
      if (this.unit != 0) {
         writer.writeUriAttribute("unit", NumberUnits.formatUnit(this.unit));
      }

      if (this.unitsLabel != null) {
         this.unitsLabel.writeElement("cx", writer, "unitsLabel");
      }

      if (this.extLst != null) {
         this.extLst.writeElement("cx", writer, "extLst");
      }

      writer.writeEndElement();
   }

   public final AxisUnitsLabelParser.Adder getUnitsLabelAdder() {
      return this.unitsLabelAdder;
   }

   /**
    * Creates and stores an empty label for the caller. It throws when a label already exists,
    * whether it was parsed or added.
    */
   private AxisUnitsLabelParser addUnitsLabel() {
      if (this.unitsLabel != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <unitsLabel> element can be added.");
      } else {
         this.unitsLabel = new AxisUnitsLabelParser();
         return this.unitsLabel;
      }
   }

   private void setExtLst(ExtensionListElement2 value) {
      this.extLst = value;
   }

   public final int getUnit() {
      return this.unit;
   }

   /**
    * Stores any int; writeElement passes it to NumberUnits.formatUnit unless it is 0.
    */
   public final void setUnit(int value) {
      this.unit = value;
   }

   public final AxisUnitsLabelParser getUnitsLabel() {
      return this.unitsLabel;
   }

}
