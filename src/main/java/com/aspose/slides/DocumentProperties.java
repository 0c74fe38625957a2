package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Reads and writes document properties held in two streams: summaryInfo (title, author, dates,
 * revision) and documentSummaryInfo (category, format, custom properties, charset). Getters fall
 * back to defaults when a stream or block is absent, while setters throw PptException instead.
 */
public class DocumentProperties implements IDocumentProperties
{
	final com.aspose.slides.internal.markup.LicenseInfo documentSummaryInfo;
	final com.aspose.slides.internal.markup.LicenseInfo summaryInfo;

	DocumentProperties(com.aspose.slides.internal.markup.LicenseInfo documentSummaryInfo, com.aspose.slides.internal.markup.LicenseInfo summaryInfo)
	{

		this.documentSummaryInfo = documentSummaryInfo;
		this.summaryInfo = summaryInfo;

	}

    /**
     * Creates both streams empty, each from a header encoded with its own GUID.
     */
    DocumentProperties()
    {
        documentSummaryInfo = new com.aspose.slides.internal.markup.LicenseInfo(
                new com.aspose.slides.internal.io2.MemoryStream(com.aspose.slides.internal.markup.LicenseInfo.encodeHeader(com.aspose.slides.internal.markup.LicenseInfo.subscriptionGuid)));

        summaryInfo = new com.aspose.slides.internal.markup.LicenseInfo(
                new com.aspose.slides.internal.io2.MemoryStream(com.aspose.slides.internal.markup.LicenseInfo.encodeHeader(com.aspose.slides.internal.markup.LicenseInfo.licenseGuid)));
    }

	/**
	* Get or sets the title of this document.
	*/
	public final String getTitle()
	{
		// With no stream or primary block the title reads as an empty string rather than null.
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(2, val);
		return val[0];
	}
	public final void setTitle(String value)
	{
		// Throws PptException when the stream is absent or its edition type is zero.
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(2L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the subject of this document.
	*/
	public final String getSubject()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(3, val);
		return val[0];
	}
	public final void setSubject(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(3L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the author of this document.
	*/
	public final String getAuthor()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(4, val);
		return val[0];
	}
	public final void setAuthor(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(4L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the keywords of this document.
	*/
	public final String getKeywords()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(5, val);
		return val[0];
	}
	public final void setKeywords(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(5L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the comments about the document.
	*/
	public final String getComments()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(6, val);
		return val[0];
	}
	public final void setComments(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(6L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Gets or sets the presentation template.
	* A template is an existing presentation that is used as the basis of the new document.
	*/
	public final String getTemplate()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(7, val);
		return val[0];
	}
	public final void setTemplate(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(7L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the date and time that the document was last printed.
	*/
	public final com.aspose.slides.ms.System.DateTime getLastPrinted()
	{
		// Without a stream the current time is returned, but a stream lacking the property yields
		// MinValue, so the two cases give different results.
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return com.aspose.slides.ms.System.DateTime.getNow();

		if (isPropertyMissing(11))
			return com.aspose.slides.ms.System.DateTime.MinValue;

		com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
		com.aspose.slides.ms.System.DateTime dout[] ={date};
		summaryInfo.getPrimaryBlock().getObject(11, dout);
		// getObject may replace the array slot, so its result is copied back into date.
		dout[0].copyTo(date);
		return date;
	}
	public final void setLastPrinted(com.aspose.slides.ms.System.DateTime value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(11L, new com.aspose.slides.internal.markup.Variant(value.cloneValue()));
	}
	/**
	* Get or sets the total time elapsed while editing the document.
	*/
	public final com.aspose.slides.ms.System.TimeSpan getEditTime()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return com.aspose.slides.ms.System.TimeSpan.Zero;

		com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
		com.aspose.slides.ms.System.DateTime dout[] ={date};
		// Edit time is stored as a DateTime whose tick count is the duration. The value is used
		// only when the lookup reports success.
		boolean res = summaryInfo.getPrimaryBlock().getObject(10, dout);
		dout[0].copyTo(date);
		if (res)
			return new com.aspose.slides.ms.System.TimeSpan(date.toTicks());

		return com.aspose.slides.ms.System.TimeSpan.Zero;
	}
	public final void setEditTime(com.aspose.slides.ms.System.TimeSpan value)
	{
		checkSummaryInfo();
		com.aspose.slides.ms.System.DateTime date = com.aspose.slides.ms.System.DateTime.fromTicks(0).cloneValue();
		// Durations of zero or less, or at or beyond DateTime.MaxValue ticks, are stored as tick
		// 0, so reading them back gives a zero TimeSpan.
		if (value.getTicks() > 0 && value.getTicks() < com.aspose.slides.ms.System.DateTime.MaxValue.toTicks())
			com.aspose.slides.ms.System.DateTime.fromTicks(value.getTicks()).copyTo(date);

		summaryInfo.getPrimaryBlock().getProperties().set_Item(10L, new com.aspose.slides.internal.markup.Variant(date.cloneValue()));

	}
	/**
	* Gets or sets the date and time the document was created.
	*/
	public final com.aspose.slides.ms.System.DateTime getCreatedTime()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return com.aspose.slides.ms.System.DateTime.getNow();

		if (isPropertyMissing(12))
			return com.aspose.slides.ms.System.DateTime.MinValue;

		com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
		com.aspose.slides.ms.System.DateTime dout[] ={date};
		summaryInfo.getPrimaryBlock().getObject(12, dout);
		dout[0].copyTo(date);
		return date;
	}
	public final void setCreatedTime(com.aspose.slides.ms.System.DateTime value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(12L, new com.aspose.slides.internal.markup.Variant(value.cloneValue()));
	}
	/**
	* Gets or sets the date and time the document was last saved.
	*/
	public final com.aspose.slides.ms.System.DateTime getLastSavedTime()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return com.aspose.slides.ms.System.DateTime.getNow();

		if (isPropertyMissing(13))
			return com.aspose.slides.ms.System.DateTime.MinValue;

		com.aspose.slides.ms.System.DateTime date = new com.aspose.slides.ms.System.DateTime();
		com.aspose.slides.ms.System.DateTime dout[] ={date};
		summaryInfo.getPrimaryBlock().getObject(13, dout);
		dout[0].copyTo(date);
		return date;
	}
	public final void setLastSavedTime(com.aspose.slides.ms.System.DateTime value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(13L, new com.aspose.slides.internal.markup.Variant(value.cloneValue()));
	}
	public final String getCategory()
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		documentSummaryInfo.getPrimaryBlock().getString(2, val);
		return val[0];
	}
	public final void setCategory(String value)
	{
		checkDocumentSummaryInfo();
		documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(2L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the array of automatically generated categories of parts in the document.
	*/
	public final String getHeadingPairs()
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		documentSummaryInfo.getPrimaryBlock().getString(12, val);
		return val[0];
	}
	public final void setHeadingPairs(String value)
	{
		checkDocumentSummaryInfo();
		documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(12L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets an array of document parts.
	*/
	public final String getTitlesOfParts()
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		documentSummaryInfo.getPrimaryBlock().getString(13, val);
		return val[0];
	}
	public final void setTitlesOfParts(String value)
	{
		checkDocumentSummaryInfo();
		documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(13L, new com.aspose.slides.internal.markup.Variant(value));
	}
	public final String getPresentationFormat()
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		documentSummaryInfo.getPrimaryBlock().getString(3, val);
		return val[0];
	}
	public final void setPresentationFormat(String value)
	{
		checkDocumentSummaryInfo();
		documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(3L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the company associated with this document.
	*/
	public final String getCompany()
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		documentSummaryInfo.getPrimaryBlock().getString(15, val);
		return val[0];
	}
	public final void setCompany(String value)
	{
		checkDocumentSummaryInfo();
		documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(15L, new com.aspose.slides.internal.markup.Variant(value));
	}
	/**
	* Get or sets the author of the last revision.
	*/
	public final String getLastAuthor()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return "";

		String val[] ={null};
		summaryInfo.getPrimaryBlock().getString(8, val);
		return val[0];
	}
	public final void setLastAuthor(String value)
	{
		checkSummaryInfo();
		summaryInfo.getPrimaryBlock().getProperties().set_Item(8L, new com.aspose.slides.internal.markup.Variant(value));

	}
	/**
	* Get or sets the last revision number.
	*/
	public final int getRevisionNumber()
	{
		if (summaryInfo == null || summaryInfo.getPrimaryBlock() == null)
			return 0;

		// The revision is stored as a string. Empty gives 0, and text that fails to parse is
		// logged and also yields 0.
		try
		{
			String val[] ={null};
			summaryInfo.getPrimaryBlock().getString(9, val);
			String sNum = val[0];
			return com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(sNum) ? 0 : com.aspose.slides.ms.System.Int32Helper.parse(sNum);
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.markup.ExceptionLogger.log(e);
		}
		return 0;
	}
	public final void setRevisionNumber(int value)
	{
            checkSummaryInfo();
            // Written with the invariant culture so getRevisionNumber can parse it back regardless
            // of locale.
            summaryInfo.getPrimaryBlock().getProperties().set_Item(9L, new com.aspose.slides.internal.markup.Variant(
                    com.aspose.slides.ms.System.Int32Helper.toStringStyle(value,
                            com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())));
	}

	/**
	* Gets the custom property count.
	*/
	public final int getCustomPropertyCount()
	{
		int res = 0;
		// Counts dictionary entries except the "_PID_HLINKS" name and ids for which isTrue is
		// false. getCustomPropertyName must apply the same filter in the same order, or indexes
		// stop matching.
		if (documentSummaryInfo != null && documentSummaryInfo.getSecondaryBlock() != null && documentSummaryInfo.getSecondaryBlock().getDictionary() != null)
		{
			Iterator iterator = documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair<Long, String> key = (KeyValuePair<Long, String>) iterator.next();
					if (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(key.getValue(), "_PID_HLINKS"))
					{
						long id = key.getKey();
						if (documentSummaryInfo.getSecondaryBlock().isTrue(id))
							res++;
					}
				}
			}
			finally
			{
				// Done in finally so an exception inside the loop still releases the iterator, and
				// only if it implements IDisposable.
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		return res;
	}
	/**
	* Gets or sets the char set.
	*/
	public final String getCharset()
	{
		// Returns an empty string when there is no secondary block, no charset entry, or no value
		// under the found key.
		if (documentSummaryInfo != null && documentSummaryInfo.getSecondaryBlock() != null)
		{
			long[] key = { 0 };
            boolean[] bfound = { false };
			bfound[0] = documentSummaryInfo.getSecondaryBlock().findKey(com.aspose.slides.internal.markup.PropertySet.CHARSET_PROPERTY_ID, key);
			if (bfound[0])
			{
				com.aspose.slides.internal.markup.LengthPrefixedString bytes[] ={null};
				documentSummaryInfo.getSecondaryBlock().getBytes(key[0], bytes);
				com.aspose.slides.internal.markup.LengthPrefixedString charset = bytes[0];
				if (charset != null)
				{
					return charset.toString();
				}

			}
		}
		return com.aspose.slides.ms.System.StringHelper.EMPTY;
	}
	public final void setCharset(String value)
	{
		// Null or empty input is ignored without checking that the stream exists.
		if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(value))
			return;

		checkDocumentSummaryInfo();
		// Edition types below 2 (compared unsigned) get a secondary block created before the
		// charset is stored in it.
		if ((documentSummaryInfo.getEditionType() & 0xFFFFFFFFL) < 2)
			documentSummaryInfo.ensureSecondaryBlock();

		com.aspose.slides.internal.markup.LengthPrefixedString charset = new com.aspose.slides.internal.markup.LengthPrefixedString();
		charset.setString(value);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(charset);
		documentSummaryInfo.getSecondaryBlock().setItem(com.aspose.slides.internal.markup.PropertySet.CHARSET_PROPERTY_ID, prop);
	}

	/**
	* Finds the first NameRecordList value in the secondary property set of documentSummaryInfo.
	* <returns>the found NameRecordList, or null if there is none.</returns>
	*/
	public final com.aspose.slides.internal.markup.NameRecordList findShortProperty()
	{
		com.aspose.slides.internal.markup.NameRecordList shortProperty = null;

		if (documentSummaryInfo == null || documentSummaryInfo.getSecondaryBlock() == null)
		{
			return shortProperty;
		}

		// Stops at the first match, so with several NameRecordList values the result depends on
		// the block's iteration order.
		Iterator iterator = documentSummaryInfo.getSecondaryBlock().getProperties().iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair item = (KeyValuePair) iterator.next();

				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(item.getValue(), com.aspose.slides.internal.markup.NameRecordList.class))
				{

					shortProperty = (com.aspose.slides.internal.markup.NameRecordList) item.getValue();
					break;

				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		return shortProperty;
	}

	/**
	* Get value of the custom property with the given name and type "integer".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetInt(String name, int value[])
	{
		// Unlike the getters above, documentSummaryInfo is not checked for null here and must be
		// present. With no secondary block the out value is reset to 0.
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getIntByName(name, value);
		}
		else
		{
			value[0] = 0;
			return false;
		}
	}

	/**
	* Get value of the custom property with the given name and type "boolean".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetBoolean(String name, boolean value[])
	{
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getBooleanByName(name, value);
		}
		else
		{
			value[0] = false;
			return false;
		}
	}

	/**
	* Get value of the custom property with the given name and type "float".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetFloat(String name, float value[])
	{
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getFloatByName(name, value);
		}
		else
		{
            value[0] = 0.0f;
			return false;
		}
	}

	/**
	* Get value of the custom property with the given name and type "double".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetDouble(String name, double value[])
	{
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getDoubleByName(name, value);
		}
		else
		{
            value[0] = 0.0;
			return false;
		}
	}

	/**
	* Get value of the custom property with the given name and type "datetime".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetObject(String name, com.aspose.slides.ms.System.DateTime[] value)
	{
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getObjectByName(name, value);
		}
		else
		{
			// value[0] must be a non-null DateTime, because it is overwritten in place with tick 0
			// rather than replaced.
			com.aspose.slides.ms.System.DateTime.fromTicks(0).copyTo(value[0]);
			return false;
		}
	}

	/**
	* Get value of the custom property with the given name and type "string".
	* <returns>true if the property was found, otherwise false.</returns>
	*/
	final boolean tryGetString(String name, String[] value)
	{
		if (documentSummaryInfo.getSecondaryBlock() != null)
		{
			return documentSummaryInfo.getSecondaryBlock().getStringByName(name, value);
		}
		else
		{
			value[0] = com.aspose.slides.ms.System.StringHelper.EMPTY;
			return false;
		}
	}

	/**
	* Removes an existing property with the given name and returns the id for a new property value.
	*/
	private long ensurePropertyId(String name)
	{
		// Throws PptException when the stream is absent, and otherwise creates the secondary block
		// if needed.
		checkDocumentSummaryInfo();
		if (documentSummaryInfo.getSecondaryBlock() == null)
			documentSummaryInfo.ensureSecondaryBlock();
		// An existing entry with the same name is removed first, so each name maps to a single id.
		boolean bcontainsKey = documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().containsValue(name);
		if (bcontainsKey)
		{
			documentSummaryInfo.getSecondaryBlock().removeItem(name);
		}
		long nid = documentSummaryInfo.getSecondaryBlock().getNextKey();
		// Ids below 3 (compared unsigned) are raised to 3. For example, a next key of 0 or 2 gives
		// 3.
		if ((nid & 0xFFFFFFFFL) < 3)
			nid = 3;
		return nid;
	}

	/**
	* Set value of the custom property with the given name and type "integer".
	*/
	final void setIntProperty(String name, int value)
	{
		// The id must be obtained before writing, since ensurePropertyId removes the old entry.
		// The value and the name are then stored under the same id so the property table and
		// dictionary stay paired.
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value);
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Set value of the custom property with the given name and type "boolean".
	*/
	final void setBooleanProperty(String name, boolean value)
	{
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value);
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Set value of the custom property with the given name and type "float".
	*/
	final void setFloatProperty(String name, float value)
	{
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value);
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Set value of the custom property with the given name and type "double".
	*/
	final void setDoubleProperty(String name, double value)
	{
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value);
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Set value of the custom property with the given name and type "datetime".
	*/
	final void setObjectProperty(String name, com.aspose.slides.ms.System.DateTime value)
	{
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value.cloneValue());
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Set value of the custom property with the given name and type "string".
	*/
	final void setStringProperty(String name, String value)
	{
		long nId = ensurePropertyId(name);
		com.aspose.slides.internal.markup.Variant prop = new com.aspose.slides.internal.markup.Variant(value);
		documentSummaryInfo.getSecondaryBlock().getProperties().set_Item(nId, prop);
		documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().set_Item(nId, name);
	}

	/**
	* Get the custom property name.
	*/
	public final String getCustomPropertyName(int index)
	{
		// Indexes count only entries accepted by getCustomPropertyCount's filter. Anything outside
		// 0..count-1 throws ArgumentOutOfRangeException.
		if (index >= 0 && index  < getCustomPropertyCount())
		{
			int pos = 0;
			if (documentSummaryInfo.getSecondaryBlock() != null && documentSummaryInfo.getSecondaryBlock().getDictionary() != null)
			{
				Iterator iterator = documentSummaryInfo.getSecondaryBlock().getDictionary().getEntries().iterator();
				try
				{
					while (iterator.hasNext())
					{
						KeyValuePair<Long, String> key = (KeyValuePair<Long, String>) iterator.next();
						String name = key.getValue();
						if (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(name, "_PID_HLINKS"))
						{
							long id = key.getKey();
							if (documentSummaryInfo.getSecondaryBlock().isTrue(id))
							{
								// The post-increment compares before counting, so index 0 matches
								// the first accepted entry.
								if (pos++  == index)
								{
	                                return name;
								}
							}
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
						((IDisposable) iterator).dispose();
				}
			}
		}
		throw new ArgumentOutOfRangeException("index", Integer.valueOf(index), "Property index is out of range.");
	}

	// Properties that the two streams above do not hold: kept with the object, read and written
	// by the package and binary (de)serializers.
	private String manager = "";
	private String nameOfApplication = "";
	private String hyperlinkBase = "";
	private String contentStatus = "";
	private String contentType = "";
	private String appVersion = "";

	/**
	* Gets or sets the template the document was created from (the template property).
	*/
	public final String getApplicationTemplate()
	{
		return getTemplate();
	}
	public final void setApplicationTemplate(String value)
	{
		setTemplate(value);
	}
	/**
	* Gets or sets the name of the author of the last save (the last author property).
	*/
	public final String getLastSavedBy()
	{
		return getLastAuthor();
	}
	public final void setLastSavedBy(String value)
	{
		setLastAuthor(value);
	}
	/**
	* Gets the number of custom properties.
	*/
	public final int getCountOfCustomProperties()
	{
		return getCustomPropertyCount();
	}
	public final String getManager()
	{
		return manager;
	}
	public final void setManager(String value)
	{
		manager = value == null ? "" : value;
		// A binary file keeps it in the document summary stream, under the id its reader reads.
		if (documentSummaryInfo != null && documentSummaryInfo.getPrimaryBlock() != null)
			documentSummaryInfo.getPrimaryBlock().getProperties().set_Item(14L, new com.aspose.slides.internal.markup.Variant(manager));
	}
	public final String getNameOfApplication()
	{
		return nameOfApplication;
	}
	public final void setNameOfApplication(String value)
	{
		nameOfApplication = value == null ? "" : value;
	}
	/**
	* Gets or sets the base string used for relative hyperlinks.
	*/
	public final String getHyperlinkBase()
	{
		return hyperlinkBase;
	}
	public final void setHyperlinkBase(String value)
	{
		hyperlinkBase = value == null ? "" : value;
	}
	/**
	* Gets or sets the version of the application that last saved the document, as written in it
	* (for example "16.0000"); empty when unknown.
	*/
	final String getAppVersion()
	{
		return appVersion;
	}
	final void setAppVersion(String value)
	{
		appVersion = value == null ? "" : value;
	}
	/**
	* Whether a chart axis without a c:delete element reads as shown. Applications of major
	* version 12 or lower took a missing element as deleted, so the flag is false for documents
	* they saved last (e.g. "12.0000"); an empty or unparsable version counts as newer.
	*/
	final boolean isVisibilityInverted()
	{
		// Same version rule as the data label defaults below.
		return useFalseDataLabelDefaults();
	}
	/**
	* Whether the application version of the document is to be taken into account for a chart
	* title without a c:overlay element: true when the document names a Microsoft application.
	*/
	final boolean isLegacyOverlay()
	{
		return nameOfApplication.startsWith("Microsoft");
	}

	/**
	 * Whether show flags missing from chart data labels count as false: true unless the
	 * application version names major version 12 or lower (for example "12.0000"). A missing or
	 * unparsable version counts as a later one.
	 */
	final boolean useFalseDataLabelDefaults()
	{
		if (appVersion == null || appVersion.length() == 0)
		{
			return true;
		}
		String[] parts = com.aspose.slides.ms.System.StringHelper.split(appVersion, '.');
		if (parts.length > 0)
		{
			try
			{
				return com.aspose.slides.ms.System.Int32Helper.parse(parts[0]) > 12;
			}
			catch (com.aspose.slides.exceptions.FormatException ex)
			{
				return true;
			}
		}
		return true;
	}
	public final String getContentStatus()
	{
		return contentStatus;
	}
	public final void setContentStatus(String value)
	{
		contentStatus = value == null ? "" : value;
	}
	public final String getContentType()
	{
		return contentType;
	}
	public final void setContentType(String value)
	{
		contentType = value == null ? "" : value;
	}

	/**
	* Gets the value of the named custom property as a Boolean, Integer, Float, Double, DateTime or
	* String, after the type it is stored with; null when there is no such property.
	*/
	public final Object getCustomProperty(String name)
	{
		if (documentSummaryInfo == null || documentSummaryInfo.getSecondaryBlock() == null)
			return null;
		boolean[] b = { false };
		if (tryGetBoolean(name, b))
			return Boolean.valueOf(b[0]);
		int[] i = { 0 };
		if (tryGetInt(name, i))
			return Integer.valueOf(i[0]);
		float[] f = { 0f };
		if (tryGetFloat(name, f))
			return Float.valueOf(f[0]);
		double[] d = { 0.0 };
		if (tryGetDouble(name, d))
			return Double.valueOf(d[0]);
		com.aspose.slides.ms.System.DateTime[] date = { new com.aspose.slides.ms.System.DateTime() };
		if (tryGetObject(name, date))
			return date[0];
		String[] text = { null };
		if (tryGetString(name, text))
			return text[0];
		return null;
	}

	/**
	* Sets the named custom property, stored with the type of the value: Boolean, Integer (or
	* another whole number that fits), Float, Double, DateTime or java.util.Date; anything else is
	* stored as its string form.
	*/
	public final void setCustomProperty(String name, Object value)
	{
		if (value instanceof Boolean)
			setBooleanProperty(name, ((Boolean) value).booleanValue());
		else if (value instanceof Integer || value instanceof Short || value instanceof Byte
				|| (value instanceof Long && ((Long) value).longValue() == ((Long) value).intValue()))
			setIntProperty(name, ((Number) value).intValue());
		else if (value instanceof Float)
			setFloatProperty(name, ((Float) value).floatValue());
		else if (value instanceof Double)
			setDoubleProperty(name, ((Double) value).doubleValue());
		else if (value instanceof com.aspose.slides.ms.System.DateTime)
			setObjectProperty(name, (com.aspose.slides.ms.System.DateTime) value);
		else if (value instanceof java.util.Date)
			setObjectProperty(name, com.aspose.slides.ms.System.DateTime.fromDate((java.util.Date) value));
		else
			setStringProperty(name, value == null ? null : value.toString());
	}

	private void checkSummaryInfo()
	{
		// An edition type of zero (compared as unsigned 32-bit) is treated the same as a missing
		// stream.
		if (summaryInfo != null && (summaryInfo.getEditionType() & 0xFFFFFFFFL) != 0)
			return;

		throw new PptException("Presentation doesn't have SummaryInformation stream.");
	}

	private boolean isPropertyMissing(long propId)
	{
        // A property that reads as 0 through getLong counts as missing, so a stored zero cannot be
        // told apart from absence. Callers must first ensure summaryInfo and its primary block are
        // non-null.
        long[] uiBuf = { 0 };
		summaryInfo.getPrimaryBlock().getLong(propId, uiBuf);
		return uiBuf[0] == 0;
	}

	/**
	* Checks whether DocumentSummaryInfo stream exists.
	*/
	final void checkDocumentSummaryInfo()
	{
		if (documentSummaryInfo != null && (documentSummaryInfo.getEditionType() & 0xFFFFFFFFL) != 0)
			return;

		throw new PptException("Presentation doesn't have DocumentSummaryInformation stream.");
	}

	final com.aspose.slides.internal.markup.LicenseInfo getDocumentSummaryInfoStream()
	{
		return documentSummaryInfo;
	}

	final com.aspose.slides.internal.markup.LicenseInfo getSummaryInfoStream()
	{
		return summaryInfo;
	}

}
