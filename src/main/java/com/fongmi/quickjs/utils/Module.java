/*
 * Writes a byte array to a file, creating any missing parent directories first; an IOException is
 * printed instead of thrown.
 */
package com.fongmi.quickjs.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Module
{
	public static void writeFile(File file, byte[] data)
	{
		File parent = file.getParentFile();
		// The result of mkdirs is not checked; a directory that could not be made surfaces as the
		// FileOutputStream IOException.
		if (parent != null) parent.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			out.write(data);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
