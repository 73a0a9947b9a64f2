// Stand-in for MSA's com.bun.miitmdid.interfaces.IdSupplier (the device identifier service is not
// rebuilt): the identifiers that the service hands over.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
