/*
 * Holds up to nine optional child elements of a layout property set, each parsed by its own
 * element class and written back under the "dgm" prefix. parseElement matches each child's local
 * name against ATTRIBUTE_NAMES positions 0 to 8 and builds the matching object straight from the
 * reader. Children with other names are skipped. The element's own attributes are not read.
 * initDelegates builds one adder and one setter object per child, each identified by a string id.
 * Only dirAdder and hierBranchAdder create children, through createDir and createHierBranch, which
 * refuse a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutVarPropsParser extends ElementBase3
{
	/**
	 * Each child field stays null until its element is parsed or created, and writeElement leaves
	 * null ones out.
	 */
	private BoolValParser orgChart;
	
	private IntValueElementData3 chMax;
	private IntValueAltElementData chPref;

	private BoolValElement bulletEnabled;
	private NormElement dir;
	private ValueElement5 hierBranch;

	private ValOneElement animOne;

	private ValNoneElement animLvl;
	private RelationshipElement resizeHandles;

	public static abstract class SetterBase extends DelegateBase
	{
	}

	/**
	 * Declares getOwner for subclasses; none of the delegates built in this class extend it.
	 */
	public static abstract class AdderBase extends DelegateBase
	{
		public abstract LayoutVarPropsParser getOwner();
	}

	/**
	 * Delegates come in adder/setter pairs, one pair per child field below; most implement only
	 * getDelegateId here.
	 */
	private BoolValParser.AdderBase orgChartAdder;
	private BoolValParser.SetterBase orgChartSetter;
	private IntValueElementData3.IntValueDelegateBase chMaxAdder;
	private IntValueElementData3.IntValueSetterBase chMaxSetter;
	private IntValueAltElementData.IntValueAltDelegateBase chPrefAdder;
	private IntValueAltElementData.IntValueAltSetterBase chPrefSetter;
	private BoolValElement.AddBoolValDelegate bulletEnabledAdder; 
	private BoolValElement.SetBoolValDelegate bulletEnabledSetter;
	private NormElement.NormGetter dirAdder;
	private NormElement.NormSetter dirSetter;
	private ValueElement5.ValueFactory hierBranchAdder;
	private ValueElement5.ValueTypeBase hierBranchSetter;
	private ValOneElement.AddValDelegate animOneAdder;
	private ValOneElement.SetValDelegate animOneSetter;
	private ValNoneElement.AddValDelegate animLvlAdder;
	private ValNoneElement.SetValDelegate animLvlSetter;
	private RelationshipElement.ValueAddDelegate resizeHandlesAdder;
	private RelationshipElement.ValueAppendDelegate resizeHandlesSetter;

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate returns a fixed id string naming the operation it stands for;
		// these strings must not be edited, since the id is the delegate's only content here.
		orgChartAdder = new BoolValParser.AdderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddOrgChartInternal()";
			}

		};

		orgChartSetter = new BoolValParser.SetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetOrgChartInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OrgChartElementData)";
			}
		};

		chMaxAdder = new IntValueElementData3.IntValueDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChMaxInternal()";
			}
		};

		chMaxSetter = new IntValueElementData3.IntValueSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildMaxElementData)";
			}
		};

		chPrefAdder = new IntValueAltElementData.IntValueAltDelegateBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChPrefInternal()";
			}
		};

		chPrefSetter = new IntValueAltElementData.IntValueAltSetterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChPrefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildPrefElementData)";
			}
		};

		bulletEnabledAdder = new BoolValElement.AddBoolValDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddBulletEnabledInternal()";
			}
		};

		bulletEnabledSetter = new BoolValElement.SetBoolValDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetBulletEnabledInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_BulletEnabledElementData)";
			}
		};


		// get() goes through createDir, so a second call, or a call after a <dir> child was
		// parsed, throws.
		dirAdder = new NormElement.NormGetter()
		{
			@Override
			public NormElement get()
			{
				return createDir();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddDirInternal()";
			}
		};

		dirSetter = new NormElement.NormSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetDirInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DirectionElementData)";
			}
		};

		// create() goes through createHierBranch and follows the same single-instance rule as
		// dirAdder.
		hierBranchAdder = new ValueElement5.ValueFactory() 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddHierBranchInternal()";
			}

			@Override
			public ValueElement5 create()
			{
				return createHierBranch();
			}
		};

		hierBranchSetter = new ValueElement5.ValueTypeBase () 
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetHierBranchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_HierBranchStyleElementData)";
			}
		};

		animOneAdder = new ValOneElement.AddValDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimOneInternal()";
			}
		};

		animOneSetter = new ValOneElement.SetValDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimOneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimOneElementData)";
			}
		};

		animLvlAdder = new ValNoneElement.AddValDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimLvlInternal()";
			}
		};

		animLvlSetter = new ValNoneElement.SetValDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimLvlElementData)";
			}
		};

		resizeHandlesAdder = new RelationshipElement.ValueAddDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddResizeHandlesInternal()";
			}
		};

		resizeHandlesSetter = new RelationshipElement.ValueAppendDelegate ()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetResizeHandlesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ResizeHandlesElementData)";
			}
		};
	}

	/**
	 * Despite its name, this table lists child element names; positions 0 to 8 must stay in step
	 * with the cases in parseElement.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = 
		new AttributeNameTable (
		"orgChart",
 		"chMax",
 		"chPref",
 		"bulletEnabled",
 		"dir",
 		"hierBranch",
 		"animOne",
 		"animLvl",
 		"resizeHandles"
		);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes (reader);

		// An empty <layoutVarPropSet/>-style element has no content and no end tag, so all
		// children stay null.
		if (reader.isEmptyElement())
			return;
		// The loop ends at an end element named like this element, or when a read fails.
		boolean localSkipSerializing = false;
		// after a skip the reader already stands on the next node, so it is read again only otherwise
		for (;(localSkipSerializing && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName));)
		{
			localSkipSerializing = false;
			switch (reader.getNodeType())
			{
			case XmlReader.ELEMENT:
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated child element simply replaces the earlier object, because these
					// assignments skip the duplicate check that createDir and createHierBranch
					// make.
					this.orgChart = new BoolValParser (reader); 
					break;
				case 1:
					this.chMax = new IntValueElementData3 (reader); 
					break;
				case 2:
					this.chPref = new IntValueAltElementData (reader); 
					break;
				case 3:
					this.bulletEnabled = new BoolValElement (reader); 
					break;
				case 4:
					this.dir = new NormElement (reader); 
					break;
				case 5:
					this.hierBranch = new ValueElement5 (reader); 
					break;
				case 6:
					this.animOne = new ValOneElement (reader); 
					break;
				case 7:
					this.animLvl = new ValNoneElement (reader); 
					break;
				case 8:
					this.resizeHandles = new RelationshipElement (reader); 
					break;
				default:
					// skip leaves the reader on the node after the unknown subtree, and the flag
					// stops the loop condition from reading past that node.
					reader.skip();
					localSkipSerializing = true;
					break;
				}
				break;
			}
		}
	}


	/**
	 * Reads nothing and does not move the reader, so parseElement still sees the element node
	 * afterwards.
	 */
	private void readAttributes (XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}


	@Override
	protected void createChildren()
	{
	}


	public LayoutVarPropsParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public LayoutVarPropsParser()
	{
		initDefaults();
	}

	@Override
	public void writeElement(
    	String acceptOuterNsPrefix,
    	UriMappingWriter writer,
    	String nsPrefix)
    {
		// Children are written in this fixed order whatever the input order: input with <dir>
		// before <orgChart> comes out as orgChart, then dir.
		writer.writeStartElement(acceptOuterNsPrefix, nsPrefix, null);
		if (orgChart != null)
			orgChart.writeElement("dgm", writer, "orgChart");
		if (chMax != null)
			chMax.writeElement("dgm", writer, "chMax");
		if (chPref != null)
			chPref.writeElement("dgm", writer, "chPref");
		if (bulletEnabled != null)
			bulletEnabled.writeElement("dgm", writer, "bulletEnabled");
		if (dir != null)
			dir.writeElement("dgm", writer, "dir");
		if (hierBranch != null)
			hierBranch.writeElement("dgm", writer, "hierBranch");
		if (animOne != null)
			animOne.writeElement("dgm", writer, "animOne");
		if (animLvl != null)
			animLvl.writeElement("dgm", writer, "animLvl");
		if (resizeHandles != null)
			resizeHandles.writeElement("dgm", writer, "resizeHandles");
		
		writer.writeEndElement();
    }


	/**
	 * Returns the delegate built in initDelegates; it stays null if initDelegates has not run.
	 */
	public final ValueElement5.ValueFactory getHierBranchAdder()
	{
		return hierBranchAdder;
	}

	/**
	 * Throws if hierBranch already exists, whether parsed or created earlier; otherwise stores the
	 * new empty element in the field and returns that same object for the caller to fill.
	 */
	private ValueElement5 createHierBranch()
	{
		if (hierBranch != null)
			throw new Exception("Only one <hierBranch> element can be added.");
		hierBranch = new ValueElement5();
		return hierBranch;
	}

	public final NormElement.NormGetter getDirAdder()
	{
		return dirAdder;
	}

	/**
	 * Same single-instance rule for dir: the first call stores and returns a new NormElement, and
	 * any later call throws.
	 */
	private NormElement createDir()
	{
		if (dir != null)
			throw new Exception("Only one <dir> element can be added.");
		dir = new NormElement();
		return dir;
	}


	/**
	 * Each getter returns the stored child, or null when that element was absent.
	 */
	public final BoolValParser getOrgChart()
	{
		return orgChart;
	}

	public final IntValueElementData3 getChMax()
	{
		return chMax;
	}

	public final IntValueAltElementData getChPref()
	{
		return chPref;
	}

	public final BoolValElement getBulletEnabled()
	{
		return bulletEnabled;
	}

	public final NormElement getDir()
	{
		return dir;
	}

	public final ValueElement5 getHierBranch()
	{
		return hierBranch;
	}

	public final ValOneElement getAnimOne()
	{
		return animOne;
	}

	public final ValNoneElement getAnimLvl()
	{
		return animLvl;
	}

	public final RelationshipElement getResizeHandles()
	{
		return resizeHandles;
	}

}
