/*
 * Declares the Retrofit service through which the app talks to its backend: each method binds one
 * HTTP endpoint, with its query parameters, form fields, headers and body, to a typed Call.
 * Invoking a method sends nothing. The returned Call runs only when it is executed or enqueued,
 * and the configured converter then maps the response onto the declared model. Most methods pass
 * the session token as an X-Auth-Token header. Several endpoints are declared more than once with
 * different result types or argument sets, so the caller has to choose the method whose model
 * matches the flag it sends.
 */
package com.velsania.app.beat.api;

import com.app.kickdrill.db.ListResponse;
import com.velsania.app.beat.models.ActionDetailList;
import com.velsania.app.beat.models.AreaManagerDetails;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.models.BeatStatisticsDetails;
import com.velsania.app.beat.models.CMLPSegmentModel;
import com.velsania.app.beat.models.CMLPYearlyFitmentModel;
import com.velsania.app.beat.models.CRMItemGrpModel;
import com.velsania.app.beat.models.CRMItemModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.ChildTaskResponseModel;
import com.velsania.app.beat.models.CmlpModel;
import com.velsania.app.beat.models.CommunicationList;
import com.velsania.app.beat.models.CompanyDetailsResponse;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.DealerLocationModel;
import com.velsania.app.beat.models.DealerModel;
import com.velsania.app.beat.models.DealerOrderDetails;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.DownloadAttachments;
import com.velsania.app.beat.models.EarningFragmentModel;
import com.velsania.app.beat.models.ExpenseListModel;
import com.velsania.app.beat.models.ExpenseType;
import com.velsania.app.beat.models.ExpenseViewModel;
import com.velsania.app.beat.models.ExpensesModel;
import com.velsania.app.beat.models.FormModel;
import com.velsania.app.beat.models.GRPCHARAList;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.GetFocusItemModel;
import com.velsania.app.beat.models.GetLogCountModel;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.GlommyMatricsDetails;
import com.velsania.app.beat.models.ILEDGERLists;
import com.velsania.app.beat.models.ITEMCHARVALUESList;
import com.velsania.app.beat.models.ITEMGROUPLists;
import com.velsania.app.beat.models.InfluencerAdded;
import com.velsania.app.beat.models.InfluencerBeatPlan;
import com.velsania.app.beat.models.InfluencerModel;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.InvoiceDetailModel;
import com.velsania.app.beat.models.InvoiceHistoryDataModel;
import com.velsania.app.beat.models.InvoiceList;
import com.velsania.app.beat.models.KYCModel;
import com.velsania.app.beat.models.LanguageModel;
import com.velsania.app.beat.models.LeadDetailsModel;
import com.velsania.app.beat.models.LeadIdToDeleteModel;
import com.velsania.app.beat.models.LeadLog;
import com.velsania.app.beat.models.LeadRootModel;
import com.velsania.app.beat.models.LeadRootModelOffline;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.LocationDetails;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.MLPItemBatch;
import com.velsania.app.beat.models.MLPItemPoint;
import com.velsania.app.beat.models.MLPPoint;
import com.velsania.app.beat.models.MLPRewardCatelog;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.MlpRewardPoints;
import com.velsania.app.beat.models.MyApprovalDataModel;
import com.velsania.app.beat.models.MyApprovalDetailModel;
import com.velsania.app.beat.models.MyApprovalResponseModel;
import com.velsania.app.beat.models.NotificationModel;
import com.velsania.app.beat.models.OrderHistoryDataListModel;
import com.velsania.app.beat.models.OrderList;
import com.velsania.app.beat.models.POSMPostDataModel;
import com.velsania.app.beat.models.PaymentReceiptDetailModel;
import com.velsania.app.beat.models.PaymentReceiptListModel;
import com.velsania.app.beat.models.PostResponseModel;
import com.velsania.app.beat.models.PrimeDetailViewModel;
import com.velsania.app.beat.models.ProductOrderDetails;
import com.velsania.app.beat.models.ProductiveVisitsDetailsForChart;
import com.velsania.app.beat.models.R3PAddressDistrictModel;
import com.velsania.app.beat.models.R3PAddressStateModel;
import com.velsania.app.beat.models.R3PDetailsModel;
import com.velsania.app.beat.models.R3PHeightModel;
import com.velsania.app.beat.models.R3PListModel;
import com.velsania.app.beat.models.R3PMarketCityModel;
import com.velsania.app.beat.models.R3PParentModel;
import com.velsania.app.beat.models.R3PStatementModel;
import com.velsania.app.beat.models.R3PWidthModel;
import com.velsania.app.beat.models.RangeModel;
import com.velsania.app.beat.models.RedeemptionFragmentModel;
import com.velsania.app.beat.models.RetailerCreditModel;
import com.velsania.app.beat.models.RetailerListModel;
import com.velsania.app.beat.models.ReturnPartModel;
import com.velsania.app.beat.models.ReturnTypeModel;
import com.velsania.app.beat.models.SalesAndOrderDetailsForChart;
import com.velsania.app.beat.models.SaveExpenseModel;
import com.velsania.app.beat.models.SaveNewLeadSourceModel;
import com.velsania.app.beat.models.SecondaryOrderAndSalesDetails;
import com.velsania.app.beat.models.SingleCommunicationDetails;
import com.velsania.app.beat.models.SledgerData;
import com.velsania.app.beat.models.TagMasterModel;
import com.velsania.app.beat.models.TaskHistoryDataListModel;
import com.velsania.app.beat.models.TopOrderSalesDetails;
import com.velsania.app.beat.models.UpdateCMLPData;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UsageStatisticsDetails;
import com.velsania.app.beat.models.UserDataList;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.UserListDetails;
import com.velsania.app.beat.models.UserStatisticsDetails;
import com.velsania.app.beat.models.WarRedemptionHistory;
import com.velsania.app.beat.models.WarRoomActivityModel;
import com.velsania.app.beat.models.WarRoomControlList;
import com.velsania.app.beat.models.WarRoomDataListModel;
import com.velsania.app.beat.models.WarRoomItemsDetails;
import com.velsania.app.beat.models.WarRoomProductCatalogModel;
import com.velsania.app.beat.models.WarRoomRedemptionRequestModel;
import com.velsania.app.beat.models.WarRoomRewardCatalogModel;
import com.velsania.app.beat.models.WarRoomStatusModel;
import com.velsania.app.beat.models.WarroomDynamicModel;
import com.velsania.app.beat.models.WarroomTaskCountModel;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations alone.
 * Paths without a leading slash resolve against the base URL's path. Paths that start with a
 * slash, such as the /api/WarRoom ones, replace that path and resolve from the host root, so
 * moving the API under a different base path affects the two groups differently.
 */
public interface ApiInterface {


    /**
     * This method shares its name with the ValidateUser method below, and Java picks the overload
     * from the argument types. This one takes (String, int, CharSequence, int) and returns the
     * filtered user list. The CharSequence is sent as its toString value. A null desc drops the
     * Desc parameter from the URL, while the int arguments are always sent, even when they are 0.
     */
    @GET("GetUserFilter")
    Call<List<UserListDetails>> getUserDetails(@Header("X-Auth-Token") String authToken,
                                               @Query("Flag") int flag,
                                               @Query("Desc") CharSequence desc,
                                               @Query("Ouserid") int ouserid
    );

    /**
     * This lookup sends no X-Auth-Token. It posts the user id and password as query parameters
     * with no request body and expects the response as a JSON array that becomes a list of
     * UserDetails. Calling it with two Strings selects this overload rather than the filtered user
     * list above.
     */
    @POST("ValidateUser")
    Call<List<UserDetails>> getUserDetails(
            @Query("USERID") String userid,
            @Query("Password") String password


    );

    /**
     * Only the int Flag reaches the server besides the token. Because Flag is a primitive it is
     * always present in the query string, so the server always receives some value, never a
     * missing parameter.
     */
    @GET("GetActiveInactiveUsers")
    Call<List<UserStatisticsDetails>> getUserStatisticsDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int flag
    );

    /**
     * Flag, Locid and Pid are primitives and are always written to the URL. Only desc can be left
     * out, by passing null. getLocationsInfluencerDetails calls a differently prefixed
     * GetLocationFilter path with the same parameters, but it wraps the result in ListResponse
     * instead of a bare List.
     */
    @GET("GetLocationFilter")
    Call<List<LocationDetails>> getLocationsDetails(@Header("X-Auth-Token") String authToken,
                                                    @Query("Flag") int Flag,
                                                    @Query("Desc") String desc,
                                                    @Query("Locid") int Locid,
                                                    @Query("Pid") int Pid
    );

    /**
     * This takes only the token and returns one GetConfiguration object rather than a list. The
     * response body must therefore hold a single top-level object for the converter to succeed.
     */
    @GET("API/MIS/GetConfiguration")
    Call<GetConfiguration> getConfiguration(@Header("X-Auth-Token") String authToken);

    /**
     * The result is wrapped in MasterList, unlike the CommunicationList returned by the GetRecords
     * call below. Both pkid and type are ints, so callers cannot omit either one; passing 0 still
     * sends "0".
     */
    @GET("api/MIS/GetCommunicateList") //Get 1:1 DETAILS
    Call<MasterList<SingleCommunicationDetails>> getSingleCommunicationDetails(@Header("X-Auth-Token") String authToken,
                                                                               @Query("pkid") int pkid,
                                                                               @Query("type") int type
    );

    /**
     * This is an incremental fetch keyed by TABLEID. LASTUPDATED is passed through as an opaque
     * string, so its format must match what the server parses. A null value omits the parameter
     * entirely instead of sending an empty one.
     */
    @GET("api/MIS/GetRecords")//Get All COMMUNICATION DETAILS
    Call<CommunicationList> getAllCommunicationList(@Header("X-Auth-Token") String authToken,
                                                    @Query("TABLEID") int TABLEID,
                                                    @Query("LASTUPDATED") String LASTUPDATED
    );


    /**
     * This overloads the paged getInfluencerList further down, which takes (String, int, int, int,
     * String) and calls a different endpoint. With three arguments of types (String, int, String),
     * the compiler binds this GetLoyInfluencer call, and the returned list arrives inside a
     * ListResponse wrapper.
     */
    @GET("API/MLPSync/GetLoyInfluencer")
    Call<ListResponse<InfluncerDataList>> getInfluencerList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("INFID") String infid
    );

    /**
     * The item filter ITEMID is a String while FLAG is an int. A null ITEMID therefore drops that
     * parameter, but FLAG is always sent.
     */
    @GET("API/MLPSync/GetLoyMLPItems")
    Call<ListResponse<MlpItems>> getMLPItemsList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ITEMID") String itemid
    );

    /**
     * FLAG is a String here, unlike the int flags of the neighbouring MLPSync calls. Callers pass
     * it already formatted, and null omits it.
     */
    @GET("API/MLPSync/MLP_Synchronization")
    Call<ListResponse<GetRecordsModel>> getMLPList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("LASTUPDATED") String LASTUPDATED
    );

    /**
     * This follows the same shape as getMLPItemBatchList below: an int Flag selects the query
     * mode, and a String id narrows it. Both responses are wrapped in ListResponse.
     */
    @GET("API/MLPSync/GetMLPItemPoint")
    Call<ListResponse<MLPItemPoint>> getMLPItemPointList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("ItemPointId") String ItemPointId
    );

    @GET("API/MLPSync/GetMLPItemBatch")
    Call<ListResponse<MLPItemBatch>> getMLPItemBatchList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("ItemBatchId") String ItemBatchId
    );

    /**
     * The catalog id travels as the String CATALOGID. The reward catalog rows come back inside
     * ListResponse, like the other MLPSync list calls.
     */
    @GET("API/MLPSync/GetSyncMLPRewardCatelog")
    Call<ListResponse<MLPRewardCatelog>> getSyncMLPRewardList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("CATALOGID") String CATALOGID
    );

    /**
     * The Mgmt_MLP_Statement endpoint is declared three times with identical parameters, and only
     * the result type differs: MlpRewardPoints here, then EarningFragmentModel and
     * RedeemptionFragmentModel. The caller must pair each method with the Flag value whose
     * response has that model's shape, because the converter maps whatever arrives onto the
     * declared type.
     */
    @GET("API/MLPSync/Mgmt_MLP_Statement")
    Call<MlpRewardPoints> getMLPRewardPointList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("InfluencerID") String InfluencerID
    );

    /**
     * The earnings view of the same statement endpoint. The request is identical to
     * getMLPRewardPointList, so the Flag argument alone determines which data the server returns
     * for this model.
     */
    @GET("API/MLPSync/Mgmt_MLP_Statement")
    Call<EarningFragmentModel> getMLPRewardEarningPointList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("InfluencerID") String InfluencerID
    );

    /**
     * The redemption view of the same statement endpoint. It is interchangeable with the two
     * methods above at the HTTP level; only the declared model it is parsed into differs.
     */
    @GET("API/MLPSync/Mgmt_MLP_Statement")
    Call<RedeemptionFragmentModel> getMLPRewardRedemptionPointList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("InfluencerID") String InfluencerID
    );

    /**
     * The Java parameter name does not matter to Retrofit. The value is sent under the query name
     * LastUpdate taken from the annotation, so renaming the parameter is harmless but editing the
     * annotation string changes the request.
     */
    @GET("API/MLPSync/MLP_GetDeliveryConfirm")
    Call<ListResponse<DeliveryConfirm>> getDelivryConfirmList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("LastUpdate") String LATSUPDATED
    );

    /**
     * BPID is a String filter next to an int FLAG. The beat plan rows return in a ListResponse.
     */
    @GET("API/MLPSync/MLP_BeatPlan")
    Call<ListResponse<InfluencerBeatPlan>> getInfluencerBeatPlanList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("BPID") String BPID
    );

    /**
     * Both INFID and DATE are plain strings, so formatting the date is the caller's
     * responsibility. The response is a single MLPPoint, not a list.
     */
    @GET("API/MLPSync/GetMLPCPOPUPPoints")
    Call<MLPPoint> getPointsBeatPlanList(
            @Header("X-Auth-Token") String authToken,
            @Query("INFID") String INFID,
            @Query("DATE") String DATE
    );

    /**
     * Flag is a String and FromDate is a free-form string. Passing null for either removes it from
     * the query rather than sending an empty value.
     */
    @GET("api/NotificationSync/GetNotification")
    Call<NotificationModel> getMLPNotification(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") String Flag,
            @Query("FromDate") String FromDate
    );


    @POST("API/MLPSync/Insert_RedumptionRequest")
    Call<UpdateResponseApproveReject> postRedemptionRequest(@Header("Content-Type") String content_type,
                                                            @Header("X-Auth-Token") String authToken,
                                                            @Query("FLAG") String FLAG,
                                                            @Body RequestBody requestBody);


    /**
     * postBeatPlan, postBeatPlanMulti and postBeatPlanMultiV1 share one signature and one result
     * type and differ only in the endpoint they post to. The caller chooses the single, multi or
     * V1 passbook insert purely by which method it calls.
     */
    @POST("API//MLPSync/Insert_MLPPassbook")
    Call<UpdateResponseApproveReject> postBeatPlan(@Header("Content-Type") String content_type,
                                                   @Header("X-Auth-Token") String authToken,
                                                   @Query("FLAG") String FLAG,
                                                   @Body RequestBody requestBody);


    /**
     * The signature and header handling are identical to postBeatPlan. Only the
     * Insert_MLPPassbookMulti endpoint differs, and the body passes through unchanged as the
     * caller built it.
     */
    @POST("API//MLPSync/Insert_MLPPassbookMulti")
    Call<UpdateResponseApproveReject> postBeatPlanMulti(@Header("Content-Type") String content_type,
                                                        @Header("X-Auth-Token") String authToken,
                                                        @Query("FLAG") String FLAG,
                                                        @Body RequestBody requestBody);

    /**
     * This is the V1 variant of the multi passbook insert. The argument order is Content-Type,
     * token, FLAG, body, the same as its two siblings.
     */
    @POST("API//MLPSync/Insert_MLPPassbookMultiV1")
    Call<UpdateResponseApproveReject> postBeatPlanMultiV1(@Header("Content-Type") String content_type,
                                                          @Header("X-Auth-Token") String authToken,
                                                          @Query("FLAG") String FLAG,
                                                          @Body RequestBody requestBody);


    /**
     * The path starts with a slash, so it resolves from the host root regardless of the base URL
     * path. The response is parsed as InfluencerAdded, the same model the influencer insert
     * returns.
     */
    @POST("/API/MLPSync/Insert_MechanicTrackLocation")
    Call<InfluencerAdded> postTrackingData(@Header("Content-Type") String content_type,
                                           @Header("X-Auth-Token") String authToken,
                                           @Query("FLAG") String FLAG,
                                           @Body RequestBody requestBody);


    /**
     * Unlike most inserts this takes no FLAG; everything the server needs must be inside the
     * request body.
     */
    @POST("/api/Influencer/InsertInfluencer")
    Call<InfluencerAdded> postInfluencer(@Header("Content-Type") String content_type,
                                         @Header("X-Auth-Token") String authToken,
                                         @Body RequestBody requestBody);

    /**
     * The delivery confirmation is posted with only headers and a body and returns
     * InfluencerAdded. Retrofit parses the result into that model.
     */
    @POST("/API/MLPSync/Insert_MLPDeliveryConfirm")
    Call<InfluencerAdded> postDeliveryConfirm(@Header("Content-Type") String content_type,
                                              @Header("X-Auth-Token") String authToken,
                                              @Body RequestBody requestBody);


    /**
     * Only the token is sent. The task counts come back inside a ListResponse, even though the
     * request has no filters at all.
     */
    @GET("api/CmlpSync/GetMISAPPTaskCount")
    Call<ListResponse<WarroomTaskCountModel>> getTaskCount(
            @Header("X-Auth-Token") String authToken
    );

    /**
     * FLAG and ID are ints and are always sent; DESC is the only optional filter. The result is a
     * single CmlpModel wrapper rather than a bare list.
     */
    @GET("/api/CmlpSync/GetCmlpMast")
    Call<CmlpModel> getCMLPDataList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int flag,
            @Query("ID") int id,
            @Query("DESC") String desc
    );

    /**
     * This is the segment master, and getYearlyFimentList below is the segment transaction list.
     * Both take an int FLAG and a String SEGMENTID but are parsed into different models.
     */
    @GET("/api/CmlpSync/Get_CMLP_SEGMENT_MAST")
    Call<CMLPSegmentModel> getCMLPSegmentList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int flag,
            @Query("SEGMENTID") String segmentid
    );

    @GET("/api/CmlpSync/Get_CMLP_SEGMENT_TRANS")
    Call<CMLPYearlyFitmentModel> getYearlyFimentList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("SEGMENTID") String SEGMENTID
    );

    /**
     * The user id travels as the query parameter userid alongside the String FLAG, so the server
     * sees both in the URL while the record data is in the body.
     */
    @POST("/api/CmlpSync/Insert_CmlpMastTrans")
    Call<UpdateCMLPData> updateCMLPData(
            @Header("Content-Type") String content_type,
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("userid") int userId,
            @Body RequestBody requestBody);

    /**
     * GetWarTask is declared twice. This version sends FORUSERID as an int and parses into
     * WarRoomDataListModel. getItemWarTask sends FORUSERID as a String and parses into
     * WarRoomItemsDetails. Callers pick the one matching the FLAG they send.
     */
    @GET("/api/WarRoom/GetWarTask")
    Call<WarRoomDataListModel> getWarTask(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ASSIGNEDTO") int ASSIGNEDTO,
            @Query("WARTASKID") int WARTASKID,
            @Query("FORUSERID") int FORUSERID
    );

    /**
     * Because FORUSERID is a String here, a null removes it from the query. In getWarTask above
     * the int is always sent, even as 0.
     */
    @GET("/api/WarRoom/GetWarTask")
    Call<WarRoomItemsDetails> getItemWarTask(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ASSIGNEDTO") int ASSIGNEDTO,
            @Query("WARTASKID") int WARTASKID,
            @Query("FORUSERID") String FORUSERID
    );

    /**
     * This is the original status lookup. getWarStatusV1 below calls a separate endpoint and adds
     * WARTASKID; both parse into the same WarRoomStatusModel.
     */
    @GET("/api/WarRoom/GetWarStatus")
    Call<WarRoomStatusModel> getWarStatus(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("STATUSID") int STATUSID,
            @Query("TASKTYPEID") String TASKTYPEID
    );

    /**
     * This differs from getWarStatus only by the extra WARTASKID filter and the _V1 path. Since
     * the result type is shared, switching between them needs no change in response handling.
     */
    @GET("/api/WarRoom/GetWarStatus_V1")
    Call<WarRoomStatusModel> getWarStatusV1(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("STATUSID") int STATUSID,
            @Query("TASKTYPEID") String TASKTYPEID,
            @Query("WARTASKID") String WARTASKID

    );

    /**
     * This is one of the two PUT calls in the interface. The USERID int and the String FLAG go in
     * the query, and the item data goes in the body with the given Content-Type.
     */
    @PUT("/api/WarRoom/UpdateWarTaskItem")
    Call<UpdateResponseApproveReject> postWarTAskItem(@Header("Content-Type") String content_type,
                                                      @Header("X-Auth-Token") String authToken,
                                                      @Query("FLAG") String FLAG,
                                                      @Query("USERID") int USERID,
                                                      @Body RequestBody requestBody);

    /**
     * This is a POST with no body. Every field, including the free-text REMARK and the DATE, goes
     * into the query string, where Retrofit URL-encodes each value. Any argument passed as null is
     * left out of the URL.
     */
    @POST("api/WarRoom/SaveChildTask")
    Call<ChildTaskResponseModel> postChildTaskData(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("WARTASKID") String WARTASKID,
            @Query("TAGID") String TAGID,
            @Query("STATUSID") String STATUSID,
            @Query("REMARK") String REMARK,
            @Query("DATE") String DATE
    );


    /**
     * WARTASKID and FORUSERID are Strings here, while getWarTask takes them as ints. Callers must
     * convert ids to text before calling.
     */
    @GET("/api/WarRoom/GetWarTaskHistory")
    Call<TaskHistoryDataListModel> getTaskHistory(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("WARTASKID") String WARTASKID,
            @Query("FORUSERID") String FORUSERID
    );

    /**
     * FORUSERID is an int and always sent. DESC is an optional search string that is dropped when
     * null.
     */
    @GET("/api/WarRoom/GetUserList")
    Call<UserDataList> getUserDatalList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("FORUSERID") int FORUSERID,
            @Query("DESC") String DESC
    );

    /**
     * The activity log shares its parameter shape with getTaskHistory: an int FLAG plus String
     * task and user ids.
     */
    @GET("/api/WarRoom/GetWarActivity")
    Call<WarRoomActivityModel> getWarActivity(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("WARTASKID") String WARTASKID,
            @Query("FORUSERID") String FORUSERID
    );

    /**
     * This is declared as a POST but carries no body; every filter, including PAGENO for paging,
     * is a String query parameter. The query name is Flag even though the Java parameter is FLAG.
     */
    @POST("api/WarRoom/GetProductCatalog")
    Call<WarRoomProductCatalogModel> getWarRoomProductCataLogs(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") String FLAG,
            @Query("ITEMID") String ITEMID,
            @Query("SUBGRPID") String SUBGRPID,
            @Query("SLID") String SLID,
            @Query("ITEMCODE") String ITEMCODE,
            @Query("PAGENO") String PAGENO,
            @Query("DESCR") String DESCR
    );


    /**
     * GetRecords serves several tables chosen by TABLEID. This method, getIledgerRecordsList and
     * getFoucusRecord all call it and differ only in extra parameters or in the row model the
     * converter fills.
     */
    @GET("api/SYNC/GetRecords")
    Call<ListResponse<GetRecordsModel>> getRecordsList(
            @Header("X-Auth-Token") String authToken,
            @Query("TABLEID") String TABLEID,
            @Query("LASTUPDATED") String LASTUPDATED,
            @Query("userid") int userId

    );

    /**
     * This sends no auth header. All identifiers except MID are ints, so only MID can be omitted,
     * by passing null.
     */
    @GET("/api/Sync/DownloadItemAttachments")
    Call<ListResponse<DownloadAttachments>> getDownloadAttachmentsList(
            @Query("FLAG") int FLAG,
            @Query("ID") int ID,
            @Query("FILEID") int FILEID,
            @Query("MID") String MID,
            @Query("userid") int userId
    );

    @GET("/api/Sync/GetAttachment")
    @Streaming
    Call<ResponseBody> downloadFile(@Query("FLAG") int FLAG,
                                    @Query("ID") int ID,
                                    @Query("FILEID") int FILEID,
                                    @Query("MID") int MID,
                                    @Query("userid") int userId,
                                    @Query("FileName") String FileName
    );

    /**
     * This is the same GetRecords endpoint as getRecordsList, with two extra int parameters, from
     * and to, that bound the requested rows. Both are always sent, so a caller cannot leave the
     * range open.
     */
    @GET("api/SYNC/GetRecords")
    Call<ListResponse<GetRecordsModel>> getIledgerRecordsList(
            @Header("X-Auth-Token") String authToken,
            @Query("TABLEID") String TABLEID,
            @Query("LASTUPDATED") String LASTUPDATED,
            @Query("from") int from,
            @Query("to") int to,
            @Query("userid") int userId

    );

    /**
     * The query names here differ in case from the GetRecords calls (flag, LastUpdatedDate,
     * Userid). They must stay exactly as written, because they are sent verbatim.
     */
    @GET("api/Sync/GetLogCount")
    Call<ListResponse<GetLogCountModel>> getIledgersRecordsCount(
            @Header("X-Auth-Token") String authToken,
            @Query("flag") String FLAG,
            @Query("LastUpdatedDate") String LASTUPDATED,
            @Query("Userid") int userId

    );


    /**
     * This takes only a String FLAG; the return types are listed in a single ReturnTypeModel.
     */
    @GET("api/SalesReturnSync/GetSalesReturnList")
    Call<ReturnTypeModel> getSalesReturnTypeList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );

    /**
     * Return metadata such as SLID, coordinates, task and beat plan ids, and the return date all
     * travel as String query parameters. The part lines travel in the body. A null for any query
     * argument omits it from the URL.
     */
    @POST("api/SalesReturnsync/War_InsertRETURNSMASTTrans")
    Call<ReturnPartModel> postSalesReturnData(@Header("Content-Type") String content_type,
                                              @Header("X-Auth-Token") String authToken,
                                              @Query("Flag") String Flag,
                                              @Query("RETURNID") String RETURNID,
                                              @Query("SLID") String SLID,
                                              @Query("LATITUDE") String LATITUDE,
                                              @Query("LONGITUDE") String LONGITUDE,
                                              @Query("WARTASKID") String WARTASKID,
                                              @Query("BPID") String BPID,
                                              @Query("RETURNON") String RETURNON,
                                              @Body RequestBody requestBody);

    /**
     * This takes only the token and returns the approval summary as one MyApprovalResponseModel
     * object.
     */
    @GET("GetApprovalSummary")
    Call<MyApprovalResponseModel> getApprovalResponseList(
            @Header("X-Auth-Token") String authToken
    );

    /**
     * GetTopOrders is declared four times with identical parameters. Each declaration parses the
     * returned array into a different row type: TopOrderSalesDetails, ProductOrderDetails,
     * DealerOrderDetails or AreaManagerDetails. The Flag value chosen by the caller has to match
     * the type of the method used.
     */
    @GET("GetTopOrders")
    Call<List<TopOrderSalesDetails>> getTopOrderSalesDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Percent") int Percent,
            @Query("Userid") int Userid
    );

    /**
     * This is the product view of GetTopOrders. Flag, Percent and Userid are ints and are always
     * sent.
     */
    @GET("GetTopOrders")
    Call<List<ProductOrderDetails>> getProductOrderDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Percent") int Percent,
            @Query("Userid") int Userid
    );

    /**
     * This is the dealer view of the same endpoint. Only the element type of the returned list
     * differs from the other three.
     */
    @GET("GetTopOrders")
    Call<List<DealerOrderDetails>> getDealerOrderDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Percent") int Percent,
            @Query("Userid") int Userid
    );

    /**
     * This is the area manager view of GetTopOrders. The request is the same as its three
     * siblings.
     */
    @GET("GetTopOrders")
    Call<List<AreaManagerDetails>> getAreaManagerDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Percent") int Percent,
            @Query("Userid") int Userid
    );

    /**
     * Locid is a String and Ouserid is an int, the same pair that getSalesAndOrderDetailsForChart
     * and getBeatStatisticsDetails use.
     */
    @GET("GetSecondarySO")
    Call<List<SecondaryOrderAndSalesDetails>> getSecondaryOrderAndSalesDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Locid") String Locid,
            @Query("Ouserid") int Ouserid
    );

    /**
     * Only an int Flag selects the data. The response array becomes a list of chart rows.
     */
    @GET("GetProductiveVisits")
    Call<List<ProductiveVisitsDetailsForChart>> getProductiveVisitsDetailsForChart(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag
    );

    /**
     * The path spells the metrics endpoint as GetGloomyMetrics, and the model is
     * GlommyMatricsDetails. Both names must be kept as written to match the server and the model
     * class.
     */
    @GET("GetGloomyMetrics")
    Call<List<GlommyMatricsDetails>> getGloomyMetricsDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag
    );

    /**
     * This has the same parameter set as getSecondaryOrderAndSalesDetails, but it calls the graph
     * endpoint and returns chart rows.
     */
    @GET("GetOrderSalesGraph")
    Call<List<SalesAndOrderDetailsForChart>> getSalesAndOrderDetailsForChart(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Locid") String Locid,
            @Query("Ouserid") int Ouserid
    );

    /**
     * The usage statistics are selected by an int Flag only and are parsed into a list of
     * UsageStatisticsDetails.
     */
    @GET("GetUserDealerActivity")
    Call<List<UsageStatisticsDetails>> getUsageStatisticsDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag
    );


    /**
     * Flag is a String here, whereas the other dashboard calls use an int Flag. Callers pass it as
     * text.
     */
    @GET("GetBeatStatistics")
    Call<List<BeatStatisticsDetails>> getBeatStatisticsDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") String Flag,
            @Query("Locid") String Locid,
            @Query("Ouserid") int Ouserid
    );

    /**
     * This is a POST without a body: Flag, DateFlag and Userid are all int query parameters, and
     * the attendance rows come back as a list.
     */
    @POST("SummaryReport")
    Call<List<AttendanceDetails>> getAttendanceDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("DateFlag") int DateFlag,
            @Query("Userid") int Userid
    );

    /**
     * MID and FLAG are Strings, so they can be omitted with null. SYSDOCID is an int and is always
     * present.
     */
    @GET("ViewApproveDetails")
    Call<MyApprovalDetailModel> getViewApproveDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("MID") String Mid,
            @Query("SYSDOCID") int Sysdocid,
            @Query("FLAG") String FLAG
    );


    /**
     * The approve or reject payload is entirely in the body. The reply is parsed into
     * UpdateResponseApproveReject, the model that many inserts here share.
     */
    @POST("ApproveDoc")
    Call<UpdateResponseApproveReject> postApproveDoc(@Header("Content-Type") String content_type,
                                                     @Header("X-Auth-Token") String authToken,
                                                     @Body RequestBody requestBody);


    /**
     * postWarRedemptionRequest and postWarRedemptionDeliveryConfirm post to the same
     * Insert_RedumptionRequest endpoint with identical parameters. Only the Flag value and the
     * body contents distinguish a request from a delivery confirmation.
     */
    @POST("api/Sync_RBPRedemtion_V5/Insert_RedumptionRequest")
    Call<AssignToModel> postWarRedemptionRequest(@Header("Content-Type") String content_type,
                                                 @Header("X-Auth-Token") String authToken,
                                                 @Query("Flag") String Flag,
                                                 @Query("ACHIEVEID") String ACHIEVEID,
                                                 @Body RequestBody requestBody);

    /**
     * This is identical on the wire to postWarRedemptionRequest. It exists as a separate method
     * name, so the call site reads as a delivery confirmation.
     */
    @POST("api/Sync_RBPRedemtion_V5/Insert_RedumptionRequest")
    Call<AssignToModel> postWarRedemptionDeliveryConfirm(@Header("Content-Type") String content_type,
                                                         @Header("X-Auth-Token") String authToken,
                                                         @Query("Flag") String Flag,
                                                         @Query("ACHIEVEID") String ACHIEVEID,
                                                         @Body RequestBody requestBody);

    /**
     * There is no Content-Type header parameter here. The body is sent with whatever media type
     * the caller gave the RequestBody.
     */
    @POST("api/Warroom/Insert_UserTrackLocation")
    Call<AssignToModel> postTrackLocation(@Header("X-Auth-Token") String authToken,
                                          @Query("FLAG") String FLAG,
                                          @Body RequestBody requestBody);

    /**
     * The POSM payload goes in the body, and Flag is sent in the query. The result is parsed as
     * POSMPostDataModel.
     */
    @POST("api/POSMSampleAPI/PostPOSMSample")
    Call<POSMPostDataModel> postPOSMData(@Header("Content-Type") String content_type,
                                         @Header("X-Auth-Token") String authToken,
                                         @Query("Flag") String Flag,
                                         @Body RequestBody requestBody);

    /**
     * The delivery and history lookups below share one parameter list and the WarRedemptionHistory
     * model and differ only in endpoint. ACHIEVEID and SLID are ints and are always sent.
     */
    @GET("api/Sync_RBPRedemtion_V5/GetRedumptionDelivery")
    Call<WarRedemptionHistory> getWarRedemptionDeliveryConfirm(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ACHIEVEID") int ACHIEVEID,
            @Query("SLID") int SLID,
            @Query("DESC") String DESC
    );

    /**
     * This is the request history counterpart of getWarRedemptionDeliveryConfirm. DESC is the only
     * argument that can be omitted.
     */
    @GET("api/Sync_RBPRedemtion_V5/GetRedumptionRequest")
    Call<WarRedemptionHistory> getWarRedemptionHistory(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ACHIEVEID") int ACHIEVEID,
            @Query("SLID") int SLID,
            @Query("DESC") String DESC
    );

    /**
     * The Java parameter is named ACHIEVEID, but it is sent under the query name ID. CommonMethod
     * is declared twice, and the reward catalog or the redemption point model is chosen by which
     * method is called.
     */
    @GET("api/Sync_RBPRedemtion_V5/CommonMethod")
    Call<WarRoomRewardCatalogModel> getWarRoomRewardCatalog(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ID") int ACHIEVEID,
            @Query("DESC") String DESC
    );

    /**
     * This is the same CommonMethod request as getWarRoomRewardCatalog. The FLAG value must
     * correspond to the WarRoomRedemptionRequestModel shape this method parses.
     */
    @GET("api/Sync_RBPRedemtion_V5/CommonMethod")
    Call<WarRoomRedemptionRequestModel> getWarRedemptionPoint(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ID") int ACHIEVEID,
            @Query("DESC") String DESC
    );

    /**
     * The form definition is selected by the int FORMID alone and is returned as a FormModel.
     */
    @GET("GetFormDetails")
    Call<FormModel> getMasterForm(
            @Header("X-Auth-Token") String authToken,
            @Query("FORMID") int FORMID
    );

    /**
     * FORUSERID is a String, so the order history for the current user can be requested by passing
     * null and letting the parameter drop.
     */
    @GET("/api/WarRoom/GetWarOrderHistory")
    Call<OrderHistoryDataListModel> getOrderHistory(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("FORUSERID") String FORUSERID
    );

    /**
     * This returns the same LeadRootModelOffline model as GetLeadTasks further down, from a
     * different endpoint that also accepts LeadId and UserId filters.
     */
    @GET("api/CRMSync/GetLeadwithTaskDetails")
    Call<LeadRootModelOffline> GetLeadDetailsList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("LeadId") String LeadId,
            @Query("UserId") String UserId
    );

    /**
     * FLAG, SYSDOCID and DOCID are all ints and are always sent, so there is no way to omit a
     * filter except by the value the server ignores.
     */
    @GET("GetApprovals")
    Call<MyApprovalDataModel> getMyApprovals(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("SYSDOCID") int SYSDOCID,
            @Query("DOCID") int DOCID
    );

    /**
     * This call sends no auth header. It carries the company code and the device and app ids as
     * query parameters and returns the company details.
     */
    @GET("InitialConfig")
    Call<CompanyDetailsResponse> getCompanyDetails(
            @Query("COMPCODE") String COMPCODE,
            @Query("DEVICEID") int DEVICEID,
            @Query("APPID") int APPID
    );

    /**
     * This is a POST with only a FLAG query parameter and no body. It returns CRMMastersModel,
     * which GetCRMMastersDetails also returns from a different endpoint.
     */
    @POST("api/CRMSync/CRM_Masters")
    Call<CRMMastersModel> GetCRMMasters(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );

    /**
     * The user help list for lead assignment is keyed by FLAG alone. It shares AssignUserModel
     * with GetCRMAssignToUsers.
     */
    @GET("api/CRMSync/GetCRMUserMasterHelp")
    Call<AssignUserModel> GetCRMAssignUsers(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );

    /**
     * All four filters are Strings sent as query parameters of a bodyless POST. Passing null for
     * LeadStatus, Desc or AssignedTo removes that filter from the request.
     */
    @POST("api/CRMSync/MisGetLead")
    Call<LeadRootModel> GetLeadList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("LeadStatus") String LeadStatus,
            @Query("Desc") String Desc,
            @Query("AssignedTo") String AssignedTo
    );


    /**
     * The lead update goes entirely in the body with an explicit Content-Type, and the reply is
     * parsed as LeadDetailsModel.
     */
    @POST("api/CRMSync/MisUpdateLeads")
    Call<LeadDetailsModel> postLeadDetails(@Header("Content-Type") String content_type,
                                           @Header("X-Auth-Token") String authToken,
                                           @Body RequestBody requestBody);

    /**
     * This returns the ids of leads assigned to the user in a LeadIdToDeleteModel. Only FLAG is
     * sent besides the token.
     */
    @GET("api/CRMSync/GetAssignedLeadsUserwise")
    Call<LeadIdToDeleteModel> getLeadIDListToDelete(@Header("X-Auth-Token") String authToken,
                                                    @Query("FLAG") String FLAG
    );

    /**
     * SLID and Desc are optional String filters. FLAG selects the kind of source list.
     */
    @GET("api/CRMSync/GetSledgerHelp")
    Call<LeadSourceModel> GetLeadSourceList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("SLID") String SLID,
            @Query("Desc") String Desc
    );


    /**
     * The customer type help is selected by a String FLAG and returned as one CustomerTypeModel.
     */
    @GET("api/CRMSync/GetCustomerTypeHelp")
    Call<CustomerTypeModel> GetCustomerTypeList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );

    /**
     * This is a bodyless POST: the lead id and the assignee id are both String query parameters,
     * and a null for either is omitted from the URL.
     */
    @POST("api/CRMSync/InsertCRMLeadAssignTo")
    Call<AssignToModel> AssignUserToLead(
            @Header("X-Auth-Token") String authToken,
            @Query("LEADID") String LEADID,
            @Query("ASSIGNTOID") String ASSIGNTOID
    );

    /**
     * The new lead and its source task travel in the body. The result model is
     * SaveNewLeadSourceModel.
     */
    @POST("api/CRMSync/SyncInsertLeadSourceTask")
    Call<SaveNewLeadSourceModel> PostNewLeadDetails(@Header("Content-Type") String content_type,
                                                    @Header("X-Auth-Token") String authToken,
                                                    @Body RequestBody requestBody);

    /**
     * This takes DESC and UserId as optional String filters, unlike GetCRMAssignUsers, which takes
     * FLAG only.
     */
    @GET("api/CRMSync/GetAssignToDetails")
    Call<AssignUserModel> GetCRMAssignToUsers(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("DESC") String DESC,
            @Query("UserId") String UserId
    );

    /**
     * The task details are posted in the body with an explicit Content-Type. The reply is an
     * AssignToModel, the generic response model used by many inserts here.
     */
    @POST("api/CRMSync/InsertCRMLeadTaskDetails")
    Call<AssignToModel> AssignTask(@Header("Content-Type") String content_type,
                                   @Header("X-Auth-Token") String authToken,
                                   @Body RequestBody requestBody);

    /**
     * itemID and itemgrpid are optional String filters and are sent with these exact lower-case
     * query names.
     */
    @GET("api/CRMSync/GetILedgerHelp")
    Call<CRMItemModel> GetCRMItems(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("itemID") String itemID,
            @Query("itemgrpid") String itemgrpid
    );

    /**
     * ItemGropId is the literal query name the server receives, so the spelling in the annotation
     * has to stay as it is.
     */
    @GET("api/CRMSync/GetItemGroupHelp")
    Call<CRMItemGrpModel> GetCRMItemsGroup(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("ItemGropId") String ItemGropId,
            @Query("PID") String PID
    );

    /**
     * This sends no auth header; only Content-Type and the body reach the server. The reply is
     * parsed as PostResponseModel.
     */
    @POST("api/MIS/InsertCommunication")
    Call<PostResponseModel> postMessageToServer(@Header("Content-Type") String content_type,
                                                @Body RequestBody requestBody);

    /**
     * UserId and LASTUpdate are both Strings, so the caller supplies the last update time already
     * formatted. The log rows arrive inside a ListResponse.
     */
    @GET("api/CRMSync/GetSyncLeadLogDetails")
    Call<ListResponse<LeadLog>> GetSyncLeadLogDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("UserId") String UserId,
            @Query("LASTUpdate") String LASTUpdate
    );

    /**
     * This returns CRMMastersModel from GetLeadDetails, the same model as GetCRMMasters, so the
     * same parsing code can handle either response.
     */
    @GET("api/CRMSync/GetLeadDetails")
    Call<CRMMastersModel> GetCRMMastersDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );


    /**
     * This posts several offline leads in one body and returns UpdateResponseApproveReject rather
     * than a lead model.
     */
    @POST("api/CRMSync/InsertCRMMultiLeadOffline")
    Call<UpdateResponseApproveReject> postLeadDetailsData(@Header("Content-Type") String content_type,
                                                          @Header("X-Auth-Token") String authToken,
                                                          @Body RequestBody requestBody);

    /**
     * This has the same result type as GetLeadDetailsList but takes only FLAG and calls the task
     * list endpoint.
     */
    @GET("api/CRMSync/GetCRMTaskList")
    Call<LeadRootModelOffline> GetLeadTasks(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG
    );

    /**
     * Flag and SLID are Strings. The statement comes back as one R3PStatementModel.
     */
    @GET("api/WarRoom/GetWarR3PStatement")
    Call<R3PStatementModel> GetR3PStatement(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") String Flag,
            @Query("SLID") String SLID
    );

    /**
     * Every filter (FLAG, DSID, LOCID, DESC) is an optional String, so any of them can be dropped
     * by passing null.
     */
    @GET("api/R3PEnrollment/GetR3PEnrollmentTask")
    Call<R3PListModel> getR3PEnrollList(@Header("X-Auth-Token") String authToken,
                                        @Query("FLAG") String FLAG,
                                        @Query("DSID") String DSID,
                                        @Query("LOCID") String LOCID,
                                        @Query("DESC") String DESC
    );

    /**
     * The dealer list takes a String FLAG and an optional DESC search text.
     */
    @GET("api/R3PEnrollment/GetDealerList")
    Call<DealerModel> getDealerList(@Header("X-Auth-Token") String authToken,
                                    @Query("FLAG") String FLAG,
                                    @Query("DESC") String DESC
    );

    /**
     * This takes only the token and a FLAG and returns the parent customers for R3P as one wrapper
     * model.
     */
    @GET("api/RetailerR3PEnrollment/GetCustomerParentList")
    Call<R3PParentModel> getCustParentForR3P(@Header("X-Auth-Token") String authToken,
                                             @Query("FLAG") String FLAG
    );

    /**
     * This is a bodyless POST: the mobile number and SLID are sent as query parameters, and the
     * answer is parsed as AssignToModel.
     */
    @POST("api/R3PEnrollment/GetR3PRetailerExists")
    Call<AssignToModel> isMobileNoExist(@Header("X-Auth-Token") String authToken,
                                        @Query("MOBILENO") String MOBILENO,
                                        @Query("SLID") String SLID
    );

    /**
     * The market city help is selected by FLAG alone.
     */
    @GET("api/RetailerR3PEnrollment/GetParentMarketCityList")
    Call<R3PMarketCityModel> getMarketCityForR3P(@Header("X-Auth-Token") String authToken,
                                                 @Query("FLAG") String FLAG
    );

    /**
     * FLAG and EnrolmentID are ints and are always sent. The path starts with a slash, so it
     * resolves from the host root.
     */
    @GET("/api/R3PEnrollment/GetR3PEnrolledList")
    Call<R3PDetailsModel> getR3PDetailData(@Header("X-Auth-Token") String authToken,
                                           @Query("FLAG") int FLAG,
                                           @Query("EnrolmentID") int EnrolmentID
    );

    @FormUrlEncoded
    @POST("api/R3PEnrollment/Insert_R3PRetailerEnroll_v1")
    Call<AssignToModel> postFormR3PDataForEnrollment(@Header("X-Auth-Token") String authToken,
                                                     @Field("FLAG") String FLAG,
                                                     @Field("Json") String Json);

    /**
     * The document content is passed as the String DataFile form field together with MID and Doc.
     * The whole payload is URL-encoded into the form body, so it has to already be text.
     */
    @FormUrlEncoded
    @POST("api/RetailerR3PEnrollment/FileMasterSave")
    Call<AssignToModel> postKycDocNewR3PEnrollment(
            @Header("X-Auth-Token") String authToken,
            @Field("MID") String MID,
            @Field("DataFile") String DataFile,
            @Field("Doc") String Doc
    );

    /**
     * This mirrors postFormR3PDataForEnrollment with the same FLAG and Json form fields, but posts
     * to the retailer enrollment endpoint.
     */
    @FormUrlEncoded
    @POST("api/RetailerR3PEnrollment/Insert_RetailerR3PEnrollment_v1")
    Call<AssignToModel> PostFormR3PDataForNewEnrollment(@Header("X-Auth-Token") String authToken,
                                                        @Field("FLAG") String FLAG,
                                                        @Field("Json") String Json);

    /**
     * GetBillShipToAddressList is declared twice with the same parameters, once for states and
     * once for districts. The FLAG the caller sends has to match the model the chosen method
     * parses.
     */
    @GET("API/RetailerR3PEnrollment/GetBillShipToAddressList")
    Call<R3PAddressStateModel> getStateList(@Header("X-Auth-Token") String authToken,
                                            @Query("FLAG") String FLAG,
                                            @Query("LOCID") String LOCID,
                                            @Query("Desc") String Desc
    );

    /**
     * This is the same request as getStateList. The district list model is the only difference,
     * with LOCID narrowing the lookup.
     */
    @GET("API/RetailerR3PEnrollment/GetBillShipToAddressList")
    Call<R3PAddressDistrictModel> getDistrictList(@Header("X-Auth-Token") String authToken,
                                                  @Query("FLAG") String FLAG,
                                                  @Query("LOCID") String LOCID,
                                                  @Query("Desc") String Desc
    );

    /**
     * GetShopBannerList also backs getWidth below. The height and width options are distinguished
     * only by FLAG and by the declared result model.
     */
    @GET("api/RetailerR3PEnrollment/GetShopBannerList")
    Call<R3PHeightModel> getHeight(@Header("X-Auth-Token") String authToken,
                                   @Query("FLAG") String FLAG
    );

    /**
     * This is the width counterpart of getHeight, the same request with a different parse target.
     */
    @GET("api/RetailerR3PEnrollment/GetShopBannerList")
    Call<R3PWidthModel> getWidth(@Header("X-Auth-Token") String authToken,
                                 @Query("FLAG") String FLAG
    );

    /**
     * Loy_CommonHelp is a bodyless POST declared three times: retailers here, KYC and language
     * lists further down. An int FLAG selects the list, and the declared model must match it.
     */
    @POST("api/Loyalty/Loy_CommonHelp")
    Call<RetailerListModel> getRetailerList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("DESC") String DESC);

    /**
     * The parameters are those of getLocationsDetails, but the result is wrapped in ListResponse
     * and the endpoint sits under API/DashboardAPI.
     */
    @GET("API/DashboardAPI/GetLocationFilter")
    Call<ListResponse<LocationDetails>> getLocationsInfluencerDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("Desc") String desc,
            @Query("Locid") int Locid,
            @Query("Pid") int Pid
    );

    /**
     * This form-encoded sync list and the ones below each send pkid and type as form fields.
     * Either field can be left out by passing null, and each parses into its own ListResponse row
     * type.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetGRPCHARALists")
    Call<ListResponse<GRPCHARAList>> getGRPCHARAList(
            @Header("X-Auth-Token") String authToken,
            @Field("pkid") String pkid,
            @Field("type") String type
    );

    /**
     * The token for this call is sent under the X-U-Token header, not X-Auth-Token like the other
     * sync list calls. Any change to authentication headers has to cover this method separately.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetSledgerLists")
    Call<ListResponse<SledgerData>> getSLEDGERList(@Header("X-U-Token") String authToken,
                                                   @Field("pkid") String pkid,
                                                   @Field("type") String type);

    /**
     * This follows the same pkid and type form pattern as the other Get*Lists sync calls and
     * returns location rows.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetLOCLists")
    Call<ListResponse<LocationList>> getLocationList(
            @Header("X-Auth-Token") String authToken,
            @Field("pkid") String pkid,
            @Field("type") String type
    );

    /**
     * The item group rows come back in a ListResponse, using the same form-field request as its
     * siblings.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetITEMGROUPLists")
    Call<ListResponse<ITEMGROUPLists>> getITEMGROUPLists(
            @Header("X-Auth-Token") String authToken,
            @Field("pkid") String pkid,
            @Field("type") String type
    );

    /**
     * This is the ILEDGER list request, the same form-encoded pkid and type shape as its
     * neighbours.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetILEDGERLists")
    Call<ListResponse<ILEDGERLists>> getILEDGERLists(
            @Header("X-Auth-Token") String authToken,
            @Field("pkid") String pkid,
            @Field("type") String type
    );

    /**
     * The Java name says chara, but the endpoint is GetITEMCHARVALUESLists, and the rows parse
     * into ITEMCHARVALUESList.
     */
    @FormUrlEncoded
    @POST("api/Sync/GetITEMCHARVALUESLists")
    Call<ListResponse<ITEMCHARVALUESList>> getItemCharaList(
            @Header("X-Auth-Token") String authToken,
            @Field("pkid") String pkid,
            @Field("type") String type
    );

    /**
     * This is the KYC view of Loy_CommonHelp, the same request shape as getRetailerList with a
     * different result model.
     */
    @POST("api/Loyalty/Loy_CommonHelp")
    Call<KYCModel> getKycList(@Header("X-Auth-Token") String authToken, @Query("FLAG") int FLAG, @Query("DESC") String DESC);

    /**
     * This is the language view of Loy_CommonHelp. The int FLAG decides which list the server
     * returns.
     */
    @POST("api/Loyalty/Loy_CommonHelp")
    Call<LanguageModel> getLanguageList(@Header("X-Auth-Token") String authToken, @Query("FLAG") int FLAG, @Query("DESC") String DESC);

    /**
     * Flag and ExpTypeId are ints and are always sent; Desc is optional.
     */
    @GET("api/Expenses/GetExpensesType")
    Call<ExpenseType> getGetExpensesType(@Header("X-Auth-Token") String authToken,
                                         @Query("Flag") int Flag,
                                         @Query("ExpTypeId") int exptypeId,
                                         @Query("Desc") String Desc);

    /**
     * The header order here is token first, then Content-Type, the reverse of most posts above.
     * Since headers bind by position, swapping the two arguments at a call site would send the
     * token as the content type.
     */
    @POST("api/Expenses/SaveApproveExpenses")
    Call<SaveExpenseModel> saveApproveExpenses(@Header("X-Auth-Token") String authToken,
                                               @Header("Content-Type") String content_type,
                                               @Query("Flag") String Flag,
                                               @Body RequestBody requestBody);

    /**
     * Flag, ExpenseId and PageNo are ints and are always sent. The date and search filters are
     * Strings and are dropped when null.
     */
    @GET("api/Expenses/GetExpenses")
    Call<ExpensesModel> getExpenseDateList(@Header("X-Auth-Token") String authToken,
                                           @Query("Flag") int Flag,
                                           @Query("ExpenseId") int ExpenseId,
                                           @Query("ExpenseDate") String ExpenseDate,
                                           @Query("FromDate") String FromDate,
                                           @Query("ToDate") String ToDate,
                                           @Query("Desc") String desc,
                                           @Query("PageNo") int PageNo
                                           );

    /**
     * GetExpenses is declared three times. This version and getExpenseView send only Flag,
     * ExpenseId and PageNo and differ in the model parsed. getExpenseDateList adds date and search
     * filters.
     */
    @GET("api/Expenses/GetExpenses")
    Call<ExpenseListModel> getExpense(@Header("X-Auth-Token") String authToken,
                                      @Query("Flag") int Flag,
                                      @Query("ExpenseId") int ExpenseId,
                                      @Query("PageNo") int PageNo
    );

    /**
     * This is the same request as getExpense. The ExpenseViewModel result is the only difference.
     */
    @GET("api/Expenses/GetExpenses")
    Call<ExpenseViewModel> getExpenseView(@Header("X-Auth-Token") String authToken,
                                          @Query("Flag") int Flag,
                                          @Query("ExpenseId") int ExpenseId,
                                          @Query("PageNo") int PageNo
    );

    /**
     * As in saveApproveExpenses, the token comes before Content-Type, and the argument order at
     * call sites must follow that.
     */
    @POST("api/Expenses/SaveExpenses")
    Call<SaveExpenseModel> saveExpense(@Header("X-Auth-Token") String authToken,
                                       @Header("Content-Type") String content_type,
                                       @Body RequestBody requestBody);

    /**
     * This calls the same GetRecords endpoint as getRecordsList, but its rows parse as
     * GetFocusItemModel, so the TABLEID passed must be one whose rows have that shape.
     */
    @GET("api/SYNC/GetRecords")
    Call<ListResponse<GetFocusItemModel>> getFoucusRecord(
            @Header("X-Auth-Token") String authToken,
            @Query("TABLEID") String TABLEID,
            @Query("LASTUPDATED") String LASTUPDATED,
            @Query("userid") int userId
    );

    /**
     * ACTIONID is an int and always sent. DESC narrows the help list by text.
     */
    @GET("/api/WarRoom/GetWarActionHelp")
    Call<ActionDetailList> getGetWarActionHelp(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int FLAG,
            @Query("ACTIONID") int ACTIONID,
            @Query("DESC") String DESC
    );

    /**
     * Both FLAG and TAGID are Strings, so either can be omitted with null.
     */
    @GET("api/WarRoom/GetTagmastHelp")
    Call<TagMasterModel> getTagMaster(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("TAGID") String TAGID
    );


    /**
     * The query names here are mixed case (Flag, WarStatusID, WarTaskID) and are sent exactly as
     * written.
     */
    @GET("/api/WarRoom/GetWarStatusFields")
    Call<WarroomDynamicModel> getDynamicView(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("WarStatusID") String warStatusId,
            @Query("WarTaskID") String warTaskId
    );

    /**
     * controlList and controlListNew call the same GetWarControl endpoint. The new variant adds
     * WARTASKID, and both return WarRoomControlList.
     */
    @GET("/api/WarRoom/GetWarControl")//GetWarControl
    Call<WarRoomControlList> controlList(@Header("X-Auth-Token") String authToken,
                                         @Query("FLAG") String FLAG,
                                         @Query("Id") int Id,
                                         @Query("Desc") String Desc,
                                         @Query("SLID") String SLID);

    /**
     * This differs from controlList only by the optional WARTASKID query parameter.
     */
    @GET("/api/WarRoom/GetWarControl")//GetWarControl
    Call<WarRoomControlList> controlListNew(@Header("X-Auth-Token") String authToken,
                                         @Query("FLAG") String FLAG,
                                         @Query("Id") int Id,
                                         @Query("Desc") String Desc,
                                         @Query("SLID") String SLID,
                                            @Query("WARTASKID") String WARTASKID
                                            );

    /**
     * GetSalesOrderPrime is declared twice with identical parameters, as the order list here and
     * as PrimeDetailViewModel in getPrimeOrderDetail. FLAG, MID, TID and PageNo are always sent.
     */
    @GET("api/PrimeSales/GetSalesOrderPrime")
    Call<OrderList> getPrimeOrderList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int Flag,
            @Query("MID") int MID,
            @Query("TID") int TID,
            @Query("PageNo") int PageNo,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate
    );

    /**
     * GetSalesInvoice serves both the list and the detail model. It also shares its method name
     * with the warroom getInvoiceList overload below, which Java tells apart by its (String,
     * String, String, int) parameters.
     */
    @GET("api/SalesInvoice/GetSalesInvoice")
    Call<InvoiceList> getInvoiceList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int Flag,
            @Query("MID") int MID,
            @Query("PageNo") int PageNo,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate
    );

    /**
     * This is the same request as the paged getInvoiceList above; the converter fills
     * InvoiceDetailModel instead of InvoiceList.
     */
    @GET("api/SalesInvoice/GetSalesInvoice")
    Call<InvoiceDetailModel> getInvoiceDetail(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int Flag,
            @Query("MID") int MID,
            @Query("PageNo") int PageNo,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate
    );

    /**
     * The Java parameters TYPE and Val are sent under the query names Type and SelectedVal. Both
     * are ints and are always present.
     */
    @GET("api/PrimeSales/GetDateRange")
    Call<RangeModel> getPrimeRange(
            @Header("X-Auth-Token") String authToken,
            @Query("Type") int TYPE,
            @Query("SelectedVal") int Val

    );

    /**
     * This is the detail view of GetSalesOrderPrime. The request is identical to
     * getPrimeOrderList, so the FLAG and MID values must select a single order for this model to
     * match.
     */
    @GET("api/PrimeSales/GetSalesOrderPrime")
    Call<PrimeDetailViewModel> getPrimeOrderDetail(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") int Flag,
            @Query("MID") int MID,
            @Query("TID") int TID,
            @Query("PageNo") int PageNo,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate
    );

    /**
     * All ids and PageNo are ints and are always sent; only Desc can be omitted. The path begins
     * with a slash and resolves from the host root.
     */
    @GET("/api/PrimeMaster/GetRetailerList")
    Call<RetailerCreditModel> getRetailerCreditList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("SLID") int SLID,
            @Query("ParentId") int ParentId,
            @Query("LocId") int LocId,
            @Query("Desc") String Desc,
            @Query("PageNo") int PageNo
    );

    /**
     * GetPaymentReceipt is declared twice with identical parameters, once for the receipt list and
     * once for the detail model, with paging by the int PAGENO.
     */
    @GET("api/PaymentReceipt/GetPaymentReceipt")
    Call<PaymentReceiptListModel> getPaymentReceiptList(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("MID") int MID,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate,
            @Query("PAGENO") int PAGENO
    );

    /**
     * This is the detail counterpart of getPaymentReceiptList, the same request parsed into
     * PaymentReceiptDetailModel.
     */
    @GET("api/PaymentReceipt/GetPaymentReceipt")
    Call<PaymentReceiptDetailModel> getPaymentReceiptDetails(
            @Header("X-Auth-Token") String authToken,
            @Query("Flag") int Flag,
            @Query("MID") int MID,
            @Query("Desc") String Desc,
            @Query("FromDate") String FromDate,
            @Query("ToDate") String ToDate,
            @Query("PAGENO") int PAGENO
    );

    /**
     * This overloads the paged getInvoiceList above. With (String, String, String, int) arguments
     * it calls the Warroom retailer invoice endpoint and returns InvoiceHistoryDataModel.
     */
    @GET("API/Warroom/GetRetailerInvoice")
    Call<InvoiceHistoryDataModel> getInvoiceList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("SLID") String SLID,
            @Query("userid") int userid
    );

    /**
     * This overloads the MLPSync getInfluencerList near the top. These int flag, id and page
     * arguments select the paged Influencer endpoint, and lower-case flag and desc are the query
     * names actually sent.
     */
    @GET("api/Influencer/GetInfluencer")
    Call<InfluencerModel> getInfluencerList(@Header("X-Auth-Token") String authToken,
                                            @Query("flag") int flag,
                                            @Query("InfluencerId") int InfluencerId,
                                            @Query("Pageno") int Pageno,
                                            @Query("desc") String desc
    );

    /**
     * FLAG, DESC and SLID are optional String filters, and the location list for dealers comes
     * back as one DealerLocationModel.
     */
    @GET("api/R3PEnrollment/GetLocationFilterList")
    Call<DealerLocationModel> getDealerLocationList(
            @Header("X-Auth-Token") String authToken,
            @Query("FLAG") String FLAG,
            @Query("DESC") String DESC,
            @Query("SLID") String SLID
    );


}
