// Stand-in for the pick-media library's MediaPickerContract, written for this app: opens the
// system picker for the media type and turns the returned uris into MediaModels with file paths.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    /** The last launch's parameter: the system's answer does not carry the count or request code. */
    private MediaPickerParameter parameter = new MediaPickerParameter();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (input.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && picked.size() < parameter.maxCount; i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        picked.add(new MediaModel(pathOf(clip.getItemAt(i).getUri())));
                    }
                }
            } else if (intent.getData() != null) {
                picked.add(new MediaModel(pathOf(intent.getData())));
            }
        }
        return new MediaPickerResult(parameter.requestCode, picked);
    }

    /** The uri's file path: a file: uri's own path, else the MediaStore DATA column. */
    private String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context == null) {
            return uri.toString();
        }
        String path = data(uri, null, null);
        if (path == null && DocumentsContract.isDocumentUri(context, uri)) {
            // A media document id reads "image:42": look the row up in its MediaStore collection.
            String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (id.length == 2 && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri collection = "video".equals(id[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(id[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = data(collection, MediaStore.MediaColumns._ID + "=?", new String[]{id[1]});
            } else if (id.length == 2 && "raw".equals(id[0])) {
                path = id[1];
            }
        }
        return path != null ? path : uri.toString();
    }

    private String data(Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            // A provider without the column (or without access) gives no path.
        }
        return null;
    }
}
