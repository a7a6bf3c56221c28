package com.garletia.connectors.dynamicsnav.internal.service.connection.soap.client.utils;

import java.util.List;
import java.util.ListIterator;

import org.mule.runtime.core.api.util.ExceptionUtils;

public class SoapClientUtils {

    /**
     * Utility method to get the deepest occurrence of the given throwable type
     * from an exceptions stack.
     *
     * @param throwable the throwable which its stack trace must be checked.
     * @param type      the type to get its occurrence.
     * @param <ET>      the type of the occurrence
     * @return the deepest occurrence if found, {@code null} otherwise
     */
    public static <ET> ET getDeepestOccurenceOfType(Throwable throwable, Class<ET> type) {
        // Null input yields null rather than an exception, the same result as when no cause
        // matches.
        if (throwable == null || type == null) {
            return null;
        }

        final List<Throwable> throwableList = ExceptionUtils.getThrowableList(throwable);
        // ExceptionUtils returns the chain outermost first, so walking backwards from the end
        // finds the deepest cause before any wrapper of the same type.
        final ListIterator iterator = throwableList.listIterator(throwableList.size());
        while (iterator.hasPrevious()) {
            final Throwable t = (Throwable) iterator.previous();
            // isAssignableFrom also matches subclasses, so asking for a base exception type
            // returns the deepest instance of any subtype.
            if (type.isAssignableFrom(t.getClass())) {
                return (ET) t;
            }
        }

        return null;
    }

}
