/*
 * Relies on state that the save step leaves in Glob: the finished bitmap to show and the saved
 * file's path to share. The screen keeps no data of its own, so it shows whatever Glob held when
 * it was created.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.newcurrencyphotoframe.R;
import com.app.newcurrencyphotoframe.Subfile.Glob;

import java.io.File;

/**
 * Shows the picture just saved (Glob.finalBitmap) and shares its file (Glob.shareuri).
 */
public class MyCreation extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        ((ImageView) findViewById(R.id.iv_creation)).setImageBitmap(Glob.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Glob.shareuri)));
                startActivity(Intent.createChooser(share, "Share image via..."));
            }
        });
    }
}
