/*
 * Stand-in for xUtils 2 com.lidroid.xutils.HttpUtils (library not served): a working replacement.
 * send() really makes the HTTP request (HttpURLConnection) on a worker thread of its pool and
 * delivers onStart, then onSuccess (body as a String) or onFailure, on the main thread.
 * Query parameters go in the URL; with POST the body parameters go as a form body.
 * A request failing with an I/O error is tried again up to the retry count (not after a timeout
 * or an unknown host). Responses are not cached.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    private static final String PARAMS_CHARSET = "UTF-8";

    private int connectTimeout = 15000;
    private int soTimeout = 15000;
    private long currentHttpCacheExpiry;
    private String responseTextCharset = "UTF-8";
    private int threadPoolSize = 3;
    private int retryCount = 3;
    private ExecutorService executor;

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        currentHttpCacheExpiry = expiry;
        return this;
    }

    public HttpUtils configResponseTextCharset(String charset) {
        responseTextCharset = charset;
        return this;
    }

    /**
     * The size is read only when the first send creates the pool, so a later call has no effect in
     * this stub; xUtils instead resizes its shared executor whenever this is called.
     */
    public HttpUtils configRequestThreadPoolSize(int size) {
        threadPoolSize = size;
        return this;
    }

    public HttpUtils configRequestRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /**
     * Returns nothing in this stub, whereas xUtils returns an HttpHandler through which the caller
     * can cancel the request.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (callBack != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpException failure = null;
                try {
                    body = executeWithRetry(method, url, params);
                } catch (HttpException e) {
                    failure = e;
                } catch (IOException e) {
                    failure = new HttpException(String.valueOf(e.getMessage()));
                }
                if (callBack == null) {
                    return;
                }
                final String result = body;
                final HttpException error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (error == null) {
                            callBack.onSuccess(new ResponseInfo<T>((T) result));
                        } else {
                            callBack.onFailure(error, error.getMessage());
                        }
                    }
                });
            }
        });
    }

    private synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "HttpUtils");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }

    private String executeWithRetry(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws IOException, HttpException {
        for (int attempt = 0; ; attempt++) {
            try {
                return execute(method, url, params);
            } catch (InterruptedIOException e) {
                throw e;
            } catch (UnknownHostException e) {
                throw e;
            } catch (IOException e) {
                if (attempt >= retryCount) {
                    throw e;
                }
            }
        }
    }

    private String execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws IOException, HttpException {
        String query = params == null ? "" : encode(params.getQueryStringParams());
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(soTimeout);
            conn.setUseCaches(false);
            conn.setRequestMethod(method.name());
            if (method == HttpRequest.HttpMethod.POST) {
                byte[] form = (params == null ? "" : encode(params.getBodyParams())).getBytes(PARAMS_CHARSET);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + PARAMS_CHARSET);
                conn.setFixedLengthStreamingMode(form.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(form);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                // The status code reaches the callback only inside the message text, as in "404
                // Not Found"; xUtils's HttpException also carries it as a separate exception code.
                throw new HttpException(code + " " + conn.getResponseMessage());
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(responseTextCharset);
        } finally {
            in.close();
        }
    }

    /** name=value pairs joined by '&', URL-encoded; a pair without a value is sent as its name alone. */
    private static String encode(List<NameValuePair> pairs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : pairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(pair.getName(), PARAMS_CHARSET));
            if (pair.getValue() != null) {
                sb.append('=').append(URLEncoder.encode(pair.getValue(), PARAMS_CHARSET));
            }
        }
        return sb.toString();
    }
}
