package com.jalreto.game.engine;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * The resource pack: one uncompressed asset, "pack" + getPack() + ".bin", whose entries are
 * indexed by the table class K + getPack() of the application's package (OFFSETS and SIZES). An
 * entry of size 0 in the HD table comes from the base pack.
 */
public final class GamePak {
	private static final HashMap<String, int[][]> tables = new HashMap<String, int[][]>();

	private static int[][] table(String suffix) {
		int[][] t = tables.get(suffix);
		if (t == null) {
			try {
				Class<?> k = Class.forName(Game.getAppContext().getPackageName() + ".K" + suffix);
				t = new int[][] { (int[]) k.getField("OFFSETS").get(null), (int[]) k.getField("SIZES").get(null) };
			} catch (Exception e) {
				throw new RuntimeException("No pack table K" + suffix, e);
			}
			tables.put(suffix, t);
		}
		return t;
	}

	// The table that holds entry i: the pack of getPack(), or the base pack where it is empty.
	private static int[][] tableOf(int i) {
		int[][] pack = table(Game.getParameters().getPack());
		return pack[1][i] > 0 ? pack : table("");
	}

	public static String getAssetName(int i) {
		String p = Game.getParameters().getPack();
		return table(p)[1][i] > 0 ? "pack" + p + ".bin" : "pack.bin";
	}

	public static int getOffset(int i) {
		return tableOf(i)[0][i];
	}

	public static int getSize(int i) {
		return tableOf(i)[1][i];
	}

	/**
	 * The bytes of entry i.
	 */
	public static byte[] getBytes(int i) {
		byte[] b = new byte[getSize(i)];
		try {
			AssetFileDescriptor afd = Game.getAppContext().getAssets().openFd(getAssetName(i));
			InputStream in = afd.createInputStream();
			try {
				in.skip(getOffset(i));
				int n = 0;
				while (n < b.length) {
					int r = in.read(b, n, b.length - n);
					if (r < 0)
						break;
					n += r;
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read pack entry " + i, e);
		}
		return b;
	}

	/**
	 * Text entry i in UTF-8, without the padding that fills the rest of its slot.
	 */
	public static String getText(int i) {
		return new String(getBytes(i), Charset.forName("UTF-8")).trim();
	}
}
