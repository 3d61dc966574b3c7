/*
 * An RxJava Function that turns a Retrofit Response into a Completable by passing it, with the
 * request's remember flag, to the repository's wrapResponse. The chosen branch depends on variant,
 * but both branches make the same call.
 */
package app.repository;

import io.reactivex.rxjava3.core.Completable;

import retrofit2.Response;

import vn.com.solleno.base.model.VerifySignUpOtpRequest;

public final class OtpVerifyMapper implements io.reactivex.rxjava3.functions.Function<Object, Completable> {
    public final int variant;
    public final CloudRepositoryImpl repository;
    public final VerifySignUpOtpRequest request;

    @Override
    public final Completable apply(Object obj) {
        // Every variant value, 0 or any other, reaches the same wrapResponse call with the same
        // arguments.
        switch (this.variant) {
            case 0:
                CloudRepositoryImpl cloudRepositoryImpl = this.repository;
                VerifySignUpOtpRequest verifySignUpOtpRequest = this.request;
                // obj must be a Response; anything else ends in ClassCastException.
                Response response = (Response) obj;
                return cloudRepositoryImpl.wrapResponse(response, verifySignUpOtpRequest.getRemember());
            default:
                CloudRepositoryImpl cloudRepositoryImpl2 = this.repository;
                VerifySignUpOtpRequest verifySignUpOtpRequest2 = this.request;
                Response response2 = (Response) obj;
                return cloudRepositoryImpl2.wrapResponse(response2, verifySignUpOtpRequest2.getRemember());
        }
    }

    public OtpVerifyMapper(CloudRepositoryImpl cloudRepositoryImpl, VerifySignUpOtpRequest verifySignUpOtpRequest, int variant) {
        this.variant = variant;
        this.repository = cloudRepositoryImpl;
        this.request = verifySignUpOtpRequest;
    }
}
