package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.ole2.ExOleObjContainer;
import com.aspose.slides.internal.ole2.ExternalObjectList;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.UnknownRecord;

/**
 * The external objects of a document (OLE objects and controls, movies, sounds) indexed by the
 * external object id that the shapes' client data refer to. Built once from the external object
 * list; the lookups return null for an unknown id or an object of another kind.
 */
public class EscherDrawing
{
	private final Dictionary<Long, ExOleObjContainer> oleObjects = new Dictionary<Long, ExOleObjContainer>();
	private final Dictionary<Long, MediaRecord> movies = new Dictionary<Long, MediaRecord>();
	private final Dictionary<Long, MediaItemRecord> sounds = new Dictionary<Long, MediaItemRecord>();

	public EscherDrawing(ExternalObjectList list)
	{
		if (list == null)
		{
			return;
		}
		for (int i = 0; i < list.getChildren().size(); i++)
		{
			Node2 item = list.getChildren().get_Item(i);
			if (item instanceof ExOleObjContainer)
			{
				ExOleObjContainer ole = (ExOleObjContainer)item;
				put(oleObjects, ole.getObjAtom().getObjectId(), ole);
			}
			else if (item instanceof UnknownRecord && MediaRecord.isMovie(item.getRecordType()))
			{
				MediaRecord movie = MediaRecord.fromUnknown((UnknownRecord)item);
				PlayLoopAtom atom = movie.getVideo().findChild(PlayLoopAtom.class);
				if (atom != null)
				{
					put(movies, atom.getId(), movie);
				}
			}
			else if (item instanceof MediaRecord)
			{
				PlayLoopAtom atom = ((MediaRecord)item).getVideo().findChild(PlayLoopAtom.class);
				if (atom != null)
				{
					put(movies, atom.getId(), (MediaRecord)item);
				}
			}
			else if (item instanceof MediaItemRecord)
			{
				PlayLoopAtom atom = ((MediaItemRecord)item).findChild(PlayLoopAtom.class);
				if (atom != null)
				{
					put(sounds, atom.getId(), (MediaItemRecord)item);
				}
			}
		}
	}

	/** The first object listed under an id is kept. */
	private static <T> void put(Dictionary<Long, T> map, long id, T value)
	{
		if (!map.containsKey(id))
		{
			map.addItem(id, value);
		}
	}

	private static <T> T get(Dictionary<Long, T> map, long id)
	{
		return map.containsKey(id) ? map.get_Item(id) : null;
	}

	/** The OLE object container (embedded 4044, linked 4046 or control 4078) with the id. */
	public final ExOleObjContainer getShapeRecord(long id)
	{
		return get(oleObjects, id & 0xFFFFFFFFL);
	}

	/** The movie (4102 or 4103) with the id. */
	public final MediaRecord getPictureRecord(long id)
	{
		return get(movies, id & 0xFFFFFFFFL);
	}

	/** The WAV sound, embedded (4111) or linked (4112), with the id. */
	public final MediaItemRecord getDirectoryEntry(long id)
	{
		MediaItemRecord sound = get(sounds, id & 0xFFFFFFFFL);
		return sound != null && (sound.getRecordType() == 4111 || sound.getRecordType() == 4112) ? sound : null;
	}

	/** The MIDI sound (4109) with the id. */
	public final MediaItemRecord findRecordRef(long id)
	{
		MediaItemRecord sound = get(sounds, id & 0xFFFFFFFFL);
		return sound != null && sound.getRecordType() == 4109 ? sound : null;
	}

	/** The CD audio (4110) with the id. */
	public final AudioCdRecord getBlipRecord(long id)
	{
		MediaItemRecord sound = get(sounds, id & 0xFFFFFFFFL);
		return sound instanceof AudioCdRecord ? (AudioCdRecord)sound : null;
	}
}
