/*
 * Runs the update flow in steps chained by callbacks. check sends the current version code, and
 * showDialog offers a newer build. download writes the APK on an io thread, and install then hands
 * it to the package installer through a FileProvider URI. Parsing happens off the main thread, and
 * only the UI work is observed on it.
 */
package com.evritro.yjz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.api.QxzServiceApi;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.result.UpdateResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest version; when it is newer than this one, offers it in a dialog,
 * downloads the APK into APP_ROOT_DIR and starts its install.
 */
public class UpdateApkUtil {
    private final Context mContext;

    public UpdateApkUtil(Context context) {
        mContext = context;
    }

    public void check() {
        // Read once and captured, so the comparison uses the same value that was sent as v.
        final int current = AppUtils.getVersionCode(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("v", String.valueOf(current));
        // Builds its own Retrofit on the shared OkHttp client instead of going through a
        // presenter.
        new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(QxzServiceApi.class)
                .checkUpdate(params)
                .map(body -> JSON.parseObject(readBody(body), UpdateResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Strictly greater: with current 12, a server version of 13 opens the dialog
                    // and 12 does nothing.
                    if (result.getCode() == 200 && result.getData().getVersionCode() > current) {
                        showDialog(result.getData());
                    }
                }, e -> Log.e("UpdateApkUtil", "check failed", e));
    }

    /**
     * Wraps the checked exception so it can be thrown from the map lambda; it then reaches the
     * error callback and is logged.
     */
    private static String readBody(ResponseBody body) {
        try {
            return body.string();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void showDialog(final UpdateResult.Data data) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + data.getVersionName())
                .setMessage(data.getDesc())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download(data.getUrl()))
                .show();
    }

    private void download(final String url) {
        Observable.fromCallable(() -> {
            // The name is fixed, so each download overwrites the previous update.apk.
            File apk = new File(Constant.APP_ROOT_DIR, "update.apk");
            FileUtils.createDir(Constant.APP_ROOT_DIR);
            // try-with-resources closes the file, the stream and the response in reverse order,
            // also on failure.
            try (Response response = MyApplication.getInstance().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                // Copies 8192 bytes at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return apk;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::install, e -> Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show());
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus .fileprovider; getUriForFile throws unless a
        // FileProvider with that authority covers APP_ROOT_DIR.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
