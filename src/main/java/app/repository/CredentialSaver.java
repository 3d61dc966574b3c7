/*
 * An RxJava Action that runs after an authentication call and stores the session cookie, an
 * optional remember-me credential and the user model through the repository's credentialManager.
 * run unwraps the body with successOrThrows and requires a non-empty Set-Cookie header. It then
 * builds a pair of the cookie and an optional "key=value" string, saves both, and finally parses
 * the "user" object of the result data into an AuthenticationModel and saves it. The saves happen
 * in this order, so an exception while building the pair stops all of them.
 */
package app.repository;

import app.error.AppException;
import app.error.ResponseException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Response;

import vn.com.solleno.base.model.BaseResponse;
import vn.com.solleno.base.model.ResponseWrapper;
import vn.com.solleno.base.model.ResponsesKt;
import vn.com.solleno.base.model.user.AuthenticationModel;

public final class CredentialSaver implements io.reactivex.rxjava3.functions.Action {
    public final CloudRepositoryImpl repository;
    public final Response response;
    public final boolean rememberMe;

    @Override
    public final void run() throws ResponseException, AppException {
        ResponseWrapper responseWrapper = (ResponseWrapper) response.body();
        AuthenticationModel authenticationModel = null;
        // A null body, or a null result from successOrThrows, ends run with
        // IllegalArgumentException.
        BaseResponse successOrThrows = responseWrapper != null ? ResponsesKt.successOrThrows(responseWrapper) : null;
        if (successOrThrows == null) {
            throw new IllegalArgumentException("Null body " + response);
        }
        // The header is read only for a successful HTTP status; any other status takes the failure
        // path below.
        String cookie = response.isSuccessful() ? response.headers().get("Set-Cookie") : null;
        if (cookie == null || cookie.length() == 0) {
            // failure() is called for its error; if it returns, the KotlinNothingValueException
            // still stops run before anything is saved.
            successOrThrows.failure();
            throw new kotlin.KotlinNothingValueException();
        }
        // The remember-me credential is stored as "key=value"
        kotlin.Pair<String, String> credentials;
        if (rememberMe) {
            JsonObject data = (JsonObject) successOrThrows.getData();
            if (data == null) {
                throw new IllegalArgumentException("Null result " + response);
            }
            JsonObject remember = data.get("remember").getAsJsonObject();
            String key = remember.get("key").getAsJsonPrimitive().getAsString();
            if (key == null) {
                throw new IllegalArgumentException("Null remember->key " + remember);
            }
            String value = remember.get("value").getAsJsonPrimitive().getAsString();
            if (value == null) {
                throw new IllegalArgumentException("Null remember->value " + remember);
            }
            // Example: key "token" and value "abc" give the second element "token=abc".
            credentials = new kotlin.Pair<>(cookie, key + "=" + value);
        } else {
            credentials = new kotlin.Pair<>(cookie, null);
        }
        String str = credentials.getFirst();
        String str2 = credentials.getSecond();
        repository.credentialManager.saveCookie(str);
        // With rememberMe false the second element is null, so only the cookie is saved here.
        if (!(str2 == null || str2.length() == 0)) {
            repository.credentialManager.saveRememberMe(str2);
        }
        // The body is read a second time and its raw result is used, not the value checked by
        // successOrThrows.
        ResponseWrapper bodyWrapper = (ResponseWrapper) response.body();
        if (bodyWrapper != null) {
            BaseResponse result = bodyWrapper.getResult();
            if (result != null) {
                JsonObject resultData = (JsonObject) result.getData();
                if (resultData != null) {
                    JsonElement userElement = resultData.get("user");
                    // Only a JSON object under "user" is parsed; otherwise authenticationModel
                    // stays null and null is passed to saveAuthentication.
                    if (userElement != null && (userElement instanceof JsonObject)) {
                        String jsonElement = userElement.toString();
                        authenticationModel = repository.serializer.fromJson(jsonElement, AuthenticationModel.class);
                    }
                }
            }
        }
        repository.credentialManager.saveAuthentication(authenticationModel);
    }

    public CredentialSaver(CloudRepositoryImpl cloudRepositoryImpl, Response response, boolean rememberMe) {
        this.repository = cloudRepositoryImpl;
        this.response = response;
        this.rememberMe = rememberMe;
    }
}
