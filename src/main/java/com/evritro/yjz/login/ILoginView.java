/*
 * Declares the one callback through which a login screen receives its LoginResult, on top of
 * IBaseView.
 */
package com.evritro.yjz.login;

import com.evritro.yjz.base.IBaseView;
import com.evritro.yjz.entity.result.LoginResult;

public interface ILoginView extends IBaseView {

    // 登录结果：data 为 token，112 时为 openId
    void showLoginResult(LoginResult result);
}
