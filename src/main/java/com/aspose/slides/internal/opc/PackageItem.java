package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.blobs.BlobHandler;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One part of an OPC package: its part name (an absolute URI path such as "/ppt/slides/slide1.xml"),
 * its content type, its bytes and the relationships it is the source of.
 * <p>
 * The bytes come either from an array or from a blob handler; the last one set wins. A read-only
 * part refuses new bytes and a new content type.
 */
public class PackageItem
{
	private static final AtomicLong nextId = new AtomicLong();

	private final OpcPackage2 owner;
	private final String partName;
	private final long id;
	private ContentTypeBase contentType;
	private byte[] data;
	private BlobHandler blobHandler;
	/**
	 * Null until createRelationships is called, so a part without a relationships part reports
	 * null from getRelationships.
	 */
	private RelationshipCollection relationships;
	private boolean readOnly;
	private boolean dataOmitted;
	private boolean processed;
	private boolean used;
	private boolean referenced;
	private boolean loaded;

	public PackageItem(OpcPackage2 owner, String partName, ContentTypeBase contentType, byte[] data)
	{
		this.owner = owner;
		this.partName = partName;
		this.contentType = contentType;
		this.data = data;
		this.id = nextId.incrementAndGet();
	}

	public final OpcPackage2 getPackage()
	{
		return owner;
	}

	/**
	 * Unique among the parts created in this process, in creation order.
	 */
	public final long getId()
	{
		return id;
	}

	public final String getPartName()
	{
		return partName;
	}

	public final String getName()
	{
		return partName;
	}

	public final String getUri()
	{
		return partName;
	}

	/**
	 * The part name without its leading '/', as the entry is named inside the ZIP archive. Example:
	 * "/ppt/slides/slide1.xml" gives "ppt/slides/slide1.xml".
	 */
	public final String getPath()
	{
		if (partName != null && partName.length() > 0 && partName.charAt(0) == '/')
		{
			return partName.substring(1);
		}
		return partName;
	}

	/**
	 * The last segment of the part name. Example: "/ppt/media/media1.wav" gives "media1.wav".
	 */
	public final String getFileName()
	{
		if (partName == null)
		{
			return null;
		}
		return partName.substring(partName.lastIndexOf('/') + 1);
	}

	public final ContentTypeBase getContentType()
	{
		return contentType;
	}

	public final void setContentType(ContentTypeBase value)
	{
		checkWritable();
		contentType = value;
	}

	public final ContentTypeBase getContent()
	{
		return contentType;
	}

	public final void setContent(ContentTypeBase value)
	{
		setContentType(value);
	}

	public final ContentTypeBase getContentPart()
	{
		return contentType;
	}

	public final ContentTypeBase getPart()
	{
		return contentType;
	}

	/**
	 * The part's bytes: those of the blob handler when one is set, else the array, which may be
	 * null when no data was given.
	 */
	public final byte[] getData()
	{
		if (blobHandler != null)
		{
			return blobHandler.getBytes();
		}
		return data;
	}

	/**
	 * The bytes the part holds itself, or null when they come from a blob handler, were omitted or
	 * were never given.
	 */
	public final byte[] getCachedData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		checkWritable();
		data = value;
		blobHandler = null;
		dataOmitted = false;
	}

	public final void setContent(byte[] value)
	{
		setData(value);
	}

	/**
	 * Like getData, but an empty array instead of null.
	 */
	public final byte[] getBytes()
	{
		byte[] bytes = getData();
		return bytes != null ? bytes : new byte[0];
	}

	/**
	 * A new read-only stream over the bytes, positioned at the start, or null when the part has no
	 * data.
	 */
	public final MemoryStream getStream()
	{
		byte[] bytes = getData();
		return bytes != null ? new MemoryStream(bytes, false) : null;
	}

	public final MemoryStream openStream()
	{
		return getStream();
	}

	/**
	 * The bytes read as UTF-8 text; empty when the part has no data.
	 */
	public final String getContentText()
	{
		byte[] bytes = getData();
		return bytes != null ? Encoding2.getUTF8().getString(bytes) : "";
	}

	/**
	 * Makes the blob handler's content the part's own bytes, so later changes behind the handler
	 * no longer reach the part.
	 */
	public final void flush()
	{
		if (blobHandler != null)
		{
			data = blobHandler.getBytes();
			blobHandler = null;
		}
	}

	public final void setBlobHandler(BlobHandler value)
	{
		checkWritable();
		blobHandler = value;
		data = null;
		dataOmitted = false;
	}

	/**
	 * An omitted part is kept in the package without its bytes.
	 */
	public final boolean isDataOmitted()
	{
		return dataOmitted;
	}

	public final void setDataOmitted(boolean value)
	{
		dataOmitted = value;
		if (value)
		{
			data = null;
			blobHandler = null;
		}
	}

	public final RelationshipCollection getRelationships()
	{
		return relationships;
	}

	/**
	 * Returns the part's relationships, creating an empty collection first when it has none.
	 */
	public final RelationshipCollection createRelationships()
	{
		if (relationships == null)
		{
			relationships = new RelationshipCollection(owner);
		}
		return relationships;
	}

	public final RelationshipCollection getRelationshipCollection()
	{
		return createRelationships();
	}

	/**
	 * The target parts of this part's relationships of the given type, in relationship id order.
	 * External targets and targets the package does not hold are left out.
	 */
	public final PackageItem[] getRelatedParts(RelationshipType type)
	{
		List<PackageItem> result = new List<PackageItem>();
		if (relationships != null)
		{
			for (Relationship relationship : relationships.getByType(type))
			{
				PackageItem part = relationship.getTargetPart();
				if (part != null)
				{
					result.addItem(part);
				}
			}
		}
		return result.toArray(new PackageItem[0]);
	}

	/**
	 * The target parts of this part's relationships that the filter accepts, in relationship id
	 * order. External targets and targets the package does not hold are left out.
	 */
	public final PackageItem[] findRelatedParts(CommentAuthorsPartFilter filter)
	{
		List<PackageItem> result = new List<PackageItem>();
		if (relationships != null)
		{
			for (Relationship relationship : relationships)
			{
				PackageItem part = relationship.getTargetPart();
				if (part != null && filter.accept(part))
				{
					result.addItem(part);
				}
			}
		}
		return result.toArray(new PackageItem[0]);
	}

	public final boolean isReadOnly()
	{
		return readOnly;
	}

	public final void setReadOnly(boolean value)
	{
		readOnly = value;
	}

	public final boolean isProcessed()
	{
		return processed;
	}

	public final void setProcessed(boolean value)
	{
		processed = value;
	}

	/**
	 * Marks the part consumed by the importer; the same flag as setProcessed.
	 */
	public final void setHandled(boolean value)
	{
		processed = value;
	}

	public final boolean isUsed()
	{
		return used;
	}

	/**
	 * Marks the part consumed by a reader (an image, media or custom XML part); the same flag as
	 * setProcessed, so the part is not kept again as an unread part.
	 */
	public final void setUsed(boolean value)
	{
		used = value;
		processed = value;
	}

	public final boolean isReferenced()
	{
		return referenced;
	}

	public final void setReferenced(boolean value)
	{
		referenced = value;
	}

	public final boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Marks the part read by its reader (a theme, table styles, OLE or ActiveX data); the same flag
	 * as setProcessed.
	 */
	public final void setLoaded(boolean value)
	{
		loaded = value;
		processed = value;
	}

	private void checkWritable()
	{
		if (readOnly)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("The part is read-only.");
		}
	}
}
