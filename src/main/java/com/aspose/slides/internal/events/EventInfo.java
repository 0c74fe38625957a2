/*
 * Carries the state of one event: its id, cancelled and handled flags, a timestamp, and the key
 * node that EventDispatcher sets while that node's handlers run. initialize fills in the id, the
 * flags and the timestamp. stopPropagation and preventDefault forward to the dispatcher that
 * registered itself when it was constructed with this event.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.internal.eventtypes.IEventInfo;
import com.aspose.slides.internal.eventtypes.IEventKey;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DateTime;

public class EventInfo implements IEventInfo
{
	private boolean cancelled;
	private boolean handled;
	private IEventKey key;
	private int count;
	private IEventKey parent;
	private long timestamp;
	private String id;
	private EventDispatcher dispatcher;

    public final boolean getCancelled()
    {
        return this.cancelled;
    }
    
    public final boolean getHandled()
    {
        return this.handled;
    }
    
    /**
     * Package-private so that only the dispatcher sets it, pointing it at the node whose handlers
     * are running.
     */
    final void setKey(IEventKey value)
    {
        this.key = value;
    }
    
    final void setDispatcher(EventDispatcher value)
    {
        this.dispatcher = value;
    }
    
    public final int getCount()
    {
        return this.count;
    }
    
    public final IEventKey getParent()
    {
        return this.parent;
    }
    
    public final long getTimestamp()
    {
        return this.timestamp;
    }
    
    @Override
    public final String getId()
    {
        return this.id;
    }
    
    public final void initialize(String id, boolean cancelled, boolean handled)
    {
        this.id = id;
        this.cancelled = cancelled;
        this.handled = handled;
        // The timestamp is the current time's tick count, passed through ByteBoxing.toTicks.
        this.timestamp = ByteBoxing.toTicks(DateTime.getNow().getTicks());
    }
    
    public final void stopPropagation()
    {
        // Before an EventDispatcher has been created for this event, dispatcher is null and this
        // call throws NullPointerException.
        dispatcher.stopPropagation();
    }
    
    public final void preventDefault()
    {
        dispatcher.preventDefault();
    }
}
