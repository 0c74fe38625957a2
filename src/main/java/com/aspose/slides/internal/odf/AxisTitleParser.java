/*
 * Reads and writes an axis title element with up to four optional children, tx, spPr, txPr and
 * extLst, each held in its own field. The reader constructor calls parseFrom, and parseElement
 * reads the title's attributes, then walks the child nodes until the title's own end tag. Each
 * known child is built from the same reader, and any other child is skipped. Delegate objects
 * created in initDelegates let outside code create or assign children through the private add and
 * set methods. writeElement emits whichever children are non-null, in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AxisTitleParser extends ElementBase3 {
   public abstract static class Setter extends com.aspose.slides.ms.System.DelegateBase {}

   /**
    * Delegate type whose create method a caller implements to supply a new AxisTitleParser.
    */
   public abstract static class Adder extends com.aspose.slides.ms.System.DelegateBase {
      public abstract AxisTitleParser create();
   }

   /**
    * Each child field stays null until its element is parsed or set, and writeElement leaves null
    * children out.
    */
   private TextContentData tx;
   private ShapePropertiesData spPr;
   private TextBody txPr;
   private ExtensionListElement2 extLst;
   /**
    * Delegates come in pairs for each child: the adder creates the child through the matching add
    * method, and the setter stores a child it is given. All are built in initDelegates.
    */
   private TextContentData.AddContentDelegate txAdder;
   private TextContentData.SetContentDelegate txSetter;
   private ShapePropertiesData.Factory spPrAdder;
   private ShapePropertiesData.Setter spPrSetter;
   private TextBody.TextBodyFactory txPrAdder;
   private TextBody.TextBodySetter txPrSetter;
   private ExtensionListElement2.Adder extLstAdder;
   private ExtensionListElement2.Setter extLstSetter;

   @Override
   protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      // Kept so the loop stops at this element's own end tag, not at the end tag of a nested
      // element.
      String elementName = reader.getLocalName();
      // Attributes are read before the empty check so that a self-closing element still gets them;
      // this element has none to store.
      this.readAttributes(reader);
      // A self-closing title has no children, and reading further would consume the parent's
      // following nodes.
      if (reader.isEmptyElement()) {
         return;
      }

      // Set after reader.skip(), which leaves the reader on the node after the skipped subtree, so
      // the loop must test that node without calling read() again.
      boolean skipReading = false;

      // after a skipped child the reader already stands on the next node
      while (skipReading && !reader.isEof() || reader.read()) {
         skipReading = false;
         // Example: in <cx:title><cx:tx>…</cx:tx><cx:foo/></cx:title>, tx fills this.tx, foo is
         // skipped, and the </cx:title> end tag stops the loop.
         if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName)) {
            break;
         }

         if (reader.getNodeType() == XmlReader.ELEMENT) {
            // indexOf gives the child's position in childNames, and a name not in the table
            // reaches the default branch. A repeated child replaces the earlier one, unlike addTx,
            // which throws.
            switch (childNames.indexOf(reader.getLocalName())) {
               case 0:
                  this.tx = new TextContentData(reader);
                  break;
               case 1:
                  this.spPr = new ShapePropertiesData(reader);
                  break;
               case 2:
                  this.txPr = new TextBody(reader);
                  break;
               case 3:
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
   }

   /**
    * Names are listed in the order their indexes are tested in parseElement; reordering them
    * changes which case each name reaches.
    */
   private static final AttributeNameTable childNames = new AttributeNameTable("tx", "spPr", "txPr", "extLst");

   public AxisTitleParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
      // parseFrom fills the fields from the reader; the no-argument constructor calls initDefaults
      // instead.
      this.parseFrom(reader);
   }

   public AxisTitleParser() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
   }

   @Override
   protected void initDelegates() {
      // Each delegate forwards to a private method of this instance and returns a fixed identifier
      // string from getDelegateId.
      this.txAdder = new TextContentData.AddContentDelegate() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxInternal()";
         }

         @Override
         public TextContentData resolveOwner() {
            return AxisTitleParser.this.addTx();
         }
      };
      this.txSetter = new TextContentData.SetContentDelegate() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
         }

         @Override
         public void applyTo(TextContentData parser) {
            AxisTitleParser.this.setTx(parser);
         }
      };
      this.spPrAdder = new ShapePropertiesData.Factory() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddSpPrInternal()";
         }

         @Override
         public ShapePropertiesData create() {
            return AxisTitleParser.this.addSpPr();
         }
      };
      this.spPrSetter = new ShapePropertiesData.Setter() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
         }

         @Override
         public void apply(ShapePropertiesData parser) {
            AxisTitleParser.this.setSpPr(parser);
         }
      };
      this.txPrAdder = new TextBody.TextBodyFactory() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddTxPrInternal()";
         }

         @Override
         public TextBody create() {
            return AxisTitleParser.this.addTxPr();
         }
      };
      this.txPrSetter = new TextBody.TextBodySetter() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
         }

         @Override
         public void apply(TextBody parser) {
            AxisTitleParser.this.setTxPr(parser);
         }
      };
      this.extLstAdder = new ExtensionListElement2.Adder() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.AddExtLstInternal()";
         }
      };
      this.extLstSetter = new ExtensionListElement2.Setter() {


         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
         }

         @Override
         public void apply(ExtensionListElement2 parser) {
            AxisTitleParser.this.setExtLst(parser);
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
      // Children are written with the fixed cx prefix whatever prefix this element uses, in the
      // order tx, spPr, txPr, extLst.
      writer.writeStartElement(prefix, localName, (String)null);
      if (this.tx != null) {
         this.tx.writeElement("cx", writer, "tx");
      }

      if (this.spPr != null) {
         this.spPr.writeElement("cx", writer, "spPr");
      }

      if (this.txPr != null) {
         this.txPr.writeElement("cx", writer, "txPr");
      }

      if (this.extLst != null) {
         this.extLst.writeElement("cx", writer, "extLst");
      }

      writer.writeEndElement();
   }

   public final TextContentData.SetContentDelegate getTxSetter() {
      return this.txSetter;
   }

   /**
    * Creates an empty text child for the caller to fill. A second call throws, so a title holds at
    * most one tx built this way.
    */
   private TextContentData addTx() {
      if (this.tx != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
      } else {
         this.tx = new TextContentData();
         return this.tx;
      }
   }

   /**
    * Replaces tx without the single-child check and accepts null, which drops tx from the output.
    */
   private void setTx(TextContentData value) {
      this.tx = value;
   }

   public final ShapePropertiesData.Factory getSpPrAdder() {
      return this.spPrAdder;
   }

   private ShapePropertiesData addSpPr() {
      if (this.spPr != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
      } else {
         this.spPr = new ShapePropertiesData();
         return this.spPr;
      }
   }

   private void setSpPr(ShapePropertiesData value) {
      this.spPr = value;
   }

   public final TextBody.TextBodyFactory getTxPrAdder() {
      return this.txPrAdder;
   }

   private TextBody addTxPr() {
      if (this.txPr != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added.");
      } else {
         this.txPr = new TextBody();
         return this.txPr;
      }
   }

   private void setTxPr(TextBody value) {
      this.txPr = value;
   }

   public final ExtensionListElement2.Setter getExtLstSetter() {
      return this.extLstSetter;
   }

   private void setExtLst(ExtensionListElement2 value) {
      this.extLst = value;
   }

   /**
    * The getters return the stored child objects themselves, not copies, so changes made through
    * them show up when writing.
    */
   public final TextContentData getTx() {
      return this.tx;
   }

   public final ShapePropertiesData getSpPr() {
      return this.spPr;
   }

   public final TextBody getTxPr() {
      return this.txPr;
   }

   public final ExtensionListElement2 getExtLst() {
      return this.extLst;
   }

}
