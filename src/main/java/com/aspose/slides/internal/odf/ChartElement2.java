/*
 * Represents a chart axis element with its attributes, an optional title, optional categories and
 * any number of grid children. parseElement reads chart:dimension, chart:name and
 * chart:style-name, then builds a child object from the reader for each title, categories or grid
 * element and skips anything else. reset must run before a grid child is parsed, because it
 * creates the gridElements list the grids are appended to. writeElement emits the attributes and
 * then the children in the order title, categories, grids, each under the chart namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>
///             Chart axis element.
///         </summary>
public class ChartElement2 extends ElementBase3 {
    /**
     * Code from ChartLegendLayouter.parse; it is 0 after reset and is written on every call.
     */
    private int dimension;
    private String name;
    private String styleName;
    private OdfTableCellElement titleElement;
    private CategoriesElement categoriesElement;
    /**
     * Every grid child in document order; the list is created by reset.
     */
    private List<ChartClassParser> gridElements;

    /**
     * Delegate objects built by initDelegates; each carries only a fixed id string.
     */
    private OdfTableCellElement.ChildDelegate titleAdder;
    private OdfTableCellElement.ValueDelegate titleSetter;
    private CategoriesElement.CategoriesAdder categoriesAdder;
    private CategoriesElement.CategoriesSetter categoriesSetter;
    private ChartClassParser.ChartClassAdder gridAdder;
    private ChartClassParser.ChartClassSetter gridAppender;
    /**
     * The first three entries are child element names, matched in parseElement as cases 0 to 2.
     * The last three are attributes, matched in readAttributes as cases 3 to 5.
     */
    private static final AttributeNameTable attributeTable = new AttributeNameTable("title", "categories", "grid",
            "chart:dimension", "chart:name", "chart:style-name");

    /// <summary>
    ///             Reads Element from XML stream.
    ///         </summary>
    /// <param name="reader">XML reader.</param>
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean flag = false;
        do {
            while (flag && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                        com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                    break;
                }

                flag = false;
                if (reader.getNodeType() != XmlReader.ELEMENT) {
                    continue;
                }

                // Matching by local name means a child named title hits entry 0 whatever its
                // prefix.
                switch (attributeTable.lookup(reader.getLocalName())) {

                    case 0: {
                        // The child parses its own subtree from the reader. flag stays false, so
                        // the next pass calls read to move beyond the child. A second title
                        // replaces the first.
                        titleElement = new OdfTableCellElement(reader);
                        break;
                    }

                    case 1: {
                        // As with title, a later categories element replaces an earlier one.
                        categoriesElement = new CategoriesElement(reader);
                        break;
                    }

                    case 2: {
                        ChartClassParser gridElement = new ChartClassParser(reader);
                        // Grid children accumulate rather than replace; this needs the list that
                        // reset created, or addItem would be called on null.
                        gridElements.addItem(gridElement);

                        break;
                    }

                    default: {
                        // Unknown children are skipped whole, and flag then prevents an extra
                        // read.
                        reader.skip();
                        flag = true;
                        break;
                    }
                }
            }
            break;
        }
        while (true);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean flag = true;
            // Child element names, entries 0 to 2, have no case here and fall to the default.
            switch (attributeTable.lookup(reader.getName())) {
                //chart
                case 3: {
                    dimension = ChartLegendLayouter.parse(reader.getValue());
                    break;
                }

                //chart
                case 4: {
                    name = reader.getValue();
                    break;
                }

                //chart
                case 5: {
                    styleName = reader.getValue();
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }

            // Retries with the name that qualifiedName builds; attributes matching neither lookup
            // are ignored.
            if (!flag) {
                switch (attributeTable.lookup(qualifiedName(reader))) {
                    case 3: {
                        dimension = ChartLegendLayouter.parse(reader.getValue());
                        continue;
                    }

                    case 4: {
                        name = reader.getValue();
                        continue;
                    }

                    case 5: {
                        styleName = reader.getValue();
                        continue;
                    }
                }
            }
        }

        // Returns the reader to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public ChartElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public ChartElement2() {
        initDefaults();
    }

    /**
     * Sets dimension back to 0 and starts an empty grid list; name, styleName, title and
     * categories are not cleared.
     */
    @Override
    protected void reset() {
        dimension = 0;
        gridElements = new List<ChartClassParser>();
    }

    @Override
    protected void initDelegates() {

        // Each delegate is an anonymous subclass whose only override returns a fixed id string
        // naming the add, set or append operation for its child kind.
        titleAdder = new OdfTableCellElement.ChildDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddTitleInternal()";
            }
        };

        titleSetter = new OdfTableCellElement.ValueDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.SetTitleInternal(" +
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)";
            }
        };

        categoriesAdder = new CategoriesElement.CategoriesAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odfchart_CT_AxisElementData.AddCategoriesInternal()";
            }
        };

        categoriesSetter = new CategoriesElement.CategoriesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData" +
                        ".SetCategoriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_CategoriesElementData)";
            }
        };

        gridAdder = new ChartClassParser.ChartClassAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odfchart_CT_AxisElementData.AddGridInternal()";
            }
        };

        gridAppender = new ChartClassParser.ChartClassSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odfchart_CT_AxisElementData.AppendGridInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_GridElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    /// <summary>
    ///             Write Element to XML stream.
    ///         </summary>
    /// <param name="namespace">Namespace.</param>
    /// <param name="writer">XML writer.</param>
    /// <param name="local">Local element name.</param>
    @Override
    public void writeElement(String namespace, UriMappingWriter writer, String local) {
        writer.writeStartElement(namespace, local, null);
        // chart:dimension is formatted from the stored code by ChartLegendLayouter and written
        // even when it is 0.
        writer.writeUriAttribute("chart:dimension", ChartLegendLayouter.format(dimension));
        if (name != null) {
            writer.writeUriAttribute("chart:name", name);
        }

        if (styleName != null) {
            writer.writeUriAttribute("chart:style-name", styleName);
        }

        // Children follow the attributes; each writes itself with the chart prefix and a fixed
        // local name.
        if (titleElement != null) {
            titleElement.writeElement("chart", writer, "title");
        }

        if (categoriesElement != null) {
            categoriesElement.writeElement("chart", writer, "categories");
        }

        // Grids are written in list order, which is the order they were read in.
        Iterator iterator = gridElements.iterator();
        try {
            while (iterator.hasNext()) {
                ((ChartClassParser) iterator.next()).writeElement("chart", writer, "grid");
            }
        } finally {
            // the iterator is released when it holds resources
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Empty delegate types with no members of their own.
     */
    public static abstract class ChartSetter extends Delegate {
    }

    public static abstract class ChartAdder extends Delegate {
    }
}
