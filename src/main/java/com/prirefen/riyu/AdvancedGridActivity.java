/*
 * Shows the advanced table as a grid that fades items in, without swipe-to-dismiss, and lets the
 * user filter it through the action-bar search. onCreate opens the DBAdapter, populateList turns a
 * cursor into advancedAnimeList, and populateListView wraps that list in a new MyAdapter inside an
 * AlphaInAnimationAdapter. Each non-empty search query repeats the read-and-rebuild with a
 * filtered cursor. The DBAdapter stays open until onDestroy. Fields marked SavedInstanceState are
 * saved and restored through the Bundle by reflection, walking the class hierarchy.
 */
package com.prirefen.riyu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.core.app.ShareCompat;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.prirefen.riyu.annotation.SavedInstanceState;
import com.prirefen.riyu.data.FinalData;
import com.prirefen.riyu.database.AdvancedAnime;
import com.prirefen.riyu.database.DBAdapter;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Advanced Category's Activity
 *
 */
public class AdvancedGridActivity extends BaseActivity {

    /**
     * Found in initView; populateListView attaches the adapter to it, so initView must run before
     * initData.
     */
    private GridView gridView;
    private ShareActionProvider mActionProvider;
    private SearchView mSearchView;

    /**
     * Created lazily by openDB, reused on later openDB calls, and closed in onDestroy.
     */
    private DBAdapter myDb;
    /**
     * Replaced with a new list by every populateList call; this reference is passed straight to
     * MyAdapter.
     */
    private ArrayList<AdvancedAnime> advancedAnimeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_grid_main);
        initView();
        initData();
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.grid_column1);
    }

    private void initData() {
        initFromDBToList();
        initLanguage();
    }

    private void initFromDBToList() {
        // Open before querying; populateList consumes and then closes the cursor.
        openDB();
        Cursor cursor = myDb.getAllAdvanced();
        populateList(cursor);
        populateListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDB();
    }

    private void openDB() {
        // Keeps a single DBAdapter when setSavedInstanceState calls openDB again; open() still
        // runs on each call.
        if (myDb == null) {
            myDb = new DBAdapter(this);
        }
        myDb.open();
    }

    private void closeDB() {
        myDb.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.advanced, menu);
        // Get the menu item.
        MenuItem menuItem = menu.findItem(R.id.menu_share);
        // Get the provider and hold onto it to set/change the share intent.
        mActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(menuItem);

        // Attach an intent to this ShareActionProvider. You can update this at
        // any time,
        // like when the user selects a new piece of data they might like to
        // share.
        String appLink = "https://play.google.com/store/apps/details?id="
                + getPackageName();
        String yourShareText = "Install this app " + appLink;

        // Create the share Intent
        Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain").setText(yourShareText).getIntent();

        // Attach the Intent to the provider
        mActionProvider.setShareIntent(shareIntent);

        // Hooks the search action view to the listener that re-queries the database on text
        // changes.
        MenuItem searchItem = menu.findItem(R.id.menu_search_advanced);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(new SearchViewOnQueryTextListener());
        return super.onCreateOptionsMenu(menu);
    }

    private void populateList(Cursor cursor) {
        // A fresh list each time, so a search replaces the grid's items rather than adding to
        // them.
        advancedAnimeList = new ArrayList<AdvancedAnime>();
        while (cursor.moveToNext()){
            AdvancedAnime anime = new AdvancedAnime();
            // Columns are read by name, so both getAllAdvanced and getAdvancedForQuery must return
            // these four columns.
            anime.set_id(cursor.getString(cursor.getColumnIndex("_id")));
            anime.setJapanese(cursor.getString(cursor.getColumnIndex("japanese")));
            anime.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
            anime.setComment(cursor.getString(cursor.getColumnIndex("comment")));
            advancedAnimeList.add(anime);
        }
        // The cursor is closed after reading; callers must not use it again.
        cursor.close();
    }

    private void populateListView() {
        // Unlike the list screen, the data adapter receives the list in its constructor, so no
        // addAll step is needed; a new adapter pair is built on every call.
        AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(new MyAdapter(this, getItems()));
        // The fade-in adapter needs the grid before it is attached so it can animate items as they
        // appear.
        alphaInAnimationAdapter.setAbsListView(gridView);
        gridView.setAdapter(alphaInAnimationAdapter);
    }

    private void initLanguage(){
        // The title is set only when isDiff is on and the language string matches exactly;
        // otherwise the title is left as it is.
        if(FinalData.isDiff){
            if(FinalData.languages.equals("中文繁體")){
                getSupportActionBar().setTitle("動漫進階級");
            }else if(FinalData.languages.equals("中文简体")){
                getSupportActionBar().setTitle("动漫进阶级");
            }else if(FinalData.languages.equals("한국의")){
                getSupportActionBar().setTitle("애니메이션 고급");
            }else if (FinalData.languages.equals("English")){
                getSupportActionBar().setTitle("Anime Advenced");
            }
        }
    }

    private ArrayList<AdvancedAnime> getItems() {
        return advancedAnimeList;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Annotated fields are restored before the superclass handles the Bundle; openDB runs at
        // the end of the restore.
        setSavedInstanceState(getClass(), savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds one entry per annotated field, keyed by field name.
        outState.putAll(getSaveInstanceState(getClass()));
        super.onSaveInstanceState(outState);
    }

    protected Bundle getSaveInstanceState(Class<?> clazz) {
        Bundle output = new Bundle();
        // Stops at Object and gathers superclass fields first, so a same-named field in this class
        // overwrites the superclass entry.
        if (!clazz.equals(Object.class)) {
            output.putAll(getSaveInstanceState(clazz.getSuperclass()));
            for (Field f : clazz.getDeclaredFields()) {
                // The declared type must be Serializable: an ArrayList field qualifies, while a
                // List field is skipped.
                if (f.getAnnotation(SavedInstanceState.class) != null
                        && Serializable.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        // Reflection failures are swallowed, leaving that field out of the saved
                        // Bundle.
                        Serializable fieldValue = (Serializable) f.get(this);
                        output.putSerializable(f.getName(), fieldValue);
                    } catch (IllegalArgumentException e) {
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }
        return output;
    }

    /**
     * Assigns each annotated Serializable field from the Bundle key with the same name, or null if
     * the key is missing. openDB runs once for each class level in the recursion and keeps the
     * adapter that onCreate opened.
     */
    protected void setSavedInstanceState(Class<?> clazz, Bundle output) {
        if (!clazz.equals(Object.class)) {
            setSavedInstanceState(clazz.getSuperclass(), output);
            for (Field f : clazz.getDeclaredFields()) {
                if (f.getAnnotation(SavedInstanceState.class) != null
                        && Serializable.class.isAssignableFrom(f.getType())) {
                    Serializable fieldValue = output.getSerializable(f
                            .getName());
                    try {
                        f.setAccessible(true);
                        // If the assignment throws, the field keeps its previous value and nothing
                        // is reported.
                        f.set(this, fieldValue);
                    } catch (IllegalArgumentException e) {
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }
        openDB();
    }


    private class SearchViewOnQueryTextListener implements SearchView.OnQueryTextListener{
        @Override
        public boolean onQueryTextSubmit(String s) {
            // Empty text is skipped, so clearing the query keeps the previous results; returning
            // true marks the event handled.
            if(!s.equals("")) get(s);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if(!s.equals("")) get(s);
            return true;
        }

        private void get(String s){
            // Uses the adapter opened in onCreate and rebuilds the grid from the filtered rows.
            Cursor cursor = myDb.getAdvancedForQuery(s);
            populateList(cursor);
            populateListView();
        }
    }

    private static class MyAdapter extends ArrayAdapter<AdvancedAnime> {

        private Context mContext;


        public MyAdapter(Context context, List<AdvancedAnime> array) {
            // The list goes to the library ArrayAdapter, which serves getItem for each cell.
            super(array);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder viewHolder;

            // New cells inflate the grid item layout and cache their TextViews in the tag;
            // recycled cells reuse the cached holder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.advanced_grid_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textViewBigJapanese = (TextView) view.findViewById(R.id.textViewBigJapanese);
                viewHolder.textViewPronunciation = (TextView) view.findViewById(R.id.textViewPronunciation);
                viewHolder.textViewComment = (TextView) view.findViewById(R.id.textViewComment);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.textViewBigJapanese.setText(getItem(position).getJapanese());
            viewHolder.textViewPronunciation.setText(getItem(position).getPronunciation());
            viewHolder.textViewComment.setText(getItem(position).getComment());
            // Makes the comment text scrollable inside its fixed cell; it is set on every bind,
            // including for recycled cells.
            viewHolder.textViewComment.setMovementMethod(ScrollingMovementMethod.getInstance());

            return view;
        }

        private static class ViewHolder {
            TextView textViewBigJapanese;
            TextView textViewPronunciation;
            TextView textViewComment;
        }
    }


}
