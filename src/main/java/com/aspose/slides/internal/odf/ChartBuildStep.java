/*
 * Holds one chart build step: a series index, a category index and a build step code, all read
 * from the element's attributes and written back out. Parsing reads the attributes first, then
 * walks the content and skips every child element. Writing leaves out either index that still
 * holds its -1 default and always emits bldStep, converted through ChartBuildStepType.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ChartBuildStep extends ElementBase3
{
  private int seriesIndex;
  private int categoryIndex;
  private byte buildStep;
  /**
   * Position in this table is the case number used by readAttributes: seriesIdx is 0, categoryIdx
   * is 1 and bldStep is 2.
   */
  private static final AttributeNameTable attributeNames = new AttributeNameTable(new String[] { "seriesIdx", "categoryIdx", "bldStep" });

  @Override
  protected void parseElement(XmlReader reader)
  {
    // The local name is captured before the attributes move the reader, so the loop can stop at
    // this element's own end tag.
    String name = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }
    // After a skip the reader already stands on the next node, so it is only read again at the end of input.
    boolean needNextNodeFlag = false;
    do
    {
      if (!((needNextNodeFlag && !reader.isEof()) || reader.read())) {
        break;
      }
      needNextNodeFlag = false;

      if ((reader.getNodeType() == XmlReader.END_ELEMENT) &&
        (StringHelper.areEqual(reader.getLocalName(), name))) {
        break;
      }

      if (reader.getNodeType() == XmlReader.ELEMENT) {
        // No child name has its own case, so every child element is skipped unread together with
        // its subtree.
        switch (attributeNames.getIndex(reader.getLocalName()))
        {
        default:
          reader.skip();
          needNextNodeFlag = true;
        }
      }
    }
    while (true);
  }

  private void readAttributes(XmlReader reader)
  {
    while (reader.moveToNextAttribute())
    {
      // Namespace declarations are not data for this element and are passed over.
      if (!"xmlns".equals(reader.getPrefix())) {
        boolean needFallback = false;
        String attributeName;
        switch (attributeNames.getIndex(attributeName = reader.getName()))
        {
        case 0:
          seriesIndex = XmlValueConverter.parseInt(reader.getValue());
          break;
        case 1:
          categoryIndex = XmlValueConverter.parseInt(reader.getValue());
          break;
        case 2:
          buildStep = ChartBuildStepType.toCode(reader.getValue());
          break;
        default:
          needFallback = true;
        }

        // Unknown names are looked up again under the name resolved by the base element.
        if (needFallback) {
          attributeName = qualifiedName(reader);
          switch (attributeNames.getIndex(attributeName))
          {
          case 0:
            seriesIndex = XmlValueConverter.parseInt(reader.getValue());
            break;
          case 1:
            categoryIndex = XmlValueConverter.parseInt(reader.getValue());
            break;
          case 2:
            buildStep = ChartBuildStepType.toCode(reader.getValue());
          }
        }

      }
    }

    // Moves the reader from the last attribute back to the element, so the empty-element check and
    // the content walk in parseElement start from the right node.
    reader.moveToElement();
  }

  public ChartBuildStep(XmlReader reader)
  {
    parseFrom(reader);
  }

  public ChartBuildStep()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
    // -1 marks an index as unset, and writeElement then leaves that attribute out.
    seriesIndex = -1;

    categoryIndex = -1;

    buildStep = 5;
  }

  @Override
  protected void initDelegates()
  {
  }

  @Override
  protected void createChildren()
  {
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    writer.writeStartElement(prefix, localName, null);
    if (seriesIndex != -1) {
      writer.writeUriAttribute("seriesIdx", XmlValueConverter.intToString(seriesIndex));
    }

    if (categoryIndex != -1) {
      writer.writeUriAttribute("categoryIdx", XmlValueConverter.intToString(categoryIndex));
    }

    // Written even when it still holds the reset value 5, so the output always carries bldStep.
    writer.writeUriAttribute("bldStep", ChartBuildStepType.toName(buildStep));
    writer.writeEndElement();
  }

  public final void setSeriesIndex(int value) {
    seriesIndex = value;
  }

  public final void setCategoryIndex(int value) {
    categoryIndex = value;
  }

  public final void setBuildStep(byte value) {
    buildStep = value;
  }
}
