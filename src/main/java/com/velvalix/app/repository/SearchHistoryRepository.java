/*
 * Keeps up to five recent search strings, newest first, in a list mirrored to a private
 * SharedPreferences file. The constructor loads the list, and every change rewrites the whole file
 * as a count plus one indexed entry per search.
 */
package com.velvalix.app.repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SearchHistoryRepository
{
	// Members
	private Context context;

	private ArrayList<String> searches;


	// CTOR
	public SearchHistoryRepository(Context context)
	{
		this.context = context;

		loadSearches();
	}


	// Storage
	private void saveSearches()
	{
		SharedPreferences prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// Clearing first removes indexed keys left over from a longer earlier list.
		edit.clear();

		edit.putInt("searches_size", searches.size());
		for(int i = 0; i < searches.size(); i++)
			edit.putString("searches_"+i, searches.get(i));
		edit.apply();
	}
	private void loadSearches()
	{
		searches = new ArrayList<>();

		SharedPreferences prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
		int size = prefs.getInt("searches_size", 0);
		for(int i = 0; i < size; i++)
			searches.add(prefs.getString("searches_"+i, ""));
	}


	// Getter
	public ArrayList<String> getSearches()
	{
		return this.searches;
	}


	// Modifiers
	public void addSearch(String search)
	{
		// A repeated search moves to the front instead of appearing twice. After insertion,
		// entries past the fifth are dropped, so a sixth distinct search removes the oldest one.
		if(searches.contains(search))
		{
			int index = searches.indexOf(search);
			searches.remove(index);
		}
		searches.add(0, search);
		int size = searches.size();
		if(size > 5)
			searches.subList(5, size).clear();

		saveSearches();
	}
	public void removeSearch(String search)
	{
		searches.remove(search);
		saveSearches();
	}
}
