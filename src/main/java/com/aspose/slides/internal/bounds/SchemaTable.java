package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;

/**
 * The state of one identity constraint while a document is validated: its definition, and the
 * field trackers made for it (FieldState objects).
 */
public class SchemaTable
{
	public final Definition definition;
	public final ArrayList fieldStates = new ArrayList();

	public SchemaTable(Definition definition)
	{
		this.definition = definition;
	}

	/**
	 * The number of fields, so of values in each key.
	 */
	public final int getColumnCount()
	{
		return definition.getFields().length;
	}

	/**
	 * An identity constraint: the path selecting its elements and the paths of its fields.
	 */
	public static final class Definition
	{
		private final PathExpression selector;
		private final PathExpression[] fields;

		public Definition(PathExpression selector, PathExpression[] fields)
		{
			this.selector = selector;
			this.fields = fields;
		}

		public PathExpression getSelector()
		{
			return selector;
		}

		public PathExpression[] getFields()
		{
			return fields;
		}
	}
}
