/*
 * Hands out one event producer per event type, building it on first request and caching it in a
 * per-instance map. getProducer rejects types not assignable to EventProducer, then checks the
 * cache. On a miss it calls createProducer with the reporter from getDefaultHandler, and
 * createProducer maps a fixed set of types to concrete producers.
 */
package com.aspose.slides.internal.events2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.classevents.ClassEvent;
import com.aspose.slides.internal.fontimplementation.VoidEvent;
import com.aspose.slides.internal.layout.NativeEvent;
import com.aspose.slides.internal.svg4.ValidationListener;
import com.aspose.slides.internal.table.ElementVisitor;
import com.aspose.slides.internal.table.NullListener;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;

public class EventProducerFactory implements IEventProducerProvider {
    protected EventContext defaultContext = new EventContext();

    private static List<Object> registry = new List<Object>();

    private Dictionary<ReflectType, EventProducer> producers = new Dictionary<ReflectType, EventProducer>();

    /**
     * Returns null here, so producers built by this class get no reporter and
     * ValidationErrorHandler drops its messages; subclasses can override this to supply one.
     */
    protected ErrorReporter getDefaultHandler() {
        return null;
    }

    @Override
    final public EventProducer getProducer(ReflectType eventType) {
        if (!TypeCasts.getTypeInfo(EventProducer.class).isAssignableFrom(eventType))
            throw new ArgumentException(StringHelper
                .concat4("Class must be an implementation of the EventProducer interface: ", eventType.getName()));

        // A one-element array serves as the out-parameter for tryGetValue; on a miss arg[0] stays
        // null and is replaced below.
        EventProducer[] arg = new EventProducer[] { null };
        boolean notContains = !producers.tryGetValue(eventType, arg);
        EventProducer producer = arg[0];
        if (notContains) {
            // Built only once per type per factory instance, so a second call with the same type
            // returns the cached producer.
            producer = createProducer(eventType, getDefaultHandler());
            producers.addItem(eventType, producer);
        }
        return producer;
    }

    final protected EventProducer createProducer(ReflectType eventType, ErrorReporter report) {

        // Types are compared by identity of their type info, so only these exact types match; a
        // subtype falls through to the exception at the end.
        if (eventType == TypeCasts.getTypeInfo(NativeEvent.class)) {
            return new NativeEventProducer();
        }
        if (eventType == TypeCasts.getTypeInfo(VoidEvent.class)) {
            return new VoidEventProducer();
        }
        if (eventType == TypeCasts.getTypeInfo(ValidationListener.class)) {
            return new ValidationErrorHandler(report);
        }
        if (eventType == TypeCasts.getTypeInfo(ElementVisitor.class)) {
            return new NullListener();
        }
        if (eventType == TypeCasts.getTypeInfo(com.aspose.slides.internal.layout.LayoutFitter.class)) {
            return new LayoutEventHandler(report);
        }
        if (eventType == TypeCasts.getTypeInfo(com.aspose.slides.internal.codegen.LayoutWarning.class)) {
            return new com.aspose.slides.internal.codegen.LayoutWarning.Handler(report);
        }
        if (eventType == TypeCasts.getTypeInfo(ClassEvent.class)) {
            return new com.aspose.slides.internal.classevents.ClassEventProducer();
        }
        throw new com.aspose.slides.exceptions.Exception("Unspecified event producer");
    }
}
