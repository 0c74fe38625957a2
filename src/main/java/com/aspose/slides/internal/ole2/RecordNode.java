package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;

/**
 * A record of the timing tree of a slide (the time node, behavior and target records from
 * 0xF125 on, and the visual element atoms 11003 and 11009). It knows the container it was read
 * into or added to.
 */
public abstract class RecordNode extends Node2
{
	private ContainerNode parent;

	protected RecordNode(int recordType, int version)
	{
		getHeader().setType(recordType);
		getHeader().setVersion(version);
	}

	/** The container that holds this record, or null. */
	public final ContainerNode getParent()
	{
		return parent;
	}

	final void setParent(ContainerNode value)
	{
		parent = value;
	}

	/**
	 * Creates the record for header, whose body starts at the stream position, without reading the
	 * body; the stream is left at the body. Types without a class of their own become a generic
	 * container (version 15) or an {@link UnknownRecord}.
	 */
	static Node2 create(RecordReader header, BinaryReader reader)
	{
		switch (header.getType())
		{
			case 4081:
				return new EffectParams();
			case 4116:
				return new ParamContainer();
			case 5003:
				return new MainSequenceNode();
			case 61733:
				return new BehaviorNode();
			case 61735:
				return new TimeNodeAtom();
			case 61736:
				return new ValueNode();
			case 61737:
				return new TimeModifierAtom();
			case 61738:
				return new TimeNode();
			case 61739:
				return new EffectNode();
			case 61740:
				return new BehaviorBase();
			case 61741:
				return new TransitionBehaviorNode();
			case 61742:
				return new TimeNodeData();
			case 61743:
				return new RotationEffectNode();
			case 61744:
				return new VisibilityEffectNode();
			case 61745:
				return new StringEffectNode();
			case 61746:
				return new AnimationSetNode();
			case 61749:
				return new ColorBehaviorNode();
			case 61750:
				return new EffectBehaviorAttrs();
			case 61751:
				return new TimeNodeBehaviorData();
			case 61752:
				return new RotationValueNode();
			case 61753:
				return new VisibilityValueNode();
			case 61754:
				return new StringSetBehaviorNode();
			case 61755:
				return new AnimationSetBehaviorNode();
			case 61764:
				return new SequenceNode();
			case 61761:
				return new TimeSequenceDataAtom();
			case 61747:
				return new TimeNodeBehaviorNode();
			case 61748:
				return new LongFlagsRecord();
			case 61756:
				return new AnimationValuesNode();
			case 61757:
				return new AttributeList();
			case 61758:
				return new TimeNodeTargetsNode();
			case 61759:
				return new KeyframeList();
			case 61762:
				return TypedValue.create(peekByte(reader, header, 0));
			case 61763:
				return new TimeValueNode();
			case 11003:
				return TargetContainerNode.create(peekInt(reader, header, 4));
			case 11009:
				return new SlideTargetNode();
			default:
				if (header.getVersion() == 15)
				{
					return new ContainerNode(header.getType());
				}
				return new UnknownRecord(null);
		}
	}

	private static int peekByte(BinaryReader reader, RecordReader header, int offset)
	{
		if (header.getLength() <= offset)
		{
			return -1;
		}
		long position = reader.getBaseStream().getPosition();
		reader.getBaseStream().setPosition(header.getOffset() + 8 + offset);
		int value = reader.readByte() & 0xff;
		reader.getBaseStream().setPosition(position);
		return value;
	}

	private static int peekInt(BinaryReader reader, RecordReader header, int offset)
	{
		if (header.getLength() < offset + 4)
		{
			return -1;
		}
		long position = reader.getBaseStream().getPosition();
		reader.getBaseStream().setPosition(header.getOffset() + 8 + offset);
		int value = reader.readInt32();
		reader.getBaseStream().setPosition(position);
		return value;
	}
}
