/*
 * Lets the user pick the display language, send mail to the contact address, or open the app's
 * store page. initData shows the current FinalData.languages and finds its index in
 * R.array.languages. setData then updates the shared language statics, relabels the screen, and
 * saves the index under "language" in app_config, which MainActivity reads on its next start. Both
 * the back key and the up button finish the activity.
 */
package com.prirefen.riyu;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.prirefen.riyu.data.FinalData;

public class SettingsActivity extends AppCompatActivity {
	private Button buttonContactUs;
	private Button buttonRate;
	private String[] arraylanguages;
	private Button language_btn;
	private SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_main);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initView();
		initData();
	}

	private void initView() {
		language_btn = (Button) findViewById(R.id.language_btn);
		buttonContactUs = (Button) findViewById(R.id.buttonContact);
		buttonRate = (Button) findViewById(R.id.buttonRate);
		language_btn.setOnClickListener(new ViewClickListener());
		buttonContactUs.setOnClickListener(new ViewClickListener());
		buttonRate.setOnClickListener(new ViewClickListener());
	}

	private void initData() {
		language_btn.setText(FinalData.languages);

		// Must be assigned before the loop below, because setData writes to it.
		settings = getSharedPreferences("app_config", MODE_PRIVATE);
		arraylanguages = getResources().getStringArray(R.array.languages);
		// A match calls setData, so just opening this screen rewrites the saved index. With no
		// match, the labels keep their layout text.
		for (int i = 0; i < arraylanguages.length; i++) {
			if (FinalData.languages.equals(arraylanguages[i])) {
				setData(i);
			}
		}
	}

	private class ViewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.language_btn:
				// The dialog lists R.array.languages, so the tapped position is the same index
				// that setData expects.
				new AlertDialog.Builder(SettingsActivity.this).setItems(
						arraylanguages, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								setData(which);
							}
						}).show();
				break;
			case R.id.buttonContact:
				Intent i = new Intent(Intent.ACTION_SEND);
				// message/rfc822 limits the chooser to apps that handle mail.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "contact@example.com" });
				i.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.emailSubject));
				i.putExtra(Intent.EXTRA_TEXT, getString(R.string.emailHello));
				startActivity(Intent.createChooser(i,
						getString(R.string.emailSelect)));
				break;
			case R.id.buttonRate:
				Uri uri = Uri.parse("market://details?id="
						+ getPackageName());
				// With no store app installed the tap does nothing.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
				}
				break;
			}
		}
	}

	/**
	 * which indexes arraylanguages, so it must be below that array's length. Indexes 0 to 3 match
	 * MainActivity's branches. A higher index changes only the name and the button text, but it is
	 * still saved.
	 */
	private void setData(int which) {
		FinalData.languages = arraylanguages[which];
		language_btn.setText(FinalData.languages);
		if (which == 0) {
			FinalData.lanDatabase = "chineseTraditional";
			getSupportActionBar().setTitle("設置");
			buttonContactUs.setText("聯繫我們");
			buttonRate.setText("五分評價");
		} else if (which == 1) {
			FinalData.lanDatabase = "chinese";
			getSupportActionBar().setTitle("设置");
			buttonContactUs.setText("联系我们");
			buttonRate.setText("五分评价");
		} else if (which == 2) {
			FinalData.lanDatabase = "korean";
			getSupportActionBar().setTitle("설정");
			buttonContactUs.setText("저희에게 연락하십시오");
			buttonRate.setText("과세하기 위해 평가하다");
		} else if (which == 3) {
			FinalData.lanDatabase = "english";
			getSupportActionBar().setTitle("Settings");
			buttonContactUs.setText("Contact Us");
			buttonRate.setText("Rate");
		}
		settings.edit().putInt("language", which).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.settings, menu);		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		switch (item.getItemId()) {
		// The action bar's up button sends android.R.id.home.
		case android.R.id.home:
			finish();
			break;
		default:
			// For items other than home, the result comes from the superclass.
			flag = super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
