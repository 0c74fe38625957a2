/*
 * Writes a presentation as an OpenDocument presentation, either as a zipped package or as one flat
 * XML stream. Both paths build a fresh OpenDocumentWriter and an OdpSerializationContext, then
 * write meta, settings, styles and content. Each part also appends a FileEntryElement to the
 * shared manifestEntries list. The package path goes on to write images, OLE objects, the mimetype
 * and finally the manifest built from that list. When the protection manager reports encryption,
 * an OdfEncryptionData is made from the password, and each part except mimetype and manifest
 * passes through encryptEntry. An instance serializes one document only.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.opc.OpenDocumentWriter;
import com.aspose.slides.internal.opc.PackageEntry;
import com.aspose.slides.internal.odf.EncryptionDataElement2;
import com.aspose.slides.internal.odf.FileEntryElement;
import com.aspose.slides.internal.odf.StartKeyGenerationElement;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.internal.compression.CompressionStream;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class OdpSerializer {

  /**
   * Set by the first write call on either path, so a second call to writeToZipFile or
   * writeToFlatXml throws instead of reusing the context and manifest list of the previous run.
   */
  private boolean written = false;
  private OdpSerializationContext context;
  /**
   * Made only on the package path and only for an encrypted presentation; encryptEntry returns at
   * once while this is null.
   */
  private OdfEncryptionData encryptor;
  /**
   * Filled in write order by each part writer and read by writeManifest, which is why the manifest
   * is written last.
   */
  private IGenericList<FileEntryElement> manifestEntries;

  /**
   * Order matters: images and OLE objects come after styles and content because they iterate
   * collections held by the shared context. The manifest comes last so that it sees every entry
   * added before it.
   */
  public final void writeToZipFile(IPresentation presentation, FormatReader writer, boolean isTemplate, final InterruptionToken token) {
    if (written)
      throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToZipFile() method only once.");

    written = true;
    OpenDocumentWriter odpWriter;

    odpWriter = new OpenDocumentWriter();
    context = new OdpSerializationContext(odpWriter, presentation, token);
    manifestEntries = new List<FileEntryElement>();
    if (presentation.getProtectionManager().isEncrypted()) {
      encryptor = new OdfEncryptionData(presentation.getProtectionManager().getEncryptionPassword());
    }

    writeMetaXml(odpWriter, presentation);
    writeSettingsXml(odpWriter, presentation);
    writeStylesAndContentXml(odpWriter, presentation);
    writeImages(odpWriter, presentation);
    writeOleObjects(odpWriter, presentation);
    // The mimetype gets no manifest entry and is never passed to encryptEntry, so it stays plain
    // even in an encrypted package.
    writeMimetype(odpWriter, isTemplate);
    writeManifest(odpWriter, presentation, isTemplate);

    // Entries are built in memory by odpWriter and reach the caller's writer only here, after
    // every part is complete.
    odpWriter.copyEntriesTo(writer);
  }

  public final void writeToFlatXml(IPresentation presentation, ByteStream w, final InterruptionToken token) {
    if (written) throw new InvalidOperationException("OdpSerializator instance can call WritePresentationToFlatXml() method only once.");
    written = true;

    OpenDocumentWriter odpWriter;
    odpWriter = new OpenDocumentWriter();
    context = new OdpSerializationContext(odpWriter, presentation, token);
    context.setDirty(true);
    // Still needed on the flat path, because the shared write methods add manifest entries even
    // though no manifest is written here.
    manifestEntries = new List<FileEntryElement>();

    writeMetaXml(odpWriter, presentation);
    writeSettingsXml(odpWriter, presentation);
    writeStylesAndContentXml(odpWriter, presentation);

    // Only the content XML is saved to the stream; no images, OLE objects, mimetype or manifest
    // are produced on this path.
    odpWriter.saveContentXml(w);
  }

  private void writeMimetype(OpenDocumentWriter odpWriter, boolean isTemplate) {
    // A template gets the presentation-template MIME type; otherwise the plain presentation type
    // is used. The same string serves as the entry's type and as its data.
    String mimeType = isTemplate ? "application/vnd.oasis.opendocument.presentation-template" : "application/vnd.oasis.opendocument.presentation";
    PackageEntry entry = odpWriter.createEntry("/mimetype", mimeType);
    entry.setData(Encoding2.getEncoding().getBytes(mimeType));
  }

  private void writeManifest(OpenDocumentWriter odpWriter, IPresentation presentation, boolean isTemplate) {
    PackageEntry entry = odpWriter.createEntry("/META-INF/manifest.xml", "text/xml");
    OdpManifest manifest = new OdpManifest(entry, context, manifestEntries);
    // The cast requires the concrete Presentation class; any other IPresentation implementation
    // raises ClassCastException here.
    manifest.writeManifest(Presentation.class.cast(presentation), isTemplate);
  }

  private void writeMetaXml(OpenDocumentWriter odpWriter, IPresentation presentation) {
    // The package path carries a leading slash, so format("/{0}", "meta.xml") gives "/meta.xml".
    // The manifest path set below has no slash.
    PackageEntry entry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", "meta.xml"), "text/xml");
    OdpMetaSerializer metaWriter = new OdpMetaSerializer(entry, context);
    metaWriter.writeMeta(presentation.getDocumentProperties());

    FileEntryElement manifestEntry = new FileEntryElement();
    manifestEntry.setFullPath("meta.xml");
    manifestEntry.setMediaType("text/xml");
    // encryptEntry must run after writeMeta has filled the entry, because it replaces that data
    // with the encrypted bytes and records their size in the manifest entry.
    if (presentation.getProtectionManager().isEncrypted()) {
      encryptEntry(entry, manifestEntry);
    }
    manifestEntries.addItem(manifestEntry);
  }

  private void writeSettingsXml(OpenDocumentWriter odpWriter, IPresentation presentation) {
    PackageEntry entry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", "settings.xml"), "text/xml");
    DocumentSettingsSerializer settingsWriter = new DocumentSettingsSerializer(entry, context);
    settingsWriter.writeDocumentSettings(Presentation.class.cast(presentation));

    FileEntryElement manifestEntry = new FileEntryElement();
    manifestEntry.setFullPath("settings.xml");
    manifestEntry.setMediaType("text/xml");
    if (presentation.getProtectionManager().isEncrypted()) {
      encryptEntry(entry, manifestEntry);
    }
    manifestEntries.addItem(manifestEntry);
  }

  private void writeStylesAndContentXml(OpenDocumentWriter odpWriter, IPresentation presentation) {
    PackageEntry stylesEntry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", "styles.xml"), "text/xml");
    OdpStylesWriter stylesWriter = new OdpStylesWriter(stylesEntry, context);
    // Both entries and writers are created before writing, because one call on the styles writer,
    // which is given the content writer, fills both parts.
    PackageEntry contentEntry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", "content.xml"), "text/xml");
    OdpContentWriter contentWriter = new OdpContentWriter(contentEntry, context);

    stylesWriter.writeTo(Presentation.class.cast(presentation), contentWriter);

    FileEntryElement baseEntry = new FileEntryElement();
    baseEntry.setFullPath("styles.xml");
    baseEntry.setMediaType("text/xml");
    if (presentation.getProtectionManager().isEncrypted()) {
      encryptEntry(stylesEntry, baseEntry);
    }
    manifestEntries.addItem(baseEntry);

    FileEntryElement baseEntry2 = new FileEntryElement();
    baseEntry2.setFullPath("content.xml");
    baseEntry2.setMediaType("text/xml");
    if (presentation.getProtectionManager().isEncrypted()) {
      encryptEntry(contentEntry, baseEntry2);
    }
    manifestEntries.addItem(baseEntry2);
  }

  /**
   * Writes images in two passes. The first pass takes image-to-index pairs, builds its path from
   * getPictureFilePath and uses the image content type in the manifest. The second pass takes
   * index-to-image pairs, builds its path from getObjectReplacementFilePath and leaves the
   * manifest media type empty, while the package entry keeps the content type.
   */
  private void writeImages(OpenDocumentWriter odpWriter, IPresentation presentation) {
    Iterator iterator = context.getImageIndexes().iterator();
    try {
      while (iterator.hasNext()) {
        KeyValuePair<IPPImage, Integer> item = (KeyValuePair<IPPImage, Integer>) iterator.next();
        // Checked once per image, so a requested interruption stops between entries and leaves
        // later images unwritten.
        context.getInterruptionToken().throwIfInterruptionRequested();
        String picturePath = OdpSerializationContext.getPictureFilePath(item.getValue(), item.getKey());
        PackageEntry imageEntry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", picturePath), item.getKey().getContentType());
        imageEntry.setData(item.getKey().getBinaryData());
        FileEntryElement entry = new FileEntryElement();
        entry.setFullPath(picturePath);
        entry.setMediaType(item.getKey().getContentType());
        if (presentation.getProtectionManager().isEncrypted()) {
          encryptEntry(imageEntry, entry);
        }
        manifestEntries.addItem(entry);
      }
    } finally {
      // Runs even when an interruption exception escapes the loop, disposing the iterator whenever
      // it implements IDisposable.
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    Iterator indexedIterator = context.getIndexedImages().iterator();
    try {
      while (indexedIterator.hasNext()) {
        KeyValuePair<Integer, IPPImage> item = (KeyValuePair<Integer, IPPImage>) indexedIterator.next();
        context.getInterruptionToken().throwIfInterruptionRequested();
        String path = OdpSerializationContext.getObjectReplacementFilePath(item.getKey());
        PackageEntry imageEntry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", path), item.getValue().getContentType());
        imageEntry.setData(item.getValue().getBinaryData());
        FileEntryElement entry = new FileEntryElement();
        entry.setFullPath(path);
        entry.setMediaType(StringHelper.EMPTY);
        if (presentation.getProtectionManager().isEncrypted()) {
          encryptEntry(imageEntry, entry);
        }
        manifestEntries.addItem(entry);
      }
    } finally {
      if (TypeCasts.isInstanceOf(indexedIterator, IDisposable.class)) {
        ((IDisposable) indexedIterator).dispose();
      }
    }
  }

  private void writeOleObjects(OpenDocumentWriter odpWriter, IPresentation presentation) {
    Iterator iterator = context.getOleObjectIndexes().iterator();
    try {
      while (iterator.hasNext()) {
        // The key holds the raw OLE bytes written as the entry data; the value is the index that
        // names the file path.
        KeyValuePair<byte[], Integer> item = (KeyValuePair<byte[], Integer>) iterator.next();
        context.getInterruptionToken().throwIfInterruptionRequested();
        String filePath = OdpSerializationContext.getOleObjectFilePath(item.getValue());
        PackageEntry oleObjEntry = odpWriter.createEntry(com.aspose.slides.ms.System.StringHelper.format("/{0}", filePath), "application/vnd.sun.star.oleobject");
        oleObjEntry.setData(item.getKey());
        FileEntryElement baseEntry = new FileEntryElement();
        baseEntry.setFullPath(filePath);
        baseEntry.setMediaType("application/vnd.sun.star.oleobject");
        if (presentation.getProtectionManager().isEncrypted()) {
          encryptEntry(oleObjEntry, baseEntry);
        }
        manifestEntries.addItem(baseEntry);
      }
    } finally {
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
  }

  // Encrypts the entry content and records the encryption parameters in its manifest entry.
  private void encryptEntry(PackageEntry oleObjEntry, FileEntryElement baseEntry) {
    // Flat XML makes no encryptor: it has no manifest to hold the encryption data, so its parts
    // stay plain.
    if (encryptor == null) return;
    // The size is the plain, uncompressed length, taken before the data is replaced below. The
    // mask widens the int to an unsigned long, so a 1024-byte part records 1024.
    baseEntry.setSize(oleObjEntry.getData().length & 0xFFFFFFFFL);
    byte[] checksum;
    byte[] salt;
    byte[] iv;
    // The manifest checksum type is stored in the encryption data. The xmldsig sha256 URI is given
    // to the encryptor and to start key generation.
    String checksumType = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k";
    String checksumTypeNamespace = "http://www.w3.org/2000/09/xmldsig#sha256";

    MemoryStream stream = new MemoryStream();
    try {
      // The part is compressed into memory first, so the checksum and the encryption both work on
      // the compressed bytes, not the plain data.
      CompressionStream writer = new CompressionStream(stream, 0, true);
      try {
        writer.write(oleObjEntry.getData(), 0, oleObjEntry.getData().length);
      } finally {
        if (writer != null) {
          writer.dispose();
        }
      }
      // The writer has been disposed before this point. The stream is rewound so the checksum
      // reads from its first byte; the same stream is then passed to encrypt.
      stream.seek(0, 0);
      checksum = encryptor.computeChecksum(stream, checksumType);
      // A new salt and initialisation vector are drawn for each entry, and both are stored in that
      // entry's manifest data.
      salt = encryptor.generateSalt();
      iv = encryptor.generateInitVector();
      encryptor.setChecksumType(checksumTypeNamespace);
      // This replaces the plain data, so nothing may read the original bytes from the entry after
      // this line.
      oleObjEntry.setData(encryptor.encrypt(stream, salt, iv));
    } finally {
      if (stream != null) {
        stream.dispose();
      }
    }

    // Records what a reader needs to decrypt this part: checksum, AES-256-CBC with its vector, and
    // PBKDF2 key derivation with key size, iteration count and salt. Each byte array is encoded
    // with ByteBoxing.encodeBytes.
    EncryptionDataElement2 encryptionData = baseEntry.getFileEntryProvider().getEncryptionData();
    encryptionData.setChecksumType(checksumType);
    encryptionData.setChecksum(ByteBoxing.encodeBytes(checksum));
    encryptionData.getAlgorithm().setAlgorithmName("http://www.w3.org/2001/04/xmlenc#aes256-cbc");
    encryptionData.getAlgorithm().setInitialisationVector(ByteBoxing.encodeBytes(iv));
    encryptionData.getKeyDerivation().setKeyDerivationName("PBKDF2");
    encryptionData.getKeyDerivation().setKeySize(encryptor.getDerivedKeySize() & 0xFFFFFFFFL);
    encryptionData.getKeyDerivation().setIterationCount(encryptor.getIterationCount() & 0xFFFFFFFFL);
    encryptionData.getKeyDerivation().setSalt(ByteBoxing.encodeBytes(salt));
    StartKeyGenerationElement keyGeneration = encryptionData.getStartKeyGenerationProvider().getStartKeyGeneration();
    keyGeneration.setStartKeyGenerationName(checksumTypeNamespace);
    keyGeneration.setKeySize(encryptor.getKeyLength() & 0xFFFFFFFFL);

    // Marks the package entry itself, separately from the manifest data set above.
    oleObjEntry.setEncrypted(true);
  }
}
