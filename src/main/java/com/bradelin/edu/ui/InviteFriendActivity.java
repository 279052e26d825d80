/*
 * Shows a swipeable set of invitation cards loaded from the server and lets the user share the
 * current card as an image to a WeChat chat or Moments, or save it to the photo album. Each of the
 * three action clicks records its action in permissionType and calls getPermissions, which either
 * runs saveView at once or asks for storage permission. The action then resumes from
 * onRequestPermissionsResult, or from onActivityResult after a detour to the system settings
 * screen. saveView turns the banner's current view into a bitmap written to a file, and shareLive
 * decodes that file on a background thread and sends it through the IWXAPI instance created in
 * onCreateNew.
 */
package com.bradelin.edu.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.InviteFriendListModel;
import com.bradelin.edu.utils.BmpUtil;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.ScreenShotUtil;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.TimeUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.widget.ShareQrcodeDialog;
import com.bradelin.edu.widget.viewpagercards.CardFragmentPagerAdapter;
import com.bradelin.edu.widget.viewpagercards.CardPagerAdapter;
import com.bradelin.edu.widget.viewpagercards.ShadowTransformer;
import com.bradelin.edu.zhibo.Banner;
import com.bradelin.edu.zhibo.InvitationCardViewHolder;
import com.bradelin.edu.zhibo.Transformer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity {


    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_right_more)
    TextView tvRightMore;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_right_image)
    LinearLayout llRightImage;
    @BindView(R.id.tv_home_title)
    View tvHomeTitle;
    @BindView(R.id.tv_share_friend)
    Button tvShareFriend;
    @BindView(R.id.tv_save_img)
    Button tvSaveImg;
    private ShareQrcodeDialog mShareQrcodeDialog;
    private String shareImage;
    /**
     * The single storage permission that gates every share and save action; index 0 is the one
     * checked and requested.
     */
    private final static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The go-to-settings dialog, kept so that onActivityResult can dismiss it once permission is
     * granted.
     */
    private AlertDialog dialog;
    /**
     * Pending action ("wechat", "circle" or "save_img"), set by onViewClicked and read by saveView
     * when the permission flow finishes. It keeps its last value, so a later grant replays the
     * most recent action; the initial empty value matches no case in saveView.
     */
    private String permissionType = "";
    List<InviteFriendListModel> data = new ArrayList<>();
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private boolean mShowingFragments = false;
    /**
     * Read from the launching intent in getInitData and passed to the card view holder in
     * upDateUI.
     */
    private String invite_code;
    /**
     * Created in onCreateNew and used by shareLive, including from its background thread.
     */
    private IWXAPI api;


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(getString(R.string.invite_friends_learn));
        tvRightMore.setVisibility(View.VISIBLE);
        tvRightMore.setText(R.string.invitation_record);
        tvRightMore.setTextColor(getResources().getColor(R.color.color_397DF4));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registration follows creation so that later sendReq calls in shareLive go out under this
        // app id.
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void getInitData() {
        // A missing extra leaves invite_code null when it reaches the card view holder.
        invite_code = getIntent().getStringExtra("invite_code");
        getInviteData();

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friend;
    }


    @OnClick({R.id.ll_return, R.id.tv_right_more, R.id.ll_share_wechat, R.id.ll_shareCircle, R.id.ll_saveImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return: //返回
                finish();
                break;

            //我的推广
            case R.id.tv_right_more:
                openActivity(MyManagementActivity.class);
                break;

            //微信分享
            case R.id.ll_share_wechat:
                // No action starts when the banner reports no current card, since there would be
                // nothing to capture.
                if (null == banner.getCurrentView()) {
                    return;
                }

                // The action is recorded before the permission check because the check may finish
                // asynchronously and only then call saveView.
                permissionType = "wechat";
                getPermissions();
                break;

            //朋友圈分享
            case R.id.ll_shareCircle:
                if (null == banner.getCurrentView()) {
                    return;
                }
                permissionType = "circle";
                getPermissions();
                break;

            //保存图片
            case R.id.ll_saveImg:
                if (null == banner.getCurrentView()) {
                    return;
                }
                permissionType = "save_img";
                getPermissions();

                break;


        }
    }

    /**
     * Performs the pending action once storage access is available. Each case renders the banner's
     * current card to a bitmap and writes it through ScreenShotUtil under a name built from the
     * current time with ':', '-' and spaces removed; for example, "10:05:30" becomes "100530".
     */
    private void saveView(String saveType) {
        Bitmap bmp = null;
        String imagePath = "";
        switch (saveType) {
            case "wechat":
                // Every case runs only when CommonUtils.isFastClick returns true; otherwise the
                // tap is dropped without any message.
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                bmp = CommonUtils.view2Bitmap(banner.getCurrentView());
                imagePath = ScreenShotUtil.saveMyBitmap(bmp, TimeUtils.getNowTime().trim().replace(":", "").replace("-", "").replace(" ", ""));
                // shareLive never reads the empty title; it uses only the type and the saved file
                // path.
                shareLive("wechat", "", imagePath);

                break;
            case "circle":
                if (!CommonUtils.isFastClick()) {
                    return;
                }

                bmp = CommonUtils.view2Bitmap(banner.getCurrentView());
                imagePath = ScreenShotUtil.saveMyBitmap(bmp, TimeUtils.getNowTime().trim().replace(":", "").replace("-", "").replace(" ", ""));
                // Same capture as the chat case; only the type differs, and shareLive maps
                // "circle" to the Moments scene.
                shareLive("circle", "", imagePath);

                break;
            case "save_img":
                if (!CommonUtils.isFastClick()) {
                    return;
                }

                bmp = CommonUtils.view2Bitmap(banner.getCurrentView());
                // Album folder under external storage; the image is first written by
                // ScreenShotUtil, then handed to BmpUtil with this folder and the file's own name.
                String osPath = Environment.getExternalStorageDirectory().getPath()
                        + "/DCIM/Camera/";

                imagePath = ScreenShotUtil.saveMyBitmap(bmp, TimeUtils.getNowTime().trim().replace(":", "").replace("-", "").replace(" ", ""));
                File file = new File(imagePath);
                BmpUtil.saveImageToSystemAlbum(InviteFriendActivity.this, file, osPath, file.getName());
                // The confirmation is shown as soon as saveImageToSystemAlbum returns.
                ToastUtils.showCenterToast(getString(R.string.save_photo_tip));
                break;
        }

    }

    /**
     * Loads the invitation cards once, from getInitData. A null result leaves the banner empty,
     * and errors go to ProgressSubscriber's own onError.
     */
    private void getInviteData() {
        RequestClient.getInstance().inviteFriendList()
                .subscribe(new ProgressSubscriber<InviteFriendListModel>(this, false) {
                    @Override
                    public void onNext(InviteFriendListModel value) {
                        if (null != value) {
                            upDateUI(value);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void upDateUI(InviteFriendListModel value) {
        // Autoplay is off, so the card that the share buttons act on changes only when the user
        // swipes. The pages come from value.getInfo() and are rendered through an
        // InvitationCardViewHolder given invite_code.
        banner.setAutoPlay(false).setPages(value.getInfo(), new InvitationCardViewHolder(this, invite_code)).setBannerAnimation(Transformer.Scale).start();

    }

    /**
     * Sends the image to WeChat: to the chat scene by default, or to the Moments timeline only
     * when shareType is "circle". Decoding and compressing run on a new thread, off the UI thread.
     * With an empty path, the app logo is sent instead.
     */
    private void shareLive(final String shareType, String title, final String shareImage) {

        // Checked on the calling thread, so the toast can be shown and no thread is started when
        // WeChat is not installed.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载要分享的图片
                Bitmap resultBitmap = null;
                if (StringUtils.isNotEmpty(shareImage, true)) {
                    resultBitmap = BitmapFactory.decodeFile(shareImage);

                } else {
                    //获取自定义图标图片
                    resultBitmap = BitmapFactory.decodeResource(InviteFriendActivity.this.getResources(), R.drawable.app_logo);
                }

                WXImageObject imgObj = new WXImageObject(resultBitmap);

                //用 WXImageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                //设置缩略图
                Bitmap thumbResultBitmap = Bitmap.createScaledBitmap(resultBitmap, 150, 150, true);
                resultBitmap.recycle();
                // Passing true tells bmpToByteArray to recycle the thumbnail after encoding it.
                msg.thumbData = bmpToByteArray(thumbResultBitmap, true);

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A type prefix plus the current milliseconds, for example "img1700000000000".
                req.transaction = buildTransaction("img"); //transaction字段用于唯一标识一个请求
                if (StringUtils.equals("circle", shareType)) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;//发送给朋友
                }
                req.message = msg;

                //调用api接口发送数据到微信
                api.sendReq(req);
            }
        }).start();

    }

    /**
     * Encodes the bitmap as PNG and returns the bytes; the quality of 100 has no effect because
     * PNG is lossless. With needRecycle true, the caller must not use the bitmap afterwards.
     */
    public byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so this catch only satisfies the
            // checked exception.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // A null type yields just the milliseconds, for example "1700000000000"; any other type is
        // used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //动态获取存储权限
    private void getPermissions() {
        // From Android 6.0 (M), storage access is a runtime permission and must be checked. From
        // API 19 up to M it is granted at install time, so the action runs at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(this,
                    permissions[0]);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //权限没有打开，申请权限
                showDialogTipUserRequestPermission();
            } else {
                //已经授权了 这里写你要做的事
                saveView(permissionType);
            }
        } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //已经授权了 这里写你要做的事
            saveView(permissionType);
        }
    }

    //申请权限
    private void startRequestPermission() {
        // Request code 321 must match the check in onRequestPermissionsResult, which resumes the
        // pending action.
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    /**
     * 直接申请存储权限
     */
    private void showDialogTipUserRequestPermission() {
        startRequestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    shouldShowRequestPermissionRationale(permissions[0]);
                    //用户拒绝了授权
                    showDialogTipUserGoToAppSettting();
                    ToastUtils.showCenterToast(R.string.please_access_perssion);

                } else {
                    //用户同意了授权
                    Toast.makeText(this, R.string.get_the_permission_success, Toast.LENGTH_SHORT).show();
                    saveView(permissionType);
                }
            }
        }
    }

    /**
     * 提示用户去应用设置界面手动开启权限
     */
    private void showDialogTipUserGoToAppSettting() {

        // The dialog cannot be cancelled, so the user must pick a button: the positive one opens
        // this app's settings page, and the negative one closes the screen.
        dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_not_use))
                .setMessage(getString(R.string.permission_start_tip_info))
                .setPositiveButton(getString(R.string.permission_to_start), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //在没有用户权限的情况下是不是应该给出相应的提示框不可以再进行下一步了
                        ToastUtils.showCenterToast(R.string.please_access_perssion);
                        finish();

                    }
                })
                .setCancelable(false).show();
    }

    // 跳转到当前应用的设置界面
    private void goToAppSetting() {
        // Opens this app's details page in system settings; request code 123 routes the return to
        // onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the permission is checked again. If it is still missing, the
        // dialog reopens, so the loop repeats until the user grants it or cancels. If it is
        // granted, any open dialog is dismissed and the pending action runs.
        if (requestCode == 123) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                        permissions[0])
                        != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Toast.makeText(this, R.string.get_the_permission_success, Toast.LENGTH_SHORT).show();
                    saveView(permissionType);
                }
            }
        }
    }

}
