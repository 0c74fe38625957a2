/*
 * Holds the entries of an OpenDocument zip package and sorts out the parts it recognises. On
 * loading, parseContent collects every non-directory zip entry into entriesByName, runs the
 * manifest reader over them, and then passes each entry through assignEntry. assignEntry fills the
 * top-level manifest, meta, settings, styles and content fields, files embedded-object parts per
 * folder in nameIndex, and keeps image parts in extraEntries. createEntryWithData adds and
 * classifies a new entry at once. copyEntriesTo writes every entry back out with mimetype first,
 * and saveContentXml merges the four top-level XML parts into one flat document.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNode;

import java.util.Iterator;

public class OpenDocumentWriter extends DocumentFormatBase
{
  /**
   * One record per folder of embedded-object parts, so a folder's meta, styles and content entries
   * end up on the same EntryName.
   */
  EntryNameIndex nameIndex = new EntryNameIndex();
  /**
   * The top-level parts stay null until an entry with a matching type and file name is assigned,
   * and a later match replaces an earlier one.
   */
  private PackageEntry manifestEntry;
  private PackageEntry metaEntry;
  private PackageEntry settingsEntry;
  private PackageEntry stylesEntry;
  private PackageEntry contentEntry;
        
        
        /**
         * Keys are entry names sorted with the invariant ignore-case comparer, and assignEntries
         * and copyEntriesTo both iterate in this order.
         */
        private SortedList<String, PackageEntry> entriesByName = new SortedList(StringComparer.invariantIgnoreCase());
        /**
         * Image parts, whose media types are positions 1 to 6 in knownMimeTypes.
         */
        private List<PackageEntry> extraEntries = new List();

  public final PackageEntry getManifestEntry()
  {
    return manifestEntry;
  }

  public final PackageEntry getContentEntry()
  {
    return contentEntry;
  }

  public final PackageEntry getMetaEntry()
  {
    return metaEntry;
  }

  public final PackageEntry getSettingsEntry()
  {
    return settingsEntry;
  }

  public final PackageEntry getStylesEntry()
  {
    return stylesEntry;
  }

  /**
   * Builds an empty package that callers fill through createEntry and createEntryWithData.
   */
  public OpenDocumentWriter()
  {
    createReader();
    setCompatibilityMode(false);
  }

  public OpenDocumentWriter(ByteStream stream, CancelToken cancelToken)
  {
    loadFrom(stream, true, cancelToken);
  }

  @Override
  protected void parseContent()
  {
                  Iterator iterator = getReader().iterator();
                  try {
                          while (iterator.hasNext()) {
                                  ZipEntry item = (ZipEntry)iterator.next();
                                  // Directory entries carry no data and are skipped.
                                  if (!item.isDirectory()) {
                                          // Checked once per entry, so a large package can be
                                          // cancelled between entries.
                                          checkCancelled();

                                          // Fix backslashes in entry names
                                          item.setName(StringHelper.replaceChar(item.getName(), '\\', '/'));
                                          addEntry(item);
                                  }
                          }
                  } finally {
                          // The iterator is disposed only when it implements IDisposable, and this
                          // runs even if cancellation throws.
                          if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                                  ((IDisposable)iterator).dispose();
                  }
                  // This runs over the full collected set, after the loop and before any entry is
                  // classified by its media type.
                  ManifestReader.readManifest(entriesByName);
                  // The values come in the list's sorted name order, so when two entries claim the
                  // same top-level slot, the later name wins.
                  assignEntries(entriesByName.getValues());
  }

  public final void assignEntries(IGenericList<PackageEntry> entries)
  {
                  Iterator iterator = entries.iterator();
                  try {
                          while (iterator.hasNext()) {
                                  PackageEntry entry = (PackageEntry)iterator.next();
                                  assignEntry(entry);
                          }
                  } finally {
                          if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                                  ((IDisposable)iterator).dispose();
                  }
  }

  /**
   * The entries whose name starts with name (a folder such as "/Pictures"). This is a linear
   * scan using the current-culture comparison, not the list's ignore-case ordering. It returns an empty array when nothing matches.
   */
  public final PackageEntry[] findEntries(String name)
  {
                  List results = new List();
                  Iterator iterator = entriesByName.iterator();
                  try {
                          while (iterator.hasNext()) {
                                  KeyValuePair entry = (KeyValuePair)iterator.next();
                                  if (StringHelper.startsWith((String)entry.getKey(), name))
                                          results.addItem(entry.getValue());
                          }
                  } finally {
                          if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
                                  ((IDisposable)iterator).dispose();
                  }
                  return (PackageEntry[]) results.toArray(new PackageEntry[0]);
  }

  public final void assignEntry(PackageEntry entry)
  {
    // The case labels are positions in knownMimeTypes. Only text/xml (0) goes on to the file-name
    // check, the six image types go to extraEntries, and any other type is left unclassified while
    // still staying in entriesByName for copying.
    switch (knownMimeTypes.getIndex(entry.getMediaType()))
    {
      case 0:
        // Parts whose name contains "object" belong to embedded objects
        switch (knownMimeTypes.getIndex(entry.getFileName()))
        {
          case 7:
            manifestEntry = entry;
            break;
          case 8:
            // The name is lowercased first, so "/Object 1/meta.xml" is routed to nameIndex while
            // "/meta.xml" becomes metaEntry.
            if (StringHelper.indexOf(StringHelper.toLower(entry.getName()), "object") == -1)
            {
              metaEntry = entry;
              break;
            }
            // registerEntry returns the slot of this entry's folder, creating the slot if needed,
            // so later styles.xml or content.xml from the same folder fill the same record.
            int index = nameIndex.registerEntry(entry);
            nameIndex.getEntry(index).metaEntry = entry;
            break;
          case 9:
            settingsEntry = entry;
            break;
          case 10:
            if (StringHelper.indexOf(StringHelper.toLower(entry.getName()), "object") == -1)
            {
              stylesEntry = entry;
              break;
            }
            index = nameIndex.registerEntry(entry);
            nameIndex.getEntry(index).stylesEntry = entry;
            break;
          case 11:
            if (StringHelper.indexOf(StringHelper.toLower(entry.getName()), "object") == -1)
            {
              contentEntry = entry;
              break;
            }
            index = nameIndex.registerEntry(entry);
            nameIndex.getEntry(index).contentEntry = entry;
            break;
          default:
            break;
        }

        break;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        extraEntries.addItem(entry);
        break;
      default:
        break;
    }
  }

  /**
   * Only records the entry; classification is left to assignEntries, which runs after the manifest
   * is read.
   */
  final void addEntry(ZipEntry item)
  {
    PackageEntry entry = new PackageEntry(this, item);
    entriesByName.addItem(entry.getName(), entry);
  }

  public final PackageEntry createEntry(String name, String mimeType)
  {
    return createEntryWithData(name, mimeType, null);
  }

  /**
   * Unlike addEntry, this classifies the entry immediately, so a new "/content.xml" replaces
   * contentEntry. data may be null, as createEntry passes.
   */
  public final PackageEntry createEntryWithData(String name, String mimeType, byte[] data)
  {
    PackageEntry entry = new PackageEntry(this,
      name, mimeType,
      data);

    entriesByName.addItem(entry.getName(), entry);
    assignEntry(entry);
    return entry;
  }

  public final void copyEntriesTo(FormatReader to)
  {
    // Set on the target to match the ignore-case naming used by entriesByName.
    to.setCaseSensitive(false);

    // OpenDocument wants the mimetype entry first and stored, so it goes ahead of the sorted rest.
    PackageEntry[] mimetype = { null };
    // Stored names keep a leading slash, which is why the lookup uses "/mimetype" while the
    // written name has none. When the entry is missing, mimetype[0] stays null and nothing is
    // skipped below.
    if (entriesByName.tryGetValue("/mimetype", mimetype))
      to.addEntry("mimetype", null, mimetype[0].getData()).setCompressionMethod((short)0);

    Iterator iterator = entriesByName.getValues().iterator();
    try {
      while (iterator.hasNext()) 
      {
        PackageEntry entry = (PackageEntry)iterator.next();
        // The mimetype entry was already written first, so it is skipped here to avoid a second
        // copy.
        if (entry == mimetype[0])
          continue;
        // Leading slashes are stripped, so "/Pictures/a.png" is written as "Pictures/a.png".
        ZipEntry itemWriter = to.addEntry(StringHelper.trimStart(entry.getName(), '/'), null,
          entry.getData());

        // Entries marked stored keep method 0, and all others take the writer's default method.
        if (entry.isStored())
        {
          itemWriter.setCompressionMethod((short)0);
        }
      } } finally { if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
          ((IDisposable)iterator).dispose(); }
    }
  }

  // Merges the meta, settings, styles and content parts into one flat document
  public final void saveContentXml(ByteStream stream)
  {
    String ns = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";

    XmlDocument content = new XmlDocument();
    // With no resolver, no external resources are fetched while the parts are loaded.
    content.setXmlResolver(null);
    content.appendChild(content.createXmlDeclaration("1.0", "utf-8", null));

    XmlElement root = content.createElement("office:document", ns);
    root.setAttribute("mimetype", ns, "application/vnd.oasis.opendocument.presentation");
    content.appendChild(root);

    // One document is reused, and each load replaces its previous contents.
    XmlDocument partXmlDoc = new XmlDocument();
    partXmlDoc.setXmlResolver(null);

    // All four top-level parts must have been assigned, because each getter result is dereferenced
    // without a null check.
    partXmlDoc.load(getMetaEntry().getStream());
    // Children of each part's root are deep-imported into content, since nodes from another
    // document cannot be appended directly.
    Iterator iterator = partXmlDoc.getDocumentElement().getChildNodes().iterator();
    try {
      while (iterator.hasNext()) 
      {
        root.appendChild(content.importNode((XmlNode)iterator.next(), true));
      } 
    }
    finally
    {
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose(); }
    }
    partXmlDoc.load(getSettingsEntry().getStream());
    iterator = partXmlDoc.getDocumentElement().getChildNodes().iterator();
    try {
      while (iterator.hasNext()) 
      {
        root.appendChild(content.importNode((XmlNode)iterator.next(), true));
      } 
    }
    finally
    {
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose(); }
    }
    // This keeps a reference to the imported automatic-styles from styles.xml, so the automatic
    // styles of content.xml can be merged into the same element.
    XmlNode autostyles = null;

    partXmlDoc.load(getStylesEntry().getStream());
    iterator = partXmlDoc.getDocumentElement().getChildNodes().iterator();
    try {
      while (iterator.hasNext()) 
      { XmlNode node = (XmlNode)iterator.next();
        if (StringHelper.equalsOrdinal("office:automatic-styles", node.getName()))
        {
          autostyles = root.appendChild(content.importNode(node, true));
        }
        else
        {
          root.appendChild(content.importNode(node, true));
        }
      } 
    }
    finally
    {
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose(); }
    }
    partXmlDoc.load(getContentEntry().getStream());
    // The root attributes of content.xml are copied onto the merged root by name, and a name that
    // is already set is overwritten.
    iterator = partXmlDoc.getDocumentElement().getAttributes().iterator();
    try {
      while (iterator.hasNext()) 
      {
        XmlAttribute attr = (XmlAttribute)iterator.next();
        root.setAttribute(attr.getName(), attr.getValue());
      } 
    }
    finally
    {
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose(); }
    }
    iterator = partXmlDoc.getDocumentElement().getChildNodes().iterator();
    try {
      while (iterator.hasNext()) 
      {
        XmlNode node = (XmlNode)iterator.next();
        // When styles.xml had no automatic-styles, this branch is never taken and the content
        // element is appended whole.
        if ((autostyles != null) && (StringHelper.equalsOrdinal("office:automatic-styles", node.getName())))
        {
          Iterator iterator1 = node.getChildNodes().iterator();
          try {
            while (iterator1.hasNext()) 
            {
              autostyles.appendChild(content.importNode((XmlNode)iterator1.next(), true));
            } 
          }
          finally
          {
            if (TypeCasts.isDisposableIterator(iterator1, IDisposable.class)) {
              ((IDisposable)iterator1).dispose(); }
          }
        }
        else
        {
          root.appendChild(content.importNode(node, true));
        }
      } 
    }
    finally
    {
      if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose(); }
    }
    content.save(stream);
  }

  /**
   * Media types (0 to 6) and part file names (7 to 11) share one table, so assignEntry can look up
   * both. A media type can never land on 7 to 11, and a file name is only looked up for text/xml
   * parts.
   */
  private static final AttributeNameTable knownMimeTypes = new AttributeNameTable(new String[] { "text/xml", "image/png", "image/jpeg", "image/gif", "image/tiff", "image/x-emf", "image/x-wmf", "META-INF/manifest.xml", "meta.xml", "settings.xml", "styles.xml", "content.xml" });
}
