package com.aspose.slides.internal.table;

import com.aspose.slides.internal.borders.BorderResolver;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Three border values for one side: normal, leading and rest. Every merge goes through the
 * resolver given at construction.
 */
public class StyleTriple
{
	public BorderInfo normal;
	public BorderInfo leading;
	public BorderInfo rest;
	private BorderResolver resolver;

	private StyleTriple(BorderInfo normal, BorderInfo leading, BorderInfo rest, BorderResolver resolver)
	{
		this.normal = normal;
		this.leading = leading;
		this.rest = rest;
		this.resolver = resolver;
	}

	public StyleTriple(BorderInfo value, BorderResolver resolver)
	{
		this.normal = value;
		this.leading = this.normal;
		// A discard width sets rest to the default border, while normal and leading keep the
		// value.
		if (value.getSpec().getWidth().isDiscard())
		{
			this.rest = BorderInfo.getDefault();
		}
		else
		{
			this.rest = this.leading;
		}

		this.resolver = resolver;
	}

	/**
	 Merges another trio into this one and stores the result in both trios for each parameter that is true. A null merge result leaves both values unchanged.
	*/
	public final void mergeAll(StyleTriple triple, boolean process, boolean sentinel, boolean restFlag)
	{
		if (process)
		{
			BorderInfo style = this.resolver.resolve(this.normal, triple.normal);
			if (style != null)
			{
				this.normal = style;
				// Both trios end up holding the same BorderInfo reference.
				triple.normal = style;
			}
		}

		if (sentinel)
		{
			BorderInfo style = this.resolver.resolve(this.leading, triple.leading);
			if (style != null)
			{
				this.leading = style;
				triple.leading = style;
			}
		}

		if (restFlag)
		{
			BorderInfo style = this.resolver.resolve(this.rest, triple.rest);
			if (style != null)
			{
				this.rest = style;
				triple.rest = style;
			}
		}
	}

	/**
	 Merges another trio into this one if the parameters are true. If the parameters are false, or a merge result is null, current values are not changed.
	
	 @param triple The second trio.
	 @param process The normal values are merged.
	 @param leadingFlag The leading values are merged.
	 @param restFlag The rest values are merged.
	*/
	public final void mergeLeading(StyleTriple triple, boolean process, boolean leadingFlag, boolean restFlag)
	{
		if (process)
		{
			BorderInfo style = this.resolver.resolve(this.normal, triple.normal);
			if (style != null)
			{
				this.normal = style;
			}
		}

		if (leadingFlag)
		{
			BorderInfo style = this.resolver.resolve(this.leading, triple.leading);
			if (style != null)
			{
				this.leading = style;
			}
		}

		if (restFlag)
		{
			BorderInfo style = this.resolver.resolve(this.rest, triple.rest);
			if (style != null)
			{
				this.rest = style;
			}
		}
	}

	/**
	 Merges another trio into this one if the parameters are true. The merge results are stored as they are.
	
	 @param triple The second trio.
	 @param process The normal values are merged.
	 @param leadingFlag The leading values are merged.
	 @param restFlag The rest values are merged.
	*/
	public final void mergeRest(StyleTriple triple, boolean process, boolean leadingFlag, boolean restFlag)
	{
		if (process)
		{
			// Here a null result from the resolver replaces the current value, unlike in
			// mergeLeading and mergeAll.
			this.normal = this.resolver.resolve(this.normal, triple.normal);
		}

		if (leadingFlag)
		{
			this.leading = this.resolver.resolve(this.leading, triple.leading);
		}

		if (restFlag)
		{
			this.rest = this.resolver.resolve(this.rest, triple.rest);
		}
	}

	public final StyleTriple copy()
	{
		// The new trio has its own fields but refers to the same BorderInfo objects.
		return new StyleTriple(this.normal, this.leading, this.rest, this.resolver);
	}

	@Override
	public String toString()
	{
		return StringHelper.concatObjects("{normal: ", this.normal, ", leading: ", this.leading, ", rest: ", this.rest, "}");
	}

	public static StyleTriple create(BorderResolver resolver)
	{
		// All three fields hold the single instance fetched here.
		BorderInfo empty = BorderInfo.getDefault();
		return new StyleTriple(empty, empty, empty, resolver);
	}
}
