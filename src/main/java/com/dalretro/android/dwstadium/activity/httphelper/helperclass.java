package com.dalretro.android.dwstadium.activity.httphelper;

import com.dalretro.android.dwstadium.bl.HttpClient;
import com.dalretro.android.dwstadium.exceptions.NetworkException;

import java.io.InputStream;

/**
 * The feed screens' GET request: HttpClient's, with a failed request given as null, which the
 * screens' parsers then report as unavailable.
 */
public class helperclass {

	public static InputStream sendHttpGetRequest(String url) {
		try {
			return HttpClient.sendHttpGetRequest(url);
		} catch (NetworkException e) {
			e.printStackTrace();
			return null;
		}
	}
}
