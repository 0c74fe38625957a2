package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.records.TextMasterStyleAtom;

/**
 * A main master container (type 1016), which holds a slide master or a title master: the slide
 * atom, the master text styles, the drawing, the color schemes and the other records of the
 * master. The master text styles are kept apart from the other children and written before the
 * drawing (type 1036).
 */
public class SlideAtomGroup extends MainSlideContainer
{
	private final List<TextMasterStyleAtom> textStyles = new List<TextMasterStyleAtom>();

	public SlideAtomGroup()
	{
		super(1016);
	}

	/** Same list as getChildren. */
	public final List<Node2> getRecords()
	{
		return getChildren();
	}

	/** The text styles package of the master, or null. */
	public final com.aspose.slides.internal.records.StreamData getData()
	{
		return findChild(com.aspose.slides.internal.records.StreamData.class);
	}

	/** Adds a master text style; the styles are written in the order they were added. */
	public final void addRecord(TextMasterStyleAtom style)
	{
		textStyles.addItem(style);
	}

	/** The master text styles added in code. */
	public final List<TextMasterStyleAtom> getTextStyles()
	{
		return textStyles;
	}

	/** The master text styles read or added, in the order they are written. */
	public final TextMasterStyleAtom[] getTextStyleAtoms()
	{
		TextMasterStyleAtom[] styles = new TextMasterStyleAtom[textStyles.size()];
		for (int i = 0; i < styles.length; i++)
		{
			styles[i] = textStyles.get_Item(i);
		}
		return styles;
	}

	/** The id of the main master this master was made from (type 1052), or null. */
	public final SlideIdRefSimple getSlideReference()
	{
		return findChild(SlideIdRefSimple.class);
	}

	/** The composite master of this master (type 1053), or null. */
	public final MasterReferenceAtom getMasterReference()
	{
		return findChild(MasterReferenceAtom.class);
	}

	/** The layouts of the master (type 1054) by their index, or null when it has none. */
	public final com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.internal.records.LayoutAtom> getLayoutReferences()
	{
		com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.internal.records.LayoutAtom> layouts = null;
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (child instanceof com.aspose.slides.internal.records.LayoutAtom)
			{
				if (layouts == null)
				{
					layouts = new com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.internal.records.LayoutAtom>();
				}
				layouts.set_Item(child.getInstance(), (com.aspose.slides.internal.records.LayoutAtom)child);
			}
		}
		return layouts;
	}

	/** The bullet styles of the newer format for text type level, or null. */
	public final BulletStyleAtom getLevelStyles(int level)
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (child instanceof BulletStyleAtom && child.getInstance() == level)
			{
				return (BulletStyleAtom)child;
			}
		}
		return null;
	}

	/** Same list as getChildren: the name atoms of the master are added here. */
	public final List<Node2> getNameRecords()
	{
		return getChildren();
	}

	/** Sets the name of the master (text instance 2), replacing a present one. */
	public final void setName(String value)
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (child instanceof CStringAtom && child.getInstance() == 2)
			{
				((CStringAtom)child).setText(value);
				return;
			}
		}
		getChildren().addItem(new CStringAtom(value, (short)2));
	}

	/** Same as setName: the theme name is the name of the master. */
	public final void setThemeName(String value)
	{
		setName(value);
	}

	/** Reads the children; the master text styles (type 4003) go to the text styles. */
	@Override
	protected void readData(com.aspose.slides.internal.io2.BinaryReader reader)
	{
		setEnabled(false);
		getChildren().clear();
		textStyles.clear();
		long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xffFFffFFL);
		while (reader.getBaseStream().getPosition() + 8 <= end)
		{
			long start = reader.getBaseStream().getPosition();
			RecordReader header = new RecordReader(reader);
			if (header.getType() == 4003)
			{
				textStyles.addItem(com.aspose.slides.internal.records.EnvironmentContainer.readTextStyle(reader, header));
				reader.getBaseStream().setPosition(start + 8 + (header.getLength() & 0xffFFffFFL));
			}
			else
			{
				reader.getBaseStream().setPosition(start);
				getChildren().addItem(RecordFactory.readChild(reader, null, null));
			}
		}
		reader.getBaseStream().setPosition(end);
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		boolean stylesWritten = false;
		for (int i = 0; i < getChildren().size(); i++)
		{
			Node2 child = getChildren().get_Item(i);
			if (!stylesWritten && child.getRecordType() == 1036)
			{
				writeTextStyles(writer);
				stylesWritten = true;
			}
			child.write(writer);
		}
		if (!stylesWritten)
		{
			writeTextStyles(writer);
		}
	}

	private void writeTextStyles(BinaryWriter writer)
	{
		for (int i = 0; i < textStyles.size(); i++)
		{
			TextMasterStyleAtom style = textStyles.get_Item(i);
			style.getHeader().setLength(style.getDataSize());
			style.getHeader().write(writer);
			style.write(writer);
		}
	}

	@Override
	public int getSize()
	{
		int size = super.getSize();
		for (int i = 0; i < textStyles.size(); i++)
		{
			size += 8 + textStyles.get_Item(i).getDataSize();
		}
		return size;
	}
}
