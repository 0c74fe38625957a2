package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An Open Packaging Conventions package: a set of parts keyed by part name ("/ppt/slides/slide1.xml"),
 * the package-level relationships ("/_rels/.rels") and each part's relationships
 * ("/ppt/slides/_rels/slide1.xml.rels"), read from and written to a ZIP archive.
 * <p>
 * Loading reads every archive entry into a part, assigns content types from [Content_Types].xml,
 * reads the relationships parts and then hands all parts to loadParts, which subclasses override
 * to sort the parts they know (the default passes them on to addParts, classifyAll and addPart in
 * turn).
 */
public class OpcPackage2 implements IDisposable
{
	private static final String CONTENT_TYPES_PART = "/[Content_Types].xml";
	private static final String PACKAGE_RELATIONSHIPS_PART = "/_rels/.rels";
	private static final String RELATIONSHIPS_CONTENT_TYPE = "application/vnd.openxmlformats-package.relationships+xml";
	private static final String STRICT_RELATIONSHIPS = "http://purl.oclc.org/ooxml/officeDocument/relationships/";
	private static final String TRANSITIONAL_RELATIONSHIPS = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

	/**
	 * Parts by name, for lookup and for reading [Content_Types].xml.
	 */
	private SortedList<String, PackageItem> partsByName;
	/**
	 * Parts in the order they were added; getParts and saving follow this order.
	 */
	private List<PackageItem> parts;
	private RelationshipCollection packageRelationships;
	private int conformance;
	private boolean indented;

	/**
	 * Makes the package empty: no parts and no package relationships.
	 */
	protected void initialize()
	{
		partsByName = new SortedList<String, PackageItem>();
		parts = new List<PackageItem>();
		packageRelationships = new RelationshipCollection(this);
	}

	/**
	 * Loads the package from a ZIP archive; the cancel token is checked once per entry.
	 */
	protected void load(ByteStream stream, CancelToken cancelToken)
	{
		initialize();
		FormatReader archive = FormatReader.open(stream);
		try
		{
			for (ZipEntry entry : archive)
			{
				if (cancelToken != null)
				{
					cancelToken.invoke();
				}
				if (entry.isDirectory())
				{
					continue;
				}
				putPart(new PackageItem(this, StringHelper.concat("/", entry.getName()), null, entry.getBytes()));
			}
		}
		finally
		{
			archive.dispose();
		}

		ContentTypes.readContentTypes(partsByName);
		readRelationships();

		List<PackageItem> items = new List<PackageItem>();
		for (PackageItem item : parts)
		{
			items.addItem(item);
		}
		loadParts(items);
	}

	/**
	 * Loads the package from a ZIP archive. The loadCustomVml flag is accepted for the subclasses'
	 * constructors; the base reads every part whatever its value.
	 */
	protected void load(ByteStream stream, boolean loadCustomVml, CancelToken cancelToken)
	{
		load(stream, cancelToken);
	}

	/**
	 * Loads the package from a ZIP archive and, when streamOwner is set, disposes the stream
	 * afterwards.
	 */
	protected void load(ByteStream stream, boolean streamOwner, int loadMode)
	{
		try
		{
			load(stream, (CancelToken) null);
		}
		finally
		{
			if (streamOwner && stream != null)
			{
				stream.dispose();
			}
		}
	}

	/**
	 * Called once after loading with every part of the package.
	 */
	public void loadParts(IGenericList<PackageItem> items)
	{
		addParts(items);
	}

	public void addParts(IGenericList<PackageItem> items)
	{
		classifyAll(items);
	}

	public void classifyAll(IGenericList<PackageItem> items)
	{
		for (PackageItem item : items)
		{
			addPart(item);
		}
	}

	public void addPart(PackageItem item)
	{
		classify(item);
	}

	/**
	 * A part whose type the package does not know gets a placeholder type, so no loaded part is
	 * left without one.
	 */
	public void classify(PackageItem item)
	{
		if (item.getContent() == null)
		{
			item.setContent(new PlaceholderPart());
		}
	}

	/**
	 * Files an already created part of that name as a loaded part is filed (addPart), so the
	 * subclasses' part lists include it; a name the package lacks is ignored.
	 */
	public void registerPart(String partName)
	{
		PackageItem part = getPart(partName);
		if (part != null)
		{
			addPart(part);
		}
	}

	/**
	 * The part of that name, marked loaded; null when the package has none.
	 */
	public PackageItem loadPart(String partName)
	{
		PackageItem part = getPart(partName);
		if (part != null)
		{
			part.setLoaded(true);
		}
		return part;
	}

	/**
	 * Adds the part to the package; a part of the same name is replaced.
	 */
	private void putPart(PackageItem part)
	{
		PackageItem[] existing = { null };
		if (partsByName.tryGetValue(part.getPartName(), existing))
		{
			parts.removeItem(existing[0]);
		}
		partsByName.set_Item(part.getPartName(), part);
		parts.addItem(part);
	}

	/**
	 * Takes the part out of the package; a part the package does not hold is ignored.
	 */
	public void removePart(PackageItem part)
	{
		PackageItem[] existing = { null };
		if (partsByName.tryGetValue(part.getPartName(), existing) && existing[0] == part)
		{
			partsByName.removeItemByKey(part.getPartName());
		}
		parts.removeItem(part);
	}

	/**
	 * Creates a part of the given type and adds it to the package. When a probe is given, the name
	 * is a pattern such as "/ppt/media/media{0}.png" and {0} takes the probe's numbers until the
	 * name is not yet taken; without a probe the name is used as given.
	 */
	public PackageItem createPart(String partName, DocumentFormatBase.FormatProbe probe, ContentTypeBase contentType)
	{
		String name = partName;
		if (probe != null)
		{
			do
			{
				name = StringHelper.format(partName, probe.detect());
			}
			while (getPart(name) != null);
		}
		PackageItem part = new PackageItem(this, name, contentType, null);
		// A new part starts with an empty relationship list, to which the writers add.
		part.createRelationships();
		putPart(part);
		return part;
	}

	public PackageItem createPart(String partName, DocumentFormatBase.FormatProbe probe, ContentTypeBase contentType, byte[] data)
	{
		return createPartWithData(partName, probe, contentType, data);
	}

	public PackageItem createPartWithData(String partName, DocumentFormatBase.FormatProbe probe, ContentTypeBase contentType, byte[] data)
	{
		PackageItem part = createPart(partName, probe, contentType);
		part.setData(data);
		return part;
	}

	/**
	 * Copies a part of another package into this one under the same name, with its type and data;
	 * a part of that name here is replaced.
	 */
	public PackageItem includePart(PackageItem part)
	{
		return createPartWithData(part.getPartName(), null, part.getContentType(), part.getData());
	}

	public PackageItem addPart(String partName, DocumentFormatBase.FormatProbe probe, ContentTypeBase contentType, byte[] data)
	{
		return createPartWithData(partName, probe, contentType, data);
	}

	/**
	 * The part of that exact name, or null.
	 */
	public PackageItem getPart(String partName)
	{
		if (partName == null)
		{
			return null;
		}
		PackageItem[] part = { null };
		partsByName.tryGetValue(partName, part);
		return part[0];
	}

	/**
	 * The parts in the order they were added.
	 */
	public PackageItem[] getParts()
	{
		return parts.toArray(new PackageItem[0]);
	}

	/**
	 * The relationships of the package itself, stored in /_rels/.rels.
	 */
	public RelationshipCollection getPackageRelationships()
	{
		return packageRelationships;
	}

	public RelationshipCollection getRelationships()
	{
		return packageRelationships;
	}

	/**
	 * The main document part: the target of the package's officeDocument relationship, or null.
	 */
	public PackageItem getMainPart()
	{
		for (Relationship relationship : packageRelationships)
		{
			String type = relationship.getType();
			if (type != null && type.endsWith("/officeDocument"))
			{
				return relationship.getTargetPart();
			}
		}
		return null;
	}

	/**
	 * A relationship type read from a package: a strict (ISO 29500) type is turned back into the
	 * transitional type the code compares with; other types stay as they are.
	 */
	public String mapRelationshipType(String type)
	{
		if (type != null && type.startsWith(STRICT_RELATIONSHIPS))
		{
			String transitional = StringHelper.concat(TRANSITIONAL_RELATIONSHIPS, type.substring(STRICT_RELATIONSHIPS.length()));
			String[] mapped = { null };
			if (com.aspose.slides.internal.markup.UriMappingWriter.tryGetMapping(transitional, mapped) && type.equals(mapped[0]))
			{
				return transitional;
			}
		}
		return type;
	}

	/**
	 * The conformance level written: 2 is strict, which turns on the mapping of relationship types
	 * to their strict names.
	 */
	public void setConformance(int value)
	{
		conformance = value;
	}

	public boolean isTypeMappingEnabled()
	{
		return conformance == 2;
	}

	/**
	 * Whether the XML the package writes itself ([Content_Types].xml, relationships) is indented.
	 */
	public boolean isIndented()
	{
		return indented;
	}

	public boolean isPrettyFormat()
	{
		return indented;
	}

	public void setIndented(boolean value)
	{
		indented = value;
	}

	/**
	 * Writes the relationships parts and [Content_Types].xml, then every part as an archive entry.
	 */
	public void saveTo(FormatReader writer)
	{
		writeContent(writer);
	}

	public void writeContent(FormatReader writer)
	{
		PackageItem[] sources = getParts();
		writeRelationshipsPart(PACKAGE_RELATIONSHIPS_PART, "/", packageRelationships);
		for (PackageItem source : sources)
		{
			RelationshipCollection relationships = source.getRelationships();
			if (relationships != null && relationships.getCount() > 0)
			{
				writeRelationshipsPart(getRelationshipsPartName(source.getPartName()), source.getPartName(), relationships);
			}
		}

		PackageItem oldContentTypes = getPart(CONTENT_TYPES_PART);
		if (oldContentTypes != null)
		{
			partsByName.removeItemByKey(CONTENT_TYPES_PART);
			parts.removeItem(oldContentTypes);
		}
		ContentTypes.writeContentTypes(this);

		PackageItem contentTypes = getPart(CONTENT_TYPES_PART);
		writer.addEntry(contentTypes.getPath(), null, contentTypes.getBytes());
		for (PackageItem part : parts)
		{
			if (part != contentTypes)
			{
				writer.addEntry(part.getPath(), null, part.getBytes());
			}
		}
	}

	/**
	 * The name of the relationships part of a part: "/ppt/slides/slide1.xml" gives
	 * "/ppt/slides/_rels/slide1.xml.rels".
	 */
	static String getRelationshipsPartName(String partName)
	{
		int slash = partName.lastIndexOf('/');
		return StringHelper.concat(partName.substring(0, slash + 1), "_rels/", partName.substring(slash + 1), ".rels");
	}

	public void dispose()
	{
		if (parts != null)
		{
			parts.clear();
			partsByName.clear();
		}
	}

	private void writeRelationshipsPart(String name, String baseUri, RelationshipCollection relationships)
	{
		if (relationships.getCount() == 0)
		{
			return;
		}
		MemoryStream stream = new MemoryStream();
		try
		{
			relationships.writeRelationships(stream, baseUri);
			PackageItem part = createPart(name, null, ContentTypeRegistry.getPart(RELATIONSHIPS_CONTENT_TYPE));
			part.setData(stream.toArray());
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Reads every relationships part into the relationships of its source part (or of the package
	 * for /_rels/.rels). A relationships part whose source is missing is left unread.
	 */
	private void readRelationships()
	{
		for (PackageItem item : getParts())
		{
			String name = item.getPartName();
			if (!StringHelper.endsWith(StringHelper.toLowerInvariant(name), ".rels"))
			{
				continue;
			}
			RelationshipCollection target;
			String baseUri;
			if (PACKAGE_RELATIONSHIPS_PART.equalsIgnoreCase(name))
			{
				target = packageRelationships;
				baseUri = "";
			}
			else
			{
				int relsDir = name.lastIndexOf("/_rels/");
				if (relsDir < 0)
				{
					continue;
				}
				String sourceName = StringHelper.concat(name.substring(0, relsDir + 1), name.substring(relsDir + 7, name.length() - 5));
				PackageItem source = getPart(sourceName);
				if (source == null)
				{
					continue;
				}
				target = source.createRelationships();
				baseUri = sourceName.substring(0, sourceName.lastIndexOf('/'));
			}
			MemoryStream stream = item.getStream();
			if (stream == null)
			{
				continue;
			}
			try
			{
				target.parseRelationships(XmlReader.create(stream), baseUri);
			}
			catch (RuntimeException exception)
			{
				throw new PackagingException(StringHelper.concat("Error reading \"", name, "\" relationships part"), exception);
			}
			finally
			{
				stream.dispose();
			}
		}
	}
}
