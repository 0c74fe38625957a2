/*
 * Reads and writes one chart series element. parseElement first takes the attributes (layout id,
 * hidden flag, owner index, unique id, format index). It then walks the child elements, builds a
 * child object for each known name and skips the rest. writeElement emits the same data back in a
 * fixed order. Parsing, the public setters and the delegate objects all fill the same fields. The
 * data point and axis id lists are created in reset, so reset must have run before anything
 * appends to them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SeriesElementData extends ElementBase3 {
  /**
   * Kept in the int form used by LayoutIdConverter; writeElement writes it every time, even when
   * it is zero.
   */
  private int layoutId;
  /**
   * Written only when true, so a false value and an absent attribute read back alike.
   */
  private boolean hidden;
  /**
   xsd:unsignedInt value; 4294967295 means not set.
  */
  private long ownerIdx;
  /**
   * Null means the attribute is left out on write; reset does not clear it.
   */
  private String uniqueId;
  /**
   xsd:unsignedInt value; 4294967295 means not set.
  */
  private long formatIdx;
  private TextContentData text;
  private ShapePropertiesData shapeProperties;
  private ColorsParser valueColors;
  private PositionsParser valueColorPositions;
  /**
   * Holds any number of data points in the order they were added, and writeElement writes them in
   * that same order.
   */
  private List<DataPointElement> dataPoints;
  private DataLabelsElement2 dataLabels;
  private Value dataId;
  private SeriesLayoutProperties layoutProperties;
  /**
   * Unsigned 32-bit axis ids held as longs; each one becomes its own axisId element on write.
   */
  private List<Long> axisIds;
  private ExtensionListElement2 extensionList;
  /**
   * The delegate fields from here on are built in initDelegates; a provider creates a child
   * through the matching add method, and a setter replaces it through the matching set method,
   * wherever the delegate overrides a call method.
   */
  private TextContentData.AddContentDelegate textProvider;
  private TextContentData.SetContentDelegate textSetter;
  private ShapePropertiesData.Factory shapePropertiesProvider;
  private ShapePropertiesData.Setter shapePropertiesSetter;
  private ColorsParser.ColorsAdder valueColorsProvider;
  private ColorsParser.ColorsSetter valueColorsSetter;
  private PositionsParser.PositionsAdder valueColorPositionsProvider;
  private PositionsParser.PositionsSetter valueColorPositionsSetter;
  private DataPointElement.Getter dataPointProvider;
  private DataPointElement.Setter dataPointAppender;
  private DataLabelsElement2.Getter dataLabelsProvider;
  private DataLabelsElement2.Setter dataLabelsSetter;
  private Value.AddDelegate dataIdProvider;
  public abstract static class ElementSetter extends DelegateBase {}

  /**
   * Delegate type through which other code obtains a series object by calling provide.
   */
  public abstract static class ElementProvider extends DelegateBase {
    public abstract SeriesElementData provide();
  }

  private Value.SetDelegate dataIdSetter;
  private SeriesLayoutProperties.Getter layoutPropertiesProvider;
  private SeriesLayoutProperties.Setter layoutPropertiesSetter;
  private ExtensionListElement2.Adder extLstProvider;
  private ExtensionListElement2.Setter extLstSetter;
  /**
   * One lookup table serves both child elements and attributes: indices 0 to 9 are child names and
   * 10 to 14 are attribute names. Each switch acts only on its own range, so a child element named
   * layoutId (index 10) falls to default and is skipped, and an attribute named tx (index 0) is
   * ignored.
   */
  private static final AttributeNameTable elementNames = new AttributeNameTable("tx", "spPr", "valueColors", "valueColorPositions", "dataPt", "dataLabels", "dataId", "layoutPr", "axisId", "extLst", "layoutId", "hidden", "ownerIdx", "uniqueId", "formatIdx");

  /**
   * An empty element has no end tag to look for, so the method returns right after the attributes;
   * otherwise it consumes nodes until the end tag with this element's local name.
   */
  @Override
  protected void parseElement(XmlReader r) {
    // Captured before parseAttributes moves the reader, so the loop can recognise this element's
    // own end tag.
    String name = r.getLocalName();

    // parseAttributes ends with moveToElement, so the isEmptyElement test below reads the element
    // and not its last attribute.
    parseAttributes(r);
    if (r.isEmptyElement()) {
      return;
    }

    // Set after skip, which has already advanced the reader; the loop then tests the current node
    // instead of reading past it. At end of file read is called instead and returns false, which
    // ends the loop.
    boolean calledRead = false;
    // after a skip the reader already stands on the next node; 15 = end element
    while ((calledRead && !r.isEof() || r.read())
        && (r.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(r.getLocalName(), name))) {
      calledRead = false;
      // 1 = element
      if (r.getNodeType() != XmlReader.ELEMENT) {
        continue;
      }

      switch (elementNames.indexOf(r.getLocalName())) {
        case 0:
          // A repeated tx replaces the earlier one; the same holds for every single-valued child
          // below.
          text = new TextContentData(r);
          break;
        case 1:
          shapeProperties = new ShapePropertiesData(r);
          break;
        case 2:
          valueColors = new ColorsParser(r);
          break;
        case 3:
          valueColorPositions = new PositionsParser(r);
          break;
        case 4:
          DataPointElement dataPoint = new DataPointElement(r);

          // Data points accumulate, so repeated dataPt elements are all kept, in document order.
          dataPoints.addItem(dataPoint);
          break;
        case 5:
          dataLabels = new DataLabelsElement2(r);
          break;
        case 6:
          dataId = new Value(r);
          break;
        case 7:
          layoutProperties = new SeriesLayoutProperties(r);
          break;
        case 8:
          // The axis id is taken from the val attribute, or else from the element's text content.
          // Split text nodes are concatenated before conversion.
          String axisIdStr = r.getAttribute("val");
          if (axisIdStr != null) {
            // The mask keeps the low 32 bits, so the stored long lies between 0 and 4294967295.
            axisIds.addItem((XmlConvert.toUInt32(axisIdStr)) & 0xffffffffL);
            break;
          }
          axisIdStr = r.readString();

          // An empty element has no end tag, so the collecting loop below would run past it.
          if (r.isEmptyElement()) {
            break;
          }

          // collect the text up to the end element
          while (r.getNodeType() != XmlReader.END_ELEMENT) {
            r.read();
            axisIdStr = StringHelper.concat(axisIdStr, r.readString());
          }

          // For example, text read as "1" and then "2" gives "12" and the axis id 12.
          long axisId = (XmlConvert.toUInt32(axisIdStr)) & 0xffffffffL;

          axisIds.addItem(axisId);
          break;
        case 9:
          extensionList = new ExtensionListElement2(r);
          break;
        default:
          // Unknown names, and names from the attribute range, are skipped together with their
          // whole subtree.
          r.skip();
          calledRead = true;
          break;

      }
    }
  }

  /**
   * Visits every attribute and skips those with the xmlns prefix. It tries the name as reported
   * first and then the qualified form. A later duplicate overrides an earlier value.
   */
  private void parseAttributes(XmlReader r) {
  
    while (r.moveToNextAttribute()) {
      String ns = r.getPrefix();

      if ("xmlns".equals(ns)) {
        continue;
      }

      // Records whether the first lookup matched, so the qualified-name lookup runs only for names
      // the first one missed.
      boolean processed = true;

      switch (elementNames.indexOf(r.getName())) {
        case 10:
          layoutId = LayoutIdConverter.parse(r.getValue());
          break;
        case 11:
          hidden = XmlConvert.toBoolean(r.getValue());
          break;
        case 12:
          // 4294967295 is also the not-set marker, so an explicit value of that size is treated as
          // unset and omitted on write.
          ownerIdx = (XmlConvert.toUInt32(r.getValue())) & 0xffffffffL;
          break;
        case 13:
          uniqueId = r.getValue();
          break;
        case 14:
          formatIdx = (XmlConvert.toUInt32(r.getValue())) & 0xffffffffL;
          break;
        default:
          processed = false;
          break;
      }

      if (processed) {
        continue;
      }

      // fall back to the qualified attribute name
      String qualifiedName = qualifiedName(r);

      switch (elementNames.indexOf(qualifiedName)) {
        case 10:
          layoutId = LayoutIdConverter.parse(r.getValue());
          break;
        case 11:
          hidden = XmlConvert.toBoolean(r.getValue());
          break;
        case 12:
          ownerIdx = (XmlConvert.toUInt32(r.getValue())) & 0xffffffffL;
          break;
        case 13:
          uniqueId = r.getValue();
          break;
        case 14:
          formatIdx = (XmlConvert.toUInt32(r.getValue())) & 0xffffffffL;
          break;
        default:
          break;

      }
    }
  
    // Returns the reader from the attributes to the element node, which the caller's
    // isEmptyElement test and read loop expect.
    r.moveToElement();
  }

  /**
   * Fills the object straight from the reader's current element.
   */
  public SeriesElementData(XmlReader r) {
    parseFrom(r);
  }

  public SeriesElementData() {
    initDefaults();
  }

  /**
   * Defaults are layout id 0, not hidden, both indices at the not-set value 4294967295, and new
   * empty lists for data points and axis ids. Other children and uniqueId are left as they are.
   */
  @Override
  protected void reset() {
    layoutId = 0;
    hidden = false;
    ownerIdx = 0xffffffffL;
    formatIdx = 0xffffffffL;
    dataPoints = new List();
    axisIds = new List();
  }

  /**
   * Each delegate's getDelegateId returns fixed text. Where a delegate also overrides a call
   * method, it forwards to this object's private add or set method, so calls through it change
   * this instance.
   */
  @Override
  protected void initDelegates() {
    textProvider = new TextContentData.AddContentDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddTxInternal()";
      }

      @Override
      public TextContentData resolveOwner() {
        return addText();
      }
    };
    textSetter = new TextContentData.SetContentDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextElementData)";
      }

      @Override
      public void applyTo(TextContentData x) {
        setText(x);
      }
    };
    shapePropertiesProvider = new ShapePropertiesData.Factory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddSpPrInternal()";
      }

      @Override
      public ShapePropertiesData create() {
        return addShapeProperties();
      }
    };
    shapePropertiesSetter = new ShapePropertiesData.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
      }

      @Override
      public void apply(ShapePropertiesData x) {
        setShapeProperties(x);
      }
    };
    valueColorsProvider = new ColorsParser.ColorsAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorsInternal()";
      }
    };
    valueColorsSetter = new ColorsParser.ColorsSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorsElementData)";
      }
    };
    valueColorPositionsProvider = new PositionsParser.PositionsAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddValueColorPositionsInternal()";
      }
    };
    valueColorPositionsSetter = new PositionsParser.PositionsSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetValueColorPositionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData)";
      }
    };
    dataPointProvider = new DataPointElement.Getter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataPtInternal()";
      }

      @Override
      public DataPointElement get() {
        return addDataPoint();
      }
    };
    dataPointAppender = new DataPointElement.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AppendDataPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataPointElementData)";
      }
    };
    dataLabelsProvider = new DataLabelsElement2.Getter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataLabelsInternal()";
      }

      @Override
      public DataLabelsElement2 get() {
        return addDataLabels();
      }
    };
    dataLabelsSetter = new DataLabelsElement2.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataLabelsElementData)";
      }
    };
    dataIdProvider = new Value.AddDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddDataIdInternal()";
      }
    };
    dataIdSetter = new Value.SetDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetDataIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataIdElementData)";
      }

      @Override
      public void invoke(Value x) {
        setDataId(x);
      }
    };
    layoutPropertiesProvider = new SeriesLayoutProperties.Getter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddLayoutPrInternal()";
      }
    };
    layoutPropertiesSetter = new SeriesLayoutProperties.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetLayoutPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesLayoutPropertiesElementData)";
      }

      @Override
      public void apply(SeriesLayoutProperties x) {
        setLayoutProperties(x);
      }
    };
    extLstProvider = new ExtensionListElement2.Adder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.AddExtLstInternal()";
      }
    };
    extLstSetter = new ExtensionListElement2.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_SeriesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
      }

      @Override
      public void apply(ExtensionListElement2 x) {
        setExtLst(x);
      }
    };
  }

  /**
   * Nothing is created up front; children appear through parsing, the delegates or the setters.
   */
  @Override
  protected void createChildren() {}

  /**
   * Writes the start tag and attributes, then the children in a fixed order: tx, spPr,
   * valueColors, valueColorPositions, each dataPt, dataLabels, dataId, layoutPr, each axisId,
   * extLst. Null children are left out.
   */
  @Override
  public void writeElement(String prefix, UriMappingWriter w, String ln) {
    w.writeStartElement(prefix, ln, null);

    w.writeUriAttribute("layoutId", LayoutIdConverter.format(layoutId));
    if (hidden) {
      // Inside this branch hidden is true, so the value written is always 1.
      w.writeUriAttribute("hidden", (hidden) ? "1" : "0");
    }
    // Example: after reset ownerIdx is 4294967295, so no attribute is written; after
    // setOwnerIdx(3) the tag carries ownerIdx="3".
    if ((ownerIdx & 0xffffffffL) != 0xffffffffL) {
      w.writeUriAttribute("ownerIdx", XmlConvert.uintToString(ownerIdx));
    }
    if (uniqueId != null) {
      w.writeUriAttribute("uniqueId", uniqueId);
    }
    if ((formatIdx & 0xffffffffL) != 0xffffffffL) {
      w.writeUriAttribute("formatIdx", XmlConvert.uintToString(formatIdx));
    }
    if (text != null) {
      // Children are written with the cx prefix, while axisId below uses the caller's prefix.
      text.writeElement("cx", w, "tx");
    }
    if (shapeProperties != null) {
      shapeProperties.writeElement("cx", w, "spPr");
    }
    if (valueColors != null) {
      valueColors.writeElement("cx", w, "valueColors");
    }
    if (valueColorPositions != null) {
      valueColorPositions.writeElement("cx", w, "valueColorPositions");
    }
    Iterator iterator = dataPoints.iterator();
    try {
      while (iterator.hasNext()) {
        ((DataPointElement) iterator.next()).writeElement("cx", w, "dataPt");
      }
    } finally {
      // Disposes the iterator even when a write throws, if the iterator is disposable.
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
    if (dataLabels != null) {
      dataLabels.writeElement("cx", w, "dataLabels");
    }
    if (dataId != null) {
      dataId.writeElement("cx", w, "dataId");
    }
    if (layoutProperties != null) {
      layoutProperties.writeElement("cx", w, "layoutPr");
    }
    Iterator axisIterator = axisIds.iterator();
    try {
      while (axisIterator.hasNext()) {
        // Each id becomes an empty element with a val attribute; for example, id 7 is written as
        // axisId with val="7".
        long item = TypeCasts.castTo(axisIterator.next(), long.class).longValue();
        w.writeStartElement(prefix, "axisId", null);
        w.writeUriAttribute("val", UInt32.toText(item));
        w.writeEndElement();
      }
    } finally {
      if (TypeCasts.isInstanceOf(axisIterator, IDisposable.class)) {
        ((IDisposable) axisIterator).dispose();
      }
    }
    if (extensionList != null) {
      extensionList.writeElement("cx", w, "extLst");
    }
    w.writeEndElement();
  }

  public final TextContentData.AddContentDelegate getTextProvider() {
    return textProvider;
  }

  /**
   * Creates the single tx child and throws if one already exists; setText, by contrast, replaces
   * without that check.
   */
  private TextContentData addText() {
    if (text != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
    }

    text = new TextContentData();

    return text;
  }

  private void setText(TextContentData value) {
    text = value;
  }

  public final ShapePropertiesData.Factory getShapePropertiesProvider() {
    return shapePropertiesProvider;
  }

  private ShapePropertiesData addShapeProperties() {
    if (shapeProperties != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
    }

    shapeProperties = new ShapePropertiesData();

    return shapeProperties;
  }

  private void setShapeProperties(ShapePropertiesData value) {
    shapeProperties = value;
  }

  public final DataPointElement.Getter getDataPointProvider() {
    return dataPointProvider;
  }

  /**
   * No limit on count; the new point is already in the list when it is returned, so the caller
   * fills it in place.
   */
  private DataPointElement addDataPoint() {
    DataPointElement dataPoint = new DataPointElement();

    dataPoints.addItem(dataPoint);

    return dataPoint;
  }

  public final DataLabelsElement2.Getter getDataLabelsProvider() {
    return dataLabelsProvider;
  }

  private DataLabelsElement2 addDataLabels() {
    if (dataLabels != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <dataLabels> element can be added.");
    }

    dataLabels = new DataLabelsElement2();

    return dataLabels;
  }

  public final Value.SetDelegate getDataIdSetter() {
    return dataIdSetter;
  }

  private void setDataId(Value value) {
    dataId = value;
  }

  public final SeriesLayoutProperties.Setter getLayoutPropertiesSetter() {
    return layoutPropertiesSetter;
  }

  private void setLayoutProperties(SeriesLayoutProperties value) {
    layoutProperties = value;
  }

  /**
   * Stores the value as given, without the 32-bit mask that parsing applies.
   */
  public final void addAxisId(long value) {
    axisIds.addItem(value);
  }

  public final ExtensionListElement2.Setter getExtLstSetter() {
    return extLstSetter;
  }

  private void setExtLst(ExtensionListElement2 value) {
    extensionList = value;
  }

  public final int getLayoutId() {
    return layoutId;
  }

  public final void setLayoutId( int value) {
    layoutId = value;
  }

  public final boolean getHidden() {
    return hidden;
  }

  public final void setHidden( boolean value) {
    hidden = value;
  }

  /**
   * Passing 4294967295 marks it unset, so writeElement leaves it out.
   */
  public final void setOwnerIdx( long value) {
    ownerIdx = value;
  }

  public final void setUniqueId( String value) {
    uniqueId = value;
  }

  public final long getFormatIdx() {
    return formatIdx;
  }

  public final void setFormatIdx( long value) {
    formatIdx = value;
  }

  public final TextContentData getText() {
    return text;
  }

  public final ShapePropertiesData getShapeProperties() {
    return shapeProperties;
  }

  /**
   * Returns the points in the order they were added.
   */
  public final DataPointElement[] getDataPoints() {
    return dataPoints.toArray(new DataPointElement[0]);
  }

  public final DataLabelsElement2 getDataLabels() {
    return dataLabels;
  }

  public final Value getDataId() {
    return dataId;
  }

  public final SeriesLayoutProperties getLayoutProperties() {
    return layoutProperties;
  }

  public final ExtensionListElement2 getExtLst() {
    return extensionList;
  }
}
