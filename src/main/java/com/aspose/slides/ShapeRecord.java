/*
 * Keeps a shape's geometry state and evaluates it. It stores the shape's unique id, hidden and
 * locked flags, the extension-list elements read from the file to be written back, and a
 * Geometry2DPPTXUnsupportedProps holding guides, formulas, handles, paths and points. When the
 * shape type is non-zero the geometry is taken from the preset's parent props, while the
 * adjustment guides stay on this record's own props; type 0 uses the record's own props
 * throughout. Each builder (paths, shape elements, bounds, handle positions and values) first
 * evaluates the formulas for the given size into value and priority arrays, then evaluates paths
 * or points against them, multiplying sizes by 12700 and dividing results by it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase2;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.markup.BiDictionary;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class ShapeRecord extends ShapeLockTarget {
	/**
	 * Written as the shape's id by ShapeSerializer.saveShapeInfo.
	 */
	private long uniqueId;
	/**
	 * Extension list of the non-visual drawing properties, set on load and written back on save.
	 */
	private ElementBase2 layoutRef;
	/**
	 * Extension list of the non-visual shape-type properties element, kept to be written back.
	 */
	private ElementBase2 masterRef;
	/**
	 * Mirrors that element's photo flag on load and save.
	 */
	private boolean hidden;
	/**
	 * Mirrors that element's user-drawn flag on load and save.
	 */
	private boolean locked;
	/**
	 * Extension list of the shape properties, kept to be written back.
	 */
	private ElementBase2 themeRef;

	public final long getUniqueId() {
		return uniqueId;
	}

	public final void setUniqueId(long value) {
		uniqueId = value;
	}

	public final ElementBase2 getLayoutRef() {
		return layoutRef;
	}

	public final void setLayoutRef(ElementBase2 value) {
		layoutRef = value;
	}

	public final ElementBase2 getMasterRef() {
		return masterRef;
	}

	public final void setMasterRef(ElementBase2 value) {
		masterRef = value;
	}

	public final ElementBase2 getThemeRef() {
		return themeRef;
	}

	public final void setThemeRef(ElementBase2 value) {
		themeRef = value;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final void setHidden(boolean value) {
		hidden = value;
	}

	public final boolean isLocked() {
		return locked;
	}

	public final void setLocked(boolean value) {
		locked = value;
	}

	private ElementBase2 connectionExtensions;
	private ElementBase2 elementExtensions;

	/**
	 * A connector's extension lists: that of its non-visual connector properties and that of its
	 * element, kept to be written back.
	 */
	public final ElementBase2 getConnectionExtensions() {
		return connectionExtensions;
	}

	public final void setConnectionExtensions(ElementBase2 value) {
		connectionExtensions = value;
	}

	public final ElementBase2 getElementExtensions() {
		return elementExtensions;
	}

	public final void setElementExtensions(ElementBase2 value) {
		elementExtensions = value;
	}

	/**
	 * Pairs each of 0 to 5 with itself; path fill modes are looked up through it when shape
	 * elements are built.
	 */
	private static final BiDictionary<Byte, Byte> byteMap;

	/**
	 * Shared zero-length array, set as the connections when custom geometry is cleared.
	 */
	public static final GeometryPathRect[] emptyArray = new GeometryPathRect[0];

	private static final AttributeNameTable textRectGuideNames;

	static {
		byteMap = new BiDictionary<Byte, Byte>();
		byteMap.add((byte) 0, (byte) 0);
		byteMap.add((byte) 1, (byte) 1);
		byteMap.add((byte) 2, (byte) 2);
		byteMap.add((byte) 3, (byte) 3);
		byteMap.add((byte) 4, (byte) 4);
		byteMap.add((byte) 5, (byte) 5);
		// Guide names whose index (0 to 7) selects a case when formulas are evaluated.
		textRectGuideNames = new AttributeNameTable("xl", "xt", "xr", "xb", "yl", "yt", "yr", "yb");
	}

	private Geometry2DPPTXUnsupportedProps props = new Geometry2DPPTXUnsupportedProps();

	/**
	 * Hands this record's props to the shape's geometry data, so both read and change the same
	 * object.
	 */
	public ShapeRecord(GeometryShape geometryShape) {

		geometryShape.getGeometryData().setProps(getProps());
	}

	public ShapeRecord() {

		// Passes -1, which differs from 0, so the props take type -1 and look up preset props for
		// it.
		loadTemplate(-1);
	}

	public ShapeRecord(Geometry2DPPTXUnsupportedProps props) {

		// Uses the given props as they are, with no preset lookup.
		this.props = props;
	}

	final Geometry2DPPTXUnsupportedProps getProps() {

		return props;
	}

	/**
	 * Shares the given props (guides, paths and the rest) with their owner.
	 */
	final void setProps(Geometry2DPPTXUnsupportedProps value) {

		props = value;
	}

	final AdjustmentValue[] getGuides() {

		return getProps().getGuides();
	}

	final void setGuides(AdjustmentValue[] value) {

		getProps().setGuides(value);
	}

	final GeometryHandle[] getHandles() {

		return getProps().getHandles();
	}

	final void setHandles(GeometryHandle[] value) {

		getProps().setHandles(value);
	}

	final GeometryPathRect[] getConnections() {

		return getProps().getConnections();
	}

	final void setConnections(GeometryPathRect[] value) {

		getProps().setConnections(value);
	}

	final GuideFormula[] getFormulas() {

		return getProps().getFormulas();
	}

	final void setFormulas(GuideFormula[] value) {

		getProps().setFormulas(value);
	}

	final GeometryPath2[] getPaths() {

		return getProps().getPaths();
	}

	final void setPaths(GeometryPath2[] value) {

		getProps().setPaths(value);
	}

	final LongPair2[] getVertices() {

		return getProps().getVertices();
	}

	final void setVertices(LongPair2[] value) {

		getProps().setVertices(value);
	}

	final LongPair2[] getPathPoints() {

		return getProps().getPathPoints();
	}

	final void setPathPoints(LongPair2[] value) {

		getProps().setPathPoints(value);
	}

	final int getShapeType() {

		return getProps().getShapeType();
	}

	final void setShapeType(int value) {

		getProps().setShapeType(value);
	}

	final Geometry2DPPTXUnsupportedProps getParentProps() {

		return getProps().getParentProps();
	}

	final void setParentProps(Geometry2DPPTXUnsupportedProps value) {

		getProps().setParentProps(value);
	}

	final int getShapeTypeCode() {

		// Same value as getShapeType.
		return getShapeType();
	}

	/**
	 * A shapeType of 0, or the type already set, changes nothing. Switching away from type 0 first
	 * clears the custom guides, handles, formulas, paths and points. The parent props are then
	 * looked up for the new type; when none are found the method returns, leaving the guides as
	 * they were.
	 */
	final void loadTemplate(int shapeType) {

		if (getShapeType() != shapeType && shapeType != 0) {
			if (getShapeType() == 0) {
				setGuides(null);
				setHandles(null);
				setConnections(emptyArray);

				setFormulas(null);
				setPaths(null);
				setVertices(null);
				setPathPoints(null);
			}

			setShapeType(shapeType);
			setParentProps(
					PresetGeometryNames.getPresetProps(getShapeType()));
			if (getParentProps() == null) {

				return;
			}

			// The preset's guides are cloned so adjustments made on this shape do not alter the
			// shared preset.
			setGuides(cloneGuides(getParentProps().getGuides()));
		}
	}

	/**
	 * Needs geometry: for a preset type with no parent props, or type 0 with null own props, it
	 * throws rather than returning a fallback.
	 */
	final GeometryPath[] buildGeometryPaths(Shape shape, float left, float top, float width, float height) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();
		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		if (geomProps == null) {
			throw new NotImplementedException("Shape template not found");
		}

		GeometryPath2[] paths = geomProps.getPaths();
		byte[] guidePriority = null;
		double[] guideValues = null;

		byte[][] guidePriorityRef = new byte[][] { guidePriority };
		double[][] guideValuesRef = new double[][] { guideValues };
		evaluateGuides(width * 12700f, height * 12700f, guidePriorityRef, guideValuesRef);
		guidePriority = guidePriorityRef[0];
		guideValues = guideValuesRef[0];

		GeometryPath[] res = new GeometryPath[paths.length];
		for (int i = 0; i < paths.length; i++) {
			// Paths come from geomProps, but this record's own props are passed so the shape's own
			// adjustment guides are used.
			res[i] = paths[i].toGeometryPath(getProps(), guideValues, guidePriority, left * 12700f,
					top * 12700f, width * 12700f, height * 12700f);
		}

		return res;
	}

	final ShapeElement[] buildShapeElements(Shape geometryShape, float left, float top, float width, float height) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();

		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		if (geomProps == null) {
			// With no geometry a box with both diagonals is returned, built in the unscaled
			// coordinates given.
			CompositeShape simple = new CompositeShape();
			simple.addRectangle(new FloatRectangle(left, top, width, height));
			simple.closeFigure();
			simple.addLine(left, top, left + width, top + height);
			simple.closeFigure();
			simple.addLine(left, top + height, left + width, top);

			return new ShapeElement[] {
					new ShapeElement(geometryShape, simple, 0, false, (byte) 0, (byte) 0, null)
			};
		}

		GeometryPath2[] paths = geomProps.getPaths();
		ShapeElement[] r = new ShapeElement[paths.length];

		byte[] guidePriority = null;
		double[] guideValues = null;

		byte[][] guidePriorityRef = new byte[][] { guidePriority };
		double[][] guideValuesRef = new double[][] { guideValues };
		evaluateGuides(width * 12700f, height * 12700f, guidePriorityRef, guideValuesRef);
		guidePriority = guidePriorityRef[0];
		guideValues = guideValuesRef[0];

		for (int i = 0; i < paths.length; i++) {
			r[i] = new ShapeElement(geometryShape, paths[i].toFigures(getProps(), guideValues, guidePriority,
					left * 12700f, top * 12700f, width * 12700f, height * 12700f), 0,
					!paths[i].isFill(), byteMap.getSecond(paths[i].getFillMode()),
					paths[i].isStroke() ? (byte) 1 : (byte) 0, null);
		}

		return r;
	}

	final FloatRectangle getBounds(com.aspose.slides.IShape shape, float fLeft, float fTop, float fWidth,
			float fHeight) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();

		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		if (geomProps == null) {
			return new FloatRectangle(fLeft, fTop, fWidth, fHeight);
		}

		byte[] guidePriority = null;
		double[] guideValues = null;

		double dScale = 12700;
		byte[][] guidePriorityRef = new byte[][] { guidePriority };
		double[][] guideValuesRef = new double[][] { guideValues };
		evaluateGuides((float) (fWidth * dScale), (float) (fHeight * dScale), guidePriorityRef, guideValuesRef);
		guidePriority = guidePriorityRef[0];
		guideValues = guideValuesRef[0];

		// Defaults to the given rectangle; only the first vertex and first path point, when
		// present, replace its corners.
		double dLeft = fLeft, dRight = fLeft + fWidth, dTop = fTop, dBottom = fTop + fHeight;

		if (geomProps.getVertices() != null) {
			// The evaluated point is shifted by the scaled offset and scaled back: with fLeft 10
			// and a value of 127000, dLeft is (127000 + 127000) / 12700 = 20.
			dLeft = (geomProps.evaluateValue(guideValues, guidePriority, geomProps.getVertices()[0].getFirst())
					+ (double) fLeft * dScale) / dScale;
			dTop = (geomProps.evaluateValue(guideValues, guidePriority, geomProps.getVertices()[0].getSecond())
					+ (double) fTop * dScale) / dScale;
		}

		if (geomProps.getPathPoints() != null) {
			dRight = (geomProps.evaluateValue(guideValues, guidePriority, geomProps.getPathPoints()[0].getFirst())
					+ (double) fLeft * dScale) / dScale;
			dBottom = (geomProps.evaluateValue(guideValues, guidePriority, geomProps.getPathPoints()[0].getSecond())
					+ (double) fTop * dScale) / dScale;
		}

		return new FloatRectangle((float) dLeft, (float) dTop, (float) (dRight - dLeft), (float) (dBottom - dTop));
	}

	/**
	 * Returns null when there is no geometry or no handles; otherwise one point per handle.
	 */
	final PointD[] getHandlePositions(Shape geometryShape, float left, float top, float width,
			float height) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();

		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		PointD[] parents = null;

		if (geomProps != null) {
			byte[] guidePriority = null;
			double[] guideValues = null;

			byte[][] guidePriorityRef = new byte[][] { guidePriority };
			double[][] guideValuesRef = new double[][] { guideValues };
			evaluateGuides(width * 12700f, height * 12700f, guidePriorityRef, guideValuesRef);
			guidePriority = guidePriorityRef[0];
			guideValues = guideValuesRef[0];

			GeometryHandle[] handles = geomProps.getHandles();

			if (handles != null) {
				parents = (PointD[]) SystemArray2.toJavaArray(
						SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), handles.length));
				for (int i = 0; i < parents.length; i++) {
					GeometryHandle accessor = handles[i];

					float valueX = geomProps.evaluateValue(guideValues, guidePriority, accessor.getGeometry().getFirst())
							/ 12700f;
					float valueY = geomProps.evaluateValue(guideValues, guidePriority, accessor.getGeometry().getSecond())
							/ 12700f;

					// A handle evaluating to 254000 across on a shape with left 5 lands at 254000
					// / 12700 + 5 = 25.
					PointD parent = new PointD(valueX + left, valueY + top);
					parents[i] = parent;
				}
			}
		}

		return parents;
	}

	/**
	 * Returns null when there is no geometry or no handles; otherwise one value per handle, taken
	 * from its adjust value.
	 */
	final float[] getHandleValues(Shape geometryShape, float width, float height) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();

		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		float[] parents = null;

		if (geomProps != null) {
			byte[] guidePriority = null;
			double[] guideValues = null;

			byte[][] guidePriorityRef = new byte[][] { guidePriority };
			double[][] guideValuesRef = new double[][] { guideValues };
			evaluateGuides(width * 12700f, height * 12700f, guidePriorityRef, guideValuesRef);
			guidePriority = guidePriorityRef[0];
			guideValues = guideValuesRef[0];

			GeometryHandle[] handles = geomProps.getHandles();

			if (handles != null) {
				parents = new float[handles.length];
				for (int i = 0; i < parents.length; i++) {
					double value = geomProps.evaluateHandlePosition(guideValues, guidePriority,
							handles[i].getAdjustValue());
					parents[i] = (float) value;
				}
			}
		}

		return parents;
	}

	/**
	 * Formulas come from the preset for a non-zero type and from this record otherwise, while
	 * resolveValue reads adjustments from this record's own guides.
	 */
	final void evaluateGuides(float fShapeWidth, float fShapeHeight, byte[][] guidePriority, double[][] guideValues) {
		Geometry2DPPTXUnsupportedProps geomProps = getProps();
		if (getShapeType() != 0) {
			geomProps = getParentProps();
		}

		evaluateFormulas(fShapeWidth, fShapeHeight, geomProps.getFormulas(), guidePriority, guideValues);
	}

	/**
	 * Вычисляет формулы
	 *
	 * @param guidePriority - флаги значений в массиве guideValues; бит 0x10 означает, что значение уже вычислено
	 */
	final void evaluateFormulas(float fShapeWidth, float fShapeHeight, GuideFormula[] formulas, byte[][] guidePriority,
			double[][] guideValues) {
		// Slots 0 to 10 hold built-in values and slot 11 + k holds formula k. With no formulas
		// both arrays are empty and nothing is computed.
		int count = formulas == null ? 0 : formulas.length + 11;
		guideValues[0] = new double[count];
		guidePriority[0] = new byte[count];

		if (count == 0) {
			return;
		}

		// Priority bits carried by the four edge slots; a formula's priority is the OR of those of
		// its arguments.
		guidePriority[0][7] = 1;
		guidePriority[0][8] = 4;
		guidePriority[0][9] = 2;
		guidePriority[0][10] = 8;

		int iEvaluations = 0, iCurrent = -1;
		// the first 11 slots hold built-in values and count as already evaluated
		for (int k = 0; k < 11; k++) {
			guidePriority[0][k] |= 0x10;
		}

		// For width 100 and height 50, slots 1 to 10 become 100, 50, 50 (smaller), 100 (larger),
		// 50, 25, 0, 0, 100, 50.
		guideValues[0][0] = 2.16E07;
		guideValues[0][1] = fShapeWidth;
		guideValues[0][2] = fShapeHeight;
		guideValues[0][3] = (fShapeWidth > fShapeHeight ? fShapeHeight : fShapeWidth);
		guideValues[0][4] = (fShapeWidth > fShapeHeight ? fShapeWidth : fShapeHeight);
		guideValues[0][5] = fShapeWidth / 2f;
		guideValues[0][6] = fShapeHeight / 2f;
		guideValues[0][7] = 0;
		guideValues[0][8] = 0;
		guideValues[0][9] = fShapeWidth;
		guideValues[0][10] = fShapeHeight;

		iEvaluations = 10;
		int iLeftId = -1, iRightId = -1, iTopId = -1, iBottomId = -1;

		// repeat while a pass still evaluates formulas whose arguments were not ready before
		while (iEvaluations > 0 && iCurrent < guideValues[0].length) {
			int iCurrentLocal = iCurrent;
			iCurrent = guideValues[0].length;
			iEvaluations = 0;

			for (iCurrentLocal = SystemMath.max(iCurrentLocal, 11); iCurrentLocal < guideValues[0].length;
					iCurrentLocal++) {
				// Slots already marked with 0x10 are not computed again in later passes.
				if ((guidePriority[0][iCurrentLocal] & 0x10) == 16) {
					continue;
				}

				GuideFormula guide = formulas[iCurrentLocal - 11];

				byte[] iPriority1Ref = new byte[] { 0 };
				double param1 = resolveValue(guideValues[0], guidePriority[0], guide.getArg1(), iPriority1Ref);
				byte iPriority1 = iPriority1Ref[0];

				byte[] iPriority2Ref = new byte[] { 0 };
				double param2 = resolveValue(guideValues[0], guidePriority[0], guide.getArg2(), iPriority2Ref);
				byte iPriority2 = iPriority2Ref[0];

				byte[] iPriority3Ref = new byte[] { 0 };
				double param3 = resolveValue(guideValues[0], guidePriority[0], guide.getArg3(), iPriority3Ref);
				byte iPriority3 = iPriority3Ref[0];

				// An argument naming a slot not yet computed resolves to NaN; the slot is deferred
				// and the next pass restarts no later than here.
				if (DoubleHelper.isNaN(param1) || DoubleHelper.isNaN(param2) || DoubleHelper.isNaN(param3)) {
					if (iCurrentLocal < iCurrent) {
						iCurrent = iCurrentLocal;
					}

					continue;
				}

				// 2.9088820866572157e-07 converts 1/60000 of a degree to radians
				switch (guide.getOperation()) {
				case 0: {
					guideValues[0][iCurrentLocal] = param1 * param2 / param3;
				}
					break;
				case 1: {
					guideValues[0][iCurrentLocal] = param1 + param2 - param3;
				}
					break;
				case 2: {
					guideValues[0][iCurrentLocal] = (param1 + param2) / param3;
				}
					break;
				case 3: {
					guideValues[0][iCurrentLocal] = param1 > 0 ? param2 : param3;
				}
					break;
				case 4: {
					guideValues[0][iCurrentLocal] = SystemMath.abs(param1);
				}
					break;
				case 5: {
					// The angle of the vector (param1, param2) is divided by the same factor,
					// giving it back in 60000ths of a degree.
					guideValues[0][iCurrentLocal] = SystemMath.atan2(param2, param1) / 2.9088820866572157e-07;
				}
					break;
				case 6: {
					// param1 scaled by the cosine of the angle of the vector (param2, param3).
					guideValues[0][iCurrentLocal] = param1 * SystemMath.cos(SystemMath.atan2(param3, param2));
				}
					break;
				case 7: {
					guideValues[0][iCurrentLocal] = param1 * SystemMath.cos(param2 * 2.9088820866572157e-07);
				}
					break;
				case 8: {
					guideValues[0][iCurrentLocal] = SystemMath.max(param1, param2);
				}
					break;
				case 9: {
					guideValues[0][iCurrentLocal] = SystemMath.min(param1, param2);
				}
					break;
				case 10: {
					// Length of the vector (param1, param2, param3).
					guideValues[0][iCurrentLocal] = SystemMath.sqrt(param1 * param1 + param2 * param2 + param3 * param3);
				}
					break;
				case 11: {
					guideValues[0][iCurrentLocal] = param1 > param2 ? param1 : param2 > param3 ? param3 : param2;
				}
					break;
				case 12: {
					guideValues[0][iCurrentLocal] = param1 * SystemMath.sin(SystemMath.atan2(param3, param2));
				}
					break;
				case 13: {
					guideValues[0][iCurrentLocal] = param1 * SystemMath.sin(param2 * 2.9088820866572157e-07);
				}
					break;
				case 14: {
					guideValues[0][iCurrentLocal] = SystemMath.sqrt(param1);
				}
					break;
				case 15: {
					guideValues[0][iCurrentLocal] = param1 * SystemMath.tan(param2 * 2.9088820866572157e-07);
				}
					break;
				case 16: {
					guideValues[0][iCurrentLocal] = param1;
				}
					break;
				}

				// Запоминаем координаты текстовой области
				switch (textRectGuideNames.indexOf(guide.getName())) {
				case 0:
					if (guideValues[0][iCurrentLocal] > guideValues[0][7]
							&& guideValues[0][iCurrentLocal] < guideValues[0][9]) {
						iLeftId = iCurrentLocal;
					}

					break;
				case 1:
					if (guideValues[0][iCurrentLocal] > guideValues[0][7]
							&& guideValues[0][iCurrentLocal] < guideValues[0][9]) {
						iRightId = iCurrentLocal;
					}

					break;
				case 2:
					if (guideValues[0][iCurrentLocal] > guideValues[0][7]
							&& guideValues[0][iCurrentLocal] < guideValues[0][9]) {
						iTopId = iCurrentLocal;
					}

					break;
				case 3:
					if (guideValues[0][iCurrentLocal] > guideValues[0][7]
							&& guideValues[0][iCurrentLocal] < guideValues[0][9]) {
						iBottomId = iCurrentLocal;
					}

					break;
				case 4:
					if (iLeftId > -1 && guideValues[0][iCurrentLocal] > guideValues[0][8]
							&& guideValues[0][iCurrentLocal] < guideValues[0][10]) {
						guideValues[0][iLeftId] = guideValues[0][7];
					}

					break;
				case 5:
					if (iRightId > -1 && guideValues[0][iCurrentLocal] > guideValues[0][8]
							&& guideValues[0][iCurrentLocal] < guideValues[0][10]) {
						guideValues[0][iCurrentLocal] = guideValues[0][8];
					}

					break;
				case 6:
					if (iTopId > -1 && guideValues[0][iCurrentLocal] > guideValues[0][8]
							&& guideValues[0][iCurrentLocal] < guideValues[0][10]) {
						guideValues[0][iTopId] = guideValues[0][9];
					}

					break;
				case 7:
					if (iBottomId > -1 && guideValues[0][iCurrentLocal] > guideValues[0][8]
							&& guideValues[0][iCurrentLocal] < guideValues[0][10]) {
						guideValues[0][iCurrentLocal] = guideValues[0][10];
					}

					break;
				}

				// The result carries its arguments' priority bits plus 0x10, marking it as
				// computed.
				guidePriority[0][iCurrentLocal] = (byte) (iPriority1 | iPriority2 | iPriority3 | 0x10);
				iEvaluations++;
			}
		}
	}

	/**
	 * @param name       Имя формулы или модели
	 * @param priorities Приоритет
	 */
	private double resolveValue(double[] guideValues, byte[] guidePriority, long name, byte[] priorities) {
		// Constants and adjustment guides carry no priority bits; only formula slots pass theirs
		// on.
		priorities[0] = 0;

		// adj model
		if (name > 27273042316900L) {
			// Names above the threshold index this record's own guides: threshold + 1 gives guide
			// 0.
			return getGuides()[(int) (name - 27273042316900L - 1)].getValue();
		} else if (name < -27273042329600L) // formula model
		{
			// Names below the negative threshold index slots: threshold - 1 below it gives slot 0,
			// the first built-in value.
			int pos = (int) (-27273042329600L - name - 1);
			if ((guidePriority[pos] & 0x10) == 16) {
				priorities[0] = guidePriority[pos];
				return guideValues[pos];
			}

			return Double.NaN;
		}

		// Any other name is a literal constant, returned as its numeric value.
		return name;
	}

	static AdjustmentValue[] cloneGuides(AdjustmentValue[] source) {
		// source must not be null; each guide gets a new AdjustmentValue built from the original.
		AdjustmentValue[] clone = new AdjustmentValue[source.length];
		for (int i = 0; i < source.length; i++) {
			clone[i] = new AdjustmentValue(source[i]);
		}

		return clone;
	}

	static ShapeRecord copyOf(ShapeRecord source) {
		// Only the first vertex and first path point of the source are passed on.
		final Geometry2DPPTXUnsupportedProps data = new Geometry2DPPTXUnsupportedProps(source.getGuides(),
				source.getFormulas(), source.getHandles(), source.getConnections(), source.getPaths(),
				source.getVertices() == null ? null : source.getVertices()[0],
				source.getPathPoints() == null ? null : source.getPathPoints()[0]);

		ShapeRecord record = new ShapeRecord(data);
		record.getProps().setShapeType(source.getShapeType());
		final Geometry2DPPTXUnsupportedProps keepData = record.getProps();
		// The preset parent props are looked up again for the copied type rather than taken from
		// the source.
		keepData.setParentProps(PresetGeometryNames.getPresetProps(source.getShapeType()));

		return record;
	}
}
