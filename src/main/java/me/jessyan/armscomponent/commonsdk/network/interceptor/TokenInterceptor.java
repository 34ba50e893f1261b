/*
 * Adds authentication headers to each outgoing OkHttp request: the stored token, a session value
 * of token plus current time encrypted with a fixed RSA public key, and a fixed game id.
 */
package me.jessyan.armscomponent.commonsdk.network.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.utils.RsaEncryptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Describe Token Interceptor.
 */

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read from preferences on every request, so a token stored later applies to
        // subsequent calls.
        String token = SPUtils.getInstance("share_data").getString("token");
        // The millisecond timestamp makes each session differ; token abc at 1000 gives abc&1000
        // before encryption.
        String session = token + "&" + System.currentTimeMillis();
        try {
            // If encryption throws, the unencrypted token&timestamp string is still sent as the
            // session header.
            session = RsaEncryptor.encrypt(session,
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJBp4isB6tnMHpJWjcBu9M4FTys7dY3MnKx3tgPD1QMbKP/1wWXPyK4ypd5JtEeULiq3Fyua2ZdNsFC341zvCQsCAwEAAQ==");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("encrypt error");
        }
        Request request = chain.request().newBuilder()
                .addHeader("token", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("session", session)
                .addHeader("gameid", "13")
                .build();
        // addHeader appends rather than replaces, so same-named headers already on the request
        // remain.
        return chain.proceed(request);
    }
}
