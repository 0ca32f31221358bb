/*
 * Turns any Throwable into a short user-facing message string, printing its stack trace first. It
 * tests the exception against a fixed chain of types and logs most of them under the "ApiUrl" tag.
 * Timeout, refused-connection and unknown-host failures keep the default network-error text.
 * Parse, API, illegal-argument, end-of-stream and null-pointer failures each get their own text.
 * Any other type returns its message with an error prefix.
 */
package com.telrotro.core.base.retroft;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionHelper {
    public static String handleException(Throwable e) {
        e.printStackTrace();
        // Default result, returned unchanged for the timeout, connect and unknown-host branches,
        // which only log.
        String msg = "网络连接异常";
        if (e instanceof SocketTimeoutException) {
            Log.e("ApiUrl", "网络连接异常: " + e.getMessage());
        } else if (e instanceof ConnectException) {
            Log.e("ApiUrl", "网络连接异常: " + e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            Log.e("ApiUrl", "数据解析异常: " + e.getMessage());
            msg = "数据解析异常";
        } else if (e instanceof ApiException) {
            msg = e.getMessage();
            Log.i("ApiUrl", "执行了吗？？？");
        }  else if (e instanceof UnknownHostException) {
            Log.e("ApiUrl", "网络连接异常: " + e.getMessage());
        } else if (e instanceof IllegalArgumentException) {
            // Any IllegalArgumentException subclass, such as NumberFormatException, also lands
            // here and gets the file-exists text.
            Log.e("ApiUrl", "下载文件已存在: " + e.getMessage());
            msg = "下载文件已存在";
        } else if (e instanceof EOFException) {
            Log.e("ApiUrl", "数据解析异常: " + e.getMessage());
            msg = "后台返回的数据为空";
        } else if (e instanceof NullPointerException) {
            msg = "数据为空，显示失败";
        } else {
            // The generic branch; a null message yields the prefix followed by "null".
            try {
                Log.e("ApiUrl", "错误: " + e.getMessage());
                msg = "错误: " + e.getMessage();
            } catch (Exception ee) {
                Log.e("ApiUrl", "未知错误Debug调试 ");
                msg = "错误:未知错误Debug调试 ";
            }
        }
        return msg;
    }
}
