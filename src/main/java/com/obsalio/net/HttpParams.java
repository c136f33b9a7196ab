package com.obsalio.net;

import java.util.Map;

/**
 * Query strings for URLs that are logged or loaded in a web view. Values go in as given: callers
 * encode the ones that need it.
 */
public class HttpParams
{
	/**
	 * Returns "?k1=v1&k2=v2..." in the map's order, or "" for an empty map.
	 */
	public static String buildQuery(Map<String, String> params)
	{
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet())
		{
			query.append(query.length() == 0 ? '?' : '&').append(entry.getKey()).append('=').append(entry.getValue());
		}
		return query.toString();
	}
}
