/*
 * Maps font name-record IDs to field names and back, using two static dictionaries filled once
 * when the class loads. The reverse map is built from the forward one, so both hold the same 19
 * pairs. ID 15 has no entry, so containsId(15) is false.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

public class NameIdTable {
    /**
     * Holds no state of its own; every method reads the static maps.
     */
    private static NameIdTable instance = new NameIdTable();
    private static Dictionary<Integer, String> idToName = new Dictionary<Integer, String>();
    private static Dictionary<String, Integer> nameToId;

    static {
        idToName.addItem(0, "copyright");
        idToName.addItem(1, "fontFamily");
        idToName.addItem(2, "fontSubFamily");
        idToName.addItem(3, "uniqueSubFamily");
        idToName.addItem(4, "fullName");
        idToName.addItem(5, "version");
        idToName.addItem(6, "postScriptName");
        idToName.addItem(7, "tradeMark");
        idToName.addItem(8, "manufacturer");
        idToName.addItem(9, "designer");
        idToName.addItem(10, "description");
        idToName.addItem(11, "urlOfFontVendor");
        idToName.addItem(12, "urlOfFontDesigner");
        idToName.addItem(13, "licence");
        idToName.addItem(14, "urlOfLicence");
        idToName.addItem(16, "preferredFamily");
        idToName.addItem(17, "preferredSubFamily");
        idToName.addItem(18, "compatibleFull");
        idToName.addItem(19, "sampleText");

        nameToId = new Dictionary<String, Integer>();
        for (int id : idToName.getKeys()) {
            nameToId.addItem(idToName.get_Item(id), id);
        }
    }

    public final boolean containsId(int id) {
        return idToName.containsKey(id);
    }

    public final String getName(int id) {
        return idToName.get_Item(id);
    }

    /**
     * Returns the shared map itself, so a change by one caller is seen by every user.
     */
    public final Dictionary<String, Integer> getNameToIdMap() {
        return nameToId;
    }
    public static NameIdTable getInstance() {
        return instance;
    }
}
