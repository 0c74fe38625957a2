/*
 * Moves shape geometry between a shape's geometry record props and pptx custGeom/prstGeom
 * elements. On import, a name-to-index dictionary is built first from the adjust values and then
 * extended with built-in and guide names, and every handle, connection site, text rect and path is
 * parsed against it. On export, the stored numeric references are turned back into names or
 * literals by resolveReferenceValue, whose value ranges match the indices assigned during import.
 * Preset shapes keep only their type and adjust values; custom shapes also carry guides, handles,
 * connection sites, a text rect and paths.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

/**
* <p>Converts shape geometry to and from pptx geometry elements.</p>*/
class PptxGeometryConverter
{
	/**
	 * Order matters: buildGuides maps these names to -1 through -11 by position, and
	 * resolveReferenceValue indexes this array the same way.
	 */
	final static String[] builtinGuideNames = new String[] {"c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b"};
	/**
	 * One table serves two lookups: indices 0 and 1 classify the geometry element, and 2 and 3
	 * classify adjust handles.
	 */
	private final static AttributeNameTable geometryKinds = new AttributeNameTable("custGeom", "prstGeom",
			"ahXY", "ahPolar");

	public static void importGeometry(IGeometryShape shape, com.aspose.slides.internal.odf.ShapePropertiesData g)
	{
		if (g.getGeometry() == null)
			return;

		Geometry2DPPTXUnsupportedProps props = ((GeometryShape)shape).getGeometryRecord().getProps();
		Dictionary<String, Integer> gi;
		// Unknown element names fall through to the default branch and throw.
		switch (geometryKinds.getIndex(g.getGeometry().getName()))
		{
			case 0: // custGeom
				com.aspose.slides.internal.odf.LineSegment dg =
					(com.aspose.slides.internal.odf.LineSegment)g.getGeometry().getElement();
				gi = null;
				// One-element arrays act as out parameters: buildFormulas stores the new name
				// dictionary in slot 0, and it is read back right after the call.
				Dictionary<String, Integer>[] tempVar = new Dictionary[]{gi};
				props.setGuides(buildFormulas(dg.getAvList(), null, props, ((GeometryShape)shape).getShapeRecord(), tempVar));
				gi = tempVar[0];

				props.setShapeType(0);
				// Must follow buildFormulas, because it adds built-in and guide names to the same
				// dictionary, which then already holds the adjust-value names.
				List<GuideFormula> fl = buildGuideList(dg.getGdList(), gi);
				// Connection sites are stored as handles and adjust handles as connections;
				// exportGeometry reads them back the same way.
				props.setHandles(buildConnections(dg.getCxnList(), gi, fl));
				props.setConnections(buildPathPoints(dg.getAhList(), gi, fl));

				// The rect's left/top go into the first vertex and right/bottom into the first
				// path point, mirrored on export.
				com.aspose.slides.internal.odf.RectBounds r = dg.getRectList();
				if (r != null)
				{
					props.setVertices(new LongPair2[1]);
					props.getVertices()[0] = new LongPair2(r.getLeft(), r.getTop(), gi, fl);
					props.setPathPoints(new LongPair2[1]);
					props.getPathPoints()[0] = new LongPair2(r.getRight(), r.getBottom(), gi, fl);
				}

				if (dg.getPathList() != null)
				{
					List<GeometryPath2> gpl = new List<GeometryPath2>();
					for (com.aspose.slides.internal.odf.Path2DElement p : dg.getPathList().getPaths())
						gpl.addItem(new GeometryPath2(p, gi, fl));
					props.setPaths(gpl.toArray(new GeometryPath2[0]));
				}

				props.setFormulas(fl.toArray(new GuideFormula[0]));
				break;
			case 1: // prstGeom
				com.aspose.slides.internal.odf.PresetGeometry2DElement pg =
					(com.aspose.slides.internal.odf.PresetGeometry2DElement)g.getGeometry().getElement();
				props.setShapeType(pg.getPreset());
				// Parent props come from the preset table; for an unknown preset the shape type is
				// still set but no adjust values are imported.
				props.setParentProps(PresetGeometryNames.getPresetProps(pg.getPreset()));
				if (props.getParentProps() == null)
					return;
				
				gi = null;
				Dictionary<String, Integer>[] tempVar2 = new Dictionary[]{gi};
				props.setGuides(buildFormulas(pg.getAvLst(), props.getParentProps().getGuides(), props,
						((GeometryShape)shape).getShapeRecord(), tempVar2));
				gi = tempVar2[0];
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"",
						g.getGeometry().getName(), "\""));
		}
	}
	/**
	 * With no shape record there is no formula evaluation, so only items whose fmla is absent or
	 * equal to "val " are written into the result.
	 */
	static AdjustmentValue[] buildFormulas(com.aspose.slides.internal.odf.GeomGuideList gl, AdjustmentValue[] pp,
			Dictionary<String, Integer>[] gi)
	{
		return buildFormulas(gl, pp, null, null, gi);
	}
	static AdjustmentValue[] buildFormulas(com.aspose.slides.internal.odf.GeomGuideList gl, AdjustmentValue[] pp,
			Geometry2DPPTXUnsupportedProps props, ShapeRecord r, Dictionary<String, Integer>[] gi)
	{
		// Assigned before the null check, so callers always receive a dictionary, even when the
		// list is absent.
		gi[0] = new Dictionary<String, Integer>();
		if (gl == null)
			return pp != null ? pp : new AdjustmentValue[0];

		com.aspose.slides.internal.odf.FormulaRef[] al = gl.getItems();

		int k;
		int i;
		AdjustmentValue[] pa;
		// Names map to 1-based positions in the result. Example: parent names adj1, adj2 and list
		// items adj2, adj3 give adj1→1, adj2→2, adj3→3, a result of length 3, and copies of the
		// two parent values in slots 0 and 1.
		if (pp == null)
		{
			pa = new AdjustmentValue[al.length];
			k = 0;
			for (com.aspose.slides.internal.odf.FormulaRef it : al)
				gi[0].set_Item(it.getName(), ((i = k++)) + 1);
		}
		else
		{
			for (k = 0; k < pp.length; k++)
				gi[0].set_Item(pp[k].getName(), k+1);

			for (com.aspose.slides.internal.odf.FormulaRef it : al)
			{
				if (!gi[0].containsKey(it.getName()))
					gi[0].set_Item(it.getName(), ++k);
			}

			pa = new AdjustmentValue[k];
			for (i = 0; i < pp.length; i++)
				pa[i] = new AdjustmentValue(pp[i]);
		}

		// Separate from gi, so the guide indices buildGuides assigns here do not overwrite the
		// adjust-value positions.
		Dictionary<String, Integer> fil = new Dictionary<String, Integer>();
		double[] v = null;
		byte[] a = null;
		if (r != null)
		{
			List<GuideFormula> fl = buildGuides(gl, fil, true);
			if (fl.size() > 0)
			{
				byte[][] r1 = new byte[][]{a};
				double[][] r2 = new double[][]{v};
				// Evaluates the guides on a 100000 by 100000 box, with results returned through
				// the one-element arrays.
				r.evaluateFormulas(100000.0F, 100000.0F, fl.toArray(new GuideFormula[0]), r1, r2);
				a = r1[0];
				v = r2[0];
			}
		}
		// Literal items are stored as written. Other items with an evaluated guide are reduced to
		// a number: a guide indexed -12 in fil is looked up at -27273042329600 + (-12), the same
		// encoding resolveReferenceValue reads as the first guide. Items matching neither case
		// leave their slot unchanged.
		for (com.aspose.slides.internal.odf.FormulaRef it : al)
		{
			if (it.getFmla() == null || StringHelper.equalsCurrent(it.getFmla(), "val "))
				pa[gi[0].get_Item(it.getName()) - 1] = new AdjustmentValue(it.getName(), it.getFmla() != null ? it.getFmla() : "val 0");
			else if (!StringHelper.isNullOrEmpty(it.getName()) && fil.containsKey(it.getName()) && v != null && a != null)
				pa[gi[0].get_Item(it.getName()) - 1] = new AdjustmentValue(it.getName(),
						TypeCasts.toInt64(props.evaluateValue(v, a, -27273042329600L + (fil.get_Item(it.getName()))), 13));
		}

		return pa;
	}
	static List<GuideFormula> buildGuideList(com.aspose.slides.internal.odf.GeomGuideList gl, Dictionary<String, Integer> gi)
	{
		return buildGuides(gl, gi, false);
	}
	/**
	 * Built-ins receive -1 to -11 and emitted guides -12, -13 and so on. With pptGeom set, items
	 * whose fmla equals "val " are left out.
	 */
	static List<GuideFormula> buildGuides(com.aspose.slides.internal.odf.GeomGuideList gl, Dictionary<String, Integer> gi, boolean pptGeom)
	{
		int k = 1;
		for (String item : PptxGeometryConverter.builtinGuideNames)
			gi.set_Item(item, -k++);

		if (gl == null)
			return new List<GuideFormula>();
		com.aspose.slides.internal.odf.FormulaRef[] fl = gl.getItems();
		List<com.aspose.slides.internal.odf.FormulaRef> fr = new List<com.aspose.slides.internal.odf.FormulaRef>(fl.length);
		// Duplicate names keep the first item's position but take the last item's formula.
		// Example: g1, g2, g1' give the order g1', g2.
		Dictionary<String, Integer> dup = new Dictionary<String, Integer>();
		for (com.aspose.slides.internal.odf.FormulaRef f : fl)
		{
			if (!dup.containsKey(f.getName()))
			{
				dup.addItem(f.getName(), fr.size());
				fr.addItem(f);
			}
			else
				fr.set_Item(dup.get_Item(f.getName()), f);
		}

		List<GuideFormula> fi = new List<GuideFormula>(fl.length);
		k = 0;
		Iterator<com.aspose.slides.internal.odf.FormulaRef> iter = fr.iterator();
		try
		{
			while (iter.hasNext())
			{
				com.aspose.slides.internal.odf.FormulaRef f = iter.next();
				if (!pptGeom || f.getFmla() == null || !StringHelper.equalsCurrent(f.getFmla(), "val "))
				{
					String name = f.getName();
					// The formula is parsed before its own name is registered, so it can refer to
					// built-ins, adjust values and earlier guides.
					fi.addItem(new GuideFormula(name, f.getFmla() != null ? f.getFmla() : "val 0", gi, fi));
					gi.set_Item(name, -(++k + 11));
				}
			}
		}
		finally
		{
			// The iterator is disposed even if a GuideFormula constructor throws.
			if (TypeCasts.isInstance(iter, IDisposable.class))
				((IDisposable)iter).dispose();
		}
		return fi;
	}
	/**
	 * Returns null, not an empty array, when the list is absent.
	 */
	static GeometryHandle[] buildConnections(com.aspose.slides.internal.odf.ConnectionSiteListElement cl, Dictionary<String, Integer> gi, List<GuideFormula> fl)
	{
		if (cl == null)
			return null;

		com.aspose.slides.internal.odf.GuidePositionElement[] cxns = cl.getCxns();
		GeometryHandle[] gh = new GeometryHandle[cxns.length];

		int k = 0;
		for (com.aspose.slides.internal.odf.GuidePositionElement cxn : cxns)
		{
			com.aspose.slides.internal.odf.XyPoint p = cxn.getPosition();
			String x = p.getXValue();
			String y = p.getYValue();
			String a = cxn.getAngle();
			gh[k++] = new GeometryHandle(x, y, a, gi, fl);
		}

		return gh;
	}
	/**
	 * Every handle must be ahXY or ahPolar; any other name throws. The polar flag is what tells
	 * the two kinds apart on export.
	 */
	static GeometryPathRect[] buildPathPoints(com.aspose.slides.internal.odf.AdjustHandleList hl, Dictionary<String, Integer> gi, List<GuideFormula> fl)
	{
		if (hl == null)
			return null;

		GeometryPathRect[] gpr = new GeometryPathRect[hl.getAdjustHandleArray().length];

		for (int k = 0; k < hl.getAdjustHandleArray().length; k++)
		{
			com.aspose.slides.internal.odf.NamedValue v = hl.getAdjustHandleArray()[k];
			switch (geometryKinds.getIndex(v.getName()))
			{
				case 2: // ahXY
					com.aspose.slides.internal.odf.GuidedPosition p =
						(com.aspose.slides.internal.odf.GuidedPosition)v.getElement();
					String x = p.getPos().getXValue();
					String y = p.getPos().getYValue();
					boolean isPos = false;
					String p1 = p.getGdRefX();
					String p2 = p.getGdRefY();
					String a1= p.getMinX();
					String a2= p.getMinY();
					String r1= p.getMaxX();
					String r2= p.getMaxY();
					gpr[k] = new GeometryPathRect(isPos, p1, a1, r1, p2, a2, r2, x, y, gi, fl);
					break;
				case 3: // ahPolar
					com.aspose.slides.internal.odf.PolarPosition pp =
						(com.aspose.slides.internal.odf.PolarPosition)v.getElement();
					String px = pp.getPosition().getXValue();
					String py = pp.getPosition().getYValue();
					boolean isP = true;
					String pp1= pp.getGdRefR();
					String pp2= pp.getGdRefAng();
					String ap1= pp.getMinR();
					String ap2= pp.getMinAng();
					String rp1= pp.getMaxR();
					String rp2= pp.getMaxAng();
					gpr[k] = new GeometryPathRect(isP, pp1, ap1, rp1, pp2, ap2, rp2, px, py, gi, fl);
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"",
							v.getName(), "\""));
			}
		}
		return gpr;
	}

	/**
	 * Shape type -1 writes nothing, 0 writes custGeom, and any other value is written as that
	 * prstGeom preset.
	 */
	public static void exportGeometry(IGeometryShape shape, com.aspose.slides.internal.odf.ShapePropertiesData g)
	{
		if (shape.getShapeType() == -1) return; // No geometry

		Geometry2DPPTXUnsupportedProps props = ((GeometryShape)shape).getGeometryRecord().getProps();
		AdjustmentValue[] aval = props.getGuides();
		GuideFormula[] af = props.getFormulas();
		GeometryPathRect[] ar = props.getConnections();
		GeometryHandle[] ah = props.getHandles();

		switch (shape.getShapeType())
		{
			case 0: // custGeom
				com.aspose.slides.internal.odf.LineSegment dg =
					(com.aspose.slides.internal.odf.LineSegment)g.getGeometryFactory().create("custGeom").getElement();
				writeFormulas(aval, dg.getAvListAdder());
				writeGuides(af, aval, dg.getGdListAdder());
				writePathPoints(ar, af, aval, dg.getAhListAdder());
				writeConnections(ah, af, aval, dg.getCxnListAdder());
				// Without a stored rect, the full shape box l, t, r, b is written.
				LongPair2[] p = (props.getVertices());
				if (p != null)
				{
					com.aspose.slides.internal.odf.RectBounds r = dg.getRectAdder().create();
					r.setLeft(resolveReference(p[0].getFirst(), af, aval));
					r.setTop(resolveReference(p[0].getSecond(), af, aval));
					p = (props.getPathPoints());
					r.setRight(resolveReference(p[0].getFirst(), af, aval));
					r.setBottom(resolveReference(p[0].getSecond(), af, aval));
				}
				else
				{
					com.aspose.slides.internal.odf.RectBounds r = dg.getRectAdder().create();
					r.setLeft("l");
					r.setTop("t");
					r.setRight("r");
					r.setBottom("b");
				}

				if (props.getPaths() != null)
					for (GeometryPath2 p2 : props.getPaths())
						ShapePathBuilder.buildPath(p2, dg.getPathList(), af, aval);
				break;
			default:
				com.aspose.slides.internal.odf.PresetGeometry2DElement elem =
					(com.aspose.slides.internal.odf.PresetGeometry2DElement)g.getGeometryFactory().create("prstGeom").getElement();
				// Unlike writeFormulas, this always creates the avLst element, even when no values
				// are written into it.
				writeFormulaList(aval, elem.getAvLstDelegate().create());
				elem.setPreset(props.getShapeType());
				break;
		}
	}
	static void writeFormulas(AdjustmentValue[] a, com.aspose.slides.internal.odf.GeomGuideList.GeomGuideCreator cr)
	{
		// The list element is created only when there is at least one value; skipped values can
		// still leave it empty.
		if (a == null || a.length == 0) return;
		writeFormulaList(a, cr.create());
	}
	static void writeFormulaList(AdjustmentValue[] a, com.aspose.slides.internal.odf.GeomGuideList gl)
	{
		if (a == null || a.length == 0) return;
		for (AdjustmentValue v : a)
		{
			// Null slots, which can come from duplicate names in buildFormulas, and values
			// reporting default are skipped.
			if (v == null || v.isDefault()) continue;
			com.aspose.slides.internal.odf.FormulaRef fr = gl.getItemCreator().create();
			fr.setName(v.getName());
			fr.setFmla(StringHelper.concat4("val ", XmlValueConverter.longToString(v.getValue())));
		}
	}
	static void writeGuides(GuideFormula[] a, AdjustmentValue[] aval, com.aspose.slides.internal.odf.GeomGuideList.GeomGuideCreator gg)
	{
		// Counts unflagged guides so that the gdLst element is created only when at least one will
		// be written.
		int k = 0;
		if (a != null)
		for (int i = 0; i < a.length; i++)
			if (!a[i].getFlag()) k++;
		if (k == 0) return;

		com.aspose.slides.internal.odf.GeomGuideList gl = gg.create();
		for (int i = 0; i<a.length; i++)
		{
			GuideFormula f = a[i];
			if (f.getFlag()) continue;
			com.aspose.slides.internal.odf.FormulaRef fr = gl.getItemCreator().create();
			fr.setName(f.getName());
			fr.setFmla(resolveFormula(f, a, aval));
		}
	}
	/**
	 * Passes allowNull so that absent references reach the setters as null, not as an empty
	 * string.
	 */
	static void writePathPoints (GeometryPathRect[] a, GuideFormula[] af, AdjustmentValue[] aval, com.aspose.slides.internal.odf.AdjustHandleList.AdjustHandleListFactory cr)
	{
		if (a == null || a.length == 0) return;
		com.aspose.slides.internal.odf.AdjustHandleList gl = cr.create();
		for (GeometryPathRect a2 : a)
		{
			if (a2.isPolar)
			{
				com.aspose.slides.internal.odf.PolarPosition pp =
					(com.aspose.slides.internal.odf.PolarPosition)gl.getAddAdjustHandleDelegate().create("ahPolar").getElement();
				pp.setGdRefR(resolveReferenceValue(a2.refFirst, af, aval, true));
				pp.setGdRefAng(resolveReferenceValue(a2.refSecond, af, aval, true));
				pp.setMinR(resolveReferenceValue(a2.minFirst, af, aval, true));
				pp.setMinAng(resolveReferenceValue(a2.minSecond, af, aval, true));
				pp.setMaxR(resolveReferenceValue(a2.maxFirst, af, aval, true));
				pp.setMaxAng(resolveReferenceValue(a2.maxSecond, af, aval, true));
				pp.getPosition().setXValue(resolveReferenceValue(a2.position.getFirst(), af, aval, true));
				pp.getPosition().setYValue(resolveReferenceValue(a2.position.getSecond(), af, aval, true));
			}
			else
			{
				com.aspose.slides.internal.odf.GuidedPosition gp =
					(com.aspose.slides.internal.odf.GuidedPosition)gl.getAddAdjustHandleDelegate().create("ahXY").getElement();
				gp.setGdRefX(resolveReferenceValue(a2.refFirst, af, aval, true));
				gp.setGdRefY(resolveReferenceValue(a2.refSecond, af, aval, true));
				gp.setMinX(resolveReferenceValue(a2.minFirst, af, aval, true));
				gp.setMinY(resolveReferenceValue(a2.minSecond, af, aval, true));
				gp.setMaxX(resolveReferenceValue(a2.maxFirst, af, aval, true));
				gp.setMaxY(resolveReferenceValue(a2.maxSecond, af, aval, true));
				gp.getPos().setXValue(resolveReferenceValue(a2.position.getFirst(), af, aval, true));
				gp.getPos().setYValue(resolveReferenceValue(a2.position.getSecond(), af, aval, true));
			}
		}
	}
	static void writeConnections(GeometryHandle[] a, GuideFormula[] af, AdjustmentValue[] aval, com.aspose.slides.internal.odf.ConnectionSiteListElement.ConnectionSiteListCreator cr)
	{
		if (a == null || a.length == 0) return;
		com.aspose.slides.internal.odf.ConnectionSiteListElement gl = cr.create();
		for (GeometryHandle a2 : a)
		{
			com.aspose.slides.internal.odf.GuidePositionElement p = gl.getCreator().create();
			p.getPosition().setXValue(resolveReference(a2.getGeometry().getFirst(), af, aval));
			p.getPosition().setYValue(resolveReference(a2.getGeometry().getSecond(), af, aval));
			p.setAngle(resolveReference(a2.getAdjustValue(), af, aval));
		}
	}
	/**
	 * The fmla text of a guide: its operator name and as many operands as the operator takes, for
	 * example "+- w adj 0".
	 */
	static String resolveFormula(GuideFormula f, GuideFormula[] af, AdjustmentValue[] aval)
	{
		int op = f.getOperation();
		long[] args = { f.getArg1(), f.getArg2(), f.getArg3() };
		StringBuilder text = new StringBuilder(GuideFormula.operatorNames.nameAt(op));
		// Operands beyond the operator's count are ignored; the count comes from a table indexed
		// by the same operation code.
		for (int i = 0; i < GuideFormula.operandCounts[op]; i++)
			text.append(' ').append(resolveReference(args[i], af, aval));
		return text.toString();
	}
	static String resolveReference(long value, GuideFormula[] af, AdjustmentValue[] aval)
	{
		return resolveReferenceValue(value, af, aval, false);
	}
	/**
	 * Decodes a stored reference. Just below -27273042329600 are built-ins: -27273042329601 gives
	 * "c" and -27273042329611 gives "b". From -27273042329612 down are guides in af, so
	 * -27273042329613 gives af[1]'s name. Values up to 27273042316900 are numeric literals.
	 * Long.MAX_VALUE means absent and gives null or empty. Larger values index aval, so
	 * 27273042316901 gives aval[0]'s name.
	 */
	static String resolveReferenceValue(long value, GuideFormula[] af, AdjustmentValue[] aval, boolean allowNull)
	{
		if (value < -27273042329600L)
			return (value <= -27273042329612L) ? af[(int)(-27273042329612L - value)].getName() : builtinGuideNames[(int)(-27273042329601L - value)];
		else if (value <= 27273042316900L)
			return XmlValueConverter.longToString(value);
		else if (value == 0x7fffffffffffffffL)
			return allowNull ? null : StringHelper.EMPTY;
		else
			return aval[(int)(value - 27273042316900L - 1)].getName();
	}
}
