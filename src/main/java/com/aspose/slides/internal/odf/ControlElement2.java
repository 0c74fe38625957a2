/*
 * Reads and writes a form-control drawing element, keeping its attributes as strings or parsed
 * numbers and collecting its title, description and glue-point child elements. parseElement first
 * calls readAttributes, which walks every attribute and then puts the reader back on the element.
 * It then reads child nodes until this element's end tag. One name table serves both passes:
 * entries 0-2 are child element names and entries 3-24 are attribute names. reset sets the
 * "absent" markers that writeElement checks before emitting each optional attribute. writeElement
 * writes all attributes first, then title, desc and each glue point.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ControlElement2 extends ElementBase3 {
   private String controlName;
   private String x;
   private String y;
   private String width;
   private String height;
   /**
    * Holds an unsigned 32-bit value in a long; 4294967295 means unset and keeps the attribute out
    * of the output.
    */
   private long zIndex;
   private String id;
   private String layer;
   private String styleName;
   private String classNames;
   private String presentationStyleName;
   private String presentationClassNames;
   private String transform;
   private String name;
   private String endCellAddress;
   private String endX;
   private String endY;
   /**
    * Tri-state: -1 means unset, 1 is written as "true" and any other value as "false".
    */
   private byte tableBackground;
   private int anchorType;
   private long anchorPageNumber;
   private String textStyleName;
   private String captionId;
   private String title;
   private String description;
   /**
    * Glue points in document order; parseElement fills the list and writeElement emits one
    * draw:glue-point child per entry.
    */
   private List<GluePointElement> gluePoints;
   private GluePointElement.GluePointAddDelegate addGluePointDelegate;
   private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
   /**
    * Position matters, because the switches below use indices: 0-2 for child element names and
    * 3-24 for attribute names. Inserting an entry shifts every case after it.
    */
   private static final AttributeNameTable ELEMENT_ATTRIBUTES = new AttributeNameTable("title", "desc", "glue-point", "draw:control", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

   @Override
   protected void parseElement(XmlReader reader) {
      // Kept before the attributes are read so the loop below can recognise this element's own end
      // tag.
      String elementName = reader.getName();
      this.readAttributes(reader);
      // An empty element has no children and no end tag, so reading further would run into the
      // following sibling.
      if (!reader.isEmptyElement()) {
         // after a skip the reader already stands on the next node, so it is not read again
         for(boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)); ) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
               // Children are matched by their full name against the table, and only entries 0-2
               // lead to a case here.
               switch(ELEMENT_ATTRIBUTES.lookup(reader.getName())) {
               case 0:
                  // Starts from the element node's value and appends the value of every node read
                  // up to and including the first end tag, so text split across several nodes is
                  // joined; pieces "a" and "b" give "ab".
                  this.title = reader.getValue();
                  if (!reader.isEmptyElement()) {
                     while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();
                        this.title = StringHelper.concat6(this.title, reader.getValue());
                     }
                  }
                  break;
               case 1:
                  // Same accumulation as for the title.
                  this.description = reader.getValue();
                  if (!reader.isEmptyElement()) {
                     while(reader.getNodeType() != XmlReader.END_ELEMENT) {
                        reader.read();
                        this.description = StringHelper.concat6(this.description, reader.getValue());
                     }
                  }
                  break;
               case 2:
                  // Built from the reader positioned on the glue-point start tag and appended,
                  // which preserves document order.
                  GluePointElement gluePoint = new GluePointElement(reader);
                  this.gluePoints.addItem(gluePoint);
                  break;
               default:
                  // skip moves past the whole unknown subtree onto the next node, so the flag
                  // stops the loop header from calling read a second time.
                  reader.skip();
                  skipped = true;
               }
            }
         }

      }
   }

   private void readAttributes(XmlReader reader) {
      while(reader.moveToNextAttribute()) {
         // Only an attribute named exactly xmlns is ignored; prefixed declarations such as
         // xmlns:draw still go to the lookup.
         if (!"xmlns".equals(reader.getName())) {
            boolean matched = true;
            // First attempt by local name; a miss clears matched and the same table is tried again
            // with the name from qualifiedName. Every case assigns, so a repeated attribute keeps
            // its last value.
            switch(ELEMENT_ATTRIBUTES.lookup(reader.getLocalName())) {
            case 3:
               this.controlName = reader.getValue();
               break;
            case 4:
               this.x = reader.getValue();
               break;
            case 5:
               this.y = reader.getValue();
               break;
            case 6:
               this.width = reader.getValue();
               break;
            case 7:
               this.height = reader.getValue();
               break;
            case 8:
               // Parsed as a long, then masked to the low 32 bits, giving the unsigned range 0 to
               // 4294967295; "7" stays 7 and is written back as "7".
               this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
               break;
            case 9:
               this.id = reader.getValue();
               break;
            case 10:
               this.layer = reader.getValue();
               break;
            case 11:
               this.styleName = reader.getValue();
               break;
            case 12:
               this.classNames = reader.getValue();
               break;
            case 13:
               this.presentationStyleName = reader.getValue();
               break;
            case 14:
               this.presentationClassNames = reader.getValue();
               break;
            case 15:
               this.transform = reader.getValue();
               break;
            case 16:
               this.name = reader.getValue();
               break;
            case 17:
               this.endCellAddress = reader.getValue();
               break;
            case 18:
               this.endX = reader.getValue();
               break;
            case 19:
               this.endY = reader.getValue();
               break;
            case 20:
               this.tableBackground = this.parseTriState(reader.getValue());
               break;
            case 21:
               this.anchorType = AnchorTypeConverter.parse(reader.getValue());
               break;
            case 22:
               // Same 32-bit masking as the z-index, and 4294967295 again doubles as the unset
               // marker.
               this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
               break;
            case 23:
               this.textStyleName = reader.getValue();
               break;
            case 24:
               this.captionId = reader.getValue();
               break;
            default:
               matched = false;
            }

            // Fallback pass with the same index-to-field mapping as the local-name switch above.
            if (!matched) {
               switch(ELEMENT_ATTRIBUTES.lookup(this.qualifiedName(reader))) {
               case 3:
                  this.controlName = reader.getValue();
                  break;
               case 4:
                  this.x = reader.getValue();
                  break;
               case 5:
                  this.y = reader.getValue();
                  break;
               case 6:
                  this.width = reader.getValue();
                  break;
               case 7:
                  this.height = reader.getValue();
                  break;
               case 8:
                  this.zIndex = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                  break;
               case 9:
                  this.id = reader.getValue();
                  break;
               case 10:
                  this.layer = reader.getValue();
                  break;
               case 11:
                  this.styleName = reader.getValue();
                  break;
               case 12:
                  this.classNames = reader.getValue();
                  break;
               case 13:
                  this.presentationStyleName = reader.getValue();
                  break;
               case 14:
                  this.presentationClassNames = reader.getValue();
                  break;
               case 15:
                  this.transform = reader.getValue();
                  break;
               case 16:
                  this.name = reader.getValue();
                  break;
               case 17:
                  this.endCellAddress = reader.getValue();
                  break;
               case 18:
                  this.endX = reader.getValue();
                  break;
               case 19:
                  this.endY = reader.getValue();
                  break;
               case 20:
                  this.tableBackground = this.parseTriState(reader.getValue());
                  break;
               case 21:
                  this.anchorType = AnchorTypeConverter.parse(reader.getValue());
                  break;
               case 22:
                  this.anchorPageNumber = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                  break;
               case 23:
                  this.textStyleName = reader.getValue();
                  break;
               case 24:
                  this.captionId = reader.getValue();
               }
            }
         }
      }

      // Returns the reader from the last attribute to the element node, which parseElement needs
      // for isEmptyElement and for reading children.
      reader.moveToElement();
   }

   /**
    * Fills the instance from the reader's current element through the inherited parseFrom.
    */
   public ControlElement2(XmlReader reader) {
      this.parseFrom(reader);
   }

   /**
    * Instance built for output; its initial state comes from initDefaults rather than from a
    * reader.
    */
   public ControlElement2() {
      this.initDefaults();
   }

   @Override
   protected void reset() {
      // Markers for "absent": 4294967295 for both unsigned numbers, -1 for the tri-state and 0 for
      // the anchor type. writeElement checks each one before writing the attribute.
      this.zIndex = 4294967295L;
      this.tableBackground = -1;
      this.anchorType = 0;
      this.anchorPageNumber = 4294967295L;
      // parseElement adds to this list and writeElement iterates it, so the list must exist before
      // either runs.
      this.gluePoints = new List();
   }

   @Override
   protected void initDelegates() {
      // Each delegate only reports a fixed identifier string through getDelegateId.
      this.addGluePointDelegate = new GluePointElement.GluePointAddDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AddGluePointInternal()";
         }
      };
      this.appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate() {
         @Override
         public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ControlElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String localName) {
      // Every attribute has to follow writeStartElement and precede any child element, which is
      // why title, desc and the glue points are written last.
      writer.writeStartElement(prefix, localName, (String)null);
      // Written on every call, unlike the attributes below, which appear only when set.
      writer.writeUriAttribute("draw:control", this.controlName);
      if (this.x != null) {
         writer.writeUriAttribute("svg:x", this.x);
      }

      if (this.y != null) {
         writer.writeUriAttribute("svg:y", this.y);
      }

      if (this.width != null) {
         writer.writeUriAttribute("svg:width", this.width);
      }

      if (this.height != null) {
         writer.writeUriAttribute("svg:height", this.height);
      }

      // The comparison looks only at the low 32 bits, so the reset value 4294967295 is never
      // written.
      if ((this.zIndex & 4294967295L) != 4294967295L) {
         writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(this.zIndex));
      }

      if (this.id != null) {
         writer.writeUriAttribute("draw:id", this.id);
      }

      if (this.layer != null) {
         writer.writeUriAttribute("draw:layer", this.layer);
      }

      if (this.styleName != null) {
         writer.writeUriAttribute("draw:style-name", this.styleName);
      }

      if (this.classNames != null) {
         writer.writeUriAttribute("draw:class-names", this.classNames);
      }

      if (this.presentationStyleName != null) {
         writer.writeUriAttribute("presentation:style-name", this.presentationStyleName);
      }

      if (this.presentationClassNames != null) {
         writer.writeUriAttribute("presentation:class-names", this.presentationClassNames);
      }

      if (this.transform != null) {
         writer.writeUriAttribute("draw:transform", this.transform);
      }

      if (this.name != null) {
         writer.writeUriAttribute("draw:name", this.name);
      }

      if (this.endCellAddress != null) {
         writer.writeUriAttribute("table:end-cell-address", this.endCellAddress);
      }

      if (this.endX != null) {
         writer.writeUriAttribute("table:end-x", this.endX);
      }

      if (this.endY != null) {
         writer.writeUriAttribute("table:end-y", this.endY);
      }

      // -1 is the reset value and is left out; 1 becomes "true" and anything else "false".
      if (this.tableBackground != -1) {
         writer.writeUriAttribute("table:table-background", this.tableBackground == 1 ? "true" : "false");
      }

      // Anchor type 0 is the reset value and is not written; other values go back to text through
      // AnchorTypeConverter.
      if (this.anchorType != 0) {
         writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
      }

      if ((this.anchorPageNumber & 4294967295L) != 4294967295L) {
         writer.writeUriAttribute("text:anchor-page-number", XmlValueConverter.uintToString(this.anchorPageNumber));
      }

      if (this.textStyleName != null) {
         writer.writeUriAttribute("draw:text-style-name", this.textStyleName);
      }

      if (this.captionId != null) {
         writer.writeUriAttribute("draw:caption-id", this.captionId);
      }

      // Both text children use the svg prefix and are written only when the matching field was
      // set.
      if (this.title != null) {
         this.writeTextElement("svg", writer, "title", this.title, false);
      }

      if (this.description != null) {
         this.writeTextElement("svg", writer, "desc", this.description, false);
      }

      Iterator iterator = this.gluePoints.iterator();

      try {
         while(iterator.hasNext()) {
            GluePointElement gluePoint = (GluePointElement)iterator.next();
            gluePoint.writeElement("draw", writer, "glue-point");
         }
      } finally {
         // Runs in finally so the iterator is released even if a glue point fails to write; it is
         // disposed only when it is disposable.
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      writer.writeEndElement();
   }
}
