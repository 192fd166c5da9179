/*
 * Shows every row of the advanced table as cards that swipe away and animate in, with an
 * action-bar search that filters them. onCreate opens the DBAdapter, populateList copies a cursor
 * into advancedAnimeList, and populateListView builds a fresh adapter chain over that list. Each
 * non-empty search query repeats the same read-and-rebuild with a filtered cursor. The DBAdapter
 * stays open from onCreate until onDestroy, and the search listener relies on it in between.
 * Fields marked SavedInstanceState are copied to and from the Bundle by reflection, walking the
 * whole class hierarchy.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirefen.riyu.annotation.SavedInstanceState;
import com.prirefen.riyu.data.FinalData;
import com.prirefen.riyu.database.AdvancedAnime;
import com.prirefen.riyu.database.DBAdapter;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Advanced Category's Activity
 *
 */
public class AdvancedActivity extends BaseActivity implements OnDismissCallback {

    /**
     * Found in initView; populateListView attaches adapters to it, so initView must run before
     * initData, as onCreate does.
     */
    private ListView listView;
    /**
     * Innermost data adapter; each populateListView replaces it, and onDismiss removes rows from
     * whichever instance is current.
     */
    private GoogleCardsAdapter mGoogleCardsAdapter;
    private ShareActionProvider mActionProvider;
    private SearchView mSearchView;

    /**
     * Created lazily by openDB and reused when openDB is called again; closed only in onDestroy.
     */
    private DBAdapter myDb;
    /**
     * Rebuilt as a new list by every populateList call; getItems hands out this same reference.
     */
    private ArrayList<AdvancedAnime> advancedAnimeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_main);
        initView();
        initData();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_column1);
    }

    private void initData() {
        initFromDBToList();
        initLanguage();
    }

    private void initFromDBToList() {
        // The database must be open before the query; the cursor is fully read and then closed
        // inside populateList.
        openDB();
        Cursor cursor = myDb.getAllAdvanced();
        populateList(cursor);
        populateListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter that openDB created in onCreate.
        closeDB();
    }

    private void openDB() {
        // The null check keeps a single DBAdapter when setSavedInstanceState calls openDB again,
        // though open() itself runs on every call.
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
        // Plain-text share message built from the store link for this app's own package name.
        String yourShareText = "Install this app " + appLink;

        // Create the share Intent
        Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                .setType("text/plain").setText(yourShareText).getIntent();

        // Attach the Intent to the provider
        mActionProvider.setShareIntent(shareIntent);

        // The search item's action view is cast to the appcompat SearchView; its listener
        // re-queries the database as the text changes.
        MenuItem searchItem = menu.findItem(R.id.menu_search_advanced);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(new SearchViewOnQueryTextListener());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDismiss(AbsListView listView, int[] reverseSortedPositions) {
        // Positions arrive highest first, so each removal leaves the remaining lower indices
        // valid: for [5, 2], removing 5 first keeps 2 pointing at the same card, whereas removing
        // 2 first would shift the old item 5 to index 4.
        for (int position : reverseSortedPositions) {
            mGoogleCardsAdapter.remove(position);
        }
    }

    private void populateList(Cursor cursor) {
        // A new list on each call means search results replace the earlier items instead of being
        // appended.
        advancedAnimeList = new ArrayList<AdvancedAnime>();
        while (cursor.moveToNext()){
            AdvancedAnime anime = new AdvancedAnime();
            // Columns are looked up by name, so the query behind the cursor must return _id,
            // japanese, pronunciation and comment.
            anime.set_id(cursor.getString(cursor.getColumnIndex("_id")));
            anime.setJapanese(cursor.getString(cursor.getColumnIndex("japanese")));
            anime.setPronunciation(cursor.getString(cursor.getColumnIndex("pronunciation")));
            anime.setComment(cursor.getString(cursor.getColumnIndex("comment")));
            advancedAnimeList.add(anime);
        }
        // The cursor is closed here, so callers must not use it afterwards.
        cursor.close();
    }

    private void populateListView() {
        // A new adapter is built on every call, including after each search; the previous chain is
        // simply dropped from the view.
        mGoogleCardsAdapter = new GoogleCardsAdapter(this);
        // Wrapping order matters: the data adapter sits inside SwipeDismissAdapter, which reports
        // dismissals to this activity's onDismiss, and that sits inside the swing-in animation
        // adapter that the view actually uses.
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(new SwipeDismissAdapter(mGoogleCardsAdapter, this),50,500);
        // The animation adapter needs the list view before it is attached so it can run its item
        // animations.
        swingBottomInAnimationAdapter.setAbsListView(listView);

        listView.setAdapter(swingBottomInAnimationAdapter);

        // Items are added after the chain is attached; GoogleCardsAdapter starts empty because its
        // constructor passes no list to the superclass.
        mGoogleCardsAdapter.addAll(getItems());
    }

    private void initLanguage(){
        // The title changes only when isDiff is set, and only for an exact match on one of these
        // language strings; any other value leaves the title untouched.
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

    /**
     * Returns the field itself, so the adapter receives whatever populateList last built.
     */
    private ArrayList<AdvancedAnime> getItems() {
        return advancedAnimeList;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Fields are restored before the superclass runs, and setSavedInstanceState ends by
        // calling openDB.
        setSavedInstanceState(getClass(), savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds one entry per annotated field, keyed by field name, to the outgoing Bundle.
        outState.putAll(getSaveInstanceState(getClass()));
        super.onSaveInstanceState(outState);
    }

    protected Bundle getSaveInstanceState(Class<?> clazz) {
        Bundle output = new Bundle();
        // Recursion stops at Object, and superclass fields are collected first. If BaseActivity
        // and this class both declare an annotated field x, this class's value is put last and
        // wins.
        if (!clazz.equals(Object.class)) {
            output.putAll(getSaveInstanceState(clazz.getSuperclass()));
            for (Field f : clazz.getDeclaredFields()) {
                // A field qualifies only if it has the annotation and its declared type is
                // Serializable. An ArrayList field qualifies, but a field declared as List is
                // skipped whatever it holds.
                if (f.getAnnotation(SavedInstanceState.class) != null
                        && Serializable.class.isAssignableFrom(f.getType())) {
                    try {
                        // Required so that private fields can be read by reflection.
                        f.setAccessible(true);
                        // On a reflection exception the field is left out of the Bundle and
                        // nothing is reported.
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
     * Sets each annotated Serializable field from the Bundle entry with the same name. A missing
     * key sets the field to null. openDB runs on every call, including the recursive calls for
     * each superclass, and keeps the DBAdapter that onCreate opened.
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
                        // If the assignment throws, the exception is swallowed and the field keeps
                        // its current value.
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
            // Empty text is ignored, so clearing the search box leaves the last results on screen.
            // Both submit and change run the same query, and returning true marks the event as
            // handled.
            if(!s.equals("")) get(s);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if(!s.equals("")) get(s);
            return true;
        }

        private void get(String s){
            // Depends on myDb having been opened in onCreate; the results go through the same
            // populate steps as the initial load.
            Cursor cursor = myDb.getAdvancedForQuery(s);
            populateList(cursor);
            populateListView();
        }
    }


    /**
     * Static, so the only link back to the activity is the Context passed to the constructor,
     * which is used for inflation.
     */
    private static class GoogleCardsAdapter extends ArrayAdapter<AdvancedAnime> {

        private Context mContext;

        public GoogleCardsAdapter(Context context) {
            mContext = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder viewHolder;

            // A null convertView means a new row: the layout is inflated and its TextViews are
            // cached in the tag; a recycled row reuses that cached holder.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.advanced_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.textViewBigJapanese = (TextView) view.findViewById(R.id.textViewBigJapanese);
                viewHolder.textViewPronunciation = (TextView) view.findViewById(R.id.textViewPronunciation);
                viewHolder.textViewComment = (TextView) view.findViewById(R.id.textViewComment);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Every field is set again on each call, so a recycled row never shows the values of
            // its previous item.
            viewHolder.textViewBigJapanese.setText(getItem(position).getJapanese());
            viewHolder.textViewPronunciation.setText(getItem(position).getPronunciation());
            viewHolder.textViewComment.setText(getItem(position).getComment());

            return view;
        }

        private static class ViewHolder {
            TextView textViewBigJapanese;
            TextView textViewPronunciation;
            TextView textViewComment;
        }
    }


}
