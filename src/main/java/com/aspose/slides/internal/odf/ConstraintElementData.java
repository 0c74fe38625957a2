/*
 * Holds one constraint element with eleven attributes (type, for, forName, ptType, refType,
 * refFor, refForName, refPtType, op, val, fact) and an optional extLst child. Parsing converts
 * each attribute through the lookup helper for its kind and builds an ExtensionList2 for an extLst
 * child; the two delegates let that list be created or replaced from outside. Writing always emits
 * type, emits each other attribute only when it differs from the value reset gives it, and puts
 * the extension list last.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;

public class ConstraintElementData extends ElementBase3 {
   /**
    * Index into AttributeNames2; reset gives it -1 rather than a table index.
    */
   private int type;
   private int target;
   private String forName;
   private int ptType;
   private int refType;
   private int refFor;
   private String refForName;
   private int refPtType;
   private int op;
   private double val;
   /**
    * Defaults to 1.0, and val defaults to 0.0; values equal to these are left out on writing.
    */
   private double fact;
   /**
    * Null until an extLst child is parsed, createExtLst runs or setExtLst assigns one.
    */
   private ExtensionList2 extLst;
   private ElementBase2.ElementSupplier extLstCreator;
   private ElementBase2.ElementSetter extLstSetter;
   public static final int DEFAULT_TARGET;
   public static final int DEFAULT_PT_TYPE;
   public static final int DEFAULT_TYPE;
   public static final int DEFAULT_REF_FOR;
   public static final int DEFAULT_REF_PT_TYPE;
   public static final int DEFAULT_OP;
   /**
    * Index 0 is the extLst child name, and 1 to 11 are the attribute names in the order
    * parseAttributes handles them.
    */
   private static final AttributeNameTable ATTRIBUTE_NAMES;

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.parseAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      // after skip() the reader already stands on the next node, so no read() is needed
      boolean skipped = false;
      while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == XmlReader.ELEMENT) {
            // A second extLst child replaces the first here, whereas createExtLst throws when one
            // already exists.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
               case 0:
                  this.extLst = new ExtensionList2(reader);
                  break;
               default:
                  reader.skip();
                  skipped = true;
            }
         }
      }
   }

   private void parseAttributes(XmlReader reader) {
      while (reader.moveToNextAttribute()) {
         if ("xmlns".equals(reader.getPrefix())) {
            continue;
         }
         boolean matched = true;
         // Each case converts the text with the helper for its kind: AttributeNames2 for type and
         // refType, ElementSelectionA for for and refFor, DiagramNodeType for the point types,
         // NoneOperation for op and parseDouble for the numbers. Index 0 has no case, so an
         // attribute called extLst is ignored.
         switch (ConstraintElementData.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            case 1:
               this.type = AttributeNames2.indexOf(reader.getValue());
               break;
            case 2:
               this.target = ElementSelectionA.parseSelection(reader.getValue());
               break;
            case 3:
               this.forName = reader.getValue();
               break;
            case 4:
               this.ptType = DiagramNodeType.parseNodeType(reader.getValue());
               break;
            case 5:
               this.refType = AttributeNames2.indexOf(reader.getValue());
               break;
            case 6:
               this.refFor = ElementSelectionA.parseSelection(reader.getValue());
               break;
            case 7:
               this.refForName = reader.getValue();
               break;
            case 8:
               this.refPtType = DiagramNodeType.parseNodeType(reader.getValue());
               break;
            case 9:
               this.op = NoneOperation.parseOperation(reader.getValue());
               break;
            case 10:
               this.val = parseDouble(reader.getValue());
               break;
            case 11:
               this.fact = parseDouble(reader.getValue());
               break;
            default:
               matched = false;
         }
         // second lookup for attributes the first name did not match
         if (!matched) {
            switch (ConstraintElementData.ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
               case 1:
                  this.type = AttributeNames2.indexOf(reader.getValue());
                  break;
               case 2:
                  this.target = ElementSelectionA.parseSelection(reader.getValue());
                  break;
               case 3:
                  this.forName = reader.getValue();
                  break;
               case 4:
                  this.ptType = DiagramNodeType.parseNodeType(reader.getValue());
                  break;
               case 5:
                  this.refType = AttributeNames2.indexOf(reader.getValue());
                  break;
               case 6:
                  this.refFor = ElementSelectionA.parseSelection(reader.getValue());
                  break;
               case 7:
                  this.refForName = reader.getValue();
                  break;
               case 8:
                  this.refPtType = DiagramNodeType.parseNodeType(reader.getValue());
                  break;
               case 9:
                  this.op = NoneOperation.parseOperation(reader.getValue());
                  break;
               case 10:
                  this.val = parseDouble(reader.getValue());
                  break;
               case 11:
                  this.fact = parseDouble(reader.getValue());
                  break;
            }
         }
      }
      // Returns to the element node before parseElement checks isEmptyElement.
      reader.moveToElement();
   }

   public ConstraintElementData(XmlReader reader) {
	   super();
      parseFrom(reader);
   }

   public ConstraintElementData() {
	   super();
	   initDefaults();
   }

   @Override
   protected void reset() {
      // type starts at -1, while refType defaults to the index of "none".
      this.type = -1;
      this.target = ConstraintElementData.DEFAULT_TARGET;
      this.forName = "";
      this.ptType = ConstraintElementData.DEFAULT_PT_TYPE;
      this.refType = ConstraintElementData.DEFAULT_TYPE;
      this.refFor = ConstraintElementData.DEFAULT_REF_FOR;
      this.refForName = "";
      this.refPtType = ConstraintElementData.DEFAULT_REF_PT_TYPE;
      this.op = ConstraintElementData.DEFAULT_OP;
      this.val = 0.0D;
      this.fact = 1.0D;
   }

   @Override
   protected void initDelegates() {
      this.extLstCreator = new ElementBase2.ElementSupplier() {
    	  public String getDelegateId() {
    		  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.AddExtLstInternal()";
    	  }
         
         public ElementBase2 get() {
            return ConstraintElementData.this.createExtLst();
         }
      };
      this.extLstSetter = new ElementBase2.ElementSetter() {
    	  public String getDelegateId() {
    		  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ConstraintElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
    	  }

         public void set(ElementBase2 extensionList) {
            ConstraintElementData.this.setExtLst(extensionList);
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String name) {
      writer.writeStartElement(prefix, name, null);
      // type has no default check and is always written.
      writer.writeUriAttribute("type", AttributeNames2.nameAt(this.type));
      // Each remaining attribute is written only when it differs from its reset value; for example
      // fact="1" parses to 1.0 and is dropped on output, while fact="2" is kept.
      if (this.target != ConstraintElementData.DEFAULT_TARGET) {
         writer.writeUriAttribute("for", ElementSelectionA.formatSelection(this.target));
      }
      if (!"".equals(this.forName)) {
         writer.writeUriAttribute("forName", this.forName);
      }
      if (this.ptType != ConstraintElementData.DEFAULT_PT_TYPE) {
         writer.writeUriAttribute("ptType", DiagramNodeType.formatNodeType(this.ptType));
      }
      if (this.refType != ConstraintElementData.DEFAULT_TYPE) {
         writer.writeUriAttribute("refType", AttributeNames2.nameAt(this.refType));
      }
      if (this.refFor != ConstraintElementData.DEFAULT_REF_FOR) {
         writer.writeUriAttribute("refFor", ElementSelectionA.formatSelection(this.refFor));
      }
      if (!"".equals(this.refForName)) {
         writer.writeUriAttribute("refForName", this.refForName);
      }
      if (this.refPtType != ConstraintElementData.DEFAULT_REF_PT_TYPE) {
         writer.writeUriAttribute("refPtType", DiagramNodeType.formatNodeType(this.refPtType));
      }
      if (this.op != ConstraintElementData.DEFAULT_OP) {
         writer.writeUriAttribute("op", NoneOperation.formatOperation(this.op));
      }
      if (this.val != 0.0D) {
         writer.writeUriAttribute("val", XmlValueConverter.doubleToString(this.val));
      }
      if (this.fact != 1.0D) {
         writer.writeUriAttribute("fact", XmlValueConverter.doubleToString(this.fact));
      }
      // The child comes after all attributes, because attributes can only be added while the start
      // tag is still open.
      if (this.extLst != null) {
         this.extLst.writeElement("dgm", writer, "extLst");
      }
      writer.writeEndElement();
   }

   /**
    * Gives the caller a fresh, empty list to fill; throws when one is already present, so this
    * works once per element unless setExtLst replaces or clears the list.
    */
   private ElementBase2 createExtLst() {
      if (this.extLst != null) {
         throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
      } else {
         this.extLst = new ExtensionList2();
         return this.extLst;
      }
   }

   private void setExtLst(ElementBase2 extensionList) {
      // The cast throws ClassCastException for any other ElementBase2 subtype; null is accepted
      // and removes the list.
      this.extLst = (ExtensionList2)extensionList;
   }

   public final int getType() {
      return this.type;
   }

   public final int getTarget() {
      return this.target;
   }

   public final String getForName() {
      return this.forName;
   }

   public final int getPtType() {
      return this.ptType;
   }

   public final int getRefType() {
      return this.refType;
   }

   public final int getRefFor() {
      return this.refFor;
   }

   public final String getRefForName() {
      return this.refForName;
   }

   public final int getRefPtType() {
      return this.refPtType;
   }

   public final int getOp() {
      return this.op;
   }

   public final double getVal() {
      return this.val;
   }

   public final double getFact() {
      return this.fact;
   }

   public abstract static class ExtLstSetter extends Delegate {
   }

   public abstract static class ExtLstCreator extends Delegate {
   }

   static {
      // Both selection defaults parse "self" and both point-type defaults parse "all"; these
      // values are computed once, before any instance exists, so reset and writeElement compare
      // against fixed numbers.
      DEFAULT_TARGET = ElementSelectionA.parseSelection("self");
      DEFAULT_PT_TYPE = DiagramNodeType.parseNodeType("all");
      DEFAULT_TYPE = AttributeNames2.indexOf("none");
      DEFAULT_REF_FOR = ElementSelectionA.parseSelection("self");
      DEFAULT_REF_PT_TYPE = DiagramNodeType.parseNodeType("all");
      DEFAULT_OP = NoneOperation.parseOperation("none");
      // The order here fixes the case numbers used in parseElement and parseAttributes.
      ATTRIBUTE_NAMES = new AttributeNameTable("extLst", "type", "for", "forName", "ptType", "refType", "refFor", "refForName", "refPtType", "op", "val", "fact");
   }
}
