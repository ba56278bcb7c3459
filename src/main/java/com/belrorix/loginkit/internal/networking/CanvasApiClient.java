/*
 * Declares the one Retrofit call, which POSTs a CanvasRequestBody to the GraphQL path and parses
 * the reply into a UserDataResult.
 */
package com.belrorix.loginkit.internal.networking;

import com.belrorix.loginkit.internal.CanvasRequestBody;
import com.belrorix.loginkit.models.UserDataResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CanvasApiClient {
    @POST("/canvasapi/graphql")
    Call<UserDataResult> fetchUserData(@Body CanvasRequestBody canvasRequestBody);
}
