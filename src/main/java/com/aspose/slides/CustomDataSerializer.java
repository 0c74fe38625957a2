/*
 * Moves custom data (custom XML parts and tags) between the package and an ICustomData owner, such
 * as a slide or a presentation. Loading follows each relationship id in the custData list through
 * the load state's relationships, attaches each resolved custom XML part to the owner's
 * collection, and then reads the tags part. Saving works the other way: it emits one relationship
 * id per custom XML part, creating item and itemProps parts for any part the exporter has not
 * registered, and then writes the tags into a new tag part. Both methods are static; part
 * numbering and relationship ids come from the exporter that is passed in.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CustomDataSerializer
{
	public static void loadCustomData(ICustomData customData,
			final com.aspose.slides.internal.odf.CustDataListElement custDataList, PresentationLoadState loadState)
	{
		// A null list means the owner has no custom data, so nothing is loaded and the
		// relationships are never read.
		if (custDataList == null)
		{
			return;
		}

		com.aspose.slides.internal.opc.RelationshipCollection slideRelations = loadState.getRelationships();

		com.aspose.slides.internal.odf.CustDataElement[] idList = custDataList.getCustData();

		if (idList != null && idList.length > 0)
		{
			for (final com.aspose.slides.internal.odf.CustDataElement customDataId : idList)
			{
				com.aspose.slides.internal.opc.Relationship relation =
					slideRelations.getById(customDataId.getRelId());

				// An id that does not resolve is skipped without error, so a dangling reference
				// drops only that one part.
				if (relation == null)
				{
					continue;
				}

                CustomXmlPart customXmlPart = (CustomXmlPart) loadState.getCustomXmlPart(relation.getTargetPart());

				customXmlPart.addToCollection((CustomXmlPartCollection) customData.getCustomXmlParts());
			}
		}

		// Tags are read only when a tags element exists and its relationship id resolves; the same
		// lookup is repeated just below to reach the target part.
		if (custDataList.getTags() != null
				&& slideRelations.getById(custDataList.getTags().getRelationshipId()) != null)
		{
            com.aspose.slides.internal.opc.PackageItem tagPart = slideRelations.getById(
					custDataList.getTags().getRelationshipId()).getTargetPart();

			// Tags are the last step of loading, so returning here skips nothing else.
			if (tagPart == null)
			{
				return;
			}

			(new TagListPart(tagPart, loadState)).readTags(customData.getTags());
		}
	}

	public static void saveCustomData(ICustomData customData,
			final com.aspose.slides.internal.odf.CustDataListElement.CustDataListFactory custDataListFactory,
			final PptxMediaExporter exporter)
	{
		// With no custom XML parts and no tags, the factory is never called, so no custData list
		// element is created.
		if (((CustomData) customData).getCustomXmlParts().size() == 0 && customData.getTags().size() == 0)
		{
			return;
		}

		com.aspose.slides.internal.odf.CustDataListElement custDataList = custDataListFactory.create();

		if (((CustomData) customData).getCustomXmlParts().size() > 0)
		{
			// The kind of owner decides which id is written: a presentation reuses the
			// relationship's own id, while any other owner gets an id from the exporter's id map
			// for the same target part.
			boolean isPresentation = com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(((PresentationParent) customData)
					.getParent_Immediate(), IPresentation.class);
			Iterator iterator = customData.getCustomXmlParts().iterator();
			try
			{
				while (iterator.hasNext())
				{
					final CustomXmlPart xmlPart = (CustomXmlPart) iterator.next();
					// A part the exporter has already registered reuses its existing relationship,
					// so no new files are written for it.
					if (exporter.getCustomXmlParts().containsKey(xmlPart))
					{
						com.aspose.slides.internal.opc.Relationship rel =
							exporter.getCustomXmlParts().get_Item(xmlPart);
						String id;
						if (isPresentation)
						{
							id = rel.getId();
						}
						else
						{
							id = exporter.getIdMap().getOrAddForPart(rel.getTargetPart()).getId();
						}
						custDataList.getCustDataFactory().create().setRelId(id);
					}
					else
					{
						// The probe's detect draws the next number from the exporter's custom XML
						// file counter, and getDelegateId ties that probe to this exporter
						// instance and counter by combining its identity hash with the counter
						// name.
						com.aspose.slides.internal.opc.PackageItem xmlPartFile =
							exporter.getContext()
									.createPart("/customXml/item{0}.xml",
											new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
											{
												@Override
												public int detect()
												{
													return exporter.getNextCustomXmlFileNumber();
												}

												@Override
												public String getDelegateId()
												{
													return System.identityHashCode(exporter) +
														"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
												}
											}, new com.aspose.slides.internal.opc.CustomXmlItemPart(), xmlPart.getXmlData());

						com.aspose.slides.internal.opc.PackageItem xmlPropsPartFile =
							exporter.getContext().createPart(
									"/customXml/itemProps{0}.xml",
									new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
									{
										@Override
										public int detect()
										{
											return exporter.getNextCustomXmlPropsFileNumber();
										}

										@Override
										public String getDelegateId()
										{
											return System.identityHashCode(exporter) +
												"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
										}
									}, new com.aspose.slides.internal.opc.CustomXmlPropsContentType());

						// The itemProps part receives the datastoreItem (item id and schema URIs)
						// written by CustomXmlPartSerializer.
						CustomXmlPartSerializer serializer = new CustomXmlPartSerializer(xmlPropsPartFile, exporter);
						serializer.writeCustomXmlPart(xmlPart);

						// The props part is reached through a relationship from the item part, not
						// from the owner.
						xmlPartFile.getRelationships().getOrAddForPart(xmlPropsPartFile);

						// Only the item part gets an id in the owner's id map, and that id is the
						// one recorded in the custData list.
						String id = exporter.getIdMap().getOrAddForPart(xmlPartFile).getId();
						custDataList.getCustDataFactory().create().setRelId(id);
					}
				}
			}
			finally
			{
				// the collection's iterator may hold resources that must be released
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}

		// Tags are written only when there are tags and the exporter reports that it is not
		// initialized.
		if (customData.getTags().size() > 0 && !exporter.isInitialized())
		{
			com.aspose.slides.internal.opc.PackageItem tagPartFile =
				exporter.getContext().createPart(
						"/ppt/tags/tag{0}.xml",
						new com.aspose.slides.internal.opc.DocumentFormatBase.FormatProbe()
						{
							@Override
							public int detect()
							{
								return exporter.getNextTagFileNumber();
							}

							@Override
							public String getDelegateId()
							{
								return System.identityHashCode(exporter) +
									"Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextTagFileNumber()";
							}
						}, new com.aspose.slides.internal.opc.TagsPart());

			TagListPart tagPart = new TagListPart(tagPartFile, exporter);
			tagPart.writeTags(customData.getTags());

			// The tags element obtained here points to the new tag part through an id from the
			// owner's id map.
			custDataList.getTagsGetter().get().setRelationshipId(exporter.getIdMap()
					.getOrAddForPart(tagPartFile).getId());

		}
	}
}
