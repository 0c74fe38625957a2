/*
 * Reads and writes a protection element that holds a 16-bit password hash and sixteen boolean
 * flags. readAttributes fills the fields from attributes matched by their position in
 * PROTECTION_ATTRIBUTES. parseElement then skips every child element up to the closing tag.
 * writeElement emits only the attributes whose values differ from the defaults set in reset().
 * With every field at those defaults, the element is written with no attributes at all.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class SheetProtection extends ElementBase3 {
    /**
     * Only the low 16 bits count when writing, and 65535 (0xFFFF) means no password attribute is
     * written.
     */
    private int passwordHash;
    private boolean sheet;
    private boolean objects;
    private boolean scenarios;
    private boolean formatCells;
    private boolean formatColumns;
    private boolean formatRows;
    private boolean insertColumns;
    private boolean insertRows;
    private boolean insertHyperlinks;
    private boolean deleteColumns;
    private boolean deleteRows;
    private boolean selectLockedCells;
    private boolean sort;
    private boolean autoFilter;
    private boolean pivotTables;
    private boolean selectUnlockedCells;
    /**
     * The table order must match the case numbers in both switches of readAttributes: 0 is
     * password, and 1 to 16 are the flags in field declaration order.
     */
    private static final AttributeNameTable PROTECTION_ATTRIBUTES = new AttributeNameTable("password", "sheet",
        "objects", "scenarios", "formatCells", "formatColumns", "formatRows", "insertColumns", "insertRows",
        "insertHyperlinks", "deleteColumns", "deleteRows", "selectLockedCells", "sort", "autoFilter", "pivotTables",
        "selectUnlockedCells");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so parsing stops once its attributes are read.
        if (reader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so it is only read on when at the end.
        boolean isFound = false;
        // Child elements never match a case, so content is skipped until this element's end tag or
        // the end of input.
        while ((isFound && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            isFound = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (PROTECTION_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    default: { reader.skip(); isFound = true; break; }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no protection setting and are skipped.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean isFound = true;
            // The first switch tries the name exactly as written, and the qualifiedName form is
            // tried only when it misses, so each attribute sets at most one field once.
            switch (PROTECTION_ATTRIBUTES.indexOf(reader.getName())) {
                // The hash is kept as parsed; masking to 16 bits happens only in writeElement.
                case 0: passwordHash = Int32Helper.parse(reader.getValue(), 515); break;
                case 1: sheet = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 2: objects = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 3: scenarios = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 4: formatCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 5: formatColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 6: formatRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 7: insertColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 8: insertRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 9: insertHyperlinks = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 10: deleteColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 11: deleteRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 12: selectLockedCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 13: sort = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 14: autoFilter = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 15: pivotTables = XmlValueConverter.parseBoolean(reader.getValue()); break;
                case 16: selectUnlockedCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                default: isFound = false; break;
            }

            if (!isFound) {
                switch (PROTECTION_ATTRIBUTES.indexOf(qualifiedName(reader))) {
                    case 0: passwordHash = Int32Helper.parse(reader.getValue(), 515); break;
                    case 1: sheet = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 2: objects = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 3: scenarios = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 4: formatCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 5: formatColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 6: formatRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 7: insertColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 8: insertRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 9: insertHyperlinks = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 10: deleteColumns = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 11: deleteRows = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 12: selectLockedCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 13: sort = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 14: autoFilter = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 15: pivotTables = XmlValueConverter.parseBoolean(reader.getValue()); break;
                    case 16: selectUnlockedCells = XmlValueConverter.parseBoolean(reader.getValue()); break;
                }
            }
        }

        // Returning to the element node lets parseElement's empty-element check see the element
        // rather than its last attribute.
        reader.moveToElement();
    }

    public SheetProtection(XmlReader reader) {
        parseFrom(reader);
    }

    public SheetProtection() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // The defaults are the password marker 0xFFFF, five flags false (sheet, objects,
        // scenarios, selectLockedCells, selectUnlockedCells) and the other eleven true;
        // writeElement compares against exactly these values.
        passwordHash = 65535;
        sheet = false;
        objects = false;
        scenarios = false;
        formatCells = true;
        formatColumns = true;
        formatRows = true;
        insertColumns = true;
        insertRows = true;
        insertHyperlinks = true;
        deleteColumns = true;
        deleteRows = true;
        selectLockedCells = false;
        sort = true;
        autoFilter = true;
        pivotTables = true;
        selectUnlockedCells = false;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Any value whose low 16 bits equal 0xFFFF counts as no password, so 0x1FFFF is omitted
        // just like 65535.
        if ((passwordHash & 0xFFFF) != 65535) {
            // The low 16 bits are written in the X4 format as four uppercase hex digits: 0x83AF
            // gives "83AF", 18 gives "0012" and 0x1ABCD gives "ABCD".
            writer.writeUriAttribute("password", Int32Helper.toStringFormat(passwordHash & 0xFFFF & 0xFFFF, "X4"));
        }
        // Flags that default to false are written only when true, so inside these branches the
        // value written is always "1".
        if (sheet) {
            writer.writeUriAttribute("sheet", sheet ? "1" : "0");
        }
        if (objects) {
            writer.writeUriAttribute("objects", objects ? "1" : "0");
        }
        if (scenarios) {
            writer.writeUriAttribute("scenarios", scenarios ? "1" : "0");
        }
        // Flags that default to true are written only when false, so here the value written is
        // always "0", as in formatCells="0".
        if (!formatCells) {
            writer.writeUriAttribute("formatCells", formatCells ? "1" : "0");
        }
        if (!formatColumns) {
            writer.writeUriAttribute("formatColumns", formatColumns ? "1" : "0");
        }
        if (!formatRows) {
            writer.writeUriAttribute("formatRows", formatRows ? "1" : "0");
        }
        if (!insertColumns) {
            writer.writeUriAttribute("insertColumns", insertColumns ? "1" : "0");
        }
        if (!insertRows) {
            writer.writeUriAttribute("insertRows", insertRows ? "1" : "0");
        }
        if (!insertHyperlinks) {
            writer.writeUriAttribute("insertHyperlinks", insertHyperlinks ? "1" : "0");
        }
        if (!deleteColumns) {
            writer.writeUriAttribute("deleteColumns", deleteColumns ? "1" : "0");
        }
        if (!deleteRows) {
            writer.writeUriAttribute("deleteRows", deleteRows ? "1" : "0");
        }
        // selectLockedCells defaults to false, so it follows the pattern where only "1" is
        // written.
        if (selectLockedCells) {
            writer.writeUriAttribute("selectLockedCells", selectLockedCells ? "1" : "0");
        }
        // sort, autoFilter and pivotTables default to true and appear only as "0".
        if (!sort) {
            writer.writeUriAttribute("sort", sort ? "1" : "0");
        }
        if (!autoFilter) {
            writer.writeUriAttribute("autoFilter", autoFilter ? "1" : "0");
        }
        if (!pivotTables) {
            writer.writeUriAttribute("pivotTables", pivotTables ? "1" : "0");
        }
        // This is the last false-default flag, and with all flags at their defaults no flag
        // attribute is written.
        if (selectUnlockedCells) {
            writer.writeUriAttribute("selectUnlockedCells", selectUnlockedCells ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public static abstract class ProtectionVisitor extends Delegate {
        public abstract void visit(SheetProtection value);
    }

    public static abstract class ProtectionDelegate extends Delegate {

    }

}
