/*
 * Builds intents that open files chosen in the explorer, taking the MIME type from the first
 * file's path only.
 */
package com.soltanix;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class FileIntents {

    /**
     * ACTION_VIEW of the first file with its MIME type (any type when unknown); further files go
     * in EXTRA_STREAM. Null for an empty list.
     */
    public static Intent buildViewIntent(ArrayList<FileItem> files) {
        if (files.isEmpty()) {
            return null;
        }
        FileItem first = files.get(0);
        FileTypeInfo type = MimeTypeHelper.getFileType(first.filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file uri; a null type from MimeTypeHelper falls back to the
        // wildcard, so any app may offer to open the file.
        intent.setDataAndType(Uri.fromFile(new File(first.filePath)), type != null ? type.mimeType : "*/*");
        if (files.size() > 1) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (FileItem file : files) {
                uris.add(Uri.fromFile(new File(file.filePath)));
            }
            // The first file appears both as the intent's data and in the stream list.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        return intent;
    }
}
