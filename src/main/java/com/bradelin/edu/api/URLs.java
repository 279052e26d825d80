/*
 * Holds the server roots and the relative endpoint paths that the app's requests use, as string
 * constants grouped by feature. BASE_URL is the root for the relative paths, beside separate
 * image, websocket and share addresses. The class has no methods or state. Every value is a
 * compile-time constant, so Java copies it into each class that reads it, and changing one means
 * rebuilding those classes.
 */
package com.bradelin.edu.api;

/**
 * 网络接口路径
 */
public class URLs {

    /**
     * Ends in a slash while the paths below start without one, so base plus path gives a single
     * separator, as with the base followed by login/do. Under standard relative resolution,
     * dropping this slash would make a path replace the api segment instead of following it.
     */
    public static final String BASE_URL = "http://api.eduapp.example/api/";
    /**
     * Same scheme and host as BASE_URL without the api/ segment. Its trailing slash likewise lets
     * a relative path be appended with no extra separator.
     */
    public final static String BASE_URL_IMGS = "http://api.eduapp.example/";

    /**
     * Uses the ws scheme, which carries no TLS, and has no trailing slash, so any path appended to
     * it needs its own leading slash.
     */
    public final static String WEBSOCKET_URL = "ws://socket.eduapp.example";

    //分享链接通用地址
    public static final String SHARE_URL = "http://eduapp.example/share/";

    //直播间分享链接地址
    public static final String SHARE_URL_LIVE = "http://m.eduapp.example/#/pages/live/liveInfo/liveInfo";

    //回放链接分享地址
    public static final String SHARE_URL_VIDEO = "http://m.eduapp.example/#/pages/video/videoInfo/videoInfo";

    //资讯详情分享链接地址
    public static final String SHARE_URL_NEWS = "http://news.eduapp.example/index.html";


    /**
     * 登陆模块
     */
    public static final String LOGIN_BY_PSW = "login/do";       //密码登录
    public static final String LOGIN_BY_SMS = "login/codeDo";   //验证码登录
    public static final String REGIST = "login/register";       //注册
    public static final String RESET_PSW = "login/resetPassword";   //重置密码
    public static final String CHANGE_PWD = "login/changePassword";   //修改修改密码
    public static final String GET_CODE_COUNTRY = "login/getCodeCountry";    //获取国家编码
    public static final String GET_SMS_CODE_IDENTIFY = "login/getCode";  //获取短信验证码(登录注册之前图片验证码)
    public static final String CHECK_CODE = "login/checkCode";      //判断验证码是否正确
    public static final String GET_SMS_CODE = "login/sendCode";  //获取短信验证码
    /**
     * The one absolute address among the endpoint paths, on an outside host. Putting BASE_URL in
     * front of it would produce a broken address, so it has to be used as is.
     */
    public static final String WECHAT_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String JUDING_WECHAT_USER = "login/checkExistByWx";
    public static final String WECHAT_LOGIN = "login/registerByWx";
    public static final String UNBIND_WECHAT_LOGIN = "login/unRegisterByWx";
    /**
     * The only endpoint path here that ends in a slash, so it works as a prefix. The caller
     * appends one more segment, which must not begin with a slash or the result gets a double one.
     */
    public static final String GET_IDENTIFY_IMG_BASEURL = "login/getCodeImg/";

    /**
     * 首页
     */
    public static final String HOME_PAGE = "index/index";  //首页接口
    /**
     * Where a constant sits under a heading has no effect on requests; only its string value
     * matters, which is why this group mixes index/ and news/ paths.
     */
    public static final String GET_HOMEPAGE_INDEX_INFO = "index/backInfo";  //闪屏
    public static final String GET_APP_VERSION = "index/version"; //获取APP最新版本号
    public static final String GET_NEWS = "news/getList";     //获取新闻列表
    public static final String GET_NEWS_type = "news/getCategoryList";     //获取新闻分类
    public static final String GET_NEWS_DETAILS = "news/detail";     //获取新闻详情

    /**
     * 搜索
     **/
    public static final String SEARCH_FROM_NET = "index/searchList";    //搜索
    public static final String SEARCH_HOT_HISTORY = "Index/searchHotHistory";     //热点推荐
    public static final String DELETE_SEARCH_HISTORY = "Index/deleteSearchHistory";   //清除搜索历史

    /**
     * 直播模块
     */
    public static final String GET_PULL_LIVE = "Live/pullurl";    //获取拉流地址
    public static final String GET_PUSH_LIVE = "Live/pushurl";    //获取推流地址
    public static final String GET_LIVE_GIFT_LIVE = "live/getgiftranking";    //获取礼物排行
    /**
     * Listed with the live paths but lies under user/, and it is a different path from the pay/vip
     * paths near the end of the class.
     */
    public static final String RECORDING = "user/vippay";    //录屏配置
    public static final String GET_LIVE_ONLINE = "live/liveuserlist";    //获取直播间在线用户列表
    public static final String GET_LIVINGROOM_MANAGER = "manage/manageList";    //获取管理员列表
    /**
     * Not the same as CHECK_USER_PERMISSION below: this is manage/myAuth and that is
     * manage/userAuth, so match callers by value, not by the similar names.
     */
    public static final String CHECK_FOR_ROOMID = "manage/myAuth";    //检查用户在房间的权限
    public static final String SET_LIVINGROOM_MANAGER = "manage/setManage";    //设置管理员
    /**
     * Set and cancel paths in this manage/ group come in pairs whose action differs only by a
     * cancel prefix: setManage with cancelSetManage, and limitUser with cancelLimitUser.
     */
    public static final String CANCLE_LIVINGROOM_MANAGER = "manage/cancelSetManage";    //取消管理员
    public static final String SET_FORBIDDEN_OR_BLACK = "manage/limitUser";    //禁言/拉黑观众
    public static final String CANCLE_FORBIDDEN_OR_BLACK = "manage/cancelLimitUser";    //取消禁言/拉黑观众
    public static final String GET_FORBIDDEN_OR_BLACK_LIST = "manage/getLimitUserList";    //获取禁言/拉黑观众列表
    public static final String CHECK_USER_PERMISSION = "manage/userAuth";    //检查用户有无管理权限
    public static final String SEND_PAKAGE = "anchor/sendRedPacket";    //发送红包
    public static final String GET_PAKAGE = "user/grabRedPacket";    //领取红包
    public static final String GET_PAKAGE_RECORD = "user/grabRedPacketList";    //获取红包领取记录
    public static final String AUDIENCE_GET_PAKAGE_RECORD = "user/getRedPacketList";    //观众获取自己得到的红包
    /**
     * This and AUDIENCE_GET_PAKAGE_RECORD share the getRedPacketList action, and only the anchor/
     * or user/ prefix tells them apart. Sending and grabbing are split across the same two
     * prefixes.
     */
    public static final String ANCHOR_GET_PAKAGE_RECORD = "anchor/getRedPacketList";    //主播获取发出的红包
    public static final String GET_LIVE_ATTR = "anchor/getAttr";    //获取直播属性

    /**
     * 直播相关接口
     */
    public static final String SEND_GIFT_LIST = "gift/send";  //送礼
    public static final String SEND_GIFT_DETIL = "gift/info";  //发送礼物赋值
    public static final String GET_GIFT_LIST = "gift/infoList";  //获取礼物列表
    public static final String BUY_UTON_COIN = "pay/utonapp";  //购买虚拟币
    public static final String BUY_UTON_COIN_LIST = "gift/rechlist";  //购买虚拟币列表
    public static final String MY_LIVE_LIST = "anchor/myProduct";    //获取自己的直播列表
    /**
     * A single path, anchor/addProduct, covers both edit and add. The same action name also
     * appears under cart/ for ADD_GOODS_TO_CARD, where the prefix keeps the two distinct.
     */
    public static final String EDIT_LIVE_INFO = "anchor/addProduct";    //编辑/添加 直播课程信息
    public static final String GET_EDIT_LIVE_DETAIL = "anchor/getProduct";    //获取编辑直播详情
    public static final String DELETE_LIVE = "anchor/delProduct";    //删除直播
    public static final String HANDLE_LIVE = "anchor/sellProduct";    //直播上架/下线

    /**
     * 课程模块
     */
    public static final String GET_LEFT = "product/getLeft";        //获取左边类
    public static final String GET_SCHOOL = "product/getSchool";       //获取学校列表
    public static final String SCHOOL_INFO = "product/getSchoolInfo";       //获取学校信息
    public static final String SEARCH_PROFESSIONOF_SCHOOL = "school/getMajorList";  //搜索学校专业列表
    public static final String GET_SCHOOL_LIST = "school/getList";  //搜索学校
    public static final String SEARCH_TEACHER_OF_SCHOOL = "teacher/infoList";  //获取学校老师列表
    /**
     * Same value as SEARCH_TEACHER_OF_SCHOOL, so both constants reach one server action. Changing
     * only one of them would send the two callers to different paths.
     */
    public static final String GET_TEACHERS_LIST = "teacher/infoList";  //获取老师列表
    public static final String GET_TEACHER_DETAIL_VIDEO = "teacher/video";  //获取老师详情视频列表
    public static final String GET_TEACHER_DETAIL_LIVE = "teacher/live";  //获取老师详情直播列表
    public static final String GET_TEACHER_INFO = "teacher/infoDetail";  //获取老师详情
    public static final String GET_TEACHER_DETAIL_EVALUATE = "teacher/comment";  //获取老师评论信息列表
    public static final String GET_TEACHER_DETAIL_AUDIO = "teacher/audio";  //获取老师课程信息列表
    public static final String FIND = "product/find";         //发现
    public static final String FIND_PERSON_SEARCH = "find/personSearch";         //发现（老师搜索）
    public static final String GET_LIST = "product/getList";         //获取类列表
    public static final String GET_TYPE = "product/getLeftTop";     //获取类标题
    public static final String GET_TAB_SORT = "product/getProductClass";     //获取筛选标签
    public static final String FIND_INDEX = "find/index";     //发现首页数据
    public static final String QUESTION_LIST = "product/getQuestion";     //获取top中比较火的考试类型
    public static final String USER_CLICK = "product/click";     //历年真题点击
    public static final String CLASS_TYPE = "product/showClassType";     // 首页左上角类型
    public static final String TOP_TEN_LIST = "product/getTopTenList";     //获取top前十榜单
    public static final String ADD_HISTORY = "user/addReadHistory";     //添加观看历史
    public static final String GET_USER_BOOKS = "user/myBooks";     //获取我买到的课程列表
    public static final String GET_USER_COLLECT = "user/myStore";     //获取我的收藏列表
    public static final String GET_MY_LIVE = "user/getTeacherLive";     //获取老师自己的直播


    /**
     * The getBank action appears twice, as account/getBank here and as tool/getBank in
     * GET_BANK_NAME, and the prefix alone separates them.
     */
    public static final String GET_BIND_CARD = "account/getBank";  //获取绑定银行卡列表
    public static final String GET_BANK_NAME = "tool/getBank";  //添加银行卡获取支持的银行
    public static final String GET_PROVINCE = "tool/getProvince";  //获取省份列表
    public static final String GET_CITY = "tool/getCity";  //获取城市列表
    public static final String TO_BIND_CARD = "account/bindBank";  //绑定银行卡
    public static final String GET_USERS_FOLLOW = "user/myFollowTeacher";     //获取关注列表
    public static final String GET_USER_LIVE = "user/myLive";     // 获取用户的直播列表
    public static final String GET_HELP_BUY_LIST = "user/myInvitPay";     // 获取代付款订单
    public static final String GET_USER_VIDEO = "user/myVideo";     // 获取用户的视频列表
    public static final String GET_USER_ORDER = "user/myOrder";     // 获取用户的订单列表
    public static final String SET_USER_INFO = "user/setUserInfo";     // 修改用户信息
    public static final String GET_USER_INFO = "user/info";     // 用户信息
    public static final String GET_USER_MONEY = "user/myaccount";     // 获取用户钱包
    public static final String FOLLOW_TEACHER = "user/followTeacher";     //关注老师
    public static final String CANCLE_FOLLOW_TEACHER = "user/cancelFollowTeacher";     //取消关注老师
    public static final String GET_MY_AUDIO = "user/myAudio";     //获取老师自己的视频
    public static final String GET_MY_VIDEO_COMMENT = "user/myVideoDetailComment";     //获取自己的评论信息列表（视频）
    public static final String GET_MY_VIDEO_OTHER_COURSE = "user/myVideoDetailOther";     //获取自己其他课程列表（视频）
    public static final String GET_MY_VIDEO_LEAVE_MESSAGE = "user/myVideoDetailLeaveMessage";     //获取留言信息列表（视频）
    /**
     * The four myVideoDetail paths share one stem, but submitting a message goes to
     * user/leaveMessage, outside that stem.
     */
    public static final String SUBMIT_VIDEO_LEAVE_MESSAGE = "user/leaveMessage";     //提交视频留言
    public static final String GET_MY_VIDEO_DETAIL = "user/myVideoDetail";     //获取自己购买视频详情（课程简介）

    /**
     * 钱包
     */
    public static final String CHARGE_BALANCE = "pay/balance";    //余额充值
    public static final String WITHDRAW_MONEY = "account/withdrawal";    //提现
    public static final String GET_BILL_LIST = "account/getBillList";    //获取虚拟币金额明细
    public static final String GET_USER_WALLET_LIST = "account/utonlist";    //获取我的钱包
    public static final String GET_WALLET_DETAIL_LIST = "account/getDetailList";    //获取钱包明细
    public static final String GET_INTEGRAL_DETAIL = "account/getWithdrawalList";    //获取提现列表

    /**
     * 用户信息
     */
    public static final String UPLOAD_IMG = "upload/do";  //上传图片
    public static final String SCAN_CODE_INVITE = "user/scanCode";  //扫码邀请
    public static final String INVITE_FRIEND_LIST = "user/inviteBackgrounds";  //邀请好友图片列表
    public static final String MY_INVIT = "user/myinvit";  //邀请统计
    public static final String UPLOAD_INFORMATION = "user/addUserIdCard";
    public static final String GET_EXAMINE_STATUS = "user/getExamineStatus";
    public static final String EDIT_PHONE = "user/changePhone";
    public static final String GET_GOODS_CATALOG = "product/infoDetailCatalog";
    public static final String GET_GOODS_LIST = "product/infoList";
    /**
     * The goods paths under product/ follow one pattern: infoList for the list, and infoDetail
     * plus a suffix for the catalog, other courses and comments. Two of those suffixes, Other and
     * Comment, are also used by the myVideoDetail paths.
     */
    public static final String GET_GOODS_DETAIL = "product/infoDetail";
    public static final String GET_GOODS_DETAILS_OTHER_COURSE = "product/infoDetailOther";
    public static final String GET__GOODS_DETAILS_EVALUATE = "product/infoDetailComment";
    public static final String ADD_GOODS_COMMENT = "user/comment";
    public static final String ADD_TEACHER_COMMENT = "user/commentTeacher";
    public static final String GET_COLLECT_DETAIL = "user/storeProduct";
    public static final String GET_COLLECT_DETAIL_CANCLE = "user/cancelStoreProduct";
    public static final String MY_READ_PRODUCT = "user/myReadProduct";
    public static final String GET_SYSTEM_MESSAGE = "message/infoList";    //获取系统消息列表
    public static final String CHANGE_MESSAGE_TYPE = "message/changeReadStatus";    //通知消息全部已读
    public static final String GET_READ_HISTORY = "user/getReadHistory";    //获取我的看过的书
    public static final String HISTORY_TYPE = "user/getReadHistoryType";    //获取观看历史类型
    public static final String ADD_GOODS_TO_CARD = "cart/addProduct";    //添加商品到购物车
    public static final String REMOVE_GOODS_OF_CARD = "cart/deleteProduct";    //删除购物车商品
    public static final String GET_MY_CARD = "cart/myCart";    //获取购物车列表
    public static final String CREATE_ORDER = "order/createOrder";    //创建订单
    /**
     * This path and those of the HELP_BUY_..._OTHER_ constants below all end in Other, written as
     * other in pay/wxappother. That suffix is what separates them from counterparts such as
     * createOrder and balancePay.
     */
    public static final String CREATE_HELP_PAY_ORDER = "order/createOrderOther";    //创建代付款订单
    public static final String WECHAT_PAY = "pay/wxapp";    //创建微信支付订单
    public static final String CANCEL_ORDER = "order/cancelOrder";    //取消订单
    public static final String ORDER_PAY = "order/payOrder";    //订单支付
    public static final String GET_MY_PRODUCT = "user/myProduct";    //用户购买产品列表
    public static final String GET_MY_ORDER_DETAIL= "user/myOrderDetail"; //获取我的订单详情
    public static final String STUDENT_QUESTIONS = "user/askQuestion";    //向老师提问
    public static final String GET_USER_QUESTION_LIST= "user/getUserQuestionList";    //获取对老师提问信息列表
    /**
     * Differs from GET_USER_QUESTION_LIST only by its get prefix (userQuestionList against
     * getUserQuestionList), so check the value when wiring a caller.
     */
    public static final String USER_QUESTION_LIST= "user/userQuestionList";    //用户提问列表
    public static final String TEACHER_QUESTION_LIST= "user/getTeacherQuestionList";    //老师获取问问列表
    public static final String TEACHER_ANSWER_QUESTION= "user/answerQuestion";    //老师回答问题
    public static final String REPLACE_BUY= "mechanism/replaceBuy";    //机构帮买
    public static final String SEARCH_USER= "mechanism/searchUser";    //机构搜索学生
    public static final String HELP_BUY_COURSE_OTHER_WECHAT= "pay/wxappother";    //代付款购买课程——微信
    public static final String HELP_BUY_COURSE_MYSELF_BALANCE= "pay/balancePay";    //余额付款购买课程
    /**
     * The course balance payments differ only by the Other suffix, balancePay against
     * balancePayOther, while the WeChat variant above uses the lower-case wxappother.
     */
    public static final String HELP_BUY_COURSE_OTHER_BALANCE= "pay/balancePayOther";    //代付款购买课程——余额

    public static final String HELP_CENTER= "helpcenter/infolist";    //获取帮助数据
    public static final String HELP_CENTER_DETAIL= "helpcenter/infodetail";    //获取帮助模块详情
    public static final String GET_TYPE_CLASS_TITLE= "pro/getSelectList";    //分类标题
    public static final String GET_TYPE_CLASS_LIST= "pro/getClassList";    //分类列表
    public static final String GET_GOODS_DOWNLOAD_URL= "files/view";    //方法课件下载链接
    /**
     * The logged-in and no-login download links are separate paths under files/ and product/, and
     * the caller chooses which one to use.
     */
    public static final String GET_GOODS_DOWNLOAD_URL_UNLOGIN= "product/getfile";    //方法课件下载链接~无登陆

    public static final String VIP_WECHAT_PAY = "pay/vip";  //微信支付VIP
    public static final String HELP_BUY_VIP_MYSELF_BALANCE = "pay/vipBalance";  //余额购买VIP
    /**
     * Same value as VIP_WECHAT_PAY two lines up, so both names reach pay/vip. The balance variants
     * instead use vipBalance and vipBalanceOther.
     */
    public static final String HELP_BUY_VIP_MYSELF_WECHAT = "pay/vip";  //微信购买VIP
    public static final String HELP_BUY_VIP_OTHER_BALANCE = "pay/vipBalanceOther";  //余额代付款购买vip
    public static final String HELP_BUY_VIP_OTHER_WECHAT = "pay/vipOther";  //微信代付款购买vip

}
