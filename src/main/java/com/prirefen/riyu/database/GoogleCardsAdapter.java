/*
 * Binds BasicAnime items to rows or grid cells, choosing the layout from the num_colums integer
 * resource. Each view shows romanization, Japanese and the one translation picked by
 * FinalData.languages. Taps on the play icon or the sound area look up a sound resource by list
 * position in FinalData.soundId and soundMap. The sound then plays on one of five MediaPlayers, so
 * up to five can overlap. Toggling the favorite checkbox sends a broadcast carrying the row id
 * instead of writing to the database.
 */
package com.prirefen.riyu.database;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirefen.riyu.R;
import com.prirefen.riyu.data.FinalData;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.List;

public class GoogleCardsAdapter extends ArrayAdapter<BasicAnime> {
	private Context mContext;

	/**
	 * A pool of five players shared by all rows; each starts idle and unprepared and is replaced
	 * by a freshly created player when picked.
	 */
	MediaPlayer mediaPlayer1 = new MediaPlayer();
	MediaPlayer mediaPlayer2 = new MediaPlayer();
	MediaPlayer mediaPlayer3 = new MediaPlayer();
	MediaPlayer mediaPlayer4 = new MediaPlayer();
	MediaPlayer mediaPlayer5 = new MediaPlayer();

	public GoogleCardsAdapter(Context context) {
		mContext = context;
	}

	public GoogleCardsAdapter(Context context, List<BasicAnime> items) {
		super(items);
		mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		View view = convertView;
		// Inflates and caches the child lookups only for new views; recycled views reuse the
		// ViewHolder stored in their tag.
		if (view == null) {
			int columns = mContext.getResources().getInteger(
					R.integer.num_colums);
			// A value of 1 selects the list item layout, and any other value selects the grid item
			// layout.
			if (columns == 1) {// 列表
				view = LayoutInflater.from(mContext).inflate(
						R.layout.basic_list_item, parent, false);
			} else {// 网格
				view = LayoutInflater.from(mContext).inflate(
						R.layout.basic_grid_item, parent, false);
			}
			viewHolder = new ViewHolder();
			viewHolder.text1 = (TextView) view.findViewById(R.id.text1);
			viewHolder.text2 = (TextView) view.findViewById(R.id.text2);
			viewHolder.text3 = (TextView) view.findViewById(R.id.text3);
			viewHolder.imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
			viewHolder.favorite = (CheckBox) view.findViewById(R.id.favorite);
			viewHolder.lr_sound = ((LinearLayout) view
					.findViewById(R.id.lr_sound));
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.text1.setText(getItem(position).getRomanization());
		viewHolder.text2.setText(getItem(position).getJapanese());
		// When languages matches none of the four labels, text3 is left untouched, so a recycled
		// view keeps the previous item's translation.
		if (FinalData.languages.equals("中文繁體")) {
			viewHolder.text3.setText(getItem(position).getChineseTraditional());
		} else if (FinalData.languages.equals("中文简体")) {
			viewHolder.text3.setText(getItem(position).getChinese());
		} else if (FinalData.languages.equals("한국의")) {
			viewHolder.text3.setText(getItem(position).getKorean());
		} else if (FinalData.languages.equals("English")) {
			viewHolder.text3.setText(getItem(position).getEnglish());
		}
		View.OnClickListener viewOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				// Looks up the sound by list position, not by item id, so FinalData.soundId must
				// be ordered like this adapter's items.
				int soundId = FinalData.soundId.get(position); // 查出音频Id
				int sound = FinalData.soundMap.get(soundId); // 找到音频Name对应的R
				// Takes the first idle player. For example, if players 1 and 2 are playing and 3
				// is idle, player 3 is released, replaced and started. When all five are busy, the
				// final branch cuts off player 1 and reuses it.
				if (!mediaPlayer1.isPlaying()) {
					// Releasing frees the old player's native resources before the field is
					// overwritten.
					mediaPlayer1.release();
					// create returns a new prepared player, and it replaces the one that was just
					// released.
					mediaPlayer1 = create(sound);
					mediaPlayer1.start();
				} else if (!mediaPlayer2.isPlaying()) {
					mediaPlayer2.release();
					mediaPlayer2 = create(sound);
					mediaPlayer2.start();
				} else if (!mediaPlayer3.isPlaying()) {
					mediaPlayer3.release();
					mediaPlayer3 = create(sound);
					mediaPlayer3.start();
				} else if (!mediaPlayer4.isPlaying()) {
					mediaPlayer4.release();
					mediaPlayer4 = create(sound);
					mediaPlayer4.start();
				} else if (!mediaPlayer5.isPlaying()) {
					mediaPlayer5.release();
					mediaPlayer5 = create(sound);
					mediaPlayer5.start();
				} else {
					mediaPlayer1.release();
					mediaPlayer1 = create(sound);
					mediaPlayer1.start();
				}
			}
		};
		viewHolder.imgPlay.setOnClickListener(viewOnClickListener);
		viewHolder.lr_sound.setOnClickListener(viewOnClickListener);
		// 设置喜爱
		viewHolder.favorite
				.setChecked(getItem(position).getFavorite() > 0 ? true : false);
		// The checkbox was ticked just above from getFavorite() > 0, which unboxes the value, so a
		// null favorite throws there.
		viewHolder.favorite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				CheckBox checkBox = (CheckBox) clickedView;
				// By the time onClick runs, the checkbox has already toggled, so isChecked reports
				// the state the user just chose.
				if (checkBox.isChecked()) {
					// The change goes out as a broadcast with action com.prirefen. The extra key,
					// isfavorite or disfavorite, names the action, and its value is the row id.
					mContext.sendBroadcast(new Intent().setAction("com.prirefen")
							.putExtra("isfavorite",
									getItem(position).get_id()));
				} else {
					mContext.sendBroadcast(new Intent().setAction("com.prirefen")
							.putExtra("disfavorite",
									getItem(position).get_id()));
				}
			}
		});
		return view;
	}

	/**
	 * Uses the adapter's context; MediaPlayer.create returns null if the resource cannot be
	 * prepared.
	 */
	private MediaPlayer create(int playId) {

		return MediaPlayer.create(mContext, playId);

	}

	/**
	 * Caches the six child views of one row so getView skips findViewById on recycled views.
	 */
	private static class ViewHolder {
		TextView text1;
		TextView text2;
		TextView text3;
		ImageView imgPlay;
		CheckBox favorite;
		LinearLayout lr_sound;
	}
}
