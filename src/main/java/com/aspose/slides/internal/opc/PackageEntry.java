package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.StringHelper;

/**
 * One file of an OpenDocument package: its name (an absolute path such as "/content.xml" or
 * "/Pictures/image1.png"), its media type from the manifest and its bytes.
 */
public class PackageEntry extends PartParseOptions
{
	private final OpenDocumentWriter owner;
	private final String name;
	private String mediaType;
	private byte[] data;
	private boolean stored;
	private boolean encrypted;
	private boolean readOnly;
	private boolean loaded;
	private boolean processed;

	/**
	 * An entry read from the archive; its media type is set later from the manifest.
	 */
	public PackageEntry(OpenDocumentWriter owner, ZipEntry item)
	{
		this.owner = owner;
		this.name = StringHelper.concat("/", item.getName());
		this.data = item.getBytes();
		// Method 0 is the ZIP "stored" method; the entry is written back the same way.
		this.stored = item.getCompressionMethod() == 0;
	}

	/**
	 * A new entry. The "/mimetype" entry is kept uncompressed, as OpenDocument requires of it.
	 */
	public PackageEntry(OpenDocumentWriter owner, String name, String mediaType, byte[] data)
	{
		this.owner = owner;
		this.name = name;
		this.mediaType = mediaType;
		this.data = data;
		this.stored = "/mimetype".equals(name);
	}

	public final String getName()
	{
		return name;
	}

	/**
	 * The name without its leading '/', as the manifest's full-path gives it: "/Pictures/a.png"
	 * gives "Pictures/a.png".
	 */
	public final String getPath()
	{
		return StringHelper.trimStart(name, '/');
	}

	/**
	 * The name relative to the document the entry belongs to: the part of an embedded object
	 * ("/Object 1/content.xml") gives its last segment ("content.xml"); the other entries give
	 * their path ("META-INF/manifest.xml").
	 */
	public final String getFileName()
	{
		String path = getPath();
		int slash = path.indexOf('/');
		if (slash >= 0 && StringHelper.indexOf(StringHelper.toLower(path.substring(0, slash)), "object") >= 0)
		{
			return path.substring(path.lastIndexOf('/') + 1);
		}
		return path;
	}

	public final String getMediaType()
	{
		return mediaType;
	}

	public final void setContentType(String value)
	{
		mediaType = value;
	}

	public final byte[] getData()
	{
		return data;
	}

	@Override
	public final void setData(byte[] value)
	{
		if (readOnly)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("The entry is read-only.");
		}
		data = value;
	}

	/**
	 * A new read-only stream over the bytes, or null when the entry has none.
	 */
	@Override
	public final MemoryStream getStream()
	{
		return data != null ? new MemoryStream(data, false) : null;
	}

	@Override
	public final void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	@Override
	public final OpenDocumentWriter getPackage()
	{
		return owner;
	}

	/**
	 * Whether the entry is written uncompressed. Encrypted bytes are written so too: OpenDocument
	 * compresses an entry before it encrypts it.
	 */
	public final boolean isStored()
	{
		return stored || encrypted;
	}

	/**
	 * Whether the manifest describes the entry's bytes as encrypted.
	 */
	public final boolean isEncrypted()
	{
		return encrypted;
	}

	public final void setEncrypted(boolean value)
	{
		encrypted = value;
	}

	public final boolean isLoaded()
	{
		return loaded;
	}

	public final void setLoaded(boolean value)
	{
		loaded = value;
	}

	/**
	 * Whether the importer has consumed the entry.
	 */
	public final boolean isProcessed()
	{
		return processed;
	}

	public final void setProcessed(boolean value)
	{
		processed = value;
	}
}
