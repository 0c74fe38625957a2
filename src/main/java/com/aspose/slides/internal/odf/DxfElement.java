/*
 * Holds one dxf element with up to seven optional children: font, numFmt, fill, alignment, border,
 * protection and extLst, each in its own field. Parsing builds each recognised child from the
 * reader and stores it, and skips unknown children. Writing emits the non-null children in a fixed
 * order. Some delegate objects route to private members: numFmtAdder creates the single allowed
 * number format, while alignmentSetter, protectionSetter and extLstSetter replace their child
 * fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DxfElement extends ElementBase3 {
   /**
    * Each child field stays null until the matching child is parsed or set, and writeElement
    * leaves out any field that is null.
    */
   private FontElement2 fontElement;
   private NumFmt numFmtElement;
   private FillProperties fillElement;
   private AlignmentElement alignmentElement;
   private BorderElement3 borderElement;
   private CellProtection protectionElement;
   private ExtensionList extLstElement;
   private FontElement2.FontAdder fontAdder;
   private FontElement2.FontSetter fontSetter;
   private NumFmt.CreateDelegate numFmtAdder;
   private NumFmt.FormatDelegate numFmtSetter;
   private FillProperties.FillChoiceFactory fillAdder;
   private FillProperties.FillDelegate fillSetter;
   private AlignmentElement.AlignmentAdder alignmentAdder;
   private AlignmentElement.AlignmentSetter alignmentSetter;
   private BorderElement3.AddDelegate borderAdder;
   private BorderElement3.GetDelegate borderSetter;
   private CellProtection.CellProtectionAddHandler protectionAdder;
   private CellProtection.CellProtectionAppendHandler protectionSetter;
   private ExtensionList.ItemAdder extLstAdder;
   private ExtensionList.ItemAppender extLstSetter;
   /**
    * Positions 0 to 6 map to the switch cases in parseElement in this order: font, numFmt, fill,
    * alignment, border, protection, extLst.
    */
   private static final AttributeNameTable elementNames = new AttributeNameTable("font", "numFmt", "fill", "alignment", "border", "protection", "extLst");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getName();
      // readAttributes is empty here, so the reader stays on the dxf element for the
      // isEmptyElement test.
      this.readAttributes(reader);
      if (!reader.isEmptyElement()) {
         boolean elementCompleted = false;

         // node type 1 is an element start, 15 an element end
         while ((elementCompleted && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            // The flag is cleared at the top of each pass, so only a skip in this pass lets the
            // next pass avoid read().
            elementCompleted = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
               // A repeated child overwrites its field, so with two font children only the last
               // one is kept. Parsing does not go through createNumFmt, so a repeated numFmt is
               // not rejected here.
               switch(elementNames.lookup(reader.getName())) {
               case 0:
                  this.fontElement = new FontElement2(reader);
                  break;
               case 1:
                  this.numFmtElement = new NumFmt(reader);
                  break;
               case 2:
                  this.fillElement = new FillProperties(reader);
                  break;
               case 3:
                  this.alignmentElement = new AlignmentElement(reader);
                  break;
               case 4:
                  this.borderElement = new BorderElement3(reader);
                  break;
               case 5:
                  this.protectionElement = new CellProtection(reader);
                  break;
               case 6:
                  this.extLstElement = new ExtensionList(reader);
                  break;
               default:
                  // Unknown children are consumed whole, including nested content, and the loop
                  // goes on with the next sibling.
                  reader.skip();
                  elementCompleted = true;
               }
            }
         }
      }

   }

   private void readAttributes(XmlReader reader) {
   }

   /**
    * Builds the element from the reader through the inherited parseFrom. The no-argument
    * constructor calls initDefaults instead and gives an element with no children.
    */
   public DxfElement(XmlReader reader) {
      this.parseFrom(reader);
   }

   public DxfElement() {
      this.initDefaults();
   }

   /**
    * There is no state to restore; the child fields keep Java's default of null until they are
    * parsed or set.
    */
   @Override
   protected void reset() {
   }

   @Override
   protected void initDelegates() {
      // Each delegate carries an id string. Only numFmtAdder, alignmentSetter, protectionSetter
      // and extLstSetter also override a method that calls back into this instance.
      this.fontAdder = new FontElement2.FontAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFontInternal()";
         }
      };
      this.fontSetter = new FontElement2.FontSetter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontElementData)";
         }
      };
      this.numFmtAdder = new NumFmt.CreateDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddNumFmtInternal()";
         }

         @Override
         public NumFmt create() {
            // Returns the NumFmt that createNumFmt has just stored, so the caller fills the same
            // instance that writeElement will emit.
            return DxfElement.this.createNumFmt();
         }
      };
      this.numFmtSetter = new NumFmt.FormatDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtElementData)";
         }
      };
      this.fillAdder = new FillProperties.FillChoiceFactory() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddFillInternal()";
         }
      };
      this.fillSetter = new FillProperties.FillDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetFillInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData)";
         }
      };
      this.alignmentAdder = new AlignmentElement.AlignmentAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddAlignmentInternal()";
         }
      };
      this.alignmentSetter = new AlignmentElement.AlignmentSetter() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetAlignmentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellAlignmentElementData)";
         }

         @Override
         public void invoke(AlignmentElement p) {
            // Replaces the alignment child, or clears it when passed null, in which case
            // writeElement then leaves it out.
            DxfElement.this.setAlignment(p);
         }
      };
      this.borderAdder = new BorderElement3.AddDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddBorderInternal()";
         }
      };
      this.borderSetter = new BorderElement3.GetDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
         }
      };
      this.protectionAdder = new CellProtection.CellProtectionAddHandler() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddProtectionInternal()";
         }
      };
      this.protectionSetter = new CellProtection.CellProtectionAppendHandler() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellProtectionElementData)";
         }

         @Override
         public void apply(CellProtection p) {
            // Replaces the protection child through setProtection, in the same way alignmentSetter
            // replaces the alignment child.
            DxfElement.this.setProtection(p);
         }
      };
      this.extLstAdder = new ExtensionList.ItemAdder() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.AddExtLstInternal()";
         }
      };
      this.extLstSetter = new ExtensionList.ItemAppender() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
         }

         @Override
         public void apply(ExtensionList p) {
            DxfElement.this.setExtLst(p);
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      // The output order is fixed by the sequence below, not by the order of the children in the
      // input. For example, input with border before font is written as font, then border.
      writer.writeStartElement(prefix, localName, null);
      if (this.fontElement != null) {
         this.fontElement.writeElement("ssml", writer, "font");
      }

      if (this.numFmtElement != null) {
         this.numFmtElement.writeElement("ssml", writer, "numFmt");
      }

      if (this.fillElement != null) {
         this.fillElement.writeElement("ssml", writer, "fill");
      }

      if (this.alignmentElement != null) {
         this.alignmentElement.writeElement("ssml", writer, "alignment");
      }

      if (this.borderElement != null) {
         this.borderElement.writeElement("ssml", writer, "border");
      }

      if (this.protectionElement != null) {
         this.protectionElement.writeElement("ssml", writer, "protection");
      }

      if (this.extLstElement != null) {
         this.extLstElement.writeElement("ssml", writer, "extLst");
      }

      // Closes the dxf element even when every child is null, which gives an empty element.
      writer.writeEndElement();
   }

   /**
    * Allows at most one numFmt through numFmtAdder. The first call creates, stores and returns an
    * empty NumFmt; a second call while one is present throws.
    */
   private NumFmt createNumFmt() {
      if (this.numFmtElement != null) {
         // The check is made against the field, so a numFmt that came from parsing also blocks the
         // first call.
         throw new com.aspose.slides.exceptions.Exception("Only one <numFmt> element can be added.");
      } else {
         this.numFmtElement = new NumFmt();
         return this.numFmtElement;
      }
   }

   /**
    * Unlike createNumFmt, this is a plain replacement with no check, so an earlier alignment is
    * dropped.
    */
   private void setAlignment(AlignmentElement value) {
      this.alignmentElement = value;
   }

   private void setProtection(CellProtection value) {
      this.protectionElement = value;
   }

   private void setExtLst(ExtensionList value) {
      this.extLstElement = value;
   }

   /**
    * Abstract delegate types with no members of their own. DxfsElement uses them for its dxfAdder
    * and dxfAppender fields.
    */
   public abstract static class ChildAdder extends DelegateBase {
   }

   public abstract static class ChildSetter extends DelegateBase {
   }
}
