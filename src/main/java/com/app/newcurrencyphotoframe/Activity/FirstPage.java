/*
 * Shows an intro screen once: a stored flag sends returning users straight to MainActivity, while
 * the Next button clears the flag and moves on to SecondPage.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.app.newcurrencyphotoframe.R;

public class FirstPage extends Activity {
    private SharedPreferences.Editor edit;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first_page);
        // "first" defaults to 1 until Next is tapped. Returning users are sent to MainActivity,
        // and this activity is finished.
        if (getSharedPreferences("my_pref", MODE_PRIVATE).getInt("first", 1) == 0) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                edit = FirstPage.this.getSharedPreferences("my_pref", MODE_PRIVATE).edit();
                edit.putInt("first", 0);
                // commit writes synchronously, so the flag is stored before this activity finishes
                // and the next launch skips the intro.
                edit.commit();
                FirstPage.this.startActivity(new Intent(FirstPage.this.getApplicationContext(), SecondPage.class));
                FirstPage.this.finish();
            }
        });
    }
}
