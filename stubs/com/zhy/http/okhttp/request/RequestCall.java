// Stand-in for the okhttputils HTTP helper (com.zhy.http.okhttp), written from this project's callers.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /** Sends the request; the callback hears about it on the main thread. */
    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request sent = request.body() instanceof MultipartBody
                ? request.newBuilder().post(new CountingBody(request.body(), callback, id, main)).build() : request;
        Runnable send = () -> {
            // A null callback throws a NullPointerException here, while okhttputils puts a
            // callback that does nothing in its place.
            callback.onBefore(sent, id);
            OkHttpUtils.CLIENT.newCall(sent).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code is " + response.code());
                        }
                        T result = callback.parseNetworkResponse(response, id);
                        main.post(() -> {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        });
                    } catch (Exception e) {
                        main.post(() -> {
                            callback.onError(call, e, id);
                            callback.onAfter(id);
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            main.post(send);
        }
    }

    /** Passes the body through, telling the callback how much of it has been written. */
    private static class CountingBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> callback;
        private final int id;
        private final Handler main;

        CountingBody(RequestBody body, Callback<?> callback, int id, Handler main) {
            this.body = body;
            this.callback = callback;
            this.id = id;
            this.main = main;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written / (float) total : 0f;
                    main.post(() -> callback.inProgress(progress, total, id));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
