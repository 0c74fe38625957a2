/*
 * Holds one element whose nine attributes configure an index source (scope, tab stop mode, index
 * name and several use/copy flags). The element has three kinds of children: one
 * index-title-template, a list of user-index-entry-template elements and a list of
 * index-source-styles elements. parseElement reads the attributes through readAttributes, then
 * dispatches each child element by local name to the matching child class constructor. Unknown
 * children are skipped until the end tag with the same local name. reset supplies defaults and the
 * child lists, and writeElement omits attributes equal to those defaults. The writer then emits
 * the title template, the entry templates and the style lists in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 * <html>
 * <body>
 * <p>La clase <code> UserIndexSourceElement </code> representa el nodo ODF &lt;UserIndexSourceElement&gt;.</p>
 * </body>
 * </html>
 */
public class UserIndexSourceElement extends ElementBase3 {
    // Attributes
    /**
     * <html>
     * <body>
     * <p>El atributo <code> indexScope </code>.</p>
     * </body>
     * </html>
     */
    private int indexScope;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> relativeTabStopPosition </code>.</p>
     * </body>
     * </html>
     */
    private boolean relativeTabStopPosition;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> indexName </code>.</p>
     * </body>
     * </html>
     */
    private String indexName;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> useIndexMarks </code>.</p>
     * </body>
     * </html>
     */
    private boolean useIndexMarks;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> useGraphics </code>.</p>
     * </body>
     * </html>
     */
    private boolean useGraphics;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> useTables </code>.</p>
     * </body>
     * </html>
     */
    private boolean useTables;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> useFloatingFrames </code>.</p>
     * </body>
     * </html>
     */
    private boolean useFloatingFrames;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> useObjects </code>.</p>
     * </body>
     * </html>
     */
    private boolean useObjects;
    /**
     * <html>
     * <body>
     * <p>El atributo <code> copyOutlineLevels </code>.</p>
     * </body>
     * </html>
     */
    private boolean copyOutlineLevels;

    // Children
    /**
     * <html>
     * <body>
     * <p>El nodo hijo &lt;IndexTitleTemplateElement&gt;.</p>
     * </body>
     * </html>
     */
    private IndexTitleTemplateElement indexTitleTemplate;
    /**
     * <html>
     * <body>
     * <p>La colección de nodos hijo &lt;UserIndexEntryTemplateElement&gt;.</p>
     * </body>
     * </html>
     */
    private List<UserIndexEntryTemplate> userIndexEntryTemplates;
    /**
     * <html>
     * <body>
     * <p>La colección de nodos hijo &lt;IndexSourceStylesElement&gt;.</p>
     * </body>
     * </html>
     */
    private List<IndexSourceStyles> indexSourceStyles;

    /**
     * Handler objects created in initDelegates; each carries only an identifier string.
     */
    private IndexTitleTemplateElement.AddHandler addIndexTitleTemplateHandler;
    private IndexTitleTemplateElement.IndexTitleSetDelegate
            setIndexTitleTemplateHandler;
    private UserIndexEntryTemplate.ElementResolver addUserIndexEntryTemplateHandler;
    private UserIndexEntryTemplate.ElementFactory
            appendUserIndexEntryTemplateHandler;
    private IndexSourceStyles.AddIndexSourceStyleDelegate addIndexSourceStylesHandler;
    private IndexSourceStyles.AppendIndexSourceStyleDelegate
            appendIndexSourceStylesHandler;

    /**
     * Integer code for the "document" scope. It serves as the default set in reset and as the
     * value writeElement leaves out.
     */
    public static final int documentScope = IndexScopeConverter.parse("document");
    /**
     * One table for both child element names (indexes 0 to 2) and attribute names (indexes 3 to
     * 11). parseElement switches on 0 to 2 and readAttributes on 3 to 11, so inserting an entry
     * shifts every later case.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("index-title-template",
                                                                                "user-index-entry-template",
                                                                                "index-source-styles",
                                                                                "text:index-scope",
                                                                                "text:relative-tab-stop-position",
                                                                                "text:index-name",
                                                                                "text:use-index-marks",
                                                                                "text:use-graphics",
                                                                                "text:use-tables",
                                                                                "text:use-floating-frames",
                                                                                "text:use-objects",
                                                                                "text:copy-outline-levels"
            );

    @Override
    protected void parseElement(XmlReader reader) {
        String qName;
        boolean skipReading;
        // The start tag's local name, used to recognise the end of this element's body.
        qName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so the method returns with only the attributes
        // set.
        if (reader.isEmptyElement()) {
            return;
        }
        skipReading = false;
        // After reader.skip() the reader already rests on the following node, so skipReading makes
        // the loop inspect it without another read(). The isEof check stops the loop when the skip
        // hit end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Only one title template is kept; a second index-title-template child
                        // replaces the first.
                        indexTitleTemplate = new IndexTitleTemplateElement(reader);
                        break;
                    case 1:
                        {
                            // Each entry template is parsed by its own constructor from the
                            // current reader position and appended in document order. The list it
                            // goes into is created in reset.
                            UserIndexEntryTemplate elementData = new UserIndexEntryTemplate(reader);
                            userIndexEntryTemplates.addItem(elementData);
                            break;
                        }
                    case 2:
                        {
                            // Style children accumulate in document order in the list created by
                            // reset.
                            IndexSourceStyles elementData = new IndexSourceStyles(reader);
                            indexSourceStyles.addItem(elementData);
                            break;
                        }
                    // Any other child subtree, including text the switch ignores, is skipped
                    // whole.
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            } else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), qName)) {
                break;
            }
        }
    }

    /**
     * Visits each non-namespace attribute and matches it by written name, then by
     * qualifiedName(reader) on a miss. Only indexes 3 to 11 have cases, so names that hit a child
     * element entry (0 to 2) are ignored like unknown ones. For example, text:use-tables="true"
     * hits index 8 and sets useTables to true.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isProcessed = true;
            switch (childNames.indexOf(reader.getName())) {
                case 3:
                    // IndexScopeConverter turns the scope text into the int code compared against
                    // documentScope.
                    indexScope = IndexScopeConverter.parse(reader.getValue());
                    break;
                case 4:
                    // Boolean attributes go through XmlValueConverter.parseBoolean.
                    relativeTabStopPosition = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    indexName = reader.getValue();
                    break;
                case 6:
                    useIndexMarks = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    useGraphics = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    useTables = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 9:
                    useFloatingFrames = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 10:
                    useObjects = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    copyOutlineLevels = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    isProcessed = false;
                    break;
            }
            // Fall back to the resolved attribute name
            if (!isProcessed) {
                switch (childNames.indexOf(qualifiedName(reader))) {
                    case 3:
                        indexScope = IndexScopeConverter.parse(reader.getValue());
                        break;
                    case 4:
                        relativeTabStopPosition = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 5:
                        indexName = reader.getValue();
                        break;
                    case 6:
                        useIndexMarks = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 7:
                        useGraphics = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 8:
                        useTables = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 9:
                        useFloatingFrames = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 10:
                        useObjects = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    case 11:
                        copyOutlineLevels = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns to the element node so isEmptyElement and read() in parseElement apply to the
        // element, not to its last attribute.
        reader.moveToElement();
    }

    /**
     * <html>
     * <body>
     * <p>Inicializa la clase <code> UserIndexSourceElement</code>.</p>
     * </body>
     * </html>
     *
     * @param reader El lector de XML.
     */
    public UserIndexSourceElement(XmlReader reader) {
        parseFrom(reader);
    }

    public UserIndexSourceElement() {
        // Builds an unparsed instance whose state comes from the defaults and the empty child
        // lists.
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults mirror the omission rules in writeElement. Document scope,
        // relativeTabStopPosition true and each flag false are not written, so a round trip drops
        // any attribute equal to its default.
        indexScope = documentScope;
        relativeTabStopPosition = true;
        useIndexMarks = false;
        useGraphics = false;
        useTables = false;
        useFloatingFrames = false;
        useObjects = false;
        copyOutlineLevels = false;
        // Fresh, empty child lists; parseElement and writeElement both use these lists without
        // null checks.
        userIndexEntryTemplates = new List<UserIndexEntryTemplate>();
        indexSourceStyles = new List<IndexSourceStyles>();
    }

    @Override
    protected void initDelegates() {
        // Each handler is an anonymous subclass that overrides only getDelegateId and returns a
        // fixed identifier string.
        addIndexTitleTemplateHandler = new IndexTitleTemplateElement.AddHandler() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexTitleTemplateInternal()";
            }
        }

        ;
        setIndexTitleTemplateHandler = new IndexTitleTemplateElement.IndexTitleSetDelegate() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
            }
        };
        addUserIndexEntryTemplateHandler = new UserIndexEntryTemplate.ElementResolver() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddUserIndexEntryTemplateInternal()";
            }
        }

        ;
        appendUserIndexEntryTemplateHandler = new UserIndexEntryTemplate.ElementFactory() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendUserIndexEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexEntryTemplateElementData)";
            }

        };
        addIndexSourceStylesHandler = new IndexSourceStyles.AddIndexSourceStyleDelegate() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AddIndexSourceStylesInternal()";
            }
        }

        ;
        appendIndexSourceStylesHandler = new IndexSourceStyles.AppendIndexSourceStyleDelegate() {
            @Override
            public String getDelegateId() {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserIndexSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)";
            }
        }

        ;
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String writerPrefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(writerPrefix, name, null);
        // Scope is written only when it differs from the document code, formatted back to text by
        // IndexScopeConverter.
        if (indexScope != documentScope) {
            writer.writeAttributeString("text:index-scope", IndexScopeConverter.format(
                                                                         indexScope));
        }
        // Written only when false, so the value emitted here is "false".
        if (!relativeTabStopPosition) {
            writer.writeAttributeString("text:relative-tab-stop-position",
                                                 relativeTabStopPosition ? "true" : "false");
        }
        // text:index-name is written on every call, even when null. For example, <x
        // text:use-tables="true"/> round-trips with text:use-tables="true" plus this attribute.
        writer.writeAttributeString("text:index-name", indexName);
        // Each flag is written only when true; the false default is implied by omission.
        if (useIndexMarks) {
            writer.writeAttributeString("text:use-index-marks", useIndexMarks ? "true" : "false");
        }
        if (useGraphics) {
            writer.writeAttributeString("text:use-graphics", useGraphics ? "true" : "false");
        }
        if (useTables) {
            writer.writeAttributeString("text:use-tables", useTables ? "true" : "false");
        }
        if (useFloatingFrames) {
            writer.writeAttributeString("text:use-floating-frames", useFloatingFrames ? "true" : "false");
        }
        if (useObjects) {
            writer.writeAttributeString("text:use-objects", useObjects ? "true" : "false");
        }
        if (copyOutlineLevels) {
            writer.writeAttributeString("text:copy-outline-levels", copyOutlineLevels ? "true" : "false");
        }
        // The title template is written first, with the fixed prefix "text" rather than
        // writerPrefix.
        if (indexTitleTemplate != null) {
            indexTitleTemplate.writeElement("text", writer,
                                                    "index-title-template");
        }

        // Entry templates are written in list order, each as text:user-index-entry-template. The
        // finally block disposes the iterator when it implements IDisposable, even if a child
        // write throws.
        Iterator iterator = userIndexEntryTemplates.iterator();
        try {
            while (iterator.hasNext()) {
                ((UserIndexEntryTemplate) iterator.next()).writeElement("text", writer, "user-index-entry-template");
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Style lists are written after the entry templates, each as text:index-source-styles,
        // with the same dispose handling.
        Iterator styleIterator = indexSourceStyles.iterator();
        try {
            while (styleIterator.hasNext()) {
                ((IndexSourceStyles) styleIterator.next()).writeElement("text", writer, "index-source-styles");
            }
        } finally {
            if (TypeCasts.isInstanceOf(styleIterator, IDisposable.class)) {
                ((IDisposable) styleIterator).dispose();
            }
        }

        // Closes the element opened with writerPrefix and name.
        writer.writeEndElement();
    }
}
