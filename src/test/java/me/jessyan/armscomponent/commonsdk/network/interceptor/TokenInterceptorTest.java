/*
 * Runs TokenInterceptor inside a real OkHttpClient under Robolectric, then checks the headers on
 * the request that reached the end of the chain.
 */
package me.jessyan.armscomponent.commonsdk.network.interceptor;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.*;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    @Test
    public void addsHeaders() throws Exception {
        SPUtils.getInstance("share_data").put("token", "abc");
        // A second interceptor returns a canned 200 response, so no network is touched and
        // request() gives the request as rewritten by TokenInterceptor.
        Request request = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("").build())
                .build().newCall(new Request.Builder().url("http://localhost/").build())
                .execute().request();
        assertEquals("abc", request.header("token"));
        assertEquals("13", request.header("gameid"));
        // 88 padded Base64 characters encode exactly 64 bytes.
        assertEquals(88, request.header("session").length());
    }
}
