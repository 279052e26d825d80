package com.bradelin.edu.api;

import com.bradelin.edu.ui.bean.AnchorLiveInfoModel;
import com.bradelin.edu.ui.bean.AnchorLiveListModel;
import com.bradelin.edu.ui.bean.AnchorRedPakageListModel;
import com.bradelin.edu.ui.bean.AppVersionModel;
import com.bradelin.edu.ui.bean.BankNameListModel;
import com.bradelin.edu.ui.bean.BindCardModel;
import com.bradelin.edu.ui.bean.ChargeBalanceBean;
import com.bradelin.edu.ui.bean.CheckCodeBean;
import com.bradelin.edu.ui.bean.CityListModel;
import com.bradelin.edu.ui.bean.ClassificationBean;
import com.bradelin.edu.ui.bean.ClassificationProductBean;
import com.bradelin.edu.ui.bean.CodeCountryModel;
import com.bradelin.edu.ui.bean.CourseTitleBean;
import com.bradelin.edu.ui.bean.CreateOrderModel;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.EffectiveOrderSearchBean;
import com.bradelin.edu.ui.bean.EvaluationBean;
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
import com.bradelin.edu.ui.bean.TypeBean;
import com.bradelin.edu.ui.bean.UionCoinPayModel;
import com.bradelin.edu.ui.bean.UloadImgModel;
import com.bradelin.edu.ui.bean.UnbindWechatModel;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.ui.bean.UserQuestionListBean;
import com.bradelin.edu.ui.bean.VIPWechatPayModel;
import com.bradelin.edu.ui.bean.WalletBillListModel;
import com.bradelin.edu.ui.bean.WalletDetailModel;
import com.bradelin.edu.ui.bean.WechatPayMdel;
import com.bradelin.edu.ui.bean.WechatPayZoneModel;
import com.bradelin.edu.ui.bean.WechatUserModel;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 描述 : 网络请求接口的工具类
 */

public interface ServerAPI {

    /**
     * 短信验证码登录
     *
     * @param phone        手机号
     * @param code         验证码
     * @param ten_no_login 是否免密登录
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/codeDo")
    Observable<HttpResult<LoginModel>> loginBySms(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("ten_no_login") String ten_no_login
    );

    /**
     * 添加邀请码
     *
     * @param code 二维码信息
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/scanCode")
    Observable<HttpResult<Object>> scanCodeInvite(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("code") String code
    );

    /**
     * 添加购物车商品
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("cart/addProduct")
    Observable<HttpResult<Object>> addGoodsToCard(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 删除购物车商品
     *
     * @param product_ids 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("cart/deleteProduct")
    Observable<HttpResult<Object>> removeGoodsOfCar(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_ids") String product_ids
    );



    /**
     * 获取国家区号列表
     *
     * @return 返回一个观察者对象
     */
    @POST("login/getCodeCountry")
    Observable<HttpResult<CodeCountryModel>> getCodeCountry(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );


    /**
     * 获取商品购物车列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("cart/myCart")
    Observable<HttpResult<ShoppingCatModel>> getMyCar(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 直接购买/购物车购买
     *
     * @param products 商品
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<HttpResult<CreateOrderModel>> createOrder(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("products") String products
    );


    /**
     * 获取我的页面数据
     *
     * @return 返回一个观察者对象
     */
    @POST("user/info")
    Observable<HttpResult<UserInfoModel>> getUserInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );


    /**
     * 获取验证码
     *
     * @param type 2:用于重置密码 1:验证码用于验证码登录注册3优惠乱抽
     * @param tel  电话
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/sendCode")
    Observable<HttpResult<Object>> getSmsCode(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Field("phone") String tel,
            @Field("code_type") String type
    );

    /**
     * 验证码校验
     *
     * @param tel  电话
     * @param code 验证码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/checkCode")
    Observable<HttpResult<CheckCodeBean>> checkCode(
            @Field("phone") String tel,
            @Field("code") String code
    );

    /**
     * 修改密码
     *
     * @param phone    电话
     * @param password 密码
     * @param uid      用户id
     * @return
     */
    @FormUrlEncoded
    @POST("login/changePassword")
    Observable<HttpResult<Object>> changePwd(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("uid") String uid
    );

    /**
     * 综合/精读/听说/写作 获取商品列表
     *
     * @param page         页数
     * @param per_page     每页个数
     * @param id           二级类型id
     * @param diff         难易 字符串形式 例如 1,2,3
     * @param train_type   类型
     * @param teacher_id   老师id
     * @param school_id    类型
     * @param option       是否有礼品
     * @param mingjia      是否名家
     * @param type         类型 1系列课程合集 2课时
     * @param class_id     一级类型id
     * @param live_status  直播状态
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getList")
    Observable<HttpResult<ClassificationProductBean>> getList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("id") String id,
            @Field("diff") String diff,
            @Field("train_type") String train_type,
            @Field("teacher_id") String teacher_id,
            @Field("school_id") String school_id,
            @Field("option") String option,
            @Field("mingjia") String mingjia,
            @Field("type") String type,
            @Field("class_id") String class_id,
            @Field("live_status") String live_status);


    /**
     * 获取左侧分类
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getLeft")
    Observable<HttpResult<ClassificationBean>> getLeft(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("keywords") String keywords,
            @Field("diff") String diff,
            @Field("type") String type);

    /**
     * 全日制/业余 获取商品列表
     *
     * @param page       页数
     * @param per_page   每页个数
     * @param id         一级类型id
     * @param diff       难易 字符串形式 例如 1,2,3
     * @param train_type 类型
     * @param teacher_id 老师id
     * @param school_id  类型
     * @param option     是否有礼品
     * @param mingjia    是否名家
     * @param type       类型
     * @param class_id   一级类型id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getList")
    Observable<HttpResult<ClassificationProductBean>> getList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("id") String id,
            @Field("diff") String diff,
            @Field("train_type") String train_type,
            @Field("teacher_id") String teacher_id,
            @Field("school_id") String school_id,
            @Field("option") String option,
            @Field("mingjia") String mingjia,
            @Field("type") String type,
            @Field("class_id") String class_id
    );


    /**
     * 全日制/业余 获取商品列表
     *
     * @param page        页数
     * @param per_page    每页个数
     * @param train_type  类型
     * @param mingjia     是否名家
     * @param type        类型 1系列课程合集 2课时
     * @param class_id    一级类型id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getList")
    Observable<HttpResult<ClassificationProductBean>> getList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("train_type") String train_type,
            @Field("mingjia") String mingjia,
            @Field("type") String type,
            @Field("class_id") String class_id,
            @Field("live_status") String live_status
    );

    /**
     * 键值对登录
     *
     * @param phone        手机号
     * @param password     密码
     * @param ten_no_login 是否免密登录
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/do")
    Observable<HttpResult<LoginModel>> loginByPsw(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("ten_no_login") String ten_no_login
    );

    /**
     * 注册
     *
     * @param phone        手机号
     * @param password     密码
     * @param code         验证码
     * @param invite_code  邀请码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/register")
    Observable<HttpResult<RegistModel>> regist(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("code") String code,
            @Field("invit_code") String invite_code
    );

    /**
     * 获取图片验证码
     *
     * @return 返回一个观察者对象
     */
    @POST("login/getCode")
    Observable<HttpResult<IdentifyCodeModel>> getIdentifyCode(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei
    );

    /**
     * 重置密码
     *
     * @param phone      手机号
     * @param password   密码
     * @param repassword 确认密码
     * @param code       验证码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/resetPassword")
    Observable<HttpResult<Object>> resetPsw(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password,
            @Field("repassword") String repassword
    );

    /**
     * 获取所有省
     *
     * @return 返回一个观察者对象
     */
    @POST("tool/getProvince")
    Observable<HttpResult<ProvinceModel>> getProvince(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取所有银行
     *
     * @return 返回一个观察者对象
     */
    @POST("tool/getBank")
    Observable<HttpResult<BankNameListModel>> getBankName(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取指定省下的市
     *
     * @param id 省id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("tool/getCity")
    Observable<HttpResult<CityListModel>> getCity(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 换绑手机号
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<HttpResult<Object>> editPhone(
            @Header("token") String token,
            @Field("phone") String phone,
            @Field("code") String code
    );


    /**
     * 获取我的邀请数据
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myinvit")
    Observable<HttpResult<MyManagementBean>> myManagement(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取商品开课
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myProduct")
    Observable<HttpResult<MyProductBean>> getMyProduct(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") String train_type
    );

    /**
     * 获取开课课程信息
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/getProduct")
    Observable<HttpResult<AnchorLiveInfoModel>> getAnchorLiveInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 编辑开课课程
     *
     * @param name       班级名称
     * @param is_sell    是否开课
     * @param attr       属性
     * @param introduction 简介
     * @param class_id     二级分类id
     * @param content    详情
     * @param cover      封面
     * @param price      金额
     * @param start_time 开始时间
     * @param end_time   结束时间
     * @param password   密码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/addProduct")
    Observable<HttpResult<Object>> editLiveInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("name") String name,
            @Field("attr") String attr,
            @Field("introduction") String introduction,
            @Field("class_id") String class_id,
            @Field("content") String content,
            @Field("cover") String cover,
            @Field("price") String price,
            @Field("start_time") String start_time,
            @Field("end_time") String end_time,
            @Field("password") String password,
            @Field("is_sell") String is_sell,
            @Field("product_id") String product_id,
            @Field("time_type") int time_type, /*教学日期类型*/
            @Field("fixed_time") String fixed_time /*固定日期时间*/
    );

    /**
     * 获取拉流地址
     *
     * @param type 表示类型 1用户端 2主播端
     * @param id   商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("Live/pullurl")
    Observable<HttpResult<LivePullModel>> getPullLiveUrl(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("id") String id
    );

    /**
     * 获取推流地址
     *
     * @param type 表示类型 1用户端 2主播端
     * @param id   商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("Live/pushurl")
    Observable<HttpResult<LivePushModel>> getPushLiveUrl(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("id") String id
    );

    /**
     * 获取直播属性
     *
     * @return 返回一个观察者对象
     */
    @POST("anchor/getAttr")
    Observable<HttpResult<LiveAttrModel>> getLiveAttr(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取主播开课进行状态
     *
     * @param is_sell    是否卖出
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/myProduct")
    Observable<HttpResult<AnchorLiveListModel>> anchorGetLivesList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("is_sell") String is_sell, /*1进行 2未开始 3已结束*/
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取主播（教师）开课 挂机状态 售出状态
     *
     * @param is_sell    是否正在开课
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/sellProduct")
    Observable<HttpResult<Object>> handleLives(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("is_sell") String is_sell
    );

    /**
     * 删除主播开课课程
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/delProduct")
    Observable<HttpResult<Object>> deleteLives(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 获取某个开课的红包列表
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/getRedPacketList")
    Observable<HttpResult<AnchorRedPakageListModel>> getAnchorPakageRecord(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("type") String type, /*1主播端 2用户端*/
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取某个同学的红包列表
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/getRedPacketList")
    Observable<HttpResult<AnchorRedPakageListModel>> getAudiencePakageRecord(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("type") String type, /*1主播端 2用户端*/
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 发红包
     *
     * @param product_id 商品id
     * @param uton       金额
     * @param num        个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("anchor/sendRedPacket")
    Observable<HttpResult<SendRedPakageModel>> sendPakage(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uton") String uton,
            @Field("num") String num,
            @Field("product_id") String product_id
    );

    /**
     * 获取所有商品列表
     *
     * @param type         商品类型 1系列课程合集 2课时
     * @param class_id     分类id
     * @param live_status  直播状态
     * @param page         页数
     * @param per_page     页码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoList")
    Observable<HttpResult<GoodsListModel>> getGoodsDataList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("class_id") String class_id,
            @Field("type") String type,
            @Field("channel") String channel,
            @Field("live_status") String live_status,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取所有商品详情简介内容
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoDetail")
    Observable<HttpResult<GoodsDetailModel>> getGoodsDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 获取所有商品目录数据
     *
     * @param product_id 商品id
     * @param page       页数
     * @param per_page   页码
     * @param type       1课时 2课程
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoDetailCatalog")
    Observable<HttpResult<GoodsCataLogModel>> getGoodsCatalogListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("type") String type,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取所有商品评价详情
     *
     * @param product_id 商品id
     * @param page       页数
     * @param per_page   页码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoDetailComment")
    Observable<HttpResult<GoodsDetailEvaluateModel>> getGoodsDetailEvaluateListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取商品详情中的其他课程
     *
     * @param product_id 商品id
     * @param type       1课时 2课程
     * @param page       页数
     * @param per_page   页码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoDetailOther")
    Observable<HttpResult<GoodsDetailOtherCourseModel>> getGoodsDetailOtherCourseListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("product_id") String product_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 该接口用于商品下载功能
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("files/view")
    Observable<HttpResult<DownloadModel>> getGoodsDownloadUrl(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("files_id") String files_id,
            @Field("product_id") String product_id
    );

    /**
     * 未登录用户使用该接口进行下载操作
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getfile")
    Observable<HttpResult<DownloadModel>> getGoodsDownloadUrlUnLogin(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("files_id") String files_id,
            @Field("product_id") String product_id
    );

    /**
     * 获取直播间排行榜
     *
     * @param id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("live/getgiftranking")
    Observable<HttpResult<LiveRoomRankListModel>> getLivingRankList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 获取直播间在线人员列表
     *
     * @param id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("live/liveuserlist")
    Observable<HttpResult<LivingRoomOnlineListModel>> getLivingOnlineList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 进入直播间前检测是否有进入直播间权限
     *
     * @param room_id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/myAuth")
    Observable<HttpResult<LiveCheckPermissionModel>> checkLiveRoomPermission(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("room_id") String room_id
    );

    /**
     * 禁言/黑名单列表
     *
     * @param room_id  直播间ID
     * @param type     1禁言，2黑名单
     * @param page     页数
     * @param per_page 一页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/getLimitUserList")
    Observable<HttpResult<LiveForbiddenOrBlackListModel>> getLivingForbidenOrblackList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page,
            @Field("room_id") String room_id,
            @Field("type") String type
    );

    /**
     * 管理员列表
     *
     * @param room_id  直播间ID
     * @param page     页数
     * @param per_page 一页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/manageList")
    Observable<HttpResult<LiveForbiddenOrBlackListModel>> getLivingRoomManager(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page,
            @Field("room_id") String room_id
    );

    /**
     * 禁言/黑名单 2.踢出 3.设置管理员
     *
     * @param uid     用户ID
     * @param room_id 直播间ID
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/limitUser")
    Observable<HttpResult<Object>> setLivingForbidenOrblack(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("room_id") String room_id,
            @Field("type") String type
    );

    /**
     * 解除禁言 / 黑名单限制
     *
     * @param uid     用户id
     * @param room_id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/cancelLimitUser")
    Observable<HttpResult<Object>> cancleLivingForbidenOrblack(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("room_id") String room_id,
            @Field("type") String type
    );

    /**
     * 管理员设置
     *
     * @param uid     用户id
     * @param room_id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/setManage")
    Observable<HttpResult<Object>> setLivingRoomManager(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("room_id") String room_id
    );

    /**
     * 解除管理员设置
     *
     * @param uid     用户id
     * @param room_id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/cancelSetManage")
    Observable<HttpResult<Object>> cancleLivingRoomManager(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("room_id") String room_id
    );

    /**
     * 获取用户权限
     *
     * @param uid     用户id
     * @param room_id 直播间id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("manage/userAuth")
    Observable<HttpResult<LiveCheckPermissionModel>> getUserPermission(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("room_id") String room_id
    );

    /**
     * 赠送礼物
     *
     * @param gift_id    礼物ID
     * @param num        礼物数量
     * @param teacher_id 教师ID
     * @param product_id 商品ID
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("gift/send")
    Observable<HttpResult<Object>> sendGift(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("gift_id") String gift_id,
            @Field("num") String num,
            @Field("teacher_id") String teacher_id,
            @Field("product_id") String product_id
    );

    /**
     * 获取购买记录列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/vippay")
    Observable<HttpResult<List<RecordingBean>>> recording(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取我的开课
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/getTeacherLive")
    Observable<HttpResult<MyOwnLiveModel>> getMyLive(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );


    /**
     * 获取视频类型购买列表
     *
     * @param page     页数
     * @param per_page 每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myVideo")
    Observable<HttpResult<MyVideoListModel>> getUserVideosListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取录音类型购买列表
     *
     * @param page     页数
     * @param per_page 每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myAudio")
    Observable<HttpResult<MyAudioListModel>> getgetMyAuido(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取视频类型课程目录列表
     *
     * @param product_id 课程id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myVideoDetail")
    Observable<HttpResult<MyCourseDetailModel>> getMyVideoDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 获取用户购买书籍列表
     *
     * @param page     页数
     * @param per_page 每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myBooks")
    Observable<HttpResult<MyBookListModel>> getUserBooksListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取用户不同类型订单列表
     *
     * @param order_status 订单状态 not未付款 yes已付款 等不传
     * @param page         页数
     * @param per_page     每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myOrder")
    Observable<HttpResult<MyOrderDataListModel>> getUserOrdersListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("order_status") String order_status,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取我的直播
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myLive")
    Observable<HttpResult<MyLiveListModel>> getUserLive(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取关注的老师列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myFollowTeacher")
    Observable<HttpResult<MyFollowsListModel>> getUserFollowsListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 提现提交
     *
     * @param money   提现金额
     * @param type    标签:1微信，2银行卡, 3支付宝, 4UTON
     * @param bank_id 提现银行卡id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("account/withdrawal")
    Observable<HttpResult<Object>> withdrawMoney(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("money") String money,
            @Field("bank_id") String bank_id,
            @Field("type") String type
    );

    /**
     * 提现获取认证的银行卡
     *
     * @return
     */
    @POST("account/getBank")
    Observable<HttpResult<BindCardModel>> getBindCard(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );


    /**
     * 绑定银行卡
     *
     * @param id   银行id
     * @param addr 开户行
     * @param name 名称
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("account/bindBank")
    Observable<HttpResult<Object>> toBindCard(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id,  /*银行ID*/
            @Field("p_id") String p_id,
            @Field("c_id") String c_id,
            @Field("addr") String addr, /*地址*/
            @Field("bank_card") String bank_card,
            @Field("name") String name,
            @Field("id_card") String id_card
    );


    /**
     * 积分赠送记录/积分提现记录
     *
     * @param type     标签：1收入记录，2支出记录
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("account/getWithdrawalList")
    Observable<HttpResult<MyIntegralDetailModel>> getIntegralDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * UTON币支付
     *
     * @param id 礼包id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/utonapp")
    Observable<HttpResult<UionCoinPayModel>> buyUoinCoinPay(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 获取收藏列表
     *
     * @param type     type 暂时传sc1(1:书籍 2:课程 sc：代表收藏)
     * @param page     页数
     * @param per_page 每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myStore")
    Observable<HttpResult<MyCollectGoodsListModel>> getGoodsCollectListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 下载任务
     *
     * @return 返回一个观察者对象
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("range") String range, @Url String url);

    /**
     * 获取发现页面
     *
     * @return 返回一个观察者对象
     */
    @POST("product/find")
    Observable<HttpResult<FindBean>> find(
            @Header("token") String token
    );

    /**
     * 获取最新搜索
     *
     * @return 返回一个观察者对象
     */
    @POST("find/index")
    Observable<HttpResult<FindBean>> findIndex(
            @Header("token") String token
    );

    /**
     * 搜索热门文章
     *
     * @return 返回一个观察者对象
     */
    @POST("find/personSearch")
    Observable<HttpResult<FindBean>> findPersonSearch(
            @Header("token") String token
    );

    /**
     * 获取首页数据
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("index/index")
    Observable<HttpResult<NewHomePageDataListModel>> getHomePageData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取综合能力列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @param diff     类型
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getList")
    Observable<HttpResult<ClassificationProductBean>> getTechnologyList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("train_type") String diff,
            @Field("live_status") String live_status
    );

    /**
     * 获取学习列表
     *
     * @param page       页数
     * @param per_page   每页个数
     * @param train_type 类型
     * @param major_id   专业id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getList")
    Observable<HttpResult<StudyAndTrainingModel>> getStudyList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("train_type") String train_type,
            @Field("major_id") String major_id
    );

    /**
     * 提交用户信息
     *
     * @param name      名字
     * @param idCard    身份证号
     * @param positive  身份证正面
     * @param otherSide 身份证反面
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/addUserIdCard")
    Observable<HttpResult<Object>> uploadInformation(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("name") String name,
            @Field("id_card") String idCard,
            @Field("positive") String positive,
            @Field("other_side") String otherSide
    );

    /**
     * 用户首页信息录入
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("index/backInfo")
    Observable<HttpResult<Object>> getHomepageIndexInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("content") String content,
            @Field("email") String email
    );

    /**
     * 设置用户信息
     *
     * @param Headimg  头像
     * @param Sex      性别 1男 2女
     * @param Nickname 昵称
     * @return
     */
    @FormUrlEncoded
    @POST("user/setUserInfo")
    Observable<HttpResult<Object>> setUserInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("headimg") String Headimg,
            @Field("sex") String Sex,
            @Field("nickname") String Nickname
    );

    /**
     * 上传头像
     *
     * @param body 要上传的body
     * @return
     */
    @POST("upload/do")
    Observable<HttpResult<UloadImgModel>> uploadImg(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 获取我的账户
     *
     * @return 返回一个观察者对象
     */
    @POST("user/myaccount")
    Observable<HttpResult<MyMoneyModel>> getUserMoney(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 消息列表
     *
     * @param type     状态 0未读 1已读 2全部
     * @param page     页码
     * @param per_page 每页个数
     * @return
     */
    @FormUrlEncoded
    @POST("message/infoList")
    Observable<HttpResult<MessageListModel>> getSystemMessage(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 领取红包
     *
     * @param product_id    商品id
     * @param red_packet_id 红包id
     * @return
     */
    @FormUrlEncoded
    @POST("user/grabRedPacket")
    Observable<HttpResult<GetpakageModel>> getPakage(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("red_packet_id") String red_packet_id
    );

    /**
     * 领取红包记录
     *
     * @param product_id    商品id
     * @param red_packet_id 红包id
     * @param page          页码
     * @param per_page      个数
     * @return
     */
    @FormUrlEncoded
    @POST("user/grabRedPacketList")
    Observable<HttpResult<RedPakageRecordModel>> getPakageRecord(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("red_packet_id") String red_packet_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取钱包记录
     *
     * @param page     页码
     * @param per_page 个数
     * @return
     */
    @FormUrlEncoded
    @POST("account/getDetailList")
    Observable<HttpResult<WalletDetailModel>> getWalletDetailList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取所有账户
     *
     * @param page     页码
     * @param per_page 个数
     * @return
     */
    @FormUrlEncoded
    @POST("account/utonlist")
    Observable<HttpResult<MyWalletAcountModel>> getWalletAcountList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 提现记录
     *
     * @param page     页码
     * @param per_page 个数
     * @return
     */
    @FormUrlEncoded
    @POST("account/getBillList")
    Observable<HttpResult<WalletBillListModel>> getWalletBillList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 综合/精读 二级类型获取
     *
     * @param type 类型  1自定义 2系统推荐 3新增课程
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getProductClass")
    Observable<HttpResult<TabSortModel>> getTabSort(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("channel") String channel,
            @Field("page") String page,
            @Field("per_page") String per_page
    );


    /**
     * 获取所有老师
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/infoList")
    Observable<HttpResult<TeacherListModel>> getTeachersListData(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取单个老师信息
     *
     * @param teacher_id 老师id
     * @param type       1视频 2录音 3回答 4已关
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/infoDetail")
    Observable<HttpResult<TeacherDetailModel>> getTeacherDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("teacher_id") String teacher_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取老师所有课程
     *
     * @param teacher_id 老师id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/video")
    Observable<HttpResult<TeacherDetailVideoListModel>> getTeacherDetailVideo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取老师所有开课
     *
     * @param teacher_id 老师id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/live")
    Observable<HttpResult<TeacherDetailLiveListModel>> getTeacherDetailLive(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取老师所有录音课程
     *
     * @param teacher_id 老师id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/audio")
    Observable<HttpResult<TeacherDetailAudioListModel>> getTeacherDetailAudio(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取老师所有评价
     *
     * @param teacher_id 老师id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("teacher/comment")
    Observable<HttpResult<TeacherDetailEvaluateListModel>> getTeacherDetailEvaluate(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取新闻列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("news/getList")
    Observable<HttpResult<NewsBean>> getNews(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("type") String type
    );

    /**
     * 获取新闻分类
     *
     * @return 返回一个观察者对象
     */
    @POST("news/getCategoryList")
    Observable<HttpResult<List<NewsTypeModel>>> getNewsType(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取某个新闻的所有信息
     *
     * @param news_id 新闻id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("news/detail")
    Observable<HttpResult<NewsDetailsBean>> getNewsDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("news_id") String news_id
    );

    /**
     * 获取某个商品的评论
     *
     * @param page       页数
     * @param per_page   每页个数
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/getQuestion")
    Observable<HttpResult<EvaluationBean>> getQuestionList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    /**
     * 提交评论
     *
     * @param product_id 书籍id
     * @param star       评分
     * @param content    评论
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/comment")
    Observable<HttpResult<Object>> addGoodsComment(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("star") String star,
            @Field("content") String content
    );

    /**
     * 主播回答问题
     *
     * @param uid        用户id
     * @param parent_id  与q的内容id（对哪个回答的回复）
     * @param content    回复的内容
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/answerQuestion")
    Observable<HttpResult<Object>> answerQuestion(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("uid") String uid,
            @Field("parent_id") String parent_id,
            @Field("content") String content,
            @Field("product_id") String product_id
    );

    /**
     * 学生回复老师
     *
     * @param teacher_id 老师id
     * @param parent_id  与q的内容id（对哪个回答的回复）
     * @param content    回复的内容
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/askQuestion")
    Observable<HttpResult<Object>> studentQuestions(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("parent_id") String parent_id,
            @Field("content") String content,
            @Field("product_id") String product_id
    );

    /**
     * 提交老师评论
     *
     * @param teacher_id 老师id
     * @param star       评分
     * @param content    评论
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/commentTeacher")
    Observable<HttpResult<Object>> addTeacherComment(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id,
            @Field("star") String star,
            @Field("content") String content
    );

    /**
     * 获取微信授权信息
     *
     * @param appid      appid
     * @param secret     secret
     * @param code       code
     * @param grant_type grant_type
     * @return 返回一个观察者对象
     */
    @Streaming
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<HttpResult<BaseResponseModel>> getWechatToken(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
    );

    /**
     * 微信用户检测是否绑定手机号
     *
     * @param unionid wechat id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/checkExistByWx")
    Observable<HttpResult<WechatUserModel>> getWechatUser(
            @Field("unionid") String unionid
    );

    /**
     * 微信注册或者绑定
     *
     * @param unionid wechat id
     * @param openid  open id
     * @param phone   电话
     * @param code    验证码
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("login/registerByWx")
    Observable<HttpResult<LoginModel>> loginByWechat(
            @Field("unionid") String unionid,
            @Field("openid") String openid,
            @Field("phone") String phone,
            @Field("code") String code
    );

    /**
     * 解除绑定微信登录
     *
     * @return 返回一个观察者对象
     */
    @POST("login/unRegisterByWx")
    Observable<HttpResult<UnbindWechatModel>> unbindWechatLogin(
            @Header("token") String token
    );

    /**
     * 更新检测
     *
     * @return 返回一个观察者对象
     */
    @POST("index/version")
    Observable<HttpResult<AppVersionModel>> getAppVersion(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取礼物列表
     *
     * @param page     页数
     * @param per_page 每页几个
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("gift/infoList")
    Observable<HttpResult<GiftListModel>> getGiftList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取礼物详情
     *
     * @param gift_id 礼物id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("gift/info")
    Observable<HttpResult<GiftDetailModel>> getGiftInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("gift_id") String gift_id
    );

    /**
     * 获取uton币充值列表
     *
     * @return 返回一个观察者对象
     */
    @POST("gift/rechlist")
    Observable<HttpResult<TopupMoneyModel>> getCoinList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 微信支付
     *
     * @param id product
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/wxapp")
    Observable<HttpResult<WechatPayZoneModel>> wechatPayZone(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 微信支付 购买类型课程
     *
     * @param id product
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/wxapp")
    Observable<HttpResult<WechatPayMdel>> wechatPay(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 金币余额支付商品
     *
     * @param id 课程id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/balancePay")
    Observable<HttpResult<Object>> getHelpBuyCourseMyselfBalance(
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 帮别人用金币购买课程
     *
     * @param id 课程id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/balancePayOther")
    Observable<HttpResult<Object>> getHelpBuyCourseOtherBalance(
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 帮别人用微信购买课程
     *
     * @param id 课程id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/wxappother")
    Observable<HttpResult<WechatPayMdel>> getHelpBuyCourseOtherWechat(
            @Header("token") String token,
            @Field("id") String id
    );

    /**
     * 获取好友列表
     *
     * @param product_id 课程id
     * @param vip_type   vip状态 1专属代购  2vip服务
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myInvitPay")
    Observable<HttpResult<HelpBuyFriendsModel>> getHelpBuyList(
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("vip_type") String vip_type,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    /**
     * 给自己用第一种专属代购余额支付
     *
     * @param id vip的产品
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/vipBalance")
    Observable<HttpResult<Object>> getHelpBuyVipMyselfBalance(
            @Header("token") String token,
            @Field("type") String id
    );

    /**
     * 给自己用第一种专属代购微信支付
     *
     * @param id vip的产品
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/vip")
    Observable<HttpResult<WechatPayMdel>> getHelpBuyVipMyselfWechat(
            @Header("token") String token,
            @Field("type") String id
    );

    /**
     * 给别人用第一种专属代购余额支付
     *
     * @param type vip的产品
     * @param uid  用户的uid
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/vipBalanceOther")
    Observable<HttpResult<Object>> getHelpBuyVipOtherBalance(
            @Header("token") String token,
            @Field("type") String type,
            @Field("uid") String uid
    );

    /**
     * 给别人用第一种专属代购微信支付
     *
     * @param type vip的产品
     * @param uid  用户的uid
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/vipOther")
    Observable<HttpResult<WechatPayMdel>> getHelpBuyVipOtherWechat(
            @Header("token") String token,
            @Field("type") String type,
            @Field("uid") String uid
    );

    /**
     * 取消关注老师
     *
     * @param teacher_id 老师id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/cancelFollowTeacher")
    Observable<HttpResult<Object>> cancleFollowTeacher(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id
    );


    /**
     * 学生提问
     *
     * @param page
     * @param per_page
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserQuestionList")
    Observable<HttpResult<GetUserQuestionListBean>> getUserQuestionList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("product_id") String product_id
    );


    /**
     * 帮助中心列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("helpcenter/infolist")
    Observable<HttpResult<HelpCenterModel>> helpCenter(
            @Field("page") String page,
            @Field("per_page") String per_page
    );


    /**
     * 添加播放时长
     *
     * @param rate       播放进度( 即 音频视频的播放的进度，不是时间) 视频时间秒数
     * @param minute     播放的时长 秒数
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/addReadHistory")
    Observable<HttpResult<Object>> addHistory(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("rate") String rate,
            @Field("minute") String minute,
            @Field("product_id") String product_id
    );

    /**
     * 文章详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("helpcenter/infodetail")
    Observable<HttpResult<HelpCenterDetailModel>> helpCenterDetail(
            @Field("help_id") String help_id
    );


    /**
     * 一级类型
     *
     * @return 返回一个观察者对象
     */
    @POST("product/getLeftTop")
    Observable<HttpResult<TypeBean>> getType(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 二级类型获取
     *
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pro/getClassList")
    Observable<HttpResult<GoodsTypeClassListModel>> getTypeClassList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("option") String option,
            @Field("keywords") String keywords
    );

    /**
     * 书籍列表二级类型获取
     *
     * @return 返回一个观察者对象
     */
    @POST("pro/getSelectList")
    Observable<HttpResult<GoodsTypeClassModel>> getTypeClassTitle(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 代购有效订单
     *
     * @param token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("mechanism/searchUser")
    Observable<HttpResult<EffectiveOrderSearchBean>> searchUser(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("phone") String uid
    );

    /**
     * 提交代购
     *
     * @param token
     * @param vip
     * @param uid
     * @param price
     * @param products
     * @return
     */
    @FormUrlEncoded
    @POST("mechanism/replaceBuy")
    Observable<HttpResult<Object>> replaceBuy(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("vip") String vip,
            @Field("uid") String uid,
            @Field("price") String price,
            @Field("products") String products
    );

    /**
     * 获取学校列表
     */
    @FormUrlEncoded
    @POST("product/getSchool")
    Observable<HttpResult<SchoolListModel>> getSchoolList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("keywords") String keywords
    );

    /**
     * 获取学校详情
     *
     * @param school_id
     * @return
     */
    @FormUrlEncoded
    @POST("product/getSchoolInfo")
    Observable<HttpResult<SchoolInfoBean>> getSchoolInfo(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("school_id") String school_id
    );

    /**
     * 获取专业列表
     */
    @FormUrlEncoded
    @POST("school/getMajorList")
    Observable<HttpResult<SchoolPerfessionListModel>> searchPerfessionOfSchool(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page,
            @Field("school_id") String school_id
    );

    /**
     * 获取著名老师
     *
     * @param page
     * @param per_page
     * @param school_id
     * @return
     */
    @FormUrlEncoded
    @POST("teacher/infoList")
    Observable<HttpResult<FamousTeacherListModel>> searchTeacherOfSchool(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page,
            @Field("school_id") String school_id
    );


    /**
     * 获取认证进度
     *
     * @param token
     * @return
     */
    @POST("user/getExamineStatus")
    Observable<HttpResult<ExamineStatusBean>> getExamineStatus(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取热门搜索与搜索历史
     */
    @FormUrlEncoded
    @POST("Index/searchHotHistory")
    Observable<HttpResult<HotSearchBean>> getSearchHotHistory(
            @Field("uid") String uid
    );


    /**
     * 支持的课程种类
     *
     * @param token
     * @return
     */
    @POST("product/showClassType")
    Observable<HttpResult<CourseTitleBean>> classType(
            @Header("token") String token
    );

    /**
     * 搜索商品
     *
     * @param system
     * @param system_version
     * @param system_model
     * @param device_brand
     * @param imei
     * @param token
     * @param keyword
     * @param type
     * @param live_status
     * @param page
     * @param per_page
     * @return
     */
    @FormUrlEncoded
    @POST("index/searchList")
    Observable<HttpResult<SearchGoodsModel>> searcGoodshDataList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("keyword") String keyword,
            @Field("uid") String type,
            @Field("live_status") String live_status,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 搜索直播
     *
     * @param system
     * @param system_version
     * @param system_model
     * @param device_brand
     * @param imei
     * @param token
     * @param keyword
     * @param type
     * @param live_status
     * @param page
     * @param per_page
     * @return
     */
    @FormUrlEncoded
    @POST("index/searchList")
    Observable<HttpResult<SearchLiveModel>> searchLiveDataList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("keyword") String keyword,
            @Field("type") String type,
            @Field("live_status") String live_status,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 搜索老师
     *
     * @param system
     * @param system_version
     * @param system_model
     * @param device_brand
     * @param imei
     * @param token
     * @param keyword
     * @param type
     * @param live_status
     * @param page
     * @param per_page
     * @return
     */
    @FormUrlEncoded
    @POST("index/searchList")
    Observable<HttpResult<SearchTeacherModel>> searchTeacherDataList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("keyword") String keyword,
            @Field("type") String type,
            @Field("live_status") String live_status,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 关注老师
     *
     * @param teacher_id 老师id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/followTeacher")
    Observable<HttpResult<Object>> followTeacher(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("teacher_id") String teacher_id
    );

    /**
     * 收藏商品
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/storeProduct")
    Observable<HttpResult<Object>> collectGoods(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 取消收藏商品
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/cancelStoreProduct")
    Observable<HttpResult<Object>> cancleGoodsCollect(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 取消订单
     *
     * @param order_id 订单id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<HttpResult<Object>> cancelOrder(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("order_id") int order_id
    );

    /**
     * 订单支付
     *
     * @param order_id    订单id
     * @param order_price 订单金额
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("order/payOrder")
    Observable<HttpResult<Object>> orderPay(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("order_id") String order_id,
            @Field("order_price") String order_price
    );

    /**
     * 帮别人购买 生成订单
     *
     * @param products 商品
     * @param uid      用户的uid
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("order/createOrderOther")
    Observable<HttpResult<CreateOrderModel>> createHelpPayOrder(
            @Header("token") String token,
            @Field("products") String products,
            @Field("uid") String uid
    );

    /**
     * 余额充值
     *
     * @param price 金额
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/balance")
    Observable<HttpResult<ChargeBalanceBean>> chargeBalance(
            @Header("token") String token,
            @Field("price") String price
    );

    /**
     * 修改消息阅读状态
     *
     * @param type 类型
     * @param id   消息id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("message/changeReadStatus")
    Observable<HttpResult<BaseResponseModel>> changeMessageType(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type,
            @Field("id") String id
    );

    /**
     * 删除搜索历史
     *
     * @return 返回一个观察者对象
     */
    @POST("Index/deleteSearchHistory")
    Observable<HttpResult<BaseResponseModel>> deleteSearchHistory(
            @Header("token") String token
    );

    /**
     * 获取学校列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @param type     类型
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("school/getList")
    Observable<HttpResult<FamoustSchoolListModel>> getDataOfSchool(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") String page,
            @Field("per_page") String per_page,
            @Field("type") String type
    );

    /**
     * 获取商品详情
     *
     * @param product_id 商品id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/infoDetail")
    Observable<HttpResult<MyCourseDetailModel>> getGoodsDetailNext(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id
    );

    /**
     * 获取订单详情
     *
     * @param order_id 订单id
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myOrderDetail")
    Observable<HttpResult<OrderDetailModel>> getMyOrderDetail(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("order_id") long order_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取已购视频的评价
     *
     * @param product_id 商品id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myVideoDetailComment")
    Observable<HttpResult<Object>> getMyVideoComment(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取已购视频的留言
     *
     * @param product_id 商品id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myVideoDetailLeaveMessage")
    Observable<HttpResult<Object>> getMyVideoLeaveMessage(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 获取已购视频的其他课程
     *
     * @param product_id 商品id
     * @param page       页数
     * @param per_page   每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myVideoDetailOther")
    Observable<HttpResult<Object>> getMyVideoOtherCourse(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("page") String page,
            @Field("per_page") String per_page
    );

    /**
     * 提交视频留言
     *
     * @param product_id 商品id
     * @param content    留言内容
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/leaveMessage")
    Observable<HttpResult<Object>> submitVideoLeaveMessage(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("content") String content
    );

    /**
     * 获取阅读历史
     *
     * @return 返回一个观察者对象
     */
    @POST("user/getReadHistory")
    Observable<HttpResult<ReadHistoryBean>> getReadHistory(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token
    );

    /**
     * 获取阅读历史类型
     *
     * @return 返回一个观察者对象
     */
    @POST("user/getReadHistoryType")
    Observable<HttpResult<ReadHistoryTypeBean>> historyType(
            @Header("token") String token
    );

    /**
     * 老师获取提问列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/getTeacherQuestionList")
    Observable<HttpResult<TeacherQuestionListBean>> getTeacherQuestionList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    /**
     * 用户提问列表
     *
     * @param page     页数
     * @param per_page 每页个数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/userQuestionList")
    Observable<HttpResult<UserQuestionListBean>> userQuestionList(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page
    );

    /**
     * 邀请好友背景列表
     *
     * @param page 页数
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/inviteBackgrounds")
    Observable<HttpResult<InviteFriendListModel>> inviteFriendList(
            @Header("token") String token,
            @Field("page") String page
    );

    /**
     * 获取阅读过的商品
     *
     * @param page       页数
     * @param per_page   每页个数
     * @param train_type 类型
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("user/myReadProduct")
    Observable<HttpResult<MyProductBean>> myReadProduct(
            @Header("token") String token,
            @Field("page") int page,
            @Field("per_page") int per_page,
            @Field("train_type") String train_type
    );

    /**
     * 获取排行前十列表
     *
     * @return 返回一个观察者对象
     */
    @POST("product/getTopTenList")
    Observable<HttpResult<TopTenListBean>> topTenList(
            @Header("token") String token
    );

    /**
     * 商品点击记录
     *
     * @param product_id 商品id
     * @param uid        用户id
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("product/click")
    Observable<HttpResult<Object>> userClick(
            @Header("token") String token,
            @Field("product_id") String product_id,
            @Field("uid") String uid
    );

    /**
     * 微信支付 购买vip
     *
     * @param type vip的产品
     * @return 返回一个观察者对象
     */
    @FormUrlEncoded
    @POST("pay/vip")
    Observable<HttpResult<VIPWechatPayModel>> wechatPayVIP(
            @Header("system") String system,
            @Header("system_version") String system_version,
            @Header("system_model") String system_model,
            @Header("device_brand") String device_brand,
            @Header("imei") String imei,
            @Header("token") String token,
            @Field("type") String type
    );


}
