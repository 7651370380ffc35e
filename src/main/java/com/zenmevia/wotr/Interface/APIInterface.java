/*
 * Declares the Retrofit service behind the app's HTTP calls. Retrofit generates the
 * implementation, and each method returns an unexecuted Call that the caller runs with execute or
 * enqueue. Every method except createUser and the two image uploads takes an @Url argument that
 * overrides the base URL, so the caller picks the endpoint each time. Most requests are
 * form-encoded POSTs whose @Field strings, not the Java parameter names, are the keys the server
 * receives. Location lists use plain GETs and image uploads use multipart bodies.
 */
package com.zenmevia.wotr.Interface;

import com.google.gson.JsonObject;
import com.zenmevia.wotr.Object.BlockListObject;
import com.zenmevia.wotr.Object.ComplexListObject;
import com.zenmevia.wotr.Object.DistrictListObject;
import com.zenmevia.wotr.Object.MasterResponseListObject;
import com.zenmevia.wotr.Object.NotificationResponseObject;
import com.zenmevia.wotr.Object.OTPListObject;
import com.zenmevia.wotr.Object.StateListObject;
import com.zenmevia.wotr.Object.StatusListObject;
import com.zenmevia.wotr.Object.VillageListObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Plain GET to a caller-supplied address, with the body converted into DistrictListObject. The
     * block, village and state GETs below work the same way with their own list types.
     */
    @GET
    Call<DistrictListObject> getDistrictJSON(@Url String url);

    @GET
    Call<BlockListObject> getBlockJSON(@Url String url);

    @GET
    Call<VillageListObject> getVillageJSON(@Url String url);

    @GET
    Call<StateListObject> getStateJSON(@Url String url);

    /**
     * The fixed relative path is resolved against the Retrofit base URL. The JSONObject goes out
     * in its string form as the single form field data.
     */
    @FormUrlEncoded
    @POST("register")
    Call<StatusListObject> createUser(@Field("data") JSONObject data);

    /**
     * Sends the mobile number and password together with the four location codes in one form body.
     * Every value is a String, so the caller formats the codes.
     */
    @FormUrlEncoded
    @POST()
    Call<StatusListObject> updateLocation(@Url String url,
                                          @Field("MobileNo") String MobileNo, @Field("Password") String Password,
                                          @Field("StateCode") String StateCode,
                                          @Field("DistrictCode") String DistrictCode,
                                          @Field("BlockCode") String BlockCode,
                                          @Field("VillageCode") String VillageCode
                                       );

    /**
     * The JSONObject parameter is sent under the key data whatever its Java name, with FarmerGUID
     * as a separate field.
     */
    @FormUrlEncoded
    @POST
    Call<StatusListObject> postUploadDataJSON(@Url String url, @Field("FarmerGUID") String FarmerGUID, @Field("data") JSONObject tblPestListObject);

    /**
     * The response is typed as Object, so the caller gets whatever structure the converter builds
     * and must inspect it. The next method asks for a Gson JsonObject instead.
     */
    @FormUrlEncoded
    @POST
    Call<Object> getMastersJSON(@Url String url, @Field("MobileNo") String MobileNo);

    @FormUrlEncoded
    @POST
    Call<JsonObject> getMastersJSONData(@Url String url, @Field("MobileNo") String MobileNo, @Field("Password") String Password);

    @FormUrlEncoded
    @POST
    Call<Object> getDownloadDataJSON(@Url String url,  @Field("MobileNo") String MobileNo, @Field("Password") String Password
    );

    @FormUrlEncoded
    @POST
    Call<Object> getCommunityJSON(@Url String url, @Field("MobileNo") String MobileNo, @Field("RoleID") String RoleID);

    /**
     * requestOTP and GetOTP below have identical signatures and both send only MobileNo to the
     * address the caller chooses.
     */
    @FormUrlEncoded
    @POST
    Call<OTPListObject> requestOTP(@Url String url, @Field("MobileNo") String MobileNo);

    @FormUrlEncoded
    @POST
    Call<OTPListObject> verifyOTP(@Url String url, @Field("MobileNo") String MobileNo, @Field("OTP") String OTP);

    @FormUrlEncoded
    @POST()
    Call<OTPListObject> GetOTP(@Url String url, @Field("MobileNo") String MobileNo);

    @FormUrlEncoded
    @POST()
    Call<Object> getCommunityVillageJSON(@Url String url, @Field("VillageCode") String VillageCode);

    @FormUrlEncoded
    @POST
    Call<Object> getWeather(@Url String url, @Field("FarmerGUID") String FarmerGUID);

    @FormUrlEncoded
    @POST
    Call<Object> getAdvisoryJSON(@Url String url, @Field("FarmerGUID") String FarmerGUID);

    @FormUrlEncoded
    @POST
    Call<Object> getCulturalAdvisoryJSON(@Url String url, @Field("FarmerGUID") String FarmerGUID);

    @FormUrlEncoded
    @POST
    Call<Object> getCalculatorJSON(@Url String url, @Field("FarmerGUID") String FarmerGUID);

    /**
     * This is the only endpoint here that returns ComplexListObject. Fertilizer name and value
     * travel as strings alongside the farmer GUID and crop template ID.
     */
    @FormUrlEncoded
    @POST
    Call<ComplexListObject> getFertilizerResponse(@Url String url,
                                                  @Field("FarmerGUID") String FarmerGUID,
                                                  @Field("CropTemplateID") String cropTemplateID,
                                                  @Field("FertilizerName") String fertilizerName,
                                                  @Field("FertilizerValue") String fertilizerValue);



    @FormUrlEncoded
    @POST
    Call<Object> getNotification(@Url String url,
                                                  @Field("FarmerGUID") String FarmerGUID,
                                                  @Field("MobileNo") String mobileNo);

    /**
     * Sends the same two fields as getNotification, but the body maps onto
     * NotificationResponseObject instead of an untyped Object.
     */
    @FormUrlEncoded
    @POST
    Call<NotificationResponseObject> getNotificationCount(@Url String url,
                                    @Field("FarmerGUID") String FarmerGUID,
                                    @Field("MobileNo") String mobileNo);

    @FormUrlEncoded
    @POST
    Call<StatusListObject> postUploadLanguage(@Url String url,
                                    @Field("MobileNo") String mobileNo,
                                    @Field("DefaultLanguage") String defaultLanguage);


    @FormUrlEncoded
    @POST
    Call<StatusListObject> postUploadNotification(@Url String url,
                                      @Field("FarmerGUID") String FarmerGUID,
                                      @Field("MobileNo") String mobileNo,
                                      @Field("SeenOn") String seenOn,
                                      @Field("ID") String ID);

    /**
     * Differs from getAdisoryVillageDemandJSON only in lacking the VillageCode field.
     */
    @FormUrlEncoded
    @POST
    Call<Object> getAdisoryDemandJSON(@Url String url, @Field("MobileNo") String MobileNo,@Field("FarmerGUID") String FarmerGUID,
                                      @Field("StateCode") String StateCode,@Field("DistrictCode") String DistrictCode,
                                      @Field("BlockCode") String BlockCode
    );

    @FormUrlEncoded
    @POST
    Call<Object> getAdisoryVillageDemandJSON(@Url String url, @Field("MobileNo") String MobileNo,@Field("FarmerGUID") String FarmerGUID,
                                      @Field("StateCode") String StateCode,@Field("DistrictCode") String DistrictCode,
                                      @Field("BlockCode") String BlockCode,@Field("VillageCode") String VillageCode
    );

    /**
     * Multipart upload to the fixed uploadfile path. The unnamed MultipartBody.Part carries its
     * own name header, and the description is sent as a part named desc.
     */
    @Multipart
    @POST("uploadfile")
    Call<ResponseBody> postUploadImage(@Part MultipartBody.Part file, @Part("desc") RequestBody description);

    /**
     * Each list element becomes its own part in one request, followed by the desc part.
     */
    @Multipart
    @POST("uploadfile")
    Call<ResponseBody> postUploadImageMany(@Part List<MultipartBody.Part> img, @Part("desc") RequestBody description);

    /**
     * Returns the raw ResponseBody so the caller can read the image bytes, and the caller must
     * close that body afterwards.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> getImage(@Url String url,@Field("file_name") String filename);

    /**
     * Declares no form fields, so the POST carries no parameters and only the address selects what
     * is asked for.
     */
    @POST()
    Call<MasterResponseListObject> getLastUpdatedDate(@Url String url);
}
