/*
 * Declares the HTTP endpoints as Retrofit suspend functions resolved against the client's base
 * URL. Login, captcha and the version check sit at the root, and the rest are under v1, split into
 * pda, wms and tms areas. Path arguments fill the braced segments, @Body objects go through the
 * converter, and @QueryMap methods send whatever map the caller builds, as
 * OutboundRepository.fetchRecordPage builds one with page, limit and optional filters. The call
 * wrapper classes, such as CancelOutboundCall, each hold a repository and invoke one of these
 * methods.
 */
package com.fenrorel.twms.pda.data.api

import com.fenrorel.twms.pda.data.model.AddItemRequest;
import com.fenrorel.twms.pda.data.model.AddItemResult;
import com.fenrorel.twms.pda.data.model.AppVersion;
import com.fenrorel.twms.pda.data.model.AuditOutboundRequest;
import com.fenrorel.twms.pda.data.model.AuditOutboundResponse;
import com.fenrorel.twms.pda.data.model.CancelOutboundRequest;
import com.fenrorel.twms.pda.data.model.CancelOutboundResponse;
import com.fenrorel.twms.pda.data.model.CaptchaData;
import com.fenrorel.twms.pda.data.model.ConfirmOutboundRequest;
import com.fenrorel.twms.pda.data.model.ConfirmOutboundResponse;
import com.fenrorel.twms.pda.data.model.CreateOutboundWaybillRequest;
import com.fenrorel.twms.pda.data.model.CreateOutboundWaybillResponse;
import com.fenrorel.twms.pda.data.model.CreatePackingResponse;
import com.fenrorel.twms.pda.data.model.FinishPackingResponse;
import com.fenrorel.twms.pda.data.model.GoodsComp;
import com.fenrorel.twms.pda.data.model.GoodsItem;
import com.fenrorel.twms.pda.data.model.GoodsUnit;
import com.fenrorel.twms.pda.data.model.InboundConfirmResult;
import com.fenrorel.twms.pda.data.model.InboundDetail;
import com.fenrorel.twms.pda.data.model.InboundScanResult;
import com.fenrorel.twms.pda.data.model.InboundValidation;
import com.fenrorel.twms.pda.data.model.InventoryBatch;
import com.fenrorel.twms.pda.data.model.InventoryComp;
import com.fenrorel.twms.pda.data.model.InventoryItem;
import com.fenrorel.twms.pda.data.model.InventoryLog;
import com.fenrorel.twms.pda.data.model.LoginData;
import com.fenrorel.twms.pda.data.model.LoginRequest;
import com.fenrorel.twms.pda.data.model.MyUserInfo;
import com.fenrorel.twms.pda.data.model.OutDepartureRequest;
import com.fenrorel.twms.pda.data.model.OutDepartureResponse;
import com.fenrorel.twms.pda.data.model.OutboundPhoto;
import com.fenrorel.twms.pda.data.model.OutboundPhotoListResponse;
import com.fenrorel.twms.pda.data.model.PackingProgress;
import com.fenrorel.twms.pda.data.model.PdaOutboundDetail;
import com.fenrorel.twms.pda.data.model.PdaOutboundItem;
import com.fenrorel.twms.pda.data.model.ScanLocationRequest;
import com.fenrorel.twms.pda.data.model.ScanLocationResult;
import com.fenrorel.twms.pda.data.model.ScanPackingRequest;
import com.fenrorel.twms.pda.data.model.ScanPackingResult;
import com.fenrorel.twms.pda.data.model.SplitItemRequest;
import com.fenrorel.twms.pda.data.model.SplitItemResult;
import com.fenrorel.twms.pda.data.model.TmsCarrierCompItem;
import com.fenrorel.twms.pda.data.model.TmsTransVehicleCompItem;
import com.fenrorel.twms.pda.data.model.UpdateLocationRequest;
import com.fenrorel.twms.pda.data.model.UpdatePackingExpressRequest;
import com.fenrorel.twms.pda.data.model.UpdateWmsPackingRequest;
import com.fenrorel.twms.pda.data.model.Warehouse;
import com.fenrorel.twms.pda.data.model.WmsOutboundMeta;
import com.fenrorel.twms.pda.data.model.WmsPackingDetail;
import com.fenrorel.twms.pda.data.model.WmsPackingListResponse;


import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * With Response as the return type, an HTTP error comes back as a non-successful Response with
 * body() null and errorBody() set, while network failures still throw.
 */
interface ApiService {

    // -- 认证 --
    @POST("login")
    suspend fun login(@Body request: LoginRequest): Response<LoginData>

    /**
     * Like login and captcha, this path is outside v1, unlike every other endpoint here.
     */
    @GET("pda/version/check")
    suspend fun checkAppVersion(@Query("current") current: String?): Response<AppVersion>

    @GET("captcha")
    suspend fun getCaptcha(): Response<CaptchaData>

    /**
     * Takes no arguments, so whose info comes back depends only on the credentials the request
     * carries.
     */
    @GET("v1/system/user/info")
    suspend fun getUserInfo(): Response<MyUserInfo>

    // -- 入库 --
    @GET("v1/pda/inbound")
    suspend fun getInboundList(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: String?, @Query("keyword") keyword: String?): Response<PageData<InboundValidation>>

    /**
     * The Long id is URL-encoded into the {id} segment, and the same path prefix serves every call
     * on one inbound order below.
     */
    @GET("v1/pda/inbound/{id}")
    suspend fun getInboundDetail(@Path("id") id: Long): Response<InboundDetail>

    /**
     * The barcode travels as a URL-encoded query parameter, not in a body.
     */
    @GET("v1/pda/inbound/{id}/scan/goods")
    suspend fun scanInboundGoods(@Path("id") id: Long, @Query("barcode") barcode: String?): Response<InboundScanResult>

    /**
     * AddItemRequest is serialized by the converter as the POST body.
     */
    @POST("v1/pda/inbound/{id}/item")
    suspend fun addInboundItem(@Path("id") id: Long, @Body request: AddItemRequest): Response<AddItemResult>

    /**
     * A Unit response carries no usable body; only the status tells success.
     */
    @PUT("v1/pda/inbound/{id}/item/{itemId}/location")
    suspend fun updateInboundItemLocation(@Path("id") id: Long, @Path("itemId") itemId: Long, @Body request: UpdateLocationRequest): Response<Unit>

    /**
     * Order id first, then item id; both are Long, so a swap would not be caught at compile time.
     */
    @POST("v1/pda/inbound/{id}/item/{itemId}/split")
    suspend fun splitInboundItem(@Path("id") id: Long, @Path("itemId") itemId: Long, @Body request: SplitItemRequest): Response<SplitItemResult>

    /**
     * Unlike the goods scan, the location scan sends its data in a POST body.
     */
    @POST("v1/pda/inbound/{id}/scan/location")
    suspend fun scanInboundLocation(@Path("id") id: Long, @Body request: ScanLocationRequest): Response<ScanLocationResult>

    /**
     * A PUT with no body; the id in the path alone picks the order.
     */
    @PUT("v1/pda/inbound/{id}/confirm")
    suspend fun confirmInbound(@Path("id") id: Long): Response<InboundConfirmResult>

    // -- 出库 --
    @GET("v1/pda/outbound")
    suspend fun getPdaOutboundList(@Query("page") page: Int, @Query("limit") limit: Int): Response<PageData<PdaOutboundItem>>

    /**
     * PDA view of one outbound order; getWmsOutboundMeta reads an order under the wms prefix.
     */
    @GET("v1/pda/outbound/{id}")
    suspend fun getPdaOutboundDetail(@Path("id") id: Long): Response<PdaOutboundDetail>

    /**
     * POST without a body; CreatePackingCall wraps it.
     */
    @POST("v1/pda/outbound/{id}/packing")
    suspend fun createPacking(@Path("id") id: Long): Response<CreatePackingResponse>

    /**
     * id picks the order and packId the package that the scan goes into.
     */
    @POST("v1/pda/outbound/{id}/packing/{packId}/scan")
    suspend fun scanPacking(@Path("id") id: Long, @Path("packId") packId: Long, @Body request: ScanPackingRequest): Response<ScanPackingResult>

    /**
     * Finishing a package is a bodiless PUT on its own path.
     */
    @PUT("v1/pda/outbound/{id}/packing/{packId}/finish")
    suspend fun finishPacking(@Path("id") id: Long, @Path("packId") packId: Long): Response<FinishPackingResponse>

    /**
     * Progress is read per order, so no packId appears.
     */
    @GET("v1/pda/outbound/{id}/packing/progress")
    suspend fun getPackingProgress(@Path("id") id: Long): Response<PackingProgress>

    /**
     * Unlike confirmInbound, this confirm needs a body, which ConfirmOutboundCall supplies.
     */
    @PUT("v1/pda/outbound/{id}/confirm")
    suspend fun confirmOutbound(@Path("id") id: Long, @Body request: ConfirmOutboundRequest): Response<ConfirmOutboundResponse>

    @POST("v1/pda/outbound/{id}/photo")
    @Multipart
    suspend fun uploadOutboundPhoto(@Path("id") id: Long, @Part file: MultipartBody.Part): Response<OutboundPhoto>

    /**
     * Same path as the upload; only the GET method tells them apart.
     */
    @GET("v1/pda/outbound/{id}/photo")
    suspend fun getOutboundPhotos(@Path("id") id: Long): Response<OutboundPhotoListResponse>

    @GET("v1/wms/inventory/comp")
    suspend fun getInventoryComp(): Response<InventoryComp>

    /**
     * Returns a bare List instead of PageData, so no paging applies.
     */
    @GET("v1/wms/warehouse/comp")
    suspend fun getWarehouseComp(): Response<List<Warehouse>>

    @GET("v1/wms/goods")
    suspend fun getGoodsList(@QueryMap params: Map<String, String>): Response<PageData<GoodsItem>>

    /**
     * One goods item by id, the same GoodsItem type that the paged list holds.
     */
    @GET("v1/wms/goods/{id}")
    suspend fun getGoodsDetail(@Path("id") id: Long): Response<GoodsItem>

    @GET("v1/wms/goods/comp")
    suspend fun getGoodsComp(): Response<GoodsComp>

    /**
     * A bare list for one goods id, not paged.
     */
    @GET("v1/wms/goods/{id}/units")
    suspend fun getGoodsUnits(@Path("id") id: Long): Response<List<GoodsUnit>>

    // -- WMS 库存 --
    @GET("v1/wms/inventory")
    suspend fun getInventoryList(@QueryMap params: Map<String, String>): Response<PageData<InventoryItem>>

    /**
     * Same QueryMap pattern as getInventoryList; any paging keys must be in the map.
     */
    @GET("v1/wms/inventory/log")
    suspend fun getInventoryLog(@QueryMap params: Map<String, String>): Response<PageData<InventoryLog>>

    @GET("v1/wms/inventory/batch")
    suspend fun getInventoryBatch(@QueryMap params: Map<String, String>): Response<PageData<InventoryBatch>>

    // -- WMS 出库单 --
    @GET("v1/wms/outbound")
    suspend fun getWmsOutboundList(@QueryMap params: Map<String, String>): Response<PageData<PdaOutboundItem>>

    @GET("v1/wms/outbound/{id}")
    suspend fun getWmsOutboundMeta(@Path("id") id: Long): Response<WmsOutboundMeta>

    /**
     * The audit, cancel and departure paths put the id after the action, unlike the other outbound
     * endpoints.
     */
    @PUT("v1/wms/outbound/audit/{id}")
    suspend fun auditOutbound(@Path("id") id: Long, @Body request: AuditOutboundRequest): Response<AuditOutboundResponse>

    /**
     * CancelOutboundCall wraps this with its stored request.
     */
    @PUT("v1/wms/outbound/cancel/{id}")
    suspend fun cancelOutbound(@Path("id") id: Long, @Body request: CancelOutboundRequest): Response<CancelOutboundResponse>

    /**
     * Named dispatchOutbound but on the departure path; SubmitDepartureCall reaches it through
     * TmsRepository.
     */
    @PUT("v1/wms/outbound/departure/{id}")
    suspend fun dispatchOutbound(@Path("id") id: Long, @Body request: OutDepartureRequest): Response<OutDepartureResponse>

    /**
     * Lists every package of one order; the routes below add packId to reach a single one.
     */
    @GET("v1/wms/outbound/{id}/packing")
    suspend fun listWmsPackings(@Path("id") id: Long): Response<WmsPackingListResponse>

    /**
     * One package path serves three methods: PUT updates, DELETE removes (DeletePackingCall), and
     * GET reads the detail.
     */
    @PUT("v1/wms/outbound/{id}/packing/{packId}")
    suspend fun updateWmsPacking(@Path("id") id: Long, @Path("packId") packId: Long, @Body request: UpdateWmsPackingRequest): Response<Unit>

    /**
     * Express data has its own sub-path and, like the package update, returns no body.
     */
    @PUT("v1/wms/outbound/{id}/packing/{packId}/express")
    suspend fun updatePackingExpress(@Path("id") id: Long, @Path("packId") packId: Long, @Body request: UpdatePackingExpressRequest): Response<Unit>

    /**
     * With Response<Unit>, isSuccessful is the only result.
     */
    @DELETE("v1/wms/outbound/{id}/packing/{packId}")
    suspend fun deleteWmsPacking(@Path("id") id: Long, @Path("packId") packId: Long): Response<Unit>

    @GET("v1/wms/outbound/{id}/packing/{packId}")
    suspend fun getWmsPackingDetail(@Path("id") id: Long, @Path("packId") packId: Long): Response<WmsPackingDetail>

    /**
     * ResponseBody is returned unconverted. The caller reads the PDF bytes and must close the
     * body.
     */
    @POST("v1/wms/outbound/{id}/packing/print/pdf")
    suspend fun printOutboundPackingPdf(@Path("id") id: Long): Response<ResponseBody>

    /**
     * The inbound PDF sits under the wms prefix, not pda.
     */
    @POST("v1/wms/inbound/{id}/packing/print/pdf")
    suspend fun printInboundPackingPdf(@Path("id") id: Long): Response<ResponseBody>

    @GET("v1/tms/carrier/comp")
    suspend fun getTmsCarrierComp(@Query("name") name: String?): Response<List<TmsCarrierCompItem>>

    /**
     * carrierId is boxed, so passing null omits it from the query.
     */
    @GET("v1/tms/transvehicle/comp")
    suspend fun getTmsTransVehicleComp(@Query("carrierId") carrierId: Long?, @Query("name") name: String?): Response<List<TmsTransVehicleCompItem>>

    /**
     * The path uses the plural waybills; CreateWaybillCall supplies the request.
     */
    @POST("v1/wms/outbound/{id}/waybills")
    suspend fun createOutboundWaybill(@Path("id") id: Long, @Body request: CreateOutboundWaybillRequest): Response<CreateOutboundWaybillResponse>
}
