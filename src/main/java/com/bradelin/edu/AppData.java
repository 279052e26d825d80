/*
 * Keeps the signed-in user's LoginModel in one lazily created, process-wide instance, both in
 * memory and in preferences as a Base64 string made by CryptionUtil under the key "LoginMessage".
 * getLoginModel returns the memory copy and, on a miss, restores it from preferences, so the id,
 * name, phone and token getters keep working after the process restarts, provided setLoginModel
 * ran before. logoutClearData drops both copies and the stored password. ClearAllCachData also
 * resets BaseApplication's user bean and blanks the profile keys.
 */
package com.bradelin.edu;

import android.text.TextUtils;

import com.bradelin.edu.base.BaseApplication;
import com.bradelin.edu.security.CryptionUtil;
import com.bradelin.edu.ui.bean.LoginModel;
import com.bradelin.edu.utils.PrefUtils;

public class AppData {

    /**
     * volatile is needed for the double-checked lock below, so that another thread cannot see a
     * reference to a half-built instance.
     */
    private static volatile AppData appData;
    private LoginModel mLoginModel;

    //构造方法私有化
    private AppData() {
    }

    /**
     * 双重校验锁获取一个唯一的实例
     *
     * @return
     */
    public static AppData getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (appData == null) {
            synchronized (AppData.class) {
                if (appData == null) {
                    appData = new AppData();
                }
            }
        }
        return appData;
    }

    /**
     * 设置登录的数据
     */
    public void setLoginModel(LoginModel mLoginModel) {
        // A null argument is ignored, so it neither clears the cached model nor the stored string;
        // logoutClearData does that.
        if (mLoginModel != null) {
                    // The stored string is what getLoginModel decodes once the in-memory copy is
                    // gone, for example after a process restart.
                    PrefUtils.setString( "LoginMessage",CryptionUtil.objectToBase64(mLoginModel));
                    this.mLoginModel = mLoginModel;
        }
    }

    /**
     * 退出登录之后需要清除的数据
     */
    public void logoutClearData() {
        mLoginModel = null;
        PrefUtils.removeValue("LoginMessage");
        PrefUtils.removeValue("password");
    }

    /**
     * 获取登录数据
     * @return LoginModel 或者 null
     */
    public LoginModel getLoginModel() {
        if (mLoginModel != null) {
            return mLoginModel;
        } else {
            // A missing key reads as "", which is treated like no login, and the method returns
            // the still-null field.
            String loginMessage = PrefUtils.getString( "LoginMessage","");
            if (!TextUtils.isEmpty(loginMessage)) {
                // If decoding yields null, the cast is skipped and the result stays null; an
                // object of another type makes the cast throw ClassCastException.
                Object o = CryptionUtil.base64ToObject(loginMessage);
                LoginModel loginTable = null;
                if (o != null) {
                    loginTable = (LoginModel) o;
                }
                if (loginTable != null) {
                    // The decoded model is cached, so later calls return it without decoding
                    // again.
                    mLoginModel = loginTable;
                }
            }
            return mLoginModel;
        }
    }


    /**
     * 获取用户UserId
     *
     * @return userId
     */
    public String getUserId() {
        LoginModel mLoginTable = getLoginModel();
        // The id is concatenated onto "", so an id of 42 is returned as "42"; with no login this
        // getter returns "" rather than the null the other getters give.
        if (mLoginTable != null && ("" + mLoginTable.getInfo().getId() != null)) {
            return "" + mLoginTable.getInfo().getId();
        } else {
            return "";
        }
    }


    /**
     * 获取用户姓名
     *
     * @return userName
     */
    public String getUserName() {
        LoginModel mLoginTable = getLoginModel();
        if (mLoginTable != null) {
            return mLoginTable.getInfo().getTurename();
        } else {
            return null;
        }
    }

    /**
     * 获取用户手机号
     *
     * @return userMobile
     */
    public String getUserPhone() {
        LoginModel mLoginTable = getLoginModel();
        if (mLoginTable != null) {
            return mLoginTable.getInfo().getPhone();
        } else {
            return null;
        }
    }

    /**
     * 获取接口用户登录的token
     *
     * @return loginToken
     */
    public String getLoginToken() {
        LoginModel mLoginTable = getLoginModel();
        if (mLoginTable != null) {
            return mLoginTable.getInfo().getToken();
        } else {
            return null;
        }
    }

    public void ClearAllCachData() {
        // Runs the logout clearing first, then overwrites each profile key with "" rather than
        // removing it.
        logoutClearData();
        BaseApplication.setmUserBean(null);
        PrefUtils.setString("ID","");
        PrefUtils.setString("PHONE","");
        PrefUtils.setString("HEADING","");
        PrefUtils.setString("SEX","");
        PrefUtils.setString("COUNTRY","");
        PrefUtils.setString("IDCARD_TYPE","");
        PrefUtils.setString("IDCARD_STATUS","");
        PrefUtils.setString("IDCARD","");
        PrefUtils.setString("TURNAME","");
        PrefUtils.setString("STATUS","");
        PrefUtils.setString("CREATE_TIME","");
        PrefUtils.setString("UPDATE_TIME","");
        PrefUtils.setString("TOKEN","");
        PrefUtils.setString("VIP","");
        PrefUtils.setString("INVITE_CODE","");
        PrefUtils.setString("WECHAT_BING","");

    }
}
