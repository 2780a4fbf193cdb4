package adsinternal;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

/**
 * The ad loader's side of a native ad load, possibly in another process.
 */
public interface NativeAdLoadListener {
    void reportLoaded(NativeAdMapperAdapter ad) throws RemoteException;

    void reportFailure(String message) throws RemoteException;

    void reportError(AdError.Parcel error) throws RemoteException;
}
