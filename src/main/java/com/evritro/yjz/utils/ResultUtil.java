/*
 * Checks server results: code 200 passes, any other code toasts the server message and tells the
 * caller to stop.
 */
package com.evritro.yjz.utils;

import android.content.Context;
import android.widget.Toast;

import com.evritro.yjz.entity.result.BaseResult;

public class ResultUtil {

    /**
     * True on code 200; otherwise the server's msg is toasted.
     */
    public static boolean checkCode(Context context, BaseResult result) {
        if (result.getCode() == 200) {
            return true;
        }
        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
