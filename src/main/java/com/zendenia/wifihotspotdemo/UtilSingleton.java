package com.zendenia.wifihotspotdemo;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilSingleton {

	// Requests the address off the caller's thread, posting the data when there is any, and hands
	// back the response code with the first line of the answer, or the exception
	void getReport(Context context, final String address, final String data, final Util.ReportCallback callback) {
		new Thread(new Runnable() {
			public void run() {
				int responseCode;
				String response;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
					if (data.length() > 0) {
						connection.setDoOutput(true);
						OutputStream out = connection.getOutputStream();
						out.write(data.getBytes("UTF-8"));
						out.close();
					}
					responseCode = connection.getResponseCode();
					InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
					response = null;
					if (in != null) {
						BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
						response = reader.readLine();
						reader.close();
					}
					connection.disconnect();
				} catch (Exception e) {
					callback.onError(e);
					return;
				}
				callback.onResponse(responseCode, response);
			}
		}).start();
	}
}
