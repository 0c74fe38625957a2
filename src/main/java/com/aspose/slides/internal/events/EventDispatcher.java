/*
 * Dispatches one EventInfo along the chain from a target ElementContext up through its parents.
 * The constructor registers itself on the event, so the event's stopPropagation and preventDefault
 * reach it, and then records each listening node in the chain, target first. fire runs phase 1
 * over those nodes outermost first and phase 0 innermost first, as the constructor's phase value
 * selects. At each node that has handlers it sets the event key to that node and invokes the
 * handlers in order. A preventDefault from any handler ends dispatch, and fire returns false.
 */
package com.aspose.slides.internal.events;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.eventtypes.IEventHandler;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class EventDispatcher
{
	/**
	 * The listening nodes, target first and then ancestors from nearest outward. The list is built
	 * once, in the constructor.
	 */
	private final List<ElementContext> handlers;
	private final ElementContext target;
	private final EventInfo event;
	/**
	 * A value of 1 or 0 selects a single phase and 2 selects both; any other value makes fire run
	 * nothing and return true.
	 */
	private final int phase;
	/**
	 * Set by preventDefault and never cleared, so once it is set, every later handle call returns
	 * false.
	 */
	private boolean blocked;
	private boolean stopped;
	
    public EventDispatcher(ElementContext target, EventInfo eventArgs, int phase)
    {
        if (target == null)
        {
            throw new ArgumentNullException("target");
        }
        
        if (eventArgs == null)
        {
            throw new ArgumentNullException("event");
        }
        
        this.handlers = new List<ElementContext>();
        this.target = target;
        this.event = eventArgs;
        this.phase = phase;
        // This must happen before any handler runs, because EventInfo forwards stopPropagation and
        // preventDefault to this dispatcher.
        eventArgs.setDispatcher(this);
        collectHandlers();
    }
    
    public final void preventDefault()
    {
        this.blocked = true;
    }
    
    public final void stopPropagation()
    {
        this.stopped = true;
    }
    
    public final boolean getStopped()
    {
        return this.stopped;
    }
    
    public final boolean fire()
    {
        // Phase 1 runs before phase 0. If phase 1 is halted by preventDefault, phase 0 is skipped.
        if ((this.phase == 2 || this.phase == 1) &&
            !this.runPhase(1))
        {
            return false;
        }
        
        if ((this.phase == 2 || this.phase == 0) &&
            !this.runPhase(0))
        {
            return false;
        }
        
        return true;
    }
    
    private boolean runPhase(int phase)
    {
        // Phase 1 reverses a copy, so the shared list keeps its target-first order for the phase 0
        // pass.
        List<ElementContext> results = phase == 1 ? new List<ElementContext>(this.handlers) : this.handlers;
        
        if (phase == 1)
        {
            results.reverse(); // outermost ancestor first
        }
        
        Iterator<ElementContext> nodes = results.iterator();
        try
        {
            while (nodes.hasNext())
            {
                ElementContext node = nodes.next();
                IGenericCollection<IEventHandler> handlers = node.getEventHandlers(this.event, phase);
                // The key changes only at nodes that have handlers, so it stays on the last node
                // whose handlers ran.
                if (handlers.size() > 0)
                {
                    this.event.setKey(node);
                }

                Iterator<IEventHandler> handlerIterator = handlers.iterator();
                try
                {
                    while (handlerIterator.hasNext())
                    {
                        // Returning here still runs both finally blocks, so the iterators are
                        // disposed even on early exit.
                        if (!handle(handlerIterator.next()))
                        {
                            return false;
                        }
                    }
                }
                finally
                {
                    if (TypeCasts.isInstanceOf(handlerIterator, IDisposable.class))
                    {
                        ((IDisposable) handlerIterator).dispose();
                    }
                }
            }
        
            return true;
        }
        finally
        {
            if (TypeCasts.isInstanceOf(nodes, IDisposable.class))
            {
                ((IDisposable) nodes).dispose();
            }
        }
    }
    
    public final boolean handle(IEventHandler handler)
    {
        handler.invoke(this.event);
        // The check comes after the invocation, so a handler that calls preventDefault finishes,
        // and only the handlers after it are skipped. The stopped flag is not consulted here.
        return !this.blocked;
    }
    
    private void collectHandlers()
    {
        this.addHandler(this.target);
        
        // Walks up the parents until getParentContext returns null.
        for (ElementContext node = this.target.getParentContext(); node != null; node = node.getParentContext())
        {
            this.addHandler(node);
        }
    }
    
    private void addHandler(ElementContext node)
    {
        if (node.isListening(this.event))
        {
            this.handlers.addItem(node);
        }
    }
}
