/*
 * Binder endpoint for sign-in callbacks from another process. The constructor attaches this object
 * under its interface descriptor, and onTransact unmarshals each incoming call by transaction
 * code. Only code 8 passes data on, sending a SignInResponse to onSignInResponse on this object
 * viewed as SignInCallbacksImpl; the other handled codes read their arguments and return. Every
 * handled call ends by writing an exception-free reply.
 */
package signin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ConnectionStatus;

import signinclient.AuthResult;
import signinclient.SignInCallbacksImpl;
import signinclient.SignInExtra;
import signinclient.SignInResponse;
import signinclient.SignInResponseHandler;

public class SignInCallbacksStub extends Binder implements IInterface {
    public SignInCallbacksStub() {
        // attachInterface lets queryLocalInterface return this object for a matching descriptor,
        // and getInterfaceDescriptor later yields the string that onTransact enforces.
        attachInterface(this,"com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are Binder's own transactions and go to the base handler
        // first; app codes must carry this interface's token, or enforceInterface throws.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        // Requires the runtime object to be a SignInCallbacksImpl, since this cast runs before the
        // switch for every transaction code.
        SignInResponseHandler handler = (SignInCallbacksImpl)this;
        switch (code) {
            // Codes without a case, including Binder's own codes that the base class did not
            // handle, return false, so the transaction counts as unhandled and no reply is
            // written.
            default: {
                return false;
            }
            case 9: {
                ParcelReader.read(parcel, SignInExtra.CREATOR);
                break;
            }
            case 8: {
                handler.onSignInResponse(ParcelReader.read(parcel, SignInResponse.CREATOR));
                break;
            }
            // Arguments are read in the order the caller wrote them; codes 7 and 3 each read two
            // objects, so reordering these reads would misparse the parcel.
            case 7: {
                ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.read(parcel, GoogleSignInAccount.CREATOR);
                break;
            }
            case 6:{
                ParcelReader.read(parcel, Status.CREATOR);
                break;
            }
            case 4: {
                ParcelReader.read(parcel, Status.CREATOR);
                break;
            }
            case 3: {
                ParcelReader.read(parcel, ConnectionStatus.CREATOR);
                ParcelReader.read(parcel, AuthResult.CREATOR);
                break;
            }
        }
        // Writes the no-exception header that the calling side reads before any results; returning
        // true marks the transaction as handled.
        reply.writeNoException();
        return true;
    }
}
