/*
 * Fetches the banner list as JSON in the background from the URL given as the first execute
 * argument. On the UI thread it rebuilds the activity's picUrls, linkUrls, timestamps and
 * bannerCount from that list, then sends message 305 to the activity's handler. A failed request,
 * or a body that is not a JSON array, leaves those fields as they were and sends nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.AsyncTask;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载广告的异步线程
 */
public class PicListLoadTask extends AsyncTask {

    final MoreActivity activity;

    public PicListLoadTask(MoreActivity moreactivity) {
        activity = moreactivity;
    }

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
                // "request error" is not valid JSON, so onPostExecute fails to parse it and
                // changes nothing.
                result = "request error";
            }
            return result;
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a network exception null is returned. onPostExecute's toString call then throws, and
        // its catch absorbs the error.
        return null;
    }

    @Override
    protected void onCancelled(Object result) {
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        JSONArray jsonArray;
        try {
            String jsonString = result.toString();
            jsonArray = new JSONArray(jsonString);
            JSONObject jsonObject;
            // The new lists are assigned only after the array parses. Each element needs picUrl,
            // linkUrl and timestamp strings; if one is missing, the loop stops with the lists
            // part-filled and no message is sent.
            activity.picUrls = new ArrayList<String>();
            activity.linkUrls = new ArrayList<String>();
            activity.timestamps = new ArrayList<String>();
            // bannerCount takes the array length before the loop, so if the loop stops early it
            // can exceed the list sizes.
            activity.bannerCount = jsonArray.length();
            for (int i = 0; i < activity.bannerCount; i++) {
                jsonObject = (JSONObject) jsonArray.opt(i);

                activity.picUrls.add(jsonObject.getString("picUrl"));
                activity.linkUrls.add(jsonObject.getString("linkUrl"));
                activity.timestamps.add(jsonObject.getString("timestamp"));
            }
            Message message = new Message();
            // The handler is told only after every list is complete. For example, a two-element
            // array gives bannerCount 2 and two entries in each list before 305 is sent.
            message.what = 305;
            activity.handler.sendMessage(message);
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
