package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.bounds.SchemaSet;

/**
 * The type of a package part: its MIME content type, the relationship type that points at such a
 * part and the XML schemas that describe its content. One instance per type is shared by every
 * part of that type (see ContentTypeRegistry).
 * <p>
 * Subclasses name their content type by overriding either getContentType or getMimeType, and their
 * schemas by overriding either getSchema or getSchemaSet; the other member of each pair returns
 * the same value.
 */
public class ContentTypeBase
{
	/**
	 * Whether a class overrides getMimeType (index 0) and getSchemaSet (index 1), so that
	 * getContentType and getSchema can read through them without calling back into themselves.
	 */
	private static final ClassValue<boolean[]> overrides = new ClassValue<boolean[]>()
	{
		@Override
		protected boolean[] computeValue(Class<?> type)
		{
			return new boolean[] { declaredBelowBase(type, "getMimeType"), declaredBelowBase(type, "getSchemaSet") };
		}
	};

	private final String contentType;

	public ContentTypeBase()
	{
		this(null);
	}

	/**
	 * A part type for the given content type string, such as "image/png"; used for types that no
	 * subclass describes.
	 */
	protected ContentTypeBase(String contentType)
	{
		this.contentType = contentType;
	}

	/**
	 * The full content type, parameters included, for example
	 * "application/vnd.openxmlformats-officedocument.presentationml.slide+xml".
	 */
	public String getContentType()
	{
		if (contentType == null && overrides.get(getClass())[0])
		{
			return getMimeType();
		}
		return contentType;
	}

	/**
	 * The same value as getContentType.
	 */
	public String getMimeType()
	{
		return overrides.get(getClass())[0] ? contentType : getContentType();
	}

	/**
	 * The same value as getContentType.
	 */
	public final String getValue()
	{
		return getContentType();
	}

	/**
	 * The content type without its parameters and surrounding blanks: "text/xml; charset=utf-8"
	 * gives "text/xml". Null when the type has no content type.
	 */
	public final String getMediaType()
	{
		String value = getContentType();
		if (value == null)
		{
			return null;
		}
		int semicolon = value.indexOf(';');
		return (semicolon < 0 ? value : value.substring(0, semicolon)).trim();
	}

	/**
	 * The parameters of the content type: the text after its first ';', such as " charset=utf-8"
	 * for "text/xml; charset=utf-8". Null when the content type has none.
	 */
	public final Parameters getParameters()
	{
		String value = getContentType();
		int semicolon = value == null ? -1 : value.indexOf(';');
		return semicolon < 0 ? null : new Parameters(value.substring(semicolon + 1));
	}

	/**
	 * The parameters part of a content type.
	 */
	public static final class Parameters
	{
		private final String value;

		Parameters(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}
	}

	/**
	 * The type of the relationships that target parts of this type; null for a type that no
	 * relationship type is bound to.
	 */
	public RelationshipType getRelationshipType()
	{
		return null;
	}

	/**
	 * The schemas of the part's XML content; null when the part is not XML described by a schema.
	 */
	public SchemaSet getSchema()
	{
		return overrides.get(getClass())[1] ? getSchemaSet() : null;
	}

	/**
	 * The same value as getSchema.
	 */
	public SchemaSet getSchemaSet()
	{
		return overrides.get(getClass())[1] ? null : getSchema();
	}

	/**
	 * The schema set built from the named schema files; null for no names (see SchemaCache).
	 */
	protected static SchemaSet createSchemaSet(String[] fileNames)
	{
		return SchemaCache.createSchemaSet(fileNames);
	}

	protected static SchemaSet createSchema(String[] fileNames)
	{
		return SchemaCache.createSchemaSet(fileNames);
	}

	protected static SchemaSet loadSchemaSet(String[] fileNames)
	{
		return SchemaCache.createSchemaSet(fileNames);
	}

	@Override
	public String toString()
	{
		String value = getContentType();
		return value != null ? value : getClass().getSimpleName();
	}

	private static boolean declaredBelowBase(Class<?> type, String methodName)
	{
		try
		{
			return type.getMethod(methodName).getDeclaringClass() != ContentTypeBase.class;
		}
		catch (NoSuchMethodException e)
		{
			return false;
		}
	}
}
