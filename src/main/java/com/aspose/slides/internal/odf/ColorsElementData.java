/*
 * Reads and writes a colour list element. Two attributes, meth and hueDir, select a method and a
 * hue direction, and child elements hold the colour choices in document order. Each recognised
 * child is parsed by its own type and stored in a NamedValue under its element name, and that name
 * later picks both the cast and the element name used on writing. addColor, reached through
 * addColorDelegate, appends an empty choice of a named kind instead. reset supplies the defaults
 * and the empty list that parsing, addColor and writing all depend on.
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

public class ColorsElementData extends ElementBase3 {
   /**
    * Method code from MethodTypes; the meth attribute is written only when it differs from
    * DEFAULT_METHOD.
    */
   private int method;
   private int hueDir;
   /**
    * Each entry pairs an element name from table indices 0 to 5 with the matching colour object.
    */
   private List<NamedValue> colorChoices;
   private NamedValue.Factory addColorDelegate;
   public static final int DEFAULT_METHOD = MethodTypes.parseMethod("span");
   public static final int DEFAULT_HUE_DIR = HueDirections.parseHueDirection("cw");
   /**
    * One table serves both lookups: indices 0 to 5 are child element names and 6 and 7 are
    * attribute names, so a child called meth or an attribute called srgbClr finds no case and is
    * skipped or ignored.
    */
   private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "meth", "hueDir");

   @Override
   protected void parseElement(XmlReader reader) {
      String elementName = reader.getLocalName();
      this.parseAttributes(reader);
      if (reader.isEmptyElement()) {
         return;
      }

      // after skip() the reader already stands on the next node, so no read() is needed
      boolean skipped = false;
      // Ends on this element's own end tag or when read() returns false.
      while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
         skipped = false;
         if (reader.getNodeType() == XmlReader.ELEMENT) {
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
               case 0:
                  RgbColorData scRgbColor = new RgbColorData(reader);
                  colorChoices.addItem(new NamedValue("scrgbClr", scRgbColor));
                  break;
               case 1:
                  SrgbColor srgbColor = new SrgbColor(reader);
                  colorChoices.addItem(new NamedValue("srgbClr", srgbColor));
                  break;
               case 2:
                  HslColorElement hslColor = new HslColorElement(reader);
                  colorChoices.addItem(new NamedValue("hslClr", hslColor));
                  break;
               case 3:
                  SysColor sysColor = new SysColor(reader);
                  colorChoices.addItem(new NamedValue("sysClr", sysColor));
                  break;
               case 4:
                  SchemeColor schemeColor = new SchemeColor(reader);
                  colorChoices.addItem(new NamedValue("schemeClr", schemeColor));
                  break;
               case 5:
                  // prstClr is parsed as a ColorTransformList, and writeElement and addColor use
                  // the same type for it.
                  ColorTransformList presetColor = new ColorTransformList(reader);
                  colorChoices.addItem(new NamedValue("prstClr", presetColor));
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
         // Only indices 6 and 7 are handled here; a child element name used as an attribute falls
         // to default.
         switch (ColorsElementData.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
            case 6:
               this.method = MethodTypes.parseMethod(reader.getValue());
               break;
            case 7:
               this.hueDir = HueDirections.parseHueDirection(reader.getValue());
               break;
            default:
               matched = false;
               break;
         }
         // second lookup for attributes the first name did not match
         if (!matched) {
            switch (ColorsElementData.ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
               case 6:
                  this.method = MethodTypes.parseMethod(reader.getValue());
                  break;
               case 7:
                  this.hueDir = HueDirections.parseHueDirection(reader.getValue());
                  break;
            }
         }
      }
      // Returns to the element node so that isEmptyElement in parseElement refers to the element.
      reader.moveToElement();
   }

   public ColorsElementData(XmlReader reader) {
	   super();
      parseFrom(reader);
   }

   public ColorsElementData() {
	   super();
	   initDefaults();
   }

   @Override
   protected void reset() {
      this.method = ColorsElementData.DEFAULT_METHOD;
      this.hueDir = ColorsElementData.DEFAULT_HUE_DIR;
      this.colorChoices = new List();
   }

   @Override
   protected void initDelegates() {
      // Forwards create(name) to addColor, so the new choice joins colorChoices directly.
      this.addColorDelegate = new NamedValue.Factory() {
    	  public String getDelegateId() {
    		  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ColorsElementData.AddColorInternal(System.String)";
    	  }
    	  
         public NamedValue create(String name) {
            return ColorsElementData.this.addColor(name);
         }
      };
   }

   @Override
   protected void createChildren() {
   }

   @Override
   public void writeElement(String prefix, UriMappingWriter writer, String name) {
      writer.writeStartElement(prefix, name, null);
      // Defaults are left out: a meth of "span" equals DEFAULT_METHOD and produces no attribute.
      if (this.method != ColorsElementData.DEFAULT_METHOD) {
         writer.writeUriAttribute("meth", MethodTypes.formatMethod(this.method));
      }
      if (this.hueDir != ColorsElementData.DEFAULT_HUE_DIR) {
         writer.writeUriAttribute("hueDir", HueDirections.formatHueDirection(this.hueDir));
      }
      Iterator<NamedValue> iterator = this.colorChoices.iterator();

      try {
         while (iterator.hasNext()) {
            NamedValue color = iterator.next();
            // The index of the stored name picks the cast; a name outside 0 to 5 has no case and
            // writes nothing. Every choice goes out under prefix a, after the attributes above,
            // which must be written while the start tag is still open.
            switch (ColorsElementData.ATTRIBUTE_NAMES.indexOf(color.getName())) {
               case 0:
                  ((RgbColorData)color.getValue()).writeElement("a", writer, color.getName());
                  break;
               case 1:
                  ((SrgbColor)color.getValue()).writeElement("a", writer, color.getName());
                  break;
               case 2:
                  ((HslColorElement)color.getValue()).writeElement("a", writer, color.getName());
                  break;
               case 3:
                  ((SysColor)color.getValue()).writeElement("a", writer, color.getName());
                  break;
               case 4:
                  ((SchemeColor)color.getValue()).writeElement("a", writer, color.getName());
                  break;
               case 5:
                  ((ColorTransformList)color.getValue()).writeElement("a", writer, color.getName());
            }
         }
      } finally {
         if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }
      }
      writer.writeEndElement();
   }

   /**
    * Creates a default-constructed colour of the named kind, appends it after the existing choices
    * and returns it for the caller to fill. An unknown name, such as meth, throws before anything
    * is added.
    */
   private NamedValue addColor(String name) {
      NamedValue color;
      switch (ColorsElementData.ATTRIBUTE_NAMES.indexOf(name)) {
         case 0:
            color = new NamedValue("scrgbClr", new RgbColorData());
            break;
         case 1:
            color = new NamedValue("srgbClr", new SrgbColor());
            break;
         case 2:
            color = new NamedValue("hslClr", new HslColorElement());
            break;
         case 3:
            color = new NamedValue("sysClr", new SysColor());
            break;
         case 4:
            color = new NamedValue("schemeClr", new SchemeColor());
            break;
         case 5:
            color = new NamedValue("prstClr", new ColorTransformList());
            break;
         default:
            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
      }
      colorChoices.addItem(color);
      return color;
   }

   public final int getMethod() {
      return method;
   }

   public final NamedValue[] getColors() {
      // Array in list order; it is empty when no colours were parsed or added.
      return colorChoices.toArray(new NamedValue[0]);
   }

   public abstract static class ColorCreator extends Delegate {
   }

   public abstract static class ColorSetter extends Delegate {
   }
}
