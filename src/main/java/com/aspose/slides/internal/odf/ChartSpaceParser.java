/*
 * Reads a chart-space element into one field per child and writes those fields back out.
 * parseElement walks the element's children and builds a child object for each name it finds in
 * CHILD_NAMES. writeElement emits the children in a fixed order under the "c" prefix in the chart
 * namespace. The parse loop, the private add and set methods and the getters all share the child
 * fields. Builders reach the add and set methods only through the delegate objects that
 * initDelegates creates and that the getAdd and getSet getters hand out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartSpaceParser extends ElementBase3 {
  /**
   * Child fields below stay null until their element is parsed, added or set. writeElement skips
   * any that are null, except chart.
   */
  private BooleanElementData date1904;
  private StringValueParser lang;
  private BooleanElementData roundedCorners;
  private AlternateContentParser style;
  private ColorMapping clrMapOvr;
  private PivotSourceData pivotSource;
  private ProtectionData protection;
  private ChartElementDataParser chart;
  private ShapePropertiesData spPr;
  private TextBody txPr;
  private ExternalDataElement externalData;
  private PrintSettingsData printSettings;
  private RelIdElementData userShapes;
  private ExtensionListElement extLst;
  /**
   * Delegate fields are filled by initDelegates. Each wraps one private add or set method of this
   * instance, so a caller holding one changes this object's child fields.
   */
  private BooleanElementData.VaryColorsFactory addDate1904Delegate;
  private BooleanElementData.BooleanSetter setDate1904Delegate;
  private StringValueParser.StringValueFactory addLangDelegate;
  private StringValueParser.StringValueSetter setLangDelegate;
  private BooleanElementData.VaryColorsFactory addRoundedCornersDelegate;
  private BooleanElementData.BooleanSetter setRoundedCornersDelegate;
  private AlternateContentParser.StyleAddDelegate addStyleDelegate;
  private AlternateContentParser.StyleDelegate setStyleDelegate;
  private ColorMapping.ExtLstFactory addClrMapOvrDelegate;
  private ColorMapping.ExtLstSetter setClrMapOvrDelegate;
  private ElementDataBase.ElementAdder addPivotSourceDelegate;
  private ElementDataBase.ElementSetter setPivotSourceDelegate;
  private ElementDataBase.ElementAdder addProtectionDelegate;
  private ElementDataBase.ElementSetter setProtectionDelegate;
  private ShapePropertiesData.Factory addSpPrDelegate;
  private ShapePropertiesData.Setter setSpPrDelegate;
  private TextBody.TextBodyFactory addTxPrDelegate;
  private TextBody.TextBodySetter setTxPrDelegate;
  private ExternalDataElement.Creator addExternalDataDelegate;
  private ExternalDataElement.Callback setExternalDataDelegate;
  private ElementDataBase.ElementAdder addPrintSettingsDelegate;
  private ElementDataBase.ElementSetter setPrintSettingsDelegate;
  private RelIdElementData.Factory addUserShapesDelegate;
  private RelIdElementData.Base setUserShapesDelegate;
  private ElementBase2.ElementSupplier addExtLstDelegate;
  private ElementBase2.ElementSetter setExtLstDelegate;
  /**
   * The position of each name here is the case number in parseElement's switch. Index 0 is
   * date1904 and index 13 is extLst, so reordering this list without renumbering the cases would
   * store children in the wrong fields.
   */
  private static final com.aspose.slides.internal.xmlnames.AttributeNameTable CHILD_NAMES = new com.aspose.slides
      .internal.xmlnames.AttributeNameTable("date1904", "lang", "roundedCorners", "style", "clrMapOvr",
          "pivotSource", "protection", "chart", "spPr", "txPr", "externalData", "printSettings", "userShapes",
          "extLst");

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    // Holds the local name of this element itself, so the loop can stop at the end tag with the
    // same name.
    String ns = reader.getLocalName();
    // The called method has an empty body, so no attribute of this element is stored. The reader
    // stays on the element node, which the isEmptyElement test below needs.
    skipAttributes(reader);
    // A self-closing element has no children and no end tag. Entering the loop would read past it
    // into the parent's content.
    if (reader.isEmptyElement()) {
      return;
    }

    // When nonzero, the reader is already on the next unexamined node, so the loop must look at it
    // instead of reading past it.
    int reflectingFrameLevel = 0;
    // && binds tighter than ||, so this is (level != 0 && !eof) || read(). Example: after a
    // skipped unknown child sets the level to 1 and the reader is not at EOF, the test is true
    // without calling read(), and the node after the skipped child is checked next. With the level
    // at 0, read() advances one node, and the loop ends when read() returns false.
    while (reflectingFrameLevel != 0 && !reader.isEof() || reader.read()) {
      // 15: end element
      if (reader.getNodeType() == XmlReader.END_ELEMENT
          && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ns)) {
        // Stops on this element's own end tag, leaving the reader positioned on it for the caller.
        break;
      }


      // Cleared for every node, so the next pass calls read() again unless a case below sets it.
      reflectingFrameLevel = 0;
      // 1: element
      if (reader.getNodeType() != XmlReader.ELEMENT) {
        // Text, whitespace, comments and other non-element nodes are stepped over without being
        // stored.
        continue;
      }

      // A name not in CHILD_NAMES matches none of the numbered cases and falls to default. A
      // repeated child name replaces the earlier field value rather than failing.
      switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
        case 0:
          date1904 = new BooleanElementData(reader);
          break;
        case 1:
          lang = new StringValueParser(reader);
          break;
        case 2:
          roundedCorners = new BooleanElementData(reader);
          break;
        case 3:
          style = new AlternateContentParser(reader);
          break;
        case 4:
          clrMapOvr = new ColorMapping(reader);
          break;
        case 5:
          pivotSource = new PivotSourceData(reader);
          // For this child, the loop resumes at the reader's current node instead of reading
          // first. printSettings and the default branch do the same.
          reflectingFrameLevel = 1;
          break;
        case 6:
          protection = new ProtectionData(reader);
          reflectingFrameLevel = 1;
          break;
        case 7:
          chart = new ChartElementDataParser(reader);
          break;
        case 8:
          spPr = new ShapePropertiesData(reader);
          break;
        case 9:
          txPr = new TextBody(reader);
          break;
        case 10:
          externalData = new ExternalDataElement(reader);
          break;
        case 11:
          printSettings = new PrintSettingsData(reader);
          reflectingFrameLevel = 1;
          break;
        case 12:
          userShapes = new RelIdElementData(reader);
          break;
        case 13:
          extLst = new ExtensionListElement(reader);
          break;
        default:
          // Moves past the whole unknown child, including its subtree. The level is then set to 1
          // so that the node the reader lands on is not skipped by another read().
          reader.skip();
          reflectingFrameLevel = 1;
          break;
      }
    }
  }

  private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
  }

  /**
   * Builds the object from the element under the reader by way of parseFrom.
   */
  public ChartSpaceParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    parseFrom(reader);
  }

  /**
   * Builds an empty object by way of initDefaults, without reading any XML.
   */
  public ChartSpaceParser() {
    initDefaults();
  }

  @Override
  protected void reset() {
  }

  @Override
  protected void initDelegates() {
    // Each delegate pairs an id string, returned by getDelegateId, with a call into this instance.
    // For example, invoking create() on this one runs addDate1904, which throws if date1904 is
    // already set.
    addDate1904Delegate = new BooleanElementData.VaryColorsFactory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddDate1904Internal()";
      }

      @Override
      public BooleanElementData create() {
        return addDate1904();
      }
    };
    // apply() replaces date1904 with the given element without checking whether one is already
    // present.
    setDate1904Delegate = new BooleanElementData.BooleanSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetDate1904Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".cht_CT_BooleanElementData)";
      }

      @Override
      public void apply(BooleanElementData element) {
        setDate1904(element);
      }
    };
    addLangDelegate = new StringValueParser.StringValueFactory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddLangInternal()";
      }

      @Override
      public StringValueParser create() {
        return addLang();
      }
    };
    setLangDelegate = new StringValueParser.StringValueSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetLangInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".cht_CT_TextLanguageIDElementData)";
      }
    };
    addRoundedCornersDelegate = new BooleanElementData.VaryColorsFactory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddRoundedCornersInternal()";
      }

      @Override
      public BooleanElementData create() {
        return addRoundedCorners();
      }
    };
    setRoundedCornersDelegate = new BooleanElementData.BooleanSetter() {
      @Override
      public String getDelegateId() {
        return
            "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
                ".SetRoundedCornersInternal(Aspose.Slides.PptxSerialization.PartParser" +
                ".XmlParser.cht_CT_BooleanElementData)";
      }

      @Override
      public void apply(BooleanElementData element) {
        setRoundedCorners(element);
      }
    };
    addStyleDelegate = new AlternateContentParser.StyleAddDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddStyleInternal()";
      }

      @Override
      public AlternateContentParser create() {
        return addStyle();
      }
    };
    setStyleDelegate = new AlternateContentParser.StyleDelegate() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".AlternateContentOf_cht_CT_StyleElementData)";
      }
    };
    addClrMapOvrDelegate = new ColorMapping.ExtLstFactory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddClrMapOvrInternal()";
      }

      @Override
      public ColorMapping create() {
        return addClrMapOvr();
      }
    };
    setClrMapOvrDelegate = new ColorMapping.ExtLstSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".a_CT_ColorMappingElementData)";
      }
    };
    // The pivotSource, protection and printSettings delegates use ElementDataBase types. Their set
    // methods cast the element to the concrete field type.
    addPivotSourceDelegate = new ElementDataBase.ElementAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddPivotSourceInternal()";
      }
    };
    setPivotSourceDelegate = new ElementDataBase.ElementSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetPivotSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".UnsupportedOuterXmlElementDataParser)";
      }

      @Override
      public void setElement(ElementDataBase element) {
        setPivotSource(element);
      }
    };
    addProtectionDelegate = new ElementDataBase.ElementAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddProtectionInternal()";
      }
    };
    setProtectionDelegate = new ElementDataBase.ElementSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetProtectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".UnsupportedOuterXmlElementDataParser)";
      }

      @Override
      public void setElement(ElementDataBase element) {
        setProtection(element);
      }
    };
    addSpPrDelegate = new ShapePropertiesData.Factory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddSpPrInternal()";
      }

      @Override
      public ShapePropertiesData create() {
        return addSpPr();
      }
    };
    setSpPrDelegate = new ShapePropertiesData.Setter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".a_CT_ShapePropertiesElementData)";
      }

      @Override
      public void apply(ShapePropertiesData element) {
        setSpPr(element);
      }
    };
    addTxPrDelegate = new TextBody.TextBodyFactory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddTxPrInternal()";
      }

      @Override
      public TextBody create() {
        return addTxPr();
      }
    };
    setTxPrDelegate = new TextBody.TextBodySetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".a_CT_TextBodyElementData)";
      }

      @Override
      public void apply(TextBody element) {
        setTxPr(element);
      }
    };
    addExternalDataDelegate = new ExternalDataElement.Creator() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddExternalDataInternal()";
      }

      @Override
      public ExternalDataElement create() {
        return addExternalData();
      }
    };
    setExternalDataDelegate = new ExternalDataElement.Callback() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetExternalDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".cht_CT_ExternalDataElementData)";
      }

      @Override
      public void apply(ExternalDataElement element) {
        setExternalData(element);
      }
    };
    addPrintSettingsDelegate = new ElementDataBase.ElementAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddPrintSettingsInternal()";
      }
    };
    setPrintSettingsDelegate = new ElementDataBase.ElementSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetPrintSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".UnsupportedOuterXmlElementDataParser)";
      }

      @Override
      public void setElement(ElementDataBase element) {
        setPrintSettings(element);
      }
    };
    addUserShapesDelegate = new RelIdElementData.Factory() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddUserShapesInternal()";
      }

      @Override
      public RelIdElementData create() {
        return addUserShapes();
      }
    };
    setUserShapesDelegate = new RelIdElementData.Base() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetUserShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".cht_CT_RelIdElementData)";
      }
    };
    // get() returns the new extension list through its ElementBase2 type.
    addExtLstDelegate = new ElementBase2.ElementSupplier() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".AddExtLstInternal()";
      }

      @Override
      public ElementBase2 get() {
        return addExtLst();
      }
    };
    setExtLstDelegate = new ElementBase2.ElementSetter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData" +
            ".SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
            ".BaseCT_ExtensionListElementData)";
      }

      @Override
      public void set(ElementBase2 element) {
        setExtLst(element);
      }
    };
  }

  @Override
  protected void createChildren() {
    // Gives chart a default instance, because writeElement writes chart with no null check.
    chart = new ChartElementDataParser();
  }

  @Override
  public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter
      writer, String isExtension) {
    // The element is written with the "c" prefix and the chart namespace, whatever the prefix
    // argument says. isExtension supplies the local name.
    writer.writeStartElement("c", isExtension, "http://schemas.openxmlformats.org/drawingml/2006/chart");

    // Each namespace is declared here only when the writer has no prefix bound to it yet. This
    // avoids a repeated declaration when an enclosing element already carries it.
    if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
      writer.writeAttribute("xmlns", "a", null,
          "http://schemas.openxmlformats.org/drawingml/2006/main");
    if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") ==
        null)
      writer.writeAttribute("xmlns", "r", null,
          "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
    if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
      writer.writeAttribute("xmlns", "m", null,
          "http://schemas.openxmlformats.org/officeDocument/2006/math");
    if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
      writer.writeAttribute("xmlns", "w", null,
          "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
    if (writer.lookupPrefix(
        "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
      writer.writeAttribute("xmlns", "wp",
          null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
    if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
      writer.writeAttribute("xmlns", "a14",
          null, "http://schemas.microsoft.com/office/drawing/2010/main");

    // Children go out in the same order as CHILD_NAMES, each under "c" with its own element name.
    // Each optional child is written only when its field is non-null.
    if (date1904 != null)
      date1904.writeElement("c", writer, "date1904");

    if (lang != null)
      lang.writeElement("c", writer, "lang");

    if (roundedCorners != null)
      roundedCorners.writeElement("c", writer, "roundedCorners");

    if (style != null)
      style.writeElement("c", writer, "style");

    if (clrMapOvr != null)
      clrMapOvr.writeElement("c", writer, "clrMapOvr");

    if (pivotSource != null)
      pivotSource.writeElement("c", writer, "pivotSource");

    if (protection != null)
      protection.writeElement("c", writer, "protection");

    // Unlike its siblings, chart is written unconditionally, so a null chart field makes this call
    // throw NullPointerException.
    chart.writeElement("c", writer, "chart");
    if (spPr != null)
      spPr.writeElement("c", writer, "spPr");

    if (txPr != null)
      txPr.writeElement("c", writer, "txPr");

    if (externalData != null)
      externalData.writeElement("c", writer, "externalData");

    if (printSettings != null)
      printSettings.writeElement("c", writer, "printSettings");

    if (userShapes != null)
      userShapes.writeElement("c", writer, "userShapes");

    if (extLst != null)
      extLst.writeElement("c", writer, "extLst");

    // Closes the chart-space element after extLst, the last child.
    writer.writeEndElement();
  }

  /**
   * The getters hand out the delegate objects made in initDelegates. They are null until
   * initDelegates has run.
   */
  public final BooleanElementData.VaryColorsFactory getAddDate1904() {
    return addDate1904Delegate;
  }

  /**
   * Creates and stores a fresh date1904 child for the caller to fill. A second call throws instead
   * of replacing the first. The other add methods follow the same one-per-child rule.
   */
  private BooleanElementData addDate1904() {
    if (date1904 != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <date1904> element can be " +
          "added.");
    }
    date1904 = new BooleanElementData();
    return date1904;
  }

  /**
   * Overwrites date1904 unconditionally, and null clears it. The other set methods replace their
   * child in the same way.
   */
  private void setDate1904(BooleanElementData element) {
    this.date1904 = element;
  }

  public final StringValueParser.StringValueFactory getAddLang() {
    return addLangDelegate;
  }

  private StringValueParser addLang() {
    if (lang != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <lang> element can be added" +
          ".");
    }
    lang = new StringValueParser();
    return lang;
  }

  public final BooleanElementData.VaryColorsFactory getAddRoundedCorners() {
    return addRoundedCornersDelegate;
  }

  private BooleanElementData addRoundedCorners() {
    if (roundedCorners != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <roundedCorners> element can" +
          " be added.");
    }
    roundedCorners = new BooleanElementData();
    return roundedCorners;
  }

  private void setRoundedCorners(BooleanElementData element) {
    this.roundedCorners = element;
  }

  public final AlternateContentParser.StyleAddDelegate getAddStyle() {
    return addStyleDelegate;
  }

  private AlternateContentParser addStyle() {
    if (style != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <style> element can be " +
          "added.");
    }
    style = new AlternateContentParser();
    return style;
  }

  public final ColorMapping.ExtLstFactory getAddClrMapOvr() {
    return addClrMapOvrDelegate;
  }

  private ColorMapping addClrMapOvr() {
    if (clrMapOvr != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <clrMapOvr> element can be " +
          "added.");
    }
    clrMapOvr = new ColorMapping();
    return clrMapOvr;
  }

  public final ElementDataBase.ElementSetter getSetPivotSource() {
    return setPivotSourceDelegate;
  }

  /**
   * The cast throws ClassCastException if the element is any ElementDataBase other than a
   * PivotSourceData.
   */
  private void setPivotSource(ElementDataBase element) {
    pivotSource = (PivotSourceData) element;
  }

  public final ElementDataBase.ElementSetter getSetProtection() {
    return setProtectionDelegate;
  }

  private void setProtection(ElementDataBase element) {
    protection = (ProtectionData) element;
  }

  public final ShapePropertiesData.Factory getAddSpPr() {
    return addSpPrDelegate;
  }

  private ShapePropertiesData addSpPr() {
    if (spPr != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added" +
          ".");
    }
    spPr = new ShapePropertiesData();
    return spPr;
  }

  private void setSpPr(ShapePropertiesData element) {
    this.spPr = element;
  }

  public final TextBody.TextBodyFactory getAddTxPr() {
    return addTxPrDelegate;
  }

  private TextBody addTxPr() {
    if (txPr != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <txPr> element can be added" +
          ".");
    }
    txPr = new TextBody();
    return txPr;
  }

  private void setTxPr(TextBody element) {
    this.txPr = element;
  }

  public final ExternalDataElement.Creator getAddExternalData() {
    return addExternalDataDelegate;
  }

  public final ExternalDataElement.Callback getSetExternalData() {
    return setExternalDataDelegate;
  }

  private ExternalDataElement addExternalData() {
    if (externalData != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <externalData> element can " +
          "be added.");
    }
    externalData = new ExternalDataElement();
    return externalData;
  }

  private void setExternalData(ExternalDataElement element) {
    this.externalData = element;
  }

  public final ElementDataBase.ElementSetter getSetPrintSettings() {
    return setPrintSettingsDelegate;
  }

  /**
   * Like setPivotSource, the cast rejects any element that is not a PrintSettingsData.
   */
  private void setPrintSettings(ElementDataBase element) {
    printSettings = (PrintSettingsData) element;
  }

  public final RelIdElementData.Factory getAddUserShapes() {
    return addUserShapesDelegate;
  }

  private RelIdElementData addUserShapes() {
    if (userShapes != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <userShapes> element can be " +
          "added.");
    }
    userShapes = new RelIdElementData();
    return userShapes;
  }

  public final ElementBase2.ElementSetter getSetExtLst() {
    return setExtLstDelegate;
  }

  /**
   * The child is created as an ExtensionListElement but returned as ElementBase2 to match the
   * delegate's get() signature.
   */
  private ElementBase2 addExtLst() {
    if (extLst != null) {
      throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be " +
          "added.");
    }
    extLst = new ExtensionListElement();
    return extLst;
  }

  /**
   * The cast throws ClassCastException for an ElementBase2 that is not an ExtensionListElement.
   */
  private void setExtLst(ElementBase2 element) {
    extLst = (ExtensionListElement) element;
  }

  /**
   * Each getter returns the stored child directly, so changes made to it show up in later
   * writeElement output. The getters return null for children that were never parsed, added or
   * set.
   */
  public final BooleanElementData getDate1904() {
    return date1904;
  }

  public final StringValueParser getLang() {
    return lang;
  }

  public final BooleanElementData getRoundedCorners() {
    return roundedCorners;
  }

  public final AlternateContentParser getStyle() {
    return style;
  }

  public final ColorMapping getClrMapOvr() {
    return clrMapOvr;
  }

  public final PivotSourceData getPivotSource() {
    return pivotSource;
  }

  public final ProtectionData getProtection() {
    return protection;
  }

  public final ChartElementDataParser getChart() {
    return chart;
  }

  public final ShapePropertiesData getSpPr() {
    return spPr;
  }

  public final TextBody getTxPr() {
    return txPr;
  }

  public final ExternalDataElement getExternalData() {
    return externalData;
  }

  public final PrintSettingsData getPrintSettings() {
    return printSettings;
  }

  public final RelIdElementData getUserShapes() {
    return userShapes;
  }

  public final ElementBase2 getExtLst() {
    return extLst;
  }
}
