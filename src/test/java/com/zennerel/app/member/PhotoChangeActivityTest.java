/*
 * Covers changing the member's head portrait by camera and by album. Both paths log in as the demo
 * member and answer the activity's request for result with a picture file the test writes. They
 * then wait for the success toast and check that the stored HeadPortrait is a URL under
 * Constants.QINIU_BASEURL. The camera path registers MediaScanner under the media authority, so
 * the provider call made during capture is answered, and the path it records tells the test where
 * to write the picture.
 */
package com.zennerel.app.member;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zennerel.app.AppTestSupport;
import com.zennerel.app.R;
import com.zennerel.app.common.Constants;
import com.zennerel.app.member.ui.MemberMsgActivity;
import com.zennerel.app.member.ui.PhotoChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoChangeActivityTest extends AppTestSupport {

    /**
     * Reads HeadPortrait from the member row with MemberId 1, the demo account that both tests log
     * in as.
     */
    private static String headPortrait() {
        return rows("members", m -> m.get("MemberId").getAsInt() == 1).get(0).get("HeadPortrait").getAsString();
    }

    /** The device's media provider, which the platform asks to turn the camera's file:// output into a content uri. */
    public static class MediaScanner extends ContentProvider {
        String scannedPath;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The call's arg is recorded as the path the camera is expected to write to; the test
            // later writes its picture there.
            scannedPath = arg;
            Bundle out = new Bundle();
            // The same content uri is returned in EXTRA_STREAM whatever the method, so every call
            // gets the same answer.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Only call() does work; the other overrides return empty results, so the provider can be
         * created.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void cameraPictureIsUploadedAndSaved() throws IOException {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ProviderInfo info = new ProviderInfo();
        // Registering under MediaStore.AUTHORITY sends calls for the media provider to
        // MediaScanner.
        info.authority = MediaStore.AUTHORITY;
        MediaScanner media = Robolectric.buildContentProvider(MediaScanner.class).create(info).get();
        PhotoChangeActivity photo = Robolectric.buildActivity(PhotoChangeActivity.class).setup().get();
        shadowOf(photo.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(photo.findViewById(R.id.tv_camera));
        Intent capture = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The picture is written only after the capture intent has started, because scannedPath is
        // set during that step. The result then comes back with no data intent, as a camera told
        // where to write its output delivers it.
        picture(new File(media.scannedPath));
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("portrait saved", () -> "头像修改成功".equals(lastToast()));
        assertTrue(headPortrait().startsWith(Constants.QINIU_BASEURL + "/"));
    }

    @Test
    public void albumPictureIsUploadedSavedAndShownOnTheProfile() throws IOException {
        loginAs(DEMO_PHONE, DEMO_PASSWORD);
        ActivityController<MemberMsgActivity> profileController = Robolectric.buildActivity(MemberMsgActivity.class).setup();
        MemberMsgActivity profile = profileController.get();
        // The portrait area on the profile starts PhotoChangeActivity, which is then built from
        // that intent.
        click(profile.findViewById(R.id.member_msg_portrait_rl));
        Intent next = nextStarted(profile);
        assertEquals(PhotoChangeActivity.class.getName(), next.getComponent().getClassName());
        PhotoChangeActivity photo = Robolectric.buildActivity(PhotoChangeActivity.class, next).setup().get();

        shadowOf(photo.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(photo.findViewById(R.id.tv_album));
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = picture(new File(photo.getCacheDir(), "album/portrait.jpg"));
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        waitFor("portrait saved", () -> "头像修改成功".equals(lastToast()));
        assertTrue(headPortrait().startsWith(Constants.QINIU_BASEURL + "/"));
        assertTrue(download(headPortrait()).length > 0);

        // Pausing and resuming the profile is what the checks below rely on to see the new
        // portrait shown.
        profileController.pause().resume();
        ImageView avatar = (ImageView) profile.findViewById(R.id.member_msg_portrait_iv);
        waitFor("avatar", () -> avatar.getDrawable() instanceof GlideDrawable);
    }
}
