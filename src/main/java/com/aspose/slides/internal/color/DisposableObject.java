/*
 * Disposal support with override hooks: dispose runs releaseResources, then disposeManaged, and
 * marks the object disposed. Subclasses override the hooks and call throwIfDisposed to reject use
 * afterwards.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class DisposableObject implements IDisposable {
    private boolean disposed;
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {

        disposeInternal(true);
        com.aspose.slides.ms.System.GarbageCollector.suppressFinalize(this);
    }

    protected void disposeManaged() {
    }

    /**
     * Releases resources; called on every disposal, before the managed ones are released.
     * Does nothing by default.
     */
    protected void releaseResources(){

    }

    protected void throwIfDisposed() {
        if (isDisposed()) {
            throw new ObjectDisposedException(ObjectUtil.typeOf(this).getName());
        }
    }

    private void disposeInternal( boolean disposing ) {
        if ( disposed )	{ return; }
        try {
            releaseResources();
            if (disposing) {
                disposeManaged();
            }
        } finally {
            // Set in finally so a throwing hook still marks the object disposed, which makes later
            // dispose calls return early at the guard.
            disposed = true;
        }
    }
}
