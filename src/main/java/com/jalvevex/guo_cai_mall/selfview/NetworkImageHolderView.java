/*
 * Supplies banner pages that show images fetched over HTTP. createView builds one ImageView for
 * each holder, and UpdateUI loads that page's url into it; loadImage is static, so other code can
 * call it directly. Downloads run on OkHttp's background threads through one shared client. The
 * decoded bitmap is posted to the main thread before it touches the view.
 */
package com.jalvevex.guo_cai_mall.selfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalvevex.guo_cai_mall.util.LogsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 轮播图的一页：显示网络图片
 */
public class NetworkImageHolderView implements Holder<String> {
    /**
     * A single client shared by every load, so connections and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Set by createView, which must run before UpdateUI on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        loadImage(imageView, data);
    }

    //从网络加载图片
    public static void loadImage(final ImageView view, String url) {
        // A null or unparsable url returns without making a request, so the gray background stays.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the view keeps whatever it showed before.
                LogsUtil.error("loadImage: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // decodeStream returns null when the body is not an image, and
                // setImageBitmap(null) then clears the view.
                final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                // Views may be changed only on the main thread, so the bitmap goes through the
                // main-looper handler.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}
