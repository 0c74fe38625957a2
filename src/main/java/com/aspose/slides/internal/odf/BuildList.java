/*
 * Keeps an ordered list of build child elements, each wrapped in a NamedValue that pairs its
 * element name (bldP, bldDgm, bldOleChart or bldGraphic) with the object that parses and writes
 * it. parseElement walks the children of the current element, builds the matching object from the
 * reader and appends it. writeElement later replays the list in the same order, writing each child
 * under prefix p. Children can also be added without XML, either through the factory from
 * getFactory, which goes to createElement, or through addElement. The shared name table buildNames
 * gives the index that all three switches dispatch on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BuildList extends ElementBase3
{
  /**
   * Holds the records in the order they were parsed or added; it is assigned only in reset, so
   * parsing and adding both need reset to have run first.
   */
  private List<NamedValue> elements;
  /**
   * Callback handed out by getFactory; it is set only in initDelegates, so it stays null until
   * that has run.
   */
  private NamedValue.Factory factory;

  @Override
  protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // The start tag's local name is kept so that the loop below stops only at an end tag with this
    // same name.
    String elementName = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement())
      return;
    boolean unknownElementDetected = false;
    // after skip() the reader already stands on the next node, so it only reads on otherwise
    while (((unknownElementDetected && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
    {
      unknownElementDetected = false;
      // Only element nodes are dispatched; text, whitespace and other node kinds fall through and
      // the loop reads on.
      if (reader.getNodeType() == XmlReader.ELEMENT)
        switch (buildNames.indexOf(reader.getLocalName()))
        {
          case 0:
            BuildParagraph bldP;
            NamedValue value;
            bldP = new BuildParagraph(reader);
            // Each case stores its object under the same name as its buildNames entry, which is
            // what lets writeElement and createElement find the type again from the name.
            value = new NamedValue("bldP", bldP);
            elements.addItem(value);
            break;
          case 1:
            ShapeTimingTarget bldDgm;
            NamedValue value1;
            bldDgm = new ShapeTimingTarget(reader);
            value1 = new NamedValue("bldDgm", bldDgm);
            elements.addItem(value1);
            break;
          case 2:
            ShapeBuildParser bldOleChart;
            NamedValue value2;
            bldOleChart = new ShapeBuildParser(reader);
            value2 = new NamedValue("bldOleChart", bldOleChart);
            elements.addItem(value2);
            break;
          case 3:
            GraphicalObjectBuildData bldGraphic;
            NamedValue value3;
            bldGraphic = new GraphicalObjectBuildData(reader);
            value3 = new NamedValue("bldGraphic", bldGraphic);
            elements.addItem(value3);
            break;
          default:
            // Unknown children are not kept in the list, so they are gone when the list is written
            // back.
            unknownElementDetected = true;
            reader.skip();
        }
    }
  }

  /**
   * No attribute is read for this element, so any attributes on it are ignored.
   */
  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
  }

  /**
   * Builds the list from the element the reader stands on, through the base class parseFrom.
   */
  public BuildList(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    parseFrom(reader);
  }

  /**
   * Creates a list with no children, for building in code.
   */
  public BuildList()
  {
    initDefaults();
  }

  @Override
  protected void reset()
  {
    elements = new List<NamedValue>();
  }

  @Override
  protected void initDelegates()
  {
    // The factory lets code that knows only an element name create a child of the right type; each
    // call appends a new record through createElement.
    factory = new com.aspose.slides.internal.odf.NamedValue.Factory()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData.AddBuildInternal(System.String)";
      }

      @Override
      public NamedValue create(String name)
      {
        return BuildList.this.createElement(name);
      }
    };
  }

  @Override
  protected void createChildren()
  {
  }

  @Override
  public void writeElement(String prefix, UriMappingWriter writer, String localName)
  {
    // Children are written in list order, all under prefix p, each using its stored name as the
    // local name.
    writer.writeStartElement(prefix, localName, null);
    Iterator<NamedValue> iterator = elements.iterator();
    try
    {
      while (iterator.hasNext())
      {
        NamedValue elementRecord = iterator.next();
        // A record whose name is not one of the four buildNames entries matches no case and
        // produces no output.
        switch (buildNames.indexOf(elementRecord.getName()))
        {
          case 0:
            BuildParagraph bldP;
            bldP = (BuildParagraph)elementRecord.getValue();
            bldP.writeElement("p", writer, elementRecord.getName());
            break;
          case 1:
            ShapeTimingTarget bldDgm;
            bldDgm = (ShapeTimingTarget)elementRecord.getValue();
            bldDgm.writeElement("p", writer, elementRecord.getName());
            break;
          case 2:
            ShapeBuildParser bldOleChart;
            bldOleChart = (ShapeBuildParser)elementRecord.getValue();
            bldOleChart.writeElement("p", writer, elementRecord.getName());
            break;
          case 3:
            GraphicalObjectBuildData bldGraphic;
            bldGraphic = (GraphicalObjectBuildData)elementRecord.getValue();
            bldGraphic.writeElement("p", writer, elementRecord.getName());
            break;
        }
      }
    }
    finally
    {
      // The iterator is disposed only when it implements IDisposable, and the finally block does
      // this even if a child's writeElement throws.
      if (TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
        ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
    }

    writer.writeEndElement();
  }

  public final NamedValue.Factory getFactory()
  {
    return factory;
  }

  /**
   * Creates an empty child of the type for the given name, appends it and returns that same record
   * so the caller can fill it; e.g. createElement("bldDgm") appends a record holding a new
   * ShapeTimingTarget. Any other name throws before anything is added.
   */
  private NamedValue createElement(String name)
  {
    NamedValue record;
    switch (buildNames.indexOf(name))
    {
      case 0:
        record = new NamedValue("bldP", new BuildParagraph());
        break;
      case 1:
        record = new NamedValue("bldDgm", new ShapeTimingTarget());
        break;
      case 2:
        record = new NamedValue("bldOleChart", new ShapeBuildParser());
        break;
      case 3:
        record = new NamedValue("bldGraphic", new GraphicalObjectBuildData());
        break;
      default:
        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", name));
    }

    elements.addItem(record);
    return record;
  }

  /**
   * Appends a caller-built record as it is; its name is not checked here, and only names from
   * buildNames are later written.
   */
  public final void addElement(NamedValue value)
  {
    elements.addItem(value);
  }

  /**
   * Returns the records as an array, in list order.
   */
  public final NamedValue[] getElements()
  {
    return (elements.toArray(new NamedValue[0]));
  }

  /**
   * Delegate types for supplying or receiving a BuildList.
   */
  public abstract static class Provider extends com.aspose.slides.ms.System.Delegate
  {
    public abstract BuildList get();
  }

  public abstract static class Applier extends com.aspose.slides.ms.System.Delegate
  {
    public abstract void apply(BuildList value);
  }

  /**
   * Positions in this table are the case numbers in parseElement, writeElement and createElement,
   * so reordering or inserting names changes all three dispatches.
   */
  private static final com.aspose.slides.internal.xmlnames.AttributeNameTable buildNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("bldP", "bldDgm", "bldOleChart", "bldGraphic");

	public static abstract class BuildListSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void set(BuildList value);
	}
}
