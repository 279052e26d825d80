/*
 * Provides server calls through one lazily created singleton. Most public methods read the saved
 * token and pass it, together with fixed device values, to a Retrofit ServerAPI. The reply goes to
 * apply, which unwraps it, runs the request on the io scheduler and delivers the result on the
 * main thread. The ServerAPI is rebuilt whenever the base URL changes. The base URL, fixed API
 * URLs and the live-room websocket URL all follow the edu.server system property when it is set.
 * No request is sent until a caller subscribes to the returned Observable.
 */
package com.bradelin.edu.api;

import android.os.Build;
import android.provider.Settings;

import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.AnchorLiveInfoModel;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.ui.bean.AnchorRedPakageListModel;
import com.bradelin.edu.ui.bean.AppVersionModel;
import com.bradelin.edu.ui.bean.BankNameListModel;
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.ui.bean.ChargeBalanceBean;
import com.bradelin.edu.ui.bean.CheckCodeBean;
import com.bradelin.edu.ui.bean.CityListModel;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.ui.bean.CodeCountryModel;
import com.bradelin.edu.ui.bean.CourseTitleBean;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.EffectiveOrderSearchBean;
import com.bradelin.edu.ui.bean.ExamineStatusBean;
import com.bradelin.edu.ui.bean.FamousTeacherListModel;
import com.bradelin.edu.ui.bean.FamoustSchoolListModel;
import com.bradelin.edu.ui.bean.FindBean;
import com.bradelin.edu.ui.bean.GetUserQuestionListBean;
import com.bradelin.edu.ui.bean.GetpakageModel;
import com.bradelin.edu.ui.bean.GiftDetailModel;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.GoodsCataLogModel;
import com.bradelin.edu.ui.bean.GoodsDetailEvaluateModel;
import com.bradelin.edu.ui.bean.GoodsDetailModel;
import com.bradelin.edu.ui.bean.GoodsDetailOtherCourseModel;
import com.bradelin.edu.ui.bean.GoodsListModel;
import com.bradelin.edu.ui.bean.GoodsTypeClassListModel;
import com.bradelin.edu.ui.bean.GoodsTypeClassModel;
import com.bradelin.edu.ui.bean.HelpBuyFriendsModel;
import com.bradelin.edu.ui.bean.HelpCenterDetailModel;
import com.bradelin.edu.ui.bean.HelpCenterModel;
import com.bradelin.edu.ui.bean.HotSearchBean;
import com.bradelin.edu.ui.bean.IdentifyCodeModel;
import com.bradelin.edu.ui.bean.InviteFriendListModel;
import com.bradelin.edu.ui.bean.LiveAttrModel;
import com.bradelin.edu.ui.bean.LiveCheckPermissionModel;
import com.bradelin.edu.ui.bean.LiveForbiddenOrBlackListModel;
import com.bradelin.edu.ui.bean.LivePullModel;
import com.bradelin.edu.ui.bean.LivePushModel;
import com.bradelin.edu.ui.bean.LiveRoomRankListModel;
import com.bradelin.edu.ui.bean.LivingRoomOnlineListModel;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.ui.bean.MessageListModel;
import com.bradelin.edu.ui.bean.MyAudioListModel;
import com.bradelin.edu.ui.bean.MyBookListModel;
import com.bradelin.edu.ui.bean.MyCollectGoodsListModel;
import com.bradelin.edu.ui.bean.MyCourseDetailModel;
import com.bradelin.edu.ui.bean.MyFollowsListModel;
import com.bradelin.edu.ui.bean.MyIntegralDetailModel;
import com.bradelin.edu.ui.bean.MyLiveListModel;
import com.bradelin.edu.ui.bean.MyManagementBean;
import com.bradelin.edu.ui.bean.MyMoneyModel;
import com.bradelin.edu.ui.bean.MyOrderDataListModel;
import com.bradelin.edu.ui.bean.MyOwnLiveModel;
import com.bradelin.edu.ui.bean.MyProductBean;
import com.bradelin.edu.ui.bean.MyVideoListModel;
import com.bradelin.edu.ui.bean.MyWalletAcountModel;
import com.bradelin.edu.ui.bean.NewHomePageDataListModel;
import com.bradelin.edu.ui.bean.NewsBean;
import com.bradelin.edu.ui.bean.NewsDetailsBean;
import com.bradelin.edu.ui.bean.NewsTypeModel;
import com.bradelin.edu.ui.bean.OrderDetailModel;
import com.bradelin.edu.ui.bean.ProvinceModel;
import com.bradelin.edu.ui.bean.ReadHistoryBean;
import com.bradelin.edu.ui.bean.ReadHistoryTypeBean;
import com.bradelin.edu.ui.bean.RecordingBean;
import com.bradelin.edu.ui.bean.RedPakageRecordModel;
import com.bradelin.edu.ui.bean.RegistModel;
import com.bradelin.edu.ui.bean.SchoolInfoBean;
import com.bradelin.edu.ui.bean.SchoolListModel;
import com.bradelin.edu.ui.bean.SchoolPerfessionListModel;
import com.bradelin.edu.ui.bean.SearchGoodsModel;
import com.bradelin.edu.ui.bean.SearchLiveModel;
import com.bradelin.edu.ui.bean.SearchTeacherModel;
import com.bradelin.edu.ui.bean.SendRedPakageModel;
import com.bradelin.edu.ui.bean.ShoppingCatModel;
import com.bradelin.edu.ui.bean.StudyAndTrainingModel;
import com.bradelin.edu.ui.bean.TabSortModel;
import com.bradelin.edu.ui.bean.TeacherDetailAudioListModel;
import com.bradelin.edu.ui.bean.TeacherDetailEvaluateListModel;
import com.bradelin.edu.ui.bean.TeacherDetailLiveListModel;
import com.bradelin.edu.ui.bean.TeacherDetailModel;
import com.bradelin.edu.ui.bean.TeacherDetailVideoListModel;
import com.bradelin.edu.ui.bean.TeacherListModel;
import com.bradelin.edu.ui.bean.TeacherQuestionListBean;
import com.bradelin.edu.ui.bean.TopTenListBean;
import com.bradelin.edu.ui.bean.TopupMoneyModel;
import com.bradelin.edu.ui.bean.UionCoinPayModel;
import com.bradelin.edu.ui.bean.UloadImgModel;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.ui.bean.UserQuestionListBean;
import com.bradelin.edu.ui.bean.VIPWechatPayModel;
import com.bradelin.edu.ui.bean.WalletBillListModel;
import com.bradelin.edu.ui.bean.WalletDetailModel;
import com.bradelin.edu.ui.bean.WechatPayMdel;
import com.bradelin.edu.ui.bean.WechatPayZoneModel;
import com.bradelin.edu.utils.PrefUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求入口:在 ServerAPI 上补齐公共请求头与 token,
 * 用 HttpResultFunc 取出 data,io 线程请求、主线程回调。
 */
public class RequestClient {

    /**
     * These are device values read once from android.os.Build at class load. Together with IMEI
     * they lead the argument list of most ServerAPI calls below, in the same fixed order.
     */
    private static final String SYSTEM = "android";
    private static final String SYSTEM_VERSION = Build.VERSION.RELEASE;
    private static final String SYSTEM_MODEL = Build.MODEL;
    private static final String DEVICE_BRAND = Build.BRAND;
    /**
     * Holds Settings.Secure.ANDROID_ID, or an empty string. It is computed during class
     * initialisation, so BaseApplication.getContext() must already return a context the first time
     * RequestClient is touched.
     */
    private static final String IMEI = deviceId();

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed client to other threads.
     */
    private static volatile RequestClient instance;
    /**
     * A single OkHttpClient is shared by every ServerAPI built in api(), so its connection pool
     * and timeouts survive base URL changes.
     */
    private final OkHttpClient mOkHttpClient;
    /**
     * The mServerAPI and mBaseUrl fields are read and replaced only inside the synchronized api(),
     * which keeps them consistent as a pair.
     */
    private ServerAPI mServerAPI;
    private String mBaseUrl;

    private RequestClient() {
        // Connecting gives up after 15 seconds; reads and writes each fail after 30 seconds
        // without progress.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static RequestClient getInstance() {
        // This is the fast path without locking. The second check inside the lock stops two
        // threads that both saw null from creating two clients.
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    /** 系统属性 edu.server(host:port)指向本机服务时用它,否则用 URLs.BASE_URL */
    public static String baseUrl() {
        String server = System.getProperty("edu.server");
        return server == null || server.isEmpty() ? URLs.BASE_URL : "http://" + server + "/api/";
    }

    /** 代码里写死的本应用服务器地址(接口 …/api/… 与文件):设置了 edu.server 时换到该服务,路径不变 */
    public static String apiUrl(String url) {
        String server = System.getProperty("edu.server");
        return server == null || server.isEmpty() ? url : "http://" + server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /** 直播间 websocket 地址:设置了 edu.server 时为 ws://host:(port+1),否则用 fallback */
    public static String webSocketUrl(String fallback) {
        String server = System.getProperty("edu.server");
        if (server == null || server.isEmpty()) return fallback;
        int i = server.lastIndexOf(':');
        return "ws://" + server.substring(0, i) + ":" + (Integer.parseInt(server.substring(i + 1)) + 1);
    }

    /**
     * Synchronized so that concurrent first calls build one ServerAPI. It rebuilds only when
     * baseUrl() differs from the URL the cached proxy was built with; otherwise it returns the
     * cached proxy.
     */
    private synchronized ServerAPI api() {
        String url = baseUrl();
        if (mServerAPI == null || !url.equals(mBaseUrl)) {
            mBaseUrl = url;
            // Gson converts response bodies, and the RxJava adapter makes each ServerAPI method
            // return an Observable that apply can chain.
            mServerAPI = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ServerAPI.class);
        }
        return mServerAPI;
    }

    private static String token() {
        // Read fresh on each wrapper call, so a token saved or cleared elsewhere applies from the
        // next call. The value is captured when the wrapper runs, not at subscription. An absent
        // key yields an empty string.
        return PrefUtils.getString("TOKEN", "");
    }

    private static String deviceId() {
        // Settings.Secure.getString may return null; the fallback keeps IMEI non-null for every
        // call that passes it.
        String id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static <T> Observable<T> apply(Observable<HttpResult<T>> observable) {
        // The order matters here. subscribeOn puts both the network call and the map step on the
        // io thread, and observeOn moves only the final value or error to the main thread for UI
        // code.
        return observable.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 上传图片:本地文件作为表单中的 file 字段 */
    private static RequestBody imageBody(String filePath) {
        // The file's existence is not checked here. OkHttp opens the file only when the body is
        // written, so a bad path surfaces as an error on the returned Observable.
        File file = new File(filePath);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
    }

    /**
     * The order of content and star is swapped: they arrive as (content, star) but go to ServerAPI
     * as star then content. The Object result means callers learn only success or error, with no
     * typed payload.
     */
    public Observable<Object> addGoodsComment(String product_id, String content, String star) {
        return apply(api().addGoodsComment(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, star, content));
    }

    public Observable<Object> addGoodsToCard(String product_id) {
        return apply(api().addGoodsToCard(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * The rate, minute and product_id values go through as strings in signature order; no
     * formatting or range check happens here.
     */
    public Observable<Object> addHistory(String rate, String minute, String product_id) {
        return apply(api().addHistory(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), rate, minute, product_id));
    }

    /**
     * Uses the same star-before-content swap as addGoodsComment, keyed here by teacher_id.
     */
    public Observable<Object> addTeacherComment(String teacher_id, String content, String star) {
        return apply(api().addTeacherComment(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, star, content));
    }

    /**
     * The paging values stay strings here, unlike getNews or getList, which take ints. No default
     * page size is applied.
     */
    public Observable<AnchorLiveListModel> anchorGetLivesList(String is_sell, String page, String per_page) {
        return apply(api().anchorGetLivesList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), is_sell, page, per_page));
    }

    /**
     * The uid, parent_id, content and product_id values pass straight through in signature order
     * after the token.
     */
    public Observable<Object> answerQuestion(String uid, String parent_id, String content, String product_id) {
        return apply(api().answerQuestion(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, parent_id, content, product_id));
    }

    /**
     * Delivers the typed UionCoinPayModel already taken out of the HttpResult by apply.
     */
    public Observable<UionCoinPayModel> buyUoinCoinPay(String id) {
        return apply(api().buyUoinCoinPay(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    /**
     * The order_id here is an int, while getMyOrderDetail takes a long.
     */
    public Observable<Object> cancelOrder(int order_id) {
        return apply(api().cancelOrder(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), order_id));
    }

    /**
     * Undoes followTeacher; both send only teacher_id besides the common values and token.
     */
    public Observable<Object> cancleFollowTeacher(String teacher_id) {
        return apply(api().cancleFollowTeacher(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id));
    }

    /**
     * This is the counterpart of collectGoods, with the same single product_id.
     */
    public Observable<Object> cancleGoodsCollect(String product_id) {
        return apply(api().cancleGoodsCollect(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * Takes the same uid, room_id and type triple as setLivingForbidenOrblack, in the same order.
     */
    public Observable<Object> cancleLivingForbidenOrblack(String uid, String room_id, String type) {
        return apply(api().cancleLivingForbidenOrblack(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, room_id, type));
    }

    /**
     * Takes the same uid and room_id pair as setLivingRoomManager.
     */
    public Observable<Object> cancleLivingRoomManager(String uid, String room_id) {
        return apply(api().cancleLivingRoomManager(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, room_id));
    }

    /**
     * Unlike most Object-typed mutations, this one yields BaseResponseModel as its unwrapped data.
     */
    public Observable<BaseResponseModel> changeMessageType(String type, String id) {
        return apply(api().changeMessageType(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, id));
    }

    /**
     * Sends neither device values nor token: only phone, password and uid, so no saved login state
     * is read.
     */
    public Observable<Object> changePwd(String phone, String password, String uid) {
        return apply(api().changePwd(phone, password, uid));
    }

    /**
     * Only the token and price go out; none of the device values are attached.
     */
    public Observable<ChargeBalanceBean> chargeBalance(String price) {
        return apply(api().chargeBalance(token(), price));
    }

    /**
     * Reads neither token nor device values; phone and code are the whole request.
     */
    public Observable<CheckCodeBean> checkCode(String phone, String code) {
        return apply(api().checkCode(phone, code));
    }

    public Observable<LiveCheckPermissionModel> checkLiveRoomPermission(String room_id) {
        return apply(api().checkLiveRoomPermission(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), room_id));
    }

    /**
     * A call that sends only the token and takes no other arguments.
     */
    public Observable<CourseTitleBean> classType() {
        return apply(api().classType(token()));
    }

    public Observable<Object> collectGoods(String product_id) {
        return apply(api().collectGoods(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * Sends the token, products and uid only. Compare createOrder, which also sends device values
     * but no uid.
     */
    public Observable<CreateOrderModel> createHelpPayOrder(String products, String uid) {
        return apply(api().createHelpPayOrder(token(), products, uid));
    }

    /**
     * The products argument is one string; packing several products into it is left to the caller.
     */
    public Observable<CreateOrderModel> createOrder(String products) {
        return apply(api().createOrder(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), products));
    }

    public Observable<Object> deleteLives(String product_id) {
        return apply(api().deleteLives(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * Sends the token only. The hot-history fetch in onSearchHotHistory is keyed by uid instead.
     */
    public Observable<BaseResponseModel> deleteSearchHistory() {
        return apply(api().deleteSearchHistory(token()));
    }

    /**
     * Fourteen values follow the common ones in signature order. Only time_type is an int; price
     * and all times stay strings as given.
     */
    public Observable<Object> editLiveInfo(String name, String attr, String introduction, String class_id, String content, String cover, String price, String start_time, String end_time, String password, String is_sell, String product_id, int time_type, String fixed_time) {
        return apply(api().editLiveInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), name, attr, introduction, class_id, content, cover, price, start_time, end_time, password, is_sell, product_id, time_type, fixed_time));
    }

    /**
     * Sends the token plus the new phone and its code, without device values.
     */
    public Observable<Object> editPhone(String phone, String code) {
        return apply(api().editPhone(token(), phone, code));
    }

    public Observable<FindBean> find() {
        return apply(api().find(token()));
    }

    public Observable<Object> followTeacher(String teacher_id) {
        return apply(api().followTeacher(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id));
    }

    public Observable<AnchorLiveInfoModel> getAnchorLiveInfo(String product_id) {
        return apply(api().getAnchorLiveInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * Shares its argument list and AnchorRedPakageListModel result with getAudiencePakageRecord;
     * only the ServerAPI method differs.
     */
    public Observable<AnchorRedPakageListModel> getAnchorPakageRecord(String product_id, String type, String page, String per_page) {
        return apply(api().getAnchorPakageRecord(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, type, page, per_page));
    }

    /**
     * Needs nothing beyond the common device values and the token.
     */
    public Observable<AppVersionModel> getAppVersion() {
        return apply(api().getAppVersion(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<AnchorRedPakageListModel> getAudiencePakageRecord(String product_id, String type, String page, String per_page) {
        return apply(api().getAudiencePakageRecord(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, type, page, per_page));
    }

    public Observable<BankNameListModel> getBankName() {
        return apply(api().getBankName(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<BindCardModel> getBindCard() {
        return apply(api().getBindCard(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<CityListModel> getCity(String id) {
        return apply(api().getCity(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    public Observable<CodeCountryModel> getCodeCountry() {
        return apply(api().getCodeCountry(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<TopupMoneyModel> getCoinList() {
        return apply(api().getCoinList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    /**
     * The order here is page, per_page, type, and ServerAPI receives the same order.
     */
    public Observable<FamoustSchoolListModel> getDataOfSchool(String page, String per_page, String type) {
        return apply(api().getDataOfSchool(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, type));
    }

    public Observable<ExamineStatusBean> getExamineStatus() {
        return apply(api().getExamineStatus(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<GiftDetailModel> getGiftInfo(String gift_id) {
        return apply(api().getGiftInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), gift_id));
    }

    public Observable<GiftListModel> getGiftList(String page, String per_page) {
        return apply(api().getGiftList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<GoodsCataLogModel> getGoodsCatalogListData(String product_id, String type, String page, String per_page) {
        return apply(api().getGoodsCatalogListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, type, page, per_page));
    }

    public Observable<MyCollectGoodsListModel> getGoodsCollectListData(String type, String page, String per_page) {
        return apply(api().getGoodsCollectListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, page, per_page));
    }

    /**
     * The class_id, type, channel and live_status filters are forwarded in order before page and
     * per_page.
     */
    public Observable<GoodsListModel> getGoodsDataList(String class_id, String type, String channel, String live_status, String page, String per_page) {
        return apply(api().getGoodsDataList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), class_id, type, channel, live_status, page, per_page));
    }

    public Observable<GoodsDetailModel> getGoodsDetail(String product_id) {
        return apply(api().getGoodsDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    public Observable<GoodsDetailEvaluateModel> getGoodsDetailEvaluateListData(String product_id, String page, String per_page) {
        return apply(api().getGoodsDetailEvaluateListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, page, per_page));
    }

    /**
     * Yields MyCourseDetailModel, the same type as getMyVideoDetail, through a different ServerAPI
     * call.
     */
    public Observable<MyCourseDetailModel> getGoodsDetailNext(String product_id) {
        return apply(api().getGoodsDetailNext(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    public Observable<GoodsDetailOtherCourseModel> getGoodsDetailOtherCourseListData(String type, String product_id, String page, String per_page) {
        return apply(api().getGoodsDetailOtherCourseListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, product_id, page, per_page));
    }

    public Observable<DownloadModel> getGoodsDownloadUrl(String files_id, String product_id) {
        return apply(api().getGoodsDownloadUrl(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), files_id, product_id));
    }

    /**
     * Despite the UnLogin variant, this still passes token(), which is an empty string when
     * nothing is stored.
     */
    public Observable<DownloadModel> getGoodsDownloadUrlUnLogin(String files_id, String product_id) {
        return apply(api().getGoodsDownloadUrlUnLogin(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), files_id, product_id));
    }

    /**
     * The help-buy calls from here to getHelpBuyVipOtherWechat send only the token and their own
     * arguments, never the device values.
     */
    public Observable<Object> getHelpBuyCourseMyselfBalance(String id) {
        return apply(api().getHelpBuyCourseMyselfBalance(token(), id));
    }

    public Observable<Object> getHelpBuyCourseOtherBalance(String id) {
        return apply(api().getHelpBuyCourseOtherBalance(token(), id));
    }

    public Observable<WechatPayMdel> getHelpBuyCourseOtherWechat(String id) {
        return apply(api().getHelpBuyCourseOtherWechat(token(), id));
    }

    /**
     * Defaults to page 1 with 10 entries per page and delegates to the paged overload.
     */
    public Observable<HelpBuyFriendsModel> getHelpBuyList(String product_id, String vip_type) {
        return getHelpBuyList(product_id, vip_type, 1, 10);
    }

    /**
     * The page and per_page values are ints here and are passed as ints to ServerAPI.
     */
    public Observable<HelpBuyFriendsModel> getHelpBuyList(String product_id, String vip_type, int page, int per_page) {
        return apply(api().getHelpBuyList(token(), product_id, vip_type, page, per_page));
    }

    public Observable<Object> getHelpBuyVipMyselfBalance(String type) {
        return apply(api().getHelpBuyVipMyselfBalance(token(), type));
    }

    public Observable<WechatPayMdel> getHelpBuyVipMyselfWechat(String type) {
        return apply(api().getHelpBuyVipMyselfWechat(token(), type));
    }

    /**
     * The type comes before uid, the same order as getHelpBuyVipOtherWechat.
     */
    public Observable<Object> getHelpBuyVipOtherBalance(String type, String uid) {
        return apply(api().getHelpBuyVipOtherBalance(token(), type, uid));
    }

    public Observable<WechatPayMdel> getHelpBuyVipOtherWechat(String type, String uid) {
        return apply(api().getHelpBuyVipOtherWechat(token(), type, uid));
    }

    public Observable<NewHomePageDataListModel> getHomePageData(String page, String per_page) {
        return apply(api().getHomePageData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * Sends only the five device values; no token is read.
     */
    public Observable<IdentifyCodeModel> getIdentifyCode() {
        return apply(api().getIdentifyCode(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI));
    }

    public Observable<MyIntegralDetailModel> getIntegralDetail(String type, String page, String per_page) {
        return apply(api().getIntegralDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, page, per_page));
    }

    /**
     * Takes eleven filters after the common values. This overload leaves out live_status, and the
     * next overload appends it as the last argument.
     */
    public Observable<ClassificationProductBean> getList(int page, int per_page, String id, String diff, String train_type, String teacher_id, String school_id, String option, String mingjia, String type, String class_id) {
        return apply(api().getList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, id, diff, train_type, teacher_id, school_id, option, mingjia, type, class_id));
    }

    public Observable<ClassificationProductBean> getList(int page, int per_page, String id, String diff, String train_type, String teacher_id, String school_id, String option, String mingjia, String type, String class_id, String live_status) {
        return apply(api().getList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, id, diff, train_type, teacher_id, school_id, option, mingjia, type, class_id, live_status));
    }

    public Observable<LiveAttrModel> getLiveAttr() {
        return apply(api().getLiveAttr(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    /**
     * The order here is page, per_page, room_id, type, unlike the uid, room_id, type order of
     * cancleLivingForbidenOrblack.
     */
    public Observable<LiveForbiddenOrBlackListModel> getLivingForbidenOrblackList(String page, String per_page, String room_id, String type) {
        return apply(api().getLivingForbidenOrblackList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, room_id, type));
    }

    /**
     * The online and rank lists both take the room under the name id and no paging.
     */
    public Observable<LivingRoomOnlineListModel> getLivingOnlineList(String id) {
        return apply(api().getLivingOnlineList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    public Observable<LiveRoomRankListModel> getLivingRankList(String id) {
        return apply(api().getLivingRankList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    /**
     * Reuses LiveForbiddenOrBlackListModel as its result type, with no type argument.
     */
    public Observable<LiveForbiddenOrBlackListModel> getLivingRoomManager(String page, String per_page, String room_id) {
        return apply(api().getLivingRoomManager(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, room_id));
    }

    public Observable<ShoppingCatModel> getMyCar(String page, String per_page) {
        return apply(api().getMyCar(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<MyOwnLiveModel> getMyLive(String page, String per_page) {
        return apply(api().getMyLive(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * The order_id is a long here, while the page values stay strings.
     */
    public Observable<OrderDetailModel> getMyOrderDetail(long order_id, String page, String per_page) {
        return apply(api().getMyOrderDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), order_id, page, per_page));
    }

    public Observable<MyCourseDetailModel> getMyVideoDetail(String product_id) {
        return apply(api().getMyVideoDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id));
    }

    /**
     * The paging values are ints, with type passed last.
     */
    public Observable<NewsBean> getNews(int page, int per_page, String type) {
        return apply(api().getNews(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, type));
    }

    public Observable<NewsDetailsBean> getNewsDetail(String news_id) {
        return apply(api().getNewsDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), news_id));
    }

    /**
     * The unwrapped data is a List of NewsTypeModel rather than a wrapper model; recording does
     * the same with RecordingBean.
     */
    public Observable<List<NewsTypeModel>> getNewsType() {
        return apply(api().getNewsType(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<GetpakageModel> getPakage(String product_id, String red_packet_id) {
        return apply(api().getPakage(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, red_packet_id));
    }

    public Observable<RedPakageRecordModel> getPakageRecord(String product_id, String red_packet_id, String page, String per_page) {
        return apply(api().getPakageRecord(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, red_packet_id, page, per_page));
    }

    public Observable<ProvinceModel> getProvince() {
        return apply(api().getProvince(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    /**
     * The pull and push URL requests take the same type and id pair and differ only in ServerAPI
     * method and result model.
     */
    public Observable<LivePullModel> getPullLiveUrl(String type, String id) {
        return apply(api().getPullLiveUrl(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, id));
    }

    public Observable<LivePushModel> getPushLiveUrl(String type, String id) {
        return apply(api().getPushLiveUrl(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, id));
    }

    public Observable<ReadHistoryBean> getReadHistory() {
        return apply(api().getReadHistory(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<SchoolInfoBean> getSchoolInfo(String school_id) {
        return apply(api().getSchoolInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), school_id));
    }

    /**
     * The keywords string is the only filter, and no paging is sent.
     */
    public Observable<SchoolListModel> getSchoolList(String keywords) {
        return apply(api().getSchoolList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), keywords));
    }

    /**
     * Reads no token; only the device values, phone and code_type are sent.
     */
    public Observable<Object> getSmsCode(String phone, String code_type) {
        return apply(api().getSmsCode(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, phone, code_type));
    }

    public Observable<StudyAndTrainingModel> getStudyList(int page, int per_page, String train_type, String major_id) {
        return apply(api().getStudyList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, train_type, major_id));
    }

    public Observable<MessageListModel> getSystemMessage(String type, String page, String per_page) {
        return apply(api().getSystemMessage(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, page, per_page));
    }

    public Observable<TabSortModel> getTabSort(String type, String channel, String page, String per_page) {
        return apply(api().getTabSort(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, channel, page, per_page));
    }

    /**
     * The type comes before teacher_id, ahead of the paging strings.
     */
    public Observable<TeacherDetailModel> getTeacherDetail(String type, String teacher_id, String page, String per_page) {
        return apply(api().getTeacherDetail(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type, teacher_id, page, per_page));
    }

    /**
     * The four teacher-detail lists share teacher_id, page and per_page and differ only in
     * endpoint and model.
     */
    public Observable<TeacherDetailAudioListModel> getTeacherDetailAudio(String teacher_id, String page, String per_page) {
        return apply(api().getTeacherDetailAudio(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, page, per_page));
    }

    public Observable<TeacherDetailEvaluateListModel> getTeacherDetailEvaluate(String teacher_id, String page, String per_page) {
        return apply(api().getTeacherDetailEvaluate(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, page, per_page));
    }

    public Observable<TeacherDetailLiveListModel> getTeacherDetailLive(String teacher_id, String page, String per_page) {
        return apply(api().getTeacherDetailLive(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, page, per_page));
    }

    public Observable<TeacherDetailVideoListModel> getTeacherDetailVideo(String teacher_id, String page, String per_page) {
        return apply(api().getTeacherDetailVideo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, page, per_page));
    }

    public Observable<TeacherQuestionListBean> getTeacherQuestionList(int page, int per_page) {
        return apply(api().getTeacherQuestionList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<TeacherListModel> getTeachersListData(String page, String per_page) {
        return apply(api().getTeachersListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<ClassificationProductBean> getTechnologyList(int page, int per_page, String train_type, String live_status) {
        return apply(api().getTechnologyList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, train_type, live_status));
    }

    /**
     * The option value precedes keywords in both the signature and the call.
     */
    public Observable<GoodsTypeClassListModel> getTypeClassList(String option, String keywords) {
        return apply(api().getTypeClassList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), option, keywords));
    }

    public Observable<GoodsTypeClassModel> getTypeClassTitle() {
        return apply(api().getTypeClassTitle(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<MyBookListModel> getUserBooksListData(String page, String per_page) {
        return apply(api().getUserBooksListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<MyFollowsListModel> getUserFollowsListData(String page, String per_page) {
        return apply(api().getUserFollowsListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<UserInfoModel> getUserInfo() {
        return apply(api().getUserInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<MyLiveListModel> getUserLive(String page, String per_page) {
        return apply(api().getUserLive(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<MyMoneyModel> getUserMoney() {
        return apply(api().getUserMoney(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token()));
    }

    public Observable<MyOrderDataListModel> getUserOrdersListData(String order_status, String page, String per_page) {
        return apply(api().getUserOrdersListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), order_status, page, per_page));
    }

    public Observable<LiveCheckPermissionModel> getUserPermission(String uid, String room_id) {
        return apply(api().getUserPermission(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, room_id));
    }

    public Observable<GetUserQuestionListBean> getUserQuestionList(int page, int per_page, String product_id) {
        return apply(api().getUserQuestionList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, product_id));
    }

    public Observable<MyVideoListModel> getUserVideosListData(String page, String per_page) {
        return apply(api().getUserVideosListData(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<MyWalletAcountModel> getWalletAcountList(String page, String per_page) {
        return apply(api().getWalletAcountList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<WalletBillListModel> getWalletBillList(String page, String per_page) {
        return apply(api().getWalletBillList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<WalletDetailModel> getWalletDetailList(String page, String per_page) {
        return apply(api().getWalletDetailList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    public Observable<MyAudioListModel> getgetMyAuido(String page, String per_page) {
        return apply(api().getgetMyAuido(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * Sends is_sell after product_id, while deleteLives takes product_id alone.
     */
    public Observable<Object> handleLives(String product_id, String is_sell) {
        return apply(api().handleLives(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_id, is_sell));
    }

    /**
     * Sends neither token nor device values, only paging; helpCenterDetail likewise sends only
     * help_id.
     */
    public Observable<HelpCenterModel> helpCenter(String page, String per_page) {
        return apply(api().helpCenter(page, per_page));
    }

    public Observable<HelpCenterDetailModel> helpCenterDetail(String help_id) {
        return apply(api().helpCenterDetail(help_id));
    }

    public Observable<ReadHistoryTypeBean> historyType() {
        return apply(api().historyType(token()));
    }

    /**
     * Always sends the literal "1" as the second argument after the token; callers cannot change
     * it.
     */
    public Observable<InviteFriendListModel> inviteFriendList() {
        return apply(api().inviteFriendList(token(), "1"));
    }

    /**
     * Reads no token, and ten_no_login passes through as given; loginBySms differs only in taking
     * code instead of password.
     */
    public Observable<LoginModel> loginByPsw(String phone, String password, String ten_no_login) {
        return apply(api().loginByPsw(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, phone, password, ten_no_login));
    }

    public Observable<LoginModel> loginBySms(String phone, String code, String ten_no_login) {
        return apply(api().loginBySms(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, phone, code, ten_no_login));
    }

    /**
     * Sends only the four WeChat login values, with no device values and no token.
     */
    public Observable<LoginModel> loginByWechat(String unionid, String openid, String phone, String code) {
        return apply(api().loginByWechat(unionid, openid, phone, code));
    }

    public Observable<MyManagementBean> myManagement(String page, String per_page) {
        return apply(api().myManagement(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * Sends the token plus int paging and train_type, without device values.
     */
    public Observable<MyProductBean> myReadProduct(int page, int per_page, String train_type) {
        return apply(api().myReadProduct(token(), page, per_page, train_type));
    }

    /**
     * Calls ServerAPI.getSearchHotHistory under a different name, keyed by uid only, with no token
     * or device values.
     */
    public Observable<HotSearchBean> onSearchHotHistory(String uid) {
        return apply(api().getSearchHotHistory(uid));
    }

    public Observable<List<RecordingBean>> recording(String page, String per_page) {
        return apply(api().recording(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * The invit_code passes through as given, and no token is read.
     */
    public Observable<RegistModel> regist(String phone, String password, String code, String invit_code) {
        return apply(api().regist(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, phone, password, code, invit_code));
    }

    /**
     * The product_ids argument is a single string; joining several ids is left to the caller.
     */
    public Observable<Object> removeGoodsOfCar(String product_ids) {
        return apply(api().removeGoodsOfCar(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), product_ids));
    }

    /**
     * The vip, uid, price and products values are forwarded unchanged in signature order.
     */
    public Observable<Object> replaceBuy(String vip, String uid, String price, String products) {
        return apply(api().replaceBuy(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), vip, uid, price, products));
    }

    /**
     * Both password and repassword are forwarded; they are not compared here.
     */
    public Observable<Object> resetPsw(String phone, String code, String password, String repassword) {
        return apply(api().resetPsw(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, phone, code, password, repassword));
    }

    /**
     * Sends uid alongside the token, with live_status placed before paging.
     */
    public Observable<SearchGoodsModel> searcGoodshDataList(String keyword, String uid, String live_status, String page, String per_page) {
        return apply(api().searcGoodshDataList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), keyword, uid, live_status, page, per_page));
    }

    public Observable<SearchLiveModel> searchLiveDataList(String keyword, String type, String live_status, String page, String per_page) {
        return apply(api().searchLiveDataList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), keyword, type, live_status, page, per_page));
    }

    public Observable<SchoolPerfessionListModel> searchPerfessionOfSchool(String page, String per_page, String school_id) {
        return apply(api().searchPerfessionOfSchool(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, school_id));
    }

    /**
     * Has the same argument list as searchLiveDataList; only the endpoint and model differ.
     */
    public Observable<SearchTeacherModel> searchTeacherDataList(String keyword, String type, String live_status, String page, String per_page) {
        return apply(api().searchTeacherDataList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), keyword, type, live_status, page, per_page));
    }

    /**
     * The school-professions and school-teachers lists both take page, per_page, school_id in that
     * order.
     */
    public Observable<FamousTeacherListModel> searchTeacherOfSchool(String page, String per_page, String school_id) {
        return apply(api().searchTeacherOfSchool(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page, school_id));
    }

    public Observable<EffectiveOrderSearchBean> searchUser(String phone) {
        return apply(api().searchUser(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), phone));
    }

    /**
     * The num value is a string and is not checked for being positive here.
     */
    public Observable<Object> sendGift(String gift_id, String num, String teacher_id, String product_id) {
        return apply(api().sendGift(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), gift_id, num, teacher_id, product_id));
    }

    /**
     * The uton and num values pass through unchanged before product_id.
     */
    public Observable<SendRedPakageModel> sendPakage(String uton, String num, String product_id) {
        return apply(api().sendPakage(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uton, num, product_id));
    }

    public Observable<Object> setLivingForbidenOrblack(String uid, String room_id, String type) {
        return apply(api().setLivingForbidenOrblack(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, room_id, type));
    }

    public Observable<Object> setLivingRoomManager(String uid, String room_id) {
        return apply(api().setLivingRoomManager(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), uid, room_id));
    }

    /**
     * All three values are sent on every call; nothing here skips unchanged fields.
     */
    public Observable<Object> setUserInfo(String headimg, String sex, String nickname) {
        return apply(api().setUserInfo(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), headimg, sex, nickname));
    }

    /**
     * Mirrors answerQuestion but is addressed by teacher_id instead of uid.
     */
    public Observable<Object> studentQuestions(String teacher_id, String parent_id, String content, String product_id) {
        return apply(api().studentQuestions(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), teacher_id, parent_id, content, product_id));
    }

    /**
     * Seven values follow the token in signature order, forwarded exactly as typed.
     */
    public Observable<Object> toBindCard(String id, String p_id, String c_id, String addr, String bank_card, String name, String id_card) {
        return apply(api().toBindCard(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id, p_id, c_id, addr, bank_card, name, id_card));
    }

    /**
     * Sends only the token.
     */
    public Observable<TopTenListBean> topTenList() {
        return apply(api().topTenList(token()));
    }

    /**
     * The multipart body is built on the calling thread when this method runs. The file contents
     * are read later, on the io thread, while the request is written.
     */
    public Observable<UloadImgModel> uploadImg(String filePath) {
        return apply(api().uploadImg(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), imageBody(filePath)));
    }

    /**
     * The positive and other_side values go through as plain strings.
     */
    public Observable<Object> uploadInformation(String name, String id_card, String positive, String other_side) {
        return apply(api().uploadInformation(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), name, id_card, positive, other_side));
    }

    /**
     * Sends the token, product_id and uid only, without device values.
     */
    public Observable<Object> userClick(String product_id, String uid) {
        return apply(api().userClick(token(), product_id, uid));
    }

    public Observable<UserQuestionListBean> userQuestionList(int page, int per_page) {
        return apply(api().userQuestionList(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), page, per_page));
    }

    /**
     * wechatPay, wechatPayVIP and wechatPayZone each send one selector value and differ only in
     * endpoint and result model.
     */
    public Observable<WechatPayMdel> wechatPay(String id) {
        return apply(api().wechatPay(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    public Observable<VIPWechatPayModel> wechatPayVIP(String type) {
        return apply(api().wechatPayVIP(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), type));
    }

    public Observable<WechatPayZoneModel> wechatPayZone(String id) {
        return apply(api().wechatPayZone(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), id));
    }

    /**
     * The money value stays a string; no amount check happens here.
     */
    public Observable<Object> withdrawMoney(String money, String bank_id, String type) {
        return apply(api().withdrawMoney(SYSTEM, SYSTEM_VERSION, SYSTEM_MODEL, DEVICE_BRAND, IMEI, token(), money, bank_id, type));
    }
}
