package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The observers subscribed to an object. notifyAll tells each of them, in subscription order,
 * that the object changed; an observer subscribed twice is told once.
 */
final class ObserverList
{
	private final List<IObserver> observers = new List<IObserver>();

	final void subscribe(IObserver observer)
	{
		if (observer != null && !observers.containsItem(observer))
			observers.addItem(observer);
	}

	final void unsubscribe(IObserver observer)
	{
		observers.removeItem(observer);
	}

	final void notifyAll(Object sender)
	{
		// A copy, so an observer may unsubscribe while it is told.
		IObserver[] current = observers.toArray(new IObserver[0]);
		for (IObserver observer : current)
			observer.update(sender);
	}
}
