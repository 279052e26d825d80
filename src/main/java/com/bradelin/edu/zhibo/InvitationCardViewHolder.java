/*
 * A banner page holder for invitation posters. Each page shows the item's poster, loaded from the
 * API host plus its relative path, and a QR code for the invite registration page that carries the
 * invite code given at construction. The QR code depends only on that code, so it is the same on
 * every page.
 */
package com.bradelin.edu.zhibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bradelin.edu.R;
import com.bradelin.edu.ui.bean.InviteFriendListModel;
import com.bradelin.edu.utils.LogUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.yzq.testzxing.zxing.encode.CodeCreator;

public class InvitationCardViewHolder implements BannerViewHolder<InviteFriendListModel.InfoBean> {
    private FrescoImageView fivBgPost;
    private ImageView ivQrCode;
    private String invite_code = "";
    private Activity activity;

    public InvitationCardViewHolder(Activity activity, String invite_code) {
        this.invite_code = invite_code;
        this.activity = activity;
    }

    //创建view
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        fivBgPost = view.findViewById(R.id.fiv_bg_post);
        ivQrCode = view.findViewById(R.id.iv_qr_code);
        return view;
    }


    //数据绑定
    @Override
    public void onBind(Context context, int position, InviteFriendListModel.InfoBean data) {
        fivBgPost.setImageURI("http://api.edu-app.example/" + data.getImg());
        try {
            String url = "https://m.edu-app.example/#/pages/remerb/reg/invitereg?code=" + invite_code;
            LogUtils.w("Url:" + url);

            // The app logo is decoded and passed to CodeCreator with the URL and a 300 by 300
            // size; if decoding gives null, no QR code is set.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo);

            if (bitmap != null)
                ivQrCode.setImageBitmap(CodeCreator.createQRCode(url, 300, 300, bitmap));
        } catch (Exception e) {
            // Any exception while building the code is printed and leaves the QR view as it was.
            e.printStackTrace();
        }
    }
}
