/*
 * Downloads each banner image listed in the activity's picUrls in the background and writes it to
 * a file in the app's data directory. It loads a Drawable from each file and records the file
 * path, link and timestamp per index in a preference store. After a full pass it replaces the
 * activity's bitmaps with the new drawables and drops stale path entries. Back on the UI thread it
 * always calls buildBanners. It relies on picUrls, linkUrls, timestamps and bannerCount having
 * been filled together, as PicListLoadTask does before sending its handler message.
 */
package com.android.hxzq.hxMoney.activity;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.android.hxzq.hxMoney.request.PrefsStore;

class PicDownloadTask extends AsyncTask {

    final MoreActivity activity;

    PicDownloadTask(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        FileOutputStream fileoutputstream = null;
        InputStream inputstream = null;
        ByteArrayOutputStream bytearrayoutputstream = null;
        PrefsStore preference = new PrefsStore(activity.context, "preferencefile");
        try {
            ArrayList<Drawable> bitmapresult = new ArrayList<Drawable>();
            // bannerCount must not exceed the size of picUrls, linkUrls or timestamps. Otherwise
            // get throws, and the catch ends the whole pass.
            for (int i = 0; i < activity.bannerCount; i++) {
                int indexPos = ((String) (activity.picUrls.get(i))).lastIndexOf("/");
                // The file name is the URL text after its last slash, so a URL ending in x.png is
                // saved as x.png in the app's data directory. Two URLs with the same last segment
                // write to the same file.
                String picPath = (new StringBuilder("/data/data/com.android.hxzq.hxMoney/")).append(
                        (((String) activity.picUrls.get(i))).substring(indexPos + 1)).toString();

                HttpGet httpGet = new HttpGet(((String) (activity.picUrls.get(i))));
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse httpResponse = httpClient.execute(httpGet);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    if (httpEntity != null) {
                        // The whole body is buffered in memory through 1 KB reads before anything
                        // is written to disk.
                        bytearrayoutputstream = new ByteArrayOutputStream();
                        byte data[] = new byte[1024];
                        inputstream = httpEntity.getContent();
                        int len = 0;
                        while ((len = inputstream.read(data)) != -1) {
                            bytearrayoutputstream.write(data, 0, len);
                        }

                        fileoutputstream = new FileOutputStream(new File(picPath));
                        byte result2[] = bytearrayoutputstream.toByteArray();
                        fileoutputstream.write(result2);
                        // The drawable is decoded from the saved file, not from the buffered
                        // bytes, so the file is written first.
                        bitmapresult.add(Drawable.createFromPath(picPath));
                        // Keys carry the banner index as a suffix, e.g. picPath0, linkUrl0 and
                        // timestamp0 for the first banner.
                        preference.putString("picPath" + i, picPath);
                        preference.putString("linkUrl" + i, (String) activity.linkUrls.get(i));
                        preference.putString("timestamp" + i, (String) activity.timestamps.get(i));
                    } else {
                        // A missing body stops the pass with null. Files and preferences written
                        // for earlier banners stay, but bitmaps is not replaced.
                        return null;
                    }
                } else {
                    // A non-200 status stops the pass the same way, returning "request error".
                    return "request error";
                }
            }
            // 清除超出本次数量的旧图片路径
            for (int i = activity.bannerCount; i >= 0; i++) {
                // Starting at index bannerCount, removes picPath keys until the first missing or
                // empty one, dropping paths left by an earlier, longer list. Example: 3 banners
                // now after 5 before removes picPath3 and picPath4, then stops at picPath5.
                // linkUrl and timestamp keys are kept.
                String path = preference.getString("picPath" + i, "");
                if (path == null || path.equals("")) {
                    break;
                } else {
                    preference.remove("picPath" + i);
                }
            }
            // bitmaps is swapped only after every banner succeeded. An early return or an
            // exception leaves the previous drawables in place.
            activity.bitmaps.clear();
            activity.bitmaps.addAll(bitmapresult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bytearrayoutputstream != null) {
                try {
                    bytearrayoutputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileoutputstream != null) {
                try {
                    fileoutputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    protected void onCancelled(Object result) {
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // This runs for every result, including null and "request error", so buildBanners may work
        // with the old bitmaps.
        activity.buildBanners();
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
