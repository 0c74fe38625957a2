package com.aspose.slides.internal.opc;

import java.util.function.Predicate;

/**
 * A kind of part of a spreadsheet package, given by the part types that belong to it. The package
 * reader lists and removes the parts of a kind (see PackageReader.getPartsByType).
 */
public final class PartType implements Predicate<PackageItem>
{
	/**
	 * The records a shared workbook keeps about its users and their changes: the revision
	 * headers, revision log and user names parts.
	 */
	public static final PartType privateRecords = new PartType(new Class<?>[] { RevisionHeadersPart.class, RevisionLogPart.class, UserNamesPart.class });

	private final Class<?>[] contentTypes;

	private PartType(Class<?>[] contentTypes)
	{
		this.contentTypes = contentTypes;
	}

	/**
	 * Whether the part's type is one of this kind's types.
	 */
	@Override
	public final boolean test(PackageItem item)
	{
		ContentTypeBase content = item.getContent();
		if (content == null)
		{
			return false;
		}
		for (Class<?> type : contentTypes)
		{
			if (type.isInstance(content))
			{
				return true;
			}
		}
		return false;
	}
}
