/*
 * Binds the user's purchased books to book rows and wires three actions per row. Binding fills the
 * title, teacher, introduction, chapter summary, sales count and cover, always hides the discount
 * price, and shows a fee or member badge by attr. A row tap opens the book detail screen. The
 * evaluate button opens a comment dialog and posts its content and grade through RequestClient.
 * The download button asks RequestClient for a download URL and hands it to DownLoadService. The
 * Activity from setActivity backs every string, drawable, dialog, subscriber and launch, so it
 * must be set before binding.
 */
package com.bradelin.edu.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.edu.R;
import com.bradelin.edu.api.ProgressSubscriber;
import com.bradelin.edu.api.RequestClient;
import com.bradelin.edu.server.DownLoadService;
import com.bradelin.edu.ui.BooksDetailActivity;
import com.bradelin.edu.ui.bean.DownloadModel;
import com.bradelin.edu.ui.bean.MyBookListModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.edu.utils.ToastUtils;
import com.bradelin.edu.views.FrescoImageView;
import com.bradelin.edu.views.GoodsComentInputDialog;

import java.util.List;

/**
 * 我的书籍item
 */
public class MyBookListAdapter extends BaseQuickAdapter<MyBookListModel.InfoBean, BaseViewHolder> {
    private LinearLayout mLlGoodTags;
    /**
     * Must be set through setActivity before the first bind. It is the context for resources, the
     * comment dialog, progress subscribers, activity launches and starting the download service.
     */
    private Activity mActivity;

    private DownloadManager dm;
    private long mDownLoadId = 0;
    private Uri destinationUri;

    public MyBookListAdapter(List<MyBookListModel.InfoBean> data) {
        super(R.layout.item_my_book_list, data);

    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyBookListModel.InfoBean item) {
        TextView mTvOnlineBookTitle = helper.getView(R.id.tv_online_book_title);
        FrescoImageView mFIVGoodsSubscribe = helper.getView(R.id.fiv_goods_subscribe);
        TextView mTvOnlineBookAnchor = helper.getView(R.id.tv_online_book_anchor);
        TextView mTvOnlineBookDes = helper.getView(R.id.tv_online_book_des);
        TextView mTvOnlineBookSection = helper.getView(R.id.tv_online_book_section);
        TextView mTvBooksViewers = helper.getView(R.id.tv_books_viewers);
        TextView mTvDiscountPrice = helper.getView(R.id.tv_discount_price);
        TextView mTvOriginPrice = helper.getView(R.id.tv_origin_price);
        TextView mTvBookEvaluate = helper.getView(R.id.tv_book_evaluate);
        TextView mTvBookDownload = helper.getView(R.id.tv_book_download);
        ImageView mIvBooksHeader = helper.getView(R.id.iv_books_header);
        FrescoImageView mBooksCover = helper.getView(R.id.fiv_books_cover);

        mTvOnlineBookTitle.setText(item.getProduct_name());
        mTvOnlineBookAnchor.setText(item.getTeacher_name());
        mTvOnlineBookDes.setText(item.getProduct_introduction());
        // Builds the total string, the chapter count and the book string with no separators. For
        // example, 8 chapters give the total string, then "8", then the book string.
        mTvOnlineBookSection.setText(mActivity.getString(R.string.total) + item.getProduct_chapters_num() + mActivity.getString(R.string.book));
        mTvBooksViewers.setText(String.valueOf(item.getSell_num()));
        mBooksCover.setImageURI("http://api.example/" + item.getProduct_cover());
        // The discount price is hidden on every bind whatever the item holds, so it never appears
        // in this list.
        mTvDiscountPrice.setVisibility(View.GONE);
        // attr 2 and 3 show the fee and member icons. 1, 4 and any other value hide the badge so
        // recycled rows are reset.
        switch (item.getAttr()) {
            case 1:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            case 2:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_fee));
                break;
            case 3:
                mFIVGoodsSubscribe.setVisibility(View.VISIBLE);
                mFIVGoodsSubscribe.setBackground(mActivity.getResources().getDrawable(R.drawable.icon_subscript_vip));
                break;
            case 4:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
                break;
            default:
                mFIVGoodsSubscribe.setVisibility(View.GONE);
        }

        // Each row opens BooksDetailActivity with its own product id as the goods_id string.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, BooksDetailActivity.class)
                        .putExtra("goods_id", String.valueOf(item.getProduct_id())));
            }
        });

        // The dialog reports the entered text and grade through its callback. Only then is the
        // comment request sent, with the product id as a string, and the success toast is shown
        // from onNext.
        mTvBookEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new GoodsComentInputDialog(mActivity, "1", new GoodsComentInputDialog.OnCallBack() {
                    @Override
                    public void callBack(String content, String grade) {
                        RequestClient.getInstance()
                                .addGoodsComment(String.valueOf(item.getProduct_id()), content, grade)
                                .subscribe(new ProgressSubscriber<Object>(mActivity, true) {
                                    @Override
                                    public void onNext(Object data) {
                                        ToastUtils.showCenterToast("评论成功！");
                                    }
                                });
                    }
                }).show();
            }
        });


        // Download is a two-step flow. First the server is asked for a download path for this file
        // and product. Then, if the response has a non-empty url, DownLoadService is started with
        // the full address and the product name.
        mTvBookDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(String.valueOf(item.getFile_id())) && !StringUtils.isEmpty(String.valueOf(item.getProduct_id()))) {
                    RequestClient.getInstance().getGoodsDownloadUrl(item.getFile_id(), String.valueOf(item.getProduct_id()))
                            .subscribe(new ProgressSubscriber<DownloadModel>(mActivity, true) {
                                @Override
                                public void onNext(DownloadModel data) {
                                    if (data != null && !StringUtils.isEmpty(data.getUrl())) {
                                        // The returned path is joined to the base URL and passed
                                        // through RequestClient.apiUrl before being put in the
                                        // book_url extra. A null response or an empty url starts
                                        // nothing.
                                        mActivity.startService(new Intent(mActivity, DownLoadService.class)
                                                .putExtra("book_url", RequestClient.apiUrl("http://api.example/" + data.getUrl()))
                                                .putExtra("book_name", item.getProduct_name()));
                                    }
                                }
                            });
                }
            }
        });
    }
}
