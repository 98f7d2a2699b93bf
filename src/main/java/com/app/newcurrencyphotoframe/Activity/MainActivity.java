/*
 * Hands the app's next steps to other screens. The pick button asks the gallery for one image with
 * request code PICK_IMAGE. onActivityResult stores the returned Uri in the shared Glob.crop_Image
 * and then opens NewNotePhotoActivity, which reads it from there. The feedback button opens
 * FeedBackActivity directly.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.Subfile.Glob;

/**
 * Home: picks a photo from the gallery for the editor, and opens the feedback screen.
 */
public class MainActivity extends Activity {
    private static final int PICK_IMAGE = 2;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
        findViewById(R.id.btn_feedback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), FeedBackActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens unless all four checks pass. A cancelled pick, or a result without a
        // Uri, leaves Glob.crop_Image as it was and opens no editor.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // This must be stored before the editor starts, because the editor reads the shared
            // field rather than an intent extra.
            Glob.crop_Image = data.getData();
            startActivity(new Intent(getApplicationContext(), NewNotePhotoActivity.class));
        }
    }
}
