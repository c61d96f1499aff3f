package org.renvotor.bus;

/**
 * A subscriber paired with one of its handler methods.
 */
final class Subscription {
}
