/*
 * Table node that caches its property values in bind and checks its children while they are
 * parsed. In validateChildNode, fo:marker children must come before block-level ones, and other
 * XSL-FO children must be block items. finalizeNode reports an error when no block child was seen.
 * startOfNode and endOfNode forward to the event handler's marker-block callbacks. bind also takes
 * the borders and padding from the property list and applies them to the owning table.
 */
package com.aspose.slides.internal.table;

import com.aspose.slides.internal.properties.AttributeSet;
import com.aspose.slides.internal.properties.StyledNode;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

public class MarkerBlock extends TableNode implements StyledNode
{
	@Override
	public final com.aspose.slides.internal.properties.CommonStyles getCommonStyles()
	{
		return styles;
	}

	@Override
	public boolean hasBorders()
	{
		return true;
	}

	private com.aspose.slides.internal.properties.CommonStyles styles;
	private com.aspose.slides.internal.layout3.CommonBordersAndPadding borders;

	@Override
	public com.aspose.slides.internal.layout3.CommonBordersAndPadding getBordersAndPadding()
	{
		return borders;
	}

	public MarkerBlock(com.aspose.slides.internal.svg4.FoNode owner)
	{
		super(owner);
	}

	private AttributeSet contentModel;
	private int markerIndex;
	private int spacing;
	private int kind;
	private int collapsedFlag;
	private int width;
	private int height;
	private int expandedFlag;
	private com.aspose.slides.internal.units.Length breakInfo;
	private int baseline;
	private String id;
	// Set once a block-level child has been seen.
	private boolean sawMarker = false;

	@Override
	public void bind(com.aspose.slides.internal.svg4.PropertyList ev)
	{
		super.bind(ev);
		// Read static attributes
		styles = com.aspose.slides.internal.properties.CommonStyles.from(ev);
		this.borders = ev.getCommonBordersAndPadding();
		initBorders(getTable(), this.borders);
		// Each value is read by fixed property number from the list passed to bind.
		this.contentModel = ev.get(17).getAttributeSet();

		this.spacing = ev.get(87).getEnum();
		this.kind = ev.get(90).getEnum();
		this.expandedFlag = ev.get(235).getEnum();
		// When expandedFlag equals 149 and the parent's name id is not 79, the parent's columns
		// are invalidated; the cast requires that parent to be a TablePart.
		if (isExpanded() && this.getParent().getNameId() != 79)
		{
			((TablePart)this.getParent()).invalidateColumns();
		}
		this.collapsedFlag = ev.get(92).getEnum();

		this.markerIndex = ev.get(76).getInt();
		this.width = ev.get(165).getInt();
		this.height = ev.get(166).getInt();
		this.breakInfo = ev.get(264).getLength();
		this.baseline = ev.get(257).getEnum();
		com.aspose.slides.internal.layout3.BorderToken idValue = ev.get("id");
		// A missing id property leaves id null instead of failing.
		this.id = idValue == null ? null : idValue.getString();
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		this.getFoEventHandler().startMarkerBlock(this);
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		this.getFoEventHandler().endMarkerBlock(this);
	}

	@Override
	public void finalizeNode()
	{
		if (!sawMarker)
		{
			this.missingChildElementError("marker* (%block;)+", true);
		}

		// The check runs only in the opposite parent case to bind, when the parent's name id is 79
		// and either flag equals 149.
		if ((this.isExpanded() || this.isCollapsed()) && this.getParent().getNameId() == 79)
		{
			GlyphWriter.forSettings(this.getEventProducerProvider()).check(this, this.getLocator());
		}
	}

	@Override
	public void validateChildNode(com.aspose.slides.internal.xmlsax.INodePosition pos, String ns, String name)
	{
		// Children outside the XSL-FO namespace are not checked.
		if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", ns))
		{
			if (StringHelper.equalsOrdinal(name, "marker"))
			{
				// A marker after any block child is reported as out of order.
				if (sawMarker)
				{
					this.nodesOutOfOrderError(pos, "fo:marker", "(%block;)");
				}
			}
			else if (!this.isBlockItem(ns, name))
			{
				this.invalidChildError(pos, ns, name);
			}
			else
			{
				sawMarker = true;
			}
		}
	}

	/** The id of the cell (property id); null when it has none. */
	public final String getId()
	{
		return this.id;
	}

	public final int getMarkerIndex()
	{
		return this.markerIndex;
	}

	public final boolean isFixedKind()
	{
		// True only when kind equals 130.
		return this.kind == 130;
	}

	public final int getAdjustedWidth()
	{
		// Values below 1, such as 0 or negative widths, are read as 1; getHeight applies the same
		// floor.
		return SystemMath.max(this.width, 1);
	}

	public final void setWidth(int value)
	{
		this.width = value;
	}

	public final int getHeight()
	{
		return SystemMath.max(this.height, 1);
	}

	public final AttributeSet getContentModel()
	{
		return this.contentModel;
	}

	public final int getSpacing()
	{
		return this.spacing;
	}

	public final com.aspose.slides.internal.units.Length getBreakInfo()
	{
		return this.breakInfo;
	}

	public final int getBaseline()
	{
		return this.baseline;
	}

	public final boolean isExpanded()
	{
		return this.expandedFlag == 149;
	}

	public final boolean isCollapsed()
	{
		return this.collapsedFlag == 149;
	}

	@Override
	public String getLocalName()
	{
		return "table-cell";
	}

	@Override
	public int getNameId()
	{
		return 75;
	}
}
