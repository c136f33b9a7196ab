package com.obsalio.util;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.os.EnvironmentCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A mounted storage volume, by the path of its root.
 */
public final class StorageHelper {

	public final String path;

	private StorageHelper(String path) {
		this.path = path;
	}

	/**
	 * The mounted volumes, primary first, found through the app's external files dir on each.
	 * Empty when none is mounted.
	 */
	public static List<StorageHelper> getStorageList(Context context) {
		List<StorageHelper> list = new ArrayList<StorageHelper>();
		for (File dir : ContextCompat.getExternalFilesDirs(context, null)) {
			if (dir != null && Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(dir))) {
				String dirPath = dir.getAbsolutePath();
				int appPart = dirPath.indexOf("/Android/data/");
				list.add(new StorageHelper(appPart > 0 ? dirPath.substring(0, appPart) : dirPath));
			}
		}
		return list;
	}
}
