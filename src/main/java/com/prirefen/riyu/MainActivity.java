/*
 * Sets up the start screen: it picks a display language, loads the matching cover and level
 * images, copies the bundled database into place, and sends taps to the basic or advanced screens.
 * onCreate runs initView, which wires the click and touch listeners, and then initData, which
 * fills the shared statics in Constant and FinalData that other screens read. The language starts
 * from the phone locale and is overridden by the index saved under "language", in the same 0 to 3
 * order that SettingsActivity.setData uses. putDB builds its path from Constant.DB_PATH, so
 * initData sets that path before calling it.
 */
package com.prirefen.riyu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prirefen.riyu.animelearn.activity.BasicActivity;
import com.prirefen.riyu.constant.Constant;
import com.prirefen.riyu.data.FinalData;
import com.prirefen.riyu.tool.FileUtils;
import com.prirefen.riyu.tool.HttpDownloader;
import com.prirefen.riyu.tool.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipException;

public class MainActivity extends AppCompatActivity {
	private ImageView imageCover;
	private ImageView imageviewBasic;
	private ImageView imageviewAdvenced;
	private LinearLayout linearlayoutLeft;
	private LinearLayout linearlayoutRight;
	/**
	 * Opened in initData and read once there, for the saved language index.
	 */
	private SharedPreferences appConfig;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getSupportActionBar().hide();
		initView();
		initData();
	}

	private void initView() {
		imageCover = (ImageView) findViewById(R.id.imageCover);
		imageviewBasic = (ImageView) findViewById(R.id.imageviewBasic);
		imageviewAdvenced = (ImageView) findViewById(R.id.imageviewAdvenced);
		linearlayoutLeft = (LinearLayout) findViewById(R.id.linearlayoutLeft);
		linearlayoutRight = (LinearLayout) findViewById(R.id.linearlayoutRight);

		imageCover.setOnClickListener(new ViewOnClickListener());
		imageviewBasic.setOnClickListener(new ViewOnClickListener());
		imageviewAdvenced.setOnClickListener(new ViewOnClickListener());
		linearlayoutLeft.setOnClickListener(new ViewOnClickListener());
		linearlayoutRight.setOnClickListener(new ViewOnClickListener());

		imageviewBasic.setOnTouchListener(new ViewOnTouchListener());
		imageviewAdvenced.setOnTouchListener(new ViewOnTouchListener());
		linearlayoutLeft.setOnTouchListener(new ViewOnTouchListener());
		linearlayoutRight.setOnTouchListener(new ViewOnTouchListener());
	}

	private void initData() {
		// DB_PATH is set here to this app's database directory, the one DBAdapter opens; this must
		// run before putDB, which builds the file path from it.
		Constant.PackageName = this.getPackageName();
		Constant.DB_PATH = getDatabasePath(Constant.DB_NAME).getParent() + "/";

		// Locale.toString joins language and country with an underscore, so a phone set to zh_TW
		// gives "zh_tw" and takes the first branch. Any locale not listed, such as en_US, falls
		// through to 3, which is English.
		String lan = Locale.getDefault().toString().toLowerCase();

		ImageView imageViewCover = (ImageView) findViewById(R.id.imageCover);
		ImageView imageViewBasic = (ImageView) findViewById(R.id.imageviewBasic);
		ImageView imageViewAdvanced = (ImageView) findViewById(R.id.imageviewAdvenced);
		int cur = -1;
		// The "language" key is written by SettingsActivity, which opens "app_config"; both only
		// meet if Constant.XML_NAME names that same file.
		appConfig = getSharedPreferences(Constant.XML_NAME, MODE_PRIVATE);
		// -1 means no index has been saved yet, so the locale choice stands.
		int savedLanguage = appConfig.getInt("language", -1);

		// isDiff is set when the saved language differs from the phone locale
		if (lan.equals("zh_tw") || lan.equals("zh_hk")) {
			cur = 0;
		} else if (lan.equals("zh_cn")) {
			cur = 1;
		} else if (lan.equals("ko_kr")) {
			cur = 2;
		} else {
			cur = 3;
		}
		// A saved index wins over the locale. When the two agree, nothing changes here and isDiff
		// keeps whatever value it already had.
		if (savedLanguage != -1) {
			if (savedLanguage != cur) {
				FinalData.isDiff = true;
				cur = savedLanguage;
			}
		}

		// Each branch pairs the images with a database language key and a display name.
		// SettingsActivity finds its index again by matching that display name against
		// R.array.languages. A saved index outside 0 to 2 takes the English branch.
		if (cur == 0) {
			imageViewCover.setImageResource(R.drawable.cover);
			imageViewBasic.setImageResource(R.drawable.lvlbasic);
			imageViewAdvanced.setImageResource(R.drawable.lvladvanced);
			FinalData.lanDatabase = "chineseTraditional";
			FinalData.languages = "中文繁體";
		} else if (cur == 1) {
			imageViewCover.setImageResource(R.drawable.cover_sc);
			imageViewBasic.setImageResource(R.drawable.lvlbasic_sc);
			imageViewAdvanced.setImageResource(R.drawable.lvladvanced_sc);
			FinalData.lanDatabase = "chinese";
			FinalData.languages = "中文简体";
		} else if (cur == 2) {
			imageViewCover.setImageResource(R.drawable.cover_ko);
			imageViewBasic.setImageResource(R.drawable.lvlbasic_kr);
			imageViewAdvanced.setImageResource(R.drawable.lvladvanced_kr);
			FinalData.lanDatabase = "korean";
			FinalData.languages = "한국의";
		} else {
			imageViewCover.setImageResource(R.drawable.cover_en);
			imageViewBasic.setImageResource(R.drawable.lvlbasic_en);
			imageViewAdvanced.setImageResource(R.drawable.lvladvanced_en);
			FinalData.lanDatabase = "english";
			FinalData.languages = "English";
		}

		putDB();
		FinalData.types = this.getResources().getStringArray(R.array.types);
	}

	/**
	 * One class serves all five views. The cover image has no case in the switch, so clicking it
	 * starts nothing.
	 */
	private class ViewOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.linearlayoutLeft:
				goBasic();
				break;
			case R.id.imageviewBasic:
				goBasic();
				break;
			case R.id.linearlayoutRight:
				goAdvenced();
				break;
			case R.id.imageviewAdvenced:
				goAdvenced();
				break;
			}

		}
	}

	/**
	 * Highlights the touched side and clears the other on every touch event, not only on the
	 * press. Returning false for the four views lets the event carry on, so their click listener
	 * still fires. Any other view gets true, which consumes the event.
	 */
	private class ViewOnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent me) {
			switch (view.getId()) {
			case R.id.linearlayoutLeft:
				linearlayoutRight.setBackgroundColor(0);
				linearlayoutLeft.setBackgroundColor(getResources().getColor(
						R.color.deep_bule));
				break;
			case R.id.imageviewBasic:
				linearlayoutRight.setBackgroundColor(0);
				linearlayoutLeft.setBackgroundColor(getResources().getColor(
						R.color.deep_bule));
				break;
			case R.id.linearlayoutRight:
				linearlayoutLeft.setBackgroundColor(0);
				linearlayoutRight.setBackgroundColor(getResources().getColor(
						R.color.deep_bule));
				break;
			case R.id.imageviewAdvenced:
				linearlayoutLeft.setBackgroundColor(0);
				linearlayoutRight.setBackgroundColor(getResources().getColor(
						R.color.deep_bule));
				break;
			default:
				return true;
			}
			return false;
		}
	}

	private void goBasic() {
		Intent intent = new Intent(this, BasicActivity.class);
		startActivity(intent);
	}

	private void goAdvenced() {
		// A num_colums value of 1 opens AdvancedActivity; any other value opens
		// AdvancedGridActivity.
		if (this.getResources().getInteger(R.integer.num_colums) == 1) {
			Intent intent = new Intent(MainActivity.this,
					AdvancedActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(MainActivity.this,
					AdvancedGridActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so no menu items appear.
		return true;
	}

	/**
	 * The bundled asset is copied only when no file exists at the target path. A failed copy
	 * deletes its partial file, so a later start copies it again.
	 */
	private void putDB() {
		boolean flag = false;
		File file = new File(Constant.DB_PATH + Constant.DB_NAME);
		if (file.exists()) {
			flag = true;
		}

		if (flag == false) {
			File dirFirstFolder = new File(Constant.DB_PATH);

			// mkdir creates only the last directory level, so the parent of DB_PATH must already
			// exist.
			if (!dirFirstFolder.exists()) {
				dirFirstFolder.mkdir();
			}

			// try-with-resources closes both streams, even when the copy fails, before the catch
			// deletes the partial file.
			try (InputStream inputStream = getBaseContext().getAssets().open(
						Constant.DB_NAME);
				OutputStream outputStream = new FileOutputStream(
						Constant.DB_PATH + Constant.DB_NAME)) {

				int length = -1;
				byte[] buffer = new byte[1024];

				// read returns -1 at the end of the stream. With the 1024-byte buffer, a 3000-byte
				// asset is written as 1024, 1024 and 952 bytes.
				while ((length = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, length);
				}

				outputStream.flush();
			} catch (Exception e) {
				e.printStackTrace();
				file.delete();
			}
		}
	}

	/**
	 * Downloads the media zip into Android/data/<package>/ on external storage only when it is
	 * absent. It unpacks the zip only when q800.ogg is absent, so an already extracted file skips
	 * the unzip.
	 */
	private void putAnimeRaw() {
		FinalData.packageName = this.getPackageName();
		FinalData.sdcard = android.os.Environment.getExternalStorageDirectory()
				+ "/";

		// When storage is neither mounted nor read-only, the dialog is shown, but the method still
		// goes on to the download and unzip steps.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED_READ_ONLY)
				&& !Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			dialog();
		}
		FileUtils fileUtils = new FileUtils();
		if (!fileUtils.isFileExist("Android/data/" + this.getPackageName()
				+ "/anime_raw.zip")) {
			showToast("download media data");
			HttpDownloader httpDownloader = new HttpDownloader();
			httpDownloader.downFile("http://203.0.113.10:2525/anime_raw.zip",
					"Android/data/" + this.getPackageName() + "/",
					"anime_raw.zip");
		}
		if (!fileUtils.isFileExist("Android/data/" + this.getPackageName()
				+ "/q800.ogg")) {
			try {
				ZipUtil.unzip(fileUtils.createSDFile("Android/data/"
						+ this.getPackageName() + "/anime_raw.zip"), fileUtils
						.createSDFile("Android/data/" + this.getPackageName()));
			} catch (ZipException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void showToast(String toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows an information dialog whose only button dismisses it.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Please check your SD card ... ");
		builder.setTitle("Info");
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();

	}

	/**
	 * Opens the copied database file directly and reads column 0 of the first row of the anime
	 * table as a blob. It decodes the blob as UTF-8 and prints it; an empty table prints nothing.
	 */
	private void testDB() {
		SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
				Constant.DB_PATH + Constant.DB_NAME, null);
		Cursor cursor = sqLiteDatabase.rawQuery("select * from anime", null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			byte[] test;
			try {
				test = cursor.getBlob(0);
				String strtest = new String(test, "utf-8").trim();
				System.out.println(strtest);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
	}

	/**
	 * Writes value under key only when the key is absent from the file, so an existing entry of
	 * any type is kept. commit writes synchronously.
	 */
	public void checkConfig(SharedPreferences appConfig, String key, int value) {
		Map<String, ?> configKey = appConfig.getAll();
		if (!configKey.containsKey(key)) {
			appConfig.edit().putInt(key, value).commit();
		}
	}
}
