/*
 * A raw Supplier that returns a new, empty ArrayList on every get call, never a shared instance.
 */
package com.pelvatix.library_core.manager.cloud;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new ArrayList();
    }
}
