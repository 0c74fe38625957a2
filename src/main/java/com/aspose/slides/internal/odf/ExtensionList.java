/*
 * Holds an extLst element as a list of ExtensionData entries. Each ext child read from the input,
 * and each entry made through extAdder, is appended to the list. Writing emits every entry in list
 * order as ssml:ext.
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

public class ExtensionList extends ElementBase3 {
   private List<ExtensionData> extensions;
   /**
    * Typed as a ShapeFillSource factory, so invoke() hands back the new entry as a
    * ShapeFillSource; ExtensionData must therefore be a ShapeFillSource.
    */
   private ShapeFillSource.DocumentFactory extAdder;
   private static final AttributeNameTable elementNames = new AttributeNameTable("ext");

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
                  ExtensionData child = new ExtensionData(reader);
                  this.extensions.addItem(child);
                  // Unlike the definedName and dxf lists, this case sets elementCompleted. The
                  // next pass therefore does not call read() and continues from the node where the
                  // ExtensionData constructor left the reader.
                  elementCompleted = true;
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

   public ExtensionList(XmlReader reader) {
      this.parseFrom(reader);
   }

   public ExtensionList() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      this.extensions = new List<>();
   }

   @Override
   protected void initDelegates() {
      this.extAdder = new ShapeFillSource.DocumentFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData.AddExtInternal()";
         }

         @Override
         public ShapeFillSource invoke() {
            // Each call appends one more empty entry. Unlike the single numFmt in DxfElement,
            // nothing limits how many entries are added.
            return ExtensionList.this.createExt();
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      writer.writeStartElement(prefix, localName, null);
      // An empty list writes an empty extLst element.
      Iterator iterator = this.extensions.iterator();

      try {
         while(iterator.hasNext()) {
            ExtensionData c = (ExtensionData)iterator.next();
            c.writeElement("ssml", writer, "ext");
         }
      } finally {
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      writer.writeEndElement();
   }

   /**
    * Creates an empty ExtensionData, adds it at the end of the list and returns it, so the caller
    * fills the same object that writeElement will output.
    */
   private ShapeFillSource createExt() {
      ExtensionData extension = new ExtensionData();
      this.extensions.addItem(extension);
      return extension;
   }

   /**
    * Abstract delegate type that takes an ExtensionList. DxfElement implements it as extLstSetter
    * to replace its extLst child.
    */
   public abstract static class ItemAppender extends DelegateBase {
      public abstract void apply(ExtensionList item);
   }

   public abstract static class ItemAdder extends DelegateBase {
   }
}
