/*
 * Registers the placeholder kinds with EnumBase as names mapped to stored numbers, from 0 (none)
 * to 26 (picture); the class has no instances or members of its own.
 */
package com.aspose.slides.internal.ole2;

/**
 * The placeholder types of the binary format, as a placeholder atom, a header or footer
 * placeholder record or a new-placeholder atom stores them.
 */
public final class PlaceholderKind extends com.aspose.slides.ms.System.EnumBase
{
	/**
	 * Runs once, when the class is first initialised.
	 */
	static
	{
		// The anonymous subclass's initializer block adds the constants; Integer.class gives their
		// underlying type, though each value is passed as a long.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PlaceholderKind.class, Integer.class)
		{
			{
				// The numbers run from 0 to 26 without gaps, and each is the value a record
				// stores, so renumbering one changes the meaning of stored bytes.
				addConstant("None", 0L);
				addConstant("MasterTitle", 1L);
				addConstant("MasterBody", 2L);
				addConstant("MasterCenterTitle", 3L);
				addConstant("MasterSubTitle", 4L);
				addConstant("MasterNotesSlideImage", 5L);
				addConstant("MasterNotesBody", 6L);
				addConstant("MasterDate", 7L);
				addConstant("MasterSlideNumber", 8L);
				addConstant("MasterFooter", 9L);
				addConstant("MasterHeader", 10L);
				addConstant("NotesSlideImage", 11L);
				addConstant("NotesBody", 12L);
				addConstant("Title", 13L);
				addConstant("Body", 14L);
				addConstant("CenterTitle", 15L);
				addConstant("SubTitle", 16L);
				addConstant("VerticalTitle", 17L);
				addConstant("VerticalBody", 18L);
				addConstant("Object", 19L);
				addConstant("Graph", 20L);
				addConstant("Table", 21L);
				addConstant("ClipArt", 22L);
				addConstant("OrganizationChart", 23L);
				addConstant("MediaClip", 24L);
				addConstant("VerticalObject", 25L);
				addConstant("Picture", 26L);
			}
		});
	}

	/**
	 * Private, so the type is never instantiated and serves only as the key of its registered
	 * constants.
	 */
	private PlaceholderKind()
	{
	}
}
