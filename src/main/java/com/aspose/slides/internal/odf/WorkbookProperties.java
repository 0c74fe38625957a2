/*
 * Reads and writes an XML element that carries workbook-level options as attributes only: flags,
 * two lookup-coded values, a code name string and a theme version number. Parsing runs through
 * parseElement, which calls readAttributes to fill the fields and then skips the element's
 * content. Each field starts from the value reset assigns. writeElement emits only the attributes
 * whose field differs from that value, so the element written for an unchanged instance has no
 * attributes. The default constructor and the reader constructor hand off to base-class setup;
 * only the reader one parses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WorkbookProperties extends ElementBase3
{
    private boolean date1904;
    /**
     * Holds a code from IntLookup rather than the raw attribute text; it is converted back with
     * IntLookup.toXmlValue when written.
     */
    private int showObjects;
    private boolean showBorderUnselectedTables;
    private boolean filterPrivacy;
    private boolean promptedSolutions;
    private boolean showInkAnnotation;
    private boolean backupFile;
    private boolean saveExternalLinkValues;
    /**
     * Holds a code from UpdateLinksLookup, converted back with UpdateLinksLookup.toXmlValue on
     * output.
     */
    private int updateLinks;
    private String codeName;
    private boolean hidePivotFieldList;
    private boolean showPivotChartFilter;
    private boolean allowRefreshQuery;
    private boolean publishItems;
    private boolean checkCompatibility;
    private boolean autoCompressPictures;
    private boolean refreshAllConnections;
    /**
     * Unsigned 32-bit value kept in a long; 0xffffffffL acts as the "not set" marker that reset
     * assigns and writeElement omits.
     */
    private long defaultThemeVersion;

    /**
     * Lookup codes resolved once at class load; they serve as defaults in reset and as the "omit"
     * test in writeElement.
     */
    public static final int ALL_OBJECTS = IntLookup.fromXmlValue("all");
    public static final int USER_SET = UpdateLinksLookup.fromXmlValue("userSet");

    /**
     * The position of each name in this table is the case number used in both switches of
     * readAttributes, so reordering names would route values into the wrong fields.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("date1904", "showObjects", "showBorderUnselectedTables",
            "filterPrivacy", "promptedSolutions", "showInkAnnotation", "backupFile", "saveExternalLinkValues", "updateLinks", "codeName",
            "hidePivotFieldList", "showPivotChartFilter", "allowRefreshQuery", "publishItems", "checkCompatibility", "autoCompressPictures",
            "refreshAllConnections", "defaultThemeVersion"
    );

    /**
     * Consumes the current element: attributes first, then every child node up to the matching end
     * tag, so the reader is left on that end tag or on the empty element itself.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        // True when reader.skip() has already advanced to the next node, so the loop must not call
        // read() again and lose that node.
        boolean readNext = false;
        // Captured before attributes are visited, so the end-tag test compares against the
        // element's own local name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so looping here would run into the
        // following sibling content.
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip all child elements up to the matching end element
        while ((readNext && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The switch has only a default branch, so every child element is skipped. skip()
                // consumes the whole subtree, which means a nested element with the same local
                // name cannot end the loop early.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Maps each attribute to its field by name, leaves the reader positioned back on the element,
     * and silently ignores names found in neither lookup.
     */
    private void readAttributes(XmlReader reader) {
        boolean typedAttribute;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no workbook setting and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            typedAttribute = true;
            // First lookup uses the name exactly as written in the document; a prefixed name such
            // as "x:date1904" misses here and falls through to the second lookup.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                default:
                    typedAttribute = false;
                    break;

                case 0:
                    date1904 = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 1:
                    // A value IntLookup cannot map gives whatever code that lookup returns; no
                    // check is made here.
                    showObjects = IntLookup.fromXmlValue(reader.getValue());
                    break;
                case 2:
                    showBorderUnselectedTables = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    filterPrivacy = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    promptedSolutions = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    showInkAnnotation = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    backupFile = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    saveExternalLinkValues = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    updateLinks = UpdateLinksLookup.fromXmlValue(reader.getValue());
                    break;
                case 9:
                    // Stored as given; an empty value yields an empty string, which is still
                    // written back because only null is omitted.
                    codeName = reader.getValue();
                    break;
                case 10:
                    hidePivotFieldList = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    showPivotChartFilter = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    allowRefreshQuery = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    publishItems = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 14:
                    checkCompatibility = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 15:
                    autoCompressPictures = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    refreshAllConnections = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 17:
                    // Masking keeps only the low 32 bits. A parsed -1 becomes 4294967295, which
                    // equals the "not set" marker and is dropped on output, while 124226 stays
                    // 124226.
                    defaultThemeVersion = ((XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL));
                    break;
            }

            // A match on the literal name is final; only unmatched names are tried again below.
            if (typedAttribute) {
                continue;
            }

            // Retry the lookup with the resolved attribute name
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
            {
                case 0:
                    date1904 = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 1:
                    showObjects = IntLookup.fromXmlValue(reader.getValue());
                    break;
                case 2:
                    showBorderUnselectedTables = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    filterPrivacy = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    promptedSolutions = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    showInkAnnotation = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 6:
                    backupFile = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 7:
                    saveExternalLinkValues = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 8:
                    updateLinks = UpdateLinksLookup.fromXmlValue(reader.getValue());
                    break;
                case 9:
                    codeName = reader.getValue();
                    break;
                case 10:
                    hidePivotFieldList = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 11:
                    showPivotChartFilter = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 12:
                    allowRefreshQuery = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 13:
                    publishItems = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 14:
                    checkCompatibility = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 15:
                    autoCompressPictures = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 16:
                    refreshAllConnections = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 17:
                    defaultThemeVersion = ((XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL));
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement needs
        // before it checks isEmptyElement and reads the content.
        reader.moveToElement();
    }

    /**
     * Builds the instance by parsing the element the reader is on, through the base class.
     */
    public WorkbookProperties(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an instance without input, through base-class default setup.
     */
    public WorkbookProperties() {
        initDefaults();
    }

    /**
     * Sets every field except codeName to the value that writeElement treats as absent. codeName
     * is not assigned here, so it keeps whatever it held before.
     */
    @Override
    protected void reset() {
        this.date1904 = false;
        this.showObjects = ALL_OBJECTS;
        this.showBorderUnselectedTables = true;
        this.filterPrivacy = false;
        this.promptedSolutions = false;
        this.showInkAnnotation = true;
        this.backupFile = false;
        this.saveExternalLinkValues = true;
        this.updateLinks = USER_SET;
        this.hidePivotFieldList = false;
        this.showPivotChartFilter = false;
        this.allowRefreshQuery = false;
        this.publishItems = false;
        this.checkCompatibility = false;
        this.autoCompressPictures = true;
        this.refreshAllConnections = false;
        // Sentinel for "no theme version"; any parsed value replaces it.
        this.defaultThemeVersion = 0xffffffffL;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes the element under the given name and prefix, emitting an attribute only when its
     * field differs from the value reset assigns.
     */
    @Override
    public void writeElement(String localName, UriMappingWriter writer, String prefix) {
        writer.writeStartElement(localName, prefix, null);
        // Only a true value passes this guard, so "1" is the only text written for this flag. The
        // same holds for every flag whose default is false.
        if (this.date1904) {
            writer.writeUriAttribute("date1904", this.date1904 ? "1" : "0");
        }

        // showObjects equal to ALL_OBJECTS produces no attribute; any other code is written
        // through IntLookup.toXmlValue.
        if (this.showObjects != ALL_OBJECTS) {
            writer.writeUriAttribute("showObjects", IntLookup.toXmlValue(this.showObjects));
        }

        // This flag defaults to true, so only false passes and the value written is "0".
        // showInkAnnotation, saveExternalLinkValues and autoCompressPictures follow the same
        // pattern.
        if (!this.showBorderUnselectedTables) {
            writer.writeUriAttribute("showBorderUnselectedTables", this.showBorderUnselectedTables ? "1" : "0");
        }

        if (this.filterPrivacy) {
            writer.writeUriAttribute("filterPrivacy", this.filterPrivacy ? "1" : "0");
        }

        if (this.promptedSolutions) {
            writer.writeUriAttribute("promptedSolutions", this.promptedSolutions ? "1" : "0");
        }

        if (!this.showInkAnnotation) {
            writer.writeUriAttribute("showInkAnnotation", this.showInkAnnotation ? "1" : "0");
        }

        if (this.backupFile) {
            writer.writeUriAttribute("backupFile", this.backupFile ? "1" : "0");
        }

        if (!this.saveExternalLinkValues) {
            writer.writeUriAttribute("saveExternalLinkValues", this.saveExternalLinkValues ? "1" : "0");
        }

        if (this.updateLinks != USER_SET) {
            writer.writeUriAttribute("updateLinks", UpdateLinksLookup.toXmlValue(this.updateLinks));
        }

        // Null means absent. This test is what keeps an instance that never saw the attribute from
        // writing it.
        if (this.codeName != null) {
            writer.writeUriAttribute("codeName", this.codeName);
        }

        if (this.hidePivotFieldList) {
            writer.writeUriAttribute("hidePivotFieldList", this.hidePivotFieldList ? "1" : "0");
        }

        if (this.showPivotChartFilter) {
            writer.writeUriAttribute("showPivotChartFilter", this.showPivotChartFilter ? "1" : "0");
        }

        if (this.allowRefreshQuery) {
            writer.writeUriAttribute("allowRefreshQuery", this.allowRefreshQuery ? "1" : "0");
        }

        if (this.publishItems) {
            writer.writeUriAttribute("publishItems", this.publishItems ? "1" : "0");
        }

        if (this.checkCompatibility) {
            writer.writeUriAttribute("checkCompatibility", this.checkCompatibility ? "1" : "0");
        }

        if (!this.autoCompressPictures) {
            writer.writeUriAttribute("autoCompressPictures", this.autoCompressPictures ? "1" : "0");
        }

        if (this.refreshAllConnections) {
            writer.writeUriAttribute("refreshAllConnections", this.refreshAllConnections ? "1" : "0");
        }

        // Compares only the low 32 bits, so a field still holding the marker produces no
        // attribute. A value of 124226 is written through uintToString as unsigned decimal text.
        if ((this.defaultThemeVersion & 0xffffffffL) != 0xffffffffL) {
            writer.writeUriAttribute("defaultThemeVersion", XmlValueConverter.uintToString(this.defaultThemeVersion));
        }
        writer.writeEndElement();

    }

    /**
     * Empty Delegate subtype with no members.
     */
    public abstract static class ElementSupport extends Delegate {
    }

    /**
     * Callback type whose handle method receives a WorkbookProperties instance.
     */
    public abstract static class ElementHandler extends Delegate {
        public abstract void handle(WorkbookProperties properties);
    }
}
