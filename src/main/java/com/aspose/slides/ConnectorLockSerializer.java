/*
 * Copies each of the ten connector locks one-to-one onto the matching no-flag of the locking
 * element. read copies the flags into the model, and write copies them back into an element that
 * it gets from the creator. Both methods cast the interface to ConnectorLock, so any other
 * implementation fails with ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorLockingElement;

/**
 * Moves a connector's locks between the model and the cxnSpLocks element.
 */
class ConnectorLockSerializer
{
	/**
	 * A missing element leaves the locks as they are.
	 */
	static void read(IConnectorLock connectorLock, ConnectorLockingElement locks)
	{
		if (locks == null)
			return;
		ConnectorLock lock = (ConnectorLock) connectorLock;
		lock.setGroupingLocked(locks.getNoGroup());
		lock.setSelectLocked(locks.getNoSelect());
		lock.setRotationLocked(locks.getNoRot());
		lock.setAspectRatioLocked(locks.getNoChangeAspect());
		lock.setPositionLocked(locks.getNoMove());
		lock.setSizeLocked(locks.getNoResize());
		lock.setEditPointsLocked(locks.getNoEditPoints());
		lock.setAdjustHandlesLocked(locks.getNoAdjustHandles());
		lock.setArrowheadsLocked(locks.getNoChangeArrowheads());
		lock.setShapeTypeLocked(locks.getNoChangeShapeType());
	}

	/**
	 * The element is created only when some lock is set.
	 */
	static void write(IConnectorLock connectorLock, ConnectorLockingElement.ConnectorLockingCreator creator)
	{
		ConnectorLock lock = (ConnectorLock) connectorLock;
		// When all ten locks are off, no element is created and an unlocked connector writes no
		// cxnSpLocks. A lock set below but left out of this test would be lost whenever it is the
		// only one set.
		if (!(lock.getGroupingLocked() || lock.getSelectLocked() || lock.getRotationLocked() || lock.getAspectRatioLocked()
				|| lock.getPositionLocked() || lock.getSizeLocked() || lock.getEditPointsLocked()
				|| lock.getAdjustHandlesLocked() || lock.getArrowheadsLocked() || lock.getShapeTypeLocked()))
			return;
		// From here every flag is set on the element, false ones too.
		ConnectorLockingElement locks = creator.create();
		locks.setNoGroup(lock.getGroupingLocked());
		locks.setNoSelect(lock.getSelectLocked());
		locks.setNoRot(lock.getRotationLocked());
		locks.setNoChangeAspect(lock.getAspectRatioLocked());
		locks.setNoMove(lock.getPositionLocked());
		locks.setNoResize(lock.getSizeLocked());
		locks.setNoEditPoints(lock.getEditPointsLocked());
		locks.setNoAdjustHandles(lock.getAdjustHandlesLocked());
		locks.setNoChangeArrowheads(lock.getArrowheadsLocked());
		locks.setNoChangeShapeType(lock.getShapeTypeLocked());
	}
}
