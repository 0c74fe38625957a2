/*
 * Holds one adjustment entry read from and written back to XML: an unsigned 32-bit idx and a
 * double val, both taken from the element's attributes. Parsing reads the attributes first and
 * then walks the children, skipping every child element whole because the name table has no child
 * case. Writing emits a start tag carrying both attributes and closes it at once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AdjElementData extends ElementBase3 {
   /**
    * Kept in a long so that values up to 4294967295 fit without a sign.
    */
   private long idx;
   private double val;
   private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("idx", "val");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.parseAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      // after skip() the reader already stands on the next node, so no read() is needed
      boolean skipped = false;
      // Ends at the first END_ELEMENT whose local name equals the name captured on entry, or when
      // read() returns false at end of input.
      while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == XmlReader.ELEMENT) {
            // The table lists only attribute names, so every child element lands in default and is
            // skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
               default:
                  reader.skip();
                  skipped = true;
            }
         }
      }
   }

   private void parseAttributes(XmlReader reader) {
      // Attributes with the xmlns prefix are namespace declarations and are passed over; names
      // that match neither lookup are ignored.
      while (reader.moveToNextAttribute()) {
         if ("xmlns".equals(reader.getPrefix())) {
            continue;
         }
         boolean matched = true;
         switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            case 0:
               // idx is kept as an unsigned 32-bit value
               this.idx = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
               break;
            case 1:
               this.val = parseDouble(reader.getValue());
               break;
            default:
               matched = false;
         }
         // second lookup for attributes the first name did not match
         if (!matched) {
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
               case 0:
                  this.idx = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                  break;
               case 1:
                  this.val = parseDouble(reader.getValue());
                  break;
            }
         }
      }
      // Puts the reader back on the element node, so the isEmptyElement check in parseElement
      // reports on the element and not on the last attribute.
      reader.moveToElement();
   }

   public AdjElementData(XmlReader reader) {
	   super();
      parseFrom(reader);
   }

   public AdjElementData() {
	   super();
	   initDefaults();
   }

   @Override
   protected void reset() {
      // NaN marks val as not given; idx is not touched here.
      this.val = Double.NaN;
   }

   @Override
   protected void initDelegates() {
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String name) {
      writer.writeStartElement(prefix, name, null);
      // Both attributes are written with no default check, even while val still holds NaN.
      writer.writeUriAttribute("idx", XmlValueConverter.uintToString(this.idx));
      writer.writeUriAttribute("val", XmlValueConverter.doubleToString(this.val));
      writer.writeEndElement();
   }

   public final long getIdx() {
      return this.idx;
   }

   public final double getVal() {
      return this.val;
   }

   public abstract static class AdjCreator extends Delegate {
   }

   public abstract static class AdjAppender extends Delegate {
   }
}
