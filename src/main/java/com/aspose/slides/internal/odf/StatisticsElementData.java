/*
 * Reads and writes a statistics element that carries five optional on/off attributes and no child
 * content. Each flag is a byte with three states: -1 means not set, 1 means on, and any other
 * value means off. Parsing fills the flags from the attributes. writeElement emits only the flags
 * that are set, writing 1 or 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StatisticsElementData extends ElementBase3 {
  /**
   On/off value; -1 means not set.
  */
  private byte connectorLines;
  /**
   On/off value; -1 means not set.
  */
  private byte meanLine;
  /**
   On/off value; -1 means not set.
  */
  private byte meanMarker;
  /**
   On/off value; -1 means not set.
  */
  private byte nonOutliers;
  /**
   On/off value; -1 means not set.
  */
  private byte outliers;
  /**
   * Delegate that hands a statistics object to a receiver through accept.
   */
  public abstract static class ElementSetter extends DelegateBase {
    public abstract void accept(StatisticsElementData e);
  }

  public abstract static class ElementProvider extends DelegateBase {}

  /**
   * Used for attributes through indices 0 to 4; child elements are looked up in it too, but every
   * child is skipped. The lowercase nonoutliers matches the name writeElement emits.
   */
  private static final AttributeNameTable elementNames = new AttributeNameTable("connectorLines", "meanLine", "meanMarker", "nonoutliers", "outliers");

  /**
   * Keeps no child content: after the attributes, every child element, whether its name is known
   * or not, is skipped together with its subtree.
   */
  @Override
  protected void parseElement(XmlReader r) {
    String name = r.getLocalName();

    parseAttributes(r);
    if (r.isEmptyElement()) {
      return;
    }

    // Same read-or-stay scheme as in the series parser: after skip, the reader already stands on
    // the next node.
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
        default:
          r.skip();
          calledRead = true;
          break;

      }
    }
  }

  /**
   * Matches each attribute first by its reported name and then by its qualified form; a later
   * duplicate overrides an earlier one, and xmlns-prefixed attributes are ignored.
   */
  private void parseAttributes(XmlReader r) {
  
    while (r.moveToNextAttribute()) {
      String ns = r.getPrefix();

      if ("xmlns".equals(ns)) {
        continue;
      }

      boolean processed = true;

      switch (elementNames.indexOf(r.getName())) {
        case 0:
          connectorLines = parseTriState(r.getValue());
          break;
        case 1:
          meanLine = parseTriState(r.getValue());
          break;
        case 2:
          meanMarker = parseTriState(r.getValue());
          break;
        case 3:
          nonOutliers = parseTriState(r.getValue());
          break;
        case 4:
          outliers = parseTriState(r.getValue());
          break;
        default:
          processed = false;
          break;
      }

      // Only names missed by the first lookup reach the qualified-name lookup.
      if (processed) {
        continue;
      }

      // fall back to the qualified attribute name
      String qualifiedName = qualifiedName(r);

      switch (elementNames.indexOf(qualifiedName)) {
        case 0:
          connectorLines = parseTriState(r.getValue());
          break;
        case 1:
          meanLine = parseTriState(r.getValue());
          break;
        case 2:
          meanMarker = parseTriState(r.getValue());
          break;
        case 3:
          nonOutliers = parseTriState(r.getValue());
          break;
        case 4:
          outliers = parseTriState(r.getValue());
          break;
        default:
          break;

      }
    }
  
    // Moves back from the attributes so the isEmptyElement test in parseElement reads the element
    // itself.
    r.moveToElement();
  }

  public StatisticsElementData(XmlReader r) {
    parseFrom(r);
  }

  public StatisticsElementData() {
    initDefaults();
  }

  /**
   * All five flags start as -1, so a fresh object writes an element with no attributes.
   */
  @Override
  protected void reset() {
    connectorLines = (byte)-1;
    meanLine = (byte)-1;
    meanMarker = (byte)-1;
    nonOutliers = (byte)-1;
    outliers = (byte)-1;
  }

  @Override
  protected void initDelegates() {}

  @Override
  protected void createChildren() {}

  @Override
  public void writeElement(String prefix, UriMappingWriter w, String ln) {
    w.writeStartElement(prefix, ln, null);

    // Example: 1 is written as "1", 0 as "0", 2 also as "0", and -1 is left out.
    if (connectorLines != -1) {
      w.writeUriAttribute("connectorLines", (connectorLines == 1) ? "1" : "0");
    }
    if (meanLine != -1) {
      w.writeUriAttribute("meanLine", (meanLine == 1) ? "1" : "0");
    }
    if (meanMarker != -1) {
      w.writeUriAttribute("meanMarker", (meanMarker == 1) ? "1" : "0");
    }
    if (nonOutliers != -1) {
      w.writeUriAttribute("nonoutliers", (nonOutliers == 1) ? "1" : "0");
    }
    if (outliers != -1) {
      w.writeUriAttribute("outliers", (outliers == 1) ? "1" : "0");
    }
    w.writeEndElement();
  }

  public final byte getConnectorLines() {
    return connectorLines;
  }

  /**
   * Setting -1 clears the flag, so writeElement omits it; the same holds for each setter below.
   */
  public final void setConnectorLines( byte value) {
    connectorLines = value;
  }

  public final byte getMeanLine() {
    return meanLine;
  }

  public final void setMeanLine( byte value) {
    meanLine = value;
  }

  public final byte getMeanMarker() {
    return meanMarker;
  }

  public final void setMeanMarker( byte value) {
    meanMarker = value;
  }

  public final byte getNonOutliers() {
    return nonOutliers;
  }

  public final void setNonOutliers( byte value) {
    nonOutliers = value;
  }

  public final byte getOutliers() {
    return outliers;
  }

  public final void setOutliers( byte value) {
    outliers = value;
  }
}
