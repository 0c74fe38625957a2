/*
 * Holds an element whose only content is an r:id relationship attribute. Parsing stores that
 * attribute's value and skips every child. Writing declares the r prefix for the relationships
 * namespace when the writer has no prefix for it yet, then writes r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdReference extends ElementBase3 {
   /**
    * Stays null until an r:id attribute is read, because reset() leaves it untouched.
    */
   private String relId;
   private static final AttributeNameTable elementNames = new AttributeNameTable("r:id");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         boolean elementCompleted = false;

         // node type 1 is an element start, 15 an element end
         while ((elementCompleted && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            elementCompleted = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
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
            // The written name matches only when the prefix is literally r. An id under another
            // prefix reaches case 0 only through the qualifiedName fallback, and only if that
            // yields r:id.
            switch(elementNames.lookup(reader.getName())) {
            case 0:
               this.relId = reader.getValue();
               break;
            default:
               attrCompleted = false;
            }

            if (!attrCompleted) {
               switch(elementNames.lookup(this.qualifiedName(reader))) {
               case 0:
                  this.relId = reader.getValue();
               }
            }
         }
      }

      // Returns to the element node, so isEmptyElement in parseElement tests the element rather
      // than the last attribute.
      reader.moveToElement();
   }

   public RelIdReference(XmlReader reader) {
      this.parseFrom(reader);
   }

   public RelIdReference() {
      this.initDefaults();
   }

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
      writer.writeStartElement(prefix, localName, null);
      // The namespace declaration is added only when no prefix is bound yet, so an ancestor's
      // existing declaration is not repeated.
      if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
         writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
      }

      // The attribute name is the literal r:id, whatever prefix lookupPrefix returned.
      writer.writeUriAttribute("r:id", this.relId);
      writer.writeEndElement();
   }

   public abstract static class ItemAppender extends DelegateBase {
      public abstract void apply(RelIdReference item);
   }

   public abstract static class ItemAdder extends DelegateBase {
   }
}
