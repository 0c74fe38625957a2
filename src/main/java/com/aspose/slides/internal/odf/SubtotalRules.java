/*
 * Parses and writes a subtotal-rules element: three boolean attributes, at most one kept
 * sort-groups child and any number of subtotal-rule children. parseElement reads the attributes,
 * then builds a SortKeyElement or a SubtotalRule from the reader for each recognised child and
 * skips the rest. Each nested parse consumes its own element. reset sets the boolean defaults and
 * creates the rule list that parsing appends to. writeElement emits the attributes, then
 * sort-groups, then the rules.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class SubtotalRules extends ElementBase3 {
    private boolean bindStylesToContent;
    private boolean caseSensitive;
    private boolean pageBreaksOnGroupChange;
    private SortKeyElement sortGroups;
    private List<SubtotalRule> subtotalRules;
    private SortKeyElement.Adder addSortGroupsDelegate;
    private SortKeyElement.Appender setSortGroupsDelegate;
    private SubtotalRule.SubtotalRuleAdder addSubtotalRuleDelegate;
    private SubtotalRule.SubtotalRuleAppender appendSubtotalRuleDelegate;
    /**
     * Indices 0 and 1 are child local names and indices 2 to 4 are attribute names. Both switches
     * below therefore depend on this one table and its order.
     */
    private final static AttributeNameTable attributeNames = new AttributeNameTable("sort-groups", "subtotal-rule", "table:bind-styles-to-content", "table:case-sensitive", "table:page-breaks-on-group-change");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // Without this return, a self-closing element, which has no end tag, would let the loop
        // read on into sibling content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // A skipped element has already moved the reader forward, so no read is needed then
        while (((skipped && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), localName))) {
            skipped = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // A later sort-groups child replaces an earlier one, so only the last one
                        // read is kept.
                        sortGroups = new SortKeyElement(xmlReader);
                        break;
                    }
                    case 1: {
                        SubtotalRule subtotalRule;
                        // Each SubtotalRule parses its own subtree, including its subtotal-field
                        // children, before control returns to this loop.
                        subtotalRule = new SubtotalRule(xmlReader);
                        subtotalRules.addItem(subtotalRule);
                        break;
                    }
                    default:
                        xmlReader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            switch (attributeNames.indexOf(xmlReader.getName())) {
                case 2: {
                    // The three booleans are converted with XmlValueConverter.parseBoolean. An
                    // attribute missing from the input leaves the value that reset assigned, or
                    // Java's default false for caseSensitive, which reset does not set.
                    bindStylesToContent = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 3: {
                    caseSensitive = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 4: {
                    pageBreaksOnGroupChange = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                continue;
            }
            // Retry the lookup with the name as normalized by the base class
            switch (attributeNames.indexOf(qualifiedName(xmlReader))) {
                case 2: {
                    bindStylesToContent = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 3: {
                    caseSensitive = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 4: {
                    pageBreaksOnGroupChange = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    public SubtotalRules(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public SubtotalRules() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults match writeElement, which omits bind-styles-to-content while it is true
        // and page-breaks-on-group-change while it is false.
        bindStylesToContent = true;
        pageBreaksOnGroupChange = false;
        subtotalRules = new List<SubtotalRule>();
    }

    @Override
    protected void initDelegates() {
        // Each of the four delegate fields gets an anonymous subclass whose only override returns
        // a fixed identifier string from getDelegateId.
        addSortGroupsDelegate = new SortKeyElement.Adder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSortGroupsInternal()";
            }
        };
        setSortGroupsDelegate = new SortKeyElement.Appender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.SetSortGroupsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortGroupsElementData)";
            }
        };
        addSubtotalRuleDelegate = new SubtotalRule.SubtotalRuleAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AddSubtotalRuleInternal()";
            }
        };
        appendSubtotalRuleDelegate = new SubtotalRule.SubtotalRuleAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRulesElementData.AppendSubtotalRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SubtotalRuleElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String encodingPrefix, UriMappingWriter uriMappingWriter, String localName) {
        uriMappingWriter.writeStartElement(encodingPrefix, localName, null);
        // This branch runs only when the flag is false, so the ternary always yields "false", and
        // the page-breaks ternary below always yields "true". Case sensitivity is written every
        // time. With all defaults, table:case-sensitive="false" is the only attribute written.
        if (!bindStylesToContent) {
            uriMappingWriter.writeUriAttribute("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        }
        uriMappingWriter.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        if (pageBreaksOnGroupChange) {
            uriMappingWriter.writeUriAttribute("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");
        }
        // sort-groups is written before every subtotal-rule regardless of their order in the
        // input, so an input that lists the rules first comes back reordered.
        if (sortGroups != null) {
            sortGroups.writeElement("table", uriMappingWriter, "sort-groups");
        }
        // Rules are written in list order, each under the table prefix as subtotal-rule, the local
        // name that parseElement recognises.
        Iterator<SubtotalRule> iterator = subtotalRules.iterator();
        try {
            while (iterator.hasNext()) {
                SubtotalRule subtotalRule;
                subtotalRule = iterator.next();
                subtotalRule.writeElement("table", uriMappingWriter, "subtotal-rule");
            }
        } finally {
            // The iterator is disposed in finally when it is IDisposable, so the rule loop
            // releases it even if a write throws.
            if (TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        uriMappingWriter.writeEndElement();
    }

    public static abstract class SubtotalRulesAppender extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class SubtotalRulesAdder extends com.aspose.slides.ms.System.Delegate {
    }
}
