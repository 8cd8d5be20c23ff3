/*
 * Reads entries of the app's own installed APK, whose path getApkPath takes from the package
 * manager. A lazily created singleton runs AppContextInitializer.initialize on the first
 * getInstance call. getEntrySize opens the APK as a ZipFile and reports the uncompressed bytes of
 * one entry, or of every entry under a folder prefix. countEntries streams the archive and counts
 * file entries that match a name.
 */
package com.solsatra.android.wrapper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ApkReader {
	private static ApkReader instance = null;

	public static ApkReader getInstance() {
		if (instance == null) {
			instance = new ApkReader();
			com.solsatra.android2d.support.AppContextInitializer.initialize(PlatformBridge.getContext(), false);
		}
		return instance;
	}

	public long getEntrySize(String fileName) {
		// A null or empty name gives 0 without opening the archive.
		if (fileName == null || fileName.isEmpty()) {
			return 0;
		}
		long totalsize = 0;
		String strSourceZip = getApkPath();
		try {
			ZipFile zFile = new ZipFile(strSourceZip);
			ZipEntry ze = zFile.getEntry(fileName);
			if (ze != null) {
				totalsize = ze.getSize();
			} else {
				// Not a single entry: sum up everything inside the folder
				if (!fileName.endsWith(File.separator)) {
					// Appending the separator keeps "assets/snd" from matching "assets/sndx/a".
					// With it, the sum covers only entries starting with "assets/snd/".
					fileName = fileName + File.separator;
				}
				Enumeration emu = zFile.entries();
				while (emu.hasMoreElements()) {
					ze = (ZipEntry) emu.nextElement();
					if (ze.getName().startsWith(fileName)) {
						totalsize = totalsize + ze.getSize();
					}
				}
			}
			zFile.close();
		} 
		catch (Exception e) {}
		// If opening or reading the archive throws, the method returns whatever total it had
		// reached, which is 0 if it failed before any entry.
		return totalsize;
	}

	public int countEntries(String fileName) {
		int count = 0;
		int inLen = fileName.length();

		InputStream is = null;
		String strSourceZip = getApkPath();
		try {
			is = new FileInputStream(strSourceZip);
			ZipInputStream fin = new ZipInputStream(new BufferedInputStream(is));
			ZipEntry entry;
			String folderName;
			if (fileName.endsWith(File.separator)) {
				folderName = fileName;
			} else
				folderName = fileName + File.separator;
			while ((entry = fin.getNextEntry()) != null) {
				String inFileName = entry.getName();
				// Counts an entry that starts with the folder prefix, equals fileName ignoring
				// case, or any entry at all when fileName is empty; directory entries never count.
				// For example, "res/raw" counts "res/raw/a.ogg" but not "res/raw2/b.ogg".
				if ((inFileName.indexOf(folderName) == 0
						|| inFileName.equalsIgnoreCase(fileName) || inLen == 0)
						&& !entry.isDirectory()) {
					count++;
				}
				fin.closeEntry();
			}
			fin.close();
			is.close();
		} catch (IOException e) {
			// -1 marks a read failure, which sets it apart from a real count of 0.
			count = -1;
		}
		return count;
	}
	
	public String getApkPath() {
		ApplicationInfo ai = null;
		PackageManager pm = PlatformBridge.getContext().getPackageManager();
		try {
			// Flags 0 asks for no extra metadata; sourceDir is the path of the base APK.
			ai = pm.getApplicationInfo(PlatformBridge.getContext().getPackageName(), 0);
		} catch (Exception e) {}
		String apkPath = ai.sourceDir;
		return apkPath;
	}

	private ApkReader() {}
}
