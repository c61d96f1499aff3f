package org.renvotor.bus.index;

/**
 * Handler methods found ahead of time, so the bus need not look for them by reflection.
 */
public interface SubscriberIndex {
}
