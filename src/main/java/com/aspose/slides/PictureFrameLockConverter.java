package com.aspose.slides;

import com.aspose.slides.internal.odf.PictureLocks;

/**
 * Copies the locks of a picture frame between PictureFrameLock and the picLocks element. noCrop has
 * no counterpart on the frame lock and is not carried.
 */
class PictureFrameLockConverter {
    /**
     * A missing element leaves the locks unchanged.
     */
    public static void applyLocks(PictureFrameLock lock, PictureLocks locks) {
        if (locks == null) return;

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
     * The picLocks element is written only when at least one lock is set.
     */
    public static void readLocks(PictureFrameLock lock, PictureLocks.ExtLstFactory factory) {
        if (lock == null || !(lock.getGroupingLocked() || lock.getSelectLocked() || lock.getRotationLocked()
                || lock.getAspectRatioLocked() || lock.getPositionLocked() || lock.getSizeLocked()
                || lock.getEditPointsLocked() || lock.getAdjustHandlesLocked() || lock.getArrowheadsLocked()
                || lock.getShapeTypeLocked()))
            return;

        PictureLocks locks = factory.create();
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
