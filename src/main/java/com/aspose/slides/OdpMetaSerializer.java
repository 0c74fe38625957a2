/*
 * Maps an OpenDocument meta part to and from a document-properties object. readMeta walks the XML
 * reader to its end. For each document-meta element it looks up every named entry in metaKeys and
 * sends the value to the matching property setter, converting typed user-defined entries into
 * boxed values stored as custom properties. writeMeta goes the other way: it builds a
 * DocumentMetaElement from the properties, gives each custom property a value-type code, and
 * writes the element between startWriting and finishWriting. saveMeta calls markReadOnly before
 * writing, while readMeta calls it after reading.
 */
package com.aspose.slides;

import java.util.Date;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.odf.DocumentMetaElement;
import com.aspose.slides.internal.odf.DocumentStatisticsElement;
import com.aspose.slides.internal.odf.HyperlinkElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TargetFrameElement;
import com.aspose.slides.internal.odf.UserDefinedMetaElement;
import com.aspose.slides.internal.odf.XlinkAttributes;
import com.aspose.slides.internal.opc.PackageEntry;
import com.aspose.slides.internal.opc.ReaderOptions;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

class OdpMetaSerializer extends OdpElementBase
{
	/**
	 * Names of the recognised meta entries. The case labels in readMeta match their positions,
	 * from generator at 0 to user-defined at 18, so reordering or inserting a name would require
	 * renumbering those cases.
	 */
	private static final AttributeNameTable metaKeys = new AttributeNameTable ( new String[] {
			"generator",
			"title",
			"description",
			"subject",
			"keyword",
			"initial-creator",
			"creator",
			"printed-by",
			"creation-date",
			"date",
			"print-date",
			"template",
			"auto-reload",
			"hyperlink-behaviour",
			"language",
			"editing-cycles",
			"editing-duration",
			"document-statistic",
			"user-defined" } );
	/**
	 * Reads every remaining node of the stream and skips all nodes except document-meta elements.
	 * Each such element is parsed whole by DocumentMetaElement before its entries are applied, so
	 * a second document-meta element would overwrite the same properties again. The date, duration
	 * and custom-property setters live on the concrete DocumentProperties class, so docProps must
	 * be that type.
	 */
	final void readMeta(IDocumentProperties docProps)
	{
		writeContent();
		while (getXmlReader().read())
		{
			switch (getXmlReader().getNodeType())
			{
				case XmlReader.ELEMENT /*element*/:
				{
					String localName = getXmlReader().getLocalName();
					if ("document-meta".equals(localName)) 
					{
						DocumentMetaElement meta = new DocumentMetaElement(getXmlReader());
						for (NamedValue item : meta.getMeta().getElements())
						{
							// A name with no matching case reaches the default branch, which
							// throws, so a single unrecognised entry aborts the whole read.
							switch (metaKeys.getIndex(item.getName()))
							{
								case 0 /*generator*/:
								{
									String val = (String)item.getValue();
									docProps.setNameOfApplication(val);
									break;
								}

								case 1 /*title*/:
								{
									String val = (String)item.getValue();
									docProps.setTitle(val);
									break;
								}

								case 2 /*description*/:
								{
									String val = (String)item.getValue();
									docProps.setComments(val);
									break;
								}

								case 3 /*subject*/:
								{
									String val = (String)item.getValue();
									docProps.setSubject(val);
									break;
								}

								case 4 /*keyword*/:
								{
									String val = (String)item.getValue();
									docProps.setKeywords(val);
									break;
								}

								case 5 /*initial-creator*/:
								{
									String val = (String)item.getValue();
									docProps.setAuthor(val);
									break;
								}

								case 6 /*creator*/:
								{
									String val = (String)item.getValue();
									docProps.setLastSavedBy(val);
									break;
								}

								case 7 /*printed-by*/:
								{
									String val = (String)item.getValue();
									// not supported now
									break;
								}

								// creation-date and print-date already arrive as DateTime objects,
								// whereas the date entry arrives as text and is parsed below with
								// the current UI culture.
								case 8 /*creation-date*/:
								{
									DateTime val = TypeCasts.as(item.getValue(), DateTime.class);
									((DocumentProperties)docProps).setCreatedTime(val.copy());
									break;
								}

								case 9 /*date*/:
								{
									String val = (String)item.getValue();
									((DocumentProperties)docProps).setLastSavedTime(DateTime.parse(val, CultureInfo.getCurrentUICulture(), 16));
									break;
								}

								case 10 /*print-date*/:
								{
									DateTime val = TypeCasts.as(item.getValue(), DateTime.class);
									((DocumentProperties)docProps).setLastPrinted(val.copy());
									break;
								}

								case 11 /*template*/:
								{
									HyperlinkElement val = (HyperlinkElement)item.getValue();
									// not supported now
									break;
								}

								case 12 /*auto-reload*/:
								{
									XlinkAttributes val = (XlinkAttributes)item.getValue();
									// not supported now
									break;
								}

								case 13 /*hyperlink-behaviour*/:
								{
									TargetFrameElement val = (TargetFrameElement)item.getValue();
									// not supported now
									break;
								}

								case 14 /*language*/:
								{
									String val = (String)item.getValue();
									// not supported now
									break;
								}

								case 15 /*editing-cycles*/:
								{
									// The count is unboxed as Long and narrowed to int. For
									// example, 4294967295 becomes -1, which reverses the unsigned
									// widening done with & 0xffffffffL in writeMeta.
									long val = (Long)item.getValue();
									docProps.setRevisionNumber((int)val);
									break;
								}

								case 16 /*editing-duration*/:
								{
									TimeSpan val = TypeCasts.as(item.getValue(), TimeSpan.class);
									((DocumentProperties)docProps).setEditTime(val.copy());
									break;
								}

								case 17 /*document-statistic*/:
								{
									DocumentStatisticsElement val = (DocumentStatisticsElement)item.getValue();
									// not supported right now
									break;
								}

								case 18 /*user-defined*/:
								{
									UserDefinedMetaElement val = (UserDefinedMetaElement)item.getValue();
									// A user-defined entry with a null or empty name is dropped
									// without a custom property being created.
									if (!StringHelper.isNullOrEmpty(val.getName()))
									{
										Object value = null;
										try
										{
											// Type codes 1 to 4 select float, date, time and
											// boolean conversions; any other code keeps the raw
											// text as the value.
											switch (val.getValueType())
											{
												case 1 /*float*/:
												{
													int[] parsed = new int[] { 0 };
													// Integral text is stored as an Integer, so "42"
													// yields Integer 42. Text such as "4.5" fails the
													// int parse and goes through the invariant-culture
													// float parse, where a dot is the decimal separator.
													if (Int32Helper.tryParse(val.getValue(), parsed))
													{
														// integer
														value = (Object)parsed[0];
													}
													else
													{
														value = (Object)FloatHelper.parseStyle(val.getValue(), CultureInfo.getInvariantCulture());
													}
													break;
												}

												case 2 /*date*/:
												{
													// The parsed value is converted to java.util.Date,
													// which is one of the types the Date branch in
													// writeMeta accepts when writing it back.
													value = (Object)DateTime.parse(val.getValue(), CultureInfo.getCurrentUICulture(), 16).toDate();
													break;
												}

												case 3 /*time*/:
												{
													value = (Object)OdpHelpers.parseDuration(val.getValue()).copy();
													break;
												}

												case 4 /*boolean*/:
												{
													value = (Object)com.aspose.slides.ms.System.Boolean.parse(val.getValue());
													break;
												}

												default:
												{
													value = (Object)val.getValue();
													break;
												}

											}
										}
										catch (RuntimeException ex)
										{
											// A failed conversion is logged and the raw text is
											// kept, so a malformed typed value still becomes a
											// string custom property instead of aborting the read.
											ExceptionLogger.logException(ex);
											value = (Object)val.getValue();
										}

										// A null raw text in the default branch leaves value null,
										// and then no custom property is set.
										if (value != null)
										{
											((DocumentProperties)docProps).setCustomProperty(val.getName(), value);
										}
									}

									break;
								}

								default:
								{
									throw new Exception(StringHelper.concat4("Unknown element \"", item.getName(), "\""));
								}

							}
						}
					}

					break;
				}

				default:
				{
					break;
				}

			}
		}

		markReadOnly();
	}

	/**
	 * Each string property is added only when it is non-empty, so an empty title writes no title
	 * entry. The creation, save and print dates, the revision number and the edit time are always
	 * added.
	 */
	final void writeMeta(IDocumentProperties docProps)
	{
		startWriting();
		DocumentMetaElement meta = new DocumentMetaElement();
		meta.getMetaAdder().create();
		if (!StringHelper.isNullOrEmpty(docProps.getNameOfApplication()))
		{
			meta.getMeta().addElement(new NamedValue("generator", docProps.getNameOfApplication()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getTitle()))
		{
			meta.getMeta().addElement(new NamedValue("title", docProps.getTitle()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getComments()))
		{
			meta.getMeta().addElement(new NamedValue("description", docProps.getComments()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getSubject()))
		{
			meta.getMeta().addElement(new NamedValue("subject", docProps.getSubject()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getKeywords()))
		{
			meta.getMeta().addElement(new NamedValue("keyword", docProps.getKeywords()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getAuthor()))
		{
			meta.getMeta().addElement(new NamedValue("initial-creator", docProps.getAuthor()));
		}
		if (!StringHelper.isNullOrEmpty(docProps.getLastSavedBy()))
		{
			meta.getMeta().addElement(new NamedValue("creator", docProps.getLastSavedBy()));
		}
		meta.getMeta().addElement(new NamedValue("creation-date", ((DocumentProperties)docProps).getCreatedTime().copy()));
		// The last-saved time goes out as text with seven fractional digits and a zone suffix,
		// because readMeta reads the date entry as a string and parses it.
		String val = XmlValueConverter.dateTimeToStringFormat(((DocumentProperties)docProps).getLastSavedTime(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
		meta.getMeta().addElement(new NamedValue("date", val));
		meta.getMeta().addElement(new NamedValue("print-date", ((DocumentProperties)docProps).getLastPrinted().copy()));
		// template is not supported now
		// hyperlink-behaviour is not supported now
		// document-statistic is not supported now
		meta.getMeta().addElement(new NamedValue("editing-cycles", docProps.getRevisionNumber() & 0xffffffffL ));
		meta.getMeta().addElement(new NamedValue("editing-duration", ((DocumentProperties)docProps).getEditTime().copy()));
		if (docProps.getCountOfCustomProperties() > 0)
		{
			// Custom properties with an empty name or a null value are skipped, so they are lost
			// on a save.
			for (int idx = 0; idx < docProps.getCountOfCustomProperties(); idx++)
			{
				String propName = docProps.getCustomPropertyName(idx);
				Object propVal = ((DocumentProperties)docProps).getCustomProperty(propName);
				if (StringHelper.isNullOrEmpty(propName) || propVal == null)
				{
					continue;
				}

				UserDefinedMetaElement udMeta = new UserDefinedMetaElement();
				udMeta.setName(propName);
				// time only keeps a duration parsed from a String value; in every other branch it
				// stays at zero and is not used.
				TimeSpan time = TimeSpan.zero.copy();
				// The order of checks matters: Boolean, then DateTime, then java.util.Date, then
				// durations, then everything else. A Boolean is written as "true" or "false".
				if (TypeCasts.isInstance2(propVal, Boolean.class))
				{
					udMeta.setValueType(4 /*boolean*/);
					udMeta.setValue(StringHelper.toLower(propVal.toString()));
				}
				else if (TypeCasts.isInstance2(propVal, DateTime.class))
				{
					udMeta.setValueType(2 /*date*/);
					// Dates are written to whole seconds with no fraction or zone.
					udMeta.setValue(TypeCasts.as(propVal, DateTime.class).format("yyyy-MM-ddTHH:mm:ss"));
				}
				else if (TypeCasts.isInstance2(propVal, Date.class))
				{
					udMeta.setValueType(2 /*date*/);
					udMeta.setValue(DateTime.fromJavaDate(TypeCasts.as(propVal, Date.class)).format("yyyy-MM-ddTHH:mm:ss"));
				}
				else
				{
					TimeSpan[] parsedTime = new TimeSpan[] { time };
					// A String counts as a duration only when TimeSpan.tryParse accepts it. For
					// example, "01:30:00" is written as a time entry through formatDuration, while
					// "abc" falls through to plain text.
					boolean isTime = TypeCasts.isInstance2(propVal, TimeSpan.class) || (TypeCasts.isInstance2(propVal, String.class) && TimeSpan.tryParse((String)propVal, parsedTime));
					// copy the parsed duration back into time
					parsedTime[0].cloneTo(time);
					if (isTime)
					{
						udMeta.setValueType(3 /*time*/);
						if (TypeCasts.isInstance2(propVal, TimeSpan.class))
						{
							udMeta.setValue(OdpHelpers.formatDuration(TypeCasts.as(propVal, TimeSpan.class).copy()));
						}
						else
						{
							udMeta.setValue(OdpHelpers.formatDuration(time.copy()));
						}
					}
					else
					{
						udMeta.setValue(propVal.toString());
						// Integer, Float and Double get code 1, which readMeta turns back into an
						// Integer only for integral text. A Double 2.5 is written as "2.5" and
						// reads back through the float parse. Other types, such as Long, have
						// their text written but get no explicit type code.
						if (TypeCasts.isInstance2(propVal, Integer.class) || TypeCasts.isInstance2(propVal, Float.class) || TypeCasts.isInstance2(propVal, Double.class) )
						{
							udMeta.setValueType(1 /*float*/);
						}
						else if (TypeCasts.isInstance2(propVal, String.class))
						{
							udMeta.setValueType(5 /*string*/);
						}
					}
				}

				meta.getMeta().addElement(new NamedValue("user-defined", udMeta));
			}
		}

		// The element name here matches the one readMeta looks for, so the output can be read back
		// by the same class.
		meta.writeElement(null, getXmlWriter(), "document-meta");
		finishWriting();
	}

	/**
	 * Unlike readMeta, this marks the object read-only before writing rather than after.
	 */
	final void saveMeta(IDocumentProperties docProps)
	{
		markReadOnly();
		writeMeta(docProps);
	}

	public OdpMetaSerializer(PackageEntry entry, ReaderOptions readerOptions)
	{
		super(entry, readerOptions);
	}

	public OdpMetaSerializer ( PackageEntry entry, OdpSerializationContext context)
	{
		super(entry, context);
	}
}
