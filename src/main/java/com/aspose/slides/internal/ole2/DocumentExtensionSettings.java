package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * The document settings kept in the records of the document information list (type 2000): in the
 * data of its programmable binary tags ("___PPT9", "___PPT10" ...) and in its slide view. This
 * view gives the grid spacing (GridSpacing10Atom, type 1037, two 4-byte values), the flags of the
 * slide view (SlideViewInfoAtom, type 1022: guides shown, snap to grid, snap to shape, grid shown)
 * and, through getExtensionSettings, the photo album, web publishing, smart tag and compatibility
 * records. Records of types this package has no class for are read from their kept bytes.
 */
public class DocumentExtensionSettings
{
	private static final int GRID_SPACING = 1037;
	private static final int SLIDE_VIEW_INFO = 1022;
	private static final int PHOTO_ALBUM = 874;
	private static final int HTML_PUBLISH = 6013;
	private static final int HTML_PUBLISH_ATOM = 6012;
	private static final int SMART_TAGS = 14003;
	private static final int DOC_FLAGS = 1061;

	private final List<Node2> records = new List<Node2>();

	private DocumentExtensionSettings(com.aspose.slides.internal.records.DocInfoListContainer list)
	{
		collect(list, records);
	}

	/** The settings of document; null when its information list holds none of their records. */
	public static DocumentExtensionSettings read(ResultCollection document)
	{
		if (document == null || document.getViewContainer() == null)
		{
			return null;
		}
		DocumentExtensionSettings settings = new DocumentExtensionSettings(document.getViewContainer());
		return settings.find(GRID_SPACING) != null || settings.find(SLIDE_VIEW_INFO) != null
				|| settings.getExtensionSettings() != null ? settings : null;
	}

	public final int getGridSpacingX()
	{
		return readInt(body(GRID_SPACING), 0);
	}

	public final int getGridSpacingY()
	{
		return readInt(body(GRID_SPACING), 4);
	}

	public final boolean isGuidesVisible()
	{
		return readByte(body(SLIDE_VIEW_INFO), 0) != 0;
	}

	public final boolean isSnapToGrid()
	{
		return readByte(body(SLIDE_VIEW_INFO), 1) != 0;
	}

	public final boolean isSnapToShape()
	{
		return readByte(body(SLIDE_VIEW_INFO), 2) != 0;
	}

	public final boolean isGridVisible()
	{
		return readByte(body(SLIDE_VIEW_INFO), 3) != 0;
	}

	/** The photo album, web publishing, smart tag and compatibility records; null when there are none. */
	public final Extensions getExtensionSettings()
	{
		Extensions extensions = new Extensions(this);
		return extensions.getPhotoAlbumSettings() != null || extensions.getHtmlPublishSettings() != null
				|| extensions.getSmartTagSettings() != null || extensions.getCompatibilitySettings() != null
				? extensions : null;
	}

	private Node2 find(int recordType)
	{
		for (int i = 0; i < records.size(); i++)
		{
			if (records.get_Item(i).getRecordType() == recordType)
			{
				return records.get_Item(i);
			}
		}
		return null;
	}

	private byte[] body(int recordType)
	{
		Node2 record = find(recordType);
		return record instanceof UnknownRecord ? ((UnknownRecord)record).getData() : null;
	}

	/** Adds record and, depth first, the records it holds. */
	private static void collect(Node2 record, List<Node2> out)
	{
		out.addItem(record);
		List<Node2> children = childrenOf(record);
		for (int i = 0; children != null && i < children.size(); i++)
		{
			collect(children.get_Item(i), out);
		}
	}

	private static List<Node2> childrenOf(Node2 record)
	{
		if (record instanceof com.aspose.slides.internal.records.DocInfoListContainer)
		{
			return ((com.aspose.slides.internal.records.DocInfoListContainer)record).getEntries();
		}
		if (record instanceof TagList)
		{
			return ((TagList)record).getEntries();
		}
		if (record instanceof com.aspose.slides.internal.records.ProgTagContainer)
		{
			return ((com.aspose.slides.internal.records.ProgTagContainer)record).getItems();
		}
		if (record instanceof com.aspose.slides.internal.records.TagDataRecord)
		{
			return ((com.aspose.slides.internal.records.TagDataRecord)record).getItems();
		}
		if (record instanceof com.aspose.slides.internal.records.SlideViewInfoContainer)
		{
			return ((com.aspose.slides.internal.records.SlideViewInfoContainer)record).getChildren();
		}
		if (record instanceof UnknownRecord && record.getHeader().getVersion() == 0xF)
		{
			byte[] data = ((UnknownRecord)record).getData();
			List<Node2> children = new List<Node2>();
			RecordFactory.readChildren(new BinaryReader(new MemoryStream(data)), data.length, children);
			return children;
		}
		return null;
	}

	private static int readByte(byte[] data, int offset)
	{
		return data != null && offset < data.length ? data[offset] & 0xff : 0;
	}

	private static int readUInt16(byte[] data, int offset)
	{
		return readByte(data, offset) | readByte(data, offset + 1) << 8;
	}

	private static int readInt(byte[] data, int offset)
	{
		return readUInt16(data, offset) | readUInt16(data, offset + 2) << 16;
	}

	/** UTF-16 text from offset to the end of data or to its first zero character. */
	private static String readText(byte[] data, int offset)
	{
		StringBuilder text = new StringBuilder();
		for (int i = offset; data != null && i + 1 < data.length; i += 2)
		{
			char c = (char)readUInt16(data, i);
			if (c == 0)
			{
				break;
			}
			text.append(c);
		}
		return text.toString();
	}

	/** The text of the string atom (type 4026) of the given instance among children, or null. */
	private static String findText(List<Node2> children, int instance)
	{
		for (int i = 0; children != null && i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof CStringAtom && children.get_Item(i).getInstance() == instance)
			{
				return ((CStringAtom)children.get_Item(i)).getText();
			}
		}
		return null;
	}

	/** The photo album, web publishing, smart tag and compatibility records of the document. */
	public static final class Extensions
	{
		private final DocumentExtensionSettings owner;

		private Extensions(DocumentExtensionSettings owner)
		{
			this.owner = owner;
		}

		public final PhotoAlbumSettings getPhotoAlbumSettings()
		{
			byte[] data = owner.body(PHOTO_ALBUM);
			return data == null ? null : new PhotoAlbumSettings(data);
		}

		public final HtmlPublishSettings getHtmlPublishSettings()
		{
			Node2 record = owner.find(HTML_PUBLISH);
			return record == null ? null : new HtmlPublishSettings(childrenOf(record));
		}

		public final SmartTagSettings getSmartTagSettings()
		{
			Node2 record = owner.find(SMART_TAGS);
			return record == null ? null : new SmartTagSettings(childrenOf(record));
		}

		public final CompatibilitySettings getCompatibilitySettings()
		{
			byte[] data = owner.body(DOC_FLAGS);
			return data == null ? null : new CompatibilitySettings(data);
		}
	}

	/**
	 * The photo album record (type 874): black and white (1 byte), captions below the pictures (1),
	 * layout (1), unused (1), frame shape (2), unused (2); then picture style (1), text box added
	 * (1), picture order (1) and the theme path (UTF-16, zero ended) when the body goes on.
	 */
	public static final class PhotoAlbumSettings
	{
		private final byte[] data;

		private PhotoAlbumSettings(byte[] data)
		{
			this.data = data;
		}

		public final boolean isBlackAndWhite()
		{
			return readByte(data, 0) != 0;
		}

		public final boolean hasCaptionsBelow()
		{
			return readByte(data, 1) != 0;
		}

		public final int getLayout()
		{
			return readByte(data, 2);
		}

		public final int getFrameShape()
		{
			return readUInt16(data, 4);
		}

		public final int getPictureStyle()
		{
			return readByte(data, 8);
		}

		public final boolean isTextBoxAdded()
		{
			return readByte(data, 9) != 0;
		}

		public final int getOrder()
		{
			return readByte(data, 10);
		}

		public final String getThemePath()
		{
			return readText(data, 11);
		}
	}

	/**
	 * The web publishing container (type 6013): its atom (type 6012: 4 bytes of flags, navigation
	 * shown 0x1, speaker notes shown 0x2, animations shown 0x4, graphics resized 0x8; screen size,
	 * colour scheme, target browser and image format, 1 byte each; encoding, 4 bytes) and the page
	 * title, e-mail, home page and file name as string atoms of instances 0 to 3. A copy made with
	 * the default constructor holds what copyFrom gives it.
	 */
	public static final class HtmlPublishSettings
	{
		private byte[] atom = new byte[0];
		private String pageTitle;
		private String email;
		private String homePage;
		private String fileName;

		public HtmlPublishSettings()
		{
		}

		private HtmlPublishSettings(List<Node2> children)
		{
			for (int i = 0; children != null && i < children.size(); i++)
			{
				if (children.get_Item(i).getRecordType() == HTML_PUBLISH_ATOM && children.get_Item(i) instanceof UnknownRecord)
				{
					atom = ((UnknownRecord)children.get_Item(i)).getData();
				}
			}
			pageTitle = findText(children, 0);
			email = findText(children, 1);
			homePage = findText(children, 2);
			fileName = findText(children, 3);
		}

		public final void copyFrom(HtmlPublishSettings other)
		{
			atom = other.atom.clone();
			pageTitle = other.pageTitle;
			email = other.email;
			homePage = other.homePage;
			fileName = other.fileName;
		}

		public final String getPageTitle()
		{
			return pageTitle;
		}

		public final String getEmail()
		{
			return email;
		}

		public final String getHomePage()
		{
			return homePage;
		}

		public final String getFileName()
		{
			return fileName;
		}

		public final boolean isNavigationShown()
		{
			return (readInt(atom, 0) & 0x1) != 0;
		}

		public final boolean isSpeakerNotesShown()
		{
			return (readInt(atom, 0) & 0x2) != 0;
		}

		public final boolean isAnimationsShown()
		{
			return (readInt(atom, 0) & 0x4) != 0;
		}

		public final boolean isResizeGraphics()
		{
			return (readInt(atom, 0) & 0x8) != 0;
		}

		public final int getScreenSize()
		{
			return readByte(atom, 4);
		}

		public final int getColorScheme()
		{
			return readByte(atom, 5);
		}

		public final int getTargetBrowser()
		{
			return readByte(atom, 6);
		}

		public final int getImageFormat()
		{
			return readByte(atom, 7);
		}

		public final int getEncoding()
		{
			return readInt(atom, 8);
		}
	}

	/** The smart tag store (type 14003): the namespace URI and the tag name as string atoms of instances 0 and 1. */
	public static final class SmartTagSettings
	{
		private final List<Node2> children;

		private SmartTagSettings(List<Node2> children)
		{
			this.children = children;
		}

		public final String getNamespaceUri()
		{
			return findText(children, 0);
		}

		public final String getTagName()
		{
			return findText(children, 1);
		}
	}

	/** The document flags of the newer format (type 1061): the version the document is compatible with (2 bytes). */
	public static final class CompatibilitySettings
	{
		private final byte[] data;

		private CompatibilitySettings(byte[] data)
		{
			this.data = data;
		}

		public final int getVersion()
		{
			return readUInt16(data, 0);
		}
	}
}
