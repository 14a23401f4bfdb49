/*
 * Looks up one key in a UTF-8 properties asset bundled with the app, reloading the asset on every
 * call.
 */
package com.altelin.jh.bridge.uitl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class BridgeFileUtil {
	public static String getStrConfigFassets(Context ctx, String flag) {
		try {
			Properties p = new Properties();
			InputStream in = ctx.getResources().getAssets()
					.open("bridge-pramsconfig.ini");
			InputStreamReader inputStreamReader = new InputStreamReader(in,
					"UTF-8");
			p.load(inputStreamReader);
			in.close();
			inputStreamReader.close();
			// A missing key makes get return null, so toString throws and the catch below turns
			// that into a null result.
			return p.get(flag).toString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
