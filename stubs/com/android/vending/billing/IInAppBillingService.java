// Stand-in for the Play Store billing service interface
// (com.android.vending.billing.IInAppBillingService): the calls the app makes on a bound
// service. No store is present and nothing here binds one, so the app holds none and stays unpaid.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A plain interface, without the AIDL-generated Stub or IInterface base.
 */
public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
}
