/*
 * Moves a group shape between the model and its XML element in a fixed order: first the non-visual
 * block (shape data, shape info, locks), then the group properties (transform, fill, effects),
 * then the children. Loading skips any block that is absent, while saving uses each block without
 * a null check. The locks map one to one onto the seven no-attributes of the locking element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ContainerElement2;
import com.aspose.slides.internal.odf.GroupLockingElement;
import com.aspose.slides.internal.odf.GroupShapeProperties;
import com.aspose.slides.internal.odf.NonVisualGroupDrawingShapeProps;
import com.aspose.slides.internal.odf.NonVisualPropsBase;

/**
 * Reads and writes a group shape element (a grpSp of a slide, or a group of a chart's user
 * shapes): the group's own non-visual data, locks, frame, child frame, fill and effects, and then
 * its child shapes through ShapeSerializer.
 */
class GroupShapeHandler
{
	/**
	 * A null element leaves the group as it is.
	 */
	static void loadGroupShape(final GroupShape group, ContainerElement2 element, ShapeRegistry registry)
	{
		if (element == null)
			return;

		NonVisualPropsBase nonVisual = element.getNvGrpSpPr();
		// Without a non-visual block, the group keeps its current shape data, info and locks.
		if (nonVisual != null)
		{
			ShapeSerializer.loadShapeData(group, nonVisual.getNvPr(), registry);
			ShapeSerializer.loadShapeInfo(group, nonVisual.getCNvPr(), registry);
			NonVisualGroupDrawingShapeProps groupProps = nonVisual.getCNvGrpSpPr();
			// Locks are read only when the non-visual drawing block exists, and readLocks also
			// returns early when it has no locking child.
			if (groupProps != null)
				readLocks((GroupShapeLock) group.getShapeLock(), groupProps.getGrpSpLocks());
		}

		GroupShapeProperties properties = element.getGrpSpPr();
		if (properties != null)
		{
			// The transform is read from the whole element rather than from properties, but only
			// when the grpSpPr block is present.
			ShapeTransformHelper.applyGroupTransform(group, element);
			FillFormatSerializer.readFillFormat(group.getFillFormat(), properties.getFillProperties(), registry.getOwner());
			// The effect format is passed as a callback that returns the group's current effect
			// format.
			EffectFormatPPTXSerialization.readEffects(new EffectFormatPPTXSerialization.GetEffectFormat() {
				@Override
				public IEffectFormat invoke() {
					return group.getEffectFormat();
				}
			}, properties.getEffectProperties(), registry.getOwner());
		}

		// Children are read even when both blocks above are absent.
		ShapeSerializer.readShapes(group, element, registry);
	}

	/**
	 * The element is an empty one just added to its parent; the children follow the group's own
	 * properties.
	 */
	static void saveGroupShape(IGroupShape group, ContainerElement2 element, SlideContext context, SaveContext saveContext)
	{
		PptxMediaExporter exporter = context.getHandler();
		NonVisualPropsBase nonVisual = element.getNvGrpSpPr();
		ShapeSerializer.saveShapeData(group, nonVisual.getNvPr(), exporter);
		ShapeSerializer.saveShapeInfo(group, nonVisual.getCNvPr(), exporter);
		GroupShapeLock lock = (GroupShapeLock) group.getShapeLock();
		// A locking element is added only when at least one lock is set, so an unlocked group
		// writes no grpSpLocks child.
		if (!lock.isEmpty())
			writeLocks(lock, nonVisual.getCNvGrpSpPr().getGrpSpLocksAdder().get());

		GroupShapeProperties properties = element.getGrpSpPr();
		// The cast limits saving to GroupShape; any other IGroupShape implementation throws
		// ClassCastException here.
		ShapeTransformHelper.copyFrameToShape((GroupShape) group, properties.getXfrmFactory());
		FillFormatSerializer.writeFillFormat(group.getFillFormat(), properties.getFillPropertiesFactory(), exporter);
		EffectFormatPPTXSerialization.writeEffectFormat(group.getEffectFormat(), properties.getEffectPropertiesFactory(), exporter);

		ShapeSerializer.writeShapes(group, element, context, saveContext);
	}

	private static void readLocks(GroupShapeLock lock, GroupLockingElement locks)
	{
		if (locks == null)
			return;
		// Each flag takes one no-attribute directly, and writeLocks maps the same seven pairs
		// back.
		lock.setGroupingLocked(locks.getNoGroup());
		lock.setUngroupingLocked(locks.getNoUngroup());
		lock.setSelectLocked(locks.getNoSelect());
		lock.setRotationLocked(locks.getNoRotate());
		lock.setAspectRatioLocked(locks.getNoChangeAspect());
		lock.setPositionLocked(locks.getNoMove());
		lock.setSizeLocked(locks.getNoResize());
	}

	private static void writeLocks(GroupShapeLock lock, GroupLockingElement locks)
	{
		locks.setNoGroup(lock.getGroupingLocked());
		locks.setNoUngroup(lock.getUngroupingLocked());
		locks.setNoSelect(lock.getSelectLocked());
		locks.setNoRotate(lock.getRotationLocked());
		locks.setNoChangeAspect(lock.getAspectRatioLocked());
		locks.setNoMove(lock.getPositionLocked());
		locks.setNoResize(lock.getSizeLocked());
	}
}
