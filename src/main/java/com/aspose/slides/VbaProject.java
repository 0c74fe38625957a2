package com.aspose.slides;

import com.aspose.slides.internal.vba.VbaProjectReader;

/**
 * The VBA project of a presentation: its modules and references, kept in the compound file a
 * {@link VbaProjectReader} reads and writes.
 */
public class VbaProject
{
	private final VbaProjectReader reader;
	/** The project's bytes when this object was made, to tell later whether it has changed. */
	private final byte[] snapshot;

	/**
	 * The project read by reader (loaded from a file, or made new by it).
	 */
	public VbaProject(VbaProjectReader reader)
	{
		if (reader == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("reader");
		this.reader = reader;
		this.snapshot = reader.toByteArray();
	}

	/**
	 * A new, empty project with the given code page and name.
	 */
	public VbaProject(int codePage, String name)
	{
		this(new VbaProjectReader(codePage, name));
	}

	/**
	 * The reader that holds the project's modules and references.
	 */
	final VbaProjectReader getReader()
	{
		return reader;
	}

	/**
	 * The project's compound file as it stands now.
	 */
	final byte[] getProjectData()
	{
		return reader.toByteArray();
	}

	/**
	 * True when project holds the same data this project held when it was made: the VBA project
	 * loaded with a file is unchanged, so its original bytes (and their signature) still apply.
	 */
	final boolean isValid(VbaProject project)
	{
		return project != null && java.util.Arrays.equals(snapshot, project.getProjectData());
	}
}
