/*
 * Holds the definedName children of one element as a list. Parsing turns each definedName child
 * into a DefinedNameElement, appends it in document order and skips any other child. Writing emits
 * the children back in list order, each under the ssml prefix with the local name definedName.
 * getDefinedNames exposes the list as an array.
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

import java.util.Iterator;

public class DefinedNames extends ElementBase3 {
   private List<DefinedNameElement> definedNames;
   private DefinedNameElement.DefinedNameFactory definedNameAdder;
   private DefinedNameElement.DefinedNameHandler definedNameAppender;
   private static final AttributeNameTable elementNames = new AttributeNameTable("definedName");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getName();
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         // This flag is true after a child was skipped, because skip() has already moved the
         // reader to the next node. The loop then tests isEof instead of calling read(), which
         // would step over that node.
         boolean elementCompleted = false;

         // node type 1 is an element start, 15 an element end
         while ((elementCompleted && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            elementCompleted = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
               switch(elementNames.lookup(reader.getName())) {
               case 0:
                  DefinedNameElement child = new DefinedNameElement(reader);
                  // elementCompleted stays false here, so the next pass calls read() to advance
                  // from wherever the DefinedNameElement constructor left the reader.
                  this.definedNames.addItem(child);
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
   }

   public DefinedNames(XmlReader reader) {
      this.parseFrom(reader);
   }

   public DefinedNames() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      // addItem in parseElement has no null check, so this list must exist before any definedName
      // child is read.
      this.definedNames = new List<>();
   }

   @Override
   protected void initDelegates() {
      this.definedNameAdder = new DefinedNameElement.DefinedNameFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNamesElementData.AddDefinedNameInternal()";
         }
      };
      this.definedNameAppender = new DefinedNameElement.DefinedNameHandler() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNamesElementData.AppendDefinedNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DefinedNameElementData)";
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      // The finally block disposes the iterator when it implements IDisposable, even if writing a
      // child throws.
      Iterator iterator = this.definedNames.iterator();

      try {
         while(iterator.hasNext()) {
            DefinedNameElement p = (DefinedNameElement)iterator.next();
            // The prefix and name are fixed here, so a child read under another prefix is written
            // back as ssml:definedName.
            p.writeElement("ssml", writer, "definedName");
         }
      } finally {
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      writer.writeEndElement();
   }

   public final DefinedNameElement[] getDefinedNames() {
      // Returns the elements in list order as an array. An empty list gives a zero-length array.
      return this.definedNames.toArray(new DefinedNameElement[0]);
   }

   public abstract static class ItemAppender extends DelegateBase {
      public abstract void apply(DefinedNames item);
   }

   public abstract static class ItemAdder extends DelegateBase {
   }
}
