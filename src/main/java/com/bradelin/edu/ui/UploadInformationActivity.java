/*
 * Lets a user send a name, ID number and front and back ID card images for real-name verification,
 * and shows one of three panels according to a status code. The status string from the launching
 * Intent goes through setType: "0" shows the under-review panel, "9" the application form and "-1"
 * the failure panel with its reason. Tapping a card image opens ImagePicker with request code 1000
 * (front) or 1001 (back). The picked file is uploaded at once, and the file name the server
 * returns is kept for the final submit. Submit checks the agreement box, both text fields and both
 * stored file names, posts them, and switches back to "0".
 */
package com.bradelin.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.ui.bean.UloadImgModel;
import com.bradelin.edu.ui.login.HsLagelDetailActivity;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.zhibo.GlideUtil;
import com.bradelin.edu.zhibo.StringUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * Class note：提交证件类型
 */
public class UploadInformationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.lin_application)
    LinearLayout lin_application;
    @BindView(R.id.lin_underReview)
    LinearLayout lin_underReview;
    @BindView(R.id.lin_auditFailure)
    LinearLayout lin_auditFailure;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.cb_isAgree)
    CheckBox cb_isAgree;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    /**
     * Current status code that setType uses. getInitData replaces it from the Intent, and resubmit
     * and a successful submit reassign it.
     */
    private String type = "0";
    private String remark=""; //审核失败原因
    @BindView(R.id.iv_cardFront)
    ImageView iv_cardFront;
    @BindView(R.id.iv_cardBack)
    ImageView iv_cardBack;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    /**
     * These hold file names returned by uploadImg, not local paths. They stay null until an upload
     * succeeds, and submit refuses to proceed while either is empty.
     */
    private String idCardPositivePhone;
    private String idCardNegativePhone;
    /**
     * Follows the agreement checkbox through onCheckedChanged. It starts false, so submit is
     * refused until the box has been ticked at least once.
     */
    private boolean isChecked = false;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        tvMainTitle.setText(R.string.upload_source);
    }

    @Override
    public void getInitData() {
        type = getIntent().getStringExtra("type");
        remark = getIntent().getStringExtra("remark");
        LogUtils.w("type:"+type);
        // The panel is chosen before the checkbox listener is attached. remark is read for every
        // status but shown only in the "-1" case.
        setType(type);
        cb_isAgree.setOnCheckedChangeListener(this);
    }

    /**
     * Makes one of the three panels visible and hides the other two. A code outside the three
     * cases leaves visibility as it already is. For example, "-1" with remark "blurred" shows the
     * submit_again text followed by "(blurred)".
     */
    private void setType(String type) {
        switch (type) {
            case "0":
                lin_underReview.setVisibility(View.VISIBLE);
                lin_application.setVisibility(View.GONE);
                lin_auditFailure.setVisibility(View.GONE);
                break;
            case "9":
                lin_application.setVisibility(View.VISIBLE);
                lin_underReview.setVisibility(View.GONE);
                lin_auditFailure.setVisibility(View.GONE);
                break;
            case "-1":
                lin_auditFailure.setVisibility(View.VISIBLE);
                lin_underReview.setVisibility(View.GONE);
                lin_application.setVisibility(View.GONE);
                tv_reason.setText(getString(R.string.submit_again)+"("+remark+")");
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_upload_information;
    }

    @OnClick({R.id.iv_cardFront, R.id.iv_cardBack, R.id.ll_return, R.id.btn_resubmit,R.id.btn_submit,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.btn_resubmit:
                // Resubmit only switches to the form. Typed text and earlier uploaded file names
                // are kept, so uploads made before still count.
                type = "9";
                //重新提交
                setType(type);
                break;
            case R.id.iv_cardFront://上传证件正面图片
                // The request code travels through onActivityResult into uploadImage, where it
                // picks which field and ImageView receive the result.
                getPictrue(1000);
                break;
            case R.id.iv_cardBack:
                getPictrue(1001);
                break;
            case R.id.btn_submit:
                //这里是否同意理论协议
                if (!isChecked){
                    ToastUtils.showToastShort(R.string.please_check_user_protocol);
                    return;
                }
                //提交证件材料
                String name = et_name.getText().toString().trim();
                String idcard = etIdcard.getText().toString().trim();
                if (StringUtil.isEmpty(name)){
                    ToastUtils.showToastShort(R.string.please_input_your_name);
                    return;
                }
                if (StringUtil.isEmpty(idcard)){
                    ToastUtils.showToastShort(R.string.please_input_your_idcard);
                    return;
                }
                if (StringUtil.isEmpty(idCardPositivePhone)){
                    ToastUtils.showToastShort(R.string.please_upload_your_idcard_img);
                    return;
                }
                if (StringUtil.isEmpty(idCardNegativePhone)){
                    ToastUtils.showToastShort(R.string.please_upload_your_idcard_img_background);
                    return;
                }
                uploadInformation(name,idcard,idCardPositivePhone,idCardNegativePhone);
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this,HsLagelDetailActivity.class).putExtra("type","2"));
                break;
        }
    }

    /**
     *  身份证实名认证
     */
    private void uploadInformation(String name, String idcard, String idCardPositivePhone, String idCardNegativePhone) {
        RequestClient.getInstance().uploadInformation(name,idcard,idCardPositivePhone,idCardNegativePhone)
          .subscribe(new ProgressSubscriber<Object>(this,true){
            @Override
            public void onNext(Object o) {
                // On success the page moves to the under-review panel. Errors are left to
                // ProgressSubscriber's own handling.
                ToastUtils.showToastShort(R.string.operate_success);
                type = "0";
                setType(type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
          });
    }

    private void getPictrue(int requestCode){
        // ImagePicker is a shared singleton, so crop, single-pick and rectangle style are set
        // again before every launch.
        ImagePicker instance = ImagePicker.getInstance();
        boolean crop = true;
        instance.setCrop(crop);
        instance.setMultiMode(false);
        instance.setStyle(CropImageView.Style.RECTANGLE);
        Intent intent = new Intent(this, ImageGridActivity.class);/* 打开选择图片界面 */
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // A result that carries no Intent is ignored, and the stored file name for that side stays
        // as it was.
        if (data == null){
            return;
        }
        // The picker returns its selection under "extra_result_items". Because multi-mode is off,
        // only the first item is used.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        switch (reqCode){
            case 1000:
                if(images != null){
                    uploadImage(images.get(0).path,1000);
                }else{
                    ToastUtils.showToastShort(R.string.please_upload_your_idcard_img);
                }
                break;
            case 1001:
                if(images != null){
                    uploadImage(images.get(0).path,1001);
                }else{
                    ToastUtils.showToastShort(R.string.get_idcard_background_fail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * i is the request code from getPictrue. For 1000 or 1001 the returned file name is stored and
     * then loaded into the matching ImageView by prefixing a fixed host address. Any other code
     * uploads the file but stores nothing.
     */
    private void uploadImage(String path, final int i) {

        RequestClient.getInstance().uploadImg(path).subscribe(new ProgressSubscriber<UloadImgModel>(this,true){
            @Override
            public void onNext(UloadImgModel uloadImgModel) {
                switch (i){
                    case 1000:
                        idCardPositivePhone = uloadImgModel.getFile();
                        GlideUtil.show("http://api.example/"+idCardPositivePhone,iv_cardFront);
                        break;
                    case 1001:
                        idCardNegativePhone = uloadImgModel.getFile();
                        GlideUtil.show("http://api.example/"+idCardNegativePhone,iv_cardBack);
                        break;
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the submit check in step with the checkbox. The parameter shadows the field, so
        // this is needed.
        this.isChecked=isChecked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // UploadInformationActivity_ViewBinding after the base class has run its onCreate.
        ButterKnife.bind(this);
    }
}
