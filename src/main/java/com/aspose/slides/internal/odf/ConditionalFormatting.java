/*
 * Reads and writes one conditional-formatting element. parseElement takes the pivot and sqref
 * attributes, then appends each cfRule child to an ordered list and keeps the extLst child,
 * skipping any other child. writeElement emits the same content in a fixed order: attributes, then
 * the rules, then the extension list. One static name table serves both lookups, with child names
 * at indexes 0 and 1 and attribute names at 2 and 3. reset creates the cfRules list, which parsing
 * then appends to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ConditionalFormatting extends ElementBase3 {

    /**
     * Reset to false and written only when true, so a false value round-trips as an absent
     * attribute.
     */
    private boolean pivot;
    /**
     * Stays null unless the attribute is present; writeElement omits the attribute while it is
     * null.
     */
    private String sqref;
    /**
     * Rules in document order; reset creates it empty and parseElement appends each cfRule child.
     */
    private List<CfRule> cfRules;
    /**
     * Holds the last extLst child read, so a second extLst element replaces the first.
     */
    private ExtensionList extLst;

    /**
     * Of the four delegate fields, only setExtLstDelegate has an apply body, which routes to
     * setExtLst; the other three only report an identifier string.
     */
    private CfRule.CfRuleFactory addCfRuleDelegate;
    private CfRule.CfRuleSetter appendCfRuleDelegate;
    private ExtensionList.ItemAdder addExtLstDelegate;
    private ExtensionList.ItemAppender setExtLstDelegate;

    @Override
    protected void parseElement(XmlReader xmlr) {
        // Captured so the end-tag test below can recognise this element's own closing tag; in the
        // reader's node-type numbering 15 is an end element and 1 a start element.
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        // A self-closing element has no children and no end tag, so entering the loop would read
        // on into the parent's content.
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // after a skipped child the reader already stands on the next node
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Child names map to 0 and 1 in the shared table; a name such as pivot gives 2
                // here, falls to default and is skipped whole.
                switch (cfRuleAttributeNames.indexOf(xmlr.getLocalName())) {
                    case 0: {
                        // Each cfRule child is parsed by its own constructor and appended, so rule
                        // order follows the document.
                        CfRule element = new CfRule(xmlr);
                        this.cfRules.addItem(element);
                        break;
                    }
                    case 1:
                        this.extLst = new ExtensionList(xmlr);
                        break;
                    default:
                        xmlr.skip();
                        complete = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlr) {
        // Only indexes 2 and 3 are handled; names at 0 or 1, and unknown names, leave readed false
        // and reach the second lookup.
        while (xmlr.moveToNextAttribute()) {
            // Namespace declarations are skipped so they never reach the name table.
            if ("xmlns".equals(xmlr.getPrefix())) {
                continue;
            }
            boolean readed = true;
            switch (cfRuleAttributeNames.indexOf(xmlr.getName())) {
                case 2:
                    this.pivot = XmlValueConverter.parseBoolean(xmlr.getValue());
                    break;
                case 3:
                    this.sqref = xmlr.getValue();
                    break;
                default:
                    readed = false;
                    break;
            }
            if (!readed) {
                // When the raw name matched nothing, the lookup is retried with the name
                // qualifiedName builds from the reader; a name that fails both is ignored.
                String ns = qualifiedName(xmlr);
                switch (cfRuleAttributeNames.indexOf(ns)) {
                    case 2:
                        this.pivot = XmlValueConverter.parseBoolean(xmlr.getValue());
                        break;
                    case 3:
                        this.sqref = xmlr.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check in parseElement tests the element itself.
        xmlr.moveToElement();
    }

    public ConditionalFormatting(XmlReader xmlr) {
        // The reader must stand on the element's start tag, since parseElement takes the element
        // name and attributes from the current node.
        parseFrom(xmlr);
    }

    public ConditionalFormatting() {
        initDefaults();
    }

    @Override
    protected void reset() {
        pivot = false;
        cfRules = new List<CfRule>();
    }

    @Override
    protected void initDelegates() {
        this.addCfRuleDelegate = new CfRule.CfRuleFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddCfRuleInternal()"; //$NON-NLS-1$
            }

        };
        this.appendCfRuleDelegate = new CfRule.CfRuleSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AppendCfRuleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData)"; //$NON-NLS-1$
            }

        };
        this.addExtLstDelegate = new ExtensionList.ItemAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.AddExtLstInternal()"; //$NON-NLS-1$
            }

        };
        this.setExtLstDelegate = new ExtensionList.ItemAppender() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ConditionalFormattingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)"; //$NON-NLS-1$
            }

            @Override
            public void apply(ExtensionList ext) {
                setExtLst(ext);
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        // Attributes must come before any child, so pivot and sqref are written first; children
        // always use the ssml prefix, whatever nsPrefix this element got.
        xmlw.writeStartElement(nsPrefix, elName, null);
        if (this.pivot) {
            // Reached only when pivot is true, so the value written is always 1.
            xmlw.writeUriAttribute("pivot", this.pivot ? "1" : "0");
        }
        if (this.sqref != null) {
            xmlw.writeUriAttribute("sqref", this.sqref);
        }
        Iterator<CfRule> iterator = cfRules.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeElement("ssml", xmlw, "cfRule");
            }
        } finally {
            // Runs in finally, so an iterator that implements IDisposable is disposed even if
            // writing a rule throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (this.extLst != null) {
            this.extLst.writeElement("ssml", xmlw, "extLst");
        }
        xmlw.writeEndElement();
    }

    /**
     * Index order matters: parseElement uses 0 and 1 for child elements, readAttributes uses 2 and
     * 3 for attributes.
     */
    private static final AttributeNameTable cfRuleAttributeNames = new AttributeNameTable("cfRule", "extLst", "pivot", "sqref");

    /**
     * Target of setExtLstDelegate.apply.
     */
    private void setExtLst(ExtensionList p0) {
        this.extLst = p0;
    }

    public static abstract class AddCfRuleDelegate extends DelegateBase {
    }

    public static abstract class AppendCfRuleDelegate extends DelegateBase {
        public abstract void apply(ConditionalFormatting target);
    }

}
