package com.fenrorel.twms.pda.data.api;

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

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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

public interface ApiService {

    // -- 认证 --
    @POST("login")
    Object login(@Body LoginRequest request, Continuation<? super Response<LoginData>> continuation);

    /**
     * Like login and captcha, this path is outside v1, unlike every other endpoint here.
     */
    @GET("pda/version/check")
    Object checkAppVersion(@Query("current") String current, Continuation<? super Response<AppVersion>> continuation);

    @GET("captcha")
    Object getCaptcha(Continuation<? super Response<CaptchaData>> continuation);

    @GET("v1/system/user/info")
    Object getUserInfo(Continuation<? super Response<MyUserInfo>> continuation);

    // -- 入库 --
    @GET("v1/pda/inbound")
    Object getInboundList(@Query("page") int page, @Query("limit") int limit, @Query("status") String status, Continuation<? super Response<PageData<InboundValidation>>> continuation);

    @GET("v1/pda/inbound/{id}")
    Object getInboundDetail(@Path("id") long id, Continuation<? super Response<InboundDetail>> continuation);

    /**
     * The barcode travels as a URL-encoded query parameter, not in a body.
     */
    @GET("v1/pda/inbound/{id}/scan/goods")
    Object scanInboundGoods(@Path("id") long id, @Query("barcode") String barcode, Continuation<? super Response<InboundScanResult>> continuation);

    @POST("v1/pda/inbound/{id}/item")
    Object addInboundItem(@Path("id") long id, @Body AddItemRequest request, Continuation<? super Response<AddItemResult>> continuation);

    /**
     * A Unit response carries no usable body; only the status tells success.
     */
    @PUT("v1/pda/inbound/{id}/item/{itemId}/location")
    Object updateInboundItemLocation(@Path("id") long id, @Path("itemId") long itemId, @Body UpdateLocationRequest request, Continuation<? super Response<Unit>> continuation);

    @POST("v1/pda/inbound/{id}/item/{itemId}/split")
    Object splitInboundItem(@Path("id") long id, @Path("itemId") long itemId, @Body SplitItemRequest request, Continuation<? super Response<SplitItemResult>> continuation);

    @POST("v1/pda/inbound/{id}/scan/location")
    Object scanInboundLocation(@Path("id") long id, @Body ScanLocationRequest request, Continuation<? super Response<ScanLocationResult>> continuation);

    @PUT("v1/pda/inbound/{id}/confirm")
    Object confirmInbound(@Path("id") long id, Continuation<? super Response<InboundConfirmResult>> continuation);

    // -- 出库 --
    @GET("v1/pda/outbound")
    Object getPdaOutboundList(@Query("page") int page, @Query("limit") int limit, Continuation<? super Response<PageData<PdaOutboundItem>>> continuation);

    @GET("v1/pda/outbound/{id}")
    Object getPdaOutboundDetail(@Path("id") long id, Continuation<? super Response<PdaOutboundDetail>> continuation);

    @POST("v1/pda/outbound/{id}/packing")
    Object createPacking(@Path("id") long id, Continuation<? super Response<CreatePackingResponse>> continuation);

    @POST("v1/pda/outbound/{id}/packing/{packId}/scan")
    Object scanPacking(@Path("id") long id, @Path("packId") long packId, @Body ScanPackingRequest request, Continuation<? super Response<ScanPackingResult>> continuation);

    @PUT("v1/pda/outbound/{id}/packing/{packId}/finish")
    Object finishPacking(@Path("id") long id, @Path("packId") long packId, Continuation<? super Response<FinishPackingResponse>> continuation);

    @GET("v1/pda/outbound/{id}/packing/progress")
    Object getPackingProgress(@Path("id") long id, Continuation<? super Response<PackingProgress>> continuation);

    @PUT("v1/pda/outbound/{id}/confirm")
    Object confirmOutbound(@Path("id") long id, @Body ConfirmOutboundRequest request, Continuation<? super Response<ConfirmOutboundResponse>> continuation);

    @POST("v1/pda/outbound/{id}/photo")
    @Multipart
    Object uploadOutboundPhoto(@Path("id") long id, @Part MultipartBody.Part file, Continuation<? super Response<OutboundPhoto>> continuation);

    @GET("v1/pda/outbound/{id}/photo")
    Object getOutboundPhotos(@Path("id") long id, Continuation<? super Response<OutboundPhotoListResponse>> continuation);

    @GET("v1/wms/inventory/comp")
    Object getInventoryComp(Continuation<? super Response<InventoryComp>> continuation);

    @GET("v1/wms/warehouse/comp")
    Object getWarehouseComp(Continuation<? super Response<List<Warehouse>>> continuation);

    @GET("v1/wms/goods")
    Object getGoodsList(@QueryMap Map<String, String> params, Continuation<? super Response<PageData<GoodsItem>>> continuation);

    @GET("v1/wms/goods/{id}")
    Object getGoodsDetail(@Path("id") long id, Continuation<? super Response<GoodsItem>> continuation);

    @GET("v1/wms/goods/comp")
    Object getGoodsComp(Continuation<? super Response<GoodsComp>> continuation);

    @GET("v1/wms/goods/{id}/units")
    Object getGoodsUnits(@Path("id") long id, Continuation<? super Response<List<GoodsUnit>>> continuation);

    // -- WMS 库存 --
    @GET("v1/wms/inventory")
    Object getInventoryList(@QueryMap Map<String, String> params, Continuation<? super Response<PageData<InventoryItem>>> continuation);

    @GET("v1/wms/inventory/log")
    Object getInventoryLog(@QueryMap Map<String, String> params, Continuation<? super Response<PageData<InventoryLog>>> continuation);

    @GET("v1/wms/inventory/batch")
    Object getInventoryBatch(@QueryMap Map<String, String> params, Continuation<? super Response<PageData<InventoryBatch>>> continuation);

    // -- WMS 出库单 --
    @GET("v1/wms/outbound")
    Object getWmsOutboundList(@QueryMap Map<String, String> params, Continuation<? super Response<PageData<PdaOutboundItem>>> continuation);

    @GET("v1/wms/outbound/{id}")
    Object getWmsOutboundMeta(@Path("id") long id, Continuation<? super Response<WmsOutboundMeta>> continuation);

    /**
     * The audit, cancel and departure paths put the id after the action, unlike the other outbound
     * endpoints.
     */
    @PUT("v1/wms/outbound/audit/{id}")
    Object auditOutbound(@Path("id") long id, @Body AuditOutboundRequest request, Continuation<? super Response<AuditOutboundResponse>> continuation);

    @PUT("v1/wms/outbound/cancel/{id}")
    Object cancelOutbound(@Path("id") long id, @Body CancelOutboundRequest request, Continuation<? super Response<CancelOutboundResponse>> continuation);

    @PUT("v1/wms/outbound/departure/{id}")
    Object dispatchOutbound(@Path("id") long id, @Body OutDepartureRequest request, Continuation<? super Response<OutDepartureResponse>> continuation);

    @GET("v1/wms/outbound/{id}/packing")
    Object listWmsPackings(@Path("id") long id, Continuation<? super Response<WmsPackingListResponse>> continuation);

    @PUT("v1/wms/outbound/{id}/packing/{packId}")
    Object updateWmsPacking(@Path("id") long id, @Path("packId") long packId, @Body UpdateWmsPackingRequest request, Continuation<? super Response<Unit>> continuation);

    @PUT("v1/wms/outbound/{id}/packing/{packId}/express")
    Object updatePackingExpress(@Path("id") long id, @Path("packId") long packId, @Body UpdatePackingExpressRequest request, Continuation<? super Response<Unit>> continuation);

    @DELETE("v1/wms/outbound/{id}/packing/{packId}")
    Object deleteWmsPacking(@Path("id") long id, @Path("packId") long packId, Continuation<? super Response<Unit>> continuation);

    @GET("v1/wms/outbound/{id}/packing/{packId}")
    Object getWmsPackingDetail(@Path("id") long id, @Path("packId") long packId, Continuation<? super Response<WmsPackingDetail>> continuation);

    /**
     * ResponseBody is returned unconverted. The caller reads the PDF bytes and must close the
     * body.
     */
    @POST("v1/wms/outbound/{id}/packing/print/pdf")
    Object printOutboundPackingPdf(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The inbound PDF sits under the wms prefix, not pda.
     */
    @POST("v1/wms/inbound/{id}/packing/print/pdf")
    Object printInboundPackingPdf(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

    @GET("v1/tms/carrier/comp")
    Object getTmsCarrierComp(@Query("name") String name, Continuation<? super Response<List<TmsCarrierCompItem>>> continuation);

    /**
     * carrierId is boxed, so passing null omits it from the query.
     */
    @GET("v1/tms/transvehicle/comp")
    Object getTmsTransVehicleComp(@Query("carrierId") Long carrierId, @Query("name") String name, Continuation<? super Response<List<TmsTransVehicleCompItem>>> continuation);

    @POST("v1/wms/outbound/{id}/waybills")
    Object createOutboundWaybill(@Path("id") long id, @Body CreateOutboundWaybillRequest request, Continuation<? super Response<CreateOutboundWaybillResponse>> continuation);
}
