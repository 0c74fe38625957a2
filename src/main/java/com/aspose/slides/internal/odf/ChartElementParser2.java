/*
 * Models a chart element: six attributes kept as raw strings, and up to six child objects (title,
 * subtitle, footer, legend, plot area, table). A single lookup table, childKeys, serves both jobs:
 * indexes 0–5 are child element names used in parseElement, and 6–11 are attribute names used in
 * parseAttributes. Each recognised child is built by passing the reader to that child type's
 * constructor, and any other child is skipped. writeElement writes the non-null attributes, then
 * the present children in a fixed order, and always writes the plot area.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartElementParser2 extends ElementBase3
{
    //-- fields -- 
    private String chartClass;
    private String svgWidth;
    private String svgHeight;
    private String columnMapping;
    private String rowMapping;
    private String styleName;
    /**
     * Set from a title child element; stays null when the element has none, and writeElement then
     * leaves it out.
     */
    private OdfTableCellElement title;
    private SubtitleElement subtitle;
    private FooterParser footer;
    private LegendElement legend;
    /**
     * createChildren gives this an empty PlotAreaElement2, and a parsed plot-area child replaces
     * it. writeElement uses it without a null check.
     */
    private PlotAreaElement2 plotArea;
    private TableElement table;
    //-- delegates -- 
    private OdfTableCellElement.ChildDelegate titleAdder;
    private OdfTableCellElement.ValueDelegate titleSetter;
    private SubtitleElement.AddDelegate subtitleAdder;
    private SubtitleElement.SetDelegate subtitleSetter;
    private FooterParser.FooterAdder footerAdder;
    private FooterParser.FooterSetter footerSetter;
    private LegendElement.LegendAddDelegate legendAdder;
    private LegendElement.LegendSetDelegate legendSetter;
    private TableElement.TableAdderBase tableAdder;
    private TableElement.TableFactoryBase tableSetter;
    //-- table -- 
    private static final AttributeNameTable childKeys;
    @Override
    protected void parseElement(XmlReader xmlNode)
    {
        // The saved name is the loop's stop condition, and an empty element returns before any
        // read, so it never consumes a sibling.
        String expectedEnd = xmlNode.getName();
        boolean expectedEOFMet = false;
        parseAttributes(xmlNode);
        if (xmlNode.isEmptyElement())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node, so it is not read again
        while (expectedEOFMet && !xmlNode.isEof() || xmlNode.read())
        {
            expectedEOFMet = false;
            // Only an END_ELEMENT whose name equals the saved one ends the loop. Text, comments
            // and other node kinds pass through the switch untouched.
            if (xmlNode.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(xmlNode.getName(), expectedEnd))
            {
                break;
            }
            switch (xmlNode.getNodeType())
            {
                
                case XmlReader.ELEMENT:
                {
                    // The element name must equal a table string exactly. For example, a child
                    // named legend gives 3 and is parsed into a new LegendElement.
                    switch (childKeys.lookup(xmlNode.getName()))
                    {
                        case 0:
                        {
                            // A second title element replaces the first, because each case simply
                            // assigns. The same holds for every child case below.
                            title = new OdfTableCellElement(xmlNode);
                            break;
                        }
                        
                        case 1:
                        {
                            subtitle = new SubtitleElement(xmlNode);
                            break;
                        }
                        
                        case 2:
                        {
                            footer = new FooterParser(xmlNode);
                            break;
                        }
                        
                        case 3:
                        {
                            legend = new LegendElement(xmlNode);
                            break;
                        }
                        
                        case 4:
                        {
                            // A parsed plot area replaces the empty one that createChildren
                            // supplies.
                            plotArea = new PlotAreaElement2(xmlNode);
                            break;
                        }
                        
                        case 5:
                        {
                            table = new TableElement(xmlNode);
                            break;
                        }
                        
                        // Names at indexes 6–11 are attribute names, so an element carrying one of
                        // them also lands here and is skipped with its subtree.
                        default:
                        {
                            expectedEOFMet = true;
                            xmlNode.skip();
                            break;
                        }
                        
                    }
                    break;
                }
                
            }
        }
    }
    
    private void parseAttributes(XmlReader xmlNode)
    {
        boolean attributeFound;
        while (xmlNode.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlNode.getPrefix()))
            {
                continue;
            }
            attributeFound = true;
            // Only indexes 6–11 are handled, so an attribute whose name matches a child name such
            // as title reaches the default like any unknown name. For example, svg:width gives 7
            // and its text is stored unparsed.
            switch (childKeys.lookup(xmlNode.getName()))
            {
                
                case 6:
                {
                    chartClass = xmlNode.getValue();
                    break;
                }
                
                case 7:
                {
                    svgWidth = xmlNode.getValue();
                    break;
                }
                
                case 8:
                {
                    svgHeight = xmlNode.getValue();
                    break;
                }
                
                case 9:
                {
                    columnMapping = xmlNode.getValue();
                    break;
                }
                
                case 10:
                {
                    rowMapping = xmlNode.getValue();
                    break;
                }
                
                case 11:
                {
                    styleName = xmlNode.getValue();
                    break;
                }
                
                
                default:
                {
                    attributeFound = false;
                    break;
                }
                
            }
            // retry with the attribute name resolved by the base class
            if (!attributeFound)
            {
                // The second lookup accepts the same attribute indexes, 6–11. A name that misses
                // here too is dropped without effect.
                switch (childKeys.lookup(qualifiedName(xmlNode)))
                {
                    
                    case 6:
                    {
                        chartClass = xmlNode.getValue();
                        break;
                    }
                    
                    case 7:
                    {
                        svgWidth = xmlNode.getValue();
                        break;
                    }
                    
                    case 8:
                    {
                        svgHeight = xmlNode.getValue();
                        break;
                    }
                    
                    case 9:
                    {
                        columnMapping = xmlNode.getValue();
                        break;
                    }
                    
                    case 10:
                    {
                        rowMapping = xmlNode.getValue();
                        break;
                    }
                    
                    case 11:
                    {
                        styleName = xmlNode.getValue();
                        break;
                    }
                    
                    
                }
            }
        }
        // Moves the reader back to the element, so parseElement's isEmptyElement check and later
        // reads start from the element node.
        xmlNode.moveToElement();
    }
    
    public ChartElementParser2(XmlReader xmlNode)
    {
        parseFrom(xmlNode);
    }
    
    //-- ctors -- 
    public ChartElementParser2()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Each of the ten delegates is a fresh anonymous subclass whose only override returns a
        // fixed identifier string. Calling this method again replaces all of them.
        titleAdder = new OdfTableCellElement.ChildDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTitleInternal()";
            }
        };
        titleSetter = new OdfTableCellElement.ValueDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)";
            }
        };
        subtitleAdder = new SubtitleElement.AddDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddSubtitleInternal()";
            }
        };
        subtitleSetter = new SubtitleElement.SetDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetSubtitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData)";
            }
        };
        footerAdder = new FooterParser.FooterAdder() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddFooterInternal()";
            }
        };
        footerSetter = new FooterParser.FooterSetter() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData)";
            }
        };
        legendAdder = new LegendElement.LegendAddDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddLegendInternal()";
            }
        };
        legendSetter = new LegendElement.LegendSetDelegate() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_LegendElementData)";
            }
        };
        tableAdder = new TableElement.TableAdderBase() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTableInternal()";
            }
        };
        tableSetter = new TableElement.TableFactoryBase() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
        // Supplies the plot area that writeElement writes unconditionally. If plotArea were null
        // at output, writeElement would throw a NullPointerException.
        plotArea = new PlotAreaElement2();
    }
    
    static
    {
        // Indexes 0–5 are child names and 6–11 are attribute names. Inserting or reordering
        // entries shifts the meaning of every case label in both parse methods.
        childKeys = new AttributeNameTable("title", "subtitle", "footer", "legend", "plot-area", "table", "chart:class", "svg:width", "svg:height", "chart:column-mapping", "chart:row-mapping", "chart:style-name");
    }
    
    @Override
    public void writeElement(String prefix, UriMappingWriter w, String localName)
    {
        w.writeStartElement(prefix, localName, null);
        // All attributes are written before any child element, while the start tag is still open.
        // Each one is left out when null.
        if (chartClass != null)
        {
            w.writeUriAttribute("chart:class", chartClass);
        }
        if (svgWidth != null)
        {
            w.writeUriAttribute("svg:width", svgWidth);
        }
        if (svgHeight != null)
        {
            w.writeUriAttribute("svg:height", svgHeight);
        }
        if (columnMapping != null)
        {
            w.writeUriAttribute("chart:column-mapping", columnMapping);
        }
        if (rowMapping != null)
        {
            w.writeUriAttribute("chart:row-mapping", rowMapping);
        }
        if (styleName != null)
        {
            w.writeUriAttribute("chart:style-name", styleName);
        }
        if (title != null)
        {
            // Children are written in this fixed order under the chart prefix, whatever order they
            // were read in.
            title.writeElement("chart", w, "title");
        }
        if (subtitle != null)
        {
            subtitle.writeElement("chart", w, "subtitle");
        }
        if (footer != null)
        {
            footer.writeElement("chart", w, "footer");
        }
        if (legend != null)
        {
            legend.writeElement("chart", w, "legend");
        }
        // Written with no null check, relying on createChildren or a parsed plot-area child having
        // set the field.
        plotArea.writeElement("chart", w, "plot-area");
        if (table != null)
        {
            // The table child alone is written under the table prefix instead of chart.
            table.writeElement("table", w, "table");
        }
        w.writeEndElement();
    }
    
}
