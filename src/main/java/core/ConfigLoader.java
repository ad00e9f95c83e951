/*
 * parseFile reads an existing file as UTF-8 and runs it through Gson's JsonParser, which throws on
 * malformed JSON; a missing file is skipped without error. loadConfig only stores the config it is
 * given.
 */
package core;

import com.fongmi.android.tv.bean.Config;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigLoader
{
	public Object config;

	public static void parseFile(File file) throws IOException
	{
		if (file.exists()) JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void loadConfig(Config config)
	{
		this.config = config;
	}
}
