/*
 * Shows a screen whose content is the help layout, and nothing more.
 */
package com.norvivo.sunflower;

import android.app.Activity;
import android.os.Bundle;

public class Help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
