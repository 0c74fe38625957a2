package com.aspose.slides.internal.opc;

/**
 * The parts of one embedded object of an OpenDocument package, which share a folder such as
 * "/Object 1": its meta, styles and content parts (see EntryNameIndex).
 */
class EntryName
{
	private final String name;
	PackageEntry metaEntry;
	PackageEntry stylesEntry;
	PackageEntry contentEntry;

	/**
	 * @param name the folder of the object's parts
	 * @param firstEntryName the name of the part that registered the folder; only the folder is
	 * kept
	 */
	EntryName(String name, String firstEntryName)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}
}
