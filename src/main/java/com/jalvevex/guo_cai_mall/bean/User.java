/*
 * Holds a user's id, token, type and mobile number. SharePreferenceUtils stores it as JSON, and
 * the fragments send the id and token with cart and logout requests.
 */
package com.jalvevex.guo_cai_mall.bean;

public class User {
    /**
     * Gson uses these field names as the stored JSON keys, so renaming one makes getUser lose that
     * value for users saved earlier.
     */
    private String mId;
    private String mToken;
    private String mType;
    private String mMobile;

    public User(String mId, String mToken, String mType, String mMobile) {
        this.mId = mId;
        this.mToken = mToken;
        this.mType = mType;
        this.mMobile = mMobile;
    }

    public String getmId() {
        return mId;
    }

    public String getmToken() {
        return mToken;
    }

    public String getmType() {
        return mType;
    }

    public String getmMobile() {
        return mMobile;
    }
}
