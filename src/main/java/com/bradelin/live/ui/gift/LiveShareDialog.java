/*
 * Shows a bottom dialog with three share actions for a live room: copy the share URL to the
 * clipboard, or send it as a web page to a chat or to the timeline through the WeChat SDK.
 * onCreate reads the values from the arguments, and onCreateView finds the views and wires the
 * clicks. onStart positions the window and creates the api that shareLive uses, so sharing depends
 * on onStart having run. shareLive builds the message on the calling thread and hands the
 * thumbnail download, scaling, PNG encoding and send to a new thread.
 */
package com.bradelin.live.ui.gift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.live.model.event.HnLiveEvent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveShareDialog extends DialogFragment {

    private static final String TAG = "AnchorHandleDialog";
    private BaseActivity mActivity;
    private IWXAPI api;
    /**
     * Found by id in initView; each button closes the dialog after its action, except copy-link
     * when the URL is empty.
     */
    private LinearLayout llShareUrl, llShareWechat, llShareCircle, llGiftPayClose;
    private View mViewDis;


    /**
     * Read from the arguments in onCreate with empty-string defaults, and left null when no
     * arguments were set.
     */
    private String room_id, shareUrl, shareTitle, shareContent, shareImage;
    private View view;

    public static LiveShareDialog newInstance(String room_id,
                                              String shareUrl,
                                              String shareTitle,
                                              String shareContent,
                                              String shareImage) {
        Bundle args = new Bundle();
        args.putString("room_id", room_id);
        args.putString("shareUrl", shareUrl);
        args.putString("shareTitle", shareTitle);
        args.putString("shareContent", shareContent);
        args.putString("shareImage", shareImage);
        LiveShareDialog fragment = new LiveShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; registration needs the @Subscribe method
        // onEventBusCallBack.
        EventBus.getDefault().register(this);

        // 设置 dialog 的样式
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.BottomDialog;
        setStyle(style, theme);

        mActivity = (BaseActivity) getActivity();


        Bundle bundle = getArguments();
        if (bundle != null) {
            room_id = bundle.getString("room_id", "");
            shareUrl = bundle.getString("shareUrl", "");
            shareTitle = bundle.getString("shareTitle", "");
            shareContent = bundle.getString("shareContent", "");
            shareImage = bundle.getString("shareImage", "");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 点击空白处可取消
        getDialog().setCanceledOnTouchOutside(true);

        view = View.inflate(mActivity, R.layout.dialog_live_share, null);

        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 当 onstart 启动时设置位置到底
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        // A new api is created and registered on every onStart; shareLive calls it, which is only
        // possible once the view is shown, after this point.
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        llGiftPayClose = (LinearLayout) view.findViewById(R.id.ll_gift_pay_close);
        llShareUrl = (LinearLayout) view.findViewById(R.id.ll_share_url);
        llShareWechat = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
        llShareCircle = (LinearLayout) view.findViewById(R.id.ll_share_circle);
        mViewDis = view.findViewById(R.id.mViewDis);

        // Any touch on this area dismisses the dialog; returning false leaves the event
        // unconsumed.
        mViewDis.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

        llGiftPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llShareUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareLiveUrl = shareUrl;

                // With an empty URL nothing is copied, no toast appears and the dialog stays open.
                if (StringUtils.isNotEmpty(shareLiveUrl, true)) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", shareLiveUrl);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showToastShort(R.string.copy_link_success);
                    dismiss();
                }
            }
        });

        llShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after shareLive returns; the send itself may still
                // be running on the thread shareLive started.
                shareLive("wechat", room_id, shareUrl, shareTitle, shareContent, shareImage);
                dismiss();
            }
        });

        llShareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLive("circle", room_id, shareUrl, shareTitle, shareContent, shareImage);
                dismiss();

            }
        });

    }

    private void shareLive(String mStyle, String room_id, String shareUrl, String shareTitle, String shareContent, String shareImage) {
        // Without the app the method only shows a toast, but the caller still dismisses the
        // dialog.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToastShort(R.string.you_has_not_install_wechat);
            return;
        }

        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        // Resources are taken here on the calling thread because getResources throws once the
        // fragment is detached, which can happen after the dismiss that follows this call.
        final Resources res = getResources();
        // The thumbnail may be fetched over the network, which Android forbids on the main thread,
        // so the whole send runs on a new thread.
        new Thread(new Runnable() {
            public void run() {
                //小图标 150x150内
                Bitmap bmp = null;
                // A non-URL image value, or a URL whose download or decode fails and returns null,
                // falls back to the app logo.
                if (StringUtils.isUrl(shareImage)) {
                    bmp = GetLocalOrNetBitmap(shareImage);
                } else {
                    bmp = BitmapFactory.decodeResource(res, R.drawable.app_logo);
                }
                if (bmp == null) {
                    bmp = BitmapFactory.decodeResource(res, R.drawable.app_logo);
                }
                // The thumbnail is always 150x150 whatever the source aspect ratio. The source
                // bitmap is recycled once scaled, unless scaling returned the same bitmap.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (thumbBmp != bmp) {
                    bmp.recycle();
                }
                // Passing true recycles thumbBmp once its PNG bytes are taken, so neither bitmap
                // is kept after this step.
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction tag is the type followed by the current milliseconds, for
                // example webpage12345 for a time value of 12345.
                req.transaction = buildTransaction("webpage");
                //分享类型  分享到  朋友圈  或  微信好友
                if (StringUtils.equals("circle", mStyle)) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                req.message = msg;
                api.sendReq(req);
            }
        }).start();

    }

    private String buildTransaction(final String type) {
        // A null type yields the milliseconds alone, for example 12345 instead of webpage12345.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 将图片压缩为 PNG 字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // PNG is lossless, so the quality of 100 has no effect; recycling after compress is
        // possible because the bytes are already in output, and closing a ByteArrayOutputStream
        // has no effect.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据链接获取图片，并生成bitmap
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        InputStream in = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // BufferedOutputStream may hold up to 1024 bytes not yet passed on, so without this
            // flush the end of the image would be missing from dataStream.
            out.flush();
            byte[] data = dataStream.toByteArray();
            // decodeByteArray returns null for bytes that are not a decodable image, which the
            // caller also treats as a failed download.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The input stream is closed on every path once it was opened, including after a
            // failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将输入流全部写入输出流
     */
    private static void copy(InputStream in, OutputStream out)
            throws IOException {
        byte[] b = new byte[1024];
        int read;
        // Reads until read returns -1 at end of stream, writing only the bytes actually read;
        // neither stream is closed here.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    @Subscribe
    public void onEventBusCallBack(HnLiveEvent event) {

    }

}
