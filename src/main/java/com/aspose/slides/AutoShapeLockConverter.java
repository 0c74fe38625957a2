package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeLockingElementData;

/**
 * Moves an auto shape's locks between the model and the spLocks element. The lock comes as
 * IAutoShape.getAutoShapeLock gives it and must be an AutoShapeLock.
 */
class AutoShapeLockConverter
{
	/**
	 * A missing element leaves the locks as they are.
	 */
	static void importLock(Object autoShapeLock, ShapeLockingElementData locks)
	{
		if (locks == null)
			return;
		AutoShapeLock lock = (AutoShapeLock) autoShapeLock;
		lock.setGroupingLocked(locks.getNoGroup());
		lock.setSelectLocked(locks.getNoSelect());
		lock.setRotationLocked(locks.getNoRotate());
		lock.setAspectRatioLocked(locks.getNoChangeAspect());
		lock.setPositionLocked(locks.getNoMove());
		lock.setSizeLocked(locks.getNoResize());
		lock.setEditPointsLocked(locks.getNoEditPoints());
		lock.setAdjustHandlesLocked(locks.getNoAdjustHandles());
		lock.setArrowheadsLocked(locks.getNoChangeArrowheads());
		lock.setShapeTypeLocked(locks.getNoChangeShapeType());
		lock.setTextLocked(locks.getNoTextEdit());
	}

	/**
	 * The element is created only when some lock is set.
	 */
	static void exportLock(Object autoShapeLock, ShapeLockingElementData.Getter adder)
	{
		AutoShapeLock lock = (AutoShapeLock) autoShapeLock;
		if (!(lock.getGroupingLocked() || lock.getSelectLocked() || lock.getRotationLocked() || lock.getAspectRatioLocked()
				|| lock.getPositionLocked() || lock.getSizeLocked() || lock.getEditPointsLocked()
				|| lock.getAdjustHandlesLocked() || lock.getArrowheadsLocked() || lock.getShapeTypeLocked()
				|| lock.getTextLocked()))
			return;
		ShapeLockingElementData locks = adder.get();
		locks.setNoGroup(lock.getGroupingLocked());
		locks.setNoSelect(lock.getSelectLocked());
		locks.setNoRotate(lock.getRotationLocked());
		locks.setNoChangeAspect(lock.getAspectRatioLocked());
		locks.setNoMove(lock.getPositionLocked());
		locks.setNoResize(lock.getSizeLocked());
		locks.setNoEditPoints(lock.getEditPointsLocked());
		locks.setNoAdjustHandles(lock.getAdjustHandlesLocked());
		locks.setNoChangeArrowheads(lock.getArrowheadsLocked());
		locks.setNoChangeShapeType(lock.getShapeTypeLocked());
		locks.setNoTextEdit(lock.getTextLocked());
	}
}
