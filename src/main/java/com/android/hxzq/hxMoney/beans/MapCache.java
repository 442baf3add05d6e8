/*
 * Holds a title and two insertion-ordered maps; clear() empties the maps in place, so shared
 * references see them emptied.
 */
package com.android.hxzq.hxMoney.beans;

import java.util.LinkedHashMap;

public class MapCache
{
	public String title;
	public LinkedHashMap primaryMap;
	public LinkedHashMap secondaryMap;
	
	public MapCache()
	{
		title = "";
		primaryMap = new LinkedHashMap();
		secondaryMap = new LinkedHashMap();
	}

	public void clear()
	{
		title = "";
		primaryMap.clear();
		secondaryMap.clear();
	}
}
