/*
 * Holds a dxfs element: an optional unsigned 32-bit count attribute and a list of dxf children.
 * Parsing reads count, then turns each dxf child into a DxfElement appended in document order, and
 * skips other children. Writing emits count only when it was set, then every child as ssml:dxf.
 * The stored count is written as read and is not compared with the list size.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class DxfsElement extends ElementBase3 {
   /**
    * A long that holds only the low 32 bits, so the whole unsigned 32-bit range fits as a
    * non-negative value.
    */
   private long dxfCount;
   private List<DxfElement> dxfs;
   private DxfElement.ChildAdder dxfAdder;
   private DxfElement.ChildSetter dxfAppender;
   /**
    * One table serves both children and attributes: position 0 is matched only as a child and
    * position 1 only as an attribute.
    */
   private static final AttributeNameTable elementNames = new AttributeNameTable("dxf", "count");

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
               case 0:
                  DxfElement child = new DxfElement(reader);
                  this.dxfs.addItem(child);
                  break;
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
            switch(elementNames.lookup(reader.getName())) {
            case 1:
               // The mask keeps the low 32 bits. count="3" stores 3. count="-1" parses to -1 and
               // becomes 4294967295, the same as the unset value, so it is not written back.
               // 4294967296 becomes 0.
               this.dxfCount = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
               break;
            default:
               attrCompleted = false;
            }

            if (!attrCompleted) {
               switch(elementNames.lookup(this.qualifiedName(reader))) {
               case 1:
                  this.dxfCount = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
               }
            }
         }
      }

      reader.moveToElement();
   }

   public DxfsElement(XmlReader reader) {
      this.parseFrom(reader);
   }

   public DxfsElement() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      // 0xFFFFFFFF marks the count as unset
      this.dxfCount = 4294967295L;
      // The list must exist before parsing, because parseElement appends to it without a null
      // check.
      this.dxfs = new List<>();
   }

   @Override
   protected void initDelegates() {
      this.dxfAdder = new DxfElement.ChildAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AddDxfInternal()";
         }
      };
      this.dxfAppender = new DxfElement.ChildSetter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData.AppendDxfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData)";
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      // Writes count only when it differs from the unset value, for example after count="5" was
      // read.
      if ((this.dxfCount & 4294967295L) != 4294967295L) {
         writer.writeUriAttribute("count", XmlValueConverter.toUnsignedString(this.dxfCount));
      }

      Iterator iterator = this.dxfs.iterator();

      try {
         while(iterator.hasNext()) {
            // Each child is written in list order under the fixed ssml prefix and the name dxf.
            DxfElement c = (DxfElement)iterator.next();
            c.writeElement("ssml", writer, "dxf");
         }
      } finally {
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      writer.writeEndElement();
   }

   /**
    * Abstract delegate type whose apply method takes a DxfsElement. Nothing in this class
    * implements it.
    */
   public abstract static class ItemAppender extends DelegateBase {
      public abstract void apply(DxfsElement item);
   }

   public abstract static class ItemAdder extends DelegateBase {
   }
}
