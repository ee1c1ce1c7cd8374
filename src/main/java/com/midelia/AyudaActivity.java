package com.midelia;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen: a short text on what each screen does.
 */
public class AyudaActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayuda);
		setTitle(R.string.app_name_ayuda);
	}

}
