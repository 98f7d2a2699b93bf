/*
 * A start screen whose only button opens the home screen, MainActivity.
 */
package com.app.newcurrencyphotoframe.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.newcurrencyphotoframe.R;

public class SecondPage extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second_page);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each tap starts a new MainActivity on top of this one.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
    }
}
