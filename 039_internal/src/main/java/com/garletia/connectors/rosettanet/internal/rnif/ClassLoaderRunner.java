/*
 * Runs a supplier with the thread's context class loader set to the loader of MimeUtils.
 */
package com.garletia.connectors.rosettanet.internal.rnif;

import java.util.function.Supplier;

public class ClassLoaderRunner {

    public static <T> T runJavaMail(Supplier<T> body) {
        final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().setContextClassLoader(MimeUtils.class.getClassLoader());
            return body.get();
        } finally {
            // Restores the caller's loader even when the supplier throws.
            Thread.currentThread().setContextClassLoader(contextClassLoader);
        }
    }

}
