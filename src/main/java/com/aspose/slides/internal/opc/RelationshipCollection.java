/*
 * Keeps the relationships of one package source keyed by id, reads them from a relationships XML
 * stream and writes them back. Reading turns relative internal targets into absolute part names
 * when the owner package has a part of that name, and writing turns them back into paths relative
 * to the base part. The create and add methods without an explicit id all lead to
 * getOrAddRelationship, which returns an existing relationship with the same target, type and mode
 * before making a new "rId" id. Lookups, parsing and changes mostly run under the lock object.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RelationshipCollection implements IGenericEnumerable<Relationship>
{
	private SortedList<String, Relationship> relationships = new SortedList<String, Relationship>();
	/**
	 * Last relationship returned or created by getOrAddRelationship, checked before the full scan
	 * there; removeByType clears it.
	 */
	private Relationship lastAccessed;
	/**
	 * Next number tried by nextRelId. It restarts at 1 once removals pass a fifth of the current
	 * count.
	 */
	private int nextId = 1;
	/**
	 * Relationships removed since nextId was last reset; only removeByType raises it.
	 */
	private int removedCount;
	private static final char[] SEPARATORS = new char[] { '/' };
	private OpcPackage2 owner;
	/**
	 * Guards the map and the fields above in the methods that synchronize on it.
	 */
	private Object lock = new Object();

	/**
	 * The holder starts out null, so an id that tryGetValue does not find gives null.
	 */
	public final Relationship getById(String id)
	{
		Relationship[] found = new Relationship[1];
		synchronized (lock)
		{
			Relationship[] valueRef = new Relationship[1];
			valueRef[0] = found[0];
			relationships.tryGetValue(id, valueRef);
			found[0] = valueRef[0];
			return found[0];
		}
	}
	public final int getCount()
	{
		return relationships.size();
	}

	public RelationshipCollection(OpcPackage2 owner)
	{
		this.owner = owner;
	}

	/**
	 * Returns a copy, so later changes to the collection do not alter the returned array. The
	 * matching rule is in getListByType.
	 */
	public final Relationship[] getByType(RelationshipType type)
	{
		Relationship[] result = new Relationship[0];
		synchronized (lock)
		{
			result = getListByType(type).toArray(new Relationship[0]);
		}
		return result;
	}

	/**
	 * Linear scan that compares the resolved parts by reference and returns the first match, or
	 * null. External relationships resolve to null, so they never match a non-null part.
	 */
	public final Relationship findByPart(PackageItem part)
	{
		Iterator<Relationship> iterator = relationships.getValues().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Relationship relationship = iterator.next();
				// resolvePart does not set the used flag, so finding a relationship this way does
				// not count as using it.
				if (relationship.resolvePart() == part)
				{
					return relationship;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		return null;
	}

	/**
	 * Collects the relationships whose used flag is still false, that is, those never reached
	 * through getTargetPart or markUsed.
	 */
	public final Relationship[] getUnusedRelationships()
	{
		Relationship[] result = null;
		synchronized (lock)
		{
			List<Relationship> unused = new List<Relationship>();
			Iterator<Relationship> iterator = relationships.getValues().iterator();
			try
			{
				while (iterator.hasNext())
				{
					Relationship relationship = iterator.next();
					if (!relationship.isUsed())
					{
						unused.addItem(relationship);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
			result = unused.toArray(new Relationship[0]);
		}
		return result;
	}

	public final void removeByType(RelationshipType type)
	{
		synchronized (lock)
		{
			List<Relationship> list = getListByType(type);
			Iterator<Relationship> iterator = list.iterator();
			try
			{
				while (iterator.hasNext())
				{
					Relationship relationship = iterator.next();
					// Removal walks the separate list from getListByType, so the sorted map is not
					// changed while it is being iterated.
					relationships.removeItemByKey(relationship.getId());
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
			// This count feeds the id reset check in getOrAddRelationship.
			removedCount += list.size();
		}
		lastAccessed = null;
	}

	public final OpcPackage2 getOwner()
	{
		return owner;
	}

	/**
	 * baseUri is the folder that relative targets are resolved against, with no trailing '/',
	 * since a '/' is added between it and the target.
	 */
	final void parseRelationships(com.aspose.slides.ms.System.Xml.XmlReader reader, String baseUri)
	{
		synchronized (lock)
		{
			reader.moveToContent();
			// read state 3 is the end of the input
			while (!(reader.getReadState() == 3))
			{
				// node type 1 is an element
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					if ("http://schemas.openxmlformats.org/package/2006/relationships".equals(reader.getNamespaceURI()) && "Relationship".equals(reader.getLocalName()))
					{
						String relId = null;
						String type = null;
						String target = null;
						// -1: not specified, 0: internal, 1: external
						int targetMode = -1;
						if (reader.moveToFirstAttribute())
						{
							do
							{
								switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName()))
								{
									case 0:
										if ("External".equals(reader.getValue()))
										{
											targetMode = 1;
										}
										else
										{
											if ("Internal".equals(reader.getValue()))
											{
												targetMode = 0;
											}
										}
										break;
									case 1:
										target = reader.getValue();
										break;
									case 2:
										type = reader.getValue();
										break;
									case 3:
										relId = reader.getValue();
										break;
								}
							} while (reader.moveToNextAttribute());
							// Relationship elements lacking Id, Type or Target are skipped without
							// error.
							if (relId != null && type != null && target != null)
							{
								// Only relative internal targets are rewritten: not external, not
								// empty, not "NULL", not starting with '/', and containing no
								// "://".
								if (targetMode != 1 && target.length() > 0 && !com.aspose.slides.ms.System.StringHelper.equalsComparison(target, "NULL", (short)4) && target.charAt(0) != _slashChar && com.aspose.slides.ms.System.StringHelper.indexOf(target, "://", (short)4) < 0)
								{
									String baseAndTarget = com.aspose.slides.ms.System.StringHelper.concat4(baseUri, "/", target);
									// Example: baseUri "/ppt/slides" and target
									// "../media/image1.png" split into "", "ppt", "slides", "..",
									// "media", "image1.png".
									String[] split = com.aspose.slides.ms.System.StringHelper.split(baseAndTarget, SEPARATORS);
									for (int i = 0; i < split.length; ++i)
									{
										// Each ".." is cleared together with the nearest earlier
										// segment still present, so in the example "slides" goes
										// and the join gives "/ppt/media/image1.png".
										if ("..".equals(split[i]))
										{
											split[i] = null;
											int j = i - 1;
											// Stepping back over segments already cleared makes
											// consecutive ".." entries each remove a different
											// earlier segment, so "a/b/../../c" keeps only "c".
											while (j > 0 && split[j] == null)
											{
												--j;
											}
											split[j] = null;
										}
									}
									com.aspose.slides.internal.encoding.MutableString mergedTarget = new com.aspose.slides.internal.encoding.MutableString();
									for (String s : split)
									{
										if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(s))
										{
											mergedTarget.appendChar(_slashChar);
											mergedTarget.appendString(s);
										}
									}
									// The absolute form is kept only when the owner has a part of
									// that name; otherwise the original relative text is stored.
									if (getOwner().getPart(mergedTarget.toString()) != null)
									{
										target = mergedTarget.toString();
									}
								}
								// The stored type is the one mapRelationshipType returns for the
								// type read, not necessarily the raw attribute value.
								relationships.addItem(relId, new Relationship(owner, relId, getOwner().mapRelationshipType(type), target, (byte)targetMode));
							}
							// Returns the reader from the attributes to the element, so the read
							// below moves past this element.
							reader.moveToElement();
						}
					}
				}
				reader.read();
			}
		}
	}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable("TargetMode", "Target", "Type", "Id");
	private static final char _slashChar = '/';

	/**
	 * Writes every relationship to a Relationships document on the stream; the writer is flushed
	 * and closed at the end.
	 */
	final void writeRelationships(com.aspose.slides.internal.io2.ByteStream stream, String baseUri)
	{
		// basePart is baseUri up to and including its last '/', for example "/ppt/slides/" from
		// "/ppt/slides/slide1.xml"; a baseUri without '/' gives an empty basePart.
		String basePart = com.aspose.slides.ms.System.StringHelper.substring(baseUri, 0, com.aspose.slides.ms.System.StringHelper.lastIndexOf2(baseUri, "/") + 1);
		com.aspose.slides.ms.System.Xml.XmlTextWriter writer = new com.aspose.slides.ms.System.Xml.XmlTextWriter(stream, com.aspose.slides.internal.encoding.Encoding2.getDefaultEncoding());
		writer.setNamespaces(true);
		writer.setIndentation(4);
		writer.setFormatting((owner.isPrettyFormat()) ? 1 : 0);
		writer.writeStartDocument(true);
		writer.writeStartElement("Relationships");
		writer.writeAttributeString("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
		// Iterates a copy of the values, so the walk does not run over the live map.
		Iterator<Relationship> iterator = new List<Relationship>(relationships.getValues()).iterator();
		try
		{
			while (iterator.hasNext())
			{
				Relationship relationship = iterator.next();
				String target = relationship.getTarget();
				// internal targets are written relative to the base part
				if (relationship.getTargetMode() != 1 && !com.aspose.slides.ms.System.StringHelper.equalsComparison(relationship.getTarget(), "NULL", (short)4) && com.aspose.slides.ms.System.StringHelper.indexOf(relationship.getTarget(), "://", (short)4) < 0)
				{
					// An internal relationship with a null target produces no element at all.
					if (target == null)
					{
						continue;
					}
					int pos = 0;
					int commonLevel = 0;
					final char _slashChar = '/';
					final String _dotdot = "../";
					int len = com.aspose.slides.ms.System.SystemMath.min(basePart.length(), target.length());
					// Walks the common prefix of basePart and target, keeping in commonLevel the
					// index of the last '/' that both share.
					for (; pos < len && basePart.charAt(pos) == target.charAt(pos);)
					{
						if (basePart.charAt(pos) == _slashChar)
						{
							commonLevel = pos;
						}
						++pos;
					}
					// Each '/' after commonLevel, the trailing one included, adds "../".
					// Example: basePart "/a/b/c/" and target "/a/x.xml" give commonLevel 2, the
					// '/' at indices 4 and 6, result "../../x.xml".
					pos = basePart.length() - 1;
					com.aspose.slides.internal.encoding.MutableString mergedTarget = new com.aspose.slides.internal.encoding.MutableString();
					while (pos > commonLevel)
					{
						if (basePart.charAt(pos--) == _slashChar)
						{
							mergedTarget.appendString(_dotdot);
						}
					}
					// Appends the part of the target after the shared '/', giving "x.xml" in the
					// example above.
					mergedTarget.appendStringRange(target, commonLevel + 1, target.length() - commonLevel - 1);
					target = mergedTarget.toString();
				}
	            writer.writeStartElement("Relationship");
	            writer.writeAttributeString("Id", relationship.getId());
	            writer.writeAttributeString("Type", relationship.getType());
	            writer.writeAttributeString("Target", target);
	            // A mode of -1 writes no TargetMode attribute, so a relationship read without one
	            // is written back without one.
	            if (relationship.getTargetMode() != -1)
	                writer.writeAttributeString("TargetMode", relationship.getTargetMode() == 1 ? "External" : "Internal");
	            writer.writeEndElement();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
		writer.writeEndDocument();
		writer.flush();
		writer.close();
	}

	/**
	 * Marks the part as referenced and uses the relationship type of its content and its part name
	 * as type and target, with mode -1.
	 */
	public final Relationship getOrAddForPart(PackageItem part)
	{
		part.setReferenced(true);
		return getOrAddRelationship(part.getContent().getRelationshipType().getValue(), part.getPartName(), (byte)-1);
	}

	/**
	 * A relationship from the source of this collection to the part, typed by the part's
	 * relationship type; an existing one to the same target is returned instead of a second one.
	 */
	public final Relationship addRelationship(PackageItem part)
	{
		return getOrAddForPart(part);
	}

	/**
	 * A copy of the relationships, ordered by their id text.
	 */
	public final Relationship[] getAll()
	{
		synchronized (lock)
		{
			return new List<Relationship>(relationships.getValues()).toArray(new Relationship[0]);
		}
	}

	/**
	 * A relationship of the given type to the target with the default target mode; an existing
	 * one of the same type, target and mode is returned instead of a second one.
	 */
	public final Relationship createRelationship(String type, String target)
	{
		return getOrAddRelationship(type, target, (byte)-1);
	}

	/**
	 * As createRelationship(type, target), with the target mode given: 0 internal, 1 external.
	 */
	public final Relationship createRelationship(String type, String target, byte targetMode)
	{
		return getOrAddRelationship(type, target, targetMode);
	}

	/**
	 * A relationship whose target is a plain string rather than a part, such as "NULL" for an
	 * object that lost its data.
	 */
	public final Relationship createTargetRelationship(String type, String target)
	{
		return getOrAddRelationship(type, target, (byte)-1);
	}

	public final Relationship addRelationship(String type, String target, byte targetMode)
	{
		return getOrAddRelationship(type, target, targetMode);
	}

	public final Relationship getOrAdd(String type, String target)
	{
		return getOrAddRelationship(type, target, (byte)-1);
	}

	/**
	 * Finds a relationship by exact ordinal match of target and type plus equal mode, first in
	 * lastAccessed and then across the whole map; only when neither matches is a new one made and
	 * stored under a fresh id.
	 */
	public final Relationship getOrAddRelationship(String type, String target, byte targetMode)
	{
		synchronized (lock)
		{
			if (lastAccessed != null &&
				com.aspose.slides.ms.System.StringHelper.equalsOrdinal(lastAccessed.getTarget(), target) &&
				com.aspose.slides.ms.System.StringHelper.equalsOrdinal(lastAccessed.getType(), type) &&
				lastAccessed.getTargetMode() == targetMode)
			{
				return lastAccessed;
			}

			Iterator<KeyValuePair<String, Relationship>> iterator = relationships.iterator();
			try
			{
				while (iterator.hasNext())
				{
					Relationship relationship = iterator.next().getValue();
					if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(relationship.getTarget(), target) &&
						com.aspose.slides.ms.System.StringHelper.equalsOrdinal(relationship.getType(), type) &&
						relationship.getTargetMode() == targetMode)
					{
						return (lastAccessed = relationship);
					}
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// Integer division: with 12 relationships the limit is 2, so a removed count of 3
			// resets nextId to 1 and nextRelId refills the ids freed by removals.
			if (removedCount > relationships.size() / 5)
			{
				removedCount = 0;
				nextId = 1;
			}

			String id = nextRelId();

			// The stored type is replaced only when the type is non-empty and UriMappingWriter has
			// a mapping for it; otherwise it stays as given.
			if (owner.isTypeMappingEnabled())
			{
				String modernType = null;
				String[] legacyTypeName = new String[] { null };
				boolean validLink = !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(type);
				validLink = validLink && com.aspose.slides.internal.markup.UriMappingWriter.tryGetMapping(type, legacyTypeName);
				modernType = legacyTypeName[0];
				if (validLink)
				{
					type = modernType;
				}
			}

			// The new relationship becomes lastAccessed, so a repeated request for the same
			// target, type and mode returns it at once.
			Relationship result = ((lastAccessed = new Relationship(owner, id, type, target, targetMode)));
			relationships.set_Item(id, result);
			return result;
		}
	}

	/**
	 * Stores a relationship under the caller's id and throws if that id is already taken. No type
	 * mapping is applied here; later generated ids skip this one because nextRelId checks for
	 * existing keys.
	 */
	public final Relationship addRelationship(String relId, String type, String target, byte targetMode)
	{
		synchronized (lock)
		{
			if (relationships.containsKey(relId))
			{
				throw new com.aspose.slides.exceptions.Exception();
			}

			Relationship relationship = (lastAccessed = new Relationship(owner, relId, type, target, targetMode));
			relationships.set_Item(relId, relationship);
			return relationship;
		}
	}

	/**
	 * A type containing '/' must equal the stored type in full; a type without '/', such as
	 * "presProps", matches any stored type whose last segment is "presProps".
	 */
	private List<Relationship> getListByType(RelationshipType type)
	{
		synchronized (lock)
		{
			List<Relationship> list = new List<Relationship>();
			// a type without a slash is matched against the last segment of the relationship type
			if (com.aspose.slides.ms.System.StringHelper.indexOf(type.getValue(), _slashChar) < 0)
			{
				Iterator<Relationship> iterator = relationships.getValues().iterator();
				try
				{
					while (iterator.hasNext())
					{
						Relationship relationship = iterator.next();
						if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(relationship.getFileName(), type.getValue()))
						{
							list.addItem(relationship);
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
			else
			{
				Iterator<Relationship> iterator = relationships.getValues().iterator();
				try
				{
					while (iterator.hasNext())
					{
						Relationship relationship = iterator.next();
						if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(relationship.getType(), type.getValue()))
						{
							list.addItem(relationship);
						}
					}
				}
				finally
				{
					if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}
			return list;
		}
	}

	/**
	 * Tries "rId" plus nextId, moving on until the id is free. Example: with rId1 and rId2 taken
	 * and nextId 1, it returns "rId3" and leaves nextId at 4.
	 */
	private String nextRelId()
	{
		final String _rId = "rId";
		String id;
		do
		{
			id = com.aspose.slides.ms.System.StringHelper.concat4(_rId, com.aspose.slides.ms.System.Int32Helper.toString(nextId++));
		}
		while (relationships.containsKey(id));

		return id;
	}

	/**
	 * Iterates the live values without taking the lock, unlike getAll, which returns a copy.
	 */
	@Override
	public final IGenericEnumerator<Relationship> iterator()
	{
		return relationships.getValues().iterator();
	}
}
