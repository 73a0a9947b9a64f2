// Stand-in for Parceler (com.lzh.compiler.parceler), which no registry serves: ParcelInjector, implemented by the
// generated <Class>BundleInjector classes.
package com.lzh.compiler.parceler;

import android.os.Bundle;

public interface ParcelInjector<T> {
    /** Fills the @Arg fields of the entity from the bundle. */
    void toEntity(T entity, Bundle bundle);

    /** Writes the @Arg fields of the entity into the bundle. */
    void toBundle(T entity, Bundle bundle);

    /** For classes that have no injector: moves nothing. */
    ParcelInjector NONE = new ParcelInjector() {
        @Override
        public void toEntity(Object entity, Bundle bundle) {
        }

        @Override
        public void toBundle(Object entity, Bundle bundle) {
        }
    };
}
