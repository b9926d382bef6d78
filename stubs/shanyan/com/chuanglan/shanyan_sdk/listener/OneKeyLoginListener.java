/* Stand-in for the Shanyan SDK's listener (see OneKeyLoginManager). */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
