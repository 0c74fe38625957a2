package com.aspose.slides.internal.ppt;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.CStringAtom;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.RecordAtom;
import com.aspose.slides.internal.ole2.RecordFactory;

/**
 * A sound of the document (record type 2022): its name (text instance 0), its file extension
 * (instance 1), its id as decimal text (instance 2) and its data.
 */
public class MediaEntry extends RecordAtom
{
	/** Record type 2023: the bytes of a sound. */
	public static final class DataBlob extends RecordAtom
	{
		private byte[] value = new byte[0];

		public DataBlob()
		{
			super(null);
			getHeader().setType(2023);
		}

		public final byte[] getValue()
		{
			return value;
		}

		public final void setValue(byte[] value)
		{
			this.value = value == null ? new byte[0] : value;
		}

		@Override
		protected void readData(BinaryReader reader)
		{
			value = reader.readBytesUpTo(getHeader().getLength());
		}

		@Override
		public void writeData(BinaryWriter writer)
		{
			writer.write(value);
		}

		@Override
		public int getSize()
		{
			return value.length;
		}
	}

	private final List<Node2> children = new List<Node2>();

	public MediaEntry()
	{
		super(null);
		getHeader().setVersion(15);
		getHeader().setType(2022);
	}

	public final List<Node2> getChildren()
	{
		return children;
	}

	/** The name text, created when missing. */
	public final CStringAtom getName()
	{
		return getOrAddText(0);
	}

	/** The name text, or null when the sound has none. */
	public final CStringAtom getNameNode()
	{
		return findText(0);
	}

	/** The file extension text, created when missing. */
	public final CStringAtom getMediaType()
	{
		return getOrAddText(1);
	}

	/** The id of the sound, from its decimal text; 0 when there is none. */
	public final int getId()
	{
		CStringAtom text = findText(2);
		if (text == null)
		{
			return 0;
		}
		try
		{
			return Integer.parseInt(text.getText().trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public final void setId(int value)
	{
		getOrAddText(2).setText(Integer.toString(value));
	}

	/** The sound data, created when missing. */
	public final DataBlob getData()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof DataBlob)
			{
				return (DataBlob)children.get_Item(i);
			}
		}
		DataBlob data = new DataBlob();
		children.addItem(data);
		return data;
	}

	/** The sound data, or null when the sound has none. */
	public final DataBlob getPart()
	{
		for (int i = 0; i < children.size(); i++)
		{
			if (children.get_Item(i) instanceof DataBlob)
			{
				return (DataBlob)children.get_Item(i);
			}
		}
		return null;
	}

	private CStringAtom findText(int instance)
	{
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (child instanceof CStringAtom && child.getInstance() == instance)
			{
				return (CStringAtom)child;
			}
		}
		return null;
	}

	/** The text of the given instance; a new one goes before the data and after lower instances. */
	private CStringAtom getOrAddText(int instance)
	{
		CStringAtom text = findText(instance);
		if (text == null)
		{
			text = new CStringAtom("", (short)instance);
			int index = 0;
			while (index < children.size() && children.get_Item(index) instanceof CStringAtom
					&& children.get_Item(index).getInstance() < instance)
			{
				index++;
			}
			children.insertItem(index, text);
		}
		return text;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		RecordFactory.readChildren(reader, getHeader().getLength(), children);
		for (int i = 0; i < children.size(); i++)
		{
			Node2 child = children.get_Item(i);
			if (child.getRecordType() == 2023 && !(child instanceof DataBlob))
			{
				DataBlob data = new DataBlob();
				data.setValue(((com.aspose.slides.internal.ole2.UnknownRecord)child).getData());
				children.set_Item(i, data);
			}
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = 0;
		for (int i = 0; i < children.size(); i++)
		{
			size += 8 + children.get_Item(i).getSize();
		}
		return size;
	}
}
