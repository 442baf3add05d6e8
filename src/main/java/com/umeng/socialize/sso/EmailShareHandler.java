/*
 * Shares content by email through an Android ACTION_SEND intent. A click reaches handleShare,
 * which stores the entity, registers the post listener, marks email as the selected platform and
 * calls performShare. performShare picks the subject, text and image. For a URL image it shows a
 * progress dialog and lets ImageDownloadTask continue once the image is cached; otherwise it calls
 * sendEmailIntent directly. sendEmailIntent attaches any local image, prefers a Gmail activity,
 * launches the intent and reports the outcome to listeners.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.DialogUtils;

import java.util.List;

public class EmailShareHandler extends BaseSsoHandler {
    ProgressDialog loadingDialog = null;
    /**
     * Set by handleShare and read by performShare and sendEmailIntent, so handleShare must run
     * before either of them.
     */
    ShareEntity shareContent;
    ShareConfig config = ShareConfig.getInstance();

    public EmailShareHandler() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing.
    }

    @Override
    public int getRequestCode() {
        return SharePlatform.EMAIL.getRequestCode();
    }

    @Override
    public boolean isClientInstalled() {
        // Always false. The email entry still works because its click goes through
        // EmailPlatformClickListener, which never checks this.
        return false;
    }

    @Override
    public boolean performShare() {
        // Releases the content URIs that earlier shares recorded in tempUris before this share may
        // add a new one.
        com.umeng.socialize.utils.SocializeUtils.cleanUris(context, com.umeng.socialize.utils.SocializeUtils.tempUris);
        // This default subject from config is replaced only when the email-specific media is a
        // MailShareContent.
        String sendName = config.getMailSubject();
        UMediaObject mediaObject = shareContent.getPlatformMedia(SharePlatform.EMAIL);
        String content;

        UMImage image;
        // A shake share takes its text and image from the shake content, and the cast assumes that
        // media is a UMImage.
        if (shareContent.getShareType() == ShareType.SHAKE) {
            content = shareContent.getShakeContent().text;
            image = (UMImage) shareContent.getShakeContent().getMedia();

        } else {
            // Without a MailShareContent, the share falls back to the entity's general text, and
            // uses its media only if it is a UMImage. Any other media gives a null image and a
            // mail with text only.
            if (mediaObject == null || !(mediaObject instanceof MailShareContent)) {
                if (shareContent.getMedia() instanceof UMImage) {
                    image = (UMImage) shareContent.getMedia();
                } else {
                    image = null;
                }
                content = shareContent.getShareContent();
            } else {
                sendName = ((MailShareContent) mediaObject).getSubject();
                content = ((MailShareContent) mediaObject).getText();
                image = ((MailShareContent) mediaObject).getImage();
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, "Share");
        intent.setType("message/rfc822");

        intent.putExtra(Intent.EXTRA_SUBJECT, sendName);

        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(content));
        }

        // A remote image has to be downloaded first, so sending continues asynchronously in
        // ImageDownloadTask. A local image path, or an empty one, is sent right away.
        if (image != null && image.isUrlMedia() && !TextUtils.isEmpty(image.getUrl())) {
            String url = image.getUrl();
            loadingDialog = DialogUtils.createProgressDialog(context, null, "加载图片中,请稍候...", true);

            // 线程去网络去取图片
            new ImageDownloadTask(this, url, intent, content).execute();

        } else {
            String path = "";
            if (image != null) {
                path = image.getImagePath();
            }
            sendEmailIntent(context, intent, path, content);
        }
        // Always false. The outcome reaches listeners from sendEmailIntent, not through this
        // return value.
        return false;
    }

    /**
     * Completes the intent built by performShare, either directly or from ImageDownloadTask after
     * the download. An empty path, or a path with no content URI, sends the mail without an
     * attachment.
     */
    final void sendEmailIntent(Context context, Intent intent, String path, String content) {
        if (!TextUtils.isEmpty(path)) {
            Uri uri = com.umeng.socialize.utils.SocializeUtils.toContentUri(context, path);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/png;message/rfc822");
                // Recorded so that the next performShare can release it through cleanUris.
                com.umeng.socialize.utils.SocializeUtils.tempUris.add(uri);
            }
        }

        try {
            List<ResolveInfo> list = context.getPackageManager()
                    .queryIntentActivities(intent, 0);
            ResolveInfo gmailInfo = null;
            // There is no break, so the last matching activity wins. An activity matches if its
            // package ends in ".gm" or its name contains "gmail" in any case.
            for (ResolveInfo info : list) {
                if (info.activityInfo.packageName.endsWith(".gm")
                        || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    gmailInfo = info;
                }
            }
            if (gmailInfo != null) {
                intent.setClassName(gmailInfo.activityInfo.packageName,
                        gmailInfo.activityInfo.name);
            } else {
                Log.w("com.umeng.socialize", "no found gmail package...");
            }
        } catch (Exception e) {
            // A failed lookup is only logged, and the intent then launches without an explicit
            // component.
            Log.w("com.umeng.socialize", "", e);
        }

        int status = 200;
        try {
            context.startActivity(intent);
            com.umeng.socialize.utils.SocializeUtils.sendShareStatistics(context, shareContent.descriptor, content,
                    shareContent.getMedia(), "email");
        } catch (Throwable e) {
            Log.w("", "", e);
            Toast.makeText(context, "无法通过邮件分享！", Toast.LENGTH_SHORT).show();
            // A throw from sendShareStatistics also lands here, so a mail app that did open can
            // still be reported as 40002 with a toast.
            status = 40002;
        } finally {

            // Runs in finally, so listeners always get start and a completion: 200, or 40002 when
            // no mail app could be launched.
            config.fireListenersOnStart(SnsPostListener.class);
            config.fireListenersOnComplete(SnsPostListener.class, SharePlatform.EMAIL, status, shareContent);
        }

        // Reset after every send so that a shake share does not make the next share read shake
        // content.
        shareContent.setShareType(ShareType.NORMAL);

    }

    @Override
    public void authorize(Activity activity, UMAuthListener authListener) {
    }

    @Override
    protected void onShareFinished(boolean result) {
    }

    @Override
    protected void handleShare(CustomPlatform snsPlatform, ShareEntity shareContent,
            SnsPostListener snsListener) {
        this.shareContent = shareContent;
        socializeConfig.registerListener(snsListener);
        ShareConfig.setSelectedPlatform(SharePlatform.EMAIL);
        performShare();
    }

    @Override
    protected CustomPlatform createNewPlatform() {
        customPlatform = new CustomPlatform(
                "email", "", -1);
        customPlatform.showWord = "邮件";
        // The click listener points back at this handler, which ties the UI entry to handleShare.
        customPlatform.clickListener = new EmailPlatformClickListener(this);
        return customPlatform;
    }

}
