/*
 * Keeps every schema file from the bundled schemas.zip resource in memory, keyed by URL, and
 * compiles named schemas from it into SchemaSet objects. loadSchemas fills the store once during
 * class initialisation and then builds a ZipXmlResolver over the same dictionary. createSchemaSet
 * filters its input, and buildSchemaSet maps each name to a key, reads the cached bytes and
 * compiles the set, handing the resolver to the set before adding schemas.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class SchemaCache
{
    /**
     * Runs when the class is first used. An exception thrown by loadSchemas fails class
     * initialisation, and later uses of SchemaCache fail as well.
     */
    private static SchemaStore schemaCache = loadSchemas();

    /**
     * Pairs the schema bytes with a resolver built over the same dictionary, so both use the same
     * keys.
     */
    private static class SchemaStore
    {
        public com.aspose.slides.Collections.Generic.SortedDictionary<String, byte[]> schemas;
        public ZipXmlResolver schemaResolver;
    }

//#region Schemas load section
    private static SchemaStore loadSchemas()
    {
        SchemaStore store = new SchemaStore();
        store.schemas = new com.aspose.slides.Collections.Generic.SortedDictionary<String, byte[]>();

        // The nested finally blocks close everything in reverse order of opening, so the entry
        // stream, iterator, reader and then the resource stream are disposed even if a step
        // throws.
        com.aspose.slides.internal.io2.ByteStream stream = com.aspose.slides.internal.DOMResourcesUtils.getResourceStream("resources", "schemas.zip");
        try
        {
            com.aspose.slides.internal.zlib.FormatReader reader = com.aspose.slides.internal.zlib.FormatReader.open(stream);
            try
            {
                Iterator iterator = reader.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        com.aspose.slides.internal.zip.ZipEntry entry = (com.aspose.slides.internal.zip.ZipEntry) iterator.next();
                        // Directory entries hold no schema bytes and are skipped.
                        if (entry.isDirectory())
                        {
                            continue;
                        }

                        com.aspose.slides.internal.zip.EntryStream entryStream = entry.open();
                        try
                        {
                            // The buffer is sized from the entry's declared length. The loop keeps
                            // reading because a single read may return fewer bytes, and it stops
                            // when the buffer is full or a read returns 0.
                            byte data[] = new byte[(int)entry.getSize()];
                            for (int offset = 0; offset < data.length; )
                            {
                                final int len = entryStream.read(data, offset, data.length - offset);
                                if (len == 0)
                                {
                                    break;
                                }
                                offset += len;
                            }
                            // Entries under "http" are keyed by their original URL, the rest by a zip prefix
                            if (com.aspose.slides.ms.System.StringHelper.equalsCurrent(entry.getName(), "http"))
                            {
                                store.schemas.addItem(com.aspose.slides.ms.System.StringHelper.concat4("http://", com.aspose.slides.ms.System.StringHelper.substring(entry.getName(), 5)), data);
                            }
                            else
                            {
                                store.schemas.addItem(com.aspose.slides.ms.System.StringHelper.concat4("http://zip/", entry.getName()), data);
                            }
                        }
                        finally
                        {
                            if (entryStream != null)
                            {
                                entryStream.dispose();
                            }
                        }
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isAssignableTo(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            finally
            {
                if (reader != null)
                {
                    reader.dispose();
                }
            }
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
        // Built only after every entry is in the dictionary, so the resolver sees all the keys.
        store.schemaResolver = new ZipXmlResolver(store.schemas);
        return store;
    }

//#endregion

//#region SchemaSet functions

    public static com.aspose.slides.internal.bounds.SchemaSet createSchemaSet(String fileNames[])
    {
        // Returns null for a null array, an empty array, or a single null or empty name such as {
        // "" }. Two or more names are always passed on without being checked.
        com.aspose.slides.internal.bounds.SchemaSet schemaSet = null;
        if (fileNames != null)
        {
            if (fileNames.length == 1 && fileNames[0] != null && fileNames[0].length() > 0)
            {
                schemaSet = buildSchemaSet(fileNames);
            }
            else if (fileNames.length > 1)
            {
                schemaSet = buildSchemaSet(fileNames);
            }
        }
        return schemaSet;
    }

    private static com.aspose.slides.internal.bounds.SchemaSet buildSchemaSet(String[] fileNames)
    {
        // Forwards validation messages raised while reading each schema to
        // XmlDocumentHelper.onValidationEvent.
        com.aspose.slides.internal.bounds.ValidationEventHandler schemaEventHandler = new com.aspose.slides.internal.bounds.ValidationEventHandler()
        {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Util.XmlUtil.SchemaEventHandler(System.Object,System.Xml.Schema.ValidationEventArgs)";
            }

            @Override
            public void invoke(Object sender, com.aspose.slides.internal.bounds.ValidationEventArgs e) {
                com.aspose.slides.internal.markup.XmlDocumentHelper.onValidationEvent(sender, e);
            }
        };
        com.aspose.slides.internal.bounds.SchemaSet schemaSet = new com.aspose.slides.internal.bounds.SchemaSet();
        // The set receives the cache's resolver before any schema is added.
        schemaSet.setEventHandler(schemaCache.schemaResolver);
        try
        {
            byte[] buff;
            com.aspose.slides.internal.bounds.SchemaReader schemaReader;

            for (String filename : fileNames)
            {
                String key = filename;
                if (com.aspose.slides.ms.System.StringHelper.indexOf(key, ':') < 0)
                {
                    key = com.aspose.slides.ms.System.StringHelper.concat4("http://zip/", key);
                }
                buff = schemaCache.schemas.get_Item(key);
                // Wraps the cached bytes in a MemoryStream and passes the key as the reader's
                // name.
                schemaReader = com.aspose.slides.internal.bounds.SchemaReader.createReader(new com.aspose.slides.ms.System.Xml.NamedXmlReader(key, new com.aspose.slides.internal.io2.MemoryStream(buff, false)), schemaEventHandler);
                schemaSet.add(schemaReader);
            }
            // The set is compiled once, after every name has been added.
            schemaSet.compile();
            return schemaSet;
        }
        catch (RuntimeException ex)
        {
            // A RuntimeException from reading or compiling is only logged, and the method then
            // falls through and returns null instead of throwing.
            com.aspose.slides.internal.markup.ExceptionLogger.logException(ex);
        }

        return null;
    }
//#endregion

}
