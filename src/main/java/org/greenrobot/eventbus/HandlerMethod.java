/*
 * Describes one subscriber method: the reflected Method, its event type, thread mode, priority and
 * sticky flag. Equality uses a lazily built string of declaring class, method name and event type,
 * so thread mode, priority and sticky do not affect it.
 */
package org.greenrobot.eventbus;

import java.lang.reflect.Method;

public class HandlerMethod {
    final Method method;
     final ThreadMode threadMode;
    final Class<?> eventType;
    final int priority;
    final boolean sticky;
    /**
     * Used for efficient comparison
     */
    String methodString;

    public HandlerMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and null-checked so the string is built at most once under concurrent equals
     * calls; for example "a.B#onEvent(a.Evt".
     */
    private synchronized void initMethodString() {
        if (methodString == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            methodString = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof HandlerMethod) {
            initMethodString();
            ((HandlerMethod) other).initMethodString();
            return methodString.equals(((HandlerMethod) other).methodString);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Method.hashCode combines declaring class and method name, both part of methodString, so
        // equal objects hash alike.
        return method.hashCode();
    }
}
