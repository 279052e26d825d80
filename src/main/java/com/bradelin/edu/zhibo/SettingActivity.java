/*
 * Shows and edits the signed-in user's profile: avatar, nickname, bound phone number and sex, plus
 * an about page and sign-out. getUserInfo fetches the profile and fills the labels. Taps reach
 * onViewClicked, which either navigates or opens a CustomAlertDialog whose callbacks call
 * setNickName, getCode, editPhone or setSex; each sends one request and updates the screen only
 * when it succeeds. The avatar runs updateHeader, then an upload, then setHeadImg, which fetches
 * the profile again so the picture reloads. The sex field and the SMS countdown timer are state
 * shared across these calls.
 */
package com.bradelin.edu.zhibo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.edu.AppData;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.AboutUsActivity;
import com.bradelin.edu.ui.bean.UloadImgModel;
import com.bradelin.edu.ui.bean.UserInfoModel;
import com.bradelin.edu.ui.login.LoginActivity;
import com.bradelin.edu.utils.AppManagerUtils;
import com.bradelin.edu.utils.CommonUtils;
import com.bradelin.edu.utils.HnDateUtils;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.CircleImageView;
import com.bradelin.edu.views.HnEditHeaderDialog;
import com.bradelin.edu.widget.picker.photo_picker.HnPhotoUtils;
import com.music.player.lib.util.Logger;

import java.io.File;

/*
 * 设置界面
 * */
public class SettingActivity extends BaseActivity {


    /**
     * At most one countdown is kept: getCode cancels the previous one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    private CountDownTimerUtil countDownTimerUtil;
    private String identifyCode;
    private String identifyId;

    /**
     * Layout resource handed to the base class, which inflates it before the ButterKnife fields
     * are usable.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }


    @BindView(R.id.iv_userAvatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.rel_userAvatar)
    RelativeLayout relUserAvatar;


    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_phone)
    TextView tv_phone;//绑定手机
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别

    /**
     * Set from the fetched profile in getUserInfo.
     */
    private String phone;//绑定手机
    /**
     * Starts as "1" and is replaced by the fetched profile and by every successful setSex, so each
     * new dialog receives the latest value.
     */
    private String sex = "1";//性别

    /**
     * Only the title is set here; the profile labels are filled once getUserInfo's request
     * returns.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        tv_main_title.setText(getString(R.string.setting));
    }

    @Override
    public void getInitData() {
        getUserInfo();

    }

    @Override
    protected void onDestroy() {
        // Stops the SMS countdown so it cannot keep ticking on a view whose screen has been
        // destroyed.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
        super.onDestroy();
    }


    /**
     * Asynchronous: the labels change inside onNext, so they keep their layout text until the
     * request succeeds, and nothing here changes them if it fails.
     */
    private void getUserInfo() {
        RequestClient.getInstance().getUserInfo().subscribe(new
                                                                    ProgressSubscriber<UserInfoModel>(this, false) {

                                                                        @Override
                                                                        public void onNext(UserInfoModel userInfoModel) {
                                                                            phone = userInfoModel.getPhone();
                                                                            // Stored as a string because the later checks and
                                                                            // the dialog compare it against "1".
                                                                            sex = String.valueOf(userInfoModel.getSex());

                                                                            // The phone is masked only when isPhone accepts it.
                                                                            // For an 11-character number such as "13812345678",
                                                                            // substring(0, 3) gives "138" and substring(7, 11)
                                                                            // gives "5678", so the label shows "138****5678".
                                                                            if (StringUtils.isPhone(userInfoModel
                                                                                    .getPhone())) {
                                                                                Logger.w("手机号:", "手机号:"
                                                                                        + userInfoModel.getPhone());
                                                                                String num = userInfoModel.getPhone()
                                                                                        .substring(0, 3) + "****"
                                                                                        + userInfoModel.getPhone()
                                                                                        .substring(7, 11);
                                                                                tv_phone.setText(num);
                                                                            } else {
                                                                                tv_phone.setText(R.string.not_setting);
                                                                            }

                                                                            if (StringUtil.isNotEmpty(userInfoModel
                                                                                    .getNickname())) {
                                                                                tv_nickName.setText(userInfoModel
                                                                                        .getNickname());
                                                                            } else {
                                                                                tv_nickName.setText(R.string
                                                                                        .not_setting);
                                                                            }
                                                                            // "1" shows 男 and any other non-empty value shows 女;
                                                                            // only an empty value shows the not-set text.
                                                                            if (StringUtil.isNotEmpty(sex)) {
                                                                                if ("1".equals(sex)) {
                                                                                    tv_sex.setText("男");
                                                                                } else {
                                                                                    tv_sex.setText("女");
                                                                                }
                                                                            } else {
                                                                                tv_sex.setText(R.string.not_setting);
                                                                            }

                                                                            // No request is made when the stored path is empty,
                                                                            // so the avatar view keeps whatever it already
                                                                            // shows.
                                                                            if (StringUtils.isNotEmpty(userInfoModel
                                                                                    .getHeadimg(), true)) {
                                                                                // The regex "\\\\" matches one backslash, so a
                                                                                // stored path such as "upload\img\a.png" becomes
                                                                                // "upload/img/a.png" before it is appended to the
                                                                                // base address.
                                                                                Glide.with(SettingActivity.this).load
                                                                                        ("http://api.edu-live.example/" + userInfoModel
                                                                                                .getHeadimg()
                                                                                                .replaceAll("\\\\",
                                                                                                        "/")).into
                                                                                        (ivUserAvatar);

                                                                            }
                                                                        }
                                                                    });
    }


    /**
     * Every id listed here must also be wired in the view-binding class, which routes each of
     * these clicks to this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.lin_userNameSet, R.id.lin_modifyPhone, R.id.lin_changeSex, R.id.ll_return,
            R.id.rel_userAvatar
            , R.id.lin_about, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.rel_userAvatar://修改个人头像
                updateHeader();
                break;
            case R.id.lin_userNameSet://昵称
                // The index picks the dialog's mode: 0 for nickname, 1 for phone and 2 for sex,
                // matching the callbacks in setting.
                setting(0);
                break;
            case R.id.lin_modifyPhone://手机号码
                setting(1);
                break;
            case R.id.lin_changeSex://性别
                setting(2);
                break;
            case R.id.lin_about:
                openActivity(AboutUsActivity.class);
                break;

            // Cached app data is cleared first and every tracked activity is finished, and only
            // then is the login screen started, so it is not among the activities just closed.
            case R.id.tv_exit:
                AppData.getInstance().ClearAllCachData();
                AppManagerUtils.getInstance().finishAllActivity();
                openActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Opens one dialog for every editable field; its callbacks only pass the entered values on,
     * and validation and requests happen in the methods they call.
     */
    private void setting(int index) {


        // The current sex is passed in so the dialog is given the value last fetched or saved.
        new CustomAlertDialog(index, SettingActivity.this, true, 100,
                sex, new CustomAlertDialog.OnDialogButtonClickListener() {

            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {

            }

            @Override
            public void getUserName(String userName) {
                setNickName(userName);
            }

            @Override
            public void sendCode(String phone, TextView tv_cide) {
                getCode(phone, tv_cide);
            }

            @Override
            public void getPhoneAndCode(String phone, String code) {
                editPhone(phone, code);
            }

            @Override
            public void getSex(String userSex) {
                Log.w("dialog", "sex:" + userSex);
                setSex(userSex);
            }
        }).show();
    }

    private void setSex(String setSex) {


        // From the three setUserInfo calls here, the arguments are ordered head image, sex,
        // nickname; this call sends only the sex and leaves the other two empty.
        RequestClient.getInstance().setUserInfo("", setSex, "").subscribe(new
                                                                                  ProgressSubscriber<Object>(this, true) {

                                                                                      @Override
                                                                                      public void onNext(Object o) {
                                                                                          ToastUtils
                                                                                                  .showCenterToast
                                                                                                          ("修改成功");
                                                                                          // Same mapping as in getUserInfo: "1" shows 男,
                                                                                          // anything else 女.
                                                                                          if ("1".equals(setSex)) {
                                                                                              tv_sex.setText("男");
                                                                                          } else {
                                                                                              tv_sex.setText("女");
                                                                                          }
                                                                                          // Saved only after success, so a failed request
                                                                                          // leaves both the label and the value passed to the
                                                                                          // next dialog unchanged.
                                                                                          sex = setSex;
                                                                                      }
                                                                                  });
    }

    /**
     * Receives the server path returned by the upload in updateHeader and sends it as the
     * head-image argument.
     */
    private void setHeadImg(String headImg) {

        RequestClient.getInstance().setUserInfo(headImg, "", "").subscribe(new ProgressSubscriber<Object>(this,
                true) {

            @Override
            public void onNext(Object o) {
                ToastUtils.showCenterToast("设置头像成功");
                // Fetches the whole profile again instead of updating the view directly, so the
                // avatar is reloaded through the same Glide path as on start-up.
                getUserInfo();

            }
        });
    }

    private void getCode(String phone, final TextView tv_sendCode) {
        // Stops before any request when the number is empty and shows a "phone number does not
        // exist" prompt.
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showCenterToast("手机号码不存在");
            return;
        }

        RequestClient.getInstance().getSmsCode(phone, "4").subscribe(new ProgressSubscriber<Object>(this, false) {
            @Override
            public void onNext(Object o) {

                if (countDownTimerUtil != null) {
                    countDownTimerUtil.cancel();
                }
                // 60000 ms counted in 1000 ms steps gives 60 ticks on the send-code label, started
                // only after the server accepts the request.
                countDownTimerUtil = new CountDownTimerUtil(tv_sendCode, 60000L,
                        1000L);
                countDownTimerUtil.start();
            }
        });
    }


    private void editPhone(String phone, String code) {


        // On success the toast is shown and the screen closes; errors are only passed on to the
        // subscriber's default handling.
        RequestClient.getInstance().editPhone(phone, code).subscribe(new ProgressSubscriber<Object>(this, true) {
            @Override
            public void onNext(Object o) {

                ToastUtils.showCenterToast("修改成功");
                finish();


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


    private void setNickName(final String userName) {

        // Checks run in order: an empty name gives the "enter nickname" prompt, then names shorter
        // than two characters are refused.
        if (StringUtil.isEmpty(userName)) {
            ToastUtils.showCenterToast("请输入昵称");
            return;
        }

        // Only the two-character minimum is checked in this method: "A" is refused and "AB" is
        // sent.
        if (userName.length() < 2) {
            ToastUtils.showCenterToast("请输入2-8位昵称");
            return;
        }

        // Sends only the nickname as the third argument, with head image and sex left empty.
        RequestClient.getInstance().setUserInfo("", "", userName).subscribe(new ProgressSubscriber<Object>(this,
                true) {


            @Override
            public void onNext(Object o) {

                ToastUtils.showCenterToast("修改成功");
                // The label takes the entered name directly instead of fetching the profile again.
                tv_nickName.setText(userName);
            }

        });
    }


    /**
     * Shows the picker dialog and registers its callback; a picked bitmap is saved to a file,
     * uploaded, then handed to setHeadImg.
     */
    public void updateHeader() {

        final HnEditHeaderDialog mHeaderDialog = HnEditHeaderDialog.newInstance();
        mHeaderDialog.show(getSupportFragmentManager(), "header");
        mHeaderDialog.setOnImageCallBack(new HnEditHeaderDialog.OnImageCallBack() {
            @Override
            public void onImage(Bitmap bitmap, Uri uri) {
                // A null bitmap is ignored and the dialog stays open.
                if (bitmap != null) {
                    // The file name is today's date as yyyyMMdd followed by five characters from
                    // CommonUtils.createRandom and ".png", so pictures saved on the same day get
                    // different names.
                    File file = HnPhotoUtils.bitmapToFile(bitmap, HnDateUtils.getCurrentDate("yyyyMMdd")
                            .toUpperCase() + CommonUtils.createRandom(false, 5) + ".png");

                    // The upload runs only if the file was written; otherwise nothing happens and
                    // no message is shown.
                    if (file.exists()) {
                        RequestClient.getInstance().uploadImg(file.getPath()).subscribe(new
                                                                                                ProgressSubscriber<UloadImgModel>(SettingActivity.this, true) {

                                                                                            @Override
                                                                                            public void onNext
                                                                                                    (UloadImgModel uloadImgModel) {

                                                                                                // The server's stored path is saved to the profile
                                                                                                // before the dialog closes; the dialog is dismissed
                                                                                                // only if it is still showing.
                                                                                                setHeadImg(uloadImgModel
                                                                                                        .getFile());

                                                                                                if (mHeaderDialog != null
                                                                                                        && !mHeaderDialog
                                                                                                        .isHidden()) {
                                                                                                    mHeaderDialog.dismiss();
                                                                                                }
                                                                                            }
                                                                                        });
                    }


                }
            }
        });
    }
}
