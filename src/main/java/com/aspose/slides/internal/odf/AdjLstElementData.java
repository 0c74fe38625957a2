/*
 * Reads and writes a list of adj entries. Each child element named adj becomes an AdjElementData
 * built from the reader and is appended in document order; any other child is skipped. Writing
 * opens the element, writes every entry under the dgm prefix with the name adj, and then closes
 * it. The list is created in reset, which must have run before parsing or writing, since both use
 * it without a null check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AdjLstElementData extends ElementBase3 {
   private List<AdjElementData> adjustments;
   private AdjElementData.AdjCreator addAdjDelegate;
   private AdjElementData.AdjAppender appendAdjDelegate;
   private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("adj");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.parseAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      // after skip() the reader already stands on the next node, so no read() is needed
      boolean skipped = false;
      // Ends on this element's own end tag or when read() fails; after an adj child has been
      // parsed, skipped stays false, so the next node is fetched by read().
      while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == XmlReader.ELEMENT) {
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
               case 0:
                  // The child constructor parses the adj element from the reader's current
                  // position.
                  AdjElementData adjustment = new AdjElementData(reader);
                  this.adjustments.addItem(adjustment);
                  break;
               default:
                  reader.skip();
                  skipped = true;
            }
         }
      }
   }

   /**
    * No attributes are read for this element; any that are present are left unvisited.
    */
   private void parseAttributes(XmlReader reader) {
   }

   public AdjLstElementData(XmlReader reader) {
	   super();
      parseFrom(reader);
   }

   public AdjLstElementData() {
	   super();
	   initDefaults();
   }

   @Override
   protected void reset() {
      this.adjustments = new List();
   }

   @Override
   protected void initDelegates() {
      // Each delegate overrides only getDelegateId.
      this.addAdjDelegate = new AdjElementData.AdjCreator() {
    	  public String getDelegateId() {
    		  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AddAdjInternal()";
    	  }
      };
      this.appendAdjDelegate = new AdjElementData.AdjAppender() {
         public String getDelegateId() {
    		  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjLstElementData.AppendAdjInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AdjElementData)";
    	  }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String name) {
      writer.writeStartElement(prefix, name, null);
      Iterator<AdjElementData> iterator = this.adjustments.iterator();

      try {
         while (iterator.hasNext()) {
            AdjElementData adjustment = iterator.next();
            adjustment.writeElement("dgm", writer, "adj");
         }
      } finally {
         // Disposal sits in finally, so the iterator is released even if writing an entry throws.
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }
      }
      writer.writeEndElement();
   }

   public final AdjElementData[] getAdjustments() {
      // Returns the entries as an array in list order; an empty list gives a zero-length array.
      return this.adjustments.toArray(new AdjElementData[0]);
   }

   /**
    * These are separate from the AdjElementData nested types of the same names, and the delegate
    * fields use those other types.
    */
   public abstract static class AdjAppender extends Delegate {
   }

   public abstract static class AdjCreator extends Delegate {
   }
}
