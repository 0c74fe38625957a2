/*
 * Holds the text project properties as an ordered list of key/value records, read from a
 * StringReader and written back in the same order. read requires ID as the first key, then maps
 * each further key through a table of seven known keys to a record class, wraps unknown keys in
 * CustomProperty, and stops after the GC key. addDefaultRecords fills the list for a new project.
 * addModule and removeModule edit Module entries in place. A new module goes after the last
 * Module, or after the last ID when no module exists.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.zlib.FormatException2;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ProjectProperties {
    private List<LayerCollection> records = new List<LayerCollection>();
    /**
     * A key's position in this table is the case label in read, so reordering the keys changes
     * which class each key builds.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable propertyKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            new String[]{"ID", "Module", "Name", "HelpContextID", "CMG", "DPB", "GC"});

    final void read(com.aspose.slides.internal.io2.StringReader reader) {
        // The pair is cloned so the loop below can refill it with CloneTo; a first key other than
        // ID throws FormatException2 before anything is added.
        KeyValuePair pair = PropertyReader.readKeyValue(reader).Clone();
        if (!"ID".equals(pair.getKey())) {
            throw new FormatException2();
        }

        IdProperty idRecord = new IdProperty((String) pair.getValue());
        records.addItem(idRecord);

        // The do-while runs at least once, so read always consumes another pair after ID, and a
        // repeated ID key simply adds another IdProperty.
        do {
            PropertyReader.readKeyValue(reader).CloneTo(pair);
            switch (propertyKeys.indexOf((String) pair.getKey())) {
                case 0:
                    IdProperty idRecord2 = new IdProperty((String) pair.getValue());
                    records.addItem(idRecord2);
                    break;
                case 1:
                    ElementUtil elementUtil = new ElementUtil((String) pair.getValue());
                    records.addItem(elementUtil);
                    break;
                case 2:
                    Presentation presentation = new Presentation((String) pair.getValue());
                    records.addItem(presentation);
                    break;
                case 3:
                    ResultCollection resultCollection = new ResultCollection((String) pair.getValue());
                    records.addItem(resultCollection);
                    break;
                case 4:
                    CmgProperty cmgRecord = new CmgProperty((String) pair.getValue());
                    records.addItem(cmgRecord);
                    break;
                case 5:
                    DpbProperty dpbRecord = new DpbProperty((String) pair.getValue());
                    records.addItem(dpbRecord);
                    break;
                case 6:
                    GcProperty gcRecord = new GcProperty((String) pair.getValue());
                    records.addItem(gcRecord);
                    break;
                // Unknown keys keep their key name next to the value, so write can reproduce the
                // line.
                default:
                    CustomProperty customRecord = new CustomProperty((String) pair.getValue(), (String) pair.getKey());
                    records.addItem(customRecord);
                    break;
            }
        } while (!isLastKey((String) pair.getKey()));
    }

    final void write(com.aspose.slides.internal.io2.StringWriter writer) {
        Iterator iterator = records.iterator();
        try {
            while (iterator.hasNext()) {
                ((LayerCollection) iterator.next()).write(writer);
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final void addDefaultRecords(String name) {
        // A single GUID serves both as the ID value, in uppercase "B" (braced) form, and as the
        // input to all three KeyBlocks below.
        com.aspose.slides.ms.System.Guid guid = com.aspose.slides.ms.System.Guid.newGuid().Clone();

        IdProperty idRecord = new IdProperty(
                StringHelper.toUpper(guid.toString("B")));
        records.addItem(idRecord);

        Presentation presentation = new Presentation(name);
        records.addItem(presentation);

        ResultCollection resultCollection = new ResultCollection("0");
        records.addItem(resultCollection);

        KeyBlock keyBlock = new KeyBlock(guid.Clone(), 4L, new byte[]{0, 0, 0, 0});
        CmgProperty cmgRecord = new CmgProperty(keyBlock.toString());
        records.addItem(cmgRecord);

        KeyBlock keyBlock2 = new KeyBlock(guid.Clone(), 1L, new byte[]{0});
        DpbProperty dpbRecord = new DpbProperty(keyBlock2.toString());
        records.addItem(dpbRecord);

        // The GC record goes last, which matches read's rule that GC ends the list.
        KeyBlock keyBlock3 = new KeyBlock(guid.Clone(), 1L, new byte[]{-1});
        GcProperty gcRecord = new GcProperty(keyBlock3.toString());
        records.addItem(gcRecord);
    }

    final void addModule(String name) {
        ElementUtil elementUtil = new ElementUtil(name);
        // The module is inserted rather than appended, so Module lines stay grouped after ID and
        // before the trailing records.
        records.insertItem(findInsertIndex(), elementUtil);
    }

    /**
     * Removes only the first record with key Module and a matching value; a name with no match
     * throws ArgumentException, and duplicates after the first remain.
     */
    final void removeModule(final String moduleName) {
        LayerCollection layer = records.find(new com.aspose.slides.ms.System.AsyncPredicate() {
            public boolean matches(LayerCollection layerCollection) {
                return "Module".equals(layerCollection.getKey())
                        && StringHelper.areEqual(layerCollection.getValue(), moduleName);
            }

            @Override
            public boolean invoke(Object input) {
                return this.matches((LayerCollection) input);
            }
        });

        if (layer == null) {
            throw new ArgumentException(
                    StringHelper.format("Property for module with name {0} is not exists",
                            moduleName));
        }

        records.removeItem(layer);
    }

    private boolean isLastKey(String key) {
        return "GC".equals(key);
    }

    /**
     * For ID, Module A, Module B, Name, the last Module is at 2, so the result is 3; for ID, Name,
     * it is 1. A list with neither key throws InvalidOperationException.
     */
    private int findInsertIndex() {
        LayerCollection moduleLayer = records.findLast(new com.aspose.slides.ms.System.AsyncPredicate() {
            public boolean matches(LayerCollection layerCollection) {
                return "Module".equals(layerCollection.getKey());
            }

            @Override
            public boolean invoke(Object input) {
                return this.matches((LayerCollection) input);
            }
        });

        if (moduleLayer != null) {
            records.indexOf(moduleLayer);
            return records.indexOf(moduleLayer) + 1;
        }

        LayerCollection idLayer = records.findLast(new com.aspose.slides.ms.System.AsyncPredicate() {
            public boolean matches(LayerCollection layerCollection) {
                return "ID".equals(layerCollection.getKey());
            }

            @Override
            public boolean invoke(Object input) {
                return this.matches((LayerCollection) input);
            }
        });

        if (idLayer == null) {
            throw new InvalidOperationException();
        }

        return records.indexOf(idLayer) + 1;
    }
}
