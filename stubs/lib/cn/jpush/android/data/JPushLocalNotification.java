// Stand-in for the JPush SDK (cn.jpush.android.data.JPushLocalNotification): a local notification to post.
package cn.jpush.android.data;

/**
 * Lacks the real class's broadcast time and notification id.
 */
public class JPushLocalNotification {

    private String title;
    private String content;
    private String extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
