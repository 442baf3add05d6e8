/*
 * Fetches scrolling-hint data as JSON in the background. On the UI thread it shows the first title
 * in the main activity's hintText and rebuilds productList from every link. The body may be a JSON
 * array of objects or a single object, each with title and link strings. The hint is hidden when
 * the result is null or yields no entries; otherwise it is shown and a hide is scheduled.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.AsyncTask;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载标题的异步线程
 */
public class TitleLinkLoadTask extends AsyncTask {

    final MainActivity activity;

    public TitleLinkLoadTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * 子线程执行体，拉取数据
     */
    @Override
    protected Object doInBackground(Object... params) {
        HttpGet httpGet = new HttpGet(params[0].toString());
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse httpResponse = httpClient.execute(httpGet);
            String result = "";
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(httpResponse.getEntity());
            } else {
                // "request error" fails both the array and the object parse and reaches the outer
                // catch. The hint's visibility is then left unchanged and productList stays empty.
                result = "request error";
            }
            return result;
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCancelled(Object result) {
        super.onCancelled(result);
    }

    /**
     * 根据结果刷新滚动条的信息，接口空或无数据时，设置不可见
     */
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            ArrayList<String> titleResult = new ArrayList<String>();
            // productList is replaced with an empty list before parsing, so a failure below leaves
            // it empty, not stale.
            activity.productList = null;
            activity.productList = new ArrayList<String>();
            int iterlength = 0;
            if (result != null) {
                try {
                    // Example: [{"title":"A","link":"L1"},{"title":"B","link":"L2"}] gives
                    // productList [L1, L2] and hint text A. Titles after the first are collected
                    // but not shown.
                    jsonArray = new JSONArray(result.toString());
                    iterlength = jsonArray.length();
                    for (int i = 0; i < iterlength; i++) {
                        jsonObject = (JSONObject) jsonArray.opt(i);
                        titleResult.add(jsonObject.getString("title"));
                        activity.productList.add(jsonObject.getString("link"));
                    }
                } catch (JSONException e) {
                    // 不是数组时按单个对象解析
                    jsonObject = new JSONObject(result.toString());
                    // Here iterlength is the object's key count, not an entry count. An object
                    // with title and link gives 2, which is enough to show the hint.
                    iterlength = jsonObject.length();
                    titleResult.add(jsonObject.getString("title"));
                    activity.productList.add(jsonObject.getString("link"));
                    e.printStackTrace();
                }
            }
            // Zero comes from a null result or an empty array.
            if (iterlength == 0) {
                activity.hintText.setVisibility(View.INVISIBLE);
            } else {
                activity.hintText.setVisibility(View.VISIBLE);
                activity.hintText.setText(titleResult.get(0));
                // Only a hint that has just been shown gets a hide scheduled.
                activity.scheduleHideHint();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }
}
