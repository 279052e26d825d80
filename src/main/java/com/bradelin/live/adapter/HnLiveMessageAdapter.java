/*
 * Feeds a list of live-room socket messages into a list view, choosing one of four row layouts per
 * item from its message type string. getView reuses a recycled row's holder when the row's tag is
 * the holder class for the current type. Otherwise it inflates the layout and stores a new holder
 * in the tag. It then binds that type's text, VIP icon and click behaviour. The list is held by
 * reference, so changes to it show only after the adapter is told its data changed; chat rows open
 * a moderation dialog when the shared permission model marks the viewer as anchor or manager.
 */
package com.bradelin.live.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelin.edu.EduApplication;
import com.bradelin.edu.R;
import com.bradelin.edu.base.BaseActivity;
import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.ui.bean.GiftListModel;
import com.bradelin.edu.ui.bean.LiveHandlePermissionModel;
import com.bradelin.edu.utils.StringUtils;
import com.bradelin.live.adapter.holder.HnBaseHolder;
import com.bradelin.live.adapter.holder.HnGiftHolder;
import com.bradelin.live.adapter.holder.HnMessageHolder;
import com.bradelin.live.adapter.holder.HnNotifyHolder;
import com.bradelin.live.adapter.holder.HnWelcomeHolder;
import com.bradelin.live.model.bean.HnReceiveSocketBean;
import com.bradelin.live.ui.gift.LiveForbiddenDialog;
import com.bradelin.live.util.EmojiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间消息
 *
 */
public class HnLiveMessageAdapter extends BaseAdapter {
    private BaseActivity context; //上下文
    /**
     * Same list object the caller passed in, not a copy. It may be null: getCount and getItem
     * allow that, while getItemViewType and getView read it directly.
     */
    private ArrayList<HnReceiveSocketBean> dataList;
    private static final int NOTIFY_TYPE = 0;   // 系统公告
    private static final int MSG_TYPE = 1;      // 普通消息
    private static final int WELCOME_TYPE = 2;  // 欢迎消息
    private static final int GIFT_TYPE = 3;     // 送礼物消息
    private static final int TYPE_COUNT = 4;
    /**
     * Holds the most recently opened moderation dialog; each qualifying click on a chat row
     * replaces it.
     */
    private LiveForbiddenDialog mLiveForbiddenDialog;

    public HnLiveMessageAdapter(BaseActivity activity, ArrayList<HnReceiveSocketBean> dataList) {
        this.context = activity;
        this.dataList = dataList;
    }

    /**
     * Maps message_type to a row type: "0" notice, "1" chat, "2" welcome, "4" gift. Any other
     * value gives -1. Calling equalsIgnoreCase on the literal means a null type takes the -1 path
     * instead of throwing.
     */
    @Override
    public int getItemViewType(int position) {
        String message_type = dataList.get(position).getMessage_type();
        if ("0".equalsIgnoreCase(message_type)) {
            return NOTIFY_TYPE;
        } else if ("1".equalsIgnoreCase(message_type)) {
            return MSG_TYPE;
        } else if ("2".equalsIgnoreCase(message_type)) {
            return WELCOME_TYPE;
        } else if ("4".equalsIgnoreCase(message_type)) {
            return GIFT_TYPE;
        }
        return -1;
    }

    /**
     * Swaps only the reference; the list does not redraw until notifyDataSetChanged is called.
     */
    public void setDataList(ArrayList<HnReceiveSocketBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Four row types, numbered 0 to 3 by the constants above, so the list keeps a separate recycle
     * pool for each.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * A null list and an empty list both give zero rows.
     */
    @Override
    public int getCount() {
        return (dataList != null && dataList.size() > 0) ? (dataList.size()) : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list gives null. Otherwise the position must be in range or ArrayList
        // throws.
        if (dataList != null && dataList.size() > 0) {
            return dataList.get(position);
        }
        return null;

    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // At most one of the four holder locals below is set for a given type. The others stay
        // null, and the binding switch checks for that.
        int itemViewType = getItemViewType(position);
        HnNotifyHolder noticeHolder = null;   //公告
        HnMessageHolder messageHolder = null;  //消息
        HnWelcomeHolder welcomeHolder = null;   // 欢迎
        HnGiftHolder giftHolder = null;   //礼物
        // With no recycled row, each known type inflates its layout and keeps its holder in the
        // view tag for later reuse. Notice, chat and gift rows also get the same background
        // selector.
        if (convertView == null) {
            switch (itemViewType) {
                case NOTIFY_TYPE:
                    convertView = View.inflate(context, R.layout.live_item_anchor_room_notify, null);
                    ((LinearLayout) convertView.findViewById(R.id.rl_item_background)).setBackground(context.getResources().getDrawable(R.drawable.selector_live_input_message));
                    noticeHolder = new HnNotifyHolder(convertView);
                    convertView.setTag(noticeHolder);
                    break;
                case MSG_TYPE:
                    convertView = View.inflate(context, R.layout.live_item_live_message, null);
                    ((LinearLayout) convertView.findViewById(R.id.rl_item_background)).setBackground(context.getResources().getDrawable(R.drawable.selector_live_input_message));
                    messageHolder = new HnMessageHolder(convertView);
                    convertView.setTag(messageHolder);
                    break;
                case WELCOME_TYPE:
                    convertView = View.inflate(context, R.layout.live_item_income, null);
                    welcomeHolder = new HnWelcomeHolder(convertView);
                    convertView.setTag(welcomeHolder);
                    break;
                // 礼物来了
                case GIFT_TYPE:
                    // Gift rows reuse the chat message layout; only the holder class that wraps it
                    // differs.
                    convertView = View.inflate(context, R.layout.live_item_live_message, null);
                    ((LinearLayout) convertView.findViewById(R.id.rl_item_background)).setBackground(context.getResources().getDrawable(R.drawable.selector_live_input_message));
                    giftHolder = new HnGiftHolder(convertView);
                    convertView.setTag(giftHolder);
                    break;
                default:
                    // Unknown types get a bare View with no tag, and the binding switch below has
                    // no case for them.
                    convertView = new View(context);
                    break;
            }

        } else {
            // A recycled row is bound only when its tag is the holder class for this row's type.
            // On a mismatch the holder stays null and the binding below skips or returns early.
            switch (itemViewType) {
                case NOTIFY_TYPE:
                    if (convertView.getTag() instanceof HnNotifyHolder) {
                        noticeHolder = (HnNotifyHolder) convertView.getTag();
                    }
                    break;
                case MSG_TYPE:
                    if (convertView.getTag() instanceof HnMessageHolder) {
                        messageHolder = (HnMessageHolder) convertView.getTag();
                    }
                    break;
                case WELCOME_TYPE:
                    if (convertView.getTag() instanceof HnWelcomeHolder) {
                        welcomeHolder = (HnWelcomeHolder) convertView.getTag();
                    }
                    break;
                case GIFT_TYPE:
                    if (convertView.getTag() instanceof HnGiftHolder) {
                        giftHolder = (HnGiftHolder) convertView.getTag();
                    }
                    break;
            }
        }

        HnReceiveSocketBean user = dataList.get(position);
        switch (itemViewType) {
            case NOTIFY_TYPE: {
                if (noticeHolder != null) {
                    // Notice rows show the localized notice label followed by the message, with
                    // both parts in the notice colour. An empty message leaves the TextView as it
                    // was.
                    inflateContent(noticeHolder.mMsg, context.getString(R.string.live_sys_notice), user.getMessage(), context.getResources().getColor(R.color.comm_live_notice_msg), context.getResources().getColor(R.color.comm_live_notice_msg));
                }

                break;
            }
            case MSG_TYPE:
                try {
                    if (user != null) {
                        String message = user.getMessage();
                        // Without a chat holder or its VIP icon view, the row is handed back
                        // without binding.
                        if (messageHolder == null || messageHolder.mImageView == null) {
                            return convertView;
                        }
                        // The VIP icon is shown only when vip is "1" and is hidden otherwise, so a
                        // recycled row never keeps the previous user's icon.
                        if (StringUtils.equals("1", user.getVip())) {
                            messageHolder.mImageView.setVisibility(View.VISIBLE);
                        } else {
                            messageHolder.mImageView.setVisibility(View.GONE);
                        }
                        // An empty message stops here after the VIP icon is set. Text and click
                        // listener are cleared for this row.
                        if (TextUtils.isEmpty(message)) {
                            messageHolder.mContent.setText("");
                            messageHolder.mContent.setOnClickListener(null);
                            break;
                        }
                        // The prefix is the user name, a colon and two spaces. For the name "Li"
                        // it is "Li:  ", length 5, and the colour span below covers indices 0 to
                        // 4. A null name becomes "null:  " through string concatenation.
                        String name = user.getUser_name() + ":" + "  ";
                        messageHolder.setData(user);
                        // The appended colon keeps name non-empty, and the empty message already
                        // left the switch above, so this branch always runs here.
                        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(name)) {
                            // EmojiUtil builds the styled text from the full line. The light-blue
                            // span is then laid over the first name.length() characters.
                            SpannableStringBuilder span = EmojiUtil.handlerEmojiText(name, name + message, context);
                            ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_A8DEFF));
                            span.setSpan(span3, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            messageHolder.mContent.setText(span);
                        }
                        if (messageHolder != null) {    // 主播或管理员点击可管理该用户
                            // A new listener is set on every bind, replacing the recycled row's
                            // listener, so the captured user is always this row's user.
                            messageHolder.mContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Permissions are read when the click happens rather than at
                                    // bind time, so changes made after the row was drawn still
                                    // apply.
                                    LiveHandlePermissionModel liveHandlePermissionModel = BaseApplication.getLiveHandlePermissionModel();
                                    String isAnchor = liveHandlePermissionModel.getIsAnchor();  // 是否是主播
                                    String manager = liveHandlePermissionModel.getManager();   // 是否是管理员

                                    String is_no_words = user.getIs_no_words();
                                    // The anchor check comes first, then the manager check. Both
                                    // open the same dialog with the user id, the user's mute flag
                                    // and the room id. A viewer who is neither gets no response.
                                    if (StringUtils.equals("1", isAnchor)) {
                                        // 主播
                                        mLiveForbiddenDialog = LiveForbiddenDialog.newInstance(user.getUser_id(), is_no_words, user.getRoom_id());
                                        // Shown through the activity's support fragment manager
                                        // under the tag "manage".
                                        mLiveForbiddenDialog.show(context.getSupportFragmentManager(), "manage");
                                    } else if (StringUtils.equals("1", manager)) {
                                        // 管理员
                                        mLiveForbiddenDialog = LiveForbiddenDialog.newInstance(user.getUser_id(), is_no_words, user.getRoom_id());
                                        mLiveForbiddenDialog.show(context.getSupportFragmentManager(), "manage");
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception while binding is printed and swallowed, and the row is
                    // returned with whatever binding finished before it.
                    e.printStackTrace();
                }
                break;
            case WELCOME_TYPE:   // 进入直播间
                // Welcome rows need both the holder and its icon view. The text is set only when
                // the user name is non-empty, so otherwise a recycled row keeps its earlier text.
                if (welcomeHolder != null && welcomeHolder.mImageView != null) {
                    if (StringUtils.equals("1", user.getVip())) {
                        welcomeHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        welcomeHolder.mImageView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(user.getUser_name())) {
                        welcomeHolder.mContent.setText(user.getUser_name() + " 进入直播间了");
                    }
                }

                break;
            // 礼物消息
            case GIFT_TYPE:
                try {
                    if (user != null) {
                        // Fallback label used when no gift in the shared gift list matches this
                        // message.
                        String gift_name = "礼物";
                        List<GiftListModel.InfoBean> infoBean = EduApplication.getInfoBean();
                        if (infoBean != null) {
                            // For gift rows the message carries a gift id, compared as a string
                            // with each gift's id. For example, message "12" matches a gift whose
                            // id is 12. The loop does not stop early, so the last match wins.
                            for (int i = 0; i < infoBean.size(); i++) {
                                GiftListModel.InfoBean infoBean1 = infoBean.get(i);
                                if (infoBean1 != null) {
                                    String gift_id = String.valueOf(infoBean1.getGift_id());
                                    if (StringUtils.equals(user.getMessage(), gift_id)) {
                                        //送的是什么礼物
                                        gift_name = infoBean1.getName();
                                    }
                                }
                            }
                        }
                        // With the fixed prefix this string is never empty, so the emptiness check
                        // below never ends the case.
                        String message = "打赏主播" + "  " + gift_name;
                        // Same early return as chat rows when the gift holder or its icon view is
                        // missing.
                        if (giftHolder == null || giftHolder.mImageView == null) {
                            return convertView;
                        }
                        if (StringUtils.equals("1", user.getVip())) {
                            giftHolder.mImageView.setVisibility(View.VISIBLE);
                        } else {
                            giftHolder.mImageView.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(message)) {
                            break;
                        }
                        // Same "name:  " prefix as chat rows, coloured over its own length.
                        String name = user.getUser_name() + ":" + "  ";
                        giftHolder.setData(user);
                        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(name)) {
                            SpannableStringBuilder span = EmojiUtil.handlerEmojiText(name, name + message, context);
                            ForegroundColorSpan span3 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_A8DEFF));
                            span.setSpan(span3, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            giftHolder.mContent.setText(span);
                        }
                        if (giftHolder != null) {
                            giftHolder.mContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
        return convertView;
    }

    /**
     * Builds "name  message", with the name part in prefix colour and the rest in msg colour,
     * binds the user to the holder, and sets a listener that does nothing. It returns early on an
     * empty message or a null user, and any exception is printed.
     */
    private void tipTemplate(int position, HnBaseHolder holder, HnReceiveSocketBean user, String message,
                             int prefix, int msg, boolean showIcon, boolean showTag) {
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }

            if (user == null) {
                return;
            }

            // For the name "Li" the prefix is "Li  ", length 4. The message colour then runs from
            // index 4 to the end of the combined text.
            String name = user.getUser_name() + "  ";
            holder.setData(user);
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(name)) {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(name + message);
                ForegroundColorSpan nameSpan = new ForegroundColorSpan(prefix);
                ForegroundColorSpan valueSpan = new ForegroundColorSpan(msg);
                spanBuilder.setSpan(nameSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(valueSpan, name.length(), (name + message).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mContent.setText(spanBuilder);
            }
            holder.mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes label plus values into the TextView, with the label in prefix colour and the values
     * in msg colour. It does nothing when values is empty and prints and swallows any exception.
     */
    private void inflateContent(TextView fullName, String name, String values, int prefix, int msg) {
        try {
            if (TextUtils.isEmpty(values)) {
                return;
            }
            String targetText = name + values;
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(targetText);
            ForegroundColorSpan nameSpan = new ForegroundColorSpan(prefix);
            ForegroundColorSpan valueSpan = new ForegroundColorSpan(msg);
            // The two spans meet at name.length(). For example, a 4-character label with values
            // "hi" gives spans over 0 to 4 and 4 to 6, covering all of the text.
            spanBuilder.setSpan(nameSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(valueSpan, name.length(), targetText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fullName.setText(spanBuilder);
            // The base text colour is set after the spans. The spans still set the colour of the
            // characters they cover.
            fullName.setTextColor(context.getResources().getColor(R.color.comm_text_color_main));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
