// Stand-in for MSA's com.bun.miitmdid.interfaces.IIdentifierListener (the device identifier
// service is not rebuilt): told whether identifiers are supported.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
