/*
 * Callback fired with the contract id once signing of a renewed contract completes.
 */
package com.bradevik.landlord.main.fragment.contract;

public interface NotifyListContractChangeListener {

    void onRenewContractSignComplete(String contractId);

}
